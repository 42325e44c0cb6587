/*
 * Binding for activity_social_category_listing that extends ViewDataBinding directly and keeps its
 * own views: a back ImageView, a ProgressBar and a RecyclerView of categories, plus the private
 * root LinearLayout. The constructor maps four slots, assigns the three public fields, then
 * records the binding on the root and requests a first pass. One dirty bit marks a pending pass;
 * executeBindings clears it and touches no view, since the layout has no variables.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.panchang.malayalamcalender.R;

/**
 * Binds activity_social_category_listing. Nothing is bound by expression, so a pass only clears the flags.
 */
public class ActivitySocialCategoryListingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.rv_categories, 3);
    }

    public final ImageView btnBack;
    public final ProgressBar progressBar;
    public final RecyclerView rvCategories;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public ActivitySocialCategoryListingBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots hold the root in 0 and the three ids from the static block in 1 to 3; a view
        // missing from the layout leaves its slot null, so the matching public field is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivitySocialCategoryListingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnBack = (ImageView) bindings[1];
        this.progressBar = (ProgressBar) bindings[2];
        this.rvCategories = (RecyclerView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and schedules the first pass.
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
