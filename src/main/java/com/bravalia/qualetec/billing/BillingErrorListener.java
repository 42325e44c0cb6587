/*
 * Callback for billing failures and lost service connections, keyed by SKU.
 */
package com.bravalia.qualetec.billing;

public interface BillingErrorListener {
    void onError(String sku, String string);
    void onDisconnected(String sku);
}
