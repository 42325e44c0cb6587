package com.bravalia.qualetec.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.CalendarApplication;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.a;
import com.android.billingclient.api.c;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.k;
import com.android.billingclient.api.l;
import com.panchang.malayalamcalender.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Wraps one billing client. The listener, sku and error fields hold whatever the latest
 * loadSkuDetails or launchPurchaseFlow call set.
 */
public class BillingManager implements k {
    final Context context;
    c billingClient;
    private BillingErrorListener errorListener;
    private String sku;
    private PurchaseUpdateListener purchaseListener;
    private String currentSku;

    public BillingManager(Context context) {
        this.context = context;
        c.a builder = c.f(context);
        builder.c(this);
        builder.b();
        billingClient = builder.a();
    }

    /**
     * A 0 result with a nonempty list goes to onSkuDetailsResponse, and 3 goes to onError.
     * Everything else, including 0 with an empty list, goes to onPurchaseUpdateError. A 0 result
     * with a null list throws NullPointerException.
     */
    private void handleSkuDetails(PurchaseUpdateListener purchaseUpdateListener,
                                  BillingErrorListener billingErrorListener,
                                  String skuId,
                                  g_2 billingResult,
                                  List list) {
        // Response code 0: OK, 3: billing unavailable
        if (billingResult.b() == 0 && Objects.requireNonNull(list).size() > 0) {
            purchaseUpdateListener.onSkuDetailsResponse(billingResult, list);
        } else if (billingResult.b() == 3) {
            billingErrorListener.onError(skuId, context.getString(R.string.billingUnavailable));
        } else {
            purchaseUpdateListener.onPurchaseUpdateError(billingResult);
        }
    }

    private void querySkuDetails(ArrayList skuList, String skuId,
                                 PurchaseUpdateListener purchaseUpdateListener,
                                 BillingErrorListener billingErrorListener) {
        List<String> mSkuList = new ArrayList<>();
        // Only the first sku is sent, and skuList must not be empty.
        mSkuList.add((String) skuList.get(0));
        l.a builder = l.c();
        builder.b(mSkuList);
        builder.c(skuId);
        billingClient.h(builder.a(), (billingResult, list) -> handleSkuDetails(
                purchaseUpdateListener, billingErrorListener, skuId, billingResult, list));
    }

    /**
     * executeOnSuccess runs only on a 0 setup result. Any other result goes to the stored
     * errorListener with the stored sku.
     */
    private void startConnection(Runnable executeOnSuccess) {
        billingClient.i(new com.android.billingclient.api.e_2() {
            @Override
            public void a(@NonNull g_2 setupBillingResult) {
                if (setupBillingResult.b() == 0) {
                    if (executeOnSuccess != null) {
                        executeOnSuccess.run();
                    }
                } else {
                    if (errorListener != null) {
                        errorListener.onError(sku, setupBillingResult.a());
                    }
                    Log.e("Billing connection", setupBillingResult.a());
                }
            }

            @Override
            public void b() {
                Log.e("Billing Manager", "Service Disconnected");
                errorListener.onDisconnected(sku);
            }
        });
    }

    /**
     * Forwards purchase updates to the current purchaseListener. With no listener set, every
     * update is dropped.
     */
    @Override
    public void a(@NonNull g_2 billingResult, @Nullable List<Purchase> purchases) {

        if (billingResult.b() == 0 && purchases != null) {
            if (purchaseListener != null) {
                purchaseListener.onPurchasesUpdated(billingResult, purchases);
            }
        } else if (billingResult.b() == 7) { // item already owned
            if (purchaseListener == null) {
                return;
            }
            // Code 7 ends up in the same call as other failures.
            purchaseListener.onPurchaseUpdateError(billingResult);
        } else if (purchaseListener != null) {
            purchaseListener.onPurchaseUpdateError(billingResult);
        }
    }

    /**
     * The outcome arrives asynchronously on the given listener.
     */
    public void acknowledgePurchase(Purchase purchase, PurchaseListener purchaseListener) {
        a.a_2 builder = a.b();
        builder.b(purchase.b());
        a params = builder.a();
        billingClient.a(params, billingResult -> {
            if (billingResult.b() == 0) {
                purchaseListener.onPurchaseSuccess(purchase, billingResult);
            } else {
                purchaseListener.onPurchaseFailed();
            }
        });
    }

    public void consumePurchase(Purchase purchase, PurchaseListener purchaseListener) {
        // Consumes only when the sku last loaded matches key_kundali_pdf, so loadSkuDetails must
        // run first. Otherwise no callback fires.
        if (currentSku.equals(CalendarApplication.getInstance().getString(R.string.key_kundali_pdf))) {
            com.android.billingclient.api.h_2.a builder = com.android.billingclient.api.h_2.b();
            builder.b(purchase.b());
            com.android.billingclient.api.h_2 consumeParams = builder.a();
            billingClient.b(consumeParams, (billingResult, str) -> {
                if (billingResult.b() == 0) {
                    purchaseListener.onPurchaseSuccess(purchase, billingResult);
                } else {
                    purchaseListener.onPurchaseFailed();
                }
            });
        }
    }

    /**
     * Nothing else may be called afterwards, because the client is null.
     */
    public void destroy() {
        billingClient.c();
        billingClient = null;
        purchaseListener = null;
    }

    /**
     * Opens a new connection on each call, and the purchase query happens in ConnectionListener
     * once connected.
     */
    public void queryPurchases(final String skuId,
                               final PurchaseQueryListener purchaseQueryListener,
                               final BillingErrorListener billingErrorListener) {
        billingClient.i(new ConnectionListener(this, skuId,
                purchaseQueryListener, billingErrorListener));
    }

    public void loadSkuDetails(final String skuId,
                               final PurchaseUpdateListener purchaseUpdateListener,
                               BillingErrorListener billingErrorListener,
                               final ArrayList<String> skuList) {
        purchaseListener = purchaseUpdateListener;
        errorListener = billingErrorListener;
        sku = skuId;
        currentSku = skuList.get(0);
        Runnable querySkuDetails = () -> querySkuDetails(skuList, skuId,
                purchaseUpdateListener, billingErrorListener);

        // Queries at once when already connected, otherwise only after setup succeeds.
        if (billingClient != null && billingClient.d()) {
            querySkuDetails.run();
        } else {
            startConnection(querySkuDetails);
        }
    }

    public void launchPurchaseFlow(Activity activity, SkuDetails skuDetails,
                                   PurchaseUpdateListener purchaseUpdateListener) {
        // With null skuDetails the listener is still replaced, but no flow starts.
        purchaseListener = purchaseUpdateListener;
        if (skuDetails != null) {
            com.android.billingclient.api.f_2.a builder = com.android.billingclient.api.f_2.b();
            builder.b(skuDetails);
            com.android.billingclient.api.f_2 purchaseParams = builder.a();
            billingClient.e(activity, purchaseParams);
        }
    }
}
