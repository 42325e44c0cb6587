/*
 * Builds a shared Retrofit instance for the festival endpoints, using a lenient Gson converter and
 * an interceptor that adds only the api_key header. The base has no path, so FestivalService gives
 * absolute paths starting with /api/. The key is read once, when the instance is first built.
 */
package com.bravalia.qualetec.festival;

import com.CalendarApplication;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.d.prefs.ApiKeyStore;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FestivalApiClient {
    private static Retrofit instance;

    public static Retrofit getClient() {

        // A Gson is built on every call, but it only takes effect on the call that first creates
        // the instance.
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient parsing accepts slightly malformed JSON, such as unquoted names or single-quoted
        // strings, instead of failing the call.
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder
                .create();
        if (instance == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(new ApiKeyInterceptor(ApiKeyStore.getInstance(CalendarApplication.getInstance()).getApiKey(), ""));
            OkHttpClient client = builder.build();

            Retrofit.Builder b = new Retrofit.Builder();
            b.addConverterFactory(GsonConverterFactory.create(gson));
            b.baseUrl("https://api.calendar.example:3004");
            b.client(client);
            instance = b.build();
        }
        return instance;
    }

    static class ApiKeyInterceptor implements Interceptor {
        private final String apiKey;

        public ApiKeyInterceptor(String apiKey, String userAgent) {
            this.apiKey = apiKey;
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request.Builder b = chain.request().newBuilder();
            // The header is sent only for a non-empty key, and no other headers are added here.
            if (!"".equals(apiKey)) {
                b.addHeader("api_key", apiKey);
            }

            return chain.proceed(b.build());
        }
    }
}
