/*
 * Wraps the server's list of events. Only data has a setter; status, message and error are
 * read-only here and null unless filled from outside the class.
 */
package com.bravalia.qualetec.network.response.events;

import com.bravalia.qualetec.database.entities.EntityEvent;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user's events as the server holds them.
 */
public class GetEventsResponse implements Serializable {
    private Boolean status;
    private String message;
    private String error;
    private List<EntityEvent> data;

    /**
     * A null result here must not be unboxed to boolean.
     */
    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getError() {
        return error;
    }

    public List<EntityEvent> getData() {
        return data;
    }

    public void setData(List<EntityEvent> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints every EntityEvent in data, so the text grows with the list.
        return "GetEventsResponse{status=" + status + ", message=" + message + ", error=" + error + ", data=" + data + "}";
    }
}
