/*
 * Queries the device calendar for event instances between two dates and turns each cursor row into
 * a GoogleCalendarEvent. It derives display fields from each row: the day string, a yyyyMMdd
 * number, a today flag, an ARGB color and a holiday flag. It keeps only instances that start
 * inside the range and returns them sorted by start.
 */
package com.bravalia.qualetec.calendar.data.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the device calendar: every event occurrence (repeating events expanded) between two dates.
 */
public class CalendarEventStore {

    /**
     * The column order here sets the cursor indexes 0 to 14 read in the loop, so adding or
     * reordering a column means changing those indexes too.
     */
    private static final String[] PROJECTION = {
            CalendarContract.Instances.CALENDAR_ID,
            CalendarContract.Instances.TITLE,
            CalendarContract.Instances.DESCRIPTION,
            CalendarContract.Instances.BEGIN,
            CalendarContract.Instances.END,
            CalendarContract.Instances.ALL_DAY,
            CalendarContract.Instances.EVENT_TIMEZONE,
            CalendarContract.Instances.EVENT_LOCATION,
            CalendarContract.Instances.DISPLAY_COLOR,
            CalendarContract.Instances.CALENDAR_DISPLAY_NAME,
            CalendarContract.Calendars.ACCOUNT_TYPE,
            CalendarContract.Instances.OWNER_ACCOUNT,
            CalendarContract.Instances.HAS_ALARM,
            CalendarContract.Instances.RRULE,
            CalendarContract.Instances.DURATION
    };

    /** The occurrences that start between startDate and endDate, in start order; empty when the calendar can't be read. */
    public static ArrayList<GoogleCalendarEvent> getEvents(Context context, Date startDate, Date endDate) {
        ArrayList<GoogleCalendarEvent> events = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        // Instances.query expands recurring events into single occurrences that overlap the range.
        Cursor cursor = CalendarContract.Instances.query(resolver, PROJECTION, startDate.getTime(), endDate.getTime());
        if (cursor == null) {
            return events;
        }
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        SimpleDateFormat dayNumber = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        // Today is worked out once per call, so a scan that runs past midnight still compares
        // against the day the call started.
        String today = dayNumber.format(Calendar.getInstance().getTime());
        try {
            while (cursor.moveToNext()) {
                GoogleCalendarEvent event = new GoogleCalendarEvent();
                event.calenderId = cursor.getInt(0);
                event.title = cursor.getString(1);
                event.description = cursor.getString(2);
                event.dateStart = cursor.getLong(3);
                event.dateEnd = cursor.getLong(4);
                event.eventAllDay = cursor.getInt(5) == 1;
                event.eventTimeZone = cursor.getString(6);
                event.eventLocation = cursor.getString(7);
                // The color is printed as eight uppercase hex digits including alpha. For example,
                // the int 0xFF0000FF becomes "#FF0000FF", and a null column leaves the color null.
                event.eventColor = cursor.isNull(8) ? null : String.format("#%08X", cursor.getInt(8));
                event.eventType = cursor.getString(9);
                event.CALENDER_TYPE = cursor.getString(10);
                String owner = cursor.getString(11);
                // The holiday flag depends only on the owner account containing "#holiday"; a null
                // owner counts as not a holiday.
                event.isHoliday = owner != null && owner.contains("#holiday");
                event.isReminder = cursor.getInt(12) == 1;
                event.RRrule = cursor.getString(13);
                event.duration = cursor.getString(14);
                Date start = new Date(event.dateStart);
                event.date = dayFormat.format(start);
                // The yyyyMMdd digits parse to an eight-digit int, so comparing these numbers puts
                // the days in calendar order.
                event.mDateInInt = Integer.parseInt(dayNumber.format(start));
                event.isToday = today.equals(dayNumber.format(start));
                // The query also returns instances that began before the range but overlap it.
                // This inclusive check keeps only those that start inside the range.
                if (event.dateStart >= startDate.getTime() && event.dateStart <= endDate.getTime()) {
                    events.add(event);
                }
            }
        } finally {
            // The finally block closes the cursor even when a row throws, for example from
            // parseInt.
            cursor.close();
        }
        // The provider's row order is not relied on; the list is sorted ascending by start time in
        // milliseconds here.
        events.sort((a, b) -> Long.compare(a.dateStart, b.dateStart));
        return events;
    }
}
