/*
 * Maps the profile-selection layout into a close icon, a profile list and the root LinearLayout,
 * and passes all three to ProfileSelectionBinding's constructor. Rebind requests only toggle
 * mDirty: requestRebind raises it, executeBindings lowers it, and hasPendingBindings reports it.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.panchang.malayalamcalender.R;

/**
 * Binding of fragment_profile_selection: the close icon and the profile list. No expressions, so
 * executeBindings has nothing to apply.
 */
public class FragmentProfileSelectionBinding extends ProfileSelectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon_image, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public FragmentProfileSelectionBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root is 0, icon_image is 1 and recycler_view is 2. The super call casts
        // them in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentProfileSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RecyclerView) bindings[2], (LinearLayout) bindings[0]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's tag is cleared first, then setRootTag ties the root view to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    // Set by every rebind request (setters, invalidateAll), cleared when the bindings run.
    private boolean mDirty;

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    protected void requestRebind() {
        mDirty = true;
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so setting any variable through the generic API returns
        // false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the pending flag changes; the views are left as they are.
        mDirty = false;
    }
}
