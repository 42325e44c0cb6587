package com.bravalia.qualetec.billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.g_2;

import java.util.List;

/**
 * Receives purchase updates, update errors and sku detail lists from BillingManager.
 */
public interface PurchaseUpdateListener {
    void onPurchasesUpdated(g_2 billingResult, List<Purchase> purchases);
    void onPurchaseUpdateError(g_2 billingResult);
    void onSkuDetailsResponse(g_2 billingResult, List<SkuDetails> skuDetailsList);
}
