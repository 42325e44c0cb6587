package com.bravalia.qualetec.network.response.checklist;

import com.bravalia.qualetec.network.model.checklist.CheckList;

import java.io.Serializable;

/**
 * Server answer to creating a checklist: the stored checklist with its items in data, or an error.
 */
public class CreateCheckListResponse implements Serializable {
    private Boolean status;
    private String message;
    private String error;
    private CheckList data;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getError() {
        return error;
    }

    public CheckList getData() {
        return data;
    }

    public void setData(CheckList data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CreateCheckListResponse{status=" + status + ", message=" + message + ", error=" + error + ", data=" + data + "}";
    }
}
