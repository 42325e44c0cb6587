package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.bravalia.qualetec.viewmodel.checklist.CheckListsViewModel;
import com.panchang.malayalamcalender.R;

/**
 * The progress bar follows saving and the empty text follows loading (set when the list is empty).
 */
public class FragmentChecklistsBinding extends ChecklistFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    // Any change rebinds every expression; the views' setters skip values they already show.
    private long mDirtyFlags = -1L;

    public FragmentChecklistsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentChecklistsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (LayoutToolbarBinding) bindings[1]
            , (ProgressBar) bindings[2]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.emptyView.setTag(null);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable CheckListsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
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
        CheckListsViewModel viewModel0 = mViewModel;
        LiveData<?> live0 = viewModel0 != null ? viewModel0.getSaving() : null;
        updateLiveDataRegistration(0, live0);
        Object value0 = live0 != null ? live0.getValue() : null;
        CheckListsViewModel viewModel1 = mViewModel;
        LiveData<?> live1 = viewModel1 != null ? viewModel1.getLoading() : null;
        updateLiveDataRegistration(1, live1);
        Object value1 = live1 != null ? live1.getValue() : null;
        this.progressBar.setVisibility(Boolean.TRUE.equals(value0) ? View.VISIBLE : View.GONE);
        this.emptyView.setVisibility(Boolean.TRUE.equals(value1) ? View.VISIBLE : View.GONE);
        executeBindingsOn(toolbarLayout);
    }
}
