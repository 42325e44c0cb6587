/*
 * Builds the exit feature sheet's binding from its inflated root. mapBindings fills six slots from
 * the id map. The constructor passes slots 1 to 5 up to ExitBottomFeaturesPramoteBinding and keeps
 * the root from slot 0. With no variables or expressions, the dirty flags only mark the first
 * pass: invalidateAll sets them and executeBindings clears them.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.panchang.malayalamcalender.R;

/**
 * Binding for exit_bottom_features_pramote: views found by id, no variables.
 */
public class ExitBottomFeaturesPromoteBinding extends ExitBottomFeaturesPramoteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The numbers are slot indexes and must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.accept_button, 3);
        sViewsWithIds.put(R.id.skip_button, 4);
        sViewsWithIds.put(R.id.close_button, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ExitBottomFeaturesPromoteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, 1 to 5 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ExitBottomFeaturesPromoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (ImageView) bindings[5]
            );
        // Slot 0 is the root view itself. Its layout tag is cleared here, and setRootTag then lets
        // the root lead back to this binding.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set every bit, so the flags become 1 and a
        // pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // No variables in this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flags is all a pass does.
            mDirtyFlags = 0;
        }
    }

    // bit 0x1: initial binding pending
    private long mDirtyFlags = 0xffffffffffffffffL;
}
