package com.bravalia.qualetec.festival_feature.festivaldetail.data;

/**
 * A daily-status (share) category shown on a festival; guid opens its posts.
 */
public class DailyStatusCategory {

    public String _id;
    public String guid;
    public String name;
    public String image;
    public String language;

}
