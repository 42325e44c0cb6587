/*
 * Finds a location layout and its text view by id and passes them to the parent binding. No
 * variables or observed fields exist here, so the only state is one dirty bit. invalidateAll sets
 * that bit and the next pass clears it.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.panchang.malayalamcalender.R;

/**
 * Binds item_explore_top. Nothing is bound by expression, so a pass only clears the flags.
 */
public class ItemExploreTopBinding extends IncludedFourthBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ly_location, 1);
        sViewsWithIds.put(R.id.tv_location, 2);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public ItemExploreTopBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root at 0, ly_location at 1 and tv_location at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemExploreTopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view with id ly_location must be a LinearLayout, or this cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value works; it only keeps hasPendingBindings true until the next pass.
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
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
}
