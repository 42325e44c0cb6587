/*
 * Exposes a festival detail request to the UI as LiveData. Each loadFestivalDetail call asks
 * FestivalRepository for the id and returns the same detailLiveData, which later receives either
 * the detail or null on error. Observers therefore have to treat null as a failed load.
 */
package com.bravalia.qualetec.daydetail;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bravalia.qualetec.festival.FestivalRepository;
import com.bravalia.qualetec.festival_feature.festivaldetail.data.FestivalDetailData;

public class FestivalDetailViewModel extends AndroidViewModel {

    /**
     * The same object is returned by every load call, so a second load for another id overwrites
     * the value that observers see.
     */
    MutableLiveData<FestivalDetailData> detailLiveData = new MutableLiveData<>();

    public FestivalDetailViewModel(Application application) {
        super(application);
    }

    public LiveData<FestivalDetailData> loadFestivalDetail(Context context, String id) {
        FestivalRepository.getInstance().fetchFestivalDetail(new FestivalDetailCallback() {
            @Override
            public void onSuccess(FestivalDetailData detailData) {
                // postValue is used because the repository callback is not guaranteed to run on
                // the main thread.
                detailLiveData.postValue(detailData);
            }

            @Override
            public void onError(Throwable t) {
                detailLiveData.postValue(null);
            }
        }, context, id);
        return detailLiveData;
    }

}
