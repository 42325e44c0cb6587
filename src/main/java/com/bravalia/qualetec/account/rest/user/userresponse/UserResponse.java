package com.bravalia.qualetec.account.rest.user.userresponse;

import com.bravalia.qualetec.account.rest.user.UserBeeen;

import java.util.List;

/**
 * The answer to a user lookup: a status and, one level down, the matching users.
 */
public class UserResponse {

    private String status;
    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<UserBeeen> data;

        public List<UserBeeen> getData() {
            return data;
        }
    }
}
