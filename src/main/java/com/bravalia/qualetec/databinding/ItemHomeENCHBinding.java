/*
 * Connects four shortcut layouts to one OnViewClickListener. setListener stores the listener, sets
 * bit 0x1, announces property 17 and requests a rebind. executeBindings then sets a click handler
 * on each view in clickViews. A null listener clears the handlers, so the shortcuts stop
 * responding until a listener is set.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bravalia.qualetec.OnViewClickListener;
import com.panchang.malayalamcalender.R;

/**
 * Binding for item_home_e_n_c_h: the events, notes, checklist and holidays shortcuts.
 */
public class ItemHomeENCHBinding extends FourRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_events, 1);
        sViewsWithIds.put(R.id.ly_notes, 2);
        sViewsWithIds.put(R.id.ly_checklist, 3);
        sViewsWithIds.put(R.id.ly_holidays, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View[] clickViews;

    public ItemHomeENCHBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0 and the four shortcut layouts at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemHomeENCHBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The order matches the layouts passed to the parent. executeBindings walks this array, so
        // a view left out here never gets a handler.
        this.clickViews = new View[]{(View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4]};
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the same 0x1 bit that setListener sets, so invalidateAll also reapplies the
            // click handlers on the next pass.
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
        // Reports the change under id 17, the same id setVariable accepts, so observers of this
        // binding learn of the new listener.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    private OnViewClickListener mListener;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 17 is the listener variable.
        if (variableId == 17) {
            // Null clears the listener; a value that is not an OnViewClickListener throws
            // ClassCastException here.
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
            // The flags are copied and cleared under the lock, so bits set while the pass runs are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnViewClickListener listener = this.mListener;
        if ((dirtyFlags & 0x1L) != 0) {
            // Every clickable view of the card reports to the same listener, which tells them apart by id.
            for (View view : clickViews) {
                // The method reference is built from the listener read before the loop, so a later
                // setListener takes effect only at the next pass.
                view.setOnClickListener(listener == null ? null : listener::onClick);
            }
        }

    }

    /**
     * All bits start set before the constructor body runs; its invalidateAll then narrows them to
     * 0x1, so the first pass still applies the listener, which is null until setListener runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
