package com.bravalia.qualetec.ads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.bravalia.qualetec.Utilis.RemoteConfigUtil;

/**
 * As soon as one interstitial is on screen, the next one starts loading, so a later
 * showInterstitialWithProgress call finds an ad ready. The caller hears of the close when the
 * ad is dismissed.
 */
class InterstitialFullScreenCallback extends FullScreenContentCallback {
    final InterstitialInitializer initializer;

    InterstitialFullScreenCallback(InterstitialInitializer interstitialInitializer) {
        this.initializer = interstitialInitializer;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        InterstitialAd.load(initializer.activity,
                RemoteConfigUtil.getInstance().getGOOGLE_FULL_AD_ID(),
                initializer.manager.adRequest,
                new InterstitialLoadCallback(this));
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        initializer.listener.onFullAdClosed(true);
    }
}
