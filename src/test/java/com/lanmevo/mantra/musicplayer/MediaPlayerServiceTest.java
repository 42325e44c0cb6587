/*
 * Drives the music service end to end on Robolectric. Fake media info for two links is registered
 * with the shadow player, and a two-song playlist and a playing index are saved in MusicStorage.
 * The service is then created and started. A Host listener is attached only after the start, and
 * the main looper is advanced so preparation can finish. The checks read what reached the listener
 * and what the service posted as its foreground notification.
 */
package com.lanmevo.mantra.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import com.lanmevo.mantra.data.entity.MusicModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The background player as the screens use it: they store the playlist and the chosen index, start
 * the service, and get the status and the playing song back through PlaybackListener while the
 * notification shows the song.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerServiceTest {

    /**
     * The shadow player only plays sources registered through addMediaInfo, so every link a test
     * uses is registered first.
     */
    private static final String LINK_A = "https://songs.example/om.mp3";
    private static final String LINK_B = "https://songs.example/aarti.mp3";

    /**
     * Records each status and each enqueued title in arrival order, so the test can check both the
     * count and the last value; progress updates are ignored.
     */
    static class Host implements PlaybackListener {
        final List<MediaPlayerService.PlaybackStatus> statuses = new ArrayList<>();
        final List<String> tracks = new ArrayList<>();

        @Override
        public void updatePlaybackStatus(MediaPlayerService.PlaybackStatus playbackStatus) {
            statuses.add(playbackStatus);
        }

        @Override
        public void onProgressUpdate(long progress, long duration) {
        }

        @Override
        public void enqueueTrack(MusicModel track) {
            tracks.add(track.getTitle());
        }
    }

    @Test
    public void playsTheChosenSongInTheForeground() {
        Application app = RuntimeEnvironment.getApplication();
        // MediaInfo takes a duration and a preparation delay in milliseconds, here 180 s and 200
        // ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(LINK_A), new ShadowMediaPlayer.MediaInfo(180000, 200));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(LINK_B), new ShadowMediaPlayer.MediaInfo(240000, 200));
        MusicStorage storage = new MusicStorage(app);
        storage.setMusicList(Arrays.asList(
                new MusicModel("m1", "Pandit A", "bhajans", "EN", LINK_A, "Om Jai", "g1", false, "", 1L),
                new MusicModel("m2", "Pandit B", "bhajans", "EN", LINK_B, "Aarti", "g1", false, "", 2L)));
        // Index 1 selects the second entry, so the service should play LINK_B and report "Aarti".
        storage.setPlayingIndex(1);

        MediaPlayerService service = Robolectric.buildService(MediaPlayerService.class,
                new Intent(app, MediaPlayerService.class)).create().startCommand(0, 1).get();
        // The host binds while the song is still preparing.
        Host host = new Host();
        service.setCallback(host);
        // One second of idle time is well past the 200 ms preparation delay, so the prepared and
        // playing callbacks run before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(Arrays.asList("Aarti"), host.tracks);
        // Only the last status is checked, since others can be reported while the song prepares.
        assertEquals(MediaPlayerService.PlaybackStatus.PLAYING, host.statuses.get(host.statuses.size() - 1));
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals("Aarti", shadowOf(notification).getContentTitle().toString());
        assertEquals(101, shadowOf(service).getLastForegroundNotificationId());
    }
}
