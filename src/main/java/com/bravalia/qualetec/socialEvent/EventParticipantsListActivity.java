/*
 * Lists the participants of one event. The event id and a hasEdit flag come from the intent:
 * hasEdit decides whether the invite button shows and is passed to the adapter with every list.
 * Participants are fetched on each onResume, so the list refreshes after returning from the invite
 * screen. A non-empty result is also stored in SocialEventManager. onDestroy resets the manager's
 * paramsLiveData and clears the stored participants.
 */
package com.bravalia.qualetec.socialEvent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dana.socialevent.beens.ResponseParticipantsBeen;
import com.bravalia.qualetec.SocialEventManager;
import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.databinding.ActivityParticipantsListBinding;
import com.bravalia.qualetec.socialEvent.connections.InvitePeopleActivity;
import com.panchang.malayalamcalender.R;
import com.torletor.api.SocialEventClient;

import java.util.List;

public class EventParticipantsListActivity extends AppCompatActivity {
    EventParticipantsViewModel viewModel;
    ActivityParticipantsListBinding binding;
    ParticipantsAdapter adapter;
    String eventId;
    /**
     * Overwritten in onCreate. A missing extra becomes -1, which hides the invite button.
     */
    int hasEdit = 1;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_participants_list);
        viewModel = new ViewModelProvider(this).get(EventParticipantsViewModel.class);
        eventId = getIntent().getStringExtra("eventId");
        String userId = getIntent().getStringExtra("userId");

        Log.e("hasEditvalueinscreen", getIntent().getIntExtra("hasEdit", -1) + "");
        hasEdit = getIntent().getIntExtra("hasEdit", -1);
        // the caller passes the edit button's visibility; VISIBLE (0) allows inviting
        if (hasEdit == 0) {
            binding.tvInvite.setVisibility(View.VISIBLE);
        } else {
            binding.tvInvite.setVisibility(View.GONE);
        }

        setupRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A fresh LiveData replaces the shared one, so it holds no value and has no observers.
        // Anything holding the old instance keeps the old one.
        SocialEventManager.getInstance().paramsLiveData = new MutableLiveData<>();
        // The stored list is emptied in place, so any other holder of the same list sees it empty
        // too.
        if(SocialEventManager.getInstance().getParticipants()!=null) {
            SocialEventManager.getInstance().getParticipants().clear();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first display and again on every return to this screen, for example after
        // inviting people.
        loadParticipants();
    }

    private void loadParticipants() {
        viewModel.fetchParticipants(eventId, new SocialEventClient.ParticipantsCallback() {
            @Override
            public void onSuccess(List<ResponseParticipantsBeen> participants) {
                // Only a non-empty result replaces the participants stored in the manager. An
                // empty or failed fetch shows the empty state and leaves the stored list
                // unchanged.
                if(participants!=null&&participants.size()>0) {
                    showParticipants(participants);
                    SocialEventManager.getInstance().setParticipants(participants);
                }
                else {
                    showParticipants(null);
                }
            }

            @Override
            public void onFailure() {
                showParticipants(null);
            }
        });
    }

    private void setupRecyclerView() {
        // The adapter starts with no list until the first result arrives.
        adapter = new ParticipantsAdapter(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvParticipants.setLayoutManager(layoutManager);
        binding.rvParticipants.setAdapter(adapter);
        binding.btnBack.setOnClickListener(v -> onBackClicked(v));
        binding.tvInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the event id is passed to the invite screen.
                startActivity(new Intent(EventParticipantsListActivity.this, InvitePeopleActivity.class).putExtra("eventId",eventId));

            }
        });
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void showParticipants(List<ResponseParticipantsBeen> participants) {
        Log.e("showEvents", "in");
        // Both branches hide the progress bar. The empty message is chosen by connectivity at
        // display time: offline shows no_net_des and online shows no_data.
        if (participants != null && participants.size() > 0) {
            Log.e("showEvents", "in2");
            adapter.setParticipants(participants, hasEdit);
            binding.progressBar.setVisibility(View.GONE);
            binding.layoutParticipants.setVisibility(View.VISIBLE);
            binding.layoutEmpty.setVisibility(View.GONE);


        } else {
            Log.e("showEvents", "in3");
            binding.progressBar.setVisibility(View.GONE);
            binding.layoutParticipants.setVisibility(View.GONE);
            binding.layoutEmpty.setVisibility(View.VISIBLE);
            if (Utils.isOnline(this)) {
                binding.tvEmptyMessage.setText(getString(R.string.no_data));
            } else {
                binding.tvEmptyMessage.setText(getString(R.string.no_net_des));
            }
        }
    }
}
