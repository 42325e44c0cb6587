/*
 * Carries what one Horo rewarded load needs across the asynchronous MobileAds.initialize call.
 * loadRewardedAds builds it with the ad unit id, request, listener and activity, and passes it as
 * the completion listener. When initialization completes, it loads the ad using the application
 * context. HoroRewardLoadCallback then reads the manager, listener and activity fields back from
 * it.
 */
package com.bravalia.qualetec.ads;

import android.app.Activity;

import com.CalendarApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardedAd;

class HoroRewardLoader implements OnInitializationCompleteListener {

    final AdManager2 manager;
    final String adUnitId;
    final AdRequest request;
    final AdEventListener listener;
    final Activity activity;

    HoroRewardLoader(AdManager2 adManager2, String adUnitId, AdRequest request, AdEventListener adEventListener, Activity activity) {
        this.manager = adManager2;
        this.adUnitId = adUnitId;
        this.request = request;
        this.listener = adEventListener;
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        RewardedAd.load(CalendarApplication.getInstance(),
                adUnitId, request, new HoroRewardLoadCallback(this));
    }

}
