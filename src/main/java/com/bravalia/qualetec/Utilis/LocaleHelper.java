/*
 * Saves the chosen code in the locale_helper preferences file and returns new contexts configured
 * for it; the given context itself is left unchanged.
 */
package com.bravalia.qualetec.Utilis;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Keeps the language the user picked ("en", "ml", ...) and wraps contexts so their resources
 * load in that language.
 */
public class LocaleHelper {

    private static final String PREF_NAME = "locale_helper";
    private static final String SELECTED_LANGUAGE = "selected_language";
    /** The calendar's own language, used until the user picks one. */
    static final String DEFAULT_LANGUAGE = "ml";

    public static Context onAttach(Context context) {
        // Reads the saved code, ml if none, and returns a context carrying that locale; only the
        // returned context resolves resources in it.
        return setLocale(context, getPersistedData(context));
    }

    public static String getPersistedData(Context context) {
        return prefs(context).getString(SELECTED_LANGUAGE, DEFAULT_LANGUAGE);
    }

    public static Context persist(Context context, String language) {
        // commit writes synchronously, so the choice is on disk before the new context is
        // returned.
        prefs(context).edit().putString(SELECTED_LANGUAGE, language).commit();
        return setLocale(context, language);
    }

    private static Context setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        // The configuration is copied, so the source context keeps its locale; the layout
        // direction follows the language too.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }

    private static SharedPreferences prefs(Context context) {
        // Falls back to the given context when it has no application context.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return app.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
