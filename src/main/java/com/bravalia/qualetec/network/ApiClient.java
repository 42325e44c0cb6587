/*
 * Builds one Retrofit instance for the app, using a lenient Gson converter and an OkHttp client.
 * Its interceptor adds an api_key header read from ApiKeyStore. The instance is cached in a static
 * field, so the first call fixes the key and client for the whole process.
 */
package com.bravalia.qualetec.network;

import android.content.Context;

import com.d.prefs.ApiKeyStore;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Caches the client across calls; it stays null until the first getService.
     */
    private static Retrofit service;

    /**
     * Only the first call's context is used to read the stored key; later calls return the cached
     * instance and ignore both arguments.
     */
    public static Retrofit getService(Context context,String apiKey) {

        // setLenient lets Gson accept loosely formed JSON, such as unquoted names; this Gson is
        // built on every call, but only the first one reaches the converter.
        Gson gson = new GsonBuilder()
            .setLenient()
            .create();

        //Used for api Key Interceptor
        if (service == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            client.addInterceptor(new ApiKeyInterceptor(ApiKeyStore.getInstance(context).getApiKey(), apiKey));
            OkHttpClient intercept = client.build();
            Retrofit.Builder builder1 = new Retrofit.Builder();
            builder1.addConverterFactory(GsonConverterFactory.create(gson));
            builder1.baseUrl("https://api.articles-backend.example:3004");
            builder1.client(intercept);
            service = builder1.build();
        }
        return service;
    }


    /**
     * Adds the stored key to every request made by the shared client; only the first constructor
     * argument is kept.
     */
    static class ApiKeyInterceptor implements Interceptor {
        private final String key;
        public ApiKeyInterceptor(String key,String apiKey) {
            this.key = key;
        }
        @Override
        public Response intercept(Chain chain)throws IOException {
            Request.Builder ongoing = chain.request().newBuilder();

            // A stored key equal to the empty string sends the request without the header.
            if (!"".equals(key)) {
                ongoing.addHeader("api_key", this.key);
            }
            return chain.proceed(ongoing.build());
        }
    }
}
