/*
 * Concrete notes-list binding: it maps the inflated views into five slots and passes slots 1 to 4
 * to FragmentNotesBinding. It stores the selected view model in the inherited field, so
 * viewModel() hands that same item to the base class.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.bravalia.qualetec.viewmodel.BaseViewModel;
import com.bravalia.qualetec.viewmodel.notes.NotesListViewModel;

public class FragmentNotesBindingImpl extends FragmentNotesBinding {

    public FragmentNotesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 1 to 4 are cast below to the toolbar binding, progress bar, empty text and list,
        // so the slot map must put those views in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentNotesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (LayoutToolbarBinding) bindings[1]
            , (ProgressBar) bindings[2]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[4]
            );
        bound(root, bindings);
    }

    @Override
    public void setSelectedItem(@Nullable NotesListViewModel selectedItem) {
        // The field is stored before viewModelChanged runs, so any read through viewModel() during
        // that call already sees the new item.
        this.mSelectedItem = selectedItem;
        viewModelChanged();
    }

    @Override
    protected BaseViewModel viewModel() {
        return mSelectedItem;
    }
}
