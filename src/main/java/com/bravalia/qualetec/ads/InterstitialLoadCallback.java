package com.bravalia.qualetec.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads the next ad while one is on screen. On success the loaded ad replaces
 * manager.interstitialAd. On failure the dialog is closed; the caller already has its ad.
 */
class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    final InterstitialFullScreenCallback callback;

    InterstitialLoadCallback(InterstitialFullScreenCallback interstitialFullScreenCallback) {
        this.callback = interstitialFullScreenCallback;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        callback.initializer.manager.interstitialAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("LoadAdError", loadAdError.getMessage());

        // Dismisses only while the dialog is still up and its activity is alive.
        if (callback.initializer.manager.progressDialog.isShowing() && !callback.initializer.activity.isFinishing()) {
            callback.initializer.manager.progressDialog.dismiss();
        }
    }
}
