// Stand-in for the YouTube Android Player API (not served here). No video is streamed: the player keeps the video it was given and its play state.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * initialize() hands the listener a player on the main thread; an empty developer key fails as
 * DEVELOPER_KEY_INVALID, as the service does.
 */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private LocalPlayer player;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener cannot be null");
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (developerKey == null || developerKey.isEmpty()) {
                listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
                return;
            }
            if (player == null) {
                player = new LocalPlayer();
            }
            listener.onInitializationSuccess(this, player, false);
        });
    }

    /** The player handed out by initialize(), or null before that. */
    public YouTubePlayer getPlayer() {
        return player;
    }

    /** Keeps the current video id and whether it is playing. */
    public static final class LocalPlayer implements YouTubePlayer {
        private String videoId;
        private boolean playing;

        @Override
        public void cueVideo(String videoId) {
            this.videoId = videoId;
            this.playing = false;
        }

        @Override
        public void loadVideo(String videoId) {
            this.videoId = videoId;
            this.playing = videoId != null;
        }

        @Override
        public void play() {
            playing = videoId != null;
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        public String getVideoId() {
            return videoId;
        }
    }
}
