package com.bravalia.qualetec.billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.j;

import java.util.List;

/**
 * Passes queried purchases to the query listener together with the sku.
 */
class QueryPurchasesCallback implements j {
    final ConnectionListener connectionListener;

    QueryPurchasesCallback(ConnectionListener connectionListener) {
        this.connectionListener = connectionListener;
    }

    @Override
    public void a(g_2 billingResult, List<Purchase> purchases) {
        // The result code is not checked, and the purchases are forwarded as received.
        connectionListener.queryListener.onPurchasesQueried(connectionListener.sku, purchases);
    }
}
