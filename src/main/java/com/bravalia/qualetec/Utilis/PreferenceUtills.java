/*
 * Reads and writes the app's settings in the calendar_preferences file. It offers generic typed
 * access by key, named getters and setters for account, first-run, rating, notification and
 * kundali values, and date checks for time-limited unlocks and once-a-day prompts. Every instance
 * from getInstance wraps the same platform preferences file, so a value written through one is
 * visible through any other. Setters use apply, which updates memory at once and writes to disk in
 * the background.
 */
package com.bravalia.qualetec.Utilis;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's stored settings and flags, kept in one SharedPreferences file.
 * Reward unlocks are stored as Date.toString() text of the moment they run out; the daily
 * dates (weather, app update prompt) as "yyyy-MM-dd".
 */
public class PreferenceUtills {

    private static final String PREF_NAME = "calendar_preferences";
    private static final String TOKEN = "token";
    private static final String SKIP = "skip";
    private static final String PRO_ACCOUNT = "pro_account";
    private static final String USER_ZODIAC_SIGN = "user_zodiac_sign";
    private static final String HOME_FIRST = "home_first";
    private static final String FIRST = "first";
    private static final String FIRST_REVIEW = "first_review";
    private static final String PLAYSTORE_RATE_CLICK = "playstore_rate_click";
    private static final String RATE_STATUS = "rate_status";
    private static final String NOTIFICATION = "notification";
    private static final String HORO_NOTIFICATION = "horo_notification";
    private static final String VALID_DATE = "valid_date";
    private static final String VALID_KUNDALI_DATE = "valid_kundali_date";
    private static final String VALID_PRAMOTION_DATE = "valid_pramotion_date";
    private static final String VALID_TUTORIAL_DATE = "valid_tutorial_date";
    private static final String VALID_DAILY_HORO_DATE = "valid_daily_horo_date";
    private static final String VALID_MONTHLY_HORO_DATE = "valid_monthly_horo_date";
    private static final String VALID_YEARLY_HORO_DATE = "valid_yearly_horo_date";
    private static final String WEATHER_DATE = "weather_date";
    private static final String APP_UPDATE_DATE = "app_update_date";
    private static final String KUNDALI_COUNT = "kundali_count";
    private static final String TUTORIAL_2_DONE = "tutorial_2_done";
    private static final String PDF_PRE_BUY = "pdf_pre_buy";
    private static final String BILLING_FROM_KUNDALI_PDF = "billing_from_kundali_pdf";
    private static final String MALE_PROFILE_ID = "male_profile_id";
    private static final String FEMALE_PROFILE_ID = "female_profile_id";
    /**
     * Prepended to the caller's key by the engagement counters, so a counter named like another
     * key cannot overwrite it.
     */
    private static final String ENGAGEMENT_PREFIX = "engagement_";
    /** Stored sign value meaning "no sign chosen"; any value of 12 or more has no rashi. */
    private static final int NO_ZODIAC_SIGN = 20;

    private final SharedPreferences preferences;

