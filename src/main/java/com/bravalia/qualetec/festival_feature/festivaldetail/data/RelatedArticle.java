package com.bravalia.qualetec.festival_feature.festivaldetail.data;

/**
 * An article related to a festival.
 */
public class RelatedArticle {

    public String _id;
    public String name;
    public String image;

}
