package com.bravalia.qualetec.articlefeature.dataclass;

/**
 * Response of a single article fetch.
 */
public class DetailArticle {

    public DetailArticleData data;

}
