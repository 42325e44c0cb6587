/*
 * Runs the events feature end to end under Robolectric with a signed-in user: forms are filled and
 * saved, the local backend receives the requests, and results are checked in Room, the alarm
 * manager, the download manager and the list screens. waitFor polls while pumping the main looper
 * so background io and backend replies can land, and fromDb runs Room reads off the main thread;
 * most checks combine the two. created() is the shared setup that saves an event through the form
 * and returns the row Room stored for it, found by the id the backend recorded.
 */
package com.bravalia.qualetec.ui.events;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.DownloadManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.CalendarApplication;
import com.bravalia.qualetec.ScreenHelpers.Pictures;
import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.database.entities.EntityEvent;
import com.bravalia.qualetec.database.entities.FileItem;
import com.bravalia.qualetec.pro.ProActivity;
import com.google.gson.JsonObject;
import com.panchang.malayalamcalender.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;

import localbackend.LocalBackend;

@RunWith(RobolectricTestRunner.class)
public class EventsJobTest {

    /** Lets the app's io threads, the local backend and the main looper run until the condition holds. */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        // At most 400 rounds with a 25 ms sleep each, about ten seconds plus looper work, before
        // the final assertion fails the test.
        for (int i = 0; i < 400 && !done.call(); i++) {
            // Each round first runs queued main-thread tasks, since results posted back from io
            // threads only take effect on the looper.
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue(done.call());
    }

    /** Room refuses the main thread; the app reads from its io threads. */
    private static <T> T fromDb(Callable<T> query) throws Exception {
        // A one-slot array lets the lambda hand its result out, because a lambda cannot assign to
        // a local variable.
        Object[] result = new Object[1];
        Thread t = new Thread(() -> {
            try {
                result[0] = query.call();
            } catch (Exception e) {
                // If the query throws, the wrapped exception ends the helper thread and the caller
                // gets null rather than an exception.
                throw new RuntimeException(e);
            }
        });
        t.start();
        // join() waits for the query and makes its write into the array visible to this thread
        // before it is read.
        t.join();
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }

