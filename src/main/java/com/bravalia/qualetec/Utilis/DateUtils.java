/*
 * Both methods change the given Calendar in place and return that same object; its date stays as
 * it is.
 */
package com.bravalia.qualetec.Utilis;

import java.util.Calendar;

/** Moves a calendar to the first or last moment of its day. */
public class DateUtils {

    public static Calendar getResetToStartTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * For a calendar at 14:35 this gives 23:59:59.999 of the same day, the last millisecond before
     * the next day begins.
     */
    public static Calendar getResetToEndTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar;
    }
}
