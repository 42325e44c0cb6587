/*
 * Wraps the server's answer for one note. status, message and error are read-only here, and data
 * holds one Notes that setData can replace.
 */
package com.bravalia.qualetec.network.response.notes;

import com.bravalia.qualetec.network.model.notes.Notes;

import java.io.Serializable;

/**
 * Server answer to creating or updating a note: the stored note in data, or an error.
 */
public class CreateNotesResponse implements Serializable {
    private Boolean status;
    private String message;
    private String error;
    private Notes data;

    /**
     * Returns a nullable Boolean; unboxing null throws.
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

    public Notes getData() {
        return data;
    }

    public void setData(Notes data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CreateNotesResponse{status=" + status + ", message=" + message + ", error=" + error + ", data=" + data + "}";
    }
}
