/*
 * Wraps the server's answer for one holiday. Getters expose all four fields, and only data can be
 * replaced through setData. The others stay null unless filled from outside the class.
 */
package com.bravalia.qualetec.network.response.holiday;

import com.bravalia.qualetec.network.model.holiday.Holiday;

import java.io.Serializable;

/**
 * Server answer to creating or updating a holiday: the stored holiday in data, or an error.
 */
public class CreateHolidayResponse implements Serializable {
    private Boolean status;
    private String message;
    private String error;
    private Holiday data;

    /**
     * Nullable Boolean; unboxing a null result throws.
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

    public Holiday getData() {
        return data;
    }

    public void setData(Holiday data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CreateHolidayResponse{status=" + status + ", message=" + message + ", error=" + error + ", data=" + data + "}";
    }
}
