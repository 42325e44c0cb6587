/*
 * Handles a failed native load for NativeAdInitializer. It logs the error and hides the ad view
 * and the loading text. The container and the layout already added to it stay in place.
 */
package com.bravalia.qualetec.ads;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class NativeAdListener extends AdListener {

    final NativeAdInitializer initializer;

    NativeAdListener(NativeAdInitializer nativeAdInitializer) {
        initializer = nativeAdInitializer;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("nativeAdError", loadAdError.toString());
        initializer.nativeAdView.setVisibility(View.GONE);
        initializer.loadingText.setVisibility(View.GONE);
        super.onAdFailedToLoad(loadAdError);
    }
}
