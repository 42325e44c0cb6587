/*
 * Binds the activity_profile_listing layout, whose only mapped views are the root LinearLayout and
 * the view with id include, and holds an OnViewClickListener that screens set through
 * setClickListener. The public constructor maps the view tree once, and the private one stores the
 * views, records this binding on the root and asks for a first pass. Dirty bits record what
 * changed, 0x1 for a new listener and 0x2 for a full invalidation, and executeBindings only clears
 * them and applies nothing to any view.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.OnViewClickListener;
import com.panchang.malayalamcalender.R;

/**
 * Binding of activity_profile_listing: the header (include), the root layout and the click
 * listener the screen registers.
 */
public class ActivityProfileListingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The include id maps to slot 1, and the root takes slot 0, which is why mapBindings is
        // asked for two slots.
        sViewsWithIds.put(R.id.include, 1);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View include;

    protected OnViewClickListener mClickListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 before any pass
     * runs.
     */
    private long mDirtyFlags = -1;

    public ActivityProfileListingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityProfileListingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.include = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void setClickListener(OnViewClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // Or-ing keeps a pending 0x2 from invalidateAll, so setting a listener before the
            // first pass does not drop the full rebind.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public OnViewClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ors, so a pending 0x1 is replaced by 0x2; the next pass clears
            // both the same way.
            mDirtyFlags = 0x2L;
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
