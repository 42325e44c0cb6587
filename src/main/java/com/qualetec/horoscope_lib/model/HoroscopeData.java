package com.qualetec.horoscope_lib.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One rashi's prediction for a day, month or year, as read from the horoscope service. Row of
 * horoscope_data.
 */
@Entity(tableName = "horoscope_data")
public class HoroscopeData {

    @PrimaryKey(autoGenerate = true)
    public int id;

    public String date;

    public int rashiNumber;

    public String rashiName;

    public String rashiDescription;

    public String rashiDescriptionMonetaryGains;

    public String rashiDescriptionLoveLife;

    public String rashiDescriptionHealth;

    public String rashiDescriptionLuckyNumber;

    public String rashiDescriptionLuckyColour;

    public HoroscopeData() {
    }
}
