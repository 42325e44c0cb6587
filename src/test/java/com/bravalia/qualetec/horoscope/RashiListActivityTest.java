/*
 * Opens the sign list and taps the Simha entry. The test checks that this one tap stores Simha as
 * the user's sign, turns horoscope notifications on and closes the list.
 */
package com.bravalia.qualetec.horoscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravalia.qualetec.Utilis.Constants;
import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.panchang.malayalamcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RashiListActivityTest {

    @Test
    public void theChosenSignIsStoredWithHoroscopeNotificationsOn() {
        RashiListActivity screen = Robolectric.buildActivity(RashiListActivity.class).setup().get();
        // Saving the sign, enabling notifications and finishing happen on this one click, with no
        // confirm step.
        screen.findViewById(R.id.singh_layout).performClick();

        PreferenceUtills prefs = PreferenceUtills.getInstance(screen);
        assertEquals(Constants.Rashi.Simha.value(), prefs.getUserZodaicSign());
        assertTrue(prefs.IsHoroNatification());
        assertTrue(screen.isFinishing());
    }
}
