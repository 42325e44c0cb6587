/*
 * Builds a Retrofit client for the kundali PDF endpoint and hands out the KundaliProfileApi
 * created from it. Each request passes through three OkHttp interceptors in turn: LoggInterceptor,
 * AuthInterceptor, then an inline one that sets basic-auth credentials and fixed JSON, cache and
 * language headers. Gson converts bodies, and the RxJava2 adapter lets API methods return Rx
 * types.
 */
package com.bravalia.qualetec.kundali_pdf_download.repository

import com.CalendarApplication
import com.bravalia.qualetec.Utilis.LocaleHelper
import com.bravalia.qualetec.dailyshare.network.rest.AuthInterceptor
import com.bravalia.qualetec.dailyshare.network.rest.LoggInterceptor
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.KundaliProfileApi

class KundaliPdfApiModule {
    companion object {

        fun provideRetrofit(): Retrofit {

            // OkHttp runs application interceptors in the order they are added, so the logging and
            // AuthInterceptor stages receive the request before the inline stage sets its headers.
            val client: OkHttpClient = OkHttpClient.Builder().addInterceptor(LoggInterceptor())
                .addInterceptor(AuthInterceptor(CalendarApplication.getInstance())).addInterceptor(
                    // Adds basic auth credentials and common headers to every request
                    Interceptor { chain: Interceptor.Chain ->
                        val credentials: String = Credentials.basic(
                            KundaliPdfConstants.getApiUserId(),
                            KundaliPdfConstants.getApiKey()

                        )
                        val request: Request = chain.request()
                        // header() replaces any earlier value under the same name, so these
                        // settings override ones set by the caller or earlier interceptors.
                        val authenticatedRequest: Request.Builder =
                            request.newBuilder().header("Authorization", credentials)
                        authenticatedRequest.header(
                            "Content-Type",
                            "application/json"
                        )
                        authenticatedRequest.header(
                            "Cache-Control",
                            "max-age=30"
                        )
                        // The language header comes from the locale persisted through LocaleHelper
                        // and is read on every request, so a language change applies without
                        // rebuilding the client.
                        authenticatedRequest.header(
                            "Accept-language", LocaleHelper.getPersistedData(
                                CalendarApplication.getInstance()
                            )
                        )
                        val response: Response = chain.proceed(authenticatedRequest.build())
                        response
                    }).build()

            return Retrofit.Builder().baseUrl(KundaliPdfConstants.getBaseUrl()).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        }

        /**
         * Each call builds a fresh Retrofit and OkHttpClient; the repository keeps one resulting
         * service in PdfServiceHolder.
         */
        fun provideKundaliPdfApi(): KundaliProfileApi {
            return provideRetrofit().create(KundaliProfileApi::class.java)
        }
    }
}
