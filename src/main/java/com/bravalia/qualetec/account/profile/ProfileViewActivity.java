/*
 * Shows one user's profile: name, avatar, badges, follower and following counts, follow or edit
 * controls, and the user's social events. onCreate binds the layout, wires the listeners and
 * builds the events callback, then reads the intent. The intent may carry a serialized user, a
 * user id, or a link with an id query parameter, and a fetched user replaces any passed one.
 * loadProfileData is the hub: it binds the user, requests both follow lists and the events, and
 * clears isFirstLoad. After that, onResume rebinds from Utils.getUserBeen() when the profile is
 * the signed-in user's own, and follow state always comes from the followers list, which is
 * reloaded after every follow request.
 */
package com.bravalia.qualetec.account.profile;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.dana.socialevent.beens.socialEventResponse.SocialEventResponeBeen;
import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.account.profile.connection.FollowersActivity;
import com.bravalia.qualetec.account.profile.createProfile.CreateProfileActivity;
import com.bravalia.qualetec.account.rest.user.FollowRequestBody;
import com.bravalia.qualetec.account.rest.user.ResponseFollow;
import com.bravalia.qualetec.account.rest.user.UserBeeen;
import com.bravalia.qualetec.account.rest.user.userresponse.UserResponse;
import com.bravalia.qualetec.dailyshare.network.rest.ResponseListner;
import com.bravalia.qualetec.databinding.ActivityProfileViewBinding;
import com.bravalia.qualetec.socialEvent.EventDetailActivity;
import com.panchang.malayalamcalender.R;
import com.torletor.api.SocialEventClient.EventsCallback;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class ProfileViewActivity extends AppCompatActivity {

    ActivityProfileViewBinding binding;
    UserProfileViewModel viewModel;
    /**
     * Starts as an empty bean, and onResume reads its id only once isFirstLoad is false, which
     * happens after loadProfileData has assigned a real user.
     */
    UserBeeen user =new UserBeeen();
    ProgressDialog progressDialog;
    SocialEventAdapter adapter;
    /**
     * Stays true until the first loadProfileData, so the onResume that follows onCreate skips the
     * self-profile refresh.
     */
    boolean isFirstLoad=true;
    /**
     * Filled only by a successful loadFollowers or loadFollowing and passed whole to
     * FollowersActivity; followers also decides which follow button shows.
     */
    List<ResponseFollow> followers;
    List<ResponseFollow> following;
    /**
     * Set from the userID extra or from the link's id parameter; while it is null, loadUser does
     * nothing.
     */
    String userId;



    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_view);
        viewModel = new ViewModelProvider(this).get(UserProfileViewModel.class);
        // Order matters: setupViews creates the adapter and dialog, and createSocialEventCallback
        // sets the callback, before loadIntentData can start loads that use them; in any other
        // order loadSocialEvents would pass a null callback.
        setupViews();
        createSocialEventCallback();
        loadIntentData();
    }


    private void loadIntentData() {
        // A serialized user is shown at once without a network call; if an id is present as well,
        // the profile is loaded a second time from the fetched copy.
        if (getIntent().hasExtra("userBeen")) {
            this.user = (UserBeeen)  getIntent().getSerializableExtra("userBeen");
            loadProfileData();
        }
        // The userID extra wins over link data; with neither, no fetch happens and only a passed
        // bean, if there is one, is shown.
        if (getIntent().hasExtra("userID")) {
            userId=getIntent().getStringExtra("userID");
        } else if(getIntent().getData()!=null){
            Uri data = (Uri)  getIntent().getData();
            Objects.requireNonNull(data);
            userId = data.getQueryParameter("id");
        }else
            return;

        loadUser();
    }

    private void loadUser() {
        if(userId!=null) {
            viewModel.fetchUserProfile(new ResponseListner<UserResponse>() {
                @Override
                public void onSuccess(UserResponse data) {
                    if(data!=null) {
                        // Takes the first user of the nested result list, and loadProfileData
                        // reloads every section from it.
                        user = data.getData().getData().get(0);
                        loadProfileData();
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    Toast.makeText(getApplicationContext(), "Somthing Wrong", Toast.LENGTH_SHORT).show();
                }
            }, userId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After returning, for example from CreateProfileActivity, only the signed-in user's own
        // profile is refreshed, from the stored bean; follow lists and events are not reloaded.
        if(!isFirstLoad) {
            if (user.getUserId().equalsIgnoreCase(Utils.getUserBeen().getUserId())) {
                user = Utils.getUserBeen();
                bindUserInfo();
            }

        }
    }

    private void setupViews() {
        progressDialog=new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("please wait");
        // Starts with no data; the adapter counts the null list as zero rows until
        // showSocialEvents supplies events.
        adapter=new SocialEventAdapter(null,this::openEventDetail);
        binding.eventsLayout.eventsRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.eventsLayout.eventsRecycler.setAdapter(adapter);
        binding.backButton.setOnClickListener(this::closeScreen);
        // Both count areas stay disabled, so their click listeners do not fire, until a list with
        // at least one entry arrives; this keeps openFollowers and openFollowing from passing a
        // list that never loaded.
        binding.profileLayout.followersLayout.setEnabled(false);
        binding.profileLayout.followingLayout.setEnabled(false);

        binding.profileLayout.followersLayout.setOnClickListener(this::openFollowers);
        binding.profileLayout.followingLayout.setOnClickListener(this::openFollowing);

        // Follow and unfollow share one handler path; see sendFollowRequest.
        binding.profileLayout.followButton.setOnClickListener(this::onFollowClick);
        binding.profileLayout.unfollowButton.setOnClickListener(this::onUnfollowClick);
        binding.profileLayout.editProfileButton.setOnClickListener(this::openEditProfile);
        binding.shareButton.setOnClickListener(this::shareProfile);

    }

    EventsCallback socialEventCallback;
    private void createSocialEventCallback() {
        socialEventCallback =  new EventsCallback() {
            @Override
            public void onSuccess(List<SocialEventResponeBeen> events) {
                ProfileViewActivity.this.showSocialEvents(events);
            }

            @Override
            public void onFailure() {
                // A failed events fetch is shown the same way as an empty result.
                ProfileViewActivity.this.showSocialEvents(null);
            }
        };
    }


    private void openEventDetail(SocialEventResponeBeen event) {
        // The event is handed over through viewModel.saveEvent; the intent itself carries no
        // extras.
        viewModel.saveEvent(event);
        Intent detail_intent = new Intent(this, EventDetailActivity.class);
        startActivity(detail_intent);
    }



    private void closeScreen(View view) {
        finish();
    }

    private void openFollowers(View view) {
        startActivity(new Intent(this,FollowersActivity.class).putExtra("datalist", (Serializable) followers).
                putExtra("title",getString(R.string.followers)));
    }

    private void openFollowing(View view) {
        startActivity(new Intent(this,FollowersActivity.class).putExtra("datalist", (Serializable) following).putExtra("title",getString(R.string.following)));

    }

    private void onFollowClick(View view) {
        sendFollowRequest();
    }

    private void onUnfollowClick(View view) {
        sendFollowRequest();
    }



    private void openEditProfile(View view) {
        startActivity(new Intent(this,CreateProfileActivity.class).putExtra("isEdit",true));

    }
    private void shareProfile(View view) {
        String shareHeading=getString(R.string.profile_share_head)+" "+user.getFirstName()+" "+getString(R.string.from)+" "+getString(R.string.app_name);
        // The id and "&from=profileview" are appended directly to the prefix string, so that
        // string must end where the id belongs.
        String profileLink= getString(R.string.link_prefix_profile)+user.getUserId() +"&from=profileview";
        String shareText =shareHeading+"\n\n"+profileLink;
        Utils.shareLink(this,shareText,null);
    }


    private void loadSocialEvents(String key, String value){
        // Events are filtered by the given key and value; loadProfileData passes "usersId" with
        // the viewed user's id.
        viewModel.fetchUserEvents(key, value, socialEventCallback);
    }



    public void showSocialEvents(List<SocialEventResponeBeen> data) {
        // Null, which the failure callback passes, and an empty list both fall through to the
        // empty state.
        if(data!=null && data.size()>0){
            adapter.updateEvents(data);
            binding.eventsLayout.loadingView.setVisibility(View.GONE);
            binding.eventsLayout.eventsRecycler.setVisibility(View.VISIBLE);
            binding.eventsLayout.emptyText.setVisibility(View.GONE);
        }else {
            binding.eventsLayout.loadingView.setVisibility(View.GONE);
            binding.eventsLayout.eventsRecycler.setVisibility(View.GONE);
            binding.eventsLayout.emptyText.setVisibility(View.VISIBLE);

            // The empty message tells "no data" apart from "offline", checked at the moment of
            // rendering.
            if (Utils.isOnline(this)) {
                binding.eventsLayout.emptyText.setText(getString(R.string.no_data));
            } else {
                binding.eventsLayout.emptyText.setText(getString(R.string.no_net_des));
            }
        }
    }
    private void updateFollowersCount(List<ResponseFollow> response) {
        // For example, three entries show "3" and enable the area, while null or empty shows "0"
        // and disables it; updateFollowingCount follows the same rule.
        if (response != null&& response.size()>0) {
            binding.profileLayout.followersCount.setText(response.size()+"");
            binding.profileLayout.followersLayout.setEnabled(true);
        }else {
            binding.profileLayout.followersCount.setText("0");
            binding.profileLayout.followersLayout.setEnabled(false);

        }
    }
    private void updateFollowingCount(List<ResponseFollow> response) {
        if (response != null&& response.size()>0) {
            binding.profileLayout.followingCount.setText(response.size()+"");
            binding.profileLayout.followingLayout.setEnabled(true);
        }else {
            binding.profileLayout.followingCount.setText("0");
            binding.profileLayout.followingLayout.setEnabled(false);

        }
    }

    private void bindUserInfo() {
        binding.profileLayout.nameText.setText(user.getFirstName());
        binding.profileLayout.userNameText.setText(user.getUserName());
        if(user.getImageURL()!=null) {
            Glide.with(this).load(user.getImageURL())
                    .placeholder(R.drawable.ic_baseline_person_pin_24)
                    .into(binding.profileLayout.profileImage);
        }else
            binding.profileLayout.profileImage.setImageResource(R.drawable.ic_baseline_person_pin_24);
        if (user.getIsVipUser())
            binding.profileLayout.vipBadge.setVisibility(View.VISIBLE);
        else
            binding.profileLayout.vipBadge.setVisibility(View.GONE);
        if (user.getIsVerified())
            binding.profileLayout.verifiedBadge.setVisibility(View.VISIBLE);
        else
            binding.profileLayout.verifiedBadge.setVisibility(View.GONE);
    }

    private void updateFollowButtons() {
        // On the signed-in user's own profile only the edit button is offered.
        if(user.getUserId().equalsIgnoreCase(Utils.getUserBeen().getUserId())){
            binding.profileLayout.followButton.setVisibility(View.GONE);
            binding.profileLayout.unfollowButton.setVisibility(View.GONE);
            binding.profileLayout.editProfileButton.setVisibility(View.VISIBLE);
        }else{
            boolean found=false;
            // Searches this profile's followers for an entry whose _id equals the signed-in id,
            // and a match shows unfollow; this runs only from loadFollowers.onSuccess, right after
            // followers is assigned.
            for (ResponseFollow follow:followers){
                if(follow.get_id().equals(Utils.getUserBeen().getUserId())){
                    found = true;
                    break;
                }
            }
            if(found) {
                Log.e("updateFollowOrNo","if");

                binding.profileLayout.unfollowButton.setVisibility(View.VISIBLE);
                binding.profileLayout.followButton.setVisibility(View.GONE);


            }else{
                Log.e("updateFollowOrNo","else");

                binding.profileLayout.followButton.setVisibility(View.VISIBLE);
                binding.profileLayout.unfollowButton.setVisibility(View.GONE);


            }
            binding.profileLayout.editProfileButton.setVisibility(View.GONE);
        }
    }

    private void loadFollowers() {
        // false here and true in loadFollowing select the two lists; the results are stored as
        // followers and following accordingly.
        viewModel.fetchFollowList(user.getUserId(),false, new ResponseListner<List<ResponseFollow>>() {
            @Override
            public void onSuccess(List<ResponseFollow> data) {
                followers=data;
                updateFollowersCount(data);
                updateFollowButtons();
            }

            @Override
            public void onFailure(Throwable error) {
                // On failure the count drops to 0, but the follow buttons keep their previous
                // visibility.
                updateFollowersCount(null);
            }
        });
    }

    private void loadFollowing() {

        viewModel.fetchFollowList(user.getUserId(),true, new ResponseListner<List<ResponseFollow>>() {
            @Override
            public void onSuccess(List<ResponseFollow> data) {
                following=data;
                updateFollowingCount(data);
            }

            @Override
            public void onFailure(Throwable error) {
                updateFollowingCount(null);
            }
        });

    }
    private void loadProfileData() {
        // The requests for followers, following and events run independently, so their callbacks
        // may arrive in any order.
        bindUserInfo();
        loadFollowers();
        loadFollowing();
        loadSocialEvents("usersId", user.getUserId());
        isFirstLoad=false;
    }

    private void sendFollowRequest() {
        FollowRequestBody requestBody=new FollowRequestBody();
        // The viewed user is sent as the follower id and the signed-in user as the following id.
        requestBody.setFollowerId(this.user.getUserId());
        requestBody.setFollowingId(Utils.getUserBeen().getUserId());
        // The non-cancelable dialog blocks further taps until the call returns.
        progressDialog.show();
        viewModel.followUser(requestBody, new ResponseListner<List<UserBeeen>>() {
            @Override
            public void onSuccess(List<UserBeeen> data) {
                if(progressDialog.isShowing())
                    progressDialog.dismiss();
                // Success and failure both dismiss the dialog and reload the followers, so the
                // button shown afterwards reflects the reloaded list, not the tap.
                loadFollowers();
            }

            @Override
            public void onFailure(Throwable error) {
                if(error!=null)
                    Log.e("profiledfrag",String.valueOf(error.getLocalizedMessage()));
                if(progressDialog.isShowing())
                    progressDialog.dismiss();
                loadFollowers();
            }
        });
    }

}
