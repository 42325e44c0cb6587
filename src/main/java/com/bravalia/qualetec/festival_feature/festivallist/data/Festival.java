package com.bravalia.qualetec.festival_feature.festivallist.data;

/**
 * Plain public-field holder for one festival of a date, as the festival backend sends it.
 */
public class Festival {

    public String _id;
    public String name;
    public String image;

}
