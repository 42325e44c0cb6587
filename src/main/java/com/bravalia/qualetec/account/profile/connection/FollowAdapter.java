/*
 * Shows a list of ResponseFollow accounts as rows with a user name, a picture, and verified and
 * VIP badges, and opens ProfileViewActivity for the tapped account. The list may be null, which
 * shows no rows, and updateFollows swaps the list and rebinds. The context captured in
 * onCreateViewHolder is used both for image loading and for starting the activity, so binding and
 * clicks depend on a holder having been created first.
 */
package com.bravalia.qualetec.account.profile.connection;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bravalia.qualetec.account.profile.ProfileViewActivity;
import com.bravalia.qualetec.account.rest.user.ResponseFollow;
import com.bravalia.qualetec.account.rest.user.UserBeeen;
import com.bravalia.qualetec.databinding.ProfileBinding;
import com.panchang.malayalamcalender.R;

import java.util.List;

public class FollowAdapter extends RecyclerView.Adapter<FollowAdapter.FollowViewHolder> {

    private List<ResponseFollow> follows;
    private Context context;

    FollowAdapter(List<ResponseFollow> connections, ConnectionListener connectionListener) {
        follows = connections;
    }

    @NonNull
    @Override
    public FollowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        ProfileBinding binding = DataBindingUtil.
                inflate(LayoutInflater.from(parent.getContext()), R.layout.item_follow_profile, parent, false);
        return new FollowViewHolder(binding);
    }

    /**
     * Copies the id, name, verified flag, image and first and last name of the follow entry into a
     * new UserBeeen and sends it as the serializable extra keyed userBeen. Fields that are not
     * copied, such as the VIP flag and categories, arrive at their defaults of false and null.
     */
    private void openProfile(ResponseFollow follows, View view) {
        UserBeeen userBeen = new UserBeeen();
        userBeen.setUserId(follows.get_id());
        userBeen.setUserName(follows.getUserName());
        userBeen.setIsVerified(follows.isVerified());
        userBeen.setImageURL(follows.getImageURL());
        userBeen.setFirstName(follows.getFirstName());
        userBeen.setLastName(follows.getLastName());
        Intent intent = new Intent(context, ProfileViewActivity.class);
        intent.putExtra("userBeen", userBeen);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (follows != null)
            return follows.size();
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(FollowViewHolder holder, int position) {
        ProfileBinding binding = holder.binding;
        ResponseFollow user = follows.get(position);
        // Below, a null image URL falls back to the bundled person icon instead of leaving the
        // row's previous picture.
        binding.userNameText.setText(user.getUserName());
        (user.getImageURL() != null ?
                Glide.with(context).load(user.getImageURL()) :
                Glide.with(context).load(context.getDrawable(R.drawable.ic_baseline_person_pin_24))
        ).into(binding.profileImage);
        // Both branches of each badge check are needed, because a recycled row may still show a
        // badge from the account it held before.
        if (user.isVerified())
            binding.verifiedIcon.setVisibility(View.VISIBLE);
        else
            binding.verifiedIcon.setVisibility(View.GONE);
        if (user.isVipUser())
            binding.vipIcon.setVisibility(View.VISIBLE);
        else
            binding.vipIcon.setVisibility(View.GONE);
        // Re-set on each bind so the tap opens the account currently shown in this row.
        binding.getRoot().setOnClickListener((view) -> {
            openProfile(user, view);
        });
    }

    /**
     * Keeps the given list itself, which may be null, and rebinds every row.
     */
    public void updateFollows(List<ResponseFollow> follows) {
        this.follows = follows;
        notifyDataSetChanged();
    }

    interface ConnectionListener {

    }

    static class FollowViewHolder extends RecyclerView.ViewHolder {

        ProfileBinding binding;

        FollowViewHolder(ProfileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
