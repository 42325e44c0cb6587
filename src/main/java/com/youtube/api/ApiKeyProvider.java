package com.youtube.api;

/**
 * The key the video player and the playlist requests identify the app with.
 */
public class ApiKeyProvider {

    private static final String API_KEY = "calendar-youtube-key";

    public static String getApiKey() {
        return API_KEY;
    }
}
