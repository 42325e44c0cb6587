/*
 * Finds the four muhurat kind images of muhurat_tabs by id and exposes them as fields. Nothing is
 * bound from data: the dirty flag starts pending, invalidateAll raises it, and executeBindings
 * only clears it. The screen reads the fields, for example to attach listeners or change images.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.panchang.malayalamcalender.R;

/**
 * muhurat_tabs: the four muhurat kinds (griha pravesh, vehicle, marriage, property), found by id.
 */
public class MuhuratTabsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHom3;
    @NonNull
    public final ImageView ivVehicle;
    @NonNull
    public final ImageView ivMarraige;
    @NonNull
    public final ImageView ivProperty;

    /**
     * -1 keeps work pending from construction until the first pass sets 0. invalidateAll sets 1.
     * It is accessed only while holding this object's lock.
     */
    private long mDirtyFlags = -1;

    public MuhuratTabsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.ivHom3 = root.findViewById(R.id.iv_hom3);
        this.ivVehicle = root.findViewById(R.id.iv_vehicle);
        this.ivMarraige = root.findViewById(R.id.iv_marraige);
        this.ivProperty = root.findViewById(R.id.iv_property);
        // The root's tag is cleared, then this binding is stored on the root view.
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
        // No view values are bound. The pass only marks the binding clean, so hasPendingBindings
        // turns false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
