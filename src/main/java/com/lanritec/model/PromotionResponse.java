/*
 * Wraps the reply: status and code describe the outcome, and data holds the promotion rows. Each
 * stays at its default value until filled.
 */
package com.lanritec.model;

import java.util.List;

/**
 * Reply of promotedApp/get.
 */
public class PromotionResponse {
    private boolean status;
    private int code;
    private List<PromotionResponseData> data;

    public boolean isStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public List<PromotionResponseData> getData() {
        return data;
    }
}
