/*
 * Taps the remove-ads purchase button with no store present to answer. The test checks that the
 * failure toast appears and that the general ad-free flag stays off. Unlike the horoscope variant,
 * it does not check whether the screen stays open.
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsActivityTest {

    @Test
    public void removeAdsPurchaseAnswersUnpaid() {
        // ActivityController is AutoCloseable here, so the controller is closed when the block
        // exits, even if an assertion fails.
        try (ActivityController<RemoveAdsActivity> controller = Robolectric.buildActivity(RemoveAdsActivity.class).setup()) {
            RemoveAdsActivity activity = controller.get();

            activity.findViewById(R.id.bt_removeAD).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // No store answers here: the billing client's setup fails, its message is shown and nothing is bought.
            assertTrue(ShadowToast.getTextOfLatestToast().contains("unavailable"));
            assertFalse(AdPreferences.getInstance(activity).isAdFree());
        }
    }
}
