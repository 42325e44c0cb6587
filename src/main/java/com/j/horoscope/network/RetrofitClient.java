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
    public static synchronized Retrofit getClient(String apiKey, String userAgent, Context context) {
        // Only the first call's userAgent and context take effect. Later calls get the cached
        // instance, and any new values they pass are ignored.
        if (retrofit == null) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

            // the api_key header value comes from the stored key, not from the apiKey argument
            clientBuilder.addInterceptor(new ApiKeyInterceptor(ApiKeyStore.getInstance(context).getApiKey(), userAgent));

            OkHttpClient client = clientBuilder.build();

            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl("https://api.horoscope.example:3004/api/");
            builder.addConverterFactory(GsonConverterFactory.create());
            builder.client(client);
            retrofit = builder.build();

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
            Request original = chain.request();

            Request.Builder requestBuilder = original.newBuilder();

            // The key and the user agent are fixed when the client is built. A key stored
            // afterwards is not sent while the cached client exists.
            requestBuilder.addHeader("api_key", apiKey);
            requestBuilder.addHeader("Content-Type", "application/json; charset=utf-8");
            requestBuilder.addHeader("Content-Length", String.valueOf(0));
            requestBuilder.header("Host", "api.horoscope.example:3004");
            requestBuilder.addHeader("User-Agent", userAgent);
            requestBuilder.addHeader("Accept", "application/json; charset=utf-8");
            requestBuilder.addHeader("Connection", "keep-alive");

            Request request = requestBuilder.build();

            return chain.proceed(request);
        }
    }




}
