package com.qualetec.horoscope_lib.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * The predictions of every rashi for one date, in the app language (list) and in English
 * (en_list). Row of horoscope, keyed by date.
 */
@Entity(tableName = "horoscope")
public class HoroscopeResponse {

    @PrimaryKey
    @NonNull
    public String date = "";

    public List<HoroscopeData> list;

    public List<HoroscopeData> en_list;
}
