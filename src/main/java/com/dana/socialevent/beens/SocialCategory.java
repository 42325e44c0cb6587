package com.dana.socialevent.beens;

import java.io.Serializable;

/**
 * One social event category as the categories endpoint returns it. Serializable because
 * UserBeeen keeps the user's interests as a list of these.
 */
public class SocialCategory implements Serializable {

    private String _id;
    private String categoryName;
    private String image;
    private String language;

    public SocialCategory() {
    }

    public String get_id() {
        return _id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getImage() {
        return image;
    }

    public String getLanguage() {
        return language;
    }

    @Override
    public String toString() {
        return "SocialCategory{_id='" + _id + "', categoryName='" + categoryName + "'}";
    }
}
