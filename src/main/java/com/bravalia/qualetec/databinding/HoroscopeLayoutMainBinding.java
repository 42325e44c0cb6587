/*
 * Binds the horoscope card and wires its clicks. The constructor maps nine slots, passes slots 1
 * to 8 to DetailItemBinding, and keeps the layout row (slot 3) and the change-rashi text (slot 7)
 * as the clickable views. setListener stores the listener, marks the dirty bit, notifies property
 * 17 and requests a rebind. The next executeBindings pass then puts that listener on both views.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bravalia.qualetec.OnViewClickListener;
import com.panchang.malayalamcalender.R;

/**
 * Binding for horoscope_layout_main, the dashboard's daily horoscope card.
 */
public class HoroscopeLayoutMainBinding extends DetailItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 follow the order of the casts in the private constructor; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.tv_rashi_name, 1);
        sViewsWithIds.put(R.id.iv_rashi, 2);
        sViewsWithIds.put(R.id.ly_horoscope, 3);
        sViewsWithIds.put(R.id.ly_horoscope_bottom, 4);
        sViewsWithIds.put(R.id.progress_horoscope, 5);
        sViewsWithIds.put(R.id.tv_horoscope_title, 6);
        sViewsWithIds.put(R.id.tv_changeRashi, 7);
        sViewsWithIds.put(R.id.tv_horoscope_desc, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Fixed in the constructor; executeBindings walks exactly these two views.
     */
    @NonNull
    private final View[] clickViews;

    public HoroscopeLayoutMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private HoroscopeLayoutMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.clickViews = new View[]{(View) bindings[3], (View) bindings[7]};
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x1 covers the listener, the only value this binding
            // writes.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setListener(@Nullable OnViewClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that variable 17 changed.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Null until setListener runs. A null listener removes both views' click handlers on the next
     * pass.
     */
    @Nullable
    private OnViewClickListener mListener;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 17 is the listener variable.
        if (variableId == 17) {
            setListener((OnViewClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flag in one locked step. A setListener call that arrives during
            // the pass sets the bit again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so both views get the same listener in one pass.
        OnViewClickListener listener = this.mListener;
        if ((dirtyFlags & 0x1L) != 0) {
            // Every clickable view of the card reports to the same listener, which tells them apart by id.
            for (View view : clickViews) {
                // Each view gets its own method reference to the one listener.
                view.setOnClickListener(listener == null ? null : listener::onClick);
            }
        }

    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
