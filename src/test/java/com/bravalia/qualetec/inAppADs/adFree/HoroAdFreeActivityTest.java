/*
 * Taps the horoscope ad-free purchase button with no store present to answer. The test checks that
 * a toast mentioning "unavailable" appears, that the horoscope ad-free flag stays off and that the
 * screen remains open.
 */
package com.bravalia.qualetec.inAppADs.adFree;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bravalia.qualetec.ads.AdPreferences;
import com.panchang.malayalamcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HoroAdFreeActivityTest {

    @Test
    public void horoscopeAdFreePurchaseAnswersUnpaidAndStaysOpen() {
        HoroAdFreeActivity activity = Robolectric.buildActivity(HoroAdFreeActivity.class).setup().get();

        activity.findViewById(R.id.bt_removeAD).performClick();
        // Idling the main looper lets the failed purchase attempt reach the toast before the
        // assertions run.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowToast.getTextOfLatestToast().contains("unavailable"));
        assertFalse(AdPreferences.getInstance(activity).isHoroAdFree());
        assertFalse(activity.isFinishing());
    }
}
