/*
 * Keeps one SharedPreferences file named "Banpref" and answers whether a stored yyyy-MM-dd string
 * equals today's date. getInstance creates the instance lazily and then reuses it, so every caller
 * shares the same preferences handle. saveValue writes a string under a key, and isDateToday reads
 * that key back; the repository uses this pair to choose between cached and remote banners.
 */
package com.i.banner;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BannerPrefs {
    private final SharedPreferences prefs;
        private static BannerPrefs sBannerPrefs;

        public static BannerPrefs getInstance(Context context){
            if (sBannerPrefs == null) {
                sBannerPrefs = new BannerPrefs(context);
            }
            return sBannerPrefs;
        }

        /**
         * From Android N on, the file lives in device-protected storage, which can be read before
         * the user unlocks the device. When the instance is built, any copy in normal storage is
         * moved there, and a failed move only logs a warning.
         */
        private BannerPrefs(Context context) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Context deviceContext = context.createDeviceProtectedStorageContext();

                boolean success = deviceContext.moveSharedPreferencesFrom(context,
                        "Banpref");
                if (!success) {
                    Log.w("TAG", "Failed to migrate shared preferences.");
                }
                context = deviceContext;
            }

            prefs = context.getSharedPreferences("Banpref", Context.MODE_PRIVATE);
        }

        public void saveValue(String date,String key) {
            prefs.edit().putString(key, date).apply();
        }

        /**
         * The argument is the key, not a date. Today and the stored text are parsed with the same
         * pattern, so time of day drops out and only the calendar day is compared. A missing key
         * or unparsable text returns false.
         */
        public boolean isDateToday(String date){
            String msg;
            if (((prefs.getString(date, null)) != null)) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
                msg="exception tutorial date";
                try {

                    Date strDate = dateFormat.parse(dateFormat.format(new Date()));
                    Date strDate1 = dateFormat.parse((prefs.getString(date, new Date().toString())));
                    if (strDate != null) {
                        return strDate.equals(strDate1);
                    }
                    return false;

                } catch (ParseException e) {
                    // logged below
                }

            }
            else {
                msg = "IsValidWeatherDate null";
            }
            BannerLog.log("Banpref",msg);
            return false;
        }

    }
