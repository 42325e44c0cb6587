package com.bravalia.qualetec.ui.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.CalendarApplication;
import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.database.entities.EntityEvent;
import com.panchang.malayalamcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class EventsJobTest {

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

    private static void type(AppCompatActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void anEventIsCreatedListedEditedAndDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        PreferenceUtills.getInstance(app).setToken("signed-in");

        // The FAB menu's "event" entry opens the form for a signed-in user.
        CreateEventActivity form = Robolectric.buildActivity(CreateEventActivity.class).setup().get();
        type(form, R.id.edit_text7, "Temple festival");
        type(form, R.id.edit_text2, "Evening lamps");
        type(form, R.id.edit_text5, "Thrissur");
        form.findViewById(R.id.switch_toggle).performClick();
        Calendar reminder = Calendar.getInstance();
        reminder.add(Calendar.DAY_OF_YEAR, 2);
        form.findViewById(R.id.edit_text1).performClick();
        ShadowLooper.idleMainLooper();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(reminder.get(Calendar.YEAR), reminder.get(Calendar.MONTH), reminder.get(Calendar.DAY_OF_MONTH));
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.findViewById(R.id.edit_text6).performClick();
        ShadowLooper.idleMainLooper();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(18, 30);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.findViewById(R.id.bt_save).performClick();
        waitFor(form::isFinishing);

        // Stored in Room with its reminder set for the picked day and time.
        List<EntityEvent> stored = fromDb(() -> CalendarApplication.getDatabase().eventDao().getEventsByDate(Calendar.getInstance().getTime()));
        assertEquals(1, stored.size());
        EntityEvent event = stored.get(0);
        assertEquals("Temple festival", event.getTitle());
        assertEquals("Thrissur", event.getLocation());
        reminder.set(Calendar.HOUR_OF_DAY, 18);
        reminder.set(Calendar.MINUTE, 30);
        reminder.set(Calendar.SECOND, 0);
        reminder.set(Calendar.MILLISECOND, 0);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        waitFor(() -> alarms.peekNextScheduledAlarm() != null);
        assertEquals(reminder.getTimeInMillis() / 60000, alarms.peekNextScheduledAlarm().getTriggerAtMs() / 60000);

        // The home screen's events list shows it; a tap opens it in the form.
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new EventsFragment()).commitNow();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("Temple festival", ((TextView) list.getChildAt(0).findViewById(R.id.event_title)).getText().toString());
        list.getChildAt(0).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(CreateEventActivity.class.getName(), open.getComponent().getClassName());

        // Edited: the new title is stored.
        CreateEventActivity edit = Robolectric.buildActivity(CreateEventActivity.class, open).setup().get();
        assertEquals("Temple festival", ((EditText) edit.findViewById(R.id.edit_text7)).getText().toString());
        type(edit, R.id.edit_text7, "Temple festival, day 2");
        edit.findViewById(R.id.bt_save).performClick();
        waitFor(edit::isFinishing);
        String id = event.getId();
        waitFor(() -> "Temple festival, day 2".equals(fromDb(() -> CalendarApplication.getDatabase().eventDao().getEventById(id)).getTitle()));

        // Deleted after confirming: gone from Room.
        Intent again = new Intent(app, CreateEventActivity.class)
                .putExtra("data", fromDb(() -> CalendarApplication.getDatabase().eventDao().getEventById(id)));
        CreateEventActivity delete = Robolectric.buildActivity(CreateEventActivity.class, again).setup().get();
        delete.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(delete::isFinishing);
        waitFor(() -> fromDb(() -> CalendarApplication.getDatabase().eventDao().getEventById(id)) == null);
        assertNull(fromDb(() -> CalendarApplication.getDatabase().eventDao().getEventById(id)));
        assertNotNull(open);
    }
}
