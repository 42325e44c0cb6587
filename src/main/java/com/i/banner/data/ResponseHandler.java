/*
 * Handles a completed service response on the disk executor. A body with a non-empty data list
 * replaces the whole banner cache, stores today's date under banner_date and delivers the list. A
 * null body or empty list falls back to the cache when refresh is true, and otherwise reports
 * onFailure.
 */
package com.i.banner.data;

import com.hindicalendar.banner_lib.database.BannerDatabase;
import com.hindicalendar.banner_lib.model.BannerResponse;
import com.i.banner.BannerLog;
import com.i.banner.BannerPrefs;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

class ResponseHandler implements Runnable{

    final Response response;
    final Call call;
    final RemoteCallback remoteCallback;

    ResponseHandler(RemoteCallback remoteCallback, Call call, Response response){
        this.remoteCallback=remoteCallback;
        this.call=call;
        this.response=response;
    }

    @Override
    public void run() {
        BannerLog.log("banner", "res1 :" + remoteCallback.repository.readBody(call.request()));
        BannerLog.log("banner", "res2 :" + call.request().body().toString());
        BannerLog.log("banner", "res8 :" + call.request().url());
        BannerLog.log("banner", "res3 :" + response.body());
        BannerLog.log("banner", "res4 :" + response.code());
        BannerLog.log("banner", "res :" + response.message());

        BannerResponse mResponse=(BannerResponse) response.body();
        // Retrofit gives a null body for non-2xx responses, so a server error takes the same
        // fallback path as an empty list.
        if(mResponse!=null && mResponse.getData()!=null && mResponse.getData().size()>0) {
            BannerLog.log("banner", "baner response");
            // Old rows are removed before the new list is inserted, so the cache holds only this
            // response's banners.
            BannerDatabase.getInstance(remoteCallback.context).bannerDao().deleteAll();
            BannerDatabase.getInstance(remoteCallback.context).bannerDao().insert(mResponse.getData());
            BannerLog.log("banner", "data insert into db "+mResponse.getData().size());
            SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
            BannerPrefs prefs=BannerPrefs.getInstance(remoteCallback.context);
            // The date is saved only after the insert returns, so the next refreshBanners reads
            // locally only once this cache write has finished.
            prefs.saveValue(dateFormat.format(new Date()),"banner_date");
            remoteCallback.repository.deliver(remoteCallback.callback,mResponse.getData());
        }
        else{
            if(remoteCallback.refresh){
                // refresh false here stops the chain: if the cache is also empty, loadBanners
                // makes one last remote call, and that call reports onFailure instead of retrying.
                remoteCallback.repository.loadBanners(remoteCallback.context,remoteCallback.language,remoteCallback.clientId,remoteCallback.clientSecret,remoteCallback.callback,false);
            }
            else{
                remoteCallback.callback.onFailure("banner data not available..");
            }
        }

    }

}
