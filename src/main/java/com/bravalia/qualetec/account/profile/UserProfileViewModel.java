/*
 * Gathers what a user-profile view needs. It loads a user's data and follow lists and sends follow
 * requests through the shared UserDataRepository, fetches a user's events through the
 * SocialEventClient singleton, and stores a chosen event in SocialEventManager for the detail
 * screen. Results go only to the caller's callback; the ViewModel keeps nothing besides the
 * repository reference.
 */
package com.bravalia.qualetec.account.profile;

import androidx.lifecycle.ViewModel;

import com.CalendarApplication;
import com.dana.socialevent.beens.socialEventResponse.SocialEventResponeBeen;
import com.bravalia.qualetec.SocialEventManager;
import com.bravalia.qualetec.account.rest.user.FollowRequestBody;
import com.bravalia.qualetec.account.rest.user.ResponseFollow;
import com.bravalia.qualetec.account.rest.user.UserBeeen;
import com.bravalia.qualetec.account.rest.user.userresponse.UserResponse;
import com.bravalia.qualetec.dailyshare.network.rest.ResponseListner;
import com.bravalia.qualetec.repository.user.UserDataRepository;
import com.torletor.api.SocialEventClient;

import java.util.List;

public class UserProfileViewModel extends ViewModel {
    UserDataRepository repository = UserDataRepository.SHARED_INSTANCE.getInstance();

    public void followUser(FollowRequestBody requestBody, ResponseListner<List<UserBeeen>> callback) {
        repository.followUser(callback, requestBody);
    }

    public void fetchFollowList(String userId, boolean isFollowing, ResponseListner<List<ResponseFollow>> callback) {
        // The flag is passed on unchanged to the repository.
        repository.getFollowers(callback, userId, isFollowing);
    }


    public void saveEvent(SocialEventResponeBeen responeBeen) {
        SocialEventManager.getInstance().setSocialEvent(responeBeen);
    }

    public void fetchUserEvents(String type, String id, SocialEventClient.EventsCallback eventsCallback) {
        // Passes null as the fourth argument and the application instance, as
        // ProfileViewModel.fetchUserEvents does.
        SocialEventClient.getInstance().fetchUserEvents(eventsCallback, type, id, null, CalendarApplication.getInstance());
    }

    public void fetchUserProfile(ResponseListner<UserResponse> callback, String userId) {
        // The repository takes the callback before the user id.
        repository.getUserData(callback, userId);
    }
}
