package com.l.promotion.api;

import com.lanritec.model.PromotionRequestBody;
import com.lanritec.model.PromotionResponse;

import retrofit2.Call;
import retrofit2.y.o;

/**
 * One call that sends a PromotionRequestBody to "promotedApp/get" and returns a PromotionResponse.
 */
public interface PromotionApi {

    @o("promotedApp/get")
    Call<PromotionResponse> getPromotedApps(@retrofit2.y.a PromotionRequestBody requestBody);

}
