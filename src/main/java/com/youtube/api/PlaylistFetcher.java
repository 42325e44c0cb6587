/*
 * Builds one Retrofit client for the YouTube Data API in the private constructor and keeps it in a
 * lazily created singleton. Each fetch method enqueues one call with the fixed key from
 * ApiKeyProvider. It reports through its own listener: the loaded body when the reply is
 * successful and both the body and its item list are present, and onError otherwise, network
 * failures included. The caller passes the token of the page it wants, and list pages hold up to
 * 20 results.
 */
package com.youtube.api;

import android.os.Handler;
import android.os.Looper;

import com.example.youtube.beens.PlaylistBeen;
import com.example.youtube.beens.PlaylistItemBeen;
import com.example.youtube.beens.videoBeen;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Reads the app channel's playlists, a playlist's entries and video details from the YouTube Data
 * API, one page at a time; a null page token asks for the first page. Results reach the listener
 * on the main thread.
 */
public class PlaylistFetcher {

    private static final String BASE_URL = "https://api.youtube.example:3004/youtube/v3/";
    private static final String CHANNEL_ID = "calendar-channel";
    /**
     * Sent as maxResults by both list calls. The videos call takes explicit ids instead and sends
     * no page size.
     */
    private static final int PAGE_SIZE = 20;

    private static PlaylistFetcher instance;

    private final YoutubeService service;

    interface YoutubeService {
        @GET("playlists")
        Call<PlaylistBeen> getPlaylists(@Query("part") String part, @Query("channelId") String channelId,
                                        @Query("maxResults") int maxResults, @Query("pageToken") String pageToken,
                                        @Query("key") String key);

        @GET("playlistItems")
        Call<PlaylistItemBeen> getPlaylistItems(@Query("part") String part, @Query("playlistId") String playlistId,
                                                @Query("maxResults") int maxResults, @Query("pageToken") String pageToken,
                                                @Query("key") String key);

        @GET("videos")
        Call<videoBeen> getVideos(@Query("part") String part, @Query("id") String ids, @Query("key") String key);
    }

    /**
     * Each request has its own listener type, so a caller implements only the result it asks for.
     * Every listener also gets onError, which carries no detail.
     */
    public interface PlaylistListener {
        void onPlaylistsLoaded(PlaylistBeen playlistBeen);

        void onError();
    }

    public interface PlaylistItemListener {
        void onPlaylistItemsLoaded(PlaylistItemBeen playlistItemBeen);

        void onError();
    }

    public interface VideoListener {
        void onVideoLoaded(videoBeen videoBeen);

        void onError();
    }

    private PlaylistFetcher() {
        // No OkHttp client is given, so Retrofit builds a default one with no extra headers. The
        // key travels as a query parameter instead.
        service = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(YoutubeService.class);
    }

    /**
     * synchronized so that two threads calling first at the same time cannot build two clients.
     */
    public static synchronized PlaylistFetcher getInstance() {
        if (instance == null) {
            instance = new PlaylistFetcher();
        }
        return instance;
    }

    public void fetchPlaylists(PlaylistListener listener, String pageToken) {
        service.getPlaylists("snippet,contentDetails", CHANNEL_ID, PAGE_SIZE, pageToken, ApiKeyProvider.getApiKey())
                .enqueue(new Callback<PlaylistBeen>() {
                    @Override
                    public void onResponse(Call<PlaylistBeen> call, Response<PlaylistBeen> response) {
                        // A successful reply with a missing body or missing items is reported as
                        // an error, so onPlaylistsLoaded is only reached when getItems() was
                        // non-null.
                        if (response.isSuccessful() && response.body() != null && response.body().getItems() != null) {
                            listener.onPlaylistsLoaded(response.body());
                        } else {
                            listener.onError();
                        }
                    }

                    @Override
                    public void onFailure(Call<PlaylistBeen> call, Throwable t) {
                        // Network and conversion failures arrive here, and the Throwable is
                        // dropped.
                        listener.onError();
                    }
                });
    }

    public void fetchPlaylistItems(PlaylistItemListener listener, String playlistId, String pageToken) {
        // Only contentDetails is requested for each playlist entry.
        service.getPlaylistItems("contentDetails", playlistId, PAGE_SIZE, pageToken, ApiKeyProvider.getApiKey())
                .enqueue(new Callback<PlaylistItemBeen>() {
                    @Override
                    public void onResponse(Call<PlaylistItemBeen> call, Response<PlaylistItemBeen> response) {
                        // Same check as for playlists, but the item list is read through the
                        // public items field.
                        if (response.isSuccessful() && response.body() != null && response.body().items != null) {
                            listener.onPlaylistItemsLoaded(response.body());
                        } else {
                            listener.onError();
                        }
                    }

                    @Override
                    public void onFailure(Call<PlaylistItemBeen> call, Throwable t) {
                        listener.onError();
                    }
                });
    }

    /**
     * videoIds is a comma-separated list of ids.
     */
    public void fetchVideo(VideoListener listener, String videoIds) {
        // This call has no paging parameters, so all the ids go out in one request.
        service.getVideos("snippet,contentDetails,status", videoIds, ApiKeyProvider.getApiKey())
                .enqueue(new Callback<videoBeen>() {
                    @Override
                    public void onResponse(Call<videoBeen> call, Response<videoBeen> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().items != null) {
                            listener.onVideoLoaded(response.body());
                        } else {
                            listener.onError();
                        }
                    }

                    @Override
                    public void onFailure(Call<videoBeen> call, Throwable t) {
                        listener.onError();
                    }
                });
    }
}
