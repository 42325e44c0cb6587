/*
 * Base type for the participants page: it holds the back button, the participant list, the
 * progress bar and the no-data text, which a subclass takes from the inflated layout and passes to
 * the constructor. No variables are declared, so the screen drives these views directly.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Participants page: back button, list, progress bar and empty-state text.
 */
public abstract class ParticipantsFragmentBinding extends ViewDataBinding {

    public final ImageView ivBack;
    public final ProgressBar progressBar;
    public final RecyclerView rvParticipants;
    public final TextView tvNoData;

    /**
     * Each view is assigned once here, and these final fields are how callers reach the page's
     * views.
     */
    protected ParticipantsFragmentBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivBack,
                                          ProgressBar progressBar, RecyclerView rvParticipants, TextView tvNoData) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.progressBar = progressBar;
        this.rvParticipants = rvParticipants;
        this.tvNoData = tvNoData;
    }
}
