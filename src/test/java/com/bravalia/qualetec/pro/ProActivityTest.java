/*
 * Drives the pro upgrade screen when no billing store answers. The purchase and restore buttons
 * are clicked in turn, and the main looper is drained after each click so any posted work runs.
 * Afterwards the account must still be unpaid, ads must stay on, and no other screen may be
 * started.
 */
package com.bravalia.qualetec.pro;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.ads.AdPreferences;
import com.panchang.malayalamcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProActivityTest {

    @Test
    public void purchaseAndRestoreAnswerUnpaid() {
        ProActivity pro = Robolectric.buildActivity(ProActivity.class).setup().get();

        pro.findViewById(R.id.tv_purchase).performClick();
        // Draining the looper here runs what the purchase click posted before restore is clicked
        // and before the assertions read any state.
        shadowOf(Looper.getMainLooper()).idle();
        pro.findViewById(R.id.tv_restore).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // No store answers: the billing message is shown, nothing is bought and home is not reopened as pro.
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceUtills.getInstance(pro).IsProAccount());
        assertFalse(AdPreferences.getInstance(pro).isAdFree());
        assertNull(shadowOf(pro).getNextStartedActivity());
    }
}
