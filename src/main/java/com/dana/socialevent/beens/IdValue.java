package com.dana.socialevent.beens;

/**
 * The user's attending status for one event, carried in the id field.
 */
public class IdValue {

    public String id;

    @Override
    public String toString() {
        return "IdValue{id='" + id + "'}";
    }
}
