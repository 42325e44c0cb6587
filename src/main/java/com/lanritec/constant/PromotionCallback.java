package com.lanritec.constant;

import com.lanritec.model.PromotionResponseData;

import java.util.List;

/**
 * Receives the promoted apps of one fetch, or the failure code and message.
 */
public interface PromotionCallback {

    void onSuccess(List<PromotionResponseData> list);

    void onFailure(int code, String message);
}
