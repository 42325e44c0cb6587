/*
 * Checks that the device-calendar worker copies only the chosen month's events into the app
 * database. A fake provider registered under the calendar authority returns whatever rows the test
 * places in its static list. One event is put inside the month and one a month later. The test
 * starts the worker, polls its unique work until it finishes, and reads the stored records on a
 * separate thread.
 */
package com.bravalia.qualetec.calendar.data.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.CalendarApplication;
import com.bravalia.qualetec.ScreenHelpers.QueryOnlyProvider;
import com.bravalia.qualetec.database.entities.EntityCalendarEvent;
import com.bravalia.qualetec.network.workmanager.WorkManagerGetGoogleEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class DeviceCalendarImportTest {

    /** The device calendar: answers every instances query with the rows the test puts in. */
    public static class DeviceCalendar extends QueryOnlyProvider {
        /**
         * Static so the test can fill it and the provider instance Robolectric creates can read
         * it; it is cleared before each use.
         */
        static final java.util.List<Object[]> rows = new java.util.ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Columns follow the requested projection, so each row must give its values in that
            // same order, which event() keeps.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }
    }

    /**
     * End is one hour after start, all-day is 0 and has-alarm is 1. Rule and duration are null, so
     * the event does not repeat.
     */
    private static Object[] event(int calendarId, String title, Calendar start, String owner) {
        // calendar id, title, description, begin, end, all day, zone, location, colour, calendar name, account type,
        // owner, has alarm, rule, duration
        return new Object[]{calendarId, title, "With family", start.getTimeInMillis(), start.getTimeInMillis() + 3600000L,
                0, "Asia/Kolkata", "Guruvayur", 0xFF3366CC, "Personal", "com.google", owner, 1, null, null};
    }

    @Test
    public void theMonthsDeviceEventsAreCopiedIntoTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // Registering under com.android.calendar makes ContentResolver queries to calendar URIs
        // reach DeviceCalendar.
        Robolectric.buildContentProvider(DeviceCalendar.class).create("com.android.calendar");
        Calendar month = Calendar.getInstance();
        Calendar inMonth = (Calendar) month.clone();
        // A clone of now moved to the 10th at 09:30; seconds and milliseconds keep their current
        // values, which the start-time assertion compares exactly.
        inMonth.set(Calendar.DAY_OF_MONTH, 10);
        inMonth.set(Calendar.HOUR_OF_DAY, 9);
        inMonth.set(Calendar.MINUTE, 30);
        Calendar nextMonth = (Calendar) inMonth.clone();
        // One month after the kept event, so it lies outside the imported month.
        nextMonth.add(Calendar.MONTH, 1);
        DeviceCalendar.rows.clear();
        DeviceCalendar.rows.add(event(3, "Temple visit", inMonth, "me@example.com"));
        DeviceCalendar.rows.add(event(4, "Later trip", nextMonth, "me@example.com"));

        // Room works off the main thread, as the app's workers do.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        WorkManagerGetGoogleEvent.Companion.startManager(app, month);
        // The unique work name is the worker's name plus the month formatted as yyyy-MM.
        String name = "WorkManagerGetGoogleEvent" + new java.text.SimpleDateFormat("yyyy-MM").format(month.getTime());
        // Polls at most 100 times, 50 ms apart, until the work reports a finished state. After
        // that the reads run even if it has not finished.
        for (int i = 0; i < 100; i++) {
            List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get();
            if (!infos.isEmpty() && infos.get(0).getState().isFinished()) {
                break;
            }
            Thread.sleep(50);
        }

        EntityCalendarEvent[] stored = new EntityCalendarEvent[2];
        int[] count = new int[1];
        // Room refuses the main thread, so the reads run on their own thread and pass results out
        // through arrays.
        Thread read = new Thread(() -> {
            stored[0] = CalendarApplication.getDatabase().recordDao().getById("1");
            stored[1] = CalendarApplication.getDatabase().recordDao().getById("2");
            Calendar from = (Calendar) inMonth.clone();
            from.add(Calendar.YEAR, -1);
            Calendar to = (Calendar) inMonth.clone();
            to.add(Calendar.YEAR, 1);
            // Counts over two years around the event; a result of 1 means the next-month event was
            // not stored.
            count[0] = CalendarApplication.getDatabase().recordDao().countBetween(from.getTime(), to.getTime());
        });
        read.start();
        read.join();

        assertEquals(1, count[0]);
        assertEquals("Temple visit", stored[0].getTitle());
        assertEquals("Guruvayur", stored[0].getEventLocation());
        assertEquals(3, stored[0].getCalenderId());
        assertEquals(inMonth.getTimeInMillis(), stored[0].getDateStart().getTime());
        // getDate holds the day as a dd-MM-yyyy string in the device's zone.
        assertEquals(new java.text.SimpleDateFormat("dd-MM-yyyy").format(inMonth.getTime()), stored[0].getDate());
        // getDateStartDay is expected at midnight of the event's day.
        Calendar startOfDay = (Calendar) inMonth.clone();
        startOfDay.set(Calendar.HOUR_OF_DAY, 0);
        startOfDay.set(Calendar.MINUTE, 0);
        startOfDay.set(Calendar.SECOND, 0);
        startOfDay.set(Calendar.MILLISECOND, 0);
        assertEquals(startOfDay.getTime(), stored[0].getDateStartDay());
        // No record exists under id 2, because the second event was outside the month.
        assertEquals(null, stored[1]);
    }
}
