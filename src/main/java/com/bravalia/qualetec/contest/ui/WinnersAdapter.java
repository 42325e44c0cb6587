/*
 * Binds contest winners into cards showing the heading, total votes, name and a rank taken from
 * the row position. Ranks up to prizeCount also show the rank number and a prize text taken from
 * the semicolon-separated prizeDetails string. Image taps go to WinnerActionListener.
 */
package com.bravalia.qualetec.contest.ui;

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
import com.bravalia.qualetec.Utilis.LogUtil;
import com.bravalia.qualetec.databinding.WinnerItemBinding;
import com.panchang.malayalamcalender.R;

import java.util.ArrayList;
import java.util.List;

public class WinnersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ParticipantsBeen> winners = new ArrayList<>();
    String headerText;

    WinnerActionListener actionListener;
    /**
     * The number of top rows that get a rank and a prize; prizeDetails holds one prize per rank,
     * separated by ";".
     */
    int prizeCount;
    String prizeDetails;

    public WinnersAdapter(List<ParticipantsBeen> winners, String heading, int prizeCount, String prizeDetails, WinnerActionListener actionListener) {
        this.winners = winners;
        this.actionListener = actionListener;
        this.headerText = heading;
        this.prizeCount = prizeCount;
        this.prizeDetails = prizeDetails;

        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(CalendarApplication.getInstance());
        if (account != null) {
            account.getEmail();
        }
    }

    static class WinnerViewHolder extends RecyclerView.ViewHolder {
        WinnerItemBinding binding;

        WinnerViewHolder(WinnerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return winners != null ? winners.size() : 0;
    }

    public void updateWinners(List<ParticipantsBeen> list) {
        winners = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof WinnerViewHolder) {
            final WinnerViewHolder viewHolder = (WinnerViewHolder) holder;
            final ParticipantsBeen participant = winners.get(position);
            viewHolder.binding.tvContestTitle.setText(headerText);

            int rank = position + 1;

            participant.dispVote = viewHolder.binding.getRoot().getContext().getString(R.string.total_number_of_votes) + " " + participant.getVote();
            participant.dispRank = rank + "";
            participant.dispname = participant.getName() + " | " + CalendarApplication.getInstance().getString(R.string.contestNo) + " " + participant.getParticipantId();

            // Both views are hidden first because holders are recycled; only rows within
            // prizeCount show them again.
            viewHolder.binding.tvRank.setVisibility(View.GONE);
            viewHolder.binding.tvPrize.setVisibility(View.GONE);

            // For example, prizeDetails "Gold;Silver;Bronze" with prizeCount 3 gives position 1
            // rank 2 and split index 1, so the row shows the prize-won label followed by "Silver".
            // prizeDetails must be non-null with at least prizeCount entries, and a prizeCount of
            // zero or less shows no ranks or prizes.
            if (rank <= prizeCount) {
                viewHolder.binding.tvRank.setVisibility(View.VISIBLE);
                viewHolder.binding.tvRank.setText(participant.dispRank);
                viewHolder.binding.tvPrize.setVisibility(View.VISIBLE);

                String prize = CalendarApplication.getInstance().getString(R.string.prize_won) + this.prizeDetails.split(";")[rank - 1];

                viewHolder.binding.tvPrize.setText(prize);
            }

            viewHolder.binding.ivParticipant.setOnClickListener(v -> onImageClick(participant, v));

            viewHolder.binding.setParticipant(participant);


        }
    }


    private void onImageClick(ParticipantsBeen participant, View v) {
        if (actionListener != null) {
            // Uses the url of the first attached file, so getFile() must be non-empty with a File
            // as its first element.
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
        WinnerItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.winner_item, parent, false);


        return new WinnerViewHolder(binding);


    }

    /**
     * Reports only image taps; this adapter has no vote or share actions.
     */
    public interface WinnerActionListener {

        void onImageClick(String url);

    }
}
