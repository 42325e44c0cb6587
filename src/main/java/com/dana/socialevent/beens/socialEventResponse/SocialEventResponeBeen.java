/*
 * Holds one event as received. Callers read some fields directly and others only through getters.
 * With no setters, values come only from reading the answer. Category and organizer arrive as
 * nested objects, and the event with its category, organizer, location and attachments forms one
 * Serializable graph. Any key missing from the answer leaves null for objects and text, and 0 or
 * false for primitives.
 */
package com.dana.socialevent.beens.socialEventResponse;

import com.dana.socialevent.beens.Attachment;
import com.dana.socialevent.beens.Location;
import com.dana.socialevent.beens.SocialCategory;

import java.io.Serializable;
import java.util.List;

/**
 * One social event as the server returns it, with its category and organizer filled in.
 * Dates are kept as the server's text; location coordinates are [longitude, latitude].
 */
public class SocialEventResponeBeen implements Serializable {

    /**
     * _id, imageURL, the dates and times, location and attachments are public; apart from _id and
     * location they have no getters and are read as fields.
     */
    public String _id;
    private String title;
    private String description;
    /**
     * Holds the whole SocialCategory rather than an id string, so the answer must embed the
     * category.
     */
    private SocialCategory categoryId;
    /**
     * Also an embedded object, the organizer; it is public and has a getter as well.
     */
    public Organizer usersId;
    public String imageURL;
    /**
     * The four date and time parts stay separate strings; any parsing or combining of date with
     * time is left to the caller.
     */
    public String startDate;
    public String endDate;
    public String startTime;
    public String endTime;
    private String address;
    private String address2;
    public Location location;
    /**
     * userLimit and the flags below are primitives, so a key absent from the answer reads as 0 or
     * false, never null.
     */
    private int userLimit;
    private boolean isPrivate;
    private boolean isRecurring;
    private String recurringTime;
    private boolean vipUser;
    private String eventStatus;
    private String language;
    public List<Attachment> attachments;

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public SocialCategory getCategoryId() {
        return categoryId;
    }

    public Organizer getUsersId() {
        return usersId;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress2() {
        return address2;
    }

    public Location getLocation() {
        return location;
    }

    public int getUserLimit() {
        return userLimit;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public boolean isRecurring() {
        return isRecurring;
    }

    public String getRecurringTime() {
        return recurringTime;
    }

    public boolean isVipUser() {
        return vipUser;
    }

    public String getEventStatus() {
        return eventStatus;
    }

    @Override
    public String toString() {
        // Logs only the id, title, dates, address and attachments; category, organizer and
        // location are left out.
        return "SocialEventResponeBeen{_id='" + _id + "', title='" + title + "', startDate='" + startDate
                + "', endDate='" + endDate + "', address='" + address + "', attachments=" + attachments + '}';
    }

    /**
     * The organizer as the event carries it.
     */
    public static class Organizer implements Serializable {
        /**
         * Every organizer field is private with a getter only, filled as received without any
         * format checks on phone or e-mail.
         */
        private String _id;
        private String firstName;
        private String lastName;
        private String imageURL;
        private String userMob;
        private String userEmail;
        private boolean isVerified;

        public String get_id() {
            return _id;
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

        public String getUserMob() {
            return userMob;
        }

        public String getUserEmail() {
            return userEmail;
        }

        /**
         * A primitive, so an organizer without the flag in the answer reads as not verified.
         */
        public boolean getIsVerified() {
            return isVerified;
        }
    }
}
