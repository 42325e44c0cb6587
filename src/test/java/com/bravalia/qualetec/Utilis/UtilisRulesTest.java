/*
 * Checks rules kept by PreferenceUtills, LocaleHelper, Utils and UiUtils against the Robolectric
 * application. The rules cover date-bound flags, login by stored token, the chosen language,
 * Malayalam month names, time zones, tithi kinds, and digit and duration text. Each test reads the
 * defaults first, then stores a value and reads the rule again.
 */
package com.bravalia.qualetec.Utilis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class UtilisRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void rewardUnlockLastsUntilTheStoredMoment() {
        PreferenceUtills preferences = PreferenceUtills.getInstance(context);
        // With nothing stored, the reward unlock is invalid. A stored Date.toString() of tomorrow
        // makes it valid, and one of yesterday makes the kundali unlock invalid.
        assertFalse(preferences.IsValidDate());
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        preferences.setValidDate(tomorrow.getTime().toString());
        assertTrue(preferences.IsValidDate());
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        preferences.setValidKundaliDate(yesterday.getTime().toString());
        assertFalse(preferences.IsValidKundaliDate());
        // The weather cache and the update banner go by today's date.
        assertFalse(preferences.IsValidWeatherDate());
        // These two flags run opposite ways: storing today's yyyy-MM-dd date makes the weather
        // cache valid and stops the update banner.
        assertTrue(preferences.IsAppUpdateDate());
        String today = Utils.getStringByCalendar(Calendar.getInstance(), "yyyy-MM-dd");
        preferences.setWeatherDate(today);
        preferences.setappUpdateDate(today);
        assertTrue(preferences.IsValidWeatherDate());
        assertFalse(preferences.IsAppUpdateDate());
    }

    @Test
    public void loginFollowsTheStoredTokenAndFirstRunFlagsStartSet() {
        PreferenceUtills preferences = PreferenceUtills.getInstance(context);
        assertFalse(preferences.isLogin());
        assertTrue(preferences.IsHomeFirst());
        // Before anything is stored, the values are the defaults: not logged in, home on its first
        // run, and a zodiac sign of 20.
        assertEquals(20, preferences.getUserZodaicSign());
        preferences.setToken("abc");
        // A fresh getInstance call sees the same token, so login is read from stored state; an
        // empty token counts as logged out.
        assertTrue(PreferenceUtills.getInstance(context).isLogin());
        preferences.setToken("");
        assertFalse(preferences.isLogin());
        assertEquals(null, Utils.getUserBeen().getUserId());
        com.bravalia.qualetec.account.rest.user.UserBeeen user = new com.bravalia.qualetec.account.rest.user.UserBeeen();
        user.setUserId("u1");
        Utils.setUserBeen(user);
        assertEquals("u1", Utils.getUserBeen().getUserId());
    }

    @Test
    public void chosenLanguageIsKeptAndSentToTheServer() {
        assertEquals("ml", LocaleHelper.getPersistedData(context));
        LocaleHelper.persist(context, "en");
        assertEquals("en", LocaleHelper.getPersistedData(context));
        // The server code follows the index passed in, not the persisted language: 1 gives en and
        // 0 gives ml even after en is persisted.
        assertEquals("en", Utils.getLanguageForServer(1));
        assertEquals("ml", Utils.getLanguageForServer(0));
        assertEquals("en", LocaleHelper.onAttach(context).getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void malayalamMonthsFollowTheGregorianMonth() {
        assertEquals("Dhanu", Utils.getMonthStartEnglish("2024-01-01"));
        // Each month's end name is the following month, so Dhanu ends in Makaram and Karkidakam
        // wraps round to Chingam.
        assertEquals("Makaram", Utils.getMonthEndEnglish("Dhanu"));
        assertEquals("Chingam", Utils.getMonthStartEnglish("2024-09-01"));
        assertEquals("Chingam", Utils.getMonthEndEnglish("Karkidakam"));
        assertEquals("ചിങ്ങം", Utils.getMonthEndMalayalam(Utils.getMonthStartMalayalam("2024-08-01")));
    }

    @Test
    public void serverTimesReadAndWriteInTheRightZone() {
        TimeZone saved = TimeZone.getDefault();
        try {
            // UTC as the default zone fixes the result of the zone-dependent calls; the finally
            // block restores the default for other tests.
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
            Date date = Utils.getDateByString("2024-03-05T20:00:00.000Z", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            // 20:00 UTC is already the next day in India.
            assertEquals("2024-03-06", Utils.getStringeByDateIst(date, "yyyy-MM-dd"));
            // This call formats in the default zone, UTC here, so the instant is still 05 Mar. The
            // IST call above adds 5:30 and reaches 01:30 on the 6th.
            assertEquals("05 Mar", Utils.getStringeByDate(date, "dd MMM"));
            // getDateByCalendar is expected to drop the time of day, giving midnight of 2024-03-05
            // in the default zone.
            assertEquals(Utils.getDateByString("2024-03-05T00:00:00", "yyyy-MM-dd'T'HH:mm:ss"), Utils.getDateByCalendar("2024-03-05T12:00:00Z"));
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void tithiKindsAndLocalDigits() {
        assertEquals(Constants.AMAVASYA, UiUtils.getTithyType("Amavasya upto 10:20 PM"));
        assertEquals(Constants.POURNAMI, UiUtils.getTithyType("പൗർണമി"));
        assertEquals(Constants.OTHER_TITHI, UiUtils.getTithyType("Dwitiya"));
        // Malayalam and Devanagari digits become ASCII digits, and the space between the two
        // groups is kept.
        assertEquals("2024 12", UiUtils.changeLocalToEnglishNumber("൨൦൨൪ १२"));
        assertEquals("1:02:03", UiUtils.getYoutubeTime("PT1H2M3S"));
        // With hours present, the minutes are zero-padded after the hours. Without hours, the
        // minutes stay unpadded and the seconds take two digits.
        assertEquals("4:05", UiUtils.getYoutubeTime("PT4M5S"));
    }
}
