/*
 * Serializable holder for one fasting day, made of date, display date, title and an int symbol,
 * with public fields and matching accessors.
 */
package com.bravalia.qualetec.calendar;

import java.io.Serializable;

public class FastingDaysBean implements Serializable {
    public String date;
    public String displatDate;
    public String title;
    public int symbol;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTitle() {
        // Non-empty titles come back trimmed; null and empty titles come back unchanged.
        if(title!=null && title.length()>0){
            return title.trim();
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public String getDisplatDate() {
        return displatDate;
    }

    public void setDisplatDate(String displatDate) {
        this.displatDate = displatDate;
    }

    public int getSymbol() {
        return symbol;
    }

    public void setSymbol(int symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        // Shows only date and title, on two lines.
        return "date=" + date + ",\ntitle=" + title;
    }
}
