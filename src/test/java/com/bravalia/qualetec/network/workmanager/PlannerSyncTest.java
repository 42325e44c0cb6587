/*
 * Seeds the local backend with one note, one holiday, one checklist and one event, then stores a
 * token and starts the home screen. WorkManager is the test instance with a SynchronousExecutor.
 * For each of four unique work names, the test driver marks every constraint of the enqueued work
 * as met, so the work runs at once. The await helper then watches each Room LiveData until a row
 * with the server's title appears. If no work was enqueued under a name, nothing is released for
 * it and its await fails.
 */
package com.bravalia.qualetec.network.workmanager;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestDriver;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.CalendarApplication;
import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.home.HomeActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import localbackend.LocalBackend;
import localbackend.Store;

/**
 * A signed-in user's notes, own holidays and checklists kept on the server are copied into the
 * device's database when the home screen starts (once the network is there).
 */
@RunWith(RobolectricTestRunner.class)
public class PlannerSyncTest {

    /**
     * Observes the LiveData and keeps only the latest list. It runs the main looper in 10 ms steps
     * for up to 1000 rounds until some element passes the check, and the final assert fails if
     * none did. The observer is not removed.
     */
    private static <T> void await(LiveData<List<T>> live, Predicate<T> wanted) throws InterruptedException {
        AtomicReference<List<T>> shown = new AtomicReference<>();
        live.observeForever(shown::set);
        for (int i = 0; i < 1000 && (shown.get() == null || shown.get().stream().noneMatch(wanted)); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(shown.get() != null && shown.get().stream().anyMatch(wanted));
    }

    @Test
    public void theServersPlannerEntriesReachTheDeviceAfterSignIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Must run before HomeActivity is built, so the work it enqueues goes to this test
        // WorkManager; the synchronous executor runs workers on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        Store server = LocalBackend.start();
        server.insert("notes", JsonParser.parseString("{\"_id\":\"n-sync\",\"title\":\"Synced note\",\"description\":\"From the web\","
                + "\"notesDate\":\"20-12-2026\",\"reminder\":false}").getAsJsonObject());
        server.insert("holidays", JsonParser.parseString("{\"_id\":\"h-sync\",\"title\":\"Synced holiday\",\"description\":\"Leave\","
                + "\"holidayDate\":\"24-12-2026\",\"reminder\":false}").getAsJsonObject());
        server.insert("checklists", JsonParser.parseString("{\"_id\":\"c-sync\",\"title\":\"Synced checklist\",\"description\":\"Pooja\","
                + "\"checklistDate\":\"18-12-2026\",\"reminder\":false,\"items\":[{\"_id\":\"i1\",\"title\":\"Flowers\","
                + "\"isChecked\":true}]}").getAsJsonObject());
        // Besides _id, the event also carries an id field. Its times are UTC ISO-8601 strings,
        // while its dates use the same day-month-year form as the other entries.
        server.insert("events", JsonParser.parseString("{\"_id\":\"e-sync\",\"id\":\"e-sync\",\"title\":\"Synced event\","
                + "\"fromDate\":\"22-12-2026\",\"toDate\":\"22-12-2026\",\"fromTime\":\"2026-12-22T10:00:00.000Z\","
                + "\"toTime\":\"2026-12-22T11:00:00.000Z\",\"reminderDate\":\"22-12-2026\","
                + "\"reminderTime\":\"2026-12-22T09:00:00.000Z\",\"isReminder\":false}").getAsJsonObject());
        // Stores a token before the home screen starts, so that start sees a signed-in user.
        PreferenceUtills.getInstance(app).setToken("signed-in");

        Robolectric.buildActivity(HomeActivity.class).setup();
        TestDriver driver = WorkManagerTestInitHelper.getTestDriver(app);
        // Constraints such as the network are not met in a test, so each enqueued work under these
        // names is released by hand; with the synchronous executor it runs during
        // setAllConstraintsMet.
        for (String work : new String[]{"WorkManagerGetNotes", "WorkManagerGetHoliday", "WorkManagerGetCheckList",
                "WorkManagerGetEvent"}) {
            // get() blocks until the future holding the work infos completes.
            for (WorkInfo info : WorkManager.getInstance(app).getWorkInfosForUniqueWork(work).get()) {
                driver.setAllConstraintsMet(info.getId());
            }
        }

        await(CalendarApplication.getDatabase().notesDao().getAllNotesLive(), n -> "Synced note".equals(n.getTitle()));
        await(CalendarApplication.getDatabase().holidayDao2().getAllHolidays(), h -> "Synced holiday".equals(h.getTitle()));
        // The checklist passes only when its single nested item was also stored and returned with
        // it.
        await(CalendarApplication.getDatabase().checkListDao().getAllCheckLists(),
                c -> "Synced checklist".equals(c.getCheckList().getTitle()) && c.getItems().size() == 1);
        await(CalendarApplication.getDatabase().eventDao().getAllEvents(), e -> "Synced event".equals(e.getTitle()));
    }
}
