package com.bravalia.qualetec.billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.g_2;

/**
 * Reports whether acknowledging or consuming a purchase succeeded.
 */
public interface PurchaseListener {
    void onPurchaseSuccess(Purchase purchase, g_2 billingResult);
    void onPurchaseFailed();
}
