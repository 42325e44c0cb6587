/*
 * Declares the Retrofit calls for the articles backend: a list of articles filtered by language,
 * status, category id and mobile; the list of categories by language and status; and one article
 * by its id in the path.
 */
package com.bravalia.qualetec.feature;

import com.bravalia.qualetec.articlefeature.dataclass.CategoryArticles;
import com.bravalia.qualetec.articlefeature.dataclass.DetailArticle;
import com.bravalia.qualetec.articlefeature.dataclass.ArticleCategoryResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ArticleService {

    /**
     * Each parameter becomes a query pair; Retrofit leaves out any query parameter whose value is
     * null.
     */
    @GET("/api/article")
    Call<CategoryArticles> fetchArticles(@Query("language") String language,
                                      @Query("status") int status, @Query("catid") String catId,@Query("mobile") String mobile);

    /**
     * status is an int, so it is always sent.
     */
    @GET("/api/articlecategory")
    Call<ArticleCategoryResponse> fetchCategories(@Query("language") String language,
                                           @Query("status") int status);

    /**
     * The id replaces {id} in the path and is URL-encoded by Retrofit by default.
     */
    @GET("/api/article/single/{id}")
    Call<DetailArticle> fetchArticleById(@Path("id") String id);

}
