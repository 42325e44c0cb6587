/*
 * Seeds the local backend's playlists, playlistItems and videos collections with JSON, then drives
 * HomeActivity from the dashboard tile to the playlist grid, a playlist's videos and the player.
 * Five playlists are inserted; the banner must lead with Mahabharat, and the grid must hold just
 * two cells with Ramayan first. Only Ramayan has items: v1 is embeddable and v2 is not, which
 * decides whether a click opens the player screen or an external watch intent.
 */
package com.bravalia.qualetec.youtube;

import static com.bravalia.qualetec.ScreenHelpers.listOf;
import static com.bravalia.qualetec.ScreenHelpers.textOfRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.home.HomeActivity;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.gson.JsonParser;
import com.panchang.malayalamcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import localbackend.LocalBackend;

/**
 * The videos as a user reaches them from the dashboard: the channel's playlists come from the
 * backend with "Mahabharat" pinned to the first banner and "Ramayan" to the first grid cell; a
 * playlist lists its videos; an embeddable video plays in the player screen, another opens its
 * watch page.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaylistScreensTest {

    @Test
    public void playlistToVideosToPlayer() throws Exception {
        String[] titles = {"Ramayan", "Bhajans", "Temples", "Mahabharat", "Festivals"};
        for (String title : titles) {
            // Each playlist gets the id PL plus its title, which is how the playlistItems rows
            // below point at Ramayan.
            add("playlists", "{\"id\":\"PL" + title + "\",\"snippet\":{\"title\":\"" + title + "\",\"channelId\":\"calendar-channel\","
                    + "\"thumbnails\":{\"high\":{\"url\":\"https://img.example/" + title + ".jpg\"}}},\"contentDetails\":{\"itemCount\":2}}");
        }
        add("playlistItems", "{\"snippet\":{\"playlistId\":\"PLRamayan\"},\"contentDetails\":{\"videoId\":\"v1\"}}");
        add("playlistItems", "{\"snippet\":{\"playlistId\":\"PLRamayan\"},\"contentDetails\":{\"videoId\":\"v2\"}}");
        add("videos", "{\"id\":\"v1\",\"status\":{\"embeddable\":true},\"contentDetails\":{\"duration\":\"PT5M3S\"},"
                + "\"snippet\":{\"localized\":{\"title\":\"Sree Rama Pattabhishekam\"},\"thumbnails\":{\"high\":{\"url\":\"https://img.example/v1.jpg\"}}}}");
        add("videos", "{\"id\":\"v2\",\"status\":{\"embeddable\":false},\"contentDetails\":{\"duration\":\"PT1H2M\"},"
                + "\"snippet\":{\"localized\":{\"title\":\"Sethu Bandhanam\"},\"thumbnails\":{\"high\":{\"url\":\"https://img.example/v2.jpg\"}}}}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs posted main-looper work so the home screen has settled before the click.
        shadowOf(Looper.getMainLooper()).idle();

        home.findViewById(R.id.tv_layout).performClick();
        RecyclerView grid = listOf(home, PlaylistsFragment.class, R.id.rv_playlists);
        RecyclerView banner = grid.getRootView().findViewById(R.id.rv_banner);
        // The banner must be measured and laid out before its first child exists to be read.
        banner.measure(0, 0);
        banner.layout(0, 0, 1080, 400);
        assertEquals("Mahabharat", textOfRow(banner, 0, R.id.tv_title));
        // Of the five inserted playlists, only two reach the grid.
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("Ramayan", textOfRow(grid, 0, R.id.tv_title));
        grid.getChildAt(0).performClick();

        RecyclerView videos = listOf(home, PlaylistItemsFragment.class, R.id.rv_videos);
        assertEquals("Ramayan", ((TextView) home.getSupportFragmentManager().findFragmentById(R.id.main_container).getView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Sree Rama Pattabhishekam", textOfRow(videos, 0, R.id.tv_video_title));
        // The ISO 8601 duration PT5M3S is shown as minutes and zero-padded seconds.
        assertEquals("5:03", textOfRow(videos, 0, R.id.tv_duration));

        videos.getChildAt(1).performClick();
        // v2 is not embeddable, so its click starts an intent whose data is the video's watch page
        // rather than the player screen.
        assertEquals("https://www.youtube.com/watch?v=v2", shadowOf(home).getNextStartedActivity().getDataString());
        videos.getChildAt(0).performClick();
        Intent play = shadowOf(home).getNextStartedActivity();
        YoutubePlayerActivity player = Robolectric.buildActivity(YoutubePlayerActivity.class, play).setup().get();
        // Lets the player view take up the video before its state is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The cast to LocalPlayer exposes the loaded video id and the playing flag.
        YouTubePlayerView.LocalPlayer playing = (YouTubePlayerView.LocalPlayer)
                ((YouTubePlayerView) player.findViewById(R.id.player_view)).getPlayer();
        assertEquals("v1", playing.getVideoId());
        assertTrue(playing.isPlaying());
    }

    /**
     * Parses the JSON text and inserts the object into the named collection of the backend that
     * LocalBackend.start() returns.
     */
    private static void add(String collection, String json) throws Exception {
        LocalBackend.start().insert(collection, JsonParser.parseString(json).getAsJsonObject());
    }
}
