/*
 * Delivers a category's article list on success, or the error that stopped loading.
 */
package com.bravalia.qualetec.articlecategory;

import com.bravalia.qualetec.articlefeature.dataclass.Article;

import java.util.List;

public interface ArticleCallback {
    void onSuccess(List<Article> articles);
    void onFailure(Throwable throwable);
}
