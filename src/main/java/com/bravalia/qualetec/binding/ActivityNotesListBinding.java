/*
 * Binds the notes list screen on top of ListScreenBinding. It adds the notes RecyclerView in slot
 * 5 and gives the base class the view model's loading and empty LiveData, plus an add action.
 * setViewModel notifies the base through viewModelChanged, and the base then reads the new data
 * through loading() and empty().
 */
package com.bravalia.qualetec.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.bravalia.qualetec.databinding.ListScreenBinding;
import com.bravalia.qualetec.viewmodel.notes.NotesListViewModel;
import com.panchang.malayalamcalender.R;

/**
 * The notes list screen ({@link ListScreenBinding}) with its list and view model.
 */
public class ActivityNotesListBinding extends ListScreenBinding {

    @NonNull
    public final RecyclerView rvNotes;
    @Nullable
    protected NotesListViewModel mViewModel;

    public ActivityNotesListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are used. viewsWithIds puts rv_notes in the last slot, 5, which the private
        // constructor reads back.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, viewsWithIds(R.id.rv_notes)));
    }

    private ActivityNotesListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        // The base constructor has already assigned the shared views from the same array.
        this.rvNotes = (RecyclerView) bindings[5];
    }

    public void setViewModel(@Nullable NotesListViewModel viewModel) {
        this.mViewModel = viewModel;
        // viewModelChanged is called after the field is stored, so loading() and empty() return
        // the new model's LiveData.
        viewModelChanged();
    }

    @Nullable
    public NotesListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected LiveData<?> loading() {
        // Returns null while no view model is set, so the base has nothing to observe yet.
        return mViewModel != null ? mViewModel.isLoading() : null;
    }

    @Override
    protected LiveData<?> empty() {
        return mViewModel != null ? mViewModel.isEmpty() : null;
    }

    @Override
    protected void onAdd() {
        NotesListViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // Emits null as a bare signal to the add-note event. LiveData.setValue must run on the
            // main thread, as click handling does.
            viewModel.getAddNoteEvent().setValue(null);
        }
    }
}
