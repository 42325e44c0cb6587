/*
 * Runs after MobileAds.initialize for loadNativeAd. It builds a native ad loader, starts the load,
 * and adds the inflated layout to the container right away, before any ad arrives. When an ad
 * arrives, its text, icon and call to action are copied into the layout's views. If the load
 * fails, NativeAdListener hides the views.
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

class NativeAdInitializer implements OnInitializationCompleteListener{

    final NativeAdView nativeAdView;
    final TextView loadingText;
    final LinearLayout container;
    final View adView;

    /**
     * The AdManager2 argument is not stored; the fields hold only views passed in from
     * loadNativeAd.
     */
    NativeAdInitializer(AdManager2 adManager2, NativeAdView nativeAdView, TextView loadingText, LinearLayout container, View adView) {
        this.nativeAdView = nativeAdView;
        this.loadingText = loadingText;
        this.container = container;
        this.adView = adView;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

        // The ad unit id is read from remote config each time, and the loader uses the ad view's
        // context.
        AdLoader adLoader = new AdLoader.Builder(nativeAdView.getContext(),
                RemoteConfigUtil.getInstance().getGOOGLE_NATIVE_AD_ID())
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setRequestCustomMuteThisAd(true)
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT).build())
                .forNativeAd(ad -> {

                    nativeAdView.setVisibility(View.VISIBLE);
                    // The whole ad view is registered as the call-to-action target, so a tap
                    // anywhere on it counts as a click.
                    nativeAdView.setCallToActionView(nativeAdView);
                    Button actionBtn = nativeAdView.findViewById(R.id.ad_call_to_action);

                    // The headline is appended directly after the advertiser in the same view,
                    // with no separator, and appears only when an advertiser is present. For
                    // example, advertiser "Foo" and headline "Bar" show as "FooBar".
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

                    // INVISIBLE keeps the button's space when there is no call to action, so the
                    // layout does not shift between ads.
                    if (ad.getCallToAction() == null) {
                        actionBtn.setVisibility(Button.INVISIBLE);
                    } else {
                        actionBtn.setVisibility(Button.VISIBLE);
                        actionBtn.setText(ad.getCallToAction());
                    }

                    // Bound last, after every asset view has been filled in.
                    nativeAdView.setNativeAd(ad);
                })
                .withAdListener(new NativeAdListener(this))
                .build();

        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);


        // Added before the load finishes, so the layout appears at once. On failure only the inner
        // views are hidden, and the container stays as it was.
        container.addView(adView);
    }
}
