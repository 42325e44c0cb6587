package com.lanritec.model;

import com.google.gson.Gson;

/**
 * Stores the promoted app object of a PromotionTable row in one text column as JSON.
 */
public class TypeConverterPromotionData {

    public static String someObjectToString(AppPromotionData data) {
        if (data == null) {
            return null;
        }
        return new Gson().toJson(data);
    }

    public static AppPromotionData stringToSomeObject(String json) {
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, AppPromotionData.class);
    }
}
