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
 * The progress bar follows saving and the empty text follows loading (set when the list is empty).
 */
abstract class ListTabBinding extends ViewDataBinding {

    static final ViewDataBinding.IncludedLayouts sIncludes;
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
    protected abstract BaseViewModel viewModel();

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
        BaseViewModel viewModel = viewModel();
        LiveData<?> live0 = viewModel != null ? viewModel.getSaving() : null;
        updateLiveDataRegistration(0, live0);
        Object value0 = live0 != null ? live0.getValue() : null;
        LiveData<?> live1 = viewModel != null ? viewModel.getLoading() : null;
        updateLiveDataRegistration(1, live1);
        Object value1 = live1 != null ? live1.getValue() : null;
        this.progress.setVisibility(Boolean.TRUE.equals(value0) ? View.VISIBLE : View.GONE);
        this.empty.setVisibility(Boolean.TRUE.equals(value1) ? View.VISIBLE : View.GONE);
        executeBindingsOn(toolbar);
    }
}
