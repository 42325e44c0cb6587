package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import com.bravalia.qualetec.viewmodel.BaseViewModel;
import com.panchang.malayalamcalender.R;

/**
 * A planner tab's list (checklists, own holidays, notes): toolbar, progress bar, empty text and the list.
 * By default the progress bar follows the view model's saving and the empty text its loading (set when the list
 * is empty); {@link ListScreenBinding} gives them other states.
 */
public abstract class ListTabBinding extends ViewDataBinding {

    protected static final ViewDataBinding.IncludedLayouts sIncludes;
    static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    private final LayoutToolbarBinding toolbar;
    private final ProgressBar progress;
    private final TextView empty;
    // Any change rebinds every expression; the views' setters skip values they already show.
    private long mDirtyFlags = -1L;

    ListTabBinding(Object bindingComponent, View root, int localFieldCount, LayoutToolbarBinding toolbar, ProgressBar progress, TextView empty) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.progress = progress;
        this.empty = empty;
    }

    /** The subclass's constructor ends here: clears the bound views' tags and asks for the first binding. */
    protected void bound(View root, Object[] bindings) {
        ((LinearLayout) bindings[0]).setTag(null);
        progress.setTag(null);
        empty.setTag(null);
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    /** The view model, or null before one is set. */
    @Nullable
    protected BaseViewModel viewModel() {
        return null;
    }

    /** What the progress bar follows, or null without a view model. */
    protected LiveData<?> loading() {
        BaseViewModel viewModel = viewModel();
        return viewModel != null ? viewModel.getSaving() : null;
    }

    /** What the empty text follows, or null without a view model. */
    protected LiveData<?> empty() {
        BaseViewModel viewModel = viewModel();
        return viewModel != null ? viewModel.getLoading() : null;
    }

    protected void viewModelChanged() {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        LiveData<?> loading = loading();
        updateLiveDataRegistration(0, loading);
        LiveData<?> empty = empty();
        updateLiveDataRegistration(1, empty);
        this.progress.setVisibility(loading != null && Boolean.TRUE.equals(loading.getValue()) ? View.VISIBLE : View.GONE);
        this.empty.setVisibility(empty != null && Boolean.TRUE.equals(empty.getValue()) ? View.VISIBLE : View.GONE);
        executeBindingsOn(toolbar);
    }
}
