/*
 * Callback receiving either the list of users found or the error that stopped the search.
 */
package com.bravalia.qualetec.search;

import com.bravalia.qualetec.search.data.UserResponse;

import java.util.ArrayList;

public interface UserSearchCallback {

    void onUsersFound(ArrayList<UserResponse> userResponses);

    void onError(Throwable t);
}
