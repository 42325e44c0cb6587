/*
 * Provides a forecast for a location, either from a cache in preferences or from the weather API.
 * When IsValidWeatherDate passes and the cached "weatherLocation" equals the requested location,
 * the JSON stored in "weather" is parsed with Gson and handed to the callback synchronously.
 * Otherwise a three-day forecast is requested asynchronously. A non-null body is saved as JSON
 * together with its location and the current date before the callback receives it, so the next
 * call for the same place can use the cache.
 */
package com.bravalia.qualetec.weather;

import android.util.Log;

import com.CalendarApplication;
import com.google.gson.Gson;
import com.bravalia.qualetec.Utilis.PreferenceUtills;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class WeatherRepository {

    WeatherApi api;
    /**
     * Taken from RetrofitClient, so every repository shares the same client and converter.
     */
    Retrofit retrofit;

    public WeatherRepository() {
        retrofit = RetrofitClient.getRetrofit();
        api = retrofit.create(WeatherApi.class);
    }

    /**
     * location must be non-null whenever IsValidWeatherDate passes, because equals is called on
     * it.
     */
    public void fetchWeather(WeatherCallback callback, String location) {
        // the forecast cached today for this same place is reused instead of calling the API again
        if (PreferenceUtills.getInstance(CalendarApplication.getInstance()).IsValidWeatherDate()
                && location.equals(PreferenceUtills.getInstance(CalendarApplication.getInstance()).getStringPreference("weatherLocation"))) {
            Log.e("getweather", "local");
            Gson gson = new Gson();
            // callback may be null. Every branch checks it before calling.
            if (callback != null) {
                callback.onSuccess(
                        gson.fromJson(
                                PreferenceUtills
                                        .getInstance(CalendarApplication.getInstance())
                                        .getStringPreference("weather"),
                                WatherForecastBeen.class));
            }
        } else {
            // Three days matches the range WeatherActivity pages through; air quality and alerts
            // are turned off with "no".
            api.getForecast("YOUR_WEATHER_API_KEY", location, 3, "no", "no")
                    .enqueue(new Callback<WatherForecastBeen>() {
                        @Override
                        public void onFailure(Call<WatherForecastBeen> call, Throwable t) {
                            Log.e("getweather", "error");
                            Log.e("getweather", String.valueOf(t.getLocalizedMessage()));
                            if (callback != null) {
                                // Reached on network or conversion failure. The message may be
                                // null and is passed on unchanged.
                                callback.onError(t.getMessage());
                            }
                        }

                        @Override
                        public void onResponse(Call<WatherForecastBeen> call, Response<WatherForecastBeen> response) {
                            // Retrofit leaves the body null for unsuccessful HTTP responses. Those
                            // go to onError with the response's status message.
                            if (response.body() != null) {
                                Log.e("getweather", "apicall");
                                Log.e("data", response.body().toString());
                                Log.e("data", response.body().current.getCondition().getText());
                                Gson gson = new Gson();
                                // The forecast, its location and a "yyyy-MM-dd" date stamp are all
                                // written before the callback runs, so the cache check sees a
                                // complete entry.
                                com.bravalia.qualetec.Utilis.PreferenceUtills.getInstance(CalendarApplication.getInstance())
                                        .setStringPreference("weather", gson.toJson(response.body()));
                                com.bravalia.qualetec.Utilis.PreferenceUtills.getInstance(CalendarApplication.getInstance())
                                        .setStringPreference("weatherLocation", location);
                                com.bravalia.qualetec.Utilis.PreferenceUtills.getInstance(CalendarApplication.getInstance())
                                        .setWeatherDate(com.bravalia.qualetec.Utilis.Utils.getStringByCalendar(Calendar.getInstance(), "yyyy-MM-dd"));
                                if (callback != null) {
                                    callback.onSuccess(response.body());
                                }

                            } else if (callback != null) {
                                callback.onError(response.message());

                            }
                        }
                    });
        }
    }

    /**
     * API results come through Retrofit's callback executor, which on Android is the main thread.
     * Cached results arrive on the thread that called fetchWeather.
     */
    public interface WeatherCallback {

        void onSuccess(WatherForecastBeen weatherData);

        void onError(String error);
    }
}
