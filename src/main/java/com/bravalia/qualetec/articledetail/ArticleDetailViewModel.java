/*
 * Fetches one article by id through ArticleApi and exposes the result as LiveData. Success posts
 * the article and failure posts null, which the fragment treats as the empty state.
 */
package com.bravalia.qualetec.articledetail;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bravalia.qualetec.articlefeature.dataclass.DetailArticleData;
import com.bravalia.qualetec.feature.articlenetwork.ArticleApi;

public class ArticleDetailViewModel extends AndroidViewModel {
    /**
     * One LiveData is reused across calls, so each loadDetail overwrites the previous value and
     * observers see the latest article.
     */
    MutableLiveData<DetailArticleData> detailLiveData = new MutableLiveData<>();
    public ArticleDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<DetailArticleData> loadDetail(Context context,String postId) {
        ArticleApi.getInstance().fetchArticleDetail(new ArticleDetailCallback() {
            @Override
            public void onSuccess(DetailArticleData detail) {
                // postValue hands the value to the main thread, so the callback may arrive on any
                // thread.
                detailLiveData.postValue(detail);
            }

            @Override
            public void onError(Throwable error) {
                // Posting null, rather than nothing, lets the observer leave the loading state and
                // show the empty view.
                detailLiveData.postValue(null);
                Log.e("article api",String.valueOf(error.getMessage()));
            }
        }, context, postId);
        return detailLiveData;
    }
}
