package com.bravalia.qualetec.articlefeature.dataclass;

/**
 * Plain public-field holder for one article entry as the articles backend sends it.
 */
public class RelatedArticle {

    public String _id;
    public String name;
    public String image;

}
