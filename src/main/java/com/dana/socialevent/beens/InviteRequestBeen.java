package com.dana.socialevent.beens;

import java.util.List;

/**
 * The body of an invite: the event and the people asked to join it, by app user id, e-mail or
 * mobile number.
 */
public class InviteRequestBeen {

    private String eventId;
    private List<String> users;
    private List<String> emails;
    private List<String> mobiles;

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setUsers(List<String> users) {
        this.users = users;
    }

    public void setEmails(List<String> emails) {
        this.emails = emails;
    }

    public void setMobiles(List<String> mobiles) {
        this.mobiles = mobiles;
    }

    @Override
    public String toString() {
        return "InviteRequestBeen{eventId='" + eventId + "', users=" + users + ", emails=" + emails + ", mobiles=" + mobiles + '}';
    }
}
