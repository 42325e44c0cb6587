/*
 * Creates the Retrofit client for the daily-share backend, and providesNetworkService turns it
 * into an ApiService.
 */
package com.bravalia.qualetec.dailyshare.network

import com.bravalia.qualetec.dailyshare.network.rest.ApiService
import com.bravalia.qualetec.dailyshare.network.rest.LoggInterceptor
import com.bravalia.qualetec.dailyshare.network.rest.NetworkConstant

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the ApiService that NetworkManager wraps: JSON bodies through Gson, answers as RxJava
 * Observables.
 */
class NetworkModule {
    companion object {
        /**
         * Each call builds a fresh OkHttp client and Retrofit instance; nothing is cached here.
         */
        fun provideCall(): Retrofit {
            val okHttpBuilder = OkHttpClient.Builder()
            // LoggInterceptor sees every request and response of this client.
            okHttpBuilder.addInterceptor(LoggInterceptor())
            return Retrofit.Builder()
                .baseUrl(NetworkConstant.BASE_URL)
                .client(okHttpBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }

        /**
         * Retrofit builds a proxy that implements the endpoints declared on ApiService.
         */
        fun providesNetworkService(): ApiService =
            provideCall().create(ApiService::class.java)
    }
}
