package com.bravalia.network;

import com.hindicalendar.banner_lib.model.BannerApiRequest;
import com.hindicalendar.banner_lib.model.BannerResponse;

import retrofit2.d;
import retrofit2.y.o;

/**
 * Posts the banner request as the body to banner/get, relative to the base URL.
 */
public interface BannerService {

    @o("banner/get")
    d<BannerResponse> getBanner(@retrofit2.y.a BannerApiRequest request);
}
