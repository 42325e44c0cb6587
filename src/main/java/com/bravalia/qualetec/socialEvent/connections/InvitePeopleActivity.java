/*
 * Loads the user's connections into a FriendsAdapter with nothing pre-ticked, then sends one
 * invite request carrying the ticked user ids for the event id from the intent. The progress bar
 * shows while either the load or the invite runs. Success closes the screen; failure keeps it open
 * with the picks intact, so the user can try again.
 */
package com.bravalia.qualetec.socialEvent.connections;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dana.socialevent.beens.InviteRequestBeen;
import com.dana.socialevent.beens.ResponseParticipantsBeen;
import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.account.profile.UserProfileViewModel;
import com.bravalia.qualetec.databinding.ActivityInvitePeopleBinding;
import com.panchang.malayalamcalender.R;
import com.torletor.api.SocialEventClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Invites people the user is connected with to an existing event (extra "eventId").
 */
public class InvitePeopleActivity extends AppCompatActivity {

    ActivityInvitePeopleBinding binding;
    UserProfileViewModel viewModel;
    FriendsAdapter adapter;
    String eventId;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invite_people);
        // Read once here and reused for every invite sent from this screen.
        eventId = getIntent().getStringExtra("eventId");
        viewModel = new ViewModelProvider(this).get(UserProfileViewModel.class);
        // Passing null starts with no ticks, unlike the create-event picker, which seeds its
        // adapter from earlier picks.
        adapter = new FriendsAdapter(null);
        binding.rvFriends.setLayoutManager(new LinearLayoutManager(this));
        binding.rvFriends.setAdapter(adapter);
        binding.ivBack.setOnClickListener(v -> finish());
        binding.btnInvite.setOnClickListener(this::onInviteClicked);
        FriendListLoader.load(viewModel, Utils.getUserBeen().getUserId(), adapter, this::onFriendsLoaded);
    }

    private void onFriendsLoaded(int count) {
        binding.progressBar.setVisibility(View.GONE);
        // With zero rows the empty text shows, chosen by current connectivity: the no-data text
        // when online, the no-network text when offline.
        binding.tvNoData.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
        binding.tvNoData.setText(Utils.isOnline(this) ? getString(R.string.no_data) : getString(R.string.no_net_des));
    }

    /**
     * Nothing is sent until at least one person is ticked. After a successful invite the screen
     * closes and the participants list reloads on its resume.
     */
    private void onInviteClicked(View view) {
        if (adapter.getSelected().isEmpty()) {
            Toast.makeText(this, getString(R.string.invite_add_people), Toast.LENGTH_SHORT).show();
            return;
        }
        InviteRequestBeen request = new InviteRequestBeen();
        request.setEventId(eventId);
        // The keys are copied into a new list, so ticks made after this point do not change the
        // request already built; only ids are sent, not names.
        request.setUsers(new ArrayList<>(adapter.getSelected().keySet()));
        binding.progressBar.setVisibility(View.VISIBLE);
        SocialEventClient.getInstance().inviteParticipant(request, new SocialEventClient.InviteCallback() {
            @Override
            public void onSuccess(List<ResponseParticipantsBeen> body) {
                binding.progressBar.setVisibility(View.GONE);
                finish();
            }

            @Override
            public void onFailure() {
                binding.progressBar.setVisibility(View.GONE);
                // The application context is used for the toast, and the callback carries no
                // detail, so every failure shows the same generic message.
                Toast.makeText(getApplicationContext(), getString(R.string.somting_wrong), Toast.LENGTH_SHORT).show();
            }
        }, getApplicationContext());
    }
}
