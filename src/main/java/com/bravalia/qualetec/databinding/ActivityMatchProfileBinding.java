/*
 * Binding for the match-profile screen: it maps one id, the included layout_include view, and
 * passes it to MatchProfileActivityBinding. Pending state is a single boolean rather than a flag
 * word. Any rebind request sets it and the binding pass clears it.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.panchang.malayalamcalender.R;

/**
 * Binding of activity_match_profile. No expressions, so executeBindings has nothing to apply.
 */
public class ActivityMatchProfileBinding extends MatchProfileActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // This is slot 1, and slot 0 is the root LinearLayout, hence two slots in mapBindings.
        sViewsWithIds.put(R.id.layout_include, 1);
    }

    public ActivityMatchProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityMatchProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included view is passed as a plain View. The root itself is not stored, only
        // untagged.
        super(bindingComponent, root, 0, (View) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // There are no flags to reset; the overridden requestRebind marks the binding dirty.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing is all a pass does, after which hasPendingBindings reports false.
        mDirty = false;
    }
}
