/*
 * Collects an event to be sent as a request body. Callers fill the private fields through setters
 * and the last five public fields directly. The class has no getters, so its values are read only
 * when it is serialized. Fields never set go out as their defaults: null for text and lists, false
 * for flags and 0 for userLimit.
 */
package com.dana.socialevent.beens;

import java.util.List;

/**
 * The body sent to create or update a social event.
 */
public class SocialEventsPayload {

    private boolean isPrivate;
    private String usersId;
    private String title;
    private String description;
    private String categoryId;
    private String startDate;
    private String endDate;
    private String startTime;
    private String endTime;
    private String address;
    private String address2;
    /**
     * A primitive int, so an unset limit goes out as 0, the same as an explicit limit of zero.
     */
    private int userLimit;
    /**
     * The setters store the caller's lists without copying them, so changes the caller makes
     * before sending show up in the body.
     */
    private List<String> emails;
    private List<String> mobiles;
    private List<String> users;
    /**
     * Uses the package's Location, so its coordinates must be given longitude first.
     */
    private Location location;
    /**
     * Primitives, so leaving status or verifiedEvent unset sends false.
     */
    private boolean status;
    private boolean verifiedEvent;
    /**
     * These have no setters and are assigned directly; of them, only attachments appears in
     * toString.
     */
    public String language;
    public boolean isRecurring;
    public String recurringTime;
    public String imageURL;
    public List<Attachment> attachments;

    public void setPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setUsersId(String usersId) {
        this.usersId = usersId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setUserLimit(int userLimit) {
        this.userLimit = userLimit;
    }

    public void setEmails(List<String> emails) {
        this.emails = emails;
    }

    public void setMobiles(List<String> mobiles) {
        this.mobiles = mobiles;
    }

    public void setUsers(List<String> users) {
        this.users = users;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setVerifiedEvent(boolean verifiedEvent) {
        this.verifiedEvent = verifiedEvent;
    }

    @Override
    public String toString() {
        // Leaves out the invitee lists, location, times and flags, so logged payloads show only
        // the title, category, dates, address and attachments.
        return "SocialEventsPayload{title='" + title + "', categoryId='" + categoryId + "', startDate='" + startDate
                + "', endDate='" + endDate + "', address='" + address + "', attachments=" + attachments + '}';
    }
}
