package com.example.youtube.beens;

import java.util.List;

/**
 * Details of some videos, in the YouTube Data API's videos list form.
 */
public class videoBeen {

    public List<Item> items;

    public static class Item {
        public String id;
        public Status status;
        public Snippet snippet;
        public ContentDetails contentDetails;
    }

    public static class Status {
        public boolean embeddable;
    }

    public static class Snippet {
        public Thumbnails thumbnails;
        public Localized localized;
    }

    public static class Thumbnails {
        public Thumbnail standard;
        public Thumbnail high;
    }

    public static class Thumbnail {
        public String url;
    }

    public static class Localized {
        public String title;
    }

    /**
     * duration is ISO 8601, for example "PT4M13S".
     */
    public static class ContentDetails {
        public String duration;
    }
}
