/*
 * Sells a one-time in-app purchase that removes horoscope ads. A tap on the remove-ads button logs
 * the click and, when online, asks BillingManager for details of one INAPP product. The loaded
 * details start the purchase flow, the first updated purchase is acknowledged, and a successful
 * acknowledgement saves the horoscope ad-free flag and closes the screen. The three listener
 * fields are handed to BillingManager and cleared in onDestroy after the manager is destroyed.
 */
package com.bravalia.qualetec.inAppADs.adFree;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.bravalia.qualetec.Utilis.Analytics;
import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.ads.AdPreferences;
import com.bravalia.qualetec.billing.BillingErrorListener;
import com.bravalia.qualetec.billing.BillingManager;
import com.bravalia.qualetec.billing.PurchaseListener;
import com.bravalia.qualetec.billing.PurchaseUpdateListener;
import com.panchang.malayalamcalender.R;

import java.util.ArrayList;
import java.util.List;

public class HoroAdFreeActivity extends AppCompatActivity {


    /**
     * Assigned in onCreate, so it is set before any click can reach the billing calls below.
     */
    BillingManager billingHelper;
    /**
     * The same object gets SKU details from loadSkuDetails and, passed on as this to
     * launchPurchaseFlow, the later purchase updates.
     */
    PurchaseUpdateListener purchaseListener = new PurchaseUpdateListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchaseList) {
            // Only the first purchase in the list goes on to acknowledgement.
            handlePurchase(purchaseList.get(0));
        }

        @Override
        public void onPurchaseError(BillingResult billingResult) {
        }

        @Override
        public void onSkuDetailsLoaded(BillingResult responseCode, List<SkuDetails> skuDetailsList) {
            // Only one product id is requested, so the first details entry is that product.
            billingHelper.launchPurchaseFlow(HoroAdFreeActivity.this, skuDetailsList.get(0), this);
        }

    };
    PurchaseListener purchaseCallback = new PurchaseListener() {
        @Override
        public void onPurchaseSuccess(Purchase purchase, BillingResult billingResult) {
            // The flag is saved before finish(), so the ad-free state outlives this screen.
            AdPreferences.getInstance(HoroAdFreeActivity.this).setHoroAdFree(true);
            finish();
        }
        @Override
        public void onPurchaseFailed() {
            Toast.makeText(getApplicationContext(), "Purchase Failed", Toast.LENGTH_SHORT).show();
        }
    };
    BillingErrorListener messageCallback = new BillingErrorListener() {
        @Override
        public void onError(String tag, String msg) {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onDisconnected(String reason) {
            Toast.makeText(getApplicationContext(), reason, Toast.LENGTH_SHORT).show();
        }
    };

    private void handlePurchase(Purchase item) {

        // The outcome comes back to purchaseCallback, which either saves the flag or shows a
        // failure toast.
        billingHelper.acknowledgePurchase(item, purchaseCallback);

    }


    private void bindView() {
        findViewById(R.id.bt_removeAD).setOnClickListener(this::onRemoveAdsClick);
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
    }


    private void onRemoveAdsClick(View view) {
        // The click is logged before the connectivity check, so offline taps are counted too.
        Analytics.getInstance().logClick(0, "fa_menu_remove_horoscope_ads_purchase");
        if (Utils.isOnline(getApplicationContext())) {
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add("horoscope_ads.remove");
            billingHelper.loadSkuDetails(BillingClient.SkuType.INAPP, purchaseListener, messageCallback, skuList);
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
        }

    }


    private void onBackClick(View view) {
        finish();
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets LocaleHelper apply its locale before any resources or
        // strings are loaded.
        Context context = LocaleHelper.onAttach(newBase);
        super.attachBaseContext(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_horoad_free);
        Utils.preventCapture(this);
        billingHelper = new BillingManager(this);
        bindView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager is destroyed first, then the listener references are dropped, because the
        // anonymous listeners each hold this activity.
        billingHelper.destroy();
        messageCallback = null;
        purchaseListener = null;
        purchaseCallback = null;
    }


}
