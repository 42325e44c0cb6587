/*
 * Builds the Retrofit client behind KundaliApiService from an OkHttp client with a logging
 * interceptor and a header interceptor, the base URL and a Gson converter. Each call to
 * provideCall builds a fresh client and Retrofit instance, so a caller that wants one shared
 * instance must keep the service it gets.
 */
package com.bravalia.qualetec.kundali.data.network

import com.CalendarApplication
import com.bravalia.qualetec.Utilis.LocaleHelper
import com.bravalia.qualetec.dailyshare.network.rest.LoggInterceptor

import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class KundaliNetworkModule {
    companion object {
        fun provideCall(): Retrofit {
            val okHttpBuilder = OkHttpClient.Builder()
            // This interceptor is added first, so it runs outside the header interceptor, and the
            // request it gets from the chain does not yet carry the headers set below.
            okHttpBuilder.addInterceptor(LoggInterceptor())
            okHttpBuilder.addInterceptor { chain ->
                val original = chain.request()
            // The credentials are built inside the lambda, so each request uses the current
            // USER_ID and API_KEY values. The language header likewise uses the locale persisted
            // at request time.
            val credentials: String =
                Credentials.basic(KundaliNetworkConstants.USER_ID, KundaliNetworkConstants.API_KEY)
                val builder: Request.Builder =
                    original.newBuilder()
                        .header("Content-Type", "application/x-www-form-urlencoded")
                        .header("Authorization", credentials)
                        .header("Cache-Control", "max-age=" + 30 + "")
                        .header(
                "Accept-language",
                LocaleHelper.getPersistedData(CalendarApplication.getInstance())
            )

                val response: Response = chain.proceed(builder.build())
                response
            }
            val okHttpClient = okHttpBuilder.build()
            return Retrofit.Builder()
                .baseUrl(KundaliNetworkConstants.BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }


        fun providesNetworkService(): KundaliApiService =
            provideCall().create(KundaliApiService::class.java)
    }
}
