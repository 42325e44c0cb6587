package com.bravalia.qualetec.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.bravalia.qualetec.home.HomeActivity;
import com.bravalia.qualetec.horoscope.HoroscopeFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.panchang.malayalamcalender.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The horoscope behind a rewarded video: with no ad from either network the user still gets the horoscope. */
@RunWith(RobolectricTestRunner.class)
public class HoroscopeRewardTest {

    @After
    public void unpublish() {
        FirebaseRemoteConfig.getInstance().setPublishedValues(Map.of());
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
    }

    @Test
    public void agreeingToWatchWithNoAdOnEitherNetworkOpensTheHoroscope() {
        FirebaseRemoteConfig.getInstance().setPublishedValues(Map.of("horo_reward_dailog_enabled", true));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        home.findViewById(R.id.ly_horoscope).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(home.getString(R.string.reward_fail), ShadowToast.getTextOfLatestToast());
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(HoroscopeFragment.class.getName()));
    }
}
