/*
 * Holds a user's profile, device and account fields as a Serializable bean, so it can travel as an
 * Intent extra and be saved as the current user. Several accessors use names other than their
 * fields: getDob and setDob use birthday, getUserId and setUserId use _id, and
 * getInterestedCategory and setInerestedCategory use categories. Every accessor reads or writes
 * its field directly, with no checks or copies.
 */
package com.bravalia.qualetec.account.rest.user;

import com.dana.socialevent.beens.SocialCategory;

import java.io.Serializable;
import java.util.List;

public final class UserBeeen implements Serializable {

    private String userEmail;
    /**
     * Boxed, so it stays null until set, unlike the boolean flags, which default to false.
     */
    private Integer loginType;
    private String userMob;
    private String userName;

    private String firstName;
    private String lastName;

    private String birthday;
    private String city;
    private String country;
    private String facebookId;
    private String imageURL;
    /**
     * The is-prefixed booleans are exposed through getIsBanned, getIsVerified, getIsPrivateProfile
     * and getIsVipUser, each with a matching setter.
     */
    private boolean isBanned;
    private boolean isVerified;
    private boolean isPrivateProfile;
    private Location location;
    private String deviceId;
    private String androidVersion;
    private String joinDate;
    private String iOSVersion;
    private String language;
    private String appVersion;
    private boolean isVipUser;

    private String pushNotificationId;

    /**
     * Wildcard-typed so that setInerestedCategory accepts a list of any SocialCategory subtype.
     */
    private List<? extends SocialCategory> categories;

    /**
     * Read and written through getUserId and setUserId; FollowAdapter fills it from a follow
     * entry's id.
     */
    private String _id;
    /**
     * Has only a plain getter and setter, and toString leaves it out.
     */
    private boolean checkuser;


    public final String getAndroidVersion() {
        return androidVersion;
    }

    public final String getAppVersion() {
        return appVersion;
    }

    public final boolean getCheckuser() {
        return checkuser;
    }

    public final String getCity() {
        return city;
    }

    public final String getCountry() {
        return country;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    /**
     * Backed by the birthday field, which is the name toString shows it under.
     */
    public final String getDob() {
        return birthday;
    }

    public final String getFacebookId() {
        return facebookId;
    }

    public final String getFirstName() {
        return firstName;
    }

    public final String getIOSVersion() {
        return iOSVersion;
    }

    public final String getImageURL() {
        return imageURL;
    }


    /**
     * Returns the stored list itself through an unchecked cast to List<SocialCategory>, so it is
     * null until set. SocialCategoryListActivity checks for null and empty before iterating it.
     */
    public final List<SocialCategory> getInterestedCategory() {
        return (List<SocialCategory>) categories;
    }

    public final boolean getIsBanned() {
        return isBanned;
    }

    public final boolean getIsPrivateProfile() {
        return isPrivateProfile;
    }

    public final boolean getIsVerified() {
        return isVerified;
    }

    public final boolean getIsVipUser() {
        return isVipUser;
    }

    public final String getJoinDate() {
        return joinDate;
    }

    public final String getLanguage() {
        return language;
    }

    public final String getLastName() {
        return lastName;
    }

    public final Location getLocation() {
        return location;
    }

    public final Integer getLoginType() {
        return loginType;
    }

    public final String getPushNotificationId() {
        return pushNotificationId;
    }

    public final String getUserEmail() {
        return userEmail;
    }

    public final String getUserId() {
        return _id;
    }

    public final String getUserMob() {
        return userMob;
    }

    public final String getUserName() {
        return userName;
    }

    public final void setAndroidVersion(String value) {
        androidVersion = value;
    }

    public final void setAppVersion(String value) {
        appVersion = value;
    }

    public final void setCheckuser(boolean value) {
        checkuser = value;
    }

    public final void setCity(String value) {
        city = value;
    }

    public final void setCountry(String value) {
        country = value;
    }

    public final void setDeviceId(String value) {
        deviceId = value;
    }

    public final void setDob(String value) {
        birthday = value;
    }

    public final void setFacebookId(String value) {
        facebookId = value;
    }

    public final void setFirstName(String value) {
        firstName = value;
    }

    public final void setIOSVersion(String value) {
        iOSVersion = value;
    }

    public final void setImageURL(String value) {
        imageURL = value;
    }

    /**
     * Stores the given list by reference. SocialCategoryListActivity passes the list built by
     * getSelectedCategories, so an empty selection stores an empty list, not null.
     */
    public final void setInerestedCategory(List<? extends SocialCategory> value) {
        categories = value;
    }

    public final void setIsBanned(boolean value) {
        isBanned = value;
    }

    public final void setIsPrivateProfile(boolean value) {
        isPrivateProfile = value;
    }

    public final void setIsVerified(boolean value) {
        isVerified = value;
    }

    public final void setIsVipUser(boolean value) {
        isVipUser = value;
    }

    public final void setJoinDate(String value) {
        joinDate = value;
    }

    public final void setLanguage(String value) {
        language = value;
    }

    public final void setLastName(String value) {
        lastName = value;
    }

    public final void setLocation(Location value) {
        location = value;
    }

    public final void setLoginType(Integer value) {
        loginType = value ;
    }

    public final void setPushNotificationId(String value) {
        pushNotificationId = value;
    }

    public final void setUserEmail(String value) {
        userEmail = value;
    }

    public final void setUserId(String value) {
        _id = value;
    }

    public final void setUserMob(String value) {
        userMob = value;
    }

    public final void setUserName(String value) {
        userName = value;
    }

    /**
     * Lists every field except isVipUser and checkuser, and prints location and categories through
     * their own toString.
     */
    public String toString() {
        return "UserBeeen(userEmail=" + userEmail + ", language=" + language + ", loginType=" + loginType + ", userMob=" + userMob
                + ", userName=" + userName + ", firstName=" + firstName + ", lastName=" + lastName + ", birthday=" + birthday
                + ", city=" + city + ", country=" + country + ", facebookId=" + facebookId + ", imageURL=" + imageURL
                + ", isBanned=" + isBanned + ", isVerified=" + isVerified + ", isPrivateProfile=" + isPrivateProfile + ", location="
                + location + ", deviceId=" + deviceId + ", androidVersion=" + androidVersion + ", joinDate=" + joinDate + ", iOSVersion="
                + iOSVersion + ", appVersion=" + appVersion + ", pushNotificationId=" + pushNotificationId + ", categories="
                + categories + ", _id=" + _id + ")";
    }
}
