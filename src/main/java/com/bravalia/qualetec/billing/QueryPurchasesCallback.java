/*
 * Forwards a purchase query result to the query listener held by its ConnectionListener, tagged
 * with that listener's sku.
 */
package com.bravalia.qualetec.billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

class QueryPurchasesCallback implements PurchasesResponseListener {
    final ConnectionListener connectionListener;

    QueryPurchasesCallback(ConnectionListener connectionListener) {
        this.connectionListener = connectionListener;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // The billing result is not checked, so the list is passed on whatever the response code.
        connectionListener.queryListener.onPurchasesQueried(connectionListener.sku, purchases);
    }
}
