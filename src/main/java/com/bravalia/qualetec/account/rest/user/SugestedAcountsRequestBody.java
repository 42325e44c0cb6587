/*
 * Request body carrying a user id, a latitude and longitude pair and a distance; it is
 * Serializable and its fields are mapped for Gson.
 */
package com.bravalia.qualetec.account.rest.user;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SugestedAcountsRequestBody implements Serializable {

    /**
     * long is a Java keyword, so the field is named lang and Gson writes it under the JSON key
     * long. The accessors are getLong and setLong, while toString still labels it lang.
     */
    @SerializedName("long")
    private double lang;

    private double lat;
    private double distance;
    private String userId;

    public double getDistance() {
        return distance;
    }

    public double getLat() {
        return lat;
    }

    public double getLong() {
        return lang;
    }

    public String getUserId() {
        return userId;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLong(double lang) {
        this.lang = lang;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @NonNull
    @Override
    public String toString() {
        return "SugestedAcountsRequestBody{" +
                "lang=" + lang +
                ", lat=" + lat +
                ", distance=" + distance +
                ", userId='" + userId + '\'' +
                '}';
    }
}
