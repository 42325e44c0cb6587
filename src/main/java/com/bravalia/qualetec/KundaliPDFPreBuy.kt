/*
 * Runs a purchase screen for a Kundali PDF that sends users who already paid on to the download
 * screen and otherwise drives an in-app purchase. A confirm tap runs startPurchase, which checks
 * storage permission and network, picks a discounted or regular product key from remote config and
 * asks BillingManager for SKU details. purchaseCallback then launches the purchase flow, records
 * the purchase in preferences and consumes it, and acknowledgeCallback opens the download screen.
 * The three listener fields are built in setupListeners before any purchase can start and are
 * dropped in onDestroy.
 */
package com.bravalia.qualetec

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.android.material.snackbar.Snackbar
import com.bravalia.qualetec.Utilis.Analytics
import com.bravalia.qualetec.Utilis.PreferenceUtills
import com.bravalia.qualetec.Utilis.RemoteConfigUtil
import com.bravalia.qualetec.Utilis.Utils
import com.bravalia.qualetec.billing.BillingErrorListener
import com.bravalia.qualetec.billing.BillingManager
import com.bravalia.qualetec.billing.PurchaseListener
import com.bravalia.qualetec.billing.PurchaseUpdateListener
import com.bravalia.qualetec.databinding.CalendarOptionsBinding
import com.bravalia.qualetec.kundali_pdf_download.KundaliPDFDownloadFragment
import com.bravalia.qualetec.kundali_pdf_download.KundaliPDFSample
import com.panchang.malayalamcalender.R

class KundaliPDFPreBuy : AppCompatActivity(), OnViewClickListener {

    /**
     * Created in setupRemoteConfig, so it is set by the time onCreate and startPurchase read the
     * discount flag.
     */
    private var remoteConfigUtil: RemoteConfigUtil? = null

    private lateinit var binding: CalendarOptionsBinding

    /**
     * Receives SKU details and purchase results for the load started in startPurchase, launching
     * the flow and passing a purchased item to acknowledgePurchase.
     */
    private var purchaseCallback: PurchaseUpdateListener? = null

    private var billingManager: BillingManager? = null

    /**
     * Passed to consumePurchase; both of its outcomes open the download screen when online.
     */
    private var acknowledgeCallback: PurchaseListener? = null

