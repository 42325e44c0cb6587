package com.bravalia.qualetec.Utilis;

import android.util.Log;

/**
 * Records the app's usage events. No analytics service is reached here: each event and user
 * property goes to the log under the tag "Analytics".
 */
public class Analytics {

    private static final String TAG = "Analytics";
    private static Analytics instance;

    private Analytics() {
    }

    public static synchronized Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    /** One click or screen event; type tells the kind of event the name belongs to. */
    public void logClick(int type, String eventName) {
        Log.i(TAG, "event " + type + " " + eventName);
    }

    public void setUserProperty(String name, String value) {
        Log.i(TAG, "user property " + name + "=" + value);
    }
}
