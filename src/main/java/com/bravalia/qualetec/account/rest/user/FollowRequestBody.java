package com.bravalia.qualetec.account.rest.user;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * The body of a follow request: followerId is the user being followed and followingId the
 * signed-in user who follows them, as the screens fill it.
 */
public class FollowRequestBody implements Serializable {

    private String followerId;
    private String followingId;

    public String getFollowerId() {
        return followerId;
    }

    public String getFollowingId() {
        return followingId;
    }

    public void setFollowerId(String followerId) {
        this.followerId = followerId;
    }

    public void setFollowingId(String followingId) {
        this.followingId = followingId;
    }

    @NonNull
    @Override
    public String toString() {
        return "FollowRequestBody{" +
                "followerId='" + followerId + '\'' +
                ", followingId='" + followingId + '\'' +
                '}';
    }
}
