/*
 * Reports the result of one article-detail request: either the parsed article or the error that
 * stopped it.
 */
package com.bravalia.qualetec.articledetail;

import com.bravalia.qualetec.articlefeature.dataclass.DetailArticleData;

public interface ArticleDetailCallback {

    void onSuccess(DetailArticleData articleData);
    void onError(Throwable error);
}
