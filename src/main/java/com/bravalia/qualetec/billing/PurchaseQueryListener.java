/*
 * Receives owned purchases found by BillingManager.queryPurchases for a type.
 */
package com.bravalia.qualetec.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchaseQueryListener {
    void onPurchasesQueried(String sku, List<Purchase> purchases);
}
