/*
 * Runs after MobileAds.initialize for loadPanchangNativeAd. It builds a native ad loader with the
 * same options as NativeAdInitializer, starts the load, and then makes the container visible and
 * adds the inflated layout, all before the ad arrives. When an ad arrives, its assets are copied
 * into the layout's views. If the load fails, PanchangNativeAdListener hides everything, including
 * the container.
 */
package com.bravalia.qualetec.ads;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.bravalia.qualetec.Utilis.RemoteConfigUtil;
import com.panchang.malayalamcalender.R;

class PanchangNativeAdInitializer implements OnInitializationCompleteListener {

    final NativeAdView nativeAdView;
    final TextView loadingText;
    final LinearLayout container;
    final View adView;

    /**
     * The AdManager2 argument is not stored; the fields hold only views passed in from
     * loadPanchangNativeAd.
     */
    PanchangNativeAdInitializer(AdManager2 adManager2, NativeAdView nativeAdView, TextView loadingText, LinearLayout container, View adView) {
        this.nativeAdView = nativeAdView;
        this.loadingText = loadingText;
        this.container = container;
        this.adView = adView;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        String GOOGLE_NATIVE_AD_ID = RemoteConfigUtil.getInstance().getGOOGLE_NATIVE_AD_ID();

        AdLoader adLoader = new AdLoader.Builder(nativeAdView.getContext(),
                GOOGLE_NATIVE_AD_ID)
                .forNativeAd(ad -> {
                    nativeAdView.setVisibility(View.VISIBLE);
                    // Registering the whole ad view as the call-to-action target makes any tap on
                    // it count as a click.
                    nativeAdView.setCallToActionView(nativeAdView);
                    final Button actionBtn = nativeAdView.findViewById(R.id.ad_call_to_action);
                    // Both values go into the ad_advertiser view, with the headline appended and
                    // no separator. Without an advertiser, the headline is not shown at all.
                    if (ad.getAdvertiser() != null){
                        TextView textView = nativeAdView.findViewById(R.id.ad_advertiser);
                        textView.setText(ad.getAdvertiser());
                        textView.append(ad.getHeadline());
                    }

                    if (ad.getBody() != null){
                        TextView textView2 = nativeAdView.findViewById(R.id.ad_body);
                        textView2.setText(ad.getBody());
                    }

                    if (ad.getIcon() != null){
                        ImageView imageView = nativeAdView.findViewById(R.id.ad_app_icon);
                        imageView.setImageDrawable(ad.getIcon().getDrawable());
                    }

                    // These assets aren't guaranteed to be in every NativeAd, so it's important to check before trying to display them.
                    if (ad.getCallToAction() == null) {
                        // INVISIBLE rather than GONE keeps the button's space, so the layout stays
                        // the same size.
                        actionBtn.setVisibility(Button.INVISIBLE);
                    } else {
                        actionBtn.setVisibility(Button.VISIBLE);
                        actionBtn.setText(ad.getCallToAction());
                    }

                    // Bound only after all the asset views are filled in.
                    nativeAdView.setNativeAd(ad);
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT)
                        .setRequestCustomMuteThisAd(true).build())
                .withAdListener(new PanchangNativeAdListener(this)).build();

        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);


        // The container is made visible here, because loadPanchangNativeAd may have hidden it on
        // an earlier offline call. A failed load sets it to GONE again.
        container.setVisibility(View.VISIBLE);
        container.addView(adView);
    }
}
