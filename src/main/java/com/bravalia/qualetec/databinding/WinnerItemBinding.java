/*
 * Exposes a winner row's photo, contest title, prize and rank views and holds the ParticipantsBeen
 * bound to it. setParticipant is left to subclasses, which store the participant and fill the
 * photo, name and votes.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.contest.ParticipantsBeen;

/**
 * One winner row: photo, name and votes from the bound participant, with rank and prize texts
 * that the adapter fills.
 */
public abstract class WinnerItemBinding extends ViewDataBinding {

    public final ImageView ivParticipant;
    public final TextView tvContestTitle;
    public final TextView tvPrize;
    public final TextView tvRank;

    /**
     * Null until setParticipant stores one; protected so a subclass can read it when binding.
     */
    protected ParticipantsBeen mParticipant;

    protected WinnerItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivParticipant,
                                TextView tvContestTitle, TextView tvPrize, TextView tvRank) {
        super(bindingComponent, root, localFieldCount);
        this.ivParticipant = ivParticipant;
        this.tvContestTitle = tvContestTitle;
        this.tvPrize = tvPrize;
        this.tvRank = tvRank;
    }

    public abstract void setParticipant(ParticipantsBeen participant);
}
