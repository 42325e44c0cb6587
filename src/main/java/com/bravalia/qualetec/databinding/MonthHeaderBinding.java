/*
 * Finds the month and year text views of month_header by id and hands them to the
 * ListHeaderBinding2 base. No data is bound, so a bind pass only clears the dirty flag, and the
 * screen writes the texts itself.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.panchang.malayalamcalender.R;

/**
 * month_header: the month and year of a list screen, found by id; the screen sets their texts.
 */
public class MonthHeaderBinding extends ListHeaderBinding2 {

    /**
     * Starts at -1, so work counts as pending until the first pass sets it to 0. invalidateAll
     * sets it to 1. It is read and written only while holding this object's lock.
     */
    private long mDirtyFlags = -1;

    public MonthHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.tv_month), root.findViewById(R.id.tv_year));
        // The root's tag is cleared, then this binding is stored on the root view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected, because the layout has no variables.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
