package com.bravalia.qualetec.weather;

import retrofit2.Call;
import retrofit2.y.f_2;
import retrofit2.y.t;

public interface WeatherApi {

    /**
     * Query parameters of the forecast call; days sets how many forecast days come back.
     */
    @f_2("forecast.json")
    Call<WatherForecastBeen> getForecast(@t("key") String key,
                                         @t("q") String location,
                                         @t("days") int days,
                                         @t("aqi") String aqi,
                                         @t("alerts") String alert);
}
