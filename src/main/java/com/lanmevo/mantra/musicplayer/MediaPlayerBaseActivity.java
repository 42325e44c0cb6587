package com.lanmevo.mantra.musicplayer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.lanmevo.mantra.data.entity.MusicModel;

import java.util.List;

/**
 * Base of the screens that play songs themselves: it starts and binds MediaPlayerService, carries
 * out the player commands of its fragments on it, and feeds the service's reports into the shared
 * PlayerViewModel.
 */
public class MediaPlayerBaseActivity extends AppCompatActivity implements MediaServiceCallback, PlaybackListener {

    MusicStorage playlistHelper;
    PlayerViewModel playerManager = PlayerViewModel.getInstance();
    MediaPlayerService playerService = null;
    boolean serviceBound = false;

    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            MediaPlayerService.LocalBinder myBinder = (MediaPlayerService.LocalBinder) iBinder;
            playerService = myBinder.getService();
            serviceBound = true;
            playerService.setCallback(MediaPlayerBaseActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            serviceBound = false;
        }
    };

    private MusicStorage storage() {
        if (playlistHelper == null) {
            playlistHelper = new MusicStorage(this);
        }
        return playlistHelper;
    }

    /**
     * The first call starts and binds the service, which plays the stored index; later calls store
     * the new index and tell the running service to switch.
     */
    @Override
    public void playTrack(int index) {
        storage().setPlayingIndex(index);
        playerManager.setPlayingIndex(index);
        if (!serviceBound) {
            playerManager.updatePlaybackStatus(MediaPlayerService.PlaybackStatus.PLAYING);
            Intent playerIntent = new Intent(this, MediaPlayerService.class);
            ContextCompat.startForegroundService(this, playerIntent);
            bindService(playerIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        } else {
            sendBroadcast(new Intent("com.lanmevo.mantra.musicplayer.PlayNewAudio"));
        }
    }

    @Override
    public void enqueueTrack(MusicModel track) {
        playerManager.enqueueTrack(track);
    }

    @Override
    public void onMusicListLoaded(List<MusicModel> musicModels) {
        storage().setMusicList(musicModels);
    }

    @Override
    public void updatePlaybackStatus(MediaPlayerService.PlaybackStatus playbackStatus) {
        playerManager.updatePlaybackStatus(playbackStatus);
    }

    @Override
    public void togglePlayPause() {
        if (playerService == null) {
            return;
        }
        if (playerManager.getState().getStatus() == MediaPlayerService.PlaybackStatus.PAUSED) {
            playerService.play();
        } else {
            playerService.pause();
        }
    }

    @Override
    public void playNext() {
        if (playerService != null) {
            playerService.next();
        }
    }

    @Override
    public void playPrevious() {
        if (playerService != null) {
            playerService.previous();
        }
    }

    /**
     * progress is the seek bar's percentage of the song.
     */
    @Override
    public void seekTo(int progress) {
        onSeekProgress(progress);
    }

    @Override
    public void onProgressUpdate(long progress, long duration) {
        playerManager.updateProgress(progress, duration);
    }

    @Override
    public void onSeekProgress(int position) {
        if (playerService != null) {
            playerService.seekTo(position * playerService.getDuration() / 100L);
        }
    }

    /**
     * Playback ends with the screen: the service is stopped before it is unbound.
     */
    @Override
    protected void onDestroy() {
        if (serviceBound) {
            playerService.stopSelf();
            unbindService(serviceConnection);
            serviceBound = false;
        }
        super.onDestroy();
    }
}
