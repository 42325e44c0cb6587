/*
 * Wraps the server's answer for one event. The status, message and error fields have no setters
 * here. data holds a single EntityEvent, and setData can replace it.
 */
package com.bravalia.qualetec.network.response.events;

import com.bravalia.qualetec.database.entities.EntityEvent;

import java.io.Serializable;

/**
 * Server answer to creating an event: the stored event in data, or an error.
 */
public class CreateEventResponse implements Serializable {
    private Boolean status;
    private String message;
    private String error;
    private EntityEvent data;

    /**
     * May be null, so compare with Boolean.TRUE rather than unboxing.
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

    public EntityEvent getData() {
        return data;
    }

    public void setData(EntityEvent data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Concatenation prints "null" for any missing field instead of throwing.
        return "CreateEventResponse{status=" + status + ", message=" + message + ", error=" + error + ", data=" + data + "}";
    }
}
