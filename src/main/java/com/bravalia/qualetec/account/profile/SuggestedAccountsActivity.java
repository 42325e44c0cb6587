/*
 * Shows accounts suggested around the signed-in user in a two-column grid and follows an account
 * when it is tapped. onCreate binds the layout, reads the current user in setupViews, then
 * requests suggestions using that user's coordinates, a fixed radius and the user's id. A tap
 * builds a follow request. Whatever the outcome, removeFollowedUser drops the tapped user from the
 * shared suggestedUsers list, shuffles the rest and hands the list back to the adapter.
 */
package com.bravalia.qualetec.account.profile;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.account.rest.user.FollowRequestBody;
import com.bravalia.qualetec.account.rest.user.SugestedAcountsRequestBody;
import com.bravalia.qualetec.account.rest.user.UserBeeen;
import com.bravalia.qualetec.dailyshare.network.rest.ResponseListner;
import com.bravalia.qualetec.databinding.ActivitySuggestedAccountsBinding;
import com.panchang.malayalamcalender.R;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class SuggestedAccountsActivity extends AppCompatActivity {

    SuggestedPeopleAdapter adapter;
    ProgressDialog progressDialog;
    ActivitySuggestedAccountsBinding binding;
    SuggestedAccountsViewModel viewModel;
    /**
     * Replaced in setupViews by Utils.getUserBeen(); loadSuggestions relies on that having run
     * first.
     */
    UserBeeen currentUser=new UserBeeen();
    /**
     * Set on every tap so that the follow callback knows which entry to remove.
     */
    UserBeeen selectedUser;
    /**
     * The same list object the adapter receives; removeFollowedUser edits it in place.
     */
    List<UserBeeen> suggestedUsers;


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_suggested_accounts);
        viewModel = new ViewModelProvider(this).get(SuggestedAccountsViewModel.class);
        setupViews();
        loadSuggestions();

    }

    private void setupViews() {
        currentUser = Utils.getUserBeen();
        adapter = new SuggestedPeopleAdapter(null, this::onUserSelected);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("please wait");
        binding.suggestionsRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        binding.suggestionsRecycler.setAdapter(adapter);
        binding.backButton.setOnClickListener(this::closeScreen);
    }



    private void loadSuggestions() {
        SugestedAcountsRequestBody body = new SugestedAcountsRequestBody();
        // Index 1 of the coordinates is sent as latitude and index 0 as longitude; a missing
        // location or coordinate list throws here through requireNonNull.
        body.setLat(Objects.requireNonNull(Objects.requireNonNull(currentUser.getLocation()).getCoordinates()).get(1));
        body.setLong(Objects.requireNonNull(currentUser.getLocation().getCoordinates()).get(0));
        // 3.0 * 1e5 evaluates to 300000.0.
        final double DISTANCE_IN_METERS = 3.0 * 1e5;
        body.setDistance(DISTANCE_IN_METERS);
        body.setUserId(currentUser.getUserId());
        viewModel.fetchSuggestedAccounts(new ResponseListner<List<UserBeeen>>() {
            @Override
            public void onSuccess(List<UserBeeen> data) {
                // Assigned only on success; after a failure it stays null.
                suggestedUsers=data;
                showSuggestions(data);
            }

            @Override
            public void onFailure(Throwable error) {
                showSuggestions(null);
            }
        }, body);
    }


    private void closeScreen(View view) {
        finish();
    }

    private void showSuggestions(List<UserBeeen> userBeens) {
        // A null list from a failure and an empty result both show the empty view, and the
        // progress bar is hidden either way.
        if (userBeens != null && userBeens.size() > 0) {
            adapter.setUsers(userBeens);
            binding.emptyView.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
            binding.suggestionsRecycler.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
            binding.suggestionsRecycler.setVisibility(View.GONE);
        }
    }


    private void onUserSelected(UserBeeen user) {
        this.selectedUser=user;
        Log.e("userId",user.getUserId());
        FollowRequestBody requestBody=new FollowRequestBody();
        // The same pairing as ProfileViewActivity: the tapped user goes in as the follower id and
        // the signed-in user as the following id.
        requestBody.setFollowerId(user.getUserId());
        requestBody.setFollowingId(currentUser.getUserId());
        sendFollowRequest(requestBody);
    }
    private void sendFollowRequest(FollowRequestBody requestBody) {
        progressDialog.show();
        viewModel.followUser(requestBody, new ResponseListner<List<UserBeeen>>() {
            @Override
            public void onSuccess(List<UserBeeen> data) {
                // Success and failure both remove the tapped user, so it leaves the grid even when
                // the request failed.
                removeFollowedUser();
            }

            @Override
            public void onFailure(Throwable error) {
                if(error!=null)
                    Log.e("profiledfrag",String.valueOf(error.getLocalizedMessage()));

                removeFollowedUser();
            }
        });
    }

    private void removeFollowedUser() {
        if(progressDialog.isShowing())
            progressDialog.dismiss();

        // remove matches by UserBeeen equality, and the shuffle then reorders the rest; for
        // example, four users left stay four, in a new random order. When none are left, the
        // adapter gets the empty list and the empty view is not shown, because showSuggestions is
        // not called here.
        suggestedUsers.remove(selectedUser);

        if(suggestedUsers.size()>0)
            Collections.shuffle(suggestedUsers);

        adapter.setUsers(suggestedUsers);

    }

}
