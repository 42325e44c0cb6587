/*
 * Fetches the article list through ArticleApi and exposes it as LiveData. Success posts the list,
 * while failure only logs, so observers keep their previous state.
 */
package com.bravalia.qualetec.articles;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bravalia.qualetec.articlefeature.dataclass.Articles;
import com.bravalia.qualetec.feature.articlenetwork.ArticleApi;

import java.util.List;

public class ArticlesViewModel extends AndroidViewModel {
    /**
     * One LiveData is shared across calls; each successful fetch replaces its value.
     */
    MutableLiveData<List<Articles>> articlesLiveData = new MutableLiveData<>();
    public ArticlesViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<Articles>> loadArticles(Context context) {
        ArticleApi.getInstance().fetchArticleData(new ArticlesCallback() {
            @Override
            public void onSuccess(List<Articles> articles) {
               // postValue hands the list to the main thread, so the callback may run on any
               // thread.
               articlesLiveData.postValue(articles);
            }

            @Override
            public void onError(Throwable error) {
                // Nothing is posted on error, so the observer is not called and the spinner stays
                // as it was.
                Log.e("article api",String.valueOf(error.getMessage()));

            }
        },context);
        return articlesLiveData;
    }
}
