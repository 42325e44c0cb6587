/*
 * Receives BillingManager results for detail loads and purchase flows; onPurchaseError also gets
 * failed detail loads other than billing unavailable.
 */
package com.bravalia.qualetec.billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.BillingResult;

import java.util.List;

public interface PurchaseUpdateListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
    void onPurchaseError(BillingResult billingResult);
    void onSkuDetailsLoaded(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
