// Stand-in for the YouTube Android Player API (not served here). No video is streamed: the player keeps the video it was given and its play state.
package com.google.android.youtube.player;

import android.app.Activity;

/** Base activity that hosts a YouTubePlayerView. */
public class YouTubeBaseActivity extends Activity {
}
