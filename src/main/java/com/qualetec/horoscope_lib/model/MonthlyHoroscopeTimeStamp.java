package com.qualetec.horoscope_lib.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * When the monthly horoscope was last fetched. Row of monthly_timestamp.
 */
@Entity(tableName = "monthly_timestamp")
public class MonthlyHoroscopeTimeStamp {

    @PrimaryKey
    public long timestamp;
}
