/*
 * Shows suggested users as cards with name, verified and VIP marks, and avatar. The action button
 * reports the user to the SuggestedUserClickListener, which ProfileFragment uses to follow.
 * Tapping the rest of the card opens ProfileViewActivity with the user as the "userBeen" extra.
 * setUsers replaces the list and redraws every card, and a null list shows none.
 */
package com.bravalia.qualetec.account.profile;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bravalia.qualetec.account.rest.user.UserBeeen;
import com.bravalia.qualetec.databinding.ItemUserProfileBinding;
import com.panchang.malayalamcalender.R;

import java.util.List;

public class SuggestedPeopleAdapter extends RecyclerView.Adapter<SuggestedPeopleAdapter.SuggestedViewHolder> {


    /**
     * Captured in onCreateViewHolder and used by Glide during binding and by openProfile to start
     * the activity.
     */
    private Context context;
    private List<UserBeeen> users;
    private SuggestedUserClickListener listener;

    SuggestedPeopleAdapter(List<UserBeeen> users, SuggestedUserClickListener listener) {
        this.users = users;
        this.listener = listener;
    }

    private void onUserClicked(UserBeeen user, View view) {
        // A null listener makes the action button do nothing.
        if (listener != null)
            listener.onUserSelected(user);
    }

    private void openProfile(UserBeeen user, View view) {
        context.startActivity(new Intent(context, ProfileViewActivity.class).putExtra("userBeen", user));
    }


    @Override
    public int getItemCount() {
        if (users != null) {
            return users.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestedViewHolder holder, int position) {
        UserBeeen user = users.get(position);

        holder.binding.nameView.setText(user.getUserName());
        // badgeView follows the verified flag and checkView follows the VIP flag.
        if (user.getIsVerified()) {
            holder.binding.badgeView.setVisibility(View.VISIBLE);
        } else {
            holder.binding.badgeView.setVisibility(View.GONE);
        }
        if (user.getIsVipUser()) {
            holder.binding.checkView.setVisibility(View.VISIBLE);
        } else {
            holder.binding.checkView.setVisibility(View.GONE);
        }
        if (user.getImageURL() != null) {
            // The person icon shows while the image loads. Without a URL it is set directly, so a
            // recycled holder never keeps another user's avatar.
            Glide.with(context).load(user.getImageURL()).placeholder(R.drawable.ic_baseline_person_pin_24).into(holder.binding.avatarView);
        } else {
            holder.binding.avatarView.setImageResource(R.drawable.ic_baseline_person_pin_24);
        }
        // Both listeners are reset on every bind so a recycled holder acts on its current user.
        holder.binding.actionButton.setOnClickListener(v -> onUserClicked(user, v));

        holder.binding.getRoot().setOnClickListener(v -> openProfile(user, v));
    }

    @NonNull
    @Override
    public SuggestedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        ItemUserProfileBinding workedEventBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_profile_suggested_people, parent, false);
        return new SuggestedViewHolder(workedEventBinding);
    }

    /**
     * Keeps the caller's list reference; ProfileFragment passes its own suggestedUsers list and
     * calls this again after removing from it.
     */
    public void setUsers(List<UserBeeen> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    interface SuggestedUserClickListener {
        void onUserSelected(UserBeeen user);
    }

    static class SuggestedViewHolder extends RecyclerView.ViewHolder {
        ItemUserProfileBinding binding;

        SuggestedViewHolder(ItemUserProfileBinding viewPagerItemsBinding) {
            super(viewPagerItemsBinding.getRoot());
            this.binding = viewPagerItemsBinding;
        }
    }


}
