/*
 * Retrofit declaration of the forecast.json GET, mapping each argument to a query parameter: key,
 * place query q, day count, and aqi and alerts flags.
 */
package com.bravalia.qualetec.weather;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeatherApi {

    @GET("forecast.json")
    Call<WatherForecastBeen> getForecast(@Query("key") String key,
                                         @Query("q") String location,
                                         @Query("days") int days,
                                         @Query("aqi") String aqi,
                                         @Query("alerts") String alert);
}
