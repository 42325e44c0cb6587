/*
 * Binds a layout that has no variables, keeping only the toolbar view. The constructor maps the
 * inflated tree once, and every later rebind just clears the dirty flag that requestRebind sets
 * and hasPendingBindings reports.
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
 * Binding of activity_about_profile: the header over the about-profile tabs.
 */
public class ActivityAboutProfileBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the toolbar id at slot 1. Slot 0 holds the root, so mapBindings is asked for 2 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    @NonNull
    public final View toolbar;

    public ActivityAboutProfileBinding(DataBindingComponent bindingComponent, View root) {
        // The array comes back as index 0 for the root LinearLayout and index 1 for the toolbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityAboutProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (View) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first bind; with nothing bound, it only resets mDirty.
        invalidateAll();
    }

    @NonNull
    public static ActivityAboutProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_about_profile, root, attachToRoot);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable ever reports a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
    }
}
