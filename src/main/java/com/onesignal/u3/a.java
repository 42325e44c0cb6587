/*
 * At construction, picks c (backed by x1) if x1 already holds a PREFS_OS_LANGUAGE value, and d
 * otherwise. The newest instance is kept statically for a() to return, which is null before the
 * first construction.
 */
package com.onesignal.u3;

import com.onesignal.x1;

public class a {

    private static a b;
    private b a;

    public a(x1 preferences) {
        b = this;
        if (preferences.e(preferences.f(), "PREFS_OS_LANGUAGE", null) != null) {
            this.a = new c(preferences);
        } else {
            this.a = new d();
        }
    }

    public static a a() {
        return b;
    }

    public String b() {
        return this.a.a();
    }
}
