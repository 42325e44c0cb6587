/*
 * Comparators that order ContestBeen lists by end or start date, both built on one null-tolerant
 * date comparison.
 */
package com.bravalia.qualetec.Utilis;

import com.app.contest.ContestBeen;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

/**
 * Orders contests by one of their server dates, earliest first. A date that is missing or does
 * not parse sorts after all dated contests.
 */
public class DateSort {

    private static final String SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    static Date parse(String value) {
        if (value == null) return null;
        try {
            // A new formatter each call, as SimpleDateFormat holds mutable parse state; text that
            // fails to parse gives null, just like a missing value.
            return new SimpleDateFormat(SERVER_FORMAT, Locale.ENGLISH).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    static int compareDates(String first, String second) {
        Date a = parse(first);
        Date b = parse(second);
        // Worked case: a dated contest against one whose date is null returns -1, so the dated one
        // sorts first; two undated contests compare equal and keep their relative order under a
        // stable sort.
        if (a == null && b == null) return 0;
        if (a == null) return 1;
        if (b == null) return -1;
        return a.compareTo(b);
    }

    public static class SortByDateContestEndtDate implements Comparator<ContestBeen> {
        @Override
        public int compare(ContestBeen o1, ContestBeen o2) {
            return compareDates(o1.enddate, o2.enddate);
        }
    }

    public static class SortByDateContestStartDate implements Comparator<ContestBeen> {
        @Override
        public int compare(ContestBeen o1, ContestBeen o2) {
            return compareDates(o1.startdate, o2.startdate);
        }
    }
}
