// Stand-in for Facebook Audience Network (not served here): no ad network is reachable, so every load reports a no-fill error.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

/** Reports the no-fill answer on the main thread, the way the network's callbacks arrive. */
final class NoFill {
    private NoFill() {
    }

    /** The listener is read when the answer arrives, so one set right after loadAd() still hears it. */
    static void report(Ad ad, Supplier<? extends AdListener> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener current = listener.get();
            if (current != null) {
                current.onError(ad, AdError.NO_FILL);
            }
        });
    }
}
