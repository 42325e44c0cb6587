/*
 * Checks what AdManager and the dashboard native ad do when no network fills. A request on one
 * network is answered through AdEventListener.onReward with the other network's name and a flow
 * type. Events records each callback as a string, so the exact sequence can be compared. The
 * second test builds HomeActivity twice: once normally, and once after the ad-free preference is
 * set.
 */
package com.bravalia.qualetec.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.bravalia.qualetec.home.HomeActivity;
import com.panchang.malayalamcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /**
     * Records every callback in arrival order. Each expected list holds exactly one fallback
     * entry, so any extra event fails the comparison.
     */
    private static class Events implements AdEventListener {
        final List<String> seen = new ArrayList<>();

        @Override
        public void onReward(String rewardType, int rewardAmount) {
            seen.add("fallback " + rewardType + " " + rewardAmount);
        }

        @Override
        public void onAdEvent(int status) {
            seen.add("event " + status);
        }
    }

    @Test
    public void rewardedAdWithNoFillFallsBackToTheOtherNetwork() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager adManager = new AdManager(activity);

        Events horoscope = new Events();
        adManager.showRewarded(activity, "Google", horoscope);
        shadowOf(Looper.getMainLooper()).idle();
        // No AdMob rewarded ad is loaded, so the caller is told to try Facebook for the horoscope (type 0).
        assertEquals(List.of("fallback Fb 0"), horoscope.seen);

        Events kundali = new Events();
        adManager.showInterstitial(activity, "Fb", kundali);
        shadowOf(Looper.getMainLooper()).idle();
        // The Facebook rewarded video has no fill, so the kundali flow (type 1) is told to try Google.
        assertEquals(List.of("fallback Google 1"), kundali.seen);
    }

    @Test
    public void dashboardNativeAdWithNoFillIsHiddenAndAnAdFreeUserGetsNone() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Advances main-looper time by two seconds, so posted and delayed work from setup runs
        // before the native ad's views are checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        View nativeAd = home.findViewById(R.id.view_add);
        assertEquals(View.GONE, nativeAd.getVisibility());
        assertEquals(View.GONE, ((View) nativeAd.getParent()).findViewById(R.id.tv_add_loading).getVisibility());

        // The flag is stored before a fresh HomeActivity is built, which then has no view_add view
        // at all rather than a hidden one.
        AdPreferences.getInstance(home).setAdFree(true);
        HomeActivity adFree = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(adFree.findViewById(R.id.view_add));
    }
}