    /**
     * Receives connection and error reports from loadSkuDetails; only a disconnect reason of
     * UserCancelled resets the loading state.
     */
    private var purchaseListener: BillingErrorListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_kundali_pdfpre_buy)

        // finish() does not stop onCreate, so the billing manager, listeners and animation below
        // are still set up while redirecting.
        redirectIfPurchased()

        billingManager = BillingManager(this)

        setupRemoteConfig()
        setupListeners()

        // The same discount flag shows the button layout and pulse here and chooses the product
        // key in startPurchase.
        if (remoteConfigUtil?.getKundaliPDFDiscountStatus()!!) {
            binding.buttonLayout.visibility = View.VISIBLE

            startPulseAnimation()
        } else binding.buttonLayout.visibility = View.GONE
    }

    override fun onDestroy() {
        // Listeners are nulled after the manager is destroyed, and the endless header pulse is
        // cleared before super.onDestroy.
        billingManager!!.destroy()
        purchaseCallback = null
        acknowledgeCallback = null
        purchaseListener = null
        binding.headerText.clearAnimation()
        super.onDestroy()
    }

    private fun onSetupComplete() { }

    private fun showSnackbar(message: String) {
        // Snackbar reads a positive duration as milliseconds, so this shows for half a second.
        val snackbar: Snackbar = Snackbar.make(
            binding.root, message, 500
        )
        snackbar.show()
    }

    /**
     * Needs both the saved pre-buy flag and a connection; offline, a user who already paid stays
     * on this screen.
     */
    private fun redirectIfPurchased() {
        if (PreferenceUtills.getInstance(this).isPDFPreBuy && Utils.isOnline(this)) {
            val intent = Intent(this, KundaliPDFDownloadFragment::class.java)
            startActivity(intent)
            finish()
        }
    }

    private fun setupRemoteConfig() {
        remoteConfigUtil = RemoteConfigUtil()
        remoteConfigUtil?.fechAndactivate(this@KundaliPDFPreBuy)
        binding.setClickHandler(this)
        onSetupComplete()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_confirm -> {
                startPurchase()
            }

            // Form fields are not editable here: tapping any of them shows the complete-purchase
            // message and flashes the subtitle.
            R.id.edit_language, R.id.dm_gender_group, R.id.tv_chartStyle,
            R.id.tv_txt_name, R.id.edit_date, R.id.time_picker, R.id.edit_birth_place -> {
                val message: String = getString(R.string.error_complet_purchase)
                showSnackbar(message = message)
                playFadeAnimation()
            }

            R.id.iv_back, R.id.ivBack -> onBackPressed()

            R.id.btn_sample -> openSample()
        }
    }

    /**
     * Consumes the purchase when online; offline, nothing reaches billing and the loading state is
     * reset.
     */
    private fun acknowledgePurchase(purchase: Purchase) {
        if (Utils.isOnline(applicationContext)) {
            billingManager!!.consumePurchase(purchase, acknowledgeCallback)
        } else {
            Toast.makeText(applicationContext, "Acknowledge Failed", Toast.LENGTH_SHORT).show()
            binding.loadingBar.visibility = View.GONE
            binding.subtitleText.visibility = View.VISIBLE
        }
    }

    private fun setupListeners() {

        purchaseListener = object : BillingErrorListener {
            override fun onDisconnected(reason: String) {
                if (reason == "UserCancelled") {
                    binding.loadingBar.visibility = View.GONE
                    binding.subtitleText.visibility = View.VISIBLE
                }
                Toast.makeText(applicationContext, reason, Toast.LENGTH_SHORT).show()
            }

            override fun onError(errorCode: String, message: String) {
                Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
            }
        }

        purchaseCallback = object : PurchaseUpdateListener {
            override fun onSkuDetailsLoaded(responseCode: BillingResult, list: List<SkuDetails>) {
                // Uses the first returned SKU; startPurchase requests exactly one product key.
                getBillingManager()?.launchPurchaseFlow(this@KundaliPDFPreBuy, list[0], this)
            }

            override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>) {
                // Only a purchase in PURCHASED state counts; an empty or pending result just
                // resets the loading state.
                val purchase = purchases.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                if (purchase == null) {
                    binding.loadingBar.visibility = View.GONE
                    binding.subtitleText.visibility = View.VISIBLE
                    return
                }
                // Saved before consuming, so a later online visit is redirected by
                // redirectIfPurchased even if consuming fails.
                PreferenceUtills.getInstance(this@KundaliPDFPreBuy).isPDFPreBuy = true
                binding.loadingBar.visibility = View.GONE
                binding.subtitleText.visibility = View.VISIBLE
                acknowledgePurchase(purchase)
            }

            override fun onPurchaseError(responseCode: BillingResult) {
                Log.d("purchase failure", "failure")
                // Response code 7 also shows the generic error toast; every error resets the
                // loading state.
                if (responseCode.responseCode == 7) {
                    binding.loadingBar.visibility = View.GONE
                    binding.subtitleText.visibility = View.VISIBLE
                    Toast.makeText(this@KundaliPDFPreBuy.applicationContext, getString(R.string.somting_wrong), Toast.LENGTH_SHORT).show()
                    return
                }
                binding.loadingBar.visibility = View.GONE
                binding.subtitleText.visibility = View.VISIBLE
            }
        }

        // After consume callbacks
        acknowledgeCallback = object : PurchaseListener {
            override fun onPurchaseSuccess(purchase: Purchase, result: BillingResult) {
                if (Utils.isOnline(this@KundaliPDFPreBuy)) {
                    val intent = Intent(this@KundaliPDFPreBuy, KundaliPDFDownloadFragment::class.java)
                    this@KundaliPDFPreBuy.startActivity(intent)
                    this@KundaliPDFPreBuy.finish()
                } else {
                    Toast.makeText(this@KundaliPDFPreBuy, this@KundaliPDFPreBuy.getString(R.string.no_net_des), Toast.LENGTH_SHORT).show()
                }
            }

            // Behaves like onPurchaseSuccess, with the pre-buy flag from onPurchasesUpdated still
            // set; the failure toast shows online or offline.
            override fun onPurchaseFailed() {
                if (Utils.isOnline(this@KundaliPDFPreBuy)) {
                    val intent = Intent(this@KundaliPDFPreBuy, KundaliPDFDownloadFragment::class.java)
                    this@KundaliPDFPreBuy.startActivity(intent)
                    this@KundaliPDFPreBuy.finish()
                } else {
                    Toast.makeText(this@KundaliPDFPreBuy, this@KundaliPDFPreBuy.getString(R.string.no_net_des), Toast.LENGTH_SHORT).show()
                }
                Toast.makeText(applicationContext, "Acknowledge Failed", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun startPurchase() {
        // The bar stays visible only when the SKU load starts, for the billing callbacks to hide
        // later; the permission and offline exits below hide it here.
        binding.loadingBar.visibility = View.VISIBLE
        binding.subtitleText.visibility = View.GONE
        // With permission missing, a request is made and onRequestPermissionsResult calls this
        // method again after a grant.
        if (checkStoragePermission()) {
            if (Utils.isOnline(applicationContext)) {
                Analytics.getInstance().logClick(0, "fa_kundali_pdf_home_profile_created")
                val productsList = ArrayList<String>()
                // With the discount flag on, the discounted key is requested; otherwise, or with
                // no remote config, the regular key.
                productsList.add(if (remoteConfigUtil != null) {
                    if (remoteConfigUtil?.getKundaliPDFDiscountStatus()!!) getString(R.string.key_kundali_pdf_disount)
                    else getString(R.string.key_kundali_pdf)
                }  else getString(R.string.key_kundali_pdf))
                // Marks in preferences that billing started from this screen, before the SKU load
                // begins.
                PreferenceUtills.getInstance(this).setBillingFromKundaliPDF(true)
                billingManager!!.loadSkuDetails(BillingClient.SkuType.INAPP, purchaseCallback, purchaseListener, productsList)
                return
            }
            Toast.makeText(applicationContext, getString(R.string.no_net_des), Toast.LENGTH_SHORT).show()
            binding.loadingBar.visibility = View.GONE
        } else {
            binding.loadingBar.visibility = View.GONE
        }
        binding.subtitleText.visibility = View.VISIBLE
    }

    fun getBillingManager(): BillingManager? {
        return billingManager
    }

    /**
     * Returns true at once below API 23 or when write access is held; otherwise it sends a request
     * with code 1 and returns false, so the caller must wait for the result callback.
     */
    fun checkStoragePermission(): Boolean {
        var isPermisssionEnable = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            Log.v("PERMISSIONS", "Permission is revoked")
            ActivityCompat
                    .requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
            isPermisssionEnable = false
        } else {
            Log.v("PERMISSIONS", "Permission is granted")
        }
        return isPermisssionEnable
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code is not checked and only the first result is read; a grant restarts the
        // purchase from the top, while a denial keeps the state startPurchase already reset.
        if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.v("PERMISSIONS", "Permission: " + permissions[0] + "was " + grantResults[0])
            //resume tasks needing this permission
            startPurchase()
        }
    }

    private fun playFadeAnimation() {
        val inAnimator = AlphaAnimation(0.0f, 1.0f)
        val outAnimator = AlphaAnimation(1.0f, 0.0f)
        binding.subtitleText.startAnimation(inAnimator)
        binding.subtitleText.startAnimation(outAnimator)
        inAnimator.duration = 100
        outAnimator.duration = 200
        // The fade-out starts at 0 + 100 + 100 = 200 ms and runs 200 ms; restrictDuration caps
        // each animation at 1000 ms.
        outAnimator.startOffset = inAnimator.startOffset + inAnimator.duration + 100
        inAnimator.restrictDuration(1000)
        outAnimator.restrictDuration(1000)
    }

    private fun startPulseAnimation() {
        val inAnimator = AlphaAnimation(0.0f, 1.0f)
        val outAnimator = AlphaAnimation(1.0f, 0.0f)
        binding.headerText.startAnimation(inAnimator)
        binding.headerText.startAnimation(outAnimator)
        inAnimator.duration = 500
        outAnimator.duration = 1500
        // The fade-out begins 0 + 500 + 500 = 1000 ms after start; a repeat count of -1 repeats
        // endlessly, so onDestroy clears the header animation.
        outAnimator.startOffset = inAnimator.startOffset + inAnimator.duration + 500
        inAnimator.setRepeatCount(-1)
        outAnimator.setRepeatCount(-1)
    }

    private fun openSample() {
        Analytics.getInstance().logClick(0, "fa_kundali_pdf_sample_click")
        // The sample screen opens only with a connection; the click is logged either way.
        if (Utils.isOnline(this)) {
            val intent = Intent(this, KundaliPDFSample::class.java)
            startActivity(intent)
        } else Toast.makeText(this, getString(R.string.no_net_des), Toast.LENGTH_SHORT).show()
    }

}
