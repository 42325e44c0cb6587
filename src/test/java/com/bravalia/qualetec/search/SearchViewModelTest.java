package com.bravalia.qualetec.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;

import com.bravalia.qualetec.search.data.Events;
import com.bravalia.qualetec.search.data.UserResponse;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import localbackend.LocalBackend;
import localbackend.Store;

@RunWith(RobolectricTestRunner.class)
public class SearchViewModelTest {

    @After
    public void restore() {
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /**
     * On a device Retrofit hands its answers to the main thread; under the JVM it answers on its own thread, so the
     * model's setValue is let through from there.
     */
    private static void answersCountAsMainThread() {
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

    private static <T> T answer(LiveData<T> live) throws InterruptedException {
        for (int i = 0; i < 400 && live.getValue() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        return live.getValue();
    }

    @Test
    public void peopleAndEventsAreFoundByName() throws Exception {
        answersCountAsMainThread();
        Store store = LocalBackend.start();
        store.insert("users", JsonParser.parseString("{\"_id\":\"u1\",\"userName\":\"meera_k\",\"firstName\":\"Meera\",\"lastName\":\"Krishnan\"}").getAsJsonObject());
        store.insert("users", JsonParser.parseString("{\"_id\":\"u2\",\"userName\":\"arun\",\"firstName\":\"Arun\"}").getAsJsonObject());
        store.insert("socialevents", JsonParser.parseString("{\"_id\":\"e1\",\"title\":\"Thrissur Pooram\",\"address\":\"Thrissur\","
                + "\"startDate\":\"2026-05-01T10:00:00.000Z\"}").getAsJsonObject());
        store.insert("socialevents", JsonParser.parseString("{\"_id\":\"e2\",\"title\":\"Onam feast\"}").getAsJsonObject());
        SearchViewModel search = new SearchViewModel((Application) RuntimeEnvironment.getApplication());

        ArrayList<UserResponse> people = answer(search.searchUsers(RuntimeEnvironment.getApplication(), "meera"));
        assertEquals(1, people.size());
        assertEquals("u1", people.get(0).get_id());
        assertEquals("Krishnan", people.get(0).getLastName());

        ArrayList<Events> events = answer(search.searchEvents("pooram"));
        assertEquals(1, events.size());
        assertEquals("e1", events.get(0).get_id());
        assertEquals("Thrissur", events.get(0).getAddress());
        assertNotNull(events.get(0).getStartDate());
    }
}
