/*
 * Binds a FrameLayout root holding four TextViews found by view id and passes them to the
 * superclass. It binds no variables and attaches no listeners, so its rebind pass only clears the
 * dirty flags.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.panchang.malayalamcalender.R;

public class CityPickerBinding extends DetailTextBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the array mapBindings returns. Slot 0 is the root, so the
        // ids take slots 1 to 4 and five slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCityName, 1);
        sViewsWithIds.put(R.id.tv_username, 2);
        sViewsWithIds.put(R.id.tvCity, 3);
        sViewsWithIds.put(R.id.tvContinue, 4);
    }

    private long mDirtyFlags = -1;
    private final FrameLayout rootLayout;

    public CityPickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }

    private CityPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is not the slot order: tvCity (slot 3) comes first, then tvCityName
        // (1), tvContinue (4) and tv_username (2).
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[2]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing depends on the flags here, so clearing them only ends the pending state that
        // hasPendingBindings reports.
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
