/*
 * Keeps one process-wide player state that the host activity writes and every screen reads.
 * Status, index, track and progress arrive through the update methods. Each update posts to a
 * LiveData that observers watch. Status, index and elapsed milliseconds are also kept in plain
 * fields for direct reads. getInstance creates the single object lazily under a lock, and
 * Companion hands out that same object through an instance method.
 */
package com.lanmevo.mantra.musicplayer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cymelin.core.TimeFormatter;
import com.lanmevo.mantra.data.entity.MusicModel;

/**
 * The one player state every screen observes: status, progress, the playing song and its
 * subtitle. The host activity feeds it from MediaPlayerService's reports.
 */
public class PlayerViewModel {

    public static final Companion Companion = new Companion();

    private static PlayerViewModel instance;

    /**
     * Holds the status synchronously. postValue delivers later on the main thread, so
     * getState().getStatus() is the value to read right after an update.
     */
    private final State state = new State();
    private final MutableLiveData<MediaPlayerService.PlaybackStatus> playbackStatus = new MutableLiveData<>();
    private final MutableLiveData<Float> progress = new MutableLiveData<>();
    private final MutableLiveData<String> subtitle = new MutableLiveData<>();
    private final MutableLiveData<MusicModel> selectedMusic = new MutableLiveData<>();
    /**
     * Last elapsed time passed to updateProgress, kept only for currentTimeText.
     */
    private long progressMillis;
    /**
     * -1 means no song has been chosen, the same default MusicStorage uses for its stored index.
     */
    private int playingIndex = -1;

    public static synchronized PlayerViewModel getInstance() {
        if (instance == null) {
            instance = new PlayerViewModel();
        }
        return instance;
    }

    public static class Companion {
        public PlayerViewModel getInstance() {
            return PlayerViewModel.getInstance();
        }
    }

    public static class State {
        /**
         * Stays STOPPED until the first updatePlaybackStatus call.
         */
        private MediaPlayerService.PlaybackStatus status = MediaPlayerService.PlaybackStatus.STOPPED;

        public MediaPlayerService.PlaybackStatus getStatus() {
            return status;
        }
    }

    public State getState() {
        return state;
    }

    public void updatePlaybackStatus(MediaPlayerService.PlaybackStatus status) {
        state.status = status;
        // postValue may be called from any thread. If several posts come before the main thread
        // runs, observers see only the last.
        playbackStatus.postValue(status);
    }

    public void setPlayingIndex(int index) {
        playingIndex = index;
    }

    public int getPlayingIndex() {
        return playingIndex;
    }

    /**
     * The song that started playing; its author becomes the subtitle.
     */
    public void enqueueTrack(MusicModel track) {
        // A null track is posted too, which clears the selection, but the subtitle keeps the
        // previous author.
        selectedMusic.postValue(track);
        if (track != null) {
            subtitle.postValue(track.getAuthor());
        }
    }

    /**
     * progress and duration in milliseconds; observers get the percentage played.
     */
    public void updateProgress(long progress, long duration) {
        progressMillis = progress;
        // A zero or negative duration posts nothing, so the division never runs. For example,
        // 30000 of 120000 ms posts 25.0.
        if (duration > 0) {
            this.progress.postValue(progress * 100f / duration);
        }
    }

    public LiveData<MediaPlayerService.PlaybackStatus> getPlaybackStatus() {
        return playbackStatus;
    }

    public LiveData<Float> getProgress() {
        return progress;
    }

    public LiveData<String> getSubtitle() {
        return subtitle;
    }

    public LiveData<MusicModel> getSelectedMusic() {
        return selectedMusic;
    }

    public String currentTimeText() {
        // Uses the last millisecond value from updateProgress, which is stored even when the
        // duration was zero.
        return TimeFormatter.Companion.formatDuration(progressMillis);
    }
}
