/*
 * Abstract holder for the followers screen's six views. A concrete binding finds them and passes
 * them in, with the observed-field count that goes on to ViewDataBinding.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Followers/following page: back button, title, list with loading and empty views.
 */
public abstract class ActivityFollowersBinding extends ViewDataBinding {

    public final ImageView backButton;
    public final TextView titleText;
    public final ProgressBar loadingView;
    public final TextView emptyView;
    public final LinearLayout contentView;
    public final RecyclerView recyclerView;

    /**
     * localFieldCount goes straight to ViewDataBinding, and the views are stored as given with no
     * null check.
     */
    protected ActivityFollowersBinding(Object bindingComponent, View root, int localFieldCount, ImageView backButton, TextView titleText, ProgressBar loadingView, TextView emptyView, LinearLayout contentView, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
        this.loadingView = loadingView;
        this.emptyView = emptyView;
        this.contentView = contentView;
        this.recyclerView = recyclerView;
    }
}
