package com.bravalia.qualetec.festival_feature.festivallist.data;

import java.util.ArrayList;

/**
 * Response of the festivals of a date.
 */
public class FestivalData {

    public ArrayList<Festival> data;

}
