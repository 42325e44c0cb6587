/*
 * Retrofit declaration of the category list endpoint; the lang argument is sent as the language
 * query parameter.
 */
package com.torletor.api;

import com.dana.socialevent.beens.SocialCategory;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CategoryService {

    @GET("categories")
    Call<List<SocialCategory>> getCategories(@Query("language") String lang);
}
