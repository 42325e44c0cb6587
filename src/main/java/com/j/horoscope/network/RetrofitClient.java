package com.j.horoscope.network;

import android.content.Context;

import com.d.prefs.ApiKeyStore;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one Retrofit instance that all horoscope requests share.
 */
public class RetrofitClient {

    private static Retrofit retrofit = null;

    /**
     * Return the Retrofit client for {@link retrofit2.Retrofit} network calls.
     * We use a single client for all the calls.<br><br>
     * If the client is instantiated, the previous will be returned.
     * @return A singleton instance of {@link Retrofit} to be used for API calls
     */
    public static Retrofit getClient(String apiKey, String userAgent, Context context) {
        // Only the first call's userAgent and context take effect. Later calls get the cached
        // instance, and any new values they pass are ignored.
        if (retrofit == null) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

            // the api_key header value comes from the stored key, not from the apiKey argument
            clientBuilder.a(new ApiKeyInterceptor(ApiKeyStore.getInstance(context).getApiKey(), userAgent));

            OkHttpClient client = clientBuilder.b();

            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl("https://api.horoscope.example:3004/api/");
            builder.addConverterFactory(GsonConverterFactory.create());
            builder.g(client);
            retrofit = builder.e();

        }

        return retrofit;
    }

    /**
     * Adds a fixed set of headers to every request sent through the shared client.
     */
    static class ApiKeyInterceptor implements Interceptor {
        private final String apiKey;
        private final String userAgent;

        public ApiKeyInterceptor(String apiKey, String userAgent) {
            this.apiKey = apiKey;
            this.userAgent = userAgent;
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request original = chain.m();

            Request.Builder requestBuilder = original.h();

            // The key and the user agent are fixed when the client is built. A key stored
            // afterwards is not sent while the cached client exists.
            requestBuilder.a("api_key", apiKey);
            requestBuilder.a("Content-Type", "application/json; charset=utf-8");
            requestBuilder.a("Content-Length", String.valueOf(0));
            requestBuilder.a("Host", "https://api.horoscope.example:3004/");
            requestBuilder.a("User-Agent", userAgent);
            requestBuilder.a("Accept", "application/json; charset=utf-8");
            requestBuilder.a("Connection", "keep-alive");

            Request request = requestBuilder.b();

            return chain.proceed(request);
        }
    }




}
