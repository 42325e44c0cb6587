package com.j.horoscope.api;

import com.google.gson.m;

import retrofit2.Call;
import retrofit2.y.f_2;
import retrofit2.y.t;

/**
 * All three calls use the same "rashi/" path. They differ only in which named parameters they
 * send.
 */
public interface RashiApi {

    @f_2("rashi/")
    Call<m> getDailyHoroscope(@t("day") String type, @t("language") String language_code, @t("rashi") String rashi);

    @f_2("rashi/")
    Call<m> getYearlyHoroscope(@t("language") String language_code, @t("year") String year, @t("rashi") String rashi);

    @f_2("rashi/")
    Call<m> getMonthlyHoroscope(@t("language") String language_code, @t("month") String date, @t("rashi") String rashi);

}
