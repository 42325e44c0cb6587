/*
 * Finds the month, year and title text views of muhurat_header by id and exposes them as fields.
 * Nothing is bound from data: the dirty flag starts pending, invalidateAll raises it, and
 * executeBindings only clears it. The screen sets the texts through the fields.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.panchang.malayalamcalender.R;

/**
 * muhurat_header: the month, year and list title of the muhurat screen, found by id.
 */
public class MuhuratHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvMonth;
    @NonNull
    public final TextView tvYear;
    @NonNull
    public final TextView tvTitle;

    /**
     * -1 keeps work pending from construction until the first pass sets 0. invalidateAll sets 1.
     * It is accessed only while holding this object's lock, so the check and the clear see one
     * value.
     */
    private long mDirtyFlags = -1;

    public MuhuratHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.tvMonth = root.findViewById(R.id.tv_month);
        this.tvYear = root.findViewById(R.id.tv_year);
        this.tvTitle = root.findViewById(R.id.tv_title);
        // The root's tag is cleared, then this binding is stored on the root view so it can be
        // fetched from the view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected, because the layout declares no variables.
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
        // No view values are bound here. The pass only marks the binding clean, so
        // hasPendingBindings turns false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
