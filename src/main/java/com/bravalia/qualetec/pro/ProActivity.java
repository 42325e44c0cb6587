/*
 * Offers the one-time pro upgrade and its restore. A purchase goes from the purchase button to
 * loading the pro SKU's details, then launches the billing flow with the first result,
 * acknowledges the returned purchase and, on success, marks the account pro. Restore queries owned
 * in-app purchases, keeps only completed ones and does the same if the pro SKU is among them. The
 * four listener fields are built in setupListeners during onCreate and must exist before any click
 * reaches the billing manager; onDestroy releases the manager and clears them.
 */
package com.bravalia.qualetec.pro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.CalendarApplication;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.Utilis.Analytics;
import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.account.profile.createProfile.CreateProfileViewModel;
import com.bravalia.qualetec.account.rest.user.UserBeeen;
import com.bravalia.qualetec.ads.AdPreferences;
import com.bravalia.qualetec.billing.BillingErrorListener;
import com.bravalia.qualetec.billing.BillingManager;
import com.bravalia.qualetec.billing.PurchaseListener;
import com.bravalia.qualetec.billing.PurchaseQueryListener;
import com.bravalia.qualetec.billing.PurchaseUpdateListener;
import com.bravalia.qualetec.databinding.ActivityProBinding;
import com.bravalia.qualetec.home.HomeActivity;
import com.bravalia.qualetec.pro.upgrade.UpgradeRequest;
import com.panchang.malayalamcalender.R;

import java.util.ArrayList;
import java.util.List;

public class ProActivity extends AppCompatActivity implements OnViewClickListener{

    ActivityProBinding binding;
    BillingManager billingHelper;
    CreateProfileViewModel viewModel;


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context with the persisted locale, so this screen's strings use the chosen
        // language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_restore) {
            Analytics.getInstance().logClick(0, "fa_menu_get_pro_restore_click");
            // Both billing actions need the network; when offline, only a toast is shown.
            if (Utils.isOnline(getApplicationContext())) {
                billingHelper.queryPurchases("inapp", restoreListener,billingCallback);
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.tv_purchase) {
            Analytics.getInstance().logClick(0, "fa_menu_get_pro_purchase");
            if (Utils.isOnline(getApplicationContext())) {
                ArrayList<String> skuList = new ArrayList<> ();
                // The SKU list holds just the pro product id from resources.
                skuList.add(getString(R.string.key_pro));
                billingHelper.loadSkuDetails("inapp", purchaseListener,billingCallback,skuList);
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(CreateProfileViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pro);
       binding.setClickHandler(this);
        // The billing manager is tied to this activity and is destroyed in onDestroy.
        billingHelper = new BillingManager(this);
        // Must run before any click, because the click handlers pass these listener fields to the
        // billing manager.
        setupListeners();
    }

    private void setupListeners() {
        billingCallback = new BillingErrorListener() {
            @Override
            public void onError(String responsecode, String message) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDisconnected(String message) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        };
        purchaseListener = new PurchaseUpdateListener() {
            @Override
            public void onSkuDetailsLoaded(BillingResult responseCode, List<SkuDetails> skuDetailsList) {
                // Buys only the first SKU, matching the single id requested; an empty list throws
                // IndexOutOfBoundsException. Passing this same listener sends the purchase result
                // back to onPurchasesUpdated below.
                billingHelper.launchPurchaseFlow(ProActivity.this,skuDetailsList.get(0),this);
            }

            @Override
            public void onPurchasesUpdated(BillingResult responseCode, List<Purchase> purchases) {
                // Only the first purchase in the update is acknowledged; success or failure then
                // arrives through purchaseResultListener.
                handlePurchase(purchases.get(0));
            }

            @Override
            public void onPurchaseError(BillingResult responseCode) {

            }
        };
        purchaseResultListener = new PurchaseListener() {
            @Override
            public void onPurchaseSuccess(Purchase item, BillingResult responseCode) {
                goHomeAsPro();
            }

            @Override
            public void onPurchaseFailed() {
                Analytics.getInstance().logClick(0, "fa_get_pro_failure");
                Toast.makeText(getApplicationContext(), "Purchase Failed", Toast.LENGTH_SHORT).show();
            }
        };
        restoreListener = new PurchaseQueryListener() {
            @Override
            public void onPurchasesQueried(String itemType, List<Purchase> purchases) {

                if (itemType.equals("inapp")) {
                    // Restore succeeds only if the pro id appears among purchases in the PURCHASED
                    // state; pending ones do not count.
                    boolean isPro = Utils.isInPurchaseList(completedPurchases(purchases), getString(R.string.key_pro));
                    if (isPro) {
                        goHomeAsPro();
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.no_pro), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
    }

     /**
      * Assigned in setupListeners and cleared in onDestroy, so they are null outside that span.
      */
     BillingErrorListener billingCallback;
     PurchaseUpdateListener purchaseListener;
     PurchaseListener purchaseResultListener;
     PurchaseQueryListener restoreListener;

    private void handlePurchase(Purchase purchase) {
        billingHelper.acknowledgePurchase(purchase, purchaseResultListener);
    }

    /**
     * Returns a new list. A null input gives an empty list, and null entries or states other than
     * PURCHASED, such as PENDING, are dropped; three purchases with one pending give two.
     */
    private List<Purchase> completedPurchases(List<Purchase> purchases) {
        List<Purchase> completed = new ArrayList<>();
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    completed.add(purchase);
                }
            }
        }
        return completed;
    }

    private void goHomeAsPro() {
        // The upgrade request is sent only when the preference reports no login, and it uses the
        // stored user's id.
        if(!PreferenceUtills.getInstance(CalendarApplication.getInstance()).isLogin()) {
            UserBeeen userBeeen = new UserBeeen();
            userBeeen = Utils.getUserBeen();
            UpgradeRequest userUpgrade = new UpgradeRequest();
            userUpgrade.setUserId(userBeeen.getUserId());
            userUpgrade.setProAccount(true);
            viewModel.setProUser(userUpgrade);
        }
        // Both local flags are set whether or not a request was sent.
        AdPreferences.getInstance(this).setAdFree(true);
        PreferenceUtills.getInstance(this).setIsProAccount(true);
        Intent i = new Intent(ProActivity.this, HomeActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        // Finishing removes this screen, so Back does not return to the purchase page.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the manager first, then drops the listener references.
        billingHelper.destroy();
        purchaseListener = null;
        billingCallback = null;
        purchaseResultListener = null;
        restoreListener = null;
    }
}
