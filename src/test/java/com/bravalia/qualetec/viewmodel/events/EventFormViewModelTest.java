package com.bravalia.qualetec.viewmodel.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;

import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.CalendarApplication;
import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.database.entities.EntityEvent;
import com.bravalia.qualetec.ui.events.MediaFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class EventFormViewModelTest {

    /** Lets the app's io threads, the local backend and the main looper run until the condition holds. */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 400 && !done.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue(done.call());
    }

    /** Room refuses the main thread; the app reads from its io threads. */
    private static <T> T fromDb(Callable<T> query) throws Exception {
        Object[] result = new Object[1];
        Thread t = new Thread(() -> {
            try {
                result[0] = query.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        t.start();
        t.join();
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }

    private static String api(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).format(c.getTime());
    }

    /** A form as the create-event screen fills it: the model's fields, then save with the picked calendars. */
    private static EventFormViewModel saved(Application app, String title, Calendar reminder, EntityEvent editing) throws Exception {
        EventFormViewModel form = new EventFormViewModel(app);
        Calendar from = Calendar.getInstance();
        Calendar to = Calendar.getInstance();
        form.populateFromEvent(editing, new ArrayList<MediaFile>(), (Calendar) reminder.clone(), from, to);
        to.add(Calendar.DAY_OF_YEAR, 1);
        form.getToDate().setValue(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(to.getTime()));
        form.getTitle().setValue(title);
        form.getDescription().setValue("Evening lamps");
        form.getLocation().setValue("Thrissur");
        form.getReminderEnabled().setValue(true);
        form.getReminderDate().setValue(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(reminder.getTime()));
        boolean[] done = new boolean[1];
        form.getEventSavedEvent().observeForever(v -> done[0] = true);
        form.saveEvent(api(reminder), api(from), api(to), editing == null ? null : new ArrayList<MediaFile>(), editing);
        waitFor(() -> done[0]);
        return form;
    }

    @Test
    public void anEventIsStoredWithItsReminderThenEditedAndDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        PreferenceUtills.getInstance(app).setToken("signed-in");
        Calendar reminder = Calendar.getInstance();
        reminder.add(Calendar.DAY_OF_YEAR, 2);
        reminder.set(Calendar.HOUR_OF_DAY, 18);
        reminder.set(Calendar.MINUTE, 30);
        reminder.set(Calendar.SECOND, 0);
        reminder.set(Calendar.MILLISECOND, 0);

        saved(app, "Temple festival", reminder, null);
        waitFor(() -> fromDb(() -> CalendarApplication.getDatabase().eventDao().getEventsByDate(Calendar.getInstance().getTime())).size() == 1);
        EntityEvent event = fromDb(() -> CalendarApplication.getDatabase().eventDao().getEventsByDate(Calendar.getInstance().getTime())).get(0);
        assertEquals("Temple festival", event.getTitle());
        assertEquals("Thrissur", event.getLocation());
        assertEquals(reminder.getTime(), event.getReminderTimeDB());
        // The reminder rings at the picked time.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        waitFor(() -> alarms.peekNextScheduledAlarm() != null);
        assertEquals(reminder.getTimeInMillis(), alarms.peekNextScheduledAlarm().getTriggerAtMs());

        saved(app, "Temple festival, day 2", reminder, event);
        String id = event.getId();
        waitFor(() -> "Temple festival, day 2".equals(fromDb(() -> CalendarApplication.getDatabase().eventDao().getEventById(id)).getTitle()));

        EventFormViewModel form = new EventFormViewModel(app);
        boolean[] done = new boolean[1];
        form.getEventSavedEvent().observeForever(v -> done[0] = true);
        form.deleteEvent(fromDb(() -> CalendarApplication.getDatabase().eventDao().getEventById(id)));
        waitFor(() -> done[0]);
        waitFor(() -> fromDb(() -> CalendarApplication.getDatabase().eventDao().getEventById(id)) == null);
        List<EntityEvent> left = fromDb(() -> CalendarApplication.getDatabase().eventDao().getEventsByDate(Calendar.getInstance().getTime()));
        assertEquals(0, left.size());
        assertNull(fromDb(() -> CalendarApplication.getDatabase().eventDao().getEventById(id)));
    }
}
