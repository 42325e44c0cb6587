package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One section of the events tab: a title, a horizontal event list, a progress bar and an empty-state text.
 */
public abstract class IncludedItemBinding extends ViewDataBinding {

    public final TextView tvTitle;
    public final ProgressBar progressBar;
    public final RecyclerView rvEvents;
    public final TextView tvNoData;

    protected IncludedItemBinding(Object bindingComponent, View root, int localFieldCount, TextView tvTitle, ProgressBar progressBar, RecyclerView rvEvents, TextView tvNoData) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.progressBar = progressBar;
        this.rvEvents = rvEvents;
        this.tvNoData = tvNoData;
    }
}
