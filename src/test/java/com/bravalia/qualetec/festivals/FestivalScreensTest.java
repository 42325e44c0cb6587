/*
 * Seeds three festivals in the local backend, sets the app's locale and walks the
 * holiday-to-festival path inside the home activity. A holiday row's click fills the dataKey
 * bundle, the festival list filters on it, a festival row opens its detail, and a bhajan row
 * starts the player service. listOf and textOfRow from ScreenHelpers find a fragment's list inside
 * home and read a row's text. The test ends by reading back the playlist and index that the click
 * stored in MusicStorage.
 */
package com.bravalia.qualetec.festivals;

import static com.bravalia.qualetec.ScreenHelpers.listOf;
import static com.bravalia.qualetec.ScreenHelpers.textOfRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.calendar.HolidaysDaysBean;
import com.bravalia.qualetec.daydetail.FestivalDetailFragment;
import com.bravalia.qualetec.holiday.HolidayAdapter;
import com.bravalia.qualetec.home.HomeActivity;
import com.google.gson.JsonParser;
import com.lanmevo.mantra.data.entity.MusicModel;
import com.lanmevo.mantra.musicplayer.MediaPlayerService;
import com.lanmevo.mantra.musicplayer.MusicStorage;
import com.panchang.malayalamcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import localbackend.LocalBackend;

/**
 * A holiday's festivals, opened the way the calendar's holiday list opens them (a tapped row's
 * day as "dd MMMM yyyy EEEE"): the festivals of that day show, one opens its detail with the festivals
 * still to come, and tapping one of its bhajans hands the bhajans to the background player.
 */
@RunWith(RobolectricTestRunner.class)
public class FestivalScreensTest {

    @Test
    public void festivalOfTheDayToDetailAndItsBhajans() throws Exception {
        // Onam falls on 2026-08-28 and carries two bhajans; the other two festivals come later, on
        // 09-04 and 10-11, and are seeded in the reverse of that order.
        for (String row : new String[]{
                "{\"_id\":\"fest-onam\",\"name\":\"Onam\",\"language\":\"ml\",\"date\":\"2026-08-28\","
                        + "\"article\":{\"description\":\"<p>King Mahabali comes home</p>\"},"
                        + "\"bhajans\":[{\"_id\":\"fest-b1\",\"title\":\"Onam Paattu\",\"category\":\"bhajan\",\"language\":\"ml\",\"author\":\"Devotees\",\"link\":\"https://media.example/b1.mp3\",\"god\":\"g1\"},"
                        + "{\"_id\":\"fest-b2\",\"title\":\"Maveli Naadu\",\"category\":\"bhajan\",\"language\":\"ml\",\"author\":\"Devotees\",\"link\":\"https://media.example/b2.mp3\",\"god\":\"g1\"}]}",
                "{\"_id\":\"fest-navaratri\",\"name\":\"Navaratri\",\"language\":\"ml\",\"date\":\"2026-10-11\"}",
                "{\"_id\":\"fest-janmashtami\",\"name\":\"Sree Krishna Jayanthi\",\"language\":\"ml\",\"date\":\"2026-09-04\"}"}) {
            LocalBackend.start().insert("festivals", JsonParser.parseString(row).getAsJsonObject());
        }
        // Persisting the locale before the activity is built makes the app start in Malayalam, the
        // language every seeded row carries.
        LocaleHelper.persist(RuntimeEnvironment.getApplication(), "ml");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling runs the tasks that the activity posted while it was being set up.
        shadowOf(Looper.getMainLooper()).idle();

        // The key the holiday list's row gives when tapped, with the app in Malayalam.
        HolidaysDaysBean onam = new HolidaysDaysBean();
        onam.setDate("2026-08-28T06:00:00Z");
        Bundle day = new Bundle();
        // The listener copies the clicked item's date into the dataKey entry of day, the same
        // bundle the fragment later receives as its arguments.
        HolidayAdapter holidays = new HolidayAdapter(List.of(onam), false, item -> day.putString("dataKey", item.date));
        // createViewHolder with view type 0 and a bare parent, then bindViewHolder, gives a bound
        // row whose click reaches the listener.
        RecyclerView.ViewHolder row = holidays.createViewHolder(new FrameLayout(home), 0);
        holidays.bindViewHolder(row, 0);
        row.itemView.performClick();
        Fragment festivals = new FestivalFragment();
        festivals.setArguments(day);
        home.replaceFragment(festivals, "REPLACE_MODE");
        RecyclerView list = listOf(home, FestivalFragment.class, R.id.rv_festivals);
        // Of the three festivals only Onam falls on the tapped day, so the list holds one row.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Onam", textOfRow(list, 0, R.id.tv_title));
        list.getChildAt(0).performClick();

        RecyclerView upcoming = listOf(home, FestivalDetailFragment.class, R.id.rv_upcoming_festivals);
        // getRootView climbs to the top of the window's view tree, so the detail fragment's other
        // views can be found from its upcoming list.
        View detail = upcoming.getRootView();
        assertEquals("Onam", ((TextView) detail.findViewById(R.id.tv_festival_name)).getText().toString());
        // The article's HTML is rendered to text, and trim drops the whitespace that the paragraph
        // leaves around it.
        assertEquals("King Mahabali comes home", ((TextView) detail.findViewById(R.id.tv_article)).getText().toString().trim());
        // The upcoming list is in date order, 09-04 before 10-11, although Navaratri was inserted
        // first.
        assertEquals("Sree Krishna Jayanthi", textOfRow(upcoming, 0, R.id.tv_upcoming_title));
        assertEquals("Navaratri", textOfRow(upcoming, 1, R.id.tv_upcoming_title));

        RecyclerView bhajans = detail.findViewById(R.id.rv_music_list);
        // The bhajan list is laid out by hand so that its second row exists to be read and
        // clicked.
        bhajans.measure(0, 0);
        bhajans.layout(0, 0, 1080, 1920);
        assertEquals("Maveli Naadu", textOfRow(bhajans, 1, R.id.tv_title));
        bhajans.getChildAt(1).performClick();

        Intent player = shadowOf(home).getNextStartedService();
        assertEquals(MediaPlayerService.class.getName(), player.getComponent().getClassName());
        MusicStorage storage = new MusicStorage(home);
        List<MusicModel> playlist = storage.loadPlaylist();
        // The stored playlist holds both bhajans, and the stored index points at the tapped one,
        // index 1.
        assertEquals(2, playlist.size());
        assertEquals("Maveli Naadu", playlist.get(storage.loadAudioIndex()).getTitle());
    }
}
