/*
 * Tests the mantra screens against LocalBackend, an in-process store, and Robolectric's fake media
 * player. Before each test, seed() puts one god and two of its songs, in different categories,
 * into the backend, and registers the song's media so the fake player can prepare it. The first
 * test goes from the home screen's music tab to the god's mantra screen. It binds a player service
 * built in advance, starts playback, and checks that the pause reaches the session's transport
 * controls. The second test opens the mantra screen straight from an intent. rowsOf, rowWithText
 * and containsText wait for list rows and search them.
 */
package com.bravalia.qualetec.mantra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.Looper;
import android.widget.TextView;

import android.support.v4.media.session.MediaSessionCompat;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.home.HomeActivity;
import com.bravalia.qualetec.pro.ProActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonParser;
import com.lanmevo.mantra.data.entity.GodModel;
import com.lanmevo.mantra.musicplayer.MediaPlayerService;
import com.lanmevo.mantra.musicplayer.PlayerViewModel;
import com.panchang.malayalamcalender.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;

import localbackend.LocalBackend;

/**
 * The mantra screens: the music tab's god grid (gods from the backend) opens a god's mantra screen,
 * its bhajans come from the backend, a tapped bhajan plays in the background player and the player
 * sheet's button sends it the pause; downloading a song without the pro account opens the pro screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MantraScreensTest {

    /**
     * The seeded song and the fake player's data source share this URL, so the player finds media
     * info for what the screen plays.
     */
    private static final String LINK = "https://media.example/vakratunda.mp3";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void seed() throws Exception {
        // The god's _id g7 is what both music documents name in their god field.
        add("gods", "{\"_id\":\"g7\",\"godName\":\"Ganapathi\",\"image_url\":\"https://img.example/g7.png\","
                + "\"featureImage_url\":\"https://img.example/g7f.png\",\"language\":\"ml\"}");
        add("music", "{\"_id\":\"m71\",\"title\":\"Vakratunda Mahakaya\",\"author\":\"Temple choir\",\"category\":\"bhajans\","
                + "\"god\":\"g7\",\"language\":\"ml\",\"link\":\"" + LINK + "\"}");
        // A second song for the same god in another category; the test still expects the first row
        // to show the bhajans song.
        add("music", "{\"_id\":\"m72\",\"title\":\"Gananayakaya\",\"author\":\"Temple choir\",\"category\":\"mantras\","
                + "\"god\":\"g7\",\"language\":\"ml\",\"link\":\"https://media.example/gana.mp3\"}");
        // ShadowMediaPlayer prepares only data sources that have media info registered; here the
        // duration is 200000 ms and the preparation delay is 100 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(LINK), new ShadowMediaPlayer.MediaInfo(200000, 100));
    }

    @Test
    public void godGridToMantraScreenPlaysAndPauses() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Lets work posted during the activity's setup run before the tab is switched.
        shadowOf(Looper.getMainLooper()).idle();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.music);
        // Waits until the grid has rows from the backend and lays it out, so the row views exist
        // to be clicked.
        RecyclerView gods = rowsOf(home.findViewById(R.id.rv_god_list));
        rowWithText(gods, "Ganapathi").findViewById(R.id.iv_god).performClick();

        // The click only records the intent; the test builds the mantra screen itself from that
        // recorded intent.
        Intent opened = shadowOf(home).getNextStartedActivity();
        // The service is created and registered for binding before the mantra screen is built, so
        // a bind made during the screen's setup receives this instance's binder.
        ServiceController<MediaPlayerService> player = bindablePlayer();
        MantraActivity mantra = Robolectric.buildActivity(MantraActivity.class, opened).setup().get();
        RecyclerView songs = rowsOf(mantra.findViewById(R.id.recycler_view));
        assertEquals("Vakratunda Mahakaya", ((TextView) songs.getChildAt(0).findViewById(R.id.title)).getText().toString());
        songs.getChildAt(0).findViewById(R.id.play_layout).performClick();
        // Starting the service is only recorded, so startCommand then delivers onStartCommand to
        // the same instance, with flags 0 and start id 1.
        assertEquals(MediaPlayerService.class.getName(), shadowOf(mantra).getNextStartedService().getComponent().getClassName());
        player.startCommand(0, 1);
        // One second of looper time covers the fake player's 100 ms preparation delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The player state is read from the PlayerViewModel singleton rather than from the
        // service.
        assertEquals(MediaPlayerService.PlaybackStatus.PLAYING, PlayerViewModel.getInstance().getState().getStatus());
        assertEquals("Vakratunda Mahakaya", ((TextView) mantra.findViewById(R.id.tv_song_name)).getText().toString());

        mantra.findViewById(R.id.iv_play_pause).performClick();
        // The player pauses through its media session's transport controls; on a device the system
        // hands that command to the session, while Robolectric's controls only record it.
        Field session = MediaPlayerService.class.getDeclaredField("mediaSession");
        // mediaSession is a private field, so it is read through reflection.
        session.setAccessible(true);
        // The compat session's controller wraps a framework MediaController, and Robolectric's
        // shadow of its transport controls records the last action sent.
        MediaController controller = (MediaController) ((MediaSessionCompat) session.get(player.get())).getController().getMediaController();
        assertEquals(PlaybackState.ACTION_PAUSE, shadowOf(controller.getTransportControls()).getLastPerformedAction());
    }

    @Test
    public void downloadWithoutProOpensThePurchase() throws Exception {
        // Opening the screen from an intent that carries the god skips the home screen; its songs
        // still come from the seeded backend.
        Intent intent = new Intent(app, MantraActivity.class)
                .putExtra("god", new GodModel("g7", "Ganapathi", "https://img.example/g7.png", "https://img.example/g7f.png", "ml"));
        MantraActivity mantra = Robolectric.buildActivity(MantraActivity.class, intent).setup().get();
        RecyclerView songs = rowsOf(mantra.findViewById(R.id.recycler_view));

        // No pro state is set in this test, so the download tap is made without a pro account.
        songs.getChildAt(0).findViewById(R.id.iv_download).performClick();

        assertEquals(ProActivity.class.getName(), shadowOf(mantra).getNextStartedActivity().getComponent().getClassName());
    }

    /** The player service as the system runs it: the screen's bindService reaches this instance. */
    private ServiceController<MediaPlayerService> bindablePlayer() {
        Intent intent = new Intent(app, MediaPlayerService.class);
        ServiceController<MediaPlayerService> controller = Robolectric.buildService(MediaPlayerService.class, intent).create();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, MediaPlayerService.class), controller.get().onBind(intent));
        return controller;
    }

    private static void add(String collection, String json) throws Exception {
        // Parses the JSON text into an object and inserts it into the named collection of the
        // store that start() returns.
        LocalBackend.start().insert(collection, JsonParser.parseString(json).getAsJsonObject());
    }

    /** Waits (running the main looper) until the list shows rows, then lays it out. */
    private static RecyclerView rowsOf(RecyclerView list) throws InterruptedException {
        // Stops after 30 s; the list is then returned with no rows, and the lookups that follow
        // fail.
        long end = System.currentTimeMillis() + 30000;
        while ((list.getAdapter() == null || list.getAdapter().getItemCount() == 0) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // measure(0, 0) passes unspecified specs, and layout at 1080x1920 creates the row views
        // that getChildAt reads; an adapter count alone makes no children.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static android.view.View rowWithText(RecyclerView list, String text) {
        // Only rows that have been laid out are children, so rows beyond the laid-out area are not
        // searched.
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i);
            if (row instanceof android.view.ViewGroup && containsText((android.view.ViewGroup) row, text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static boolean containsText(android.view.ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View child = group.getChildAt(i);
            // && binds tighter than ||, so a row matches either on a TextView with exactly this
            // text or, searching depth-first, on a nested group that contains one.
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())
                    || child instanceof android.view.ViewGroup && containsText((android.view.ViewGroup) child, text)) {
                return true;
            }
        }
        return false;
    }
}
