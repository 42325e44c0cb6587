/*
 * Binds the mantra screen's views by id and declares no variables, so outside code sets all
 * content through the exposed views. The ten ids fill slots 1 to 10 and the coordinator root fills
 * slot 0. executeBindings only clears the dirty flags, because there is nothing to write.
 */
package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.panchang.malayalamcalender.R;

/**
 * Binds fragment_mantra: one god's songs under tabs below a collapsing header.
 */
public class FragmentMantraBinding extends MantraBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.backdrop_image, 3);
        sViewsWithIds.put(R.id.icon_view, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.text_first, 9);
        sViewsWithIds.put(R.id.text_second, 10);
    }

    @NonNull
    private final CoordinatorLayout rootView;
    private long mDirtyFlags = -1L;

    public FragmentMantraBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 must stay one more than the highest slot number in the map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentMantraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not the slot numbers; slot 0, the
        // root, is passed as the fifth view.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (CollapsingToolbarLayout) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (CoordinatorLayout) bindings[0], (RecyclerView) bindings[5], (ProgressBar) bindings[6], (View) bindings[7], (TabLayout) bindings[8], (TextView) bindings[9], (TextView) bindings[10]);
        this.rootView = (CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending work, and 1 is the only value this binding sets.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only between a rebind request and the next executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no included layouts, so nothing else can hold pending work.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // A pass only clears the flags, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
