/*
 * Binds contest participants into cards that show the contest heading, a rank taken from the row
 * position, the vote count and the name. Each card also has a vote button whose label depends on
 * whether the signed-in Google account's email is among the participant's users. Button, share and
 * image taps become calls on ParticipantActionListener, so the adapter itself changes no votes.
 * updateParticipants swaps in a whole new list.
 */
package com.bravalia.qualetec.contest.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.CalendarApplication;
import com.app.contest.File;
import com.app.contest.ParticipantsBeen;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.bravalia.qualetec.Utilis.Analytics;
import com.bravalia.qualetec.Utilis.LogUtil;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.databinding.ParticipantItemBinding;
import com.panchang.malayalamcalender.R;

import java.util.ArrayList;
import java.util.List;

public class ParticipantsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor overwrites this initializer, so the list may be null until
     * updateParticipants is called; getItemCount counts null as zero rows.
     */
    private List<ParticipantsBeen> participants = new ArrayList<>();
    String headerText;

    ParticipantActionListener actionListener;

    public ParticipantsAdapter(List<ParticipantsBeen> participants, String heading, ParticipantActionListener actionListener) {
        this.participants = participants;
        this.actionListener = actionListener;
        this.headerText = heading;

    }

    static class ParticipantViewHolder extends RecyclerView.ViewHolder {
        ParticipantItemBinding binding;

        ParticipantViewHolder(ParticipantItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return participants != null ? participants.size() : 0;
    }

    /**
     * Keeps the caller's list reference and redraws every row, so positions, and with them ranks,
     * follow the new list's order.
     */
    public void updateParticipants(List<ParticipantsBeen> list) {
        participants = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ParticipantViewHolder) {
            final ParticipantViewHolder viewHolder = (ParticipantViewHolder) holder;
            final ParticipantsBeen participant = participants.get(position);
            viewHolder.binding.tvContestTitle.setText(headerText);

            // Writes display strings into the bean itself before binding. For example, position 0
            // gives the localized rank word plus " 1", and the name line joins the name, " | ",
            // the contest-number label and getParticipantId.
            participant.dispVote = participant.getVote() + " " + viewHolder.binding.getRoot().getContext().getString(R.string.votes);
            participant.dispRank = viewHolder.binding.getRoot().getContext().getString(R.string.rank) + " " + (position + 1);
            participant.dispname = participant.getName() + " | " + CalendarApplication.getInstance().getString(R.string.contestNo) + " " + participant.getParticipantId();
            viewHolder.binding.setParticipant(participant);

            // With no signed-in account or no email, the button's text and colour are not set
            // here, so a recycled row keeps what an earlier binding gave it.
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(CalendarApplication.getInstance());
            if (account != null) {
                String id = account.getEmail();
                if (id != null) {
                    // The account email is looked up in getUsers. A match shows a red unvote
                    // button; otherwise the button is a blue vote button.
                    if (participant.getUsers().contains(id)) {
                        viewHolder.binding.btnVote.setText(viewHolder.binding.getRoot().getContext().getString(R.string.unvote));
                        viewHolder.binding.btnVote.setBackgroundColor(Color.RED);
                    } else {
                        viewHolder.binding.btnVote.setText(viewHolder.binding.getRoot().getContext().getString(R.string.vote));
                        viewHolder.binding.btnVote.setBackgroundColor(Color.BLUE);
                    }
                }
            }

            viewHolder.binding.btnVote.setOnClickListener(v -> onVoteClick(viewHolder, participant, v));

            viewHolder.binding.ivShare.setOnClickListener(v -> onShareClick(viewHolder, participant, v));

            viewHolder.binding.ivParticipant.setOnClickListener(v -> onImageClick(participant, v));
        }
    }

    private void onVoteClick(ParticipantViewHolder viewHolder, ParticipantsBeen participant, View v) {
        if (actionListener != null) {
            // Whatever label shows, only connectivity picks the logged event:
            // fa_vote_offline_click when offline, fa_vote_click when online.
            if (viewHolder.binding.btnVote.getText().toString().equalsIgnoreCase(viewHolder.binding.getRoot().getContext().getString(R.string.unvote))) {

                if (!Utils.isOnline(CalendarApplication.getInstance())) {
                    Analytics.getInstance().logClick(0, "fa_vote_offline_click");
                } else {
                    Analytics.getInstance().logClick(0, "fa_vote_click");
                }

            } else {
                if (!Utils.isOnline(CalendarApplication.getInstance())) {
                    Analytics.getInstance().logClick(0, "fa_vote_offline_click");
                } else {
                    Analytics.getInstance().logClick(0, "fa_vote_click");
                }
            }

            // Forwards getId rather than getParticipantId; the listener decides what the vote
            // does.
            actionListener.onVoteClick(participant.getId());
        }
    }

    private void onShareClick(ParticipantViewHolder viewHolder, ParticipantsBeen participant, View v) {
        // Sharing needs an image on screen, and the drawable is cast to BitmapDrawable, so the
        // image view must hold a bitmap-backed drawable.
        if (actionListener != null && viewHolder.binding.ivParticipant.getDrawable() != null) {
            Bitmap bitmap = ((BitmapDrawable) viewHolder.binding.ivParticipant.getDrawable()).getBitmap();
            actionListener.onShareClick(participant, bitmap);
        }
    }

    private void onImageClick(ParticipantsBeen participant, View v) {
        if (actionListener != null) {
            // Opens the url of the first attached file, so getFile() must have at least one entry
            // and its first element must be a File.
            actionListener.onImageClick(((File) participant.getFile().get(0)).url);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LogUtil.debug("visible", "holiday");

        parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Inflate the custom layout
        ParticipantItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.participant_item, parent, false);


        return new ParticipantViewHolder(binding);

    }

    /**
     * Implemented by the host screen: onVoteClick receives the participant's getId value and
     * onShareClick receives the bitmap currently shown.
     */
    public interface ParticipantActionListener {

        void onImageClick(String url);

        void onVoteClick(String id);

        void onShareClick(ParticipantsBeen participant, Bitmap bitmap);
    }
}
