/*
 * Declares a POST to banner/get that sends the request object as the body and returns a call for
 * the banner response.
 */
package com.bravalia.network;

import com.hindicalendar.banner_lib.model.BannerApiRequest;
import com.hindicalendar.banner_lib.model.BannerResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BannerService {

    @POST("banner/get")
    Call<BannerResponse> getBanner(@Body BannerApiRequest request);
}
