/*
 * Maps a calendar's weekday to its panchang drawable.
 */
package com.bravalia.qualetec.Utilis;

import com.panchang.malayalamcalender.R;

import java.util.Calendar;

/** Panchang pictures. */
public class PanchangUtils {

    /** The picture of the weekday's ruling graha, Sunday's sun to Saturday's saturn. */
    public static int setPanchangIcon(Calendar calendar) {
        // DAY_OF_WEEK runs from SUNDAY as 1 to SATURDAY as 7; every day but Sunday has its own
        // case, so Sunday reaches the default. A calendar on a Wednesday returns
        // ic_panchang_wednesday.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                return R.drawable.ic_panchang_monday;
            case Calendar.TUESDAY:
                return R.drawable.ic_panchang_tuesday;
            case Calendar.WEDNESDAY:
                return R.drawable.ic_panchang_wednesday;
            case Calendar.THURSDAY:
                return R.drawable.ic_panchang_thursday;
            case Calendar.FRIDAY:
                return R.drawable.ic_panchang_friday;
            case Calendar.SATURDAY:
                return R.drawable.ic_panchang_saturday;
            default:
                return R.drawable.ic_panchang_sunday;
        }
    }
}
