/*
 * Abstract base binding for the suggested accounts screen, holding the back ImageView, a
 * ProgressBar, a TextView and the suggestions RecyclerView as final fields supplied by a subclass
 * constructor.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Suggested accounts page: back button, list, progress bar and empty view.
 */
public abstract class ActivitySuggestedAccountsBinding extends ViewDataBinding {

    public final ImageView backButton;
    public final ProgressBar progressBar;
    public final TextView emptyView;
    public final RecyclerView suggestionsRecycler;

    /**
     * The views are stored as given; the subclass does their lookup and casts.
     */
    protected ActivitySuggestedAccountsBinding(Object bindingComponent, View root, int localFieldCount, ImageView backButton, ProgressBar progressBar, TextView emptyView, RecyclerView suggestionsRecycler) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.emptyView = emptyView;
        this.suggestionsRecycler = suggestionsRecycler;
    }
}
