package com.bravalia.qualetec.calendar;

import android.view.View;

import com.bravalia.qualetec.database.entities.CalendarDayEntity;

/**
 * Callback for actions on a calendar event view.
 */
public interface EventActionListener {
  /**
   * @param view View of the event
   * @param event Event of the view
   * @param startTime start time
   * @param endTime end time
   * @param caller caller code
   */
  public void onEventAction(View view, CalendarDayEntity event, int startTime, int endTime, int caller);
}
