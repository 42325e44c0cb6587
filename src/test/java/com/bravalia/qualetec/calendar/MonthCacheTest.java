/*
 * Runs the month-cache worker for one month and reads back what it stored. A test WorkManager with
 * SynchronousExecutor is set up, and the worker and the database reads both run inside
 * offMainThread. The counts for notes, holidays and fasting are taken after a first start. The
 * worker is then started again for another day of the same month, and notes and holidays are
 * counted again to show nothing was added twice.
 */
package com.bravalia.qualetec.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.CalendarApplication;
import com.bravalia.qualetec.database.db.CalendarDB;
import com.bravalia.qualetec.network.workmanager.WorkManagerGetPanchang;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicIntegerArray;

@RunWith(RobolectricTestRunner.class)
public class MonthCacheTest {

    /**
     * clear() zeroes every field first, so the result is midnight of the given date with no
     * leftover time from now.
     */
    private static Calendar day(int date) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2024, Calendar.MARCH, date);
        return c;
    }

    // Room refuses the main thread; the worker runs where it is enqueued.
    private static void offMainThread(Runnable work) throws InterruptedException {
        Thread t = new Thread(work);
        // join blocks until the work ends, so values written in the thread are visible to the
        // assertions afterwards.
        t.start();
        t.join();
    }

    @Test
    public void openingAMonthStoresItsPanchangHolidaysAndFasting() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        CalendarDB db = CalendarApplication.getDatabase();
        // The background thread writes into this array and the test reads it after join: slots 0
        // to 2 hold the first counts, slots 3 and 4 the repeat counts.
        AtomicIntegerArray counts = new AtomicIntegerArray(6);

        offMainThread(() -> WorkManagerGetPanchang.Companion.startManager(app, day(15)));
        offMainThread(() -> {
            // The range runs from midnight on the first to midnight on the 31st; the assertion
            // expects 31 note rows, one per day.
            counts.set(0, db.notesRangeDao().countNotesBetween(day(1).getTime(), day(31).getTime()));
            counts.set(1, db.holidayDao().countBetween(day(1).getTime(), day(31).getTime()));
            counts.set(2, db.fastingDao().countBetween(day(1).getTime(), day(31).getTime()));
            // Opening the same month again fetches nothing twice.
            WorkManagerGetPanchang.Companion.startManager(app, day(20));
            counts.set(3, db.notesRangeDao().countNotesBetween(day(1).getTime(), day(31).getTime()));
            counts.set(4, db.holidayDao().countBetween(day(1).getTime(), day(31).getTime()));
        });

        assertEquals(31, counts.get(0));
        assertTrue("March 2024 has Holi and Good Friday", counts.get(1) >= 2);
        assertTrue("March 2024 has fasting days", counts.get(2) >= 1);
        assertEquals(31, counts.get(3));
        assertEquals(counts.get(1), counts.get(4));
    }
}
