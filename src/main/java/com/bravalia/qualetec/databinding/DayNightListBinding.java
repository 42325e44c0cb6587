/*
 * Binds a layout whose root is a LinearLayout and whose two RecyclerViews, found by the ids rv_day
 * and rv_night, are handed to DualListBinding. It has no variables and no expressions, so the
 * dirty flag only records that a binding pass is pending, and executeBindings clears it without
 * touching any view.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.panchang.malayalamcalender.R;

public class DayNightListBinding extends DualListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0, the root, is
     * not listed, so mapBindings finds it through its layout tag.
     */
    private static final SparseIntArray viewIndexById;

    static {
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.rv_day, 1);
        viewIndexById.put(R.id.rv_night, 2);
    }

    private long dirtyFlags;

    private final LinearLayout rootLayout;

    public DayNightListBinding(DataBindingComponent bindingComponent, View view) {
        // The array has 3 slots, one per view, and the private constructor's casts index into it.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, viewIndexById));
    }

    private DayNightListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RecyclerView) bindings[1], (RecyclerView) bindings[2]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier value, so hasPendingBindings stays true until the next
            // executeBindings.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
