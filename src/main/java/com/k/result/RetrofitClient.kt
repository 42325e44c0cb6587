/*
 * Builds a Retrofit instance that parses JSON with Gson and returns service calls as LiveData of
 * ApiResponse; each call creates a new instance.
 */
package com.k.result

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient {
    fun createRetrofit(): Retrofit {
        val retrofit = Retrofit.Builder()
            .baseUrl("https://api.service.example:3004/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .build()
        return retrofit
    }
}
