/*
 * Checks AdHelper under Robolectric when no ad is available. A banner loaded into a frame inside a
 * container leaves the container hidden once the main looper runs. An interstitial request with
 * nothing to show calls its dismiss callback.
 */
package com.bravalia.qualetec.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {

    @Test
    public void bannerWithNoFillHidesItsContainerAndInterstitialDismissesAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout container = new LinearLayout(activity);
        FrameLayout frame = new FrameLayout(activity);
        container.addView(frame);
        AdHelper adHelper = new AdHelper(activity);

        adHelper.loadBanner(null, frame, container);
        // The banner's result arrives through the main looper, so the looper is run before the
        // visibility check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, container.getVisibility());

        AtomicBoolean dismissed = new AtomicBoolean();
        adHelper.showInterstitial(activity, () -> dismissed.set(true));
        // Checked without idling the looper, so the callback must run before showInterstitial
        // returns.
        assertTrue(dismissed.get());
    }
}
