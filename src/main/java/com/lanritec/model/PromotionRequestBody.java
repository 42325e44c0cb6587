package com.lanritec.model;

/**
 * Body of the promotedApp/get request.
 */
public class PromotionRequestBody {
    public String appKey;
    public String filter;
}
