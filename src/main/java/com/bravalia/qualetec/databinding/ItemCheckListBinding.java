/*
 * Binds one checklist entry row to an EntityCheckListItem. Inflation maps three slots: the
 * LinearLayout root and the two views CheckListEntityBinding holds. setItem, invalidateAll and
 * onFieldChange each set a different dirty bit and request a rebind. executeBindings ignores which
 * bit is set and rewrites both views from mItem on every pass.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bravalia.qualetec.database.entities.EntityCheckListItem;
import com.panchang.malayalamcalender.R;

/**
 * Shows the bound item's text and done state; the box is for display only.
 */
public class ItemCheckListBinding extends CheckListEntityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Empty: the check box and title are found through their layout tags, which is how mapBindings
     * puts them in slots 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    private final LinearLayout mboundView0;
    // Any change rebinds every expression; the views' setters skip values they already show.
    private long mDirtyFlags = -1L;

    public ItemCheckListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemCheckListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the layout tags mapBindings used to find these two views.
        this.itemChecked.setTag(null);
        this.itemTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full rebind, distinct from setItem's 0x1 and onFieldChange's 0x4. Any
            // nonzero value makes hasPendingBindings true.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setItem(@Nullable EntityCheckListItem item) {
        this.mItem = item;
        synchronized(this) {
            // ORs, so a pending invalidateAll bit is kept.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Returning true asks the base to schedule a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        this.itemTitle.setText(mItem != null ? mItem.getTitle() : null);
        // Boolean.TRUE.equals leaves the box unchecked when no item is bound and for any value
        // other than Boolean.TRUE, without unboxing.
        this.itemChecked.setChecked(mItem != null && Boolean.TRUE.equals(mItem.isChecked()));
    }
}
