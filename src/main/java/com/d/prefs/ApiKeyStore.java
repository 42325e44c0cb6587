package com.d.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the key the app's API clients send with each request (set from remote config at start). */
public class ApiKeyStore {

    private static final String PREF_NAME = "api_key_store";
    private static final String API_KEY = "api_key";
    private final SharedPreferences preferences;

    private ApiKeyStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** A view of the app's stored values; the platform keeps one SharedPreferences per file. */
    public static ApiKeyStore getInstance(Context context) {
        return new ApiKeyStore(context);
    }

    public String getApiKey() {
        return preferences.getString(API_KEY, "");
    }

    /** The same key, as the search client names it. */
    public String getApiAuth() {
        return getApiKey();
    }

    public void setApiKey(String apiKey) {
        preferences.edit().putString(API_KEY, apiKey).apply();
    }
}
