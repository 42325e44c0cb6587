// Stand-in for the rate-me dialog library (com.androidsx:rate-me, not served here): counts launches and days since install, and asks the user to rate the app.
package com.androidsx.rateme;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

/** Decides when the rate dialog is due: enough days since the first launch and enough launches, unless the user opted out. */
public final class RateMeDialogTimer {
    private static final String PREF_NAME = "androidsx_rate_me";
    private static final String KEY_INSTALL_DATE = "rateme_install_date";
    private static final String KEY_LAUNCH_TIMES = "rateme_launch_times";
    private static final String KEY_OPT_OUT = "rateme_opt_out";

    private RateMeDialogTimer() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** Counts one launch; the first one also records the install date. */
    public static void onStart(Context context) {
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        if (prefs.getLong(KEY_INSTALL_DATE, 0) == 0) {
            editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        }
        editor.putInt(KEY_LAUNCH_TIMES, prefs.getInt(KEY_LAUNCH_TIMES, 0) + 1);
        editor.apply();
    }

    public static boolean shouldShowRateDialog(Context context, int installDays, int launchTimes) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getBoolean(KEY_OPT_OUT, false)) {
            return false;
        }
        long installDate = prefs.getLong(KEY_INSTALL_DATE, 0);
        if (installDate == 0 || prefs.getInt(KEY_LAUNCH_TIMES, 0) < launchTimes) {
            return false;
        }
        return System.currentTimeMillis() - installDate >= TimeUnit.DAYS.toMillis(installDays);
    }

    public static void setOptOut(Context context, boolean optOut) {
        prefs(context).edit().putBoolean(KEY_OPT_OUT, optOut).apply();
    }
}
