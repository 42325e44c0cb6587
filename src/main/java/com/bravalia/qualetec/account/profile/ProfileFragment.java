/*
 * Builds the current user's profile screen. It shows the name, badges and avatar, follower and
 * following counts, an event strip with past, upcoming and user tabs, and a strip of suggested
 * accounts that can be followed in place. Every request goes through the activity-scoped
 * ProfileViewModel, and each result returns to a callback that fills an adapter and switches the
 * progress, list and empty-text views. onViewCreated wires the views and the shared events
 * callback, then fetches followers and upcoming events once. onResume rebinds the stored user and
 * refetches suggestions and the following list each time the screen comes back.
 */
package com.bravalia.qualetec.account.profile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dana.socialevent.beens.socialEventResponse.SocialEventResponeBeen;
import com.torletor.api.SocialEventClient.EventsCallback;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.account.profile.connection.FollowersActivity;
import com.bravalia.qualetec.account.profile.createProfile.CreateProfileActivity;
import com.bravalia.qualetec.account.rest.user.FollowRequestBody;
import com.bravalia.qualetec.account.rest.user.ResponseFollow;
import com.bravalia.qualetec.account.rest.user.SugestedAcountsRequestBody;
import com.bravalia.qualetec.account.rest.user.UserBeeen;
import com.bravalia.qualetec.dailyshare.network.rest.ResponseListner;
import com.bravalia.qualetec.databinding.HeaderBinding;
import com.bravalia.qualetec.socialEvent.EventDetailActivity;
import com.bravalia.qualetec.socialEvent.eventlisting.EventsListingActivity;
import com.panchang.malayalamcalender.R;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class ProfileFragment extends Fragment {

    HeaderBinding binding;
    ProfileViewModel viewModel;
    ProgressDialog progressDialog;
    /**
     * Starts as an empty UserBeeen and is replaced from Utils.getUserBeen() in onViewCreated and
     * in every onResume.
     */
    UserBeeen currentUser = new UserBeeen();
    /**
     * Holds the same list object that showSuggestedAccounts handed to the adapter, so removing a
     * followed user here and calling setUsers again updates the strip.
     */
    List<UserBeeen> suggestedUsers;
    /**
     * followers and following stay null until their request succeeds; they are kept only to pass
     * to FollowersActivity.
     */
    List<ResponseFollow> followers;
    List<ResponseFollow> following;
    SuggestedPeopleAdapter suggestedAdapter;
    SocialEventAdapter2 eventAdapter;
    /**
     * A single callback shared by every event request. onDestroy nulls this field, and the
     * callback checks it, so late results are dropped instead of touching views.
     */
    EventsCallback eventsListener;
    /**
     * The suggested user of the latest follow request, which onFollowRequestDone removes from the
     * strip.
     */
    UserBeeen selectedUser;
    /**
     * Before any tab is chosen this is "upcoming". onResume compares it with R.string.my_events to
     * decide whether to reselect the users tab and reload that user's events.
     */
    String eventType = "upcoming";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HeaderBinding headerBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        binding = headerBinding;
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("profilefreag", "destroy");
        // Pending event requests still hold the callback, but once this is null they skip
        // showEvents.
        eventsListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the header and the following count reflect
        // any change to the stored user since the screen was last shown.
        bindCurrentUser();
        fetchSuggestedAccounts();
        fetchFollowing();

        // Only the user-events tab is refreshed here; the past and upcoming tabs keep the list
        // already shown.
        if (eventType.equals(getString(R.string.my_events))) {
            selectTab(binding.headerBinding.usersTab);
            showUserEvents("usersId", currentUser.getUserId());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the hosting activity, so any fragment of that activity asking for
        // ProfileViewModel gets this same instance.
        viewModel = new ViewModelProvider(requireActivity()).get(ProfileViewModel.class);
        // setupViews must run before any fetch so the adapters exist when callbacks arrive.
        // createEventListener must run before loadEvents, otherwise a null callback would be
        // passed on.
        setupViews();
        createEventListener();
        // The user has to be loaded before fetchFollowers and loadEvents, because both send its
        // id.
        this.currentUser = Utils.getUserBeen();
        // The pattern yields an abbreviated weekday, a two-digit day and a short month name after
        // the "Today, " prefix.
        binding.headerBinding.dateText.setText("Today, " + Utils.getStringByCalendar(Calendar.getInstance(), "EEE, dd MMM"));

        // Followers and upcoming events load once per view here; the following list is loaded by
        // the onResume that comes next.
        fetchFollowers();
        loadEvents("upcoming");
    }

    /**
     * Rereads the stored user and shows each badge only when its flag is set. The avatar loads
     * only for a non-null URL, so a missing URL leaves the layout's own image.
     */
    private void bindCurrentUser() {
        this.currentUser = Utils.getUserBeen();
        binding.profileBinding.nameText.setText(currentUser.getFirstName());
        binding.profileBinding.userNameText.setText(currentUser.getUserName());
        if (currentUser.getIsVipUser()) {
            binding.profileBinding.vipBadge.setVisibility(View.VISIBLE);
        } else {
            binding.profileBinding.vipBadge.setVisibility(View.GONE);
        }
        if (currentUser.getIsVerified()) {
            binding.profileBinding.verifiedBadge.setVisibility(View.VISIBLE);
        } else {
            binding.profileBinding.verifiedBadge.setVisibility(View.GONE);
        }

        if (currentUser.getImageURL() != null) {
            Glide.with(requireActivity()).load(currentUser.getImageURL()).into(binding.profileBinding.avatarImage);
        }
    }

    private void setupViews() {
        progressDialog = new ProgressDialog(requireActivity());
        // Back cannot dismiss the dialog while a follow request runs; onFollowRequestDone
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("please wait");

        // Both adapters start with a null list, which their getItemCount treats as empty, until
        // results arrive.
        suggestedAdapter = new SuggestedPeopleAdapter(null, this::followUser);
        eventAdapter = new SocialEventAdapter2(null, new SocialEventAdapter2.EventClickListener() {
            @Override
            public void onEventSelected(SocialEventResponeBeen responseBeen) {
                // The event is stored in the shared manager before EventDetailActivity starts,
                // because the intent carries no extras.
                viewModel.saveEvent(responseBeen);
                Log.e("responseBeen", responseBeen.toString());
                startActivity(new Intent(requireActivity(), EventDetailActivity.class));
            }
        });
        binding.footerBinding.suggestedList.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        binding.footerBinding.suggestedList.setAdapter(suggestedAdapter);
        binding.headerBinding.eventsList.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        binding.headerBinding.eventsList.setAdapter(eventAdapter);

        binding.headerBinding.pastTab.setOnClickListener(this::onPastClicked);
        binding.headerBinding.upcomingTab.setOnClickListener(this::onUpcomingClicked);
        binding.headerBinding.usersTab.setOnClickListener(this::onUsersClicked);
        binding.footerBinding.viewAllButton.setOnClickListener(this::onSuggestedClicked);
        binding.headerBinding.eventsButton.setOnClickListener(this::onEventsClicked);

        binding.profileBinding.editProfileButton.setOnClickListener(this::onEditProfileClicked);
        binding.logoImage.setOnClickListener(this::onBackClicked);


        // Both count rows start disabled. The update methods enable a row only after a non-empty
        // result, so a followers screen opens only with a loaded, non-empty list.
        binding.profileBinding.followersLayout.setEnabled(false);
        binding.profileBinding.followingLayout.setEnabled(false);

        binding.profileBinding.followersLayout.setOnClickListener(this::onFollowersClicked);
        binding.profileBinding.followingLayout.setOnClickListener(this::onFollowingClicked);
        binding.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shareContent = getString(R.string.profile_share_head);
                // The link is the profile prefix string, then the user id, then a
                // "&from=profileview" parameter.
                String shareLink = getString(R.string.link_prefix_profile) + currentUser.getUserId() + "&from=profileview";

                Utils.shareLink(requireActivity(), shareContent + "\n\n" + shareLink, null);
            }
        });
    }

    private void createEventListener() {
        eventsListener = new EventsCallback() {
            @Override
            public void onSuccess(List<SocialEventResponeBeen> socialEventResponeBeens) {
                if (eventsListener != null)
                    showEvents(socialEventResponeBeens);
            }

            @Override
            public void onFailure() {
                if (eventsListener != null)
                    showEvents(null);
            }
        };
    }

    /**
     * Remembers the user so onFollowRequestDone can drop it from the strip. The body puts the
     * suggested user's id in followerId and the current user's id in followingId.
     */
    private void followUser(UserBeeen user) {
        selectedUser = user;
        Log.e("userId", user.getUserId());
        FollowRequestBody body = new FollowRequestBody();
        body.setFollowerId(user.getUserId());
        body.setFollowingId(currentUser.getUserId());
        sendFollowRequest(body);
    }

    private void onPastClicked(View view) {
        selectTab(binding.headerBinding.pastTab);
        loadEvents("past");
    }

    private void onUpcomingClicked(View view) {
        selectTab(binding.headerBinding.upcomingTab);
        loadEvents("upcoming");
    }

    /**
     * Unlike the other two tabs, this path shows the progress view and hides the list before
     * fetching.
     */
    private void onUsersClicked(View view) {
        selectTab(binding.headerBinding.usersTab);
        showUserEvents("usersId", currentUser.getUserId());
    }

    private void onSuggestedClicked(View view) {
        startActivity(new Intent(requireContext(), SuggestedAccountsActivity.class));
    }

    /**
     * Sends the current eventType, which is the last selected tab's label, or "upcoming" before
     * any tab is chosen.
     */
    private void onEventsClicked(View view) {
        startActivity(new Intent(requireContext(), EventsListingActivity.class)
                .putExtra("eventType", eventType));
    }

    private void onEditProfileClicked(View view) {
        startActivity(new Intent(requireActivity(), CreateProfileActivity.class).putExtra("isEdit", true));
    }

    private void onBackClicked(View view) {
        requireActivity().onBackPressed();
    }

    /**
     * The cast succeeds only if the runtime list implements Serializable.
     */
    private void onFollowersClicked(View view) {
        startActivity(new Intent(requireContext(), FollowersActivity.class)
                .putExtra("datalist", (Serializable) followers)
                .putExtra("title", getString(R.string.followers)));
    }

    private void onFollowingClicked(View view) {
        startActivity(new Intent(requireContext(), FollowersActivity.class)
                .putExtra("datalist", (Serializable) following)
                .putExtra("title", getString(R.string.following)));
    }

    /**
     * All three tabs are reset to a silver border and gray text before the given tab is
     * highlighted, so exactly one tab appears selected.
     */
    private void selectTab(TextView textView) {
        binding.headerBinding.pastTab.setBackground(requireActivity().getDrawable(R.drawable.bordere_silver));
        binding.headerBinding.upcomingTab.setBackground(requireActivity().getDrawable(R.drawable.bordere_silver));
        binding.headerBinding.usersTab.setBackground(requireActivity().getDrawable(R.drawable.bordere_silver));

        textView.setBackground(requireActivity().getDrawable(R.drawable.corner_border));

        binding.headerBinding.usersTab.setTextColor(Color.GRAY);
        binding.headerBinding.upcomingTab.setTextColor(Color.GRAY);
        binding.headerBinding.pastTab.setTextColor(Color.GRAY);

        textView.setTextColor(Color.WHITE);

        // The selected tab's label becomes the event type passed to the listing screen
        eventType = textView.getText().toString();

    }

    /**
     * Does not show the progress view, so the previous list stays visible until the callback
     * replaces it.
     */
    private void loadEvents(String filter) {
        viewModel.fetchEvents(filter, currentUser.getUserId(), eventsListener);
    }

    private void showUserEvents(String type, String id) {
        binding.headerBinding.eventsProgress.setVisibility(View.VISIBLE);
        binding.headerBinding.eventsList.setVisibility(View.GONE);
        viewModel.fetchUserEvents(type, id, eventsListener);
    }

    /**
     * A non-empty list fills the strip. A null list (failure) or an empty one shows the empty
     * text: the no-data message when online, the no-network message when offline.
     */
    public void showEvents(List<SocialEventResponeBeen> socialEventResponeBeens) {
        if (socialEventResponeBeens != null && socialEventResponeBeens.size() > 0) {
            eventAdapter.setEvents(socialEventResponeBeens);
            binding.headerBinding.eventsProgress.setVisibility(View.GONE);
            binding.headerBinding.eventsList.setVisibility(View.VISIBLE);
            binding.headerBinding.emptyText.setVisibility(View.GONE);
        } else {
            binding.headerBinding.eventsProgress.setVisibility(View.GONE);
            binding.headerBinding.eventsList.setVisibility(View.GONE);
            binding.headerBinding.emptyText.setVisibility(View.VISIBLE);
            if (Utils.isOnline(requireContext()))
                binding.headerBinding.emptyText.setText(getString(R.string.no_data));
            else
                binding.headerBinding.emptyText.setText(getString(R.string.no_net_des));
        }
    }

    private void showSuggestedAccounts(List<UserBeeen> users) {
        if (users != null && users.size() > 0) {
            // The shuffle works in place, so suggestedUsers, which is the same list, sees the new
            // order too.
            Collections.shuffle(users);
            suggestedAdapter.setUsers(users);
            binding.footerBinding.getRoot().setVisibility(View.VISIBLE);
            binding.footerBinding.placeholderView.setVisibility(View.GONE);
            binding.footerBinding.suggestedList.setVisibility(View.VISIBLE);
        } else {
            // On failure or an empty result the whole footer is hidden, not just the list.
            binding.footerBinding.getRoot().setVisibility(View.GONE);
        }
    }

    private void updateFollowersCount(List<ResponseFollow> followers) {
        if (followers != null && followers.size() > 0) {
            // The count is the list size turned into text; for example, three entries show "3".
            binding.profileBinding.followersCount.setText("" + followers.size());
            binding.profileBinding.followersLayout.setEnabled(true);
        } else {
            binding.profileBinding.followersCount.setText("0");
            binding.profileBinding.followersLayout.setEnabled(false);
        }
    }

    /**
     * The parameter is named followers but receives the following list.
     */
    private void updateFollowingCount(List<ResponseFollow> followers) {
        if (followers != null && followers.size() > 0) {
            binding.profileBinding.followingCount.setText("" + followers.size());
            binding.profileBinding.followingLayout.setEnabled(true);
        } else {
            binding.profileBinding.followingCount.setText("0");
            binding.profileBinding.followingLayout.setEnabled(false);
        }
    }

    private void fetchSuggestedAccounts() {
        SugestedAcountsRequestBody requestBody = new SugestedAcountsRequestBody();
        // Coordinates are stored as [longitude, latitude]
        requestBody.setLat(currentUser.getLocation().getCoordinates().get(1));
        requestBody.setLong(currentUser.getLocation().getCoordinates().get(0));
        requestBody.setDistance(300000.0);
        requestBody.setUserId(currentUser.getUserId());
        viewModel.fetchSuggestedAccounts(new ResponseListner<List<UserBeeen>>() {
            @Override
            public void onSuccess(List<UserBeeen> response) {
                suggestedUsers = response;
                showSuggestedAccounts(response);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Failure hides the footer but leaves suggestedUsers with whatever list it held
                // before.
                showSuggestedAccounts(null);
            }
        }, requestBody);
    }

    private void fetchFollowers() {
        // The flag is false here for followers; fetchFollowing passes true for the following list.
        viewModel.fetchFollowList(currentUser.getUserId(), false, new ResponseListner<List<ResponseFollow>>() {
            @Override
            public void onSuccess(List<ResponseFollow> response) {
                followers = response;
                updateFollowersCount(response);
            }

            @Override
            public void onFailure(Throwable throwable) {
                updateFollowersCount(null);
            }
        });
    }

    private void fetchFollowing() {
        viewModel.fetchFollowList(currentUser.getUserId(), true, new ResponseListner<List<ResponseFollow>>() {
            @Override
            public void onSuccess(List<ResponseFollow> response) {
                following = response;
                updateFollowingCount(response);
            }

            @Override
            public void onFailure(Throwable throwable) {
                updateFollowingCount(null);
            }
        });
    }

    /**
     * Runs after both success and failure, so the user leaves the strip either way. The dialog is
     * dismissed only if it is still showing.
     */
    private void onFollowRequestDone() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        // List.remove(Object) matches by equals, so removal depends on how UserBeeen defines
        // equality.
        suggestedUsers.remove(selectedUser);
        if (suggestedUsers.size() > 0) {
            Collections.shuffle(suggestedUsers);
            suggestedAdapter.setUsers(suggestedUsers);
        } else {
            binding.footerBinding.getRoot().setVisibility(View.GONE);
        }
        // Reloads the following list and count after each follow request.
        fetchFollowing();
    }

    private void sendFollowRequest(FollowRequestBody body) {
        progressDialog.show();
        viewModel.followUser(body, new ResponseListner<List<UserBeeen>>() {
            @Override
            public void onSuccess(List<UserBeeen> response) {
                onFollowRequestDone();
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (throwable != null)
                    Log.e("profiledfrag", String.valueOf(throwable.getLocalizedMessage()));
                onFollowRequestDone();
            }
        });
    }
}
