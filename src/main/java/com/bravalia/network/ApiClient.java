/*
 * Builds one shared Retrofit instance for a JSON backend, using Gson for conversion and an OkHttp
 * client whose interceptor adds a fixed set of headers to every request. The first call to
 * createService fixes the API key, read from ApiKeyStore, and the user agent. Each later call
 * returns the cached instance and ignores its arguments.
 */
package com.bravalia.network;

import android.content.Context;

import com.d.prefs.ApiKeyStore;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

public class ApiClient {
    private static Retrofit serviceInstance;

    public static Retrofit createService(String linkedAccount, String userAgent, Context context) {

        if (serviceInstance == null) {
            OkHttpClient.Builder clinet = new OkHttpClient.Builder();

            // The key is read once here, so a key stored after the first call never reaches the
            // cached client.
            clinet.addInterceptor(new HeaderInterceptor(ApiKeyStore.getInstance(context).getApiKey(),userAgent));

            OkHttpClient apiClient = clinet.build();

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl("https://api.calendar-backend.example:3004/api/");
            retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
            retrofitBuilder.client(apiClient);
            serviceInstance = retrofitBuilder.build();
        }
        return serviceInstance;
    }


    /**
     * Rebuilds each outgoing request with the stored key and user agent, plus JSON content, host
     * and connection headers.
     */
    static class HeaderInterceptor implements Interceptor {
        private final String apiKey;
        private final String userAgen;

        public HeaderInterceptor(String apiKey, String userAgent) {
            this.apiKey = apiKey;
            this.userAgen = userAgent;
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();

            // Requests go out without the api_key header when the stored key is empty.
            if (!"".equals(apiKey))
                builder.addHeader("api_key", apiKey);
            builder.addHeader("Content-Type","application/json; charset=utf-8");
            builder.addHeader("Content-Length",String.valueOf(request.body().contentLength()));
            builder.addHeader("Host","api.calendar-backend.example:3004");
            builder.addHeader("User-Agent",userAgen);
            builder.addHeader("Accept","application/json; charset=utf-8");
            builder.addHeader("Connection","keep-alive");
            return chain.proceed(builder.build());
        }
    }


}
