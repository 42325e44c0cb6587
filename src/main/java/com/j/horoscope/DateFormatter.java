/*
 * Formats a Calendar as text with a given pattern and language, returning an empty string if
 * formatting throws.
 */
package com.j.horoscope;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateFormatter
{
    public static String formatDate(Calendar date, String format_pattern, String language)
    {
        String formattedDate = "";
        Locale locale = new Locale(language, "In");
        // An invalid pattern throws from this constructor, outside the try, so it reaches the
        // caller; a null date fails inside the try and yields "".
        SimpleDateFormat dateFormatter = new SimpleDateFormat(format_pattern, locale);
        try
        {
            formattedDate = dateFormatter.format(date.getTime());
        } catch (Exception e)
        {
            //in case of any exception in formatting date...
            Log.d("date", "exception in pasring date ");
        }
        return formattedDate;
    }
}
