/*
 * Singleton that fetches festival detail and today's festival list through FestivalService and
 * reports each result through a callback. Each fetch builds the service from FestivalApiClient's
 * shared Retrofit and enqueues the call asynchronously. A transport failure, a non-2xx code or a
 * null data field becomes onError; otherwise onSuccess gets the data. On Android, Retrofit
 * delivers these callbacks on the main thread by default.
 */
package com.bravalia.qualetec.festival;

import android.content.Context;
import android.util.Log;

import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.daydetail.FestivalDetailCallback;
import com.bravalia.qualetec.festivals.FestivalCallback;
import com.bravalia.qualetec.festival_feature.festivaldetail.data.FestivalDetail;
import com.bravalia.qualetec.festival_feature.festivaldetail.data.FestivalDetailData;
import com.bravalia.qualetec.festival_feature.festivallist.data.FestivalData;

import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FestivalRepository {
    private static FestivalRepository instance;
    private static final Object LOCK = new Object();

    /**
     * Creates the repository on its first call and returns that object afterwards.
     */
    public static FestivalRepository getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                instance = new FestivalRepository();
            }
        }
        return instance;
    }

    public void fetchFestivalDetail(FestivalDetailCallback callback, Context context, String id) {
        FestivalService festivalService = FestivalApiClient.getClient().create(FestivalService.class);
        // The language code comes from Utils.getLanguageForServer(1) and the status query is fixed
        // at 1; only the id varies per call.
        Call<FestivalDetail> call = festivalService.getFestivalDetail(Utils.getLanguageForServer(1), id, 1);
        Callback<FestivalDetail> callbackHandler = new Callback<FestivalDetail>() {
            @Override
            public void onFailure(Call<FestivalDetail> call, Throwable t) {
                callback.onError(t);
                Log.d("Failure", t + "");
            }

            @Override
            public void onResponse(Call<FestivalDetail> call, Response<FestivalDetail> response) {
                // onSuccess fires only for a successful response with non-null data. A non-2xx
                // code or null data calls onError instead.
                if (response.isSuccessful()) {
                    FestivalDetailData festivalData = response.body().data;
                    Log.d("Sucess", "data" + festivalData);
                    if (festivalData != null) {
                        callback.onSuccess(festivalData);
                    } else {
                        callback.onError(new Exception("Festival detail response has no data"));
                    }
                } else {
                    callback.onError(new Exception("Festival detail request failed with code " + response.code()));
                }
            }
        };
        // enqueue returns at once, and the callback fires later with the outcome.
        call.enqueue(callbackHandler);

    }


    public void fetchTodayFestivals(FestivalCallback callback, Context context, Date date)  {

        FestivalService festivalService = FestivalApiClient.getClient().create(FestivalService.class);
        // The today flag is always true and is sent alongside the given date and the server
        // language.
        Call<FestivalData> call = festivalService.getTodayFestival(true, date, Utils.getLanguageForServer(1));

        Callback<FestivalData> callbackHandler = new Callback<FestivalData>() {
            @Override
            public void onFailure(Call<FestivalData> call, Throwable t) {
                callback.onError(t);
                Log.d("Failure", t + "");
            }

            @Override
            public void onResponse(Call<FestivalData> call, Response<FestivalData> response) {
                if (response.isSuccessful()) {
                    // The raw list is handed on as-is; element types are not checked here.
                    ArrayList festivalData = response.body().data;
                    Log.d("Sucess", "data" + festivalData);
                    // As with the detail fetch, null data is reported through onError so that
                    // success always carries a list.
                    if (festivalData != null) {
                        callback.onSuccess(festivalData);
                    } else {
                        callback.onError(new Exception("Festival list response has no data"));
                    }
                } else {
                    callback.onError(new Exception("Festival list request failed with code " + response.code()));
                }
            }
        };
        call.enqueue(callbackHandler);
    }

}
