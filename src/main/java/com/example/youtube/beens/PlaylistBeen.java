/*
 * Mirrors one page of a playlist listing as nested private-field classes with getters only. Each
 * item carries its id, a snippet with title and thumbnails, and content details with its entry
 * count. To get further pages, the caller sends nextPageToken with the next request; the token is
 * null on the last page.
 */
package com.example.youtube.beens;

import java.util.List;

/**
 * One page of a channel's playlists, in the YouTube Data API's playlists list form.
 */
public class PlaylistBeen {

    private String nextPageToken;
    private PageInfo pageInfo;
    private List<Item> items;

    public String getNextPageToken() {
        return nextPageToken;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public List<Item> getItems() {
        return items;
    }

    public static class PageInfo {
        /**
         * Counts all playlists across every page, not just the items on this one.
         */
        private int totalResults;

        public int getTotalResults() {
            return totalResults;
        }
    }

    public static class Item {
        private String id;
        private Snippet snippet;
        private ContentDetails contentDetails;

        public String getId() {
            return id;
        }

        public Snippet getSnippet() {
            return snippet;
        }

        public ContentDetails getContentDetails() {
            return contentDetails;
        }
    }

    public static class Snippet {
        private String title;
        private Thumbnails thumbnails;

        public String getTitle() {
            return title;
        }

        public Thumbnails getThumbnails() {
            return thumbnails;
        }
    }

    public static class Thumbnails {
        /**
         * Only the standard and high sizes have fields here, and either may be null if the answer
         * lacks that size.
         */
        private Thumbnail standard;
        private Thumbnail high;

        public Thumbnail getStandard() {
            return standard;
        }

        public Thumbnail getHigh() {
            return high;
        }
    }

    public static class Thumbnail {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class ContentDetails {
        /**
         * Number of entries in the playlist; 0 if the answer left it out.
         */
        private int itemCount;

        public int getItemCount() {
            return itemCount;
        }
    }
}
