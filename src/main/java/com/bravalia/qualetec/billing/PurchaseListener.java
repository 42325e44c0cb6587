/*
 * Result callback for acknowledging or consuming a single purchase through BillingManager.
 */
package com.bravalia.qualetec.billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingResult;

public interface PurchaseListener {
    void onPurchaseSuccess(Purchase purchase, BillingResult billingResult);
    void onPurchaseFailed();
}
