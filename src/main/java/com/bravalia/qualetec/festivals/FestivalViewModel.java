/*
 * Holds one LiveData of festivals, which each loadFestivals call refills by asking
 * FestivalRepository for the given date. Results arrive through FestivalCallback and are published
 * with postValue, so the callback may run on any thread. The same LiveData instance is returned by
 * every call, so existing observers also see later loads.
 */
package com.bravalia.qualetec.festivals;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bravalia.qualetec.festival.FestivalRepository;
import com.bravalia.qualetec.festival_feature.festivallist.data.Festival;

import java.util.Date;
import java.util.List;

public class FestivalViewModel extends AndroidViewModel {

    MutableLiveData<List<Festival>> festivals= new MutableLiveData<>();
    /**
     * Application context is a must in viewmodel.
     */
    public FestivalViewModel(Application application) {
        super(application);
    }


    public LiveData<List<Festival>> loadFestivals(Context context, Date date) {

        // a failed load publishes null so observers can show the empty state
        FestivalRepository.getInstance().fetchTodayFestivals(new FestivalCallback() {
            @Override
            public void onSuccess(List<Festival> data) {
                festivals.postValue(data);
            }

            @Override
            public void onError(Throwable error) {
                Log.e("article api", String.valueOf(error.getMessage()), error);
                festivals.postValue(null);
            }
        }, context,date);
        // Returned before the fetch completes; observers receive the list once it is posted.
        return festivals;
    }
}
