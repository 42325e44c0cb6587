package com.bravalia.qualetec.calendar;

import com.panchang.malayalamcalender.R;

import java.util.Locale;

/**
 * Icons of holidays and fasting days. A symbol is an index into holidayIcons or fastingIcons,
 * found from words of the title; -1 means no icon.
 */
public class CalendarDrawables {

    public static final int[] holidayIcons = {
            R.drawable.cal_holiday_hindu,
            R.drawable.cal_holiday_islamic,
            R.drawable.cal_holiday_christian,
            R.drawable.cal_holiday_government
    };

    public static final int[] fastingIcons = {
            R.drawable.cal_fasting_ekadashi,
            R.drawable.cal_fasting_purnima,
            R.drawable.cal_fasting_amavasya,
            R.drawable.cal_fasting_chaturthi,
            R.drawable.cal_fasting_pradosh,
            R.drawable.cal_fasting_shivaratri,
            R.drawable.cal_fasting_sankranti,
            R.drawable.cal_fasting_ashtami
    };

    // Title words per holidayIcons index.
    private static final String[][] HOLIDAY_WORDS = {
            {"vishu", "onam", "thiruvonam", "shivaratri", "holi", "navami", "janmashtami", "ganesh", "dussehra",
                    "diwali", "deepavali", "sankranti", "pongal", "navratri"},
            {"eid", "bakrid", "muharram", "milad", "ramzan", "ramadan"},
            {"christmas", "easter", "good friday", "new year"},
            {"republic", "independence", "gandhi", "may day", "piravi", "labour"}
    };

    // Title words per fastingIcons index.
    private static final String[][] FASTING_WORDS = {
            {"ekadashi"}, {"purnima"}, {"amavasya"}, {"chaturthi"}, {"pradosh"}, {"shivaratri"}, {"sankranti"},
            {"ashtami"}
    };

    private static int find(String title, String[][] words) {
        if (title == null) {
            return -1;
        }
        String text = title.toLowerCase(Locale.US).replace("holiday", " ");
        for (int i = 0; i < words.length; i++) {
            for (String word : words[i]) {
                if (text.contains(word)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Index into holidayIcons for a holiday title, or -1.
     */
    public static int getSymbol(String title) {
        return find(title, HOLIDAY_WORDS);
    }

    /**
     * Index into fastingIcons for a fasting day or festival title, or -1.
     */
    public static int getFestivalSymbol(String title) {
        return find(title, FASTING_WORDS);
    }
}
