/*
 * Binds each participant row from the participant's user object and status: the shown name, the
 * photo through Glide and the status text. The list and the hasEdit value are replaced together by
 * setParticipants, which redraws every row; a null list shows no rows.
 */
package com.bravalia.qualetec.socialEvent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dana.socialevent.beens.ResponseParticipantsBeen;
import com.bravalia.qualetec.account.rest.user.UserBeeen;
import com.bravalia.qualetec.databinding.ItemParticipantsBinding;
import com.panchang.malayalamcalender.R;

import java.util.List;

/**
 * Lists an event's participants with their photo, name and attending status.
 */
public class ParticipantsAdapter extends RecyclerView.Adapter<ParticipantsAdapter.ParticipantViewHolder> {

    private List<ResponseParticipantsBeen> participants;
    /**
     * The detail screen's edit button visibility; VISIBLE (0) means the organizer is looking.
     */
    private int hasEdit = -1;
    /**
     * Taken from the parent in onCreateViewHolder and used for every Glide call while binding.
     */
    private Context context;

    public ParticipantsAdapter(List<ResponseParticipantsBeen> participants) {
        this.participants = participants;
    }

    public void setParticipants(List<ResponseParticipantsBeen> participants, int hasEdit) {
        this.participants = participants;
        this.hasEdit = hasEdit;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return participants != null ? participants.size() : 0;
    }

    @NonNull
    @Override
    public ParticipantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        ItemParticipantsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_participants, parent, false);
        return new ParticipantViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ParticipantViewHolder holder, int position) {
        ResponseParticipantsBeen participant = participants.get(position);
        UserBeeen user = participant.getUserId();
        if (user != null) {
            // The name falls back to the user name when the first name is missing, and the last
            // name is appended only when present. Example: first name A and last name B give "A
            // B"; no first name, user name U and last name B give "U B"; first name A and no last
            // name give "A".
            String name = user.getFirstName() != null ? user.getFirstName() : user.getUserName();
            if (user.getLastName() != null)
                name = name + " " + user.getLastName();
            holder.binding.tvName.setText(name);
            // Clearing the image when there is no URL stops a recycled row from keeping the
            // previous participant's photo.
            if (user.getImageURL() != null)
                Glide.with(context).load(user.getImageURL()).into(holder.binding.ivProfile);
            else
                Glide.with(context).clear(holder.binding.ivProfile);
        } else {
            // A participant with no user object gets an empty name and no photo, again so recycled
            // rows show nothing stale.
            holder.binding.tvName.setText("");
            Glide.with(context).clear(holder.binding.ivProfile);
        }
        holder.binding.tvStatus.setText(participant.getStatus());
    }

    static class ParticipantViewHolder extends RecyclerView.ViewHolder {

        ItemParticipantsBinding binding;

        ParticipantViewHolder(ItemParticipantsBinding card) {
            super(card.getRoot());
            binding = card;
        }
    }
}
