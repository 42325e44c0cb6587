/*
 * Runs after MobileAds.initialize in showInterstitialWithProgress. It attaches a content callback
 * to the manager's held interstitial and shows the progress dialog unless the activity is
 * finishing. It then schedules InterstitialShowTask on the current thread's looper 2000 ms later.
 * It depends on the caller having set manager.interstitialAd and manager.progressDialog.
 */
package com.bravalia.qualetec.ads;

import android.app.Activity;
import android.os.Handler;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class InterstitialInitializer implements OnInitializationCompleteListener {

    final AdManager2 manager;
    final Activity activity;
    final FullAdListener listener;

    InterstitialInitializer(AdManager2 adManager2, Activity activity, FullAdListener fullAdListener) {
        this.manager = adManager2;
        this.activity = activity;
        this.listener = fullAdListener;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        manager.interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(this));

        if (!activity.isFinishing())
            manager.progressDialog.show();
        new Handler().postDelayed(new InterstitialShowTask(this), 2000);

    }
}
