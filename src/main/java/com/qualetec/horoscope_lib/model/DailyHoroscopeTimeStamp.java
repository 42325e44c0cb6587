package com.qualetec.horoscope_lib.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * When the daily horoscope was last fetched. Row of daily_timestamp.
 */
@Entity(tableName = "daily_timestamp")
public class DailyHoroscopeTimeStamp {

    @PrimaryKey
    public long timestamp;
}
