package com.bravalia.network;

import android.content.Context;

import com.d.prefs.ApiKeyStore;

import java.io.IOException;

import okhttp3.b0;
import okhttp3.e0;
import okhttp3.g0;
import okhttp3.i0;

import retrofit2.s;

/**
 * Holds one lazily built service that every caller shares.
 */
public class ApiClient {
    private static s serviceInstance;

    /**
     * Only the first call's arguments take effect; later calls return the cached instance and
     * ignore userAgent and context. linkedAccount is not read. The API key is read once here, so
     * the cached instance keeps that key.
     */
    public static s createService(String linkedAccount, String userAgent, Context context) {

        if (serviceInstance == null) {
            e0.b clinet = new e0.b();

            clinet.a(new HeaderInterceptor(ApiKeyStore.getInstance(context).getApiKey(),userAgent));

            e0 apiClient = clinet.b();

            s.b retrofitBuilder = new s.b();
            retrofitBuilder.c("https://api.calendar-backend.example:3004/api/");
            retrofitBuilder.b(retrofit2.x.a.a.f());
            retrofitBuilder.g(apiClient);
            serviceInstance = retrofitBuilder.e();
        }
        return serviceInstance;
    }


    /**
     * Adds the same fixed headers to every request sent through this client.
     */
    static class HeaderInterceptor implements b0 {
        private final String apiKey;
        private final String userAgen;

        public HeaderInterceptor(String apiKey, String userAgent) {
            this.apiKey = apiKey;
            this.userAgen = userAgent;
        }

        @Override
        public i0 intercept(b0.a chain) throws IOException {
            g0 request = chain.m();
            g0.a builder = request.h();

            // An empty key means no api_key header is sent at all.
            if (!"".equals(apiKey))
                builder.a("api_key", apiKey);
            builder.a("Content-Type","application/json; charset=utf-8");
            builder.a("Content-Length",String.valueOf(request.a().a()));
            builder.a("Host","https://api.calendar-backend.example:3004");
            builder.a("User-Agent",userAgen);
            builder.a("Accept","application/json; charset=utf-8");
            builder.a("Connection","keep-alive");
            return chain.d(builder.b());
        }
    }


}
