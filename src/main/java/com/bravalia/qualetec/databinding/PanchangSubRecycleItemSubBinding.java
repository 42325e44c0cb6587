/*
 * Binds one value row of a panchang list. It finds tv_title and tv_detail through mapBindings and
 * hands them to the TwoTextBinding base. No data is bound here: the dirty flag starts pending,
 * invalidateAll raises it, and executeBindings only clears it, so the adapter writes the texts
 * through the base's views.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.panchang.malayalamcalender.R;

/**
 * Binding for panchang_sub_recycle_item_sub, one value row of a panchang list: a title and, for
 * "title - detail" values, the detail beside it.
 */
public class PanchangSubRecycleItemSubBinding extends TwoTextBinding {

    /**
     * Slot 0 is the root, and slots 1 and 2 are the title and detail, hence the count of 3 passed
     * to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_detail, 2);
    }

    /**
     * -1 keeps work pending from construction until the first pass sets 0. invalidateAll sets 1.
     * It is accessed only while holding this object's lock.
     */
    private long mDirtyFlags = -1L;

    public PanchangSubRecycleItemSubBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PanchangSubRecycleItemSubBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot array is cast by position, so slot 1 must be the title view and slot 2 the
        // detail view.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No values are bound. The pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected, because the layout declares no variables.
        return false;
    }
}
