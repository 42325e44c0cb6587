/*
 * Handles a failed native load for PanchangNativeAdInitializer. It logs the error and hides the ad
 * view, the loading text and the container itself, so the empty slot takes no space. A successful
 * load needs no handling here, because the forNativeAd callback fills the views.
 */
package com.bravalia.qualetec.ads;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class PanchangNativeAdListener extends AdListener {

    final PanchangNativeAdInitializer initializer;

    PanchangNativeAdListener(PanchangNativeAdInitializer panchangNativeAdInitializer) {
        this.initializer = panchangNativeAdInitializer;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("nativeAdError", loadAdError.toString());
        initializer.nativeAdView.setVisibility(View.GONE);
        initializer.loadingText.setVisibility(View.GONE);
        initializer.container.setVisibility(View.GONE);
        super.onAdFailedToLoad(loadAdError);
    }
}
