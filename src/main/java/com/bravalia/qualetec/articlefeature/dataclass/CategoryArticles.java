package com.bravalia.qualetec.articlefeature.dataclass;

import java.util.List;

/**
 * Response of one category's article list.
 */
public class CategoryArticles {

    public List<Article> data;

}
