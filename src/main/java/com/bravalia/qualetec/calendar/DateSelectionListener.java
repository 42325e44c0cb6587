/*
 * Callbacks for picking either a single date with its text, or a date range with its count of
 * days.
 */
package com.bravalia.qualetec.calendar;

import java.util.Calendar;

public interface DateSelectionListener {
    void onDateSelected(Calendar selectedDate, String dateStr);
    void onDateRangeSelected(Calendar fromDate, Calendar toDate, int selectedDays);
}
