package com.example.youtube.beens;

import java.util.List;

/**
 * One page of a playlist's entries, in the YouTube Data API's playlistItems list form.
 */
public class PlaylistItemBeen {

    public String nextPageToken;
    public List<Item> items;

    public static class Item {
        public ContentDetails contentDetails;
    }

    public static class ContentDetails {
        public String videoId;
    }
}
