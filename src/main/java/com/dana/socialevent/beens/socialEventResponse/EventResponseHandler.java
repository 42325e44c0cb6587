package com.dana.socialevent.beens.socialEventResponse;

/**
 * The body of an attending-status update. Its three values are put in through onFailure
 * (the status), onComplete (the user id) and onSuccess (the event id).
 */
public class EventResponseHandler {

    private String status;
    private String userId;
    private String eventId;

    public EventResponseHandler() {
    }

    public void onFailure(String status) {
        this.status = status;
    }

    public void onComplete(String userId) {
        this.userId = userId;
    }

    public void onSuccess(String eventId) {
        this.eventId = eventId;
    }

    @Override
    public String toString() {
        return "EventResponseHandler{status='" + status + "', userId='" + userId + "', eventId='" + eventId + "'}";
    }
}
