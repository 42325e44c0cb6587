/*
 * Read-only holder for one user in a followers or following list. It has getters but no setters or
 * value constructor, so its fields keep their defaults (null or false) unless something fills them
 * reflectively.
 */
package com.bravalia.qualetec.account.rest.user;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * One entry of a followers or following list. Serializable because the lists travel as the
 * "datalist" Intent extra.
 */
public class ResponseFollow implements Serializable {

    /**
     * The field names presumably mirror the payload keys, so renaming a field would leave it
     * unfilled.
     */
    private String _id;
    private String userName;
    private String firstName;
    private String lastName;
    private String imageURL;
    /**
     * The field is named isVerified and its getter is also isVerified(), not isIsVerified().
     */
    private boolean isVerified;
    private boolean vipUser;

    public String get_id() {
        return _id;
    }

    public String getUserName() {
        return userName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getImageURL() {
        return imageURL;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public boolean isVipUser() {
        return vipUser;
    }

    /**
     * Prints only the id, user name and first name; the names, image and flags do not appear.
     */
    @NonNull
    @Override
    public String toString() {
        return "ResponseFollow{" +
                "_id='" + _id + '\'' +
                ", userName='" + userName + '\'' +
                ", firstName='" + firstName + '\'' +
                '}';
    }
}
