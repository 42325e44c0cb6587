/*
 * Connection callback for BillingManager.queryPurchases that, after setup code 0, asks the
 * manager's client for purchases of the stored type. QueryPurchasesCallback then reads sku and
 * queryListener back from this object. Setup code 3 sends the billingUnavailable string to the
 * error listener, and a disconnect is only logged.
 */
package com.bravalia.qualetec.billing;

import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.panchang.malayalamcalender.R;

class ConnectionListener implements BillingClientStateListener {
    final String sku;
    final PurchaseQueryListener queryListener;
    final BillingErrorListener errorListener;
    final BillingManager billingManager;

    ConnectionListener(BillingManager billingManager,
                       String skuId,
                       final PurchaseQueryListener purchaseQueryListener,
                       final BillingErrorListener billingErrorListener) {
        this.billingManager = billingManager;
        this.sku = skuId;
        this.queryListener = purchaseQueryListener;
        this.errorListener = billingErrorListener;
    }

    /**
     * Setup codes other than 0 and 3 reach neither listener, so the caller gets no answer.
     */
    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        // Response code 0: OK, 3: billing unavailable
        if (billingResult.getResponseCode() == 0) {
            // sku is the product type passed in from queryPurchases.
            billingManager.billingClient.queryPurchasesAsync(sku, new QueryPurchasesCallback(this));
        } else if (billingResult.getResponseCode() == 3) {
            errorListener.onError(sku,
                    billingManager.context.getString(R.string.billingUnavailable));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.d("billing issue", "2233");
    }
}
