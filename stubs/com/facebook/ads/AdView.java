// Stand-in for Facebook Audience Network (not served here): no ad network is reachable, so every load reports a no-fill error.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/** Banner. The listener given to its load config gets the no-fill error once loadAd runs. */
public class AdView extends RelativeLayout implements Ad {
    private final String placementId;
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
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

    public void loadAd(AdViewLoadConfigBuilder config) {
        loadAd();
    }

    @Override
    public void destroy() {
        adListener = null;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public class AdViewLoadConfigBuilder {
        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdViewLoadConfigBuilder build() {
            return this;
        }
    }
}
