/*
 * Builds one shared Retrofit instance for the search API on the first request and returns that
 * same object on every later call. Its OkHttp client sends each request through AuthInterceptor2,
 * which attaches the stored api key as a header. Gson parses replies in lenient mode.
 */
package com.bravalia.qualetec.search

import android.os.Handler
import android.os.Looper
import com.CalendarApplication
import com.d.prefs.ApiKeyStore
import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient {
    companion object {
        private const val BASE_URL = "https://api.service.example:3004"
        private var apiService: Retrofit? = null
        fun getService(): Retrofit? {
            val gson = GsonBuilder()
                .setLenient()
                .create()
            // The api key is read from ApiKeyStore only here, when the instance is first built,
            // and it stays in the cached client for as long as that instance lives.
            if (apiService == null) {
                val builder = OkHttpClient.Builder()
                val apiKey = ApiKeyStore.getInstance(CalendarApplication.getInstance()).apiAuth
                builder.addInterceptor(AuthInterceptor2(apiKey, ""))
                val client = builder.build()
                apiService = Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .baseUrl(BASE_URL)
                    .client(client)
                    // The view model sets its LiveData in the callbacks, so answers come back on
                    // the main thread.
                    .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                    .build()
            }
            return apiService
        }
    }

    // Adds the api key header to each request when a key is set
    class AuthInterceptor2(
        private val authToken: String, appName: String
    ) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val newRequest = chain.request()
                .newBuilder()
            if ("" != authToken) {
                newRequest.addHeader("api_key", authToken)
            }

            // The call proceeds with a rebuilt copy, so the request taken from the chain is left
            // untouched.
            return chain.proceed(newRequest.build())
        }
    }
}
