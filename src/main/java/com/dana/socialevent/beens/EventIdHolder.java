package com.dana.socialevent.beens;

/**
 * The answer to an attending-status update; eventId holds the status now stored.
 */
public class EventIdHolder {

    private String eventId;

    public String getEventId() {
        return eventId;
    }

    @Override
    public String toString() {
        return "EventIdHolder{eventId='" + eventId + "'}";
    }
}
