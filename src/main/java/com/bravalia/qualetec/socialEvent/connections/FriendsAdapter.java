/*
 * Keeps the listed people and the ticked ones apart: rows come from addFriends, while ticks live
 * in an insertion-ordered map of user id to shown name, which may be seeded with earlier picks.
 * Binding reads the map to shade a row, and a tap flips that person's entry and redraws only that
 * row. Ticks for ids not in the list stay in the map, so earlier picks survive even if a load
 * fails.
 */
package com.bravalia.qualetec.socialEvent.connections;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.account.rest.user.ResponseFollow;
import com.bravalia.qualetec.databinding.ProfileBinding;
import com.bumptech.glide.Glide;
import com.panchang.malayalamcalender.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The people the user is connected with, each row ticked on tap. The ticked ones are kept as user
 * id to shown name.
 */
public class FriendsAdapter extends RecyclerView.Adapter<FriendsAdapter.FriendViewHolder> {

    private final List<ResponseFollow> friends = new ArrayList<>();
    /**
     * LinkedHashMap keeps tick order, so callers that copy the keys get them in the order people
     * were picked, with seeded picks first.
     */
    private final LinkedHashMap<String, String> selected = new LinkedHashMap<>();
    private Context context;

    public FriendsAdapter(Map<String, String> alreadySelected) {
        if (alreadySelected != null) {
            selected.putAll(alreadySelected);
        }
    }

    /**
     * Adds the people not yet listed, matched by id.
     */
    public void addFriends(List<ResponseFollow> people) {
        // A null list is ignored, and a person whose id matches an already listed one is skipped,
        // so adding the following list and then the followers list shows each shared person once.
        // A listed person with a null id never counts as a match, and the check is a linear scan,
        // costing listed rows times new people per call.
        if (people == null) return;
        for (ResponseFollow person : people) {
            boolean listed = false;
            for (ResponseFollow friend : friends) {
                if (friend.get_id() != null && friend.get_id().equals(person.get_id())) {
                    listed = true;
                    break;
                }
            }
            if (!listed) friends.add(person);
        }
        notifyDataSetChanged();
    }

    public LinkedHashMap<String, String> getSelected() {
        return selected;
    }

    /**
     * Example: first name A and last name B give "A B"; first name A with no last name gives "A";
     * no first name gives the user name, whatever the last name is.
     */
    static String nameOf(ResponseFollow person) {
        if (person.getFirstName() == null) return person.getUserName();
        return person.getLastName() != null ? person.getFirstName() + " " + person.getLastName() : person.getFirstName();
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    @NonNull
    @Override
    public FriendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        ProfileBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_follow_profile, parent, false);
        return new FriendViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FriendViewHolder holder, int position) {
        ResponseFollow person = friends.get(position);
        holder.binding.userNameText.setText(nameOf(person));
        if (person.getImageURL() != null)
            Glide.with(context).load(person.getImageURL()).into(holder.binding.profileImage);
        else
            holder.binding.profileImage.setImageResource(R.drawable.ic_baseline_person_pin_24);
        holder.binding.verifiedIcon.setVisibility(person.isVerified() ? View.VISIBLE : View.GONE);
        holder.binding.vipIcon.setVisibility(View.GONE);
        // A ticked row is shaded.
        holder.binding.getRoot().setBackgroundColor(selected.containsKey(person.get_id())
                ? ContextCompat.getColor(context, R.color.account_placeholder) : Color.WHITE);
        // The listener is reset on each bind so it acts on the person this row now shows; the
        // shading above is likewise set both ways, so recycled rows carry no stale colour.
        holder.binding.getRoot().setOnClickListener(v -> toggle(person, holder));
    }

    private void toggle(ResponseFollow person, FriendViewHolder holder) {
        if (selected.containsKey(person.get_id())) {
            selected.remove(person.get_id());
        } else {
            selected.put(person.get_id(), nameOf(person));
        }
        // Only the tapped row is rebound, using its current adapter position, so the right row
        // updates even after earlier inserts.
        notifyItemChanged(holder.getAdapterPosition());
    }

    static class FriendViewHolder extends RecyclerView.ViewHolder {

        ProfileBinding binding;

        FriendViewHolder(ProfileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