    private static void type(AppCompatActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private Application app;

    @Before
    public void signedIn() {
        app = RuntimeEnvironment.getApplication();
        // A synchronous executor makes WorkManager jobs run on the thread that enqueues them, so
        // scheduled work completes inside the test without extra waiting.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        // Storing a token before each test puts every test in the signed-in state the forms and
        // backend calls rely on.
        PreferenceUtills.getInstance(app).setToken("signed-in");
    }

    /** An event saved through the form with a title and a description only; as Room keeps it. */
    private EntityEvent created(String title) throws Exception {
        CreateEventActivity form = Robolectric.buildActivity(CreateEventActivity.class).setup().get();
        type(form, R.id.edit_text7, title);
        type(form, R.id.edit_text2, "Evening lamps");
        form.findViewById(R.id.bt_save).performClick();
        waitFor(form::isFinishing);
        String id = null;
        // Scans every event the local backend received and keeps the id of the last one with this
        // title; the id stays null if none matched.
        for (JsonObject sent : LocalBackend.start().all("events")) {
            if (title.equals(sent.get("title").getAsString())) {
                id = sent.get("_id").getAsString();
            }
        }
        // Copied into a final local because the lambdas below cannot capture id, which is
        // reassigned in the loop.
        String stored = id;
        // The backend's answer reaches Room asynchronously, so the row is polled for before it is
        // read.
        waitFor(() -> fromDb(() -> CalendarApplication.getDatabase().eventDao().getEventById(stored)) != null);
        return fromDb(() -> CalendarApplication.getDatabase().eventDao().getEventById(stored));
    }

    @Test
    public void anEventIsCreatedListedEditedAndDeleted() throws Exception {

        // The FAB menu's "event" entry opens the form for a signed-in user.
        CreateEventActivity form = Robolectric.buildActivity(CreateEventActivity.class).setup().get();
        type(form, R.id.edit_text7, "Temple festival");
        type(form, R.id.edit_text2, "Evening lamps");
        type(form, R.id.edit_text5, "Thrissur");
        form.findViewById(R.id.switch_toggle).performClick();
        Calendar reminder = Calendar.getInstance();
        reminder.add(Calendar.DAY_OF_YEAR, 2);
        form.findViewById(R.id.edit_text1).performClick();
        // Idling lets the click's dialog be shown before it is fetched as the latest one.
        ShadowLooper.idleMainLooper();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picked day is two days after today, so the reminder time lies in the future.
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
        // The expected trigger is the picked day at 18:30 with seconds and milliseconds cleared.
        reminder.set(Calendar.HOUR_OF_DAY, 18);
        reminder.set(Calendar.MINUTE, 30);
        reminder.set(Calendar.SECOND, 0);
        reminder.set(Calendar.MILLISECOND, 0);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        waitFor(() -> alarms.peekNextScheduledAlarm() != null);
        // Integer division by 60000 compares whole minutes: an expected 18:30:00.000 matches any
        // trigger from 18:30:00.000 to 18:30:59.999, so differences under a minute do not fail.
        assertEquals(reminder.getTimeInMillis() / 60000, alarms.peekNextScheduledAlarm().getTriggerAtMs() / 60000);

        // The home screen's events list shows it; a tap opens it in the form.
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be found on the next
        // line.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new EventsFragment()).commitNow();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        // Laying the list out creates its row views; without it getChildAt(0) would return null.
        list.layout(0, 0, 1000, 2000);
        assertEquals("Temple festival", ((TextView) list.getChildAt(0).findViewById(R.id.event_title)).getText().toString());
        list.getChildAt(0).performClick();
        // The intent is read from the application's queue of started activities.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(CreateEventActivity.class.getName(), open.getComponent().getClassName());

        // Edited: the new title is stored.
        CreateEventActivity edit = Robolectric.buildActivity(CreateEventActivity.class, open).setup().get();
        // The form built from the captured intent shows the event's title, so the row passed the
        // event along.
        assertEquals("Temple festival", ((EditText) edit.findViewById(R.id.edit_text7)).getText().toString());
        type(edit, R.id.edit_text7, "Temple festival, day 2");
        edit.findViewById(R.id.bt_save).performClick();
        waitFor(edit::isFinishing);
        String id = event.getId();
        // The edit keeps the same id, so the row read by that id must eventually carry the new
        // title.
        waitFor(() -> "Temple festival, day 2".equals(fromDb(() -> CalendarApplication.getDatabase().eventDao().getEventById(id)).getTitle()));

        // Deleted after confirming: gone from Room.
        Intent again = new Intent(app, CreateEventActivity.class)
                .putExtra("data", fromDb(() -> CalendarApplication.getDatabase().eventDao().getEventById(id)));
        // The form is opened with the latest Room copy under the "data" extra, the same key used
        // to open an event for editing.
        CreateEventActivity delete = Robolectric.buildActivity(CreateEventActivity.class, again).setup().get();
        // Selecting the delete entry through onOptionsItemSelected raises the confirmation dialog;
        // only its positive button deletes.
        delete.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(delete::isFinishing);
        // Deletion completes asynchronously, so the lookup is polled until it returns null.
        waitFor(() -> fromDb(() -> CalendarApplication.getDatabase().eventDao().getEventById(id)) == null);
        assertNull(fromDb(() -> CalendarApplication.getDatabase().eventDao().getEventById(id)));
        assertNotNull(open);
    }

    @Test
    public void theEventsScreenListsStoredEventsAndItsAddButtonOpensTheForm() throws Exception {
        // Stored first, so the list screen finds exactly one event when it loads.
        created("Family lunch");

        EventListActivity screen = Robolectric.buildActivity(EventListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_notes);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("Family lunch", ((TextView) list.getChildAt(0).findViewById(R.id.event_title)).getText().toString());
        // With one event listed the empty-state view is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.empty_view).getVisibility());

        // No interstitial is loaded here, so the form opens at once.
        screen.findViewById(R.id.bt_add).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(CreateEventActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void attachingNeedsProSoAnUnpaidUserIsSentToTheProScreen() {
        CreateEventActivity form = Robolectric.buildActivity(CreateEventActivity.class).setup().get();
        // No pro flag is set in this test, unlike the upload test, so the attach button starts the
        // pro screen.
        form.findViewById(R.id.button_main).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ProActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aProUsersPictureIsUploadedAndKeptWithTheEditedEvent() throws Exception {
        EntityEvent event = created("Temple festival");
        // Pro status and storage permissions are set before the form opens, so the attach flow
        // below proceeds.
        PreferenceUtills.getInstance(app).setIsProAccount(true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers the picture provider under the authority of the uri used below, so the content
        // resolver can resolve it.
        Robolectric.setupContentProvider(Pictures.class, "events.test.pictures");
        Uri picture = Uri.parse("content://events.test.pictures/1");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        // The registered stream supplies the bytes the resolver returns for the picture uri; the
        // same array is compared with the upload later.
        shadowOf(app.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(bytes));

        CreateEventActivity edit = Robolectric.buildActivity(CreateEventActivity.class,
                new Intent(app, CreateEventActivity.class).putExtra("data", event)).setup().get();
        edit.findViewById(R.id.button_main).performClick();
        ShadowLooper.idleMainLooper();
        // The attach button shows a menu; choosing its image entry starts a picker for a result.
        edit.onMenuItemClick(new RoboMenuItem(R.id.action_image));
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        // Feeding back RESULT_OK with the picture uri as data completes the pick as if the user
        // had chosen it.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        ShadowLooper.idleMainLooper();
        RecyclerView attachments = edit.findViewById(R.id.recycler_view);
        assertEquals(1, attachments.getAdapter().getItemCount());
        edit.findViewById(R.id.bt_save).performClick();
        waitFor(edit::isFinishing);

        // Room keeps the file the backend answered; the backend keeps the picture's bytes at that url.
        String id = event.getId();
        // The upload and the stored file list arrive asynchronously after the form closes, so Room
        // is polled for exactly one file.
        waitFor(() -> {
            List<FileItem> files = fromDb(() -> CalendarApplication.getDatabase().eventDao().getEventById(id)).getFile();
            return files != null && files.size() == 1;
        });
        FileItem file = fromDb(() -> CalendarApplication.getDatabase().eventDao().getEventById(id)).getFile().get(0);
        assertEquals("jpg", file.getFileType());
        assertTrue(file.getUrl(), file.getUrl().startsWith("https://api.service.example:3004/uploads/"));
        // Fetching the stored url returns the bytes the backend kept; equality with the original
        // array shows the upload carried the picture unchanged.
        HttpsURLConnection download = (HttpsURLConnection) new URL(file.getUrl()).openConnection();
        try (InputStream in = download.getInputStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }

        // Reopened, the form lists the kept attachment; removed and saved, the event has none left.
        CreateEventActivity again = Robolectric.buildActivity(CreateEventActivity.class, new Intent(app, CreateEventActivity.class)
                .putExtra("data", fromDb(() -> CalendarApplication.getDatabase().eventDao().getEventById(id)))).setup().get();
        RecyclerView kept = again.findViewById(R.id.recycler_view);
        // Laying out creates the attachment rows that are tapped below.
        kept.measure(0, 0);
        kept.layout(0, 0, 1000, 2000);
        // Tapped, the kept attachment is downloaded from its url.
        kept.getChildAt(0).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // A single download request for the file's url shows the tap queued it through the
        // download manager.
        assertEquals(1, downloads.getRequestCount());
        assertEquals(Uri.parse(file.getUrl()), shadowOf(downloads.getRequest(0)).getUri());
        // Removing the attachment and saving leaves the stored event with an empty file list,
        // which is polled for below.
        kept.getChildAt(0).findViewById(R.id.remove_button).performClick();
        again.findViewById(R.id.bt_save).performClick();
        waitFor(again::isFinishing);
        waitFor(() -> fromDb(() -> CalendarApplication.getDatabase().eventDao().getEventById(id)).getFile().isEmpty());
    }

    /** The phone book: two people with a number and one without. */
    public static class PhoneBook extends Pictures {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Phone lookups are answered by the contact id in args[0]: id 1 gets one number and
            // every other id gets a second.
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                phones.addRow(new Object[]{"1".equals(args[0]) ? "+91 98470 11111" : "+91 98470 33333"});
                return phones;
            }
            // Any other uri gets the people list; its second entry has has_phone_number 0, so it
            // should not be listed.
            MatrixCursor people = new MatrixCursor(new String[]{"_id", "display_name", "has_phone_number"});
            people.addRow(new Object[]{"1", "Anil", "1"});
            people.addRow(new Object[]{"2", "Bindu", "0"});
            people.addRow(new Object[]{"3", "Chitra", "1"});
            return people;
        }
    }

    @Test
    public void theContactsListShowsThePeopleWithAPhoneNumber() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registering under the contacts authority makes the contacts screen's queries reach
        // PhoneBook.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);

        ContactsListActivity contacts = Robolectric.buildActivity(ContactsListActivity.class).setup().get();
        RecyclerView list = contacts.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Two of the three people have a number, so two rows are expected.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Anil", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // The second row is the third person, so it shows the number answered for ids other than
        // 1.
        assertEquals("+91 98470 33333", ((TextView) list.getChildAt(1).findViewById(R.id.tv_number)).getText().toString());
    }
}
