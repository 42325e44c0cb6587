// Stand-in for Google Mobile Ads (play-services-ads, not served here): no ad network is reachable, so every load fails with NO_FILL.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {
    }

    /** Completes on the main thread, as the real SDK does, with no adapters started. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener == null) {
            return;
        }
        final InitializationStatus status = new InitializationStatus() {
            @Override
            public Map<String, AdapterStatus> getAdapterStatusMap() {
                return Collections.emptyMap();
            }
        };
        postMain(() -> listener.onInitializationComplete(status));
    }

    static void postMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
