/*
 * Wraps a Play Billing client for loading product details, launching purchases, acknowledging or
 * consuming them and querying owned purchases. loadSkuDetails stores the listeners and type,
 * connects when the client is not ready and queries details through handleSkuDetails.
 * launchPurchaseFlow keeps a listener because the outcome arrives later in onPurchasesUpdated on
 * this object. queryPurchases uses its own ConnectionListener, which reads billingClient and
 * context directly, and after destroy the client is null, so the methods that use it must not be
 * called again.
 */
package com.bravalia.qualetec.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.CalendarApplication;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.panchang.malayalamcalender.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BillingManager implements PurchasesUpdatedListener {
    final Context context;
    BillingClient billingClient;
    /**
     * errorListener and sku are overwritten by each loadSkuDetails call and read by the callbacks
     * in startConnection, so they refer to the most recent load.
     */
    private BillingErrorListener errorListener;
    private String sku;
    /**
     * Set by loadSkuDetails and launchPurchaseFlow and cleared by destroy; onPurchasesUpdated
     * forwards nothing while it is null.
     */
    private PurchaseUpdateListener purchaseListener;
    /**
     * First SKU passed to loadSkuDetails; consumePurchase acts only when it equals the
     * R.string.key_kundali_pdf string.
     */
    private String currentSku;

    public BillingManager(Context context) {
        this.context = context;
        BillingClient.Builder builder = BillingClient.newBuilder(context);
        builder.setListener(this);
        // Must come before build(), which rejects a client without pending purchase support.
        builder.enablePendingPurchases();
        billingClient = builder.build();
    }

    /**
     * A 0 result with a nonempty list goes to onSkuDetailsLoaded, and 3 goes to onError.
     * Everything else, including 0 with an empty list, goes to onPurchaseError. A 0 result
     * with a null list throws NullPointerException.
     */
    private void handleSkuDetails(PurchaseUpdateListener purchaseUpdateListener,
                                  BillingErrorListener billingErrorListener,
                                  String skuId,
                                  BillingResult billingResult,
                                  List list) {
        // Response code 0: OK, 3: billing unavailable
        if (billingResult.getResponseCode() == 0 && Objects.requireNonNull(list).size() > 0) {
            purchaseUpdateListener.onSkuDetailsLoaded(billingResult, list);
        } else if (billingResult.getResponseCode() == 3) {
            billingErrorListener.onError(skuId, context.getString(R.string.billingUnavailable));
        } else {
            purchaseUpdateListener.onPurchaseError(billingResult);
        }
    }

    /**
     * Queries only the first element of skuList, with skuId set as the product type; an empty list
     * throws IndexOutOfBoundsException before any request is made.
     */
    private void querySkuDetails(ArrayList skuList, String skuId,
                                 PurchaseUpdateListener purchaseUpdateListener,
                                 BillingErrorListener billingErrorListener) {
        List<String> mSkuList = new ArrayList<>();
        mSkuList.add((String) skuList.get(0));
        SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        builder.setSkusList(mSkuList);
        builder.setType(skuId);
        // The answer goes through handleSkuDetails with the listeners captured in this call, not
        // the fields, so a later load cannot redirect it.
        billingClient.querySkuDetailsAsync(builder.build(), (billingResult, list) -> handleSkuDetails(
                purchaseUpdateListener, billingErrorListener, skuId, billingResult, list));
    }

    /**
     * Runs executeOnSuccess only after setup code 0; any other code goes to the stored
     * errorListener, if set, with the library's debug message.
     */
    private void startConnection(Runnable executeOnSuccess) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult setupBillingResult) {
                if (setupBillingResult.getResponseCode() == 0) {
                    if (executeOnSuccess != null) {
                        executeOnSuccess.run();
                    }
                } else {
                    if (errorListener != null) {
                        errorListener.onError(sku, setupBillingResult.getDebugMessage());
                    }
                    Log.e("Billing connection", setupBillingResult.getDebugMessage());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.e("Billing Manager", "Service Disconnected");
                // Nothing reconnects here; the next loadSkuDetails finds the client not ready and
                // connects again.
                errorListener.onDisconnected(sku);
            }
        });
    }

    /**
     * Called by the client after launchBillingFlow. Code 0 with a list forwards the purchases;
     * every other case, including 0 with a null list, goes to onPurchaseError, and nothing is sent
     * while no listener is stored.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {

        if (billingResult.getResponseCode() == 0 && purchases != null) {
            if (purchaseListener != null) {
                purchaseListener.onPurchasesUpdated(billingResult, purchases);
            }
        } else if (billingResult.getResponseCode() == 7) { // item already owned
            if (purchaseListener == null) {
                return;
            }
            purchaseListener.onPurchaseError(billingResult);
        } else if (purchaseListener != null) {
            purchaseListener.onPurchaseError(billingResult);
        }
    }

    /**
     * Acknowledges by purchase token; code 0 reports success with the original purchase, and any
     * other code reports a bare failure.
     */
    public void acknowledgePurchase(Purchase purchase, PurchaseListener purchaseListener) {
        AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.newBuilder();
        builder.setPurchaseToken(purchase.getPurchaseToken());
        AcknowledgePurchaseParams params = builder.build();
        billingClient.acknowledgePurchase(params, billingResult -> {
            if (billingResult.getResponseCode() == 0) {
                purchaseListener.onPurchaseSuccess(purchase, billingResult);
            } else {
                purchaseListener.onPurchaseFailed();
            }
        });
    }

    /**
     * Consumes so the item can be bought again, but only for R.string.key_kundali_pdf; for any
     * other currentSku neither callback runs. loadSkuDetails must run first, since it sets
     * currentSku.
     */
    public void consumePurchase(Purchase purchase, PurchaseListener purchaseListener) {
        if (currentSku.equals(CalendarApplication.getInstance().getString(R.string.key_kundali_pdf))) {
            ConsumeParams.Builder builder = ConsumeParams.newBuilder();
            builder.setPurchaseToken(purchase.getPurchaseToken());
            ConsumeParams consumeParams = builder.build();
            billingClient.consumeAsync(consumeParams, (billingResult, str) -> {
                if (billingResult.getResponseCode() == 0) {
                    purchaseListener.onPurchaseSuccess(purchase, billingResult);
                } else {
                    purchaseListener.onPurchaseFailed();
                }
            });
        }
    }

    /**
     * errorListener, sku and currentSku are kept.
     */
    public void destroy() {
        billingClient.endConnection();
        billingClient = null;
        purchaseListener = null;
    }

    /**
     * Opens a new connection per call; ConnectionListener runs the purchase query with skuId as
     * the type once setup succeeds.
     */
    public void queryPurchases(final String skuId,
                               final PurchaseQueryListener purchaseQueryListener,
                               final BillingErrorListener billingErrorListener) {
        billingClient.startConnection(new ConnectionListener(this, skuId,
                purchaseQueryListener, billingErrorListener));
    }

    /**
     * Stores the listeners and SKU before any request so the callbacks can use them, then queries
     * at once when ready, or after a successful connection otherwise.
     */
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

        if (billingClient != null && billingClient.isReady()) {
            querySkuDetails.run();
        } else {
            startConnection(querySkuDetails);
        }
    }

    /**
     * A null skuDetails only replaces the listener; the launch result is not read, and outcomes
     * arrive in onPurchasesUpdated.
     */
    public void launchPurchaseFlow(Activity activity, SkuDetails skuDetails,
                                   PurchaseUpdateListener purchaseUpdateListener) {
        purchaseListener = purchaseUpdateListener;
        if (skuDetails != null) {
            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
            builder.setSkuDetails(skuDetails);
            BillingFlowParams purchaseParams = builder.build();
            billingClient.launchBillingFlow(activity, purchaseParams);
        }
    }
}
