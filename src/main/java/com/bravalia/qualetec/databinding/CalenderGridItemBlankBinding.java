/*
 * Inflates and binds a layout with no exposed views or variables. The inflate helpers go through
 * DataBindingUtil, which builds the binding registered for the layout id, and the binding then
 * tracks only a single pending-rebind flag. invalidateAll sets that flag and executeBindings
 * clears it.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.panchang.malayalamcalender.R;

/**
 * Binding for calender_grid_item_blank, an empty grid cell before the 1st or after the last day of the month.
 */
public class CalenderGridItemBlankBinding extends ViewDataBinding {

    /**
     * The table is empty, so no view ids are mapped and mapBindings fills only slot 0, with the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
    }

    private long mDirtyFlags = -1L;

    public CalenderGridItemBlankBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private CalenderGridItemBlankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static CalenderGridItemBlankBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the view gets no parent and no layout params
        // from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalenderGridItemBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The class returned is whatever DataBindingUtil maps this layout id to, and with
        // attachToRoot true the view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.calender_grid_item_blank, root, attachToRoot);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound here, so the pass only drops the pending flag, and
            // hasPendingBindings returns false until the next invalidateAll.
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
        return false;
    }
}
