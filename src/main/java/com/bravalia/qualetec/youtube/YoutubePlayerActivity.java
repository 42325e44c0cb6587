/*
 * Plays a single video whose id comes in the "videoId" intent extra, in the YouTube player view
 * bound from the layout. The view is initialized with the key from ApiKeyProvider, and on success
 * the listener cues the video and starts it. An initialization failure is ignored, so the screen
 * then shows no playback.
 */
package com.bravalia.qualetec.youtube;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.bravalia.qualetec.databinding.ActivityYoutubePlayerBinding;
import com.panchang.malayalamcalender.R;
import com.youtube.api.ApiKeyProvider;

public class YoutubePlayerActivity extends YouTubeBaseActivity {

    ActivityYoutubePlayerBinding binding;
    YouTubePlayer.OnInitializedListener playerListener;
    String videoId;

    private void initPlayerListener() {
        playerListener = new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {

            }

            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {

                // cueVideo loads the video without starting it, so play() is needed to begin
                // playback.
                youTubePlayer.cueVideo(videoId);
                youTubePlayer.play();
            }
        };
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityYoutubePlayerBinding) DataBindingUtil.setContentView(this, R.layout.activity_youtube_player);
        videoId = getIntent().getStringExtra("videoId");
        // The listener must exist before initialize, which receives it.
        initPlayerListener();
        binding.playerView.initialize(ApiKeyProvider.getApiKey(), playerListener);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the activity's reference to the listener when it is destroyed.
        playerListener = null;
    }
}
