/*
 * Lists social events of the type named by the "eventType" intent extra. onCreate binds the
 * layout, gets the EventsViewModel, and builds the adapter and a callback. Each onResume then asks
 * the view model for either the user's own events or events of that type. The callback's success
 * or failure goes into showEvents, which fills the list or shows an empty-state message. Tapping
 * an event stores it in SocialEventManager and opens EventDetailActivity.
 */
package com.bravalia.qualetec.socialEvent.eventlisting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dana.socialevent.beens.socialEventResponse.SocialEventResponeBeen;
import com.bravalia.qualetec.SocialEventManager;
import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.account.rest.user.UserBeeen;
import com.bravalia.qualetec.databinding.RecyclerListBinding;
import com.bravalia.qualetec.socialEvent.EventDetailActivity;
import com.panchang.malayalamcalender.R;
import com.torletor.api.SocialEventClient;

import java.util.List;
import java.util.Locale;

public class EventsListingActivity extends AppCompatActivity {
    EventsViewModel viewModel;
    EventsAdapter adapter;
    SocialEventClient.EventsCallback callback;
    RecyclerListBinding binding;
    /**
     * Replaced in initViews by the user from Utils; the default instance only covers the time
     * before onCreate.
     */
    UserBeeen user = new UserBeeen();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_self_events_listing);
        viewModel = new ViewModelProvider(this).get(EventsViewModel.class);
        initViews();
        // Must run before the first onResume, because loadEvents passes callback to the view
        // model.
        initCallback();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here refetches each time the screen returns to the foreground, for example after
        // the detail screen closes.
        loadEvents();
    }

    private void loadEvents() {
        // The extra is compared with the localized my_events string, so the starting Intent must
        // carry that same resource text to get the user's own events.
        if (getIntent().getStringExtra("eventType").equals(getString(R.string.my_events))) {
            Log.e("getEvents", "in if");
            // Own events are queried with the tag usersId and the current user's id.
            fetchMyEvents("usersId", user.getUserId());
        } else {
            Log.e("getEvents", "in else");
            loadEventsByType(getIntent().getStringExtra("eventType"));
        }
    }

    private void fetchMyEvents(String tag, String value) {
        viewModel.loadMyEvents(tag, value, callback);
    }

    private void initCallback() {
        callback = new SocialEventClient.EventsCallback() {
            @Override
            public void onSuccess(List<SocialEventResponeBeen> item) {
                showEvents(item);
            }

            @Override
            public void onFailure() {
                showEvents(null);
            }
        };
    }

    private void initViews() {
        user = Utils.getUserBeen();
        adapter = new EventsAdapter(null, this::openEventDetail);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.imageView.setOnClickListener(this::onBackClicked);
    }

    private void openEventDetail(SocialEventResponeBeen item) {
        SocialEventManager.getInstance().setSocialEvent(item);
        // The Intent carries no extras; the selected event is handed over through the
        // SocialEventManager instance set just above.
        startActivity(new Intent(this, EventDetailActivity.class));
    }

    private void onBackClicked(View v) {
        finish();
    }

    // Only the first word of the event type, lowercased, is sent as the filter.
    private void loadEventsByType(String type) {
        // For example, a type of "Music Events" sends "music". ROOT locale keeps the lowercasing
        // independent of the device language.
        Log.e("loadeventType", type.split(" ")[0]);
        viewModel.loadEventsByType(type.split(" ")[0].toLowerCase(Locale.ROOT), user.getUserId(), callback);
    }

    public void showEvents(List<SocialEventResponeBeen> events) {
        Log.e("showEvents", "in");
        // A failed fetch (null) and an empty result both fall to the empty-state branch.
        if (events != null && events.size() > 0) {
            Log.e("showEvents", "in2");
            adapter.setEvents(events);
            binding.progressBar.setVisibility(View.GONE);
            binding.topLayout.setVisibility(View.VISIBLE);
            binding.bottomLayout.setVisibility(View.GONE);
        } else {
            Log.e("showEvents", "in3");
            binding.progressBar.setVisibility(View.GONE);
            binding.topLayout.setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.VISIBLE);
            // The empty-state text is no_data when the device is online and no_net_des when it is
            // offline.
            binding.titleView.setText(getString(Utils.isOnline(this)?R.string.no_data:R.string.no_net_des));
        }
    }
}
