/*
 * Builds one Retrofit client for the promotion API, with an OkHttp interceptor that adds JSON and
 * identity headers to every request. The client is built on the first call and reused afterwards.
 * So the api key read from ApiKeyStore and the userAgent given on that first call apply to all
 * later requests, whatever later callers pass.
 */
package com.norriro.network;

import android.content.Context;

import com.d.prefs.ApiKeyStore;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

public class ApiClient {


    private static Retrofit retrofitInstance = null;

    public static Retrofit createService(String appKey, String userAgent, Context context) {

        if (retrofitInstance == null) {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder ( );

            // The key is read from ApiKeyStore through the context, not taken from the appKey
            // argument.
            httpClient.addInterceptor ( new HeaderInterceptor ( ApiKeyStore.getInstance ( context ).getApiKey (), userAgent ) );

            OkHttpClient client = httpClient.build ( );
            Retrofit.Builder builder = new Retrofit.Builder ( );
            builder.baseUrl ( "https://api.promotion.example:3004/api/" );
            builder.addConverterFactory ( retrofit2.converter.gson.GsonConverterFactory.create ( ) );
            builder.client ( client );
            retrofitInstance = builder.build ( );

        }
        return retrofitInstance;
    }

    static class HeaderInterceptor implements Interceptor {

        private final String apiKey;
        private final String userAgent;

        public HeaderInterceptor(String apiKey, String userAgent) {
            this.apiKey = apiKey;
            this.userAgent = userAgent;

        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {

            Request request = chain.request ( );
            Request.Builder builder = request.newBuilder ( );

            // An api key equal to the empty string adds no api_key header.
            if (!"".equals ( apiKey ))
                builder.addHeader ( "api_key", apiKey );

            builder.addHeader ( "Content-Type", "application/json; charset=utf-8" );
            builder.addHeader ( "Content-Length", String.valueOf ( request.body ( ).contentLength ( ) ) );
            // The URL's port is always written into Host, even when it is the scheme's default.
            builder.addHeader ( "Host", request.url ( ).host ( ) + ":" + request.url ( ).port ( ) );
            builder.addHeader ( "User-Agent", userAgent );
            builder.addHeader ( "Accept", "application/json; charset=utf-8" );
            builder.addHeader ( "Connection", "keep-alive" );

            return chain.proceed ( builder.build ( ) );
        }
    }

}
