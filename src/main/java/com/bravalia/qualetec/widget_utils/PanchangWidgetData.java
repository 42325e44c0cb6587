/*
 * Holds the three results that the widget renderer gathers: today's first fasting day, its first
 * holiday and its panchang. The zip combiner stores them here, and the completion handler reads
 * them back.
 */
package com.bravalia.qualetec.widget_utils;

import com.bravalia.qualetec.calendar.FastingDaysBean;
import com.bravalia.qualetec.calendar.HolidaysDaysBean;
import com.bravalia.qualetec.panchang.PanchangBeen;

public class PanchangWidgetData {
    private FastingDaysBean fasting;
    private HolidaysDaysBean holidays;
    private PanchangBeen panchang;

    public FastingDaysBean getFasting() {
        return fasting;
    }

    public HolidaysDaysBean getHolidays() {
        return holidays;
    }

    public PanchangBeen getPanchang() {
        return panchang;
    }

    public void setFasting(FastingDaysBean fasting) {
        this.fasting = fasting;
    }

    public void setHolidays(HolidaysDaysBean holidays) {
        this.holidays = holidays;
    }

    public void setPanchang(PanchangBeen panchang) {
        this.panchang = panchang;
    }
}
