// Stand-in for Firebase Remote Config (firebase-config, not served here). It holds the in-app defaults
// (an XML resource of <entry><key/><value/></entry>, or a map) and answers the typed getters from them.
// No config server is reachable: the values published for the app are the ones the run gives with
// setPublishedValues (none by default); fetchAndActivate makes them active (true when something new was activated),
// and active values answer before the defaults, as a real fetch would.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> published = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    /**
     * No FirebaseApp is needed here, unlike the public getInstance, which throws
     * IllegalStateException when the default app was never initialized.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> values = new HashMap<>();
        Context context = ActivityThread.currentApplication();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) {
                            values.put(key, value);
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(values);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        synchronized (this) {
            defaults.clear();
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    /** What the config server would publish for this app; the next fetchAndActivate makes it active. */
    public synchronized void setPublishedValues(Map<String, Object> values) {
        published.clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            published.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    /**
     * The minimum fetch interval in the settings is never consulted here, while a real fetch
     * serves cached values until that interval has passed.
     */
    public synchronized Task<Boolean> fetchAndActivate() {
        boolean changed = !active.equals(published);
        active.clear();
        active.putAll(published);
        return Tasks.forResult(changed);
    }

    private synchronized String value(String key) {
        return active.containsKey(key) ? active.get(key) : defaults.get(key);
    }

    public String getString(String key) {
        String value = value(key);
        return value == null ? DEFAULT_VALUE_FOR_STRING : value;
    }

    public boolean getBoolean(String key) {
        String value = value(key);
        if (value == null) {
            return DEFAULT_VALUE_FOR_BOOLEAN;
        }
        switch (value.trim().toLowerCase(Locale.ROOT)) {
            case "1":
            case "true":
            case "t":
            case "yes":
            case "y":
            case "on":
                return true;
            case "0":
            case "false":
            case "f":
            case "no":
            case "n":
            case "off":
            case "":
                return false;
            default:
                // Unlike the public getBoolean, which never throws, this fails on a bad value;
                // there an active value that is not a boolean falls back to the default, then to
                // false.
                throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a boolean.");
        }
    }

    public long getLong(String key) {
        String value = value(key);
        if (value == null) {
            return DEFAULT_VALUE_FOR_LONG;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            // The public getLong never throws: an unparsable active value falls back to the
            // default, then to 0.
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.");
        }
    }
}
