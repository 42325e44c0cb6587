/*
 * Receives the result of one article-list request: either the parsed articles or the error.
 */
package com.bravalia.qualetec.articles;

import com.bravalia.qualetec.articlefeature.dataclass.Articles;

import java.util.List;

public interface ArticlesCallback {

    void onSuccess(List<Articles> articles);
    void onError(Throwable error);

}
