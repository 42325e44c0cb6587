package com.lanmevo.mantra.data

import androidx.lifecycle.LiveData
import com.k.result.ApiResponse
import com.k.result.RetrofitClient
import com.lanmevo.mantra.data.entity.GodModel
import com.lanmevo.mantra.data.entity.MusicApiRequest
import com.lanmevo.mantra.data.entity.MusicModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The mantra backend: gods of a language and one god's songs of a category. Each call returns a
 * LiveData that makes the request when first observed.
 */
class ApiService {

    interface MantraApi {
        @GET("god")
        fun getGods(@Query("language") language: String): LiveData<ApiResponse<List<GodModel>>>

        @POST("music")
        fun fetchMusic(@Body request: MusicApiRequest): LiveData<ApiResponse<List<MusicModel>>>
    }

    private val api: MantraApi = RetrofitClient().createRetrofit().create(MantraApi::class.java)

    fun getGods(language: String): LiveData<ApiResponse<List<GodModel>>>? {
        return api.getGods(language)
    }

    fun fetchMusic(musicApiRequest: MusicApiRequest): LiveData<ApiResponse<List<MusicModel>>>? {
        return api.fetchMusic(musicApiRequest)
    }
}
