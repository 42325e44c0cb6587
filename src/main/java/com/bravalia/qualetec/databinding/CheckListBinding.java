package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.bravalia.qualetec.viewmodel.checklist.CheckListsViewModel;
import com.panchang.malayalamcalender.R;

/**
 * The checklists list screen: toolbar, the list, the loading and empty states and the add button, which
 * tells the view model (read at click time) that the user wants a new entry.
 */
public class CheckListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_check_list, 5);
    }

    @NonNull
    public final LayoutToolbarBinding toolbarLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final Button btAdd;
    @NonNull
    public final RecyclerView rvCheckList;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    protected CheckListsViewModel mViewModel;
    private final View.OnClickListener mCallback;
    // Any change rebinds every expression; the views' setters skip values they already show.
    private long mDirtyFlags = -1L;

    public CheckListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CheckListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarLayout = (LayoutToolbarBinding) bindings[1];
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.emptyView = (TextView) bindings[3];
        this.emptyView.setTag(null);
        this.btAdd = (Button) bindings[4];
        this.btAdd.setTag(null);
        this.rvCheckList = (RecyclerView) bindings[5];
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        mCallback = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckListsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.getOnAddClick().setValue(null);
                }
            }
        };
        invalidateAll();
    }

    public void setViewModel(@Nullable CheckListsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Nullable
    public CheckListsViewModel getViewModel() {
        return mViewModel;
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
        return toolbarLayout.hasPendingBindings();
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
        CheckListsViewModel viewModel = mViewModel;
        LiveData<?> loading = viewModel != null ? viewModel.isLoading() : null;
        updateLiveDataRegistration(0, loading);
        LiveData<?> empty = viewModel != null ? viewModel.isEmpty() : null;
        updateLiveDataRegistration(1, empty);
        this.progressBar.setVisibility(loading != null && Boolean.TRUE.equals(loading.getValue()) ? View.VISIBLE : View.GONE);
        this.emptyView.setVisibility(empty != null && Boolean.TRUE.equals(empty.getValue()) ? View.VISIBLE : View.GONE);
        this.btAdd.setOnClickListener(mCallback);
        executeBindingsOn(toolbarLayout);
    }
}
