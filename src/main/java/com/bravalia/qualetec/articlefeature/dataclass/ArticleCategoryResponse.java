package com.bravalia.qualetec.articlefeature.dataclass;

import java.util.ArrayList;

/**
 * Response of the article category list.
 */
public class ArticleCategoryResponse {

    public ArrayList<Articles> data;

}
