/*
 * Runs the same people-then-events search as the screen test, but with a stored token. It then
 * taps the event that was found and checks that the detail screen is started with that event's id.
 * waitFor polls a condition while idling the main looper and asserts it at the end, so a timeout
 * fails at the wait rather than later.
 */
package com.bravalia.qualetec.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.socialEvent.EventDetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;
import com.panchang.malayalamcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import localbackend.LocalBackend;
import localbackend.Store;

@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    /**
     * Up to 400 rounds of 25 ms. The final assertTrue evaluates the condition once more, so a
     * failure points at the wait itself.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 400 && !done.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue(done.call());
    }

    @Test
    public void peopleAndEventsAreFoundByNameAndAFoundEventOpens() throws Exception {
        Store store = LocalBackend.start();
        store.insert("users", JsonParser.parseString("{\"_id\":\"u1\",\"userName\":\"meera_k\",\"firstName\":\"Meera\",\"lastName\":\"Krishnan\"}").getAsJsonObject());
        store.insert("socialevents", JsonParser.parseString("{\"_id\":\"e1\",\"title\":\"Thrissur Pooram\",\"address\":\"Thrissur\","
                + "\"startDate\":\"2026-05-01T10:00:00.000Z\"}").getAsJsonObject());
        store.insert("socialevents", JsonParser.parseString("{\"_id\":\"e2\",\"title\":\"Onam feast\"}").getAsJsonObject());
        // The token is stored before the screen is built, so the screen is created with it.
        PreferenceUtills.getInstance(RuntimeEnvironment.getApplication()).setToken("signed-in");

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView results = search.findViewById(R.id.rv_search);
        ((EditText) search.findViewById(R.id.txt_name)).setText("meera");
        search.findViewById(R.id.txt_cancel).performClick();
        // One row means "meera" matched only the first user. The visibility check keeps a hidden
        // list from satisfying the wait.
        waitFor(() -> results.getVisibility() == View.VISIBLE && results.getAdapter().getItemCount() == 1);

        // The events tab searches the same text among events.
        ((EditText) search.findViewById(R.id.txt_name)).setText("pooram");
        TabLayout tabs = search.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        // The instanceof check waits until the adapter has been swapped for the event adapter.
        // Without it, the one-row people adapter left from the first search would satisfy the
        // wait.
        waitFor(() -> results.getAdapter() instanceof EventAdapter && results.getAdapter().getItemCount() == 1);
        // Layout creates the child row that is read and clicked below.
        results.measure(0, 0);
        results.layout(0, 0, 1000, 2000);
        assertEquals("Thrissur Pooram", ((TextView) results.getChildAt(0).findViewById(R.id.event_title)).getText().toString());

        // Clicking the row must start EventDetailActivity with eventId "e1", the only seeded event
        // whose title contains "pooram".
        results.getChildAt(0).performClick();
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("e1", open.getStringExtra("eventId"));
    }
}
