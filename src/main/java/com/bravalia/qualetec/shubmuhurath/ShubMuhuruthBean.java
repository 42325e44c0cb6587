/*
 * Holds one day's muhurat data, a date plus lists of muhurat, nakshatra and tithi strings, used by
 * the data-bound list rows and for share text. It extends BaseObservable for data binding and is
 * Serializable; the setters send no change notifications, so a bound row shows new values only
 * when it is bound again.
 */
package com.bravalia.qualetec.shubmuhurath;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;

public class ShubMuhuruthBean extends BaseObservable implements Serializable {

    private List<String> Muhurat;
    private List<String> Nakshatra;
    private List<String> Tithi;
    public String date;

    public String getDate() {
        return date;
    }

    public List<String> getMuhurat() {
        return Muhurat;
    }

    public List<String> getNakshatra() {
        return Nakshatra;
    }

    public List<String> getTithi() {
        return Tithi;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMuhurat(List<String> muhurat) {
        Muhurat = muhurat;
    }

    public void setNakshatra(List<String> nakshatra) {
        Nakshatra = nakshatra;
    }

    public void setTithi(List<String> tithi) {
        Tithi = tithi;
    }

    @Override
    public String toString() {
        // This format goes verbatim into shared text; any field never set prints as null.
        return "date=" + date + ",\n" +
                "Muhurat=" + Muhurat + ",\n" +
                " "
                + "Nakshatra=" + Nakshatra + ", \n"
                + "Tithi=" + Tithi;
    }
}
