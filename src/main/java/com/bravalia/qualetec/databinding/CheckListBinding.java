/*
 * Extends the list-screen binding with the checklist RecyclerView and a CheckListsViewModel. The
 * base class gets the model's loading and empty LiveData, and its add action is forwarded to the
 * model. setViewModel stores the model and then calls viewModelChanged.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.bravalia.qualetec.viewmodel.checklist.CheckListsViewModel;
import com.panchang.malayalamcalender.R;

/**
 * The checklists list screen ({@link ListScreenBinding}) with its list and view model.
 */
public class CheckListBinding extends ListScreenBinding {

    @NonNull
    public final RecyclerView rvCheckList;
    @Nullable
    protected CheckListsViewModel mViewModel;

    public CheckListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped, with rv_check_list added to the id table, and the private
        // constructor reads the list from slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, viewsWithIds(R.id.rv_check_list)));
    }

    private CheckListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        this.rvCheckList = (RecyclerView) bindings[5];
    }

    public void setViewModel(@Nullable CheckListsViewModel viewModel) {
        this.mViewModel = viewModel;
        viewModelChanged();
    }

    @Nullable
    public CheckListsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected LiveData<?> loading() {
        // Returns null instead of throwing when no view model is set yet, and empty() follows the
        // same rule.
        return mViewModel != null ? mViewModel.isLoading() : null;
    }

    @Override
    protected LiveData<?> empty() {
        return mViewModel != null ? mViewModel.isEmpty() : null;
    }

    @Override
    protected void onAdd() {
        CheckListsViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // The add action is passed on by setting null on the model's onAddClick LiveData; with
            // no view model the click is dropped.
            viewModel.getOnAddClick().setValue(null);
        }
    }
}
