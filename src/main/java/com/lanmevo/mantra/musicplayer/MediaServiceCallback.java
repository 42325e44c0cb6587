package com.lanmevo.mantra.musicplayer;

import com.lanmevo.mantra.data.entity.MusicModel;

import java.util.List;

/**
 * Player commands. The host activity carries them out on MediaPlayerService; the player fragments
 * implement the buttons they show and pass them on to the host. Every command has an empty
 * default so each side implements only its own.
 */
public interface MediaServiceCallback {

    default void playTrack(int index) {
    }

    default void enqueueTrack(MusicModel track) {
    }

    default void onMusicListLoaded(List<MusicModel> musicModels) {
    }

    default void updatePlaybackStatus(MediaPlayerService.PlaybackStatus playbackStatus) {
    }

    default void togglePlayPause() {
    }

    default void playNext() {
    }

    /**
     * Steps back to the previous song.
     */
    default void playPrevious() {
    }

    default void seekTo(int progress) {
    }

    default void onProgressUpdate(long progress, long duration) {
    }

    default void onSeekProgress(int position) {
    }

    default void onControlAction(int code) {
    }

    default void onRepeatClicked() {
    }

    default void onShuffleClicked() {
    }
}
