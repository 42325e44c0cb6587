/*
 * Passes each load request to the SocialEventManager singleton, with the caller as the listener
 * for the result. It keeps no state of its own, so each fragment handles its results in its
 * callbacks and keeps its own paging token.
 */
package com.bravalia.qualetec.youtube;

import androidx.lifecycle.ViewModel;

import com.bravalia.qualetec.SocialEventManager;
import com.youtube.api.PlaylistFetcher.PlaylistItemListener;
import com.youtube.api.PlaylistFetcher.PlaylistListener;
import com.youtube.api.PlaylistFetcher.VideoListener;

public class YoutubeViewModel extends ViewModel {
    public void loadPlaylists(PlaylistListener listener, String pageToken) {
        SocialEventManager.getInstance().fetchPlaylists(listener, pageToken);
    }

    public void loadPlaylistItems(PlaylistItemListener listener, String playlistId, String pageToken) {
        SocialEventManager.getInstance().fetchPlaylistItems(listener, playlistId, pageToken);
    }

    public void loadVideoDetails(VideoListener listener, String videoIds) {
        SocialEventManager.getInstance().fetchVideo(listener, videoIds);
    }

}
