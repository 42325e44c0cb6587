/*
 * Binds three views into the slots the recycler-container base expects: the root linear layout at
 * slot 0, the holiday recycler and its title. There are no variables or observed fields, so a bind
 * only clears the dirty flag.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.panchang.malayalamcalender.R;

public class CalendarHolidayLayoutBinding extends RecyclerContainerBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Puts the recycler at slot 1 and the holidays label at slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_holiday, 1);
        sViewsWithIds.put(R.id.tv_holidays_title, 2);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public CalendarHolidayLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 0 is the root, which is mapped without an id, plus the two ids above;
        // there are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }

    private CalendarHolidayLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (RecyclerView) bindings[1], (TextView) bindings[2]);
        // Clears the root's mapping tag, then tags the root with this binding so the binding can
        // be found from the view.
        this.containerLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variables are accepted, so every id returns false and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
