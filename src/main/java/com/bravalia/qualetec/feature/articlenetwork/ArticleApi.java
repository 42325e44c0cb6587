/*
 * Wraps Retrofit calls to the article service for three things: a category's articles, a single
 * article and the category list. Each method builds the service through ApiClient, enqueues the
 * call asynchronously, and routes the outcome to the given callback's success or failure method,
 * logging along the way. The list requests take the server language from
 * Utils.getLanguageForServer. Callers reach the methods through the shared instance from
 * getInstance.
 */
package com.bravalia.qualetec.feature.articlenetwork;

import android.content.Context;
import android.util.Log;

import com.CalendarApplication;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.articlefeature.dataclass.Article;
import com.bravalia.qualetec.articlefeature.dataclass.CategoryArticles;
import com.bravalia.qualetec.articlefeature.dataclass.DetailArticle;
import com.bravalia.qualetec.articlefeature.dataclass.ArticleCategoryResponse;
import com.bravalia.qualetec.network.ApiClient;
import com.bravalia.qualetec.feature.ArticleService;
import com.bravalia.qualetec.articlecategory.ArticleCallback;
import com.bravalia.qualetec.articledetail.ArticleDetailCallback;
import com.bravalia.qualetec.articles.ArticlesCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArticleApi {
    private static ArticleApi instance;
    private static final Object instanceLock = new Object();

    /**
     * Creates the instance on the first call and returns that same instance on later calls.
     */
    public static ArticleApi getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                instance = new ArticleApi();
            }
        }
        return instance;
    }

    /**
     * Fetches one category's articles in the server language. Transport errors, non-successful
     * HTTP responses and a null data list reach onFailure.
     */
    public void fetchArticles(final ArticleCallback callback, Context context, String categoryId) {
        // enqueue returns at once; one of the two methods below runs later, when the request
        // completes.
        ApiClient.getService(CalendarApplication.getInstance(), "").create(ArticleService.class).fetchArticles(Utils.getLanguageForServer(1), 1, categoryId, "true").enqueue(new Callback<CategoryArticles>() {
            @Override
            public void onFailure(Call<CategoryArticles> call, Throwable throwable) {
                callback.onFailure(throwable);
                Log.d("Failure", "" + throwable);
            }

            @Override
            public void onResponse(Call<CategoryArticles> call, Response<CategoryArticles> response) {
                if (response.isSuccessful()) {
                    List<Article> articles = response.body().data;
                    Log.d("Sucess", "data" + articles);
                    if (articles != null) {
                        callback.onSuccess(articles);
                    } else {
                        callback.onFailure(new Exception("No article data"));
                    }
                } else {
                    // The message carries the status code; for example, a 404 response fails with
                    // the message "HTTP 404".
                    callback.onFailure(new Exception("HTTP " + response.code()));
                }
            }
        });

    }

    /**
     * Fetches one article by id and passes the body's data field to onSuccess. Transport errors
     * and non-successful HTTP responses go to onError.
     */
    public void fetchArticleDetail(final ArticleDetailCallback callback, Context context, String id) {
        ApiClient.getService(CalendarApplication.getInstance(), "").create(ArticleService.class).fetchArticleById(id).enqueue(new Callback<DetailArticle>() {
            @Override
            public void onFailure(Call<DetailArticle> call, Throwable throwable) {
                callback.onError(throwable);
                Log.d("Failure", "" + throwable);
            }

            @Override
            public void onResponse(Call<DetailArticle> call, Response<DetailArticle> response) {
                if (response.isSuccessful()) {
                    DetailArticle articles = response.body();
                    Log.d("Sucess", "data" + articles);
                    callback.onSuccess(articles.data);
                } else {
                    callback.onError(new Exception("HTTP " + response.code()));
                }
            }
        });

    }

    /**
     * Fetches the category list. As in fetchArticles, only non-null data from a successful
     * response reaches onSuccess, and HTTP error responses reach onError.
     */
    public void fetchArticleData(final ArticlesCallback callback, Context context) {
        // Same request shape as fetchArticles, but without a category id or the final flag
        // argument.
        ApiClient.getService(CalendarApplication.getInstance(), "").create(ArticleService.class).fetchCategories(Utils.getLanguageForServer(1),1).enqueue(new Callback<ArticleCategoryResponse>() {
            @Override
            public void onFailure(Call<ArticleCategoryResponse> call, Throwable throwable) {
                callback.onError(throwable);
                Log.d("Failure", "" + throwable);
            }

            @Override
            public void onResponse(Call<ArticleCategoryResponse> call, Response<ArticleCategoryResponse> response) {
                if (response.isSuccessful()) {
                    ArrayList articles = response.body().data;
                    Log.d("Sucess", "data" + articles);
                    if (articles != null) {
                        callback.onSuccess(articles);
                    } else {
                        callback.onError(new Exception("No article data"));
                    }
                } else {
                    callback.onError(new Exception("HTTP " + response.code()));
                }
            }
        });

    }
}
