/*
 * Seeds two users and two events in the local backend, types a name into the search screen, and
 * reads the single result row, first on the people tab and then on the events tab. await and
 * onlyResult work together to poll the list until exactly one row shows the expected text.
 */
package com.bravalia.qualetec.search;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;
import com.panchang.malayalamcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.Supplier;

import localbackend.LocalBackend;
import localbackend.Store;

/** People and then events are found by the name typed into the search screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Polls up to 400 times at 25 ms (about ten seconds), idling the main looper each round. It
     * returns whatever is shown at the end, so a timeout shows up as a failed equality with the
     * last value, possibly null.
     */
    private static String await(Supplier<String> shown, String expected) throws InterruptedException {
        for (int i = 0; i < 400 && !expected.equals(shown.get()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        return shown.get();
    }

    /** The given view of the only result row, or null while there is no single result shown. */
    private static String onlyResult(RecyclerView list, int id) {
        if (list.getVisibility() != View.VISIBLE || list.getAdapter() == null || list.getAdapter().getItemCount() != 1) {
            return null;
        }
        // Measuring and laying out at a fixed size makes the RecyclerView create its child rows;
        // without this, getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void peopleAndEventsAreFoundByName() throws Exception {
        Store store = LocalBackend.start();
        store.insert("users", JsonParser.parseString("{\"_id\":\"u1\",\"userName\":\"meera_k\",\"firstName\":\"Meera\",\"lastName\":\"Krishnan\"}").getAsJsonObject());
        store.insert("users", JsonParser.parseString("{\"_id\":\"u2\",\"userName\":\"arun\",\"firstName\":\"Arun\"}").getAsJsonObject());
        store.insert("socialevents", JsonParser.parseString("{\"_id\":\"e1\",\"title\":\"Thrissur Pooram\",\"address\":\"Thrissur\","
                + "\"startDate\":\"2026-05-01T10:00:00.000Z\"}").getAsJsonObject());
        store.insert("socialevents", JsonParser.parseString("{\"_id\":\"e2\",\"title\":\"Onam feast\"}").getAsJsonObject());
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView results = screen.findViewById(R.id.rv_search);

        ((EditText) screen.findViewById(R.id.txt_name)).setText("meera");
        // After typing, the test starts the people search by clicking txt_cancel. "meera" matches
        // the user meera_k but not arun, so one row is expected.
        screen.findViewById(R.id.txt_cancel).performClick();
        assertEquals("meera_k", await(() -> onlyResult(results, R.id.tv_user_name), "meera_k"));

        ((EditText) screen.findViewById(R.id.txt_name)).setText("pooram");
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        // Selecting the second tab searches the current text among events. "pooram" matches only
        // the event titled "Thrissur Pooram", so matching ignores case, and that event's address
        // is read from the row.
        tabs.selectTab(tabs.getTabAt(1));
        assertEquals("Thrissur", await(() -> onlyResult(results, R.id.event_address), "Thrissur"));
    }
}
