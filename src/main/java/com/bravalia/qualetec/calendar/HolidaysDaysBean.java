/*
 * Serializable holder for one holiday entry; showHolidayMarkers treats a symbol of -1 as no icon
 * and otherwise uses it as an index into CalendarDrawables.holidayIcons.
 */
package com.bravalia.qualetec.calendar;

import java.io.Serializable;

public class HolidaysDaysBean implements Serializable {
    public String title;
    public String date,displayDate;
    public int symbol;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTitle() {
        // Non-empty titles come back trimmed, but showHolidayMarkers compares the raw title field.
        if(title!=null && title.length()>0){
            return title.trim();
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDisplayDate() {
        return displayDate;
    }

    public void setDisplayDate(String displayDate) {
        this.displayDate = displayDate;
    }

    public int getSymbol() {
        return symbol;
    }

    public void setSymbol(int symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "date=" + date + ",\ntitle=" + title;
    }
}
