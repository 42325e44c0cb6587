/*
 * Fills a month of panchang rows, one holiday and a two-day event in the Room database from a
 * worker thread, then observes the month's live day query and checks that each day carries the
 * holidays and events that fall on it. Writes go through offMainThread; before the read,
 * runTasksInline swaps in an executor that runs every task on the calling thread, so the live
 * query delivers its value before observeForever returns. restore puts the default executor back
 * after each test so that later tests are unaffected.
 */
package com.bravalia.qualetec.database;

import static org.junit.Assert.assertEquals;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;

import com.CalendarApplication;
import com.bravalia.qualetec.database.db.CalendarDB;
import com.bravalia.qualetec.database.entities.CalendarDayEntity;
import com.bravalia.qualetec.database.entities.EntityEvent;
import com.bravalia.qualetec.database.entities.EventRefEntity;
import com.bravalia.qualetec.database.entities.HolidayEntity;
import com.bravalia.qualetec.database.entities.PanchangEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalendarDBTest {

    // Room refuses the main thread, as the app queries from workers and Room's own threads.
    private static void offMainThread(Runnable writes) throws InterruptedException {
        // join blocks the test until the writes finish, so the reads that follow see them; an
        // exception thrown inside the thread ends only that thread, not the test.
        Thread t = new Thread(writes);
        t.start();
        t.join();
    }

    // Live queries run at once on the calling thread.
    private void runTasksInline() {
        // Each task runs on the calling thread and isMainThread reports true, so LiveData's
        // main-thread checks pass even on the worker thread used below.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                return true;
            }
        });
    }

    @After
    public void restore() {
        // A null delegate makes ArchTaskExecutor fall back to its default executor.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    private static Calendar day(int date) {
        Calendar c = Calendar.getInstance();
        // clear zeroes the time fields, so each day is exactly midnight and two calls of day(10)
        // give equal Dates that the query can match exactly.
        c.clear();
        // March has 31 days, which matches the loop to 31 and the 31 days expected back.
        c.set(2024, Calendar.MARCH, date);
        return c;
    }

    @Test
    public void monthDaysCarryTheirHolidaysAndSpannedEvents() throws InterruptedException {
        CalendarDB db = CalendarApplication.getDatabase();
        offMainThread(() -> {
        List<PanchangEntity> month = new ArrayList<>();
        for (int d = 1; d <= 31; d++) {
            PanchangEntity p = new PanchangEntity();
            p.setDisplayDate(day(d).getTime());
            p.setTithi("Tithi " + d);
            month.add(p);
        }
        // The month's day list is built from these panchang rows, so 31 rows give 31 days.
        db.notesRangeDao().insertAll(month);
        HolidayEntity holi = new HolidayEntity();
        // Stored a few hours past midnight, as the month-cache worker shifts holiday dates.
        Calendar holiDay = day(25);
        // 25 March plus 5 hours; the checks expect the query to still place it on the 25th (index
        // 24) and leave the 24th (index 23) empty.
        holiDay.add(Calendar.HOUR_OF_DAY, 5);
        holi.setDate(holiDay.getTime());
        holi.setTitle("Holi");
        db.holidayDao().insertAll(Arrays.asList(holi));
        EntityEvent event = new EntityEvent();
        event.setId("e1");
        event.setTitle("Trip");
        db.eventDao().insert(event);
        // The event is referenced on the 10th and 11th, indices 9 and 10, and the 12th, index 11,
        // should have no events.
        for (int d = 10; d <= 11; d++) {
            db.eventRefDao().insert(new EventRefEntity(day(d).getTime(), "e1"));
        }
        });

        runTasksInline();
        // Both ends of the range count, since all 31 days from day(1) to day(31) are expected.
        LiveData<List<CalendarDayEntity>> live = db.notesRangeDao().observeNotesBetween(day(1).getTime(), day(31).getTime());
        List<List<CalendarDayEntity>> seen = new ArrayList<>();
        // The observer is added from a worker thread; the last delivered list is the one checked,
        // in case more than one value arrives.
        offMainThread(() -> live.observeForever(seen::add));
        List<CalendarDayEntity> days = seen.get(seen.size() - 1);

        assertEquals(31, days.size());
        assertEquals(25, days.get(24).getDay());
        assertEquals("Holi", days.get(24).getHolidayList().get(0).getTitle());
        assertEquals(0, days.get(23).getHolidayList().size());
        assertEquals("Trip", days.get(9).getEvents().get(0).getTitle());
        assertEquals("Trip", days.get(10).getEvents().get(0).getTitle());
        assertEquals(0, days.get(11).getEvents().size());
    }
}
