/*
 * Declares three Retrofit GET calls on the same rashi/ path, told apart only by which query
 * parameters they send; each returns the raw JSON body as a Gson JsonObject.
 */
package com.j.horoscope.api;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RashiApi {

    @GET("rashi/")
    Call<JsonObject> getDailyHoroscope(@Query("day") String type, @Query("language") String language_code, @Query("rashi") String rashi);

    @GET("rashi/")
    Call<JsonObject> getYearlyHoroscope(@Query("language") String language_code, @Query("year") String year, @Query("rashi") String rashi);

    @GET("rashi/")
    Call<JsonObject> getMonthlyHoroscope(@Query("language") String language_code, @Query("month") String date, @Query("rashi") String rashi);

}
