/*
 * Manages the app's ads on two networks: banners, full-screen interstitials, rewarded ads and
 * native ads. When one network fails, the caller's listener gets a tag string from resources
 * naming the other network, so it can fall back. Several entry points first check AdPreferences
 * (first launch, ad-free) and Utils.isOnline and return early. They then call MobileAds.initialize
 * and do the work in its completion callback, often through a helper class in this package that
 * keeps a reference back to this manager. Loaded ads wait in fields until a later show call uses
 * them: showAdsFlow preloads them, and showInterstitialWithProgress, showRewardedAd and
 * showKundaliRewardedAd display them.
 */
package com.bravalia.qualetec.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.CalendarApplication;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.bravalia.qualetec.Utilis.RemoteConfigUtil;
import com.bravalia.qualetec.Utilis.Utils;
import com.panchang.malayalamcalender.R;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The constructor is package-private, so only classes in this package can create a manager.
 */
public class AdManager2 {

    /**
     * Gets a request to show the other network's banner in the same container, together with that
     * network's tag.
     */
    BannerLoader bannerListener;

    //banners
    AdView bannerAdView;

    //fullscreen ads
    InterstitialAd interstitialAd;
    /**
     * Created and loaded once in loadFacebookInterstitial and reused after that. It is shown only
     * when isAdLoaded is true, and destroyAds sets it back to null so the next load builds a new
     * one.
     */
    private com.facebook.ads.InterstitialAd facebookInterstitialAd;
    /**
     * Created in showInterstitialWithProgress and shown by InterstitialInitializer. It is closed
     * by InterstitialShowTask, by InterstitialLoadCallback when the next load fails, or by
     * destroyAds. It must be set before InterstitialInitializer runs, because that class calls
     * show on it without a null check.
     */
    ProgressDialog progressDialog;
    Handler handler;
    /**
     * Filled by HoroRewardLoadCallback and set back to null after each showing or failed show.
     * Null means no ad is ready, and showHoroRewardedAd reports that as a failure.
     */
    RewardedAd horoRewardedAd;
    /**
     * Filled by KundaliRewardLoadCallback. Null means no ad is ready, and showKundaliRewardedAd
     * reports that as a failure with id 1.
     */
    RewardedAd kundaliRewardedAd;
    LinearLayout bannerContainer;
    AdRequest adRequest;

