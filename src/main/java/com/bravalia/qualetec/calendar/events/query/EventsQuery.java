/*
 * Fetches calendar events for a date range by passing the context and both dates straight to
 * CalendarEventStore.getEvents and returning its list as is.
 */
package com.bravalia.qualetec.calendar.events.query;

import android.content.Context;

import com.bravalia.qualetec.calendar.data.helper.CalendarEventStore;
import com.bravalia.qualetec.calendar.data.helper.GoogleCalendarEvent;

import java.util.ArrayList;
import java.util.Date;

public class EventsQuery {
  public static ArrayList<GoogleCalendarEvent> getEventsBetween(Context context, Date startDate, Date endDate) {
    return CalendarEventStore.getEvents(context, startDate, endDate);
  }
}
