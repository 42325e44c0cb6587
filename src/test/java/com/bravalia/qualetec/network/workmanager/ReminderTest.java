package com.bravalia.qualetec.network.workmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.database.entities.EntityNotes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private Application app;

    @Before
    public void signedInWithWorkManager() {
        app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        PreferenceUtills.getInstance(app).setToken("signed-in");
    }

    private EntityNotes note(String id, boolean reminder, long reminderAt) {
        EntityNotes note = new EntityNotes();
        note.setId(id);
        note.setTitle("Buy flowers");
        note.setDescription("For the evening pooja");
        note.setReminder(reminder);
        note.setReminderTime(new Date(reminderAt));
        return note;
    }

    @Test
    public void aNoteReminderRingsAtItsTimeWithTheNote() {
        long at = System.currentTimeMillis() + 60 * 60 * 1000;
        WorkManagerSetNotification.Companion.startManager(app,
                NotificationData.ModelMapper.INSTANCE.from(note("note-1", true, at)));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(at, alarm.getTriggerAtMs());

        alarms.fireAlarm(alarm);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Buy flowers", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("For the evening pooja", posted.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void aPassedOrSwitchedOffReminderSetsNoAlarm() {
        WorkManagerSetNotification.Companion.startManager(app,
                NotificationData.ModelMapper.INSTANCE.from(note("note-2", true, System.currentTimeMillis() - 1000)));
        WorkManagerSetNotification.Companion.startManager(app,
                NotificationData.ModelMapper.INSTANCE.from(note("note-3", false, System.currentTimeMillis() + 1000)));

        assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
    }
}
