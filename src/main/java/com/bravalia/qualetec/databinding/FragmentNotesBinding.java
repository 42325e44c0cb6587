/*
 * Abstract binding for the notes list layout: it holds the toolbar include, the progress bar, the
 * empty-state text and the list view, and keeps the selected NotesListViewModel, which only a
 * subclass's setSelectedItem stores. The static inflate methods build the view tree from
 * fragment_notes and always return a FragmentNotesBindingImpl created with the default binding
 * component.
 */
package com.bravalia.qualetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.bravalia.qualetec.viewmodel.notes.NotesListViewModel;
import com.panchang.malayalamcalender.R;

/**
 * The notes list screen: toolbar, the list, and the empty and progress states.
 */
public abstract class FragmentNotesBinding extends ListTabBinding {
    @NonNull
    public final LayoutToolbarBinding footerBinding;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    protected NotesListViewModel mSelectedItem;

    /**
     * The toolbar, progress bar and empty view go up to ListTabBinding and are also kept here;
     * only this class holds the RecyclerView.
     */
    protected FragmentNotesBinding(Object bindingComponent, View root, int localFieldCount, LayoutToolbarBinding footerBinding, ProgressBar progressBar, TextView emptyView, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount, footerBinding, progressBar, emptyView);
        this.footerBinding = footerBinding;
        this.progressBar = progressBar;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    public abstract void setSelectedItem(@Nullable NotesListViewModel selectedItem);

    @Nullable
    public NotesListViewModel getSelectedItem() {
        return mSelectedItem;
    }

    @NonNull
    public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated unattached so LayoutInflater returns the inflated view itself
        // rather than the parent. It is added by hand only when attachToRoot is true and a parent
        // exists.
        View view = inflater.inflate(R.layout.fragment_notes, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new FragmentNotesBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the view is neither attached nor given layout params from a parent.
        return inflate(inflater, null, false);
    }
}
