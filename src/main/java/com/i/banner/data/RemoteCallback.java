/*
 * Receives the service's answer to one fetchRemote call. It carries everything needed to fall back
 * to the cache: the repository, the context, the caller's callback, the request parameters and the
 * refresh flag.
 */
package com.i.banner.data;

import android.content.Context;

import com.hindicalendar.banner_lib.model.BannerResponse;
import com.i.banner.BannerCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RemoteCallback implements Callback<BannerResponse>{

    final BannerRepository repository;
    final Context context;
    final BannerCallback callback;
    final boolean refresh;
    final String language;
    final String clientId;
    final String clientSecret;

    RemoteCallback(BannerRepository repository, Context context, BannerCallback callback, boolean refresh, String language, String clientId, String clientSecret){
        this.repository=repository;
        this.context=context;
        this.callback=callback;
        this.refresh=refresh;
        this.language=language;
        this.clientId=clientId;
        this.clientSecret=clientSecret;
    }

    @Override
    public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response) {
        // Database work moves to the disk executor, off the thread Retrofit delivers callbacks on.
        AppExecutors.getInstance().getDiskExecutor().execute(new ResponseHandler(RemoteCallback.this,call,response));
    }

    @Override
    public void onFailure(Call<BannerResponse> call, Throwable t) {
        t.printStackTrace();
        // A network failure falls back to the cache only when refresh is true; otherwise the
        // caller gets onFailure.
        if(refresh){
            repository.loadBanners(context,language,clientId,clientSecret,callback,false);
        }
        else{
            callback.onFailure("exception --> " + "banner data not available..");
        }
    }

}
