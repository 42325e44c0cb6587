/*
 * Holds one row of an event's participant list. The fields are private, with getters and no
 * setters or constructor, so they can only be filled by reflection when the answer is read.
 */
package com.dana.socialevent.beens;

import com.bravalia.qualetec.account.rest.user.UserBeeen;

/**
 * One participant of an event: the user and the attending status they chose.
 */
public class ResponseParticipantsBeen {

    private String _id;
    private String eventId;
    private String status;
    /**
     * Despite its name, userId holds a whole UserBeeen, so the answer must carry the user as an
     * embedded object, not as a bare id string.
     */
    private UserBeeen userId;

    public String get_id() {
        return _id;
    }

    public String getEventId() {
        return eventId;
    }

    public String getStatus() {
        return status;
    }

    public UserBeeen getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "ResponseParticipantsBeen{_id='" + _id + "', eventId='" + eventId + "', status='" + status
                + "', userId=" + userId + '}';
    }
}
