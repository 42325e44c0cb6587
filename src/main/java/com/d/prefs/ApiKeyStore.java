package com.d.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the key the app's API clients send with each request (set from remote config at start). */
public class ApiKeyStore {

    private static final String PREF_NAME = "api_key_store";
    private static final String API_KEY = "api_key";
    private static ApiKeyStore instance;
    private final SharedPreferences preferences;

    private ApiKeyStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized ApiKeyStore getInstance(Context context) {
        if (instance == null) {
            instance = new ApiKeyStore(context);
        }
        return instance;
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