    AdManager2(){
        // banner listener that is created but never attached
        new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                bannerContainer.setVisibility(View.GONE);
                Log.e("loadAdError", "innnnnnn " + loadAdError.getMessage());
                if (bannerListener != null){
                    bannerListener.showBanner(bannerContainer, CalendarApplication.getInstance().getString(R.string.fb_tag));
                }
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdLoaded() {
                Log.e("onAdLoaded", "innnnnnn ");
                bannerContainer.setVisibility(View.VISIBLE);
                if (bannerContainer.getChildCount() > 0) {
                    bannerContainer.removeAllViews();
                }
                bannerContainer.addView(bannerAdView);
            }
        };
        // One request is built here and shared by loadAdmobInterstitial and by the reload in
        // InterstitialFullScreenCallback.
        adRequest = new AdRequest.Builder().build();
    }

    /**
     * Preloads an interstitial from each network. The result reaches fullAdListener: on success it
     * calls onFullAdClosed(true); on an error it calls onFullAdReady with the google tag, telling
     * the caller to use the other network.
     */
    private void loadFacebookInterstitial(final Activity activity, Context context, final FullAdListener fullAdListener){

        // The AdMob load starts only while no interstitial is held and the bannerContainer field
        // is null. Because a held ad is kept until it is replaced, calling again after a
        // successful load does not load a second ad.
        if (interstitialAd == null && bannerContainer == null){

            MobileAds.initialize(context, status -> loadAdmobInterstitial(activity, fullAdListener, status));
        }
        // The ad object is created only once, so a later call while it exists skips the load
        // entirely.
        if (facebookInterstitialAd == null){
            facebookInterstitialAd = new com.facebook.ads.InterstitialAd(activity, RemoteConfigUtil.getInstance().getFACEBOOK_FULL_AD_ID());

            if (facebookInterstitialAd != null) {
                facebookInterstitialAd.loadAd(facebookInterstitialAd.buildLoadAdConfig().withAdListener(new AbstractAdListener() {
                                @Override
                                public void onAdLoaded(Ad ad) {
                                    super.onAdLoaded(ad);
                                    fullAdListener.onFullAdClosed(true);
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    super.onError(ad, adError);
                                    if (fullAdListener != null){
                                        fullAdListener.onFullAdReady(activity.getString(R.string.google_tag));
                                    }
                                }
                            }).build());
            }
        }
    }

    /**
     * Each slot loads only when its field is null, so calling again while an ad is ready does
     * nothing for that slot. Each load gets a fresh AdRequest and runs from its own loader's
     * initialize callback. The ad unit ids are read from RemoteConfigUtil on every call.
     */
    private void loadRewardedAds(final Activity activity, final Context context, final AdEventListener eventListener){
        String horoAdUnitId = RemoteConfigUtil.getInstance().getGOOGLE_HORO_REWARD_AD_ID();
        String kundaliAdUnitId = RemoteConfigUtil.getInstance().getGOOGLE_KUNDALI_REWARD_AD_ID();

        if (kundaliRewardedAd == null){
            AdRequest adRequest1 = new AdRequest.Builder().build();
            MobileAds.initialize(context, new KundaliRewardLoader(this, kundaliAdUnitId, adRequest1, eventListener, activity));
        }

        if (horoRewardedAd == null){
            AdRequest adRequest = new AdRequest.Builder().build();
            MobileAds.initialize(context, new HoroRewardLoader(this, horoAdUnitId, adRequest, eventListener, activity));
        }
    }

    /**
     * Runs as the initialize callback from loadFacebookInterstitial. On success it stores the ad
     * for showInterstitialWithProgress; on failure it logs the error and hands the caller the fb
     * tag so it can try the other network.
     */
    private void loadAdmobInterstitial(Activity activity, FullAdListener fullAdListener, InitializationStatus initializationStatus){
        InterstitialAd.load(activity, RemoteConfigUtil.getInstance().getGOOGLE_FULL_AD_ID(), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        fullAdListener.onFullAdClosed(true);
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("LoadAdError", loadAdError.getMessage());
                        fullAdListener.onFullAdReady(activity.getString(R.string.fb_tag));
                    }
                });
    }

    /**
     * The content callback is set before show so that both dismissal and a failed show are seen.
     * The field is set to null in both cases, which lets loadRewardedAds fetch a replacement. If
     * no ad is ready, or the show fails, the listener gets onReward(fb_tag, 0), asking it to fall
     * back.
     */
    private void showHoroRewardedAd(final AdEventListener listener, final AtomicBoolean earnedReward, final Activity activity, InitializationStatus initializationStatus){

        if (horoRewardedAd != null) {
            horoRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    horoRewardedAd = null;
                    // earnedReward is true only if the reward callback ran before the ad closed.
                    // Example: the user watches to the end, the flag is set, and dismissal sends
                    // onAdEvent(0). If the user closes the ad early, the flag stays false and no
                    // event is sent.
                    if (listener != null && earnedReward.get()){
                        listener.onAdEvent(0);
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    horoRewardedAd = null;
                    if (listener != null){
                        listener.onReward(activity.getString(R.string.fb_tag), 0);
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Log.e("TAG", "onAdShowedFullScreenContent: ");
                }
            });
            horoRewardedAd.show(activity, rewardItem -> earnedReward.set(true));
        }else {
            if (listener != null){
                listener.onReward(activity.getString(R.string.fb_tag), 0);
            }
        }
    }

    /**
     * Runs inside showAdsFlow's initialize callback. It starts the interstitial preload, then the
     * rewarded preloads, and each of those calls initialize again for its own load.
     */
    private void loadAllAds(final Activity activity, final Context context, final FullAdListener fullAdListener, final AdEventListener eventListener, InitializationStatus initializationStatus){
        loadFacebookInterstitial(activity, context, fullAdListener);
        loadRewardedAds(activity, context, eventListener);
    }

    /**
     * The bannerListener parameter hides the field of the same name, and this method does not
     * assign the field. When the device is offline or the user is ad-free, the container is only
     * hidden. Otherwise every call creates a new banner and replaces any views already in the
     * container.
     */
    void loadBannerAd(final LinearLayout container, final BannerLoader bannerListener){

        if (!Utils.isOnline(CalendarApplication.getInstance()) || AdPreferences.getInstance(CalendarApplication.getInstance()).isAdFree()){
            hideBanner(container);
        }else {
            com.facebook.ads.AdView fbBannerAdView = new com.facebook.ads.AdView(CalendarApplication.getInstance(), RemoteConfigUtil.getInstance().getFACEBOOK_BANNER_AD_ID(), AdSize.BANNER_HEIGHT_50);
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }
            container.addView(fbBannerAdView);
            fbBannerAdView.loadAd(fbBannerAdView.buildLoadAdConfig().withAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // On error the listener is asked to fill the same container with the google
                    // banner, and then the container is set to GONE.
                    if (bannerListener != null){
                        bannerListener.showBanner(container, CalendarApplication.getInstance().getString(R.string.google_tag));
                    }
                    container.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            }).build());
        }
    }

    /**
     * Returns without calling the listener on first launch, when ad-free, or when offline. The ad
     * is shown only if it has finished loading; otherwise the caller gets the google tag and can
     * show the other network's ad.
     */
    void showFacebookInterstitial(Activity activity, FullAdListener fullAdListener){

        Log.e("Adsupport", "full fb ad request");
        if ((AdPreferences.getInstance(activity).isFirstLaunch() || AdPreferences.getInstance(activity).isAdFree() || !Utils.isOnline(activity))){
            return;
        }
        if (facebookInterstitialAd != null && facebookInterstitialAd.isAdLoaded()) {
            facebookInterstitialAd.show();
        }else {
            fullAdListener.onFullAdReady(activity.getString(R.string.google_tag));
        }
    }

    /**
     * Loads and shows in one step: each call creates a new rewarded video and shows it as soon as
     * it loads. On completion it destroys the video and sends onAdEvent(id). On a load error it
     * sends onReward(google_tag, id). The id is passed to the listener unchanged.
     */
    void showRewardedVideo(Activity activity, AdEventListener listener, int id){
        if (activity.isFinishing()) return;

        String placementId = "";
        final RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(activity, placementId);
        rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(new RewardedVideoAdListener() {
                    @Override
                    public void onRewardedVideoCompleted() {
                        rewardedVideoAd.destroy();
                        listener.onAdEvent(id);
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Rewarded video ad failed to load
                        listener.onReward(activity.getString(R.string.google_tag), id);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Rewarded video ad is loaded
                        rewardedVideoAd.show();

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onRewardedVideoClosed() {
                    }
                }).build());
    }

    /**
     * Replaces the banner's listener with one that only logs, so later load results no longer
     * change the layout. The container becomes INVISIBLE, which keeps its space, unlike
     * hideBanner.
     */
    void makeBannerInvisible(LinearLayout bannerContainer){
        if (bannerAdView != null){
            Log.e("visiblegoogleBannerAd", "run");
            bannerAdView.removeCallbacks(new Runnable() {
                @Override
                public void run() {
                    Log.e("visiblegoogleBannerAd", "run2");

                }
            });
            bannerAdView.setAdListener(new AdListener(){
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.e("visiblegoogleBannerAd", "run3");
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("visiblegoogleBannerAd", "run4");
                }
            });

        }
        if (bannerContainer != null){
            bannerContainer.setVisibility(LinearLayout.INVISIBLE);
        }
    }

    /**
     * GONE removes the container from layout, so the space it took is given back. A null container
     * is ignored.
     */
    void hideBanner(LinearLayout bannerContainer){
        if (bannerContainer != null){
            bannerContainer.setVisibility(LinearLayout.GONE);
        }
    }

    /**
     * Returns early on first launch or when ad-free. The dialog is created even when offline or
     * when no ad is held, but it is shown only by InterstitialInitializer. That class runs only
     * when online with an ad ready; it shows the dialog for two seconds, and then
     * InterstitialShowTask shows the ad.
     */
    void showInterstitialWithProgress(Activity activity, FullAdListener fullAdListener){

        if ((AdPreferences.getInstance(activity).isFirstLaunch() || AdPreferences.getInstance(activity).isAdFree())){
            return;
        }

        Log.e("Adsupport", "full ad request");
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.ad_loading));
        // Not cancelable, so the back button cannot close the dialog during the two-second wait
        // before the ad.
        progressDialog.setCancelable(false);
        if (Utils.isOnline(activity)) {
            Log.e("Adsupport", "full ad request");
            // InterstitialInitializer uses manager.interstitialAd without a null check, so this
            // check has to stay before it is created.
            if (interstitialAd != null) {
                MobileAds.initialize(activity, new InterstitialInitializer(this, activity, fullAdListener));
            }
        }
    }

    /**
     * Inflates the native layout with no parent; NativeAdInitializer adds it to the container
     * later. An early return on first launch or ad-free, or being offline, leaves the container as
     * it was with nothing added. Past the preference check, the loading text is always hidden.
     */
    public void loadNativeAd(final LinearLayout container, Activity activity1){
        View adView = activity1.getLayoutInflater()
                .inflate(R.layout.native_add, null);
        final NativeAdView nativeAdView = adView.findViewById(R.id.view_add);
        final TextView loadingText = adView.findViewById(R.id.tv_add_loading);
        nativeAdView.setVisibility(View.GONE);
        // The AdChoices view is attached before the load starts, so it is in place when an ad is
        // bound.
        nativeAdView.setAdChoicesView(new AdChoicesView(activity1));

        if ((AdPreferences.getInstance(nativeAdView.getContext()).isFirstLaunch() || AdPreferences.getInstance(nativeAdView.getContext()).isAdFree())){
            return;
        }

        final boolean isOnline = Utils.isOnline(nativeAdView.getContext());
        loadingText.setVisibility(View.GONE);
        if (isOnline) {
            nativeAdView.setVisibility(View.VISIBLE);
            Log.e("nativeAd", "in");


            MobileAds.initialize(activity1, new NativeAdInitializer(this, nativeAdView, loadingText, container, adView));
        }
    }

    /**
     * Works like loadNativeAd with a different layout, except that being offline hides the
     * container instead of leaving it unchanged.
     */
    public void loadPanchangNativeAd(final LinearLayout container, Activity activity1){
        View adView = activity1.getLayoutInflater().inflate(R.layout.panchang_native_ad, null);
        final TextView loadingText = adView.findViewById(R.id.tv_add_loading);
        final NativeAdView nativeAdView = adView.findViewById(R.id.view_add);
        nativeAdView.setVisibility(View.GONE);
        nativeAdView.setAdChoicesView(new AdChoicesView(activity1));

        if ((AdPreferences.getInstance(nativeAdView.getContext()).isFirstLaunch() || AdPreferences.getInstance(nativeAdView.getContext()).isAdFree())){

            return;
        }
        final boolean isOnline = Utils.isOnline(nativeAdView.getContext());
        loadingText.setVisibility(View.GONE);
        if (isOnline) {
            nativeAdView.setVisibility(View.VISIBLE);
            Log.e("nativeAd", "in");
            MobileAds.initialize(activity1, new PanchangNativeAdInitializer(this, nativeAdView, loadingText, container, adView));
        }else {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Works like showHoroRewardedAd with id 1, but it uses the held ad right away without waiting
     * for MobileAds.initialize. If the activity is finishing, it returns without notifying the
     * listener.
     */
    public void showKundaliRewardedAd(final Activity activity, final AdEventListener eventListener) {

        final AtomicBoolean earnedReward = new AtomicBoolean(false);
        String kundaliRewardAdUnitId = RemoteConfigUtil.getInstance().getGOOGLE_KUNDALI_REWARD_AD_ID();
        AdRequest adRequest = new AdRequest.Builder().build();

        if (activity.isFinishing()) return;


        if (kundaliRewardedAd != null) {
            kundaliRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdShowedFullScreenContent() {
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // A null field lets the next loadRewardedAds call load a replacement.
                    kundaliRewardedAd = null;
                    if (eventListener != null && earnedReward.get()){
                        eventListener.onAdEvent(1);
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    kundaliRewardedAd = null;
                    if (eventListener != null){
                        eventListener.onReward(activity.getString(R.string.fb_tag), 1);
                    }
                }
            });
            // The reward callback sets the flag that onAdDismissedFullScreenContent reads, so
            // onAdEvent(1) fires only for a completed reward.
            kundaliRewardedAd.show(activity, rewardItem -> {
                earnedReward.set(true);
            });
        }else {
            if (eventListener != null){
                eventListener.onReward(activity.getString(R.string.fb_tag), 1);
            }
        }
    }

    /**
     * A fresh flag on each call means a reward earned during an earlier showing cannot trigger an
     * event now. A finishing activity returns without calling the listener.
     */
    public void showRewardedAd(final Activity activity, final AdEventListener eventListener) {

        final AtomicBoolean earnedReward = new AtomicBoolean(false);

        if (activity.isFinishing()) return;

        MobileAds.initialize(activity, initializationStatus -> showHoroRewardedAd(eventListener, earnedReward, activity, initializationStatus));
    }

    /**
     * Preloads interstitials and rewarded ads, under the same first-launch, ad-free and offline
     * checks used by the show methods.
     */
    public void showAdsFlow(final Activity activity, final Context context, final FullAdListener fullAdListener, final AdEventListener eventListener){

        if ((AdPreferences.getInstance(activity).isFirstLaunch() || AdPreferences.getInstance(activity).isAdFree() || !Utils.isOnline(context))){
            return;
        }
        MobileAds.initialize(context, initializationStatus -> {
            loadAllAds(activity, context, fullAdListener, eventListener, initializationStatus);
        });
    }

    /**
     * Closes the dialog if it is showing, so it is not left attached to a closing activity. It
     * also sets the handler and the other network's interstitial to null, so the next
     * loadFacebookInterstitial builds a new ad.
     */
    void destroyAds(){

        if (progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }

        if (handler != null){
            handler = null;
        }

        if (facebookInterstitialAd != null){
            facebookInterstitialAd.buildLoadAdConfig().withAdListener(null);
            facebookInterstitialAd = null;
        }
    }

    /**
     * These forward the host's lifecycle to the banner; they do nothing when no banner is held.
     */
    void pauseBanner() {
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
    }

    void resumeBanner() {
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }
}
