/*
 * Schedules one of the app's daily alarms through Utils, fires it with the alarm manager shadow,
 * and reads back what the notification manager posted. fireAlarm checks the alarm's hour before
 * firing, so a wrong schedule fails before any notification is examined. The evening test takes
 * its expected festivals for tomorrow from the panchang repository, so it holds whatever the
 * bundled data says.
 */
package com.bravalia.qualetec.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.panchang.PanchangRepository;
import com.panchang.malayalamcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The morning notice: the daily 07:00 alarm reaches TodayNotificationReceiver, which posts today's
 * notice; switched off in the settings, it posts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyNotificationTest {


    /**
     * The Robolectric application, used for the alarm, notification and preference lookups so they
     * all share the same shadows.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Schedules today's morning alarm and fires it, expecting it at hour 7.
     */
    private List<Notification> fireMorningAlarm() {
        Utils.setAlaramToday();
        return fireAlarm(7);
    }

    private List<Notification> fireAlarm(int hour) {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Takes the earliest scheduled alarm; a null here means nothing was scheduled.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        // The trigger time is read in the default time zone, so for the evening alarm the expected
        // hour 20 means 8 pm local time.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        // Firing delivers the alarm's intent. Idling the main looper then lets the receiver finish
        // before notifications are read.
        alarms.fireAlarm(alarm);
        ShadowLooper.idleMainLooper();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void theMorningAlarmPostsTodaysNotice() {
        List<Notification> posted = fireMorningAlarm();
        assertFalse(posted.isEmpty());
        assertEquals("12378", posted.get(0).getChannelId());
    }

    @Test
    public void noNoticeWhenNotificationsAreOff() {
        // With the notification preference off before firing, the alarm must post nothing.
        PreferenceUtills.getInstance(app).setNotofication(false);
        assertEquals(0, fireMorningAlarm().size());
    }

    @Test
    public void theEveningAlarmPostsTomorrowsFestivals() {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // Copies tomorrow's festivals and removes the "not available" placeholder string, so a day
        // listing only that entry counts as having no festival.
        List<String> festivals = new ArrayList<>(new PanchangRepository().getDayPanchang(tomorrow).getFestivals());
        festivals.remove(app.getString(R.string.na));
        Utils.setAlaram();
        List<Notification> posted = fireAlarm(20);
        // A day without a festival posts nothing.
        assertEquals(festivals.isEmpty() ? 0 : 1, posted.size());
        if (festivals.isEmpty()) {
            return;
        }
        Notification notice = posted.get(0);

        assertEquals("1237889", notice.getChannelId());
        assertEquals(app.getString(R.string.tommorrow_festival), shadowOf(notice).getContentTitle().toString());
        // Every remaining festival name must appear in the single notification's text; for
        // example, two festivals give a body that contains both names.
        for (String festival : festivals) {
            assertTrue(shadowOf(notice).getContentText().toString().contains(festival));
        }
    }

}
