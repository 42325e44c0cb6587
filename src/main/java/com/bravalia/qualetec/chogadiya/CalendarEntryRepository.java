package com.bravalia.qualetec.chogadiya;

import com.bravalia.qualetec.SocialEventManager;
import com.bravalia.qualetec.panchang.PanchangBeen;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Chogadiya of a day: daytime (sunrise to sunset) and night (sunset to the next sunrise) are each
 * cut into eight equal parts, named in the weekday's order. Sunrise and sunset come from the
 * day's panchang.
 */
public class CalendarEntryRepository {

    private static final String[] NAMES = {"Udveg", "Char", "Labh", "Amrit", "Kaal", "Shubh", "Rog"};
    private static final String[] DESCRIPTIONS = {"Bad", "Neutral", "Good", "Good", "Bad", "Good", "Bad"};
    // Index into NAMES of the first daytime and first night part, by Calendar.DAY_OF_WEEK - 1 (Sunday first).
    private static final int[] DAY_START = {0, 3, 6, 2, 5, 1, 4};
    private static final int[] NIGHT_START = {5, 1, 4, 0, 3, 6, 2};
    // The chogadiya lists leave this row to the adapter's ad.
    private static final int AD_POSITION = 3;

    private final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);

    /**
     * The day's lists: index 0 daytime, index 1 night, each with the ad row at position 3.
     */
    public ArrayList<ArrayList<ChogadiyaItem>> getMonthItems(Calendar date) {
        ArrayList<ArrayList<ChogadiyaItem>> lists = new ArrayList<>();
        ArrayList<ChogadiyaItem> day = new ArrayList<>();
        ArrayList<ChogadiyaItem> night = new ArrayList<>();
        long[] bounds = dayBounds(date);
        if (bounds != null) {
            int weekday = date.get(Calendar.DAY_OF_WEEK) - 1;
            day.addAll(parts(bounds[0], bounds[1], DAY_START[weekday], 1));
            night.addAll(parts(bounds[1], bounds[2], NIGHT_START[weekday], 5));
            day.add(AD_POSITION, new ChogadiyaItem());
            night.add(AD_POSITION, new ChogadiyaItem());
        }
        lists.add(day);
        lists.add(night);
        return lists;
    }

    /**
     * The chogadiya running now and the one after it; empty when the day has no panchang.
     */
    public ArrayList<ChogadiyaItem> getItems() {
        Calendar now = Calendar.getInstance();
        ArrayList<ChogadiyaItem> result = new ArrayList<>();
        // Before today's sunrise the night of the day before is still running.
        Calendar dayOf = (Calendar) now.clone();
        long[] bounds = dayBounds(dayOf);
        if (bounds != null && now.getTimeInMillis() < bounds[0]) {
            dayOf.add(Calendar.DATE, -1);
            bounds = dayBounds(dayOf);
        }
        if (bounds == null) {
            return result;
        }
        int weekday = dayOf.get(Calendar.DAY_OF_WEEK) - 1;
        List<ChogadiyaItem> all = new ArrayList<>(parts(bounds[0], bounds[1], DAY_START[weekday], 1));
        all.addAll(parts(bounds[1], bounds[2], NIGHT_START[weekday], 5));
        long dayPart = (bounds[1] - bounds[0]) / 8;
        long nightPart = (bounds[2] - bounds[1]) / 8;
        long t = now.getTimeInMillis();
        int index = t < bounds[1] ? (int) ((t - bounds[0]) / dayPart) : 8 + (int) ((t - bounds[1]) / nightPart);
        index = Math.max(0, Math.min(index, 15));
        result.add(all.get(index));
        if (index + 1 < all.size()) {
            result.add(all.get(index + 1));
        } else {
            int nextWeekday = (weekday + 1) % 7;
            ChogadiyaItem next = new ChogadiyaItem();
            next.setName(NAMES[DAY_START[nextWeekday]]);
            next.setDescription(DESCRIPTIONS[DAY_START[nextWeekday]]);
            next.setTime(timeFormat.format(new Date(bounds[2])) + " - " + timeFormat.format(new Date(bounds[2] + dayPart)));
            result.add(next);
        }
        return result;
    }

    private List<ChogadiyaItem> parts(long from, long to, int first, int step) {
        List<ChogadiyaItem> items = new ArrayList<>();
        long part = (to - from) / 8;
        for (int i = 0; i < 8; i++) {
            int name = (first + i * step) % 7;
            ChogadiyaItem item = new ChogadiyaItem();
            item.setName(NAMES[name]);
            item.setDescription(DESCRIPTIONS[name]);
            item.setTime(timeFormat.format(new Date(from + part * i)) + " - " + timeFormat.format(new Date(from + part * (i + 1))));
            items.add(item);
        }
        return items;
    }

    /**
     * Sunrise, sunset and the next day's sunrise of the date, in millis; null without panchang.
     */
    private long[] dayBounds(Calendar date) {
        Calendar next = (Calendar) date.clone();
        next.add(Calendar.DATE, 1);
        Long sunrise = time(date, true);
        Long sunset = time(date, false);
        Long nextSunrise = time(next, true);
        if (sunrise == null || sunset == null || nextSunrise == null) {
            return null;
        }
        return new long[]{sunrise, sunset, nextSunrise};
    }

    private Long time(Calendar date, boolean sunrise) {
        PanchangBeen panchang = SocialEventManager.getInstance().getPanchang(date);
        if (panchang == null) {
            return null;
        }
        List<String> value = sunrise ? panchang.getSunrise() : panchang.getSunset();
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            Calendar parsed = Calendar.getInstance();
            parsed.setTime(timeFormat.parse(value.get(0)));
            Calendar result = (Calendar) date.clone();
            result.set(Calendar.HOUR_OF_DAY, parsed.get(Calendar.HOUR_OF_DAY));
            result.set(Calendar.MINUTE, parsed.get(Calendar.MINUTE));
            result.set(Calendar.SECOND, 0);
            result.set(Calendar.MILLISECOND, 0);
            return result.getTimeInMillis();
        } catch (ParseException e) {
            return null;
        }
    }
}
