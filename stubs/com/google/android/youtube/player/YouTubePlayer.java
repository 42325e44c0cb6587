// Stand-in for the YouTube Android Player API (not served here). No video is streamed: the player keeps the video it was given and its play state.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    void cueVideo(String videoId);

    void loadVideo(String videoId);

    void play();

    boolean isPlaying();

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
