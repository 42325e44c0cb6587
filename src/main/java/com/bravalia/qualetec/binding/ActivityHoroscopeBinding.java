/*
 * Data binding for the older horoscope screen. The constructor maps the inflated tree into eight
 * slots, with slot 1 holding an included tab binding, and stores the fields. setHandler marks the
 * binding dirty, and the next executeBindings passes the handler to the tabs as their click
 * listener. invalidateAll, hasPendingBindings and executeBindings each cover the contained tab
 * binding as well as this one.
 */
package com.bravalia.qualetec.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.databinding.ContentHoroscopeTabBinding;
import com.panchang.malayalamcalender.R;

/**
 * The older horoscope screen: date, sign image and spinner, the period tabs, which send their
 * clicks to the handler, and the prediction. Every other view is found by id.
 */
public class ActivityHoroscopeBinding extends ViewDataBinding {

    /**
     * The included layout is declared on slot 0 and placed in slot 1, so mapBindings stores a
     * ContentHoroscopeTabBinding there instead of a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the included tabs, the rest are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"content_horoscope_tab"},
            new int[] {1},
            new int[] {R.layout.content_horoscope_tab});
        // ly_share takes slot 3 in this map, but the constructor reads no field from that slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.ly_share, 3);
        sViewsWithIds.put(R.id.iv_rashi, 4);
        sViewsWithIds.put(R.id.sp_rashi, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.tv_prediction, 7);
    }

    @NonNull
    public final TextView tvDate;
    @NonNull
    public final ImageView ivRashi;
    @NonNull
    public final Spinner spRashi;
    @NonNull
    public final ContentHoroscopeTabBinding tabs;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvPrediction;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    protected OnViewClickListener mHandler;
    // bit 0x1: handler changed, bit 0x2: full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's tree into an array of eight slots, using the include and id
     * tables above.
     */
    public ActivityHoroscopeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityHoroscopeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable local fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root so it is not read as a binding tag again.
        this.mboundView0.setTag(null);
        this.tabs = (ContentHoroscopeTabBinding) bindings[1];
        this.tvDate = (TextView) bindings[2];
        this.ivRashi = (ImageView) bindings[4];
        this.spRashi = (Spinner) bindings[5];
        this.progressBar = (ProgressBar) bindings[6];
        this.tvPrediction = (TextView) bindings[7];
        // Registers the tabs as a child binding so it follows this binding's lifecycle.
        setContainedBinding(this.tabs);
        setRootTag(root);
        // Sets the full-rebind flag, so the first executeBindings passes the handler to the tabs
        // (null until setHandler runs).
        invalidateAll();
    }

    /**
     * The field is written before the flag. A rebind that reads the flags therefore also sees the
     * new handler.
     */
    public void setHandler(@Nullable OnViewClickListener handler) {
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it now, so several
        // setHandler calls are merged into a single pass.
        super.requestRebind();
    }

    @Nullable
    public OnViewClickListener getHandler() {
        return mHandler;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This overwrites any pending 0x1. That is harmless because executeBindings tests both
            // bits together with the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        tabs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding still counts as pending when only the tabs have work left to do.
        return tabs.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false means the handler can only be set through setHandler, not through a
        // variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setHandler call made during
            // binding sets 0x1 again and triggers a later pass. For example, setHandler makes the
            // flags 0x1, and 0x1 & 0x3 is non-zero, so the tabs get the listener.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnViewClickListener handler = mHandler;
        if ((dirtyFlags & 0x3L) != 0) {
            this.tabs.setClickListener(handler);
        }
        // Runs the tabs' own pending bindings straight away, so they get the new listener in the
        // same pass.
        executeBindingsOn(tabs);
    }
}
