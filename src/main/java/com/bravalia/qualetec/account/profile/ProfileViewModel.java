/*
 * Thin layer between the profile fragment and its data sources. User requests (suggestions,
 * follow, follow lists) go to the shared UserDataRepository instance. Event requests go to the
 * SocialEventClient singleton along with the application instance, and a chosen event is stored in
 * the SocialEventManager singleton for the detail screen. It keeps no state besides the repository
 * reference, so results reach the caller only through the callbacks passed in.
 */
package com.bravalia.qualetec.account.profile;

import android.util.Log;

import androidx.lifecycle.ViewModel;

import com.CalendarApplication;
import com.dana.socialevent.beens.socialEventResponse.SocialEventResponeBeen;
import com.bravalia.qualetec.SocialEventManager;
import com.bravalia.qualetec.account.rest.user.FollowRequestBody;
import com.bravalia.qualetec.account.rest.user.ResponseFollow;
import com.bravalia.qualetec.account.rest.user.SugestedAcountsRequestBody;
import com.bravalia.qualetec.account.rest.user.UserBeeen;
import com.bravalia.qualetec.dailyshare.network.rest.ResponseListner;
import com.bravalia.qualetec.repository.user.UserDataRepository;
import com.torletor.api.SocialEventClient;

import java.util.List;

public class ProfileViewModel extends ViewModel {
    UserDataRepository repository = UserDataRepository.SHARED_INSTANCE.getInstance();

    @Override
    protected void onCleared() {
        super.onCleared();
        Log.e("onCleared", "onCleared");
    }

    public void fetchSuggestedAccounts(ResponseListner<List<UserBeeen>> callback, SugestedAcountsRequestBody requestBody) {
        repository.getSuggestedAccounts(callback, requestBody);
    }

    public void followUser(FollowRequestBody requestBody, ResponseListner<List<UserBeeen>> callback) {
        // The callback comes first in the repository call, the reverse of this method's parameter
        // order.
        repository.followUser(callback, requestBody);
    }

    public void fetchFollowList(String userId, boolean isFollowing, ResponseListner<List<ResponseFollow>> callback) {
        // The flag is passed on unchanged; the fragment uses false for followers and true for
        // following.
        repository.getFollowers(callback, userId, isFollowing);
    }

    public void fetchEvents(String filter, String id, SocialEventClient.EventsCallback eventsCallback) {
        // The fragment passes only "upcoming" or "past" as the filter.
        SocialEventClient.getInstance().fetchFilteredEvents(eventsCallback, filter, id, CalendarApplication.getInstance());
    }

    public void fetchUserEvents(String type, String id, SocialEventClient.EventsCallback eventsCallback) {
        // Passes null as the fourth argument, as UserProfileViewModel does too.
        SocialEventClient.getInstance().fetchUserEvents(eventsCallback, type, id, null, CalendarApplication.getInstance());
    }

    public void saveEvent(SocialEventResponeBeen responeBeen) {
        SocialEventManager.getInstance().setSocialEvent(responeBeen);
    }
}
