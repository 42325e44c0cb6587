/*
 * Runs the rate flow twice on one HomeActivity, with rateNow as the shared step, so the second
 * pass sees the flag the first pass cleared.
 */
package com.bravalia.qualetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.home.HomeActivity;
import com.panchang.malayalamcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The toolbar's rate button: the rate-me dialog, then the in-app review the first time and the store page after. */
@RunWith(RobolectricTestRunner.class)
public class RateAppTest {

    private static void rateNow(HomeActivity home) {
        home.findViewById(R.id.rate).performClick();
        // Idling lets the dialog that the click shows appear, so getLatestDialog finds it and not
        // an older one.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void rateNowAsksForAnInAppReviewFirstAndThenOpensTheStorePage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Drops activities the home screen started at launch, so the store intent is the next one
        // read.
        shadowOf(home).clearNextStartedActivities();

        rateNow(home);
        // A preference read, not an intent, shows that the first pass took the in-app review path.
        assertFalse(PreferenceUtills.getInstance(home).isFirstReview());

        rateNow(home);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + home.getPackageName(), store.getDataString());
    }
}
