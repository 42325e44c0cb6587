package com.bravalia.qualetec.festival_feature.festivaldetail.data;

import java.util.Date;

/**
 * A festival coming after the shown one.
 */
public class UpcomingFestival {

    public String _id;
    public String name;
    public String image;
    public Date startDate;

}
