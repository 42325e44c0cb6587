/*
 * Wraps the server's list of holidays. data is a List<Holiday> with a setter, and the other three
 * fields have getters only and stay null unless filled from outside.
 */
package com.bravalia.qualetec.network.response.holiday;

import com.bravalia.qualetec.network.model.holiday.Holiday;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user's holidays as the server holds them.
 */
public class GetHolidayResponse implements Serializable {
    private Boolean status;
    private String message;
    private String error;
    private List<Holiday> data;

    /**
     * Returns a Boolean object, so it can be null.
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

    public List<Holiday> getData() {
        return data;
    }

    public void setData(List<Holiday> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GetHolidayResponse{status=" + status + ", message=" + message + ", error=" + error + ", data=" + data + "}";
    }
}
