/*
 * Receives the Retrofit reply for one promotion request and keeps the caller's arguments so the
 * request can be finished later. A reply goes to PromotionResponseHandler on the disk executor. A
 * transport failure either falls back to the cache or reports failure, depending on fromRemote.
 */
package com.l.promotion.repository;

import android.content.Context;

import com.lanritec.constant.PromotionCallback;
import com.lanritec.model.PromotionResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PromotionResponseCallback implements Callback<PromotionResponse> {
    final PromotionRepository repository;

    final Context context;
    final String filter;
    final PromotionCallback callback;
    /**
     * True when the network was chosen because the cache was stale; false when the cache was
     * already found empty.
     */
    final boolean fromRemote;
    final String appKey;
    final String userId;

    PromotionResponseCallback(PromotionRepository repository,
                              Context context,
                              String filter,
                              PromotionCallback callback,
                              boolean fromRemote,
                              String appKey,
                              String userId) {
        this.repository = repository;
        this.context = context;
        this.filter = filter;
        this.callback = callback;
        this.fromRemote = fromRemote;
        this.appKey = appKey;
        this.userId = userId;

    }

    @Override
    public void onFailure(Call<PromotionResponse> call, Throwable t) {

        // Falling back with false means an empty cache leads to one last remote attempt whose
        // failure is reported.
        if (fromRemote) {
            repository.fetchFromLocal ( context, filter, appKey, userId, callback, false );
        } else {
            callback.onFailure ( 100, "exception Promotion data not found" );
        }
        t.printStackTrace ( );
    }

    @Override
    public void onResponse(Call<PromotionResponse> call, Response<PromotionResponse> response) {

        // Database writes are moved off Retrofit's callback thread, which on Android is the main
        // thread.
        PromotionExecutors.getInstance ( ).getDiskIO ( ).execute ( new PromotionResponseHandler ( this, response ) );
    }
}
