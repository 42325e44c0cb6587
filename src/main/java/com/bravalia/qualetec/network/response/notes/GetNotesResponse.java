/*
 * Wraps the server's list of notes. Only data has a setter, and the other three fields stay null
 * unless filled from outside this class.
 */
package com.bravalia.qualetec.network.response.notes;

import com.bravalia.qualetec.network.model.notes.Notes;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user's notes as the server holds them.
 */
public class GetNotesResponse implements Serializable {
    private Boolean status;
    private String message;
    private String error;
    private List<Notes> data;

    /**
     * Can be null, so do not unbox it without a check.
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

    public List<Notes> getData() {
        return data;
    }

    public void setData(List<Notes> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GetNotesResponse{status=" + status + ", message=" + message + ", error=" + error + ", data=" + data + "}";
    }
}
