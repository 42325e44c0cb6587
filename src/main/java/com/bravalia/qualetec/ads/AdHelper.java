package com.bravalia.qualetec.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bravalia.qualetec.Utilis.RemoteConfigUtil;
import com.bravalia.qualetec.Utilis.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * AdMob banner and interstitial for the screens: loadBanner puts a banner into a frame and hides
 * its container when none loads; showInterstitial shows the preloaded interstitial, if any, and
 * tells the listener once it is gone (at once when there is none). One interstitial is kept for
 * the process; init preloads it and each showing loads the next.
 */
public class AdHelper {

    private static InterstitialAd interstitialAd;

    private final Context context;
    private AdView bannerView;

    public AdHelper(Context context) {
        this.context = context;
    }

    /**
     * Starts the SDK and preloads the interstitial; skipped when ad-free or offline.
     */
    public static void init(Activity activity) {
        if (AdPreferences.getInstance(activity).isAdFree() || !Utils.isOnline(activity)) {
            return;
        }
        Context appContext = activity.getApplicationContext();
        MobileAds.initialize(appContext, status -> loadInterstitial(appContext));
    }

    private static void loadInterstitial(Context context) {
        InterstitialAd.load(context, RemoteConfigUtil.getInstance().getGOOGLE_FULL_AD_ID(),
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("AdHelper", loadAdError.getMessage());
                        interstitialAd = null;
                    }
                });
    }

    public void showInterstitial(Activity activity, AdLoadListener listener) {
        InterstitialAd ad = interstitialAd;
        if (ad == null || activity == null || activity.isFinishing()
                || AdPreferences.getInstance(context).isAdFree()) {
            if (listener != null) {
                listener.dismiss();
            }
            return;
        }
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (listener != null) {
                    listener.dismiss();
                }
                loadInterstitial(context.getApplicationContext());
            }

            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                if (listener != null) {
                    listener.dismiss();
                }
                loadInterstitial(context.getApplicationContext());
            }
        });
        ad.show(activity);
    }

    /**
     * adUnitId null means the banner unit from remote config. The container shows only once a
     * banner has loaded.
     */
    public void loadBanner(String adUnitId, ViewGroup frame, View container) {
        if (AdPreferences.getInstance(context).isAdFree() || !Utils.isOnline(context)) {
            container.setVisibility(View.GONE);
            return;
        }
        destroy();
        bannerView = new AdView(context);
        bannerView.setAdSize(AdSize.BANNER);
        bannerView.setAdUnitId(adUnitId != null ? adUnitId : RemoteConfigUtil.getInstance().getGOOGLE_BANNER_AD_ID());
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("AdHelper", loadAdError.getMessage());
                container.setVisibility(View.GONE);
            }
        });
        frame.removeAllViews();
        frame.addView(bannerView);
        bannerView.loadAd(new AdRequest.Builder().build());
    }

    public void destroy() {
        if (bannerView != null) {
            bannerView.destroy();
            if (bannerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            }
            bannerView = null;
        }
    }

    /**
     * Told when the interstitial is gone, or at once when none was shown.
     */
    public interface AdLoadListener {
        void dismiss();
    }
}
