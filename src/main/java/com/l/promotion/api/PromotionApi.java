/*
 * Declares one Retrofit POST to promotedApp/get that sends a PromotionRequestBody as the body and
 * returns a PromotionResponse.
 */
package com.l.promotion.api;

import com.lanritec.model.PromotionRequestBody;
import com.lanritec.model.PromotionResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PromotionApi {

    @POST("promotedApp/get")
    Call<PromotionResponse> getPromotedApps(@Body PromotionRequestBody requestBody);

}
