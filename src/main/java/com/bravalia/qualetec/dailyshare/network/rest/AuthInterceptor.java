package com.bravalia.qualetec.dailyshare.network.rest;

import android.content.Context;

import com.d.prefs.ApiKeyStore;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app's stored api key to each request; with no key stored the request goes unchanged.
 */
public class AuthInterceptor implements Interceptor {
    private final Context context;

    public AuthInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String apiKey = ApiKeyStore.getInstance(context).getApiKey();
        Request.Builder request = chain.request().newBuilder();
        if (apiKey != null && !apiKey.isEmpty()) {
            request.header("api_key", apiKey);
        }
        return chain.proceed(request.build());
    }
}
