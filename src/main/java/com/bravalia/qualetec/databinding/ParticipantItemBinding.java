/*
 * Base type for one contest entry row, holding the vote button, photo, share icon and title view.
 * A subclass gets these views from the inflated layout, passes them to the constructor, and
 * decides in setParticipant how the stored participant reaches the screen.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.contest.ParticipantsBeen;

/**
 * One contest entry row: photo, name, rank and votes from the bound participant, plus vote and
 * share actions.
 */
public abstract class ParticipantItemBinding extends ViewDataBinding {

    public final Button btnVote;
    public final ImageView ivParticipant;
    public final ImageView ivShare;
    public final TextView tvContestTitle;

    protected ParticipantsBeen mParticipant;

    /**
     * The subclass resolves the views from its binding array and hands them in here, so the fields
     * are set once and never change.
     */
    protected ParticipantItemBinding(Object bindingComponent, View root, int localFieldCount, Button btnVote,
                                     ImageView ivParticipant, ImageView ivShare, TextView tvContestTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnVote = btnVote;
        this.ivParticipant = ivParticipant;
        this.ivShare = ivShare;
        this.tvContestTitle = tvContestTitle;
    }

    /**
     * Implementations store the participant in mParticipant and schedule a rebind.
     */
    public abstract void setParticipant(ParticipantsBeen participant);
}
