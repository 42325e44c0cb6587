/*
 * Retrofit declaration for the offer endpoint, filtered by bundle id and status query values and
 * parsed into a list of DiscountData.
 */
package com.bravalia.qualetec.api;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OfferService {
    @GET("offer")
    Call<ArrayList<DiscountData>> getOffers(@Query("bundleId") String bundleId, @Query("status") String status);
}
