/*
 * Keeps ad and purchase flags as booleans in the private "ads" SharedPreferences file, with one
 * process-wide instance serving every caller.
 */
package com.bravalia.qualetec.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class AdPreferences {

    private final SharedPreferences prefs;
    private static AdPreferences instance;

    private AdPreferences(Context context) {
        prefs = context.getSharedPreferences("ads", Context.MODE_PRIVATE);
    }

    public static AdPreferences getInstance(Context context) {
        // Created on first use; later calls ignore their context and reuse the preferences from
        // the first one.
        if (instance == null) {
            instance = new AdPreferences(context);
        }
        return instance;
    }

    /**
     * Reads default to false when the key was never written, so a fresh install is not ad-free and
     * full ads are not allowed.
     */
    public boolean isAdFree() {
        return prefs.getBoolean("adFree", false);
    }

    public boolean isFirstLaunch()
    {
        return prefs.getBoolean("First", false);
    }
    public boolean isHoroAdFree() {
        return prefs.getBoolean("horoadFree", false);
    }

    public boolean isFullAdAllowed() {
        return prefs.getBoolean("allow_show_full_add", false);
    }

    public void setAdFree(Boolean status) {
        // apply() writes in the background, so the new value is readable at once through these
        // preferences but may not yet be on disk.
        prefs.edit().putBoolean("adFree", status).apply();
    }

    public void setHoroAdFree(Boolean status)
    {
        prefs.edit().putBoolean("horoadFree", status).apply();
    }

    public boolean isPurchased() {
        return prefs.getBoolean("purchased", false);
    }

    public void setPurchased(Boolean status) {
        prefs.edit().putBoolean("purchased", status).apply();
    }

    public boolean isSubscribed() {
        return prefs.getBoolean("subscribed", false);
    }

    /**
     * Ad-free by the remove-ads purchase, by the pro purchase or by a subscription.
     */
    public boolean hasAdFreeAccess() {
        return isAdFree() || isPurchased() || isSubscribed();
    }
}
