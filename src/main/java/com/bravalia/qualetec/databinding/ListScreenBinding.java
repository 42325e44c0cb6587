package com.bravalia.qualetec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

/**
 * A planner list screen (notes, own holidays, checklists, events): a {@link ListTabBinding} whose progress bar
 * and empty text follow the subclass's states, with the add button, which tells the view model (read at click
 * time) that the user wants a new entry. Subclasses hold the list and the view model.
 */
public abstract class ListScreenBinding extends ListTabBinding {

    @NonNull
    public final LayoutToolbarBinding toolbarLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final Button btAdd;

    /** The ids the bindings find: the list, in slot 5. */
    protected static SparseIntArray viewsWithIds(int listId) {
        SparseIntArray ids = new SparseIntArray();
        ids.put(listId, 5);
        return ids;
    }

    protected ListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (LayoutToolbarBinding) bindings[1], (ProgressBar) bindings[2], (TextView) bindings[3]);
        this.toolbarLayout = (LayoutToolbarBinding) bindings[1];
        this.progressBar = (ProgressBar) bindings[2];
        this.emptyView = (TextView) bindings[3];
        this.btAdd = (Button) bindings[4];
        this.btAdd.setTag(null);
        this.btAdd.setOnClickListener(view -> onAdd());
        bound(root, bindings);
    }

    /** The view model's loading state, or null without a view model. */
    @Override
    protected abstract LiveData<?> loading();

    /** The view model's empty state, or null without a view model. */
    @Override
    protected abstract LiveData<?> empty();

    /** Tells the view model, if any, that the add button was pressed. */
    protected abstract void onAdd();
}
