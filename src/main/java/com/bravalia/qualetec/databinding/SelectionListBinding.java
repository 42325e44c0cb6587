/*
 * Exposes a notes selection list made of an included loading binding, a RecyclerView, an included
 * toolbar binding and an empty-state text. It also declares a NotesListViewModel variable, which a
 * subclass stores in the protected selectedItem through the abstract setter. The included bindings
 * are objects of their own, so their views are reached through them.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.viewmodel.notes.NotesListViewModel;

public abstract class SelectionListBinding extends ViewDataBinding {
    protected NotesListViewModel selectedItem;
    @NonNull
    public final LoadingBinding headerBinding;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LayoutToolbarBinding footerBinding;
    @NonNull
    public final TextView emptyText;

    protected SelectionListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LoadingBinding headerBinding, RecyclerView recyclerView
            , LayoutToolbarBinding footerBinding, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
        this.footerBinding = footerBinding;
        this.emptyText = emptyText;
    }

    public abstract void setSelectedItem(@Nullable NotesListViewModel selectedItem);

}
