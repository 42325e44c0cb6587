package com.bravalia.qualetec.Utilis;

import android.util.Log;

/** Log lines of the app under a tag. */
public class LogUtil {

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
