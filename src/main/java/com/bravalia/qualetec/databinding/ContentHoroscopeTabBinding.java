/*
 * Wires the four horoscope tabs to one fixed View.OnClickListener, which forwards each click to
 * whatever OnViewClickListener is stored at that moment. Because the forwarder reads
 * mClickListener on every click, setClickListener takes effect without touching the views.
 * executeBindings attaches the forwarder only when bit 0x2, set by invalidateAll, is pending. Bit
 * 0x1, set by setClickListener, only keeps a pass pending.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;

/**
 * The daily / tomorrow / monthly / yearly tabs of the horoscope screens. A click on any tab goes to
 * the current clickListener, read at click time.
 */
public class ContentHoroscopeTabBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views; all five views come from their layout tags, which the
     * constructor then clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView tvDaily;
    @NonNull
    public final TextView tvTommorrow;
    @NonNull
    public final TextView tvMonthly;
    @NonNull
    public final TextView tvYearly;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    protected OnViewClickListener mClickListener;
    /**
     * Built once per binding and shared by the four tabs.
     */
    private final View.OnClickListener mCallback;
    // bit 0x1: listener changed, bit 0x2: click listeners not yet set on the tabs
    private long mDirtyFlags = -1L;

    public ContentHoroscopeTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and the four tabs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContentHoroscopeTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDaily = (TextView) bindings[1];
        this.tvDaily.setTag(null);
        this.tvTommorrow = (TextView) bindings[2];
        this.tvTommorrow.setTag(null);
        this.tvMonthly = (TextView) bindings[3];
        this.tvMonthly.setTag(null);
        this.tvYearly = (TextView) bindings[4];
        this.tvYearly.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that it exists when the first pass attaches it.
        mCallback = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time; a click while no listener is set is ignored.
                OnViewClickListener listener = mClickListener;
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        };
        invalidateAll();
    }

    /**
     * No view is rewired here; the forwarder already on the tabs picks up the new listener.
     */
    public void setClickListener(@Nullable OnViewClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Nullable
    public OnViewClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 replaces the flags, so the next pass reattaches the forwarder.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setClickListener alone leaves the flags at 0x1, and 0x1 & 0x2 is 0, so the tabs
        // are not touched. After invalidateAll the flags are 0x2, and all four tabs get the
        // forwarder again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvDaily.setOnClickListener(mCallback);
            this.tvTommorrow.setOnClickListener(mCallback);
            this.tvMonthly.setOnClickListener(mCallback);
            this.tvYearly.setOnClickListener(mCallback);
        }
    }
}
