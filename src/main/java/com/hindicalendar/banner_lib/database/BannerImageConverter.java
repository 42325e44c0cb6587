package com.hindicalendar.banner_lib.database;

import com.google.gson.Gson;
import com.hindicalendar.banner_lib.model.BannerImage;

/**
 * Stores a banner's image links in one text column as JSON.
 */
public class BannerImageConverter {

    public static String toJson(BannerImage image) {
        if (image == null) {
            return null;
        }
        return new Gson().toJson(image);
    }

    public static BannerImage fromJson(String json) {
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, BannerImage.class);
    }
}
