// Stand-in for Facebook Audience Network (not served here): no ad network is reachable, so every load reports a no-fill error.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
