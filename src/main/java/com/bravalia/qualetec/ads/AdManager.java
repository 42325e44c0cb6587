/*
 * Routes an activity's banner, native, full-screen and rewarded ad requests to one AdManager2,
 * choosing the call by a network string ("Google" or "Fb") and gating it on connectivity and
 * AdPreferences flags. Two callbacks handed to the provider, bannerLoader and fullAdListener, lead
 * back into showBannerIfOnline and showFullAd. fullAdListener is shared state that setAdListener
 * and the three-argument showFullAd replace for all later full ads. Any other network string falls
 * through every switch, and a null one throws NullPointerException.
 */
package com.bravalia.qualetec.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.billing.BillingManager;
import com.google.android.gms.ads.MobileAds;
import com.panchang.malayalamcalender.R;

public class AdManager {

    /**
     * Each public method delegates to this one provider instance, created with the manager.
     */
    private final AdManager2 adProvider = new AdManager2();
    public static String GOOGLE_NETWORK = "Google";

    private final Activity activity;
    BannerLoader bannerLoader;
    FullAdListener fullAdListener;

    public AdManager(Activity activity) {
        this.activity = activity;
        new BillingManager(activity);
        initListeners();
        Log.e("activityname",""+activity);
    }

    /**
     * Callback target for bannerLoader: shows a banner only when online, not ad-free and the
     * network is not "Google", so a request naming "Google" is dropped here.
     */
    private void showBannerIfOnline(LinearLayout linearLayout, String network) {
        if (Utils.isOnline(activity) && !AdPreferences.getInstance(activity).isAdFree() && !"Google".equals(network)) {
            showBanner(linearLayout, network);
        }
    }

    private void initListeners() {
        bannerLoader = this::showBannerIfOnline;
        fullAdListener = new FullAdListener() {
            @Override
            public void onFullAdReady(String network) {
                // A ready notice for "Fb" shows the Facebook interstitial only if the
                // allow_show_full_add flag is set, and "Google" is ignored here.
                if (!"Google".equals(network) && AdPreferences.getInstance(activity).isFullAdAllowed()) {
                    showFullAd(activity, network);
                }
            }

            @Override
            public void onFullAdClosed(boolean showNative) {
            }
        };
    }


    private void showBanner(final LinearLayout linearLayout, String network) {
        Log.e("showBanner","in");
        // The "First" key defaults to false, so a device that never stored it counts as past first
        // launch and may load banners.
        if (Utils.isOnline(activity) && !AdPreferences.getInstance(activity).isFirstLaunch()) {
            Log.e("showBanner","if");
            if (!AdPreferences.getInstance(activity).isAdFree()) {
                Log.e("showBanner","if2");
                // Only "Fb" starts a banner load; any other value, including "Google" from
                // showDefaultBanner, leaves the container as it is.
                switch (network) {
                    case "Fb":
                        adProvider.loadBannerAd(linearLayout, bannerLoader);
                        break;
                }
            } else {
                Log.e("showBanner","else2");
                // For ad-free users the container goes to hideBanner instead of loading.
                adProvider.hideBanner(linearLayout);
            }
        } else
            Log.e("showBanner","else2");
    }


    public void loadAds() {
        // The listeners passed here ignore every callback, so the flow's results reach neither
        // fullAdListener nor the caller.
        adProvider.showAdsFlow(this.activity, this.activity, new FullAdListener() {
            @Override
            public void onFullAdReady(String network) {

            }

            @Override
            public void onFullAdClosed(boolean b) {

            }
        }, new AdEventListener() {
            @Override
            public void onAdEvent(int code) {

            }

            @Override
            public void onReward(String rewardType, int rewardAmount) {

            }
        });
    }
    public void showDefaultBanner() {
        showBanner(activity.findViewById(R.id.banner_container), "Google");
    }



    /**
     * Despite its name, it only hands the banner container to makeBannerInvisible and starts no
     * new load.
     */
    public void refreshBanner() {
        LinearLayout linearLayout = activity.findViewById(R.id.banner_container);
        adProvider.makeBannerInvisible(linearLayout);

    }

    public void loadNativeAd(final LinearLayout nativeAdContainer, Activity activity) {
        adProvider.loadNativeAd(nativeAdContainer, activity);
    }

    public void showNativeAd(final LinearLayout nativeAdContainer, Activity activity) {
        adProvider.loadPanchangNativeAd(nativeAdContainer, activity);
    }

    public void releaseAds() {
        adProvider.destroyAds();
    }


    public void showFullAd(Activity activity, String network) {
        Log.e("Adsupport","full ad");
        switch (network) {
            case "Google":
                Log.e("Adsupport","google full ad");
                adProvider.showInterstitialWithProgress(activity, fullAdListener);
                break;
            case "Fb":
                Log.e("Adsupport","fb full ad");
                adProvider.showFacebookInterstitial(activity, fullAdListener);
                break;
        }


    }

    public void showInterstitial(Activity activity, String network, AdEventListener adEventListener) {
        // Both networks route to rewarded-ad calls: "Google" to showKundaliRewardedAd, and "Fb" to
        // showRewardedVideo with 1 as its last argument, where showRewarded passes 0.
        switch (network) {
            case "Google":
                adProvider.showKundaliRewardedAd(activity, adEventListener);
                break;
            case "Fb":
                adProvider.showRewardedVideo(activity, adEventListener, 1);
                break;
        }
    }

    public void showRewarded(Activity activity, String network, AdEventListener adEventListener) {
        switch (network) {
            case "Google":
                adProvider.showRewardedAd(activity, adEventListener);
                break;
            case "Fb":
                adProvider.showRewardedVideo(activity, adEventListener, 0);
                break;
        }
    }

    /**
     * Starts the ad SDK ahead of the first request; skipped when ad-free or offline.
     */
    public void initialize() {
        if (Utils.isOnline(activity) && !AdPreferences.getInstance(activity).isAdFree()) {
            MobileAds.initialize(activity, status -> Log.e("Adsupport", "initialized"));
        }
    }

    /**
     * The caller's listener takes the place of the default one: it hears when a full-screen ad is
     * ready (or which network to try next) and when one closes.
     */
    public void setAdListener(FullAdListener listener) {
        this.fullAdListener = listener;
    }

    /**
     * Same as showFullAd(Activity, String), reporting to the given listener instead.
     */
    public void showFullAd(Activity activity, String network, FullAdListener listener) {
        // The field is set before the call because showFullAd passes fullAdListener on, and it
        // stays replaced afterwards for default-flow callbacks too.
        this.fullAdListener = listener;
        showFullAd(activity, network);
    }

    public void pause() {
        adProvider.pauseBanner();
    }

    public void resume() {
        adProvider.resumeBanner();
    }
}
