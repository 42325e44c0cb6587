/*
 * Gives typed access to a progress bar, a RecyclerView and an empty-state image for a list screen.
 * The constructor also receives a header layout and a search EditText. It keeps the progress bar,
 * list and image in final fields after passing the binding component, root and field count to
 * ViewDataBinding.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LoadingListBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView emptyImage;

    protected LoadingListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ProgressBar progressBar, RecyclerView recyclerView, ImageView emptyImage
            , LinearLayout header, EditText searchEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyImage = emptyImage;
    }

}
