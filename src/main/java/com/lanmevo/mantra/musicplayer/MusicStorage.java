package com.lanmevo.mantra.musicplayer;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanmevo.mantra.data.entity.MusicModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the player's playlist, the index of the playing song and the repeat mode in shared
 * preferences, so the screens and the background service read the same values.
 */
public class MusicStorage {

    private static final String STORAGE = "com.lanmevo.mantra.musicplayer.STORAGE";
    private static final String PLAYLIST = "playlist";
    private static final String INDEX = "audioIndex";
    private static final String REPEAT = "repeatAll";

    private final SharedPreferences preferences;

    public MusicStorage(Context context) {
        preferences = context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
    }

    public void setMusicList(List<MusicModel> musicList) {
        preferences.edit().putString(PLAYLIST, new Gson().toJson(musicList)).apply();
    }

    /**
     * Empty when no playlist has been stored.
     */
    public ArrayList<MusicModel> loadPlaylist() {
        String json = preferences.getString(PLAYLIST, null);
        if (json == null) {
            return new ArrayList<>();
        }
        ArrayList<MusicModel> playlist = new Gson().fromJson(json, new TypeToken<ArrayList<MusicModel>>() {
        }.getType());
        return playlist != null ? playlist : new ArrayList<>();
    }

    public void setPlayingIndex(int index) {
        preferences.edit().putInt(INDEX, index).apply();
    }

    /**
     * -1 when no song has been chosen yet.
     */
    public int loadAudioIndex() {
        return preferences.getInt(INDEX, -1);
    }

    public Boolean isRepeatAll() {
        return preferences.getBoolean(REPEAT, false);
    }

    public void setRepeatAll(Boolean repeatAll) {
        preferences.edit().putBoolean(REPEAT, repeatAll).apply();
    }

    /**
     * Forgets the playlist and the index; the repeat mode is a user choice and stays.
     */
    public void clear() {
        preferences.edit().remove(PLAYLIST).remove(INDEX).apply();
    }
}
