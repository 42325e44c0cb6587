/*
 * Fetches one category's articles through ArticleApi and exposes them as LiveData that outlives
 * view recreation.
 */
package com.bravalia.qualetec.articlecategory;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bravalia.qualetec.articlefeature.dataclass.Article;
import com.bravalia.qualetec.feature.articlenetwork.ArticleApi;

import java.util.List;

public class ArticleViewModel extends AndroidViewModel {
    MutableLiveData<List<Article>> articlesLiveData = new MutableLiveData<>();
    public ArticleViewModel(Application application) {
        super(application);
    }

    /**
     * Each call starts a new request but returns the same LiveData. postValue lets the result
     * arrive from any thread, and a later result replaces the earlier one. The context is passed
     * to ArticleApi unchanged.
     */
    public LiveData<List<Article>> loadArticles(Context context,String categoryId) {

        ArticleApi.getInstance().fetchArticles(new ArticleCallback() {
            @Override
            public void onSuccess(List<Article> articles) {
                articlesLiveData.postValue(articles);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Failures are only logged, so observers receive no value and keep what they last
                // showed.
                Log.e("article api", String.valueOf(throwable.getMessage()), throwable);
            }
        },context,categoryId);
        return articlesLiveData;
    }

}
