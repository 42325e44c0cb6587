/*
 * Builds one shared Retrofit instance for the calendar API on first use. Its OkHttp client sends
 * every request through HeaderInterceptor. The API key is read from ApiKeyStore only when the
 * instance is built, and the interceptor keeps that string, so a key stored later is not seen by
 * this client. Callers create service interfaces such as OfferService from the returned Retrofit.
 */
package com.bravalia.qualetec.api;

import com.CalendarApplication;
import com.d.prefs.ApiKeyStore;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Built on the first getClient call and returned unchanged by every later call.
     */
    private static Retrofit instance;

    public static Retrofit getClient(){

        if (instance == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(new HeaderInterceptor(ApiKeyStore.getInstance(CalendarApplication.getInstance()).getApiKey(),""));
            OkHttpClient client = builder.build();

            Retrofit.Builder b = new Retrofit.Builder();
            // The base ends in a slash, so a relative service path such as "offer" resolves
            // beneath /api/.
            b.baseUrl("https://api.calendar.example:3004/api/");
            b.addConverterFactory(GsonConverterFactory.create());
            b.client(client);

            instance = b.build();
        }
        return instance;
    }

    static class HeaderInterceptor implements Interceptor {
        private final String apiKey;
        private final String userAgent;

        public HeaderInterceptor(String apiKey, String userAgent){
            this.apiKey=apiKey;
            this.userAgent=userAgent;
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request.Builder b = chain.request().newBuilder();
            // The api_key header is added only when the stored key is non-empty. All other headers
            // are added on every request.
            if(!"".equals(apiKey)){
                b.addHeader("api_key", apiKey);
            }
            b.addHeader("Content-Type", "application/json; charset=utf-8");
            b.addHeader("Host", "api.calendar.example:3004");
            b.addHeader("User-Agent", userAgent);
            b.addHeader("Accept", "application/json; charset=utf-8");
            b.addHeader("Connection", "keep-alive");
            return chain.proceed(b.build());
        }
    }
}
