/*
 * Holds the views of the contest list page for a concrete subclass, which hands them in through
 * the constructor and implements setClickListener.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.OnViewClickListener;

/**
 * Contest list page: three status tabs routed to one click listener, the list, a progress bar and
 * an empty-state text.
 */
public abstract class ContestsFragmentBinding extends ViewDataBinding {

    public final ImageView ivBack;
    public final ProgressBar progressBar;
    public final RecyclerView rvContests;
    public final TextView tvNoData;
    public final TextView tvOngoing;
    public final TextView tvPrevious;
    public final TextView tvUpcoming;

    /**
     * Protected so that the subclass's setClickListener can keep the listener here; nothing in
     * this class reads it.
     */
    protected OnViewClickListener mClickListener;

    /**
     * Only stores the given views; all binding behaviour is left to the subclass.
     */
    protected ContestsFragmentBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivBack,
                                      ProgressBar progressBar, RecyclerView rvContests, TextView tvNoData,
                                      TextView tvOngoing, TextView tvPrevious, TextView tvUpcoming) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.progressBar = progressBar;
        this.rvContests = rvContests;
        this.tvNoData = tvNoData;
        this.tvOngoing = tvOngoing;
        this.tvPrevious = tvPrevious;
        this.tvUpcoming = tvUpcoming;
    }

    /**
     * Declared here so that code holding this type can set the listener without knowing the
     * subclass.
     */
    public abstract void setClickListener(OnViewClickListener clickListener);
}
