/*
 * Connects the events list screen to an EventListViewModel. ListScreenBinding provides the shared
 * screen parts; this class adds the notes list and answers the base class's hooks from the view
 * model. loading() and empty() hand over the model's LiveData, and onAdd() signals its add-click
 * event. Every hook checks for a missing view model first.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.bravalia.qualetec.viewmodel.events.EventListViewModel;
import com.panchang.malayalamcalender.R;

/**
 * The events list screen ({@link ListScreenBinding}) with its list and view model.
 */
public class EventListBinding extends ListScreenBinding {

    @NonNull
    public final RecyclerView rvNotes;
    @Nullable
    protected EventListViewModel mViewModel;

    public EventListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps six slots, and the rv_notes list is read from slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, viewsWithIds(R.id.rv_notes)));
    }

    private EventListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        this.rvNotes = (RecyclerView) bindings[5];
    }

    public void setViewModel(@Nullable EventListViewModel viewModel) {
        this.mViewModel = viewModel;
        viewModelChanged();
    }

    @Nullable
    public EventListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected LiveData<?> loading() {
        // Returns null until a view model is set, so the loading state has nothing to follow
        // before then.
        return mViewModel != null ? mViewModel.isLoading() : null;
    }

    @Override
    protected LiveData<?> empty() {
        return mViewModel != null ? mViewModel.isEmpty() : null;
    }

    @Override
    protected void onAdd() {
        EventListViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // The event carries no data, so setting it to null is the signal itself. The view
            // model is read through a local, so the null check and the call use the same object.
            viewModel.getOnAddClick().setValue(null);
        }
    }
}
