package com.bravalia.qualetec.calendar.data.helper;

/**
 * One occurrence of an event read from the device calendar, as WorkManagerGetGoogleEvent copies it
 * into the GoogleEvent table. dateStart and dateEnd are epoch milliseconds (0 when unknown); date is
 * the start day as dd-MM-yyyy and mDateInInt the same day as yyyyMMdd.
 */
public class GoogleCalendarEvent {
    public int calenderId;
    public String date;
    public int mDateInInt;
    public boolean isToday;
    public long dateStart;
    public long dateEnd;
    public boolean eventAllDay;
    public String title;
    public String description;
    public String eventTimeZone;
    public String eventLocation;
    public String eventColor;
    public String eventType;
    public String CALENDER_TYPE;
    public boolean isReminder;
    public String RRrule;
    public String duration;
    public boolean isHoliday;
}
