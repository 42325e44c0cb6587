// Stand-in for Facebook Audience Network (not served here): no ad network is reachable, so every load reports a no-fill error.
package com.facebook.ads;

import android.content.Context;

/** Interstitial. Never loaded here: the listener given to its load config gets the no-fill error. */
public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public void loadAd() {
        NoFill.report(this, () -> adListener);
    }

    public void loadAd(InterstitialLoadConfigBuilder config) {
        loadAd();
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    @Override
    public void destroy() {
        adListener = null;
    }

    public InterstitialLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialLoadConfigBuilder();
    }

    public class InterstitialLoadConfigBuilder {
        public InterstitialLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            adListener = listener;
            return this;
        }

        public InterstitialLoadConfigBuilder build() {
            return this;
        }
    }
}
