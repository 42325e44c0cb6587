/*
 * Generic envelope for API replies: Gson maps the "data" key into data of type T, while statusCode
 * and message start as empty strings and are read through getters.
 */
package com.bravalia.qualetec.kundali.data.network.models.response;

import com.google.gson.annotations.SerializedName;

public class BaseApiResponseModel<T> {
    private final String statusCode ="";
    @SerializedName("data")
    private T data;

    private final String message = "";

    public final T getData() {
        return data;
    }

    public final String getMessage() {
        return message;
    }

    public final String getStatusCode() {
        return statusCode;
    }
}
