/*
 * Holds the root layout, event list and explore text of a home section and passes all three to the
 * parent ListBinding. The root is then reached through the parent's rootLayout field. setVariable
 * refuses every id and no field is observed. A pass therefore only clears the dirty flags, and the
 * views show only what is set on them from outside.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.panchang.malayalamcalender.R;

/**
 * Binding for item_home_social_event_explore: the upcoming social events row and its explore link
 * (held as the list's emptyView).
 */
public class ItemHomeSocialEventExploreBinding extends ListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_events, 1);
        sViewsWithIds.put(R.id.tv_explore, 2);
    }

    public ItemHomeSocialEventExploreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0, the list at 1 and the explore text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemHomeSocialEventExploreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root goes to the parent as bindings[0]; slot 1 must be a RecyclerView and slot 2 a
        // TextView, or the casts throw ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-set start value with 0x1, which only keeps hasPendingBindings true
            // until the next pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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

    /**
     * All bits start set before the constructor body runs, and the constructor's invalidateAll
     * then narrows them to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
