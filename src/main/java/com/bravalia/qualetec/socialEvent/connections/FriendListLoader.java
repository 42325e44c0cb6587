/*
 * Runs two follow-list requests one after the other: first the following list (flag true), then
 * the followers list (flag false), each merged into the adapter. The listener fires once, after
 * the second request, with the adapter's row count. A failure of either request only skips that
 * list, so the listener still fires.
 */
package com.bravalia.qualetec.socialEvent.connections;

import com.bravalia.qualetec.account.profile.UserProfileViewModel;
import com.bravalia.qualetec.account.rest.user.ResponseFollow;
import com.bravalia.qualetec.dailyshare.network.rest.ResponseListner;

import java.util.List;

/**
 * Loads the signed-in user's connections, the accounts they follow and then their followers,
 * into a FriendsAdapter.
 */
class FriendListLoader {

    interface Listener {
        void onLoaded(int count);
    }

    static void load(UserProfileViewModel viewModel, String userId, FriendsAdapter adapter, Listener listener) {
        viewModel.fetchFollowList(userId, true, new ResponseListner<List<ResponseFollow>>() {
            @Override
            public void onSuccess(List<ResponseFollow> following) {
                adapter.addFriends(following);
                // Followers are requested only after the first reply, so rows keep following-first
                // order and addFriends drops anyone who appears in both lists.
                loadFollowers(viewModel, userId, adapter, listener);
            }

            @Override
            public void onFailure(Throwable e) {
                loadFollowers(viewModel, userId, adapter, listener);
            }
        });
    }

    private static void loadFollowers(UserProfileViewModel viewModel, String userId, FriendsAdapter adapter, Listener listener) {
        viewModel.fetchFollowList(userId, false, new ResponseListner<List<ResponseFollow>>() {
            @Override
            public void onSuccess(List<ResponseFollow> followers) {
                adapter.addFriends(followers);
                listener.onLoaded(adapter.getItemCount());
            }

            @Override
            public void onFailure(Throwable e) {
                listener.onLoaded(adapter.getItemCount());
            }
        });
    }
}
