/*
 * Returns the PREFS_OS_LANGUAGE value from the held x1 object, with "en" passed as the default.
 */
package com.onesignal.u3;

import com.onesignal.x1;

public class c implements b {

    private final x1 a;

    public c(x1 preferences) {
        this.a = preferences;
    }

    @Override
    public String a() {
        x1 preferences = this.a;
        return preferences.e(preferences.f(), "PREFS_OS_LANGUAGE", "en");
    }
}