    /**
     * The application context is used so the wrapper holds no activity.
     */
    private PreferenceUtills(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** A view of the app's stored values; the platform keeps one SharedPreferences per file. */
    public static PreferenceUtills getInstance(Context context) {
        return new PreferenceUtills(context);
    }

    // ---- plain values ----

    public void setStringPreference(String key, String value) {
        // apply returns at once: the new value is readable immediately, while the disk write
        // happens later.
        preferences.edit().putString(key, value).apply();
    }

    public String getStringPreference(String key) {
        // A key never written gives null.
        return preferences.getString(key, null);
    }

    public void setIntData(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int getIntData(String key, int defaultValue) {
        // The caller supplies the default for a missing key; the boolean and long readers below
        // fall back to false and 0.
        return preferences.getInt(key, defaultValue);
    }

    public void setBooleanData(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBooleanData(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setLongData(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public long getLongData(String key) {
        return preferences.getLong(key, 0L);
    }

    // ---- account ----

    public void setToken(String token) {
        preferences.edit().putString(TOKEN, token).apply();
    }

    /** Logged in while a server token is stored; logging out stores an empty token. */
    public boolean isLogin() {
        // A missing key, an empty token and a token set to null, which removes the key, all read
        // as logged out.
        String token = preferences.getString(TOKEN, "");
        return token != null && !token.isEmpty();
    }

    public void setSkip(boolean skip) {
        preferences.edit().putBoolean(SKIP, skip).apply();
    }

    public void setIsProAccount(boolean pro) {
        preferences.edit().putBoolean(PRO_ACCOUNT, pro).apply();
    }

    public boolean IsProAccount() {
        // Defaults to false, so a fresh install is treated as a free account.
        return preferences.getBoolean(PRO_ACCOUNT, false);
    }

    public void setUserZodaicSign(int sign) {
        // Store 0 to 11 for a rashi in Constants.Rashi order.
        preferences.edit().putInt(USER_ZODIAC_SIGN, sign).apply();
    }

    public int getUserZodaicSign() {
        // A fresh install reads 20, the no-sign marker, rather than 0, which would be the first
        // rashi.
        return preferences.getInt(USER_ZODIAC_SIGN, NO_ZODIAC_SIGN);
    }

    // ---- first-run and rating flags ----

    public void setIsHomeFirst(boolean first) {
        preferences.edit().putBoolean(HOME_FIRST, first).apply();
    }

    public boolean IsHomeFirst() {
        // Defaults to true, so the first home visit counts as first until setIsHomeFirst(false) is
        // saved.
        return preferences.getBoolean(HOME_FIRST, true);
    }

    public void setIsFirst(boolean first) {
        preferences.edit().putBoolean(FIRST, first).apply();
    }

    public boolean IsFirst() {
        // Same pattern: true on a fresh install.
        return preferences.getBoolean(FIRST, true);
    }

    public void setIsFirstReview(boolean first) {
        preferences.edit().putBoolean(FIRST_REVIEW, first).apply();
    }

    public boolean isFirstReview() {
        return preferences.getBoolean(FIRST_REVIEW, true);
    }

    public void playstoreRateClick(boolean clicked) {
        preferences.edit().putBoolean(PLAYSTORE_RATE_CLICK, clicked).apply();
    }

    public boolean IsplaystoreRateClick() {
        return preferences.getBoolean(PLAYSTORE_RATE_CLICK, false);
    }

    public void setIsRateStatus(boolean status) {
        preferences.edit().putBoolean(RATE_STATUS, status).apply();
    }

    public boolean IsRateStatus() {
        // Unlike the click flag above, this one defaults to true.
        return preferences.getBoolean(RATE_STATUS, true);
    }

    public void setTutorial2Done(boolean done) {
        preferences.edit().putBoolean(TUTORIAL_2_DONE, done).apply();
    }

    public boolean isTutorial2Done() {
        return preferences.getBoolean(TUTORIAL_2_DONE, false);
    }

    // ---- notifications ----

    public void setNotofication(boolean on) {
        preferences.edit().putBoolean(NOTIFICATION, on).apply();
    }

    public boolean IsNatification() {
        // Notifications default to on, horoscope notifications below to off.
        return preferences.getBoolean(NOTIFICATION, true);
    }

    public void setHoroNotofication(boolean on) {
        preferences.edit().putBoolean(HORO_NOTIFICATION, on).apply();
    }

    public boolean IsHoroNatification() {
        return preferences.getBoolean(HORO_NOTIFICATION, false);
    }

    // ---- dated unlocks and caches ----

    public void setValidDate(String date) {
        preferences.edit().putString(VALID_DATE, date).apply();
    }

    /** The rewarded horoscope unlock still runs. */
    public boolean IsValidDate() {
        // Delegates to isBeforeStoredDate: false when nothing is stored, when the text does not
        // parse, or once the stored moment has passed.
        return isBeforeStoredDate(VALID_DATE);
    }

    public void setValidKundaliDate(String date) {
        preferences.edit().putString(VALID_KUNDALI_DATE, date).apply();
    }

    public boolean IsValidKundaliDate() {
        // Same expiry rule as IsValidDate, under its own key.
        return isBeforeStoredDate(VALID_KUNDALI_DATE);
    }

    public void setValidPramotionDate(String date) {
        preferences.edit().putString(VALID_PRAMOTION_DATE, date).apply();
    }

    public boolean IsValidPramotionDate() {
        return isBeforeStoredDate(VALID_PRAMOTION_DATE);
    }

    public void setValidTutorialDate(String date) {
        preferences.edit().putString(VALID_TUTORIAL_DATE, date).apply();
    }

    public boolean IsValidTutorialDate() {
        return isBeforeStoredDate(VALID_TUTORIAL_DATE);
    }

    public void setValidDailyHoroDate(String date) {
        preferences.edit().putString(VALID_DAILY_HORO_DATE, date).apply();
    }

    public void setValidMonthlyHoroDate(String date) {
        preferences.edit().putString(VALID_MONTHLY_HORO_DATE, date).apply();
    }

    public void setValidYearlyHoroDate(String date) {
        preferences.edit().putString(VALID_YEARLY_HORO_DATE, date).apply();
    }

    public void setWeatherDate(String date) {
        preferences.edit().putString(WEATHER_DATE, date).apply();
    }

    /** The stored forecast was fetched today. */
    public boolean IsValidWeatherDate() {
        // Compares today's yyyy-MM-dd text with the stored text; storing that form after a fetch
        // keeps this true for the rest of that local day. today() is never null, so a missing date
        // gives false.
        return today().equals(preferences.getString(WEATHER_DATE, null));
    }

    public void setappUpdateDate(String date) {
        preferences.edit().putString(APP_UPDATE_DATE, date).apply();
    }

    /** The update banner may show: it was not already answered today. */
    public boolean IsAppUpdateDate() {
        // The negation of the weather check: true when nothing is stored or the stored day is not
        // today.
        return !today().equals(preferences.getString(APP_UPDATE_DATE, null));
    }

    public void setKundaliCount(int count) {
        preferences.edit().putInt(KUNDALI_COUNT, count).apply();
    }

    public int getKundaliCount() {
        return preferences.getInt(KUNDALI_COUNT, 0);
    }

    // ---- kundali ----

    public void setPDFPreBuy(boolean bought) {
        preferences.edit().putBoolean(PDF_PRE_BUY, bought).apply();
    }

    public boolean isPDFPreBuy() {
        return preferences.getBoolean(PDF_PRE_BUY, false);
    }

    public void setBillingFromKundaliPDF(boolean fromPdf) {
        preferences.edit().putBoolean(BILLING_FROM_KUNDALI_PDF, fromPdf).apply();
    }

    public void setMaleProfileId(int id) {
        preferences.edit().putInt(MALE_PROFILE_ID, id).apply();
    }

    public int getMaleProfileId() {
        // -1 is returned when no profile id was saved.
        return preferences.getInt(MALE_PROFILE_ID, -1);
    }

    public void setFemaleProfileId(int id) {
        preferences.edit().putInt(FEMALE_PROFILE_ID, id).apply();
    }

    /**
     * Reads the female id with the same -1 default.
     */
    public int getFealeProfileId() {
        return preferences.getInt(FEMALE_PROFILE_ID, -1);
    }

    // ---- engagement counters ----

    public void setUserEngagementCount(String key, int count) {
        // Example: key home is stored as engagement_home.
        preferences.edit().putInt(ENGAGEMENT_PREFIX + key, count).apply();
    }

    public int getUserEngageMentCount(String key) {
        // A counter never written reads 0.
        return preferences.getInt(ENGAGEMENT_PREFIX + key, 0);
    }

    private static String today() {
        // A new formatter per call in the device's default time zone, so the day rolls over at
        // local midnight.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    /** True while now is before the Date.toString() moment stored under key. */
    private boolean isBeforeStoredDate(String key) {
        String stored = preferences.getString(key, null);
        // A missing or empty value gives false without parsing.
        if (stored == null || stored.isEmpty()) {
            return false;
        }
        try {
            // This pattern with Locale.US reads the text Date.toString() produces (weekday, month,
            // day, time, zone and year); text in any other form fails to parse.
            Date until = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(stored);
            // Worked case: a stored moment one hour ahead gives true; an hour later before() turns
            // false and the unlock counts as expired.
            return until != null && new Date().before(until);
        } catch (ParseException e) {
            return false;
        }
    }
}
