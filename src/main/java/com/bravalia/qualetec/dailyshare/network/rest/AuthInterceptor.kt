package com.bravalia.qualetec.dailyshare.network.rest

import android.content.Context
import com.d.prefs.ApiKeyStore
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the stored api key as the api_key header of every request; with no key stored the request
 * goes out unchanged. The key is read per request, so a key stored later is used at once.
 */
class AuthInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val apiKey = ApiKeyStore.getInstance(context).apiKey
        val request = chain.request().newBuilder()
        if (!apiKey.isNullOrEmpty()) {
            request.header("api_key", apiKey)
        }
        return chain.proceed(request.build())
    }
}
