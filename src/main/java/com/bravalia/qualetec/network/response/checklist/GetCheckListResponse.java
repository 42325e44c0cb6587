/*
 * Wraps the server's list of checklists. status, message and error have getters only, so nothing
 * in this class sets them, and they stay null unless filled from outside. data also has a setter,
 * so callers can replace the list.
 */
package com.bravalia.qualetec.network.response.checklist;

import com.bravalia.qualetec.network.model.checklist.CheckList;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user's checklists with their items as the server holds them.
 */
public class GetCheckListResponse implements Serializable {
    private Boolean status;
    private String message;
    private String error;
    private List<CheckList> data;

    /**
     * Returns a Boolean object that may be null, and unboxing null into a boolean throws.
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

    public List<CheckList> getData() {
        return data;
    }

    public void setData(List<CheckList> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // data is printed through the list's toString, so each CheckList appears as its own
        // toString gives it.
        return "GetCheckListResponse{status=" + status + ", message=" + message + ", error=" + error + ", data=" + data + "}";
    }
}
