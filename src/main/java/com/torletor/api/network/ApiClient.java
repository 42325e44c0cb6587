package com.torletor.api.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.d.prefs.ApiKeyStore;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instance for the social events API and keeps it for the process.
 */
public class ApiClient {

    private static Retrofit retrofitInstance = null;

    /**
     * Only the first call's arguments take effect. The api_key header is read from ApiKeyStore on
     * every request.
     */
    public static Retrofit getApiService(String appKey, String userAgent, Context context) {
        if (retrofitInstance == null) {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.addInterceptor(new HeaderInterceptor(context.getApplicationContext(), userAgent));

            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl("https://api.service.example:3004/api/");
            builder.addConverterFactory(GsonConverterFactory.create());
            builder.client(httpClient.build());
            // Callers update their views in the callbacks, so answers come back on the main thread.
            builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
            retrofitInstance = builder.build();
        }
        return retrofitInstance;
    }

    /**
     * Adds the api_key, when there is one, and the user agent to every request.
     */
    static class HeaderInterceptor implements Interceptor {

        private final Context context;
        private final String userAgent;

        HeaderInterceptor(Context context, String userAgent) {
            this.context = context;
            this.userAgent = userAgent;
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            String apiKey = ApiKeyStore.getInstance(context).getApiKey();
            if (apiKey != null && !"".equals(apiKey))
                builder.addHeader("api_key", apiKey);
            builder.addHeader("User-Agent", userAgent);
            builder.addHeader("Accept", "application/json; charset=utf-8");
            return chain.proceed(builder.build());
        }
    }
}
