/*
 * Lazily builds one shared Retrofit for the weather API base URL, with a Gson converter that turns
 * JSON responses into model objects.
 */
package com.bravalia.qualetec.weather;

import retrofit2.Retrofit;

public class RetrofitClient {
    static String BASE_URL = "https://api.weatherapi.com/v1/";
    private static Retrofit retrofitInstance = null;

    public static Retrofit getRetrofit() {
        if (retrofitInstance == null) {
            retrofitInstance = new Retrofit.Builder().baseUrl(BASE_URL)
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .build();
        }
        return retrofitInstance;
    }
}
