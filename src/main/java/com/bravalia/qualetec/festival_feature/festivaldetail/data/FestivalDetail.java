package com.bravalia.qualetec.festival_feature.festivaldetail.data;

/**
 * Response of one festival's details.
 */
public class FestivalDetail {

    public FestivalDetailData data;

}
