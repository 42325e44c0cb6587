// Stand-in for Google Mobile Ads (play-services-ads, not served here): no ad network is reachable, so every load fails with NO_FILL.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
