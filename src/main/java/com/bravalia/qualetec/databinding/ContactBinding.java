/*
 * Exposes the name and number TextViews of a contact row, with the root LinearLayout in slot 0. No
 * expression is bound, so the dirty flag only records that a pass is pending.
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
 * Binds contact. Nothing is bound by expression, so a pass only clears the flags.
 */
public class ContactBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 and 2 must match the casts in the constructor.
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_number, 2);
    }

    public final TextView tvName;
    public final TextView tvNumber;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public ContactBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two id'd views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvName = (TextView) bindings[1];
        this.tvNumber = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag so setRootTag can hold this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the single flag; any nonzero value means a pass is pending.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, since nothing else is bound.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
