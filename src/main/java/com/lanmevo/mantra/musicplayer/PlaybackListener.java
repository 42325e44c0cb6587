package com.lanmevo.mantra.musicplayer;

import com.lanmevo.mantra.data.entity.MusicModel;

/**
 * What MediaPlayerService reports to the bound host: status, progress in milliseconds, and the
 * song and index that started playing.
 */
public interface PlaybackListener {

    void updatePlaybackStatus(MediaPlayerService.PlaybackStatus playbackStatus);

    void onProgressUpdate(long progress, long duration);

    void enqueueTrack(MusicModel track);

    default void onTrackIndexChanged(int index) {
    }
}
