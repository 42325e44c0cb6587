/*
 * Collects birth details into a KundaliProfile, charges a one-off in-app purchase through
 * BillingManager, then asks KundaliPdfRepository for a PDF and saves it with DownloadManager,
 * opening it when the completion broadcast arrives. A submit goes through onSubmitClicked, then
 * loadSkuDetails, onSkuDetailsLoaded and the purchase flow, then onPurchasesUpdated, which saves
 * the profile as JSON under "KPDFOBJECT" and consumes the purchase. After that, onPurchaseSuccess
 * calls downloadPdf, PdfDownloadListener calls downloadFile, and downloadReceiver calls
 * openPdfFile. The flags pendingPayment, purchaseDone, purchaseVerified and directPurchase carry
 * state between these asynchronous callbacks and choose which branch a later submit takes.
 * onCreate must create the binding, register the receiver and create an empty profile before any
 * listener or picker writes to kundaliProfile.
 */
package com.bravalia.qualetec.kundali_pdf_download

import android.Manifest
import android.app.DatePickerDialog
import android.app.DownloadManager
import android.app.TimePickerDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.bravalia.qualetec.OnViewClickListener
import com.bravalia.qualetec.Utilis.Analytics
import com.bravalia.qualetec.Utilis.LogUtil
import com.bravalia.qualetec.Utilis.PreferenceUtills
import com.bravalia.qualetec.Utilis.RemoteConfigUtil
import com.bravalia.qualetec.Utilis.Utils
import com.bravalia.qualetec.billing.BillingErrorListener
import com.bravalia.qualetec.billing.BillingManager
import com.bravalia.qualetec.billing.PurchaseListener
import com.bravalia.qualetec.billing.PurchaseUpdateListener
import com.bravalia.qualetec.databinding.FormBinding
import com.bravalia.qualetec.kundali.common.BaseViewModelFactory
import com.bravalia.qualetec.kundali.data.network.models.response.Candidate
import com.bravalia.qualetec.kundali.ui.KundaliDashboardProvider
import com.bravalia.qualetec.kundali.ui.dashboard.KundaliDashBoardViewModel
import com.bravalia.qualetec.kundali.ui.profiles.PlaceSearchActivity
import com.bravalia.qualetec.kundali_pdf_download.data.KundaliProfile
import com.bravalia.qualetec.kundali_pdf_download.repository.KundaliPdfConstants
import com.bravalia.qualetec.kundali_pdf_download.repository.KundaliPdfRepository
import com.bravalia.qualetec.language_selection.LanguageSelectionActivity
import com.panchang.malayalamcalender.R
import java.io.File
import java.util.Calendar

class KundaliPDFDownloadFragment : AppCompatActivity(), OnViewClickListener,
    DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {


    /**
     * Request code passed to PlaceSearchActivity and matched again in onActivityResult to read the
     * chosen place.
     */
    private val placeRequestCode = 100

    /**
     * Request code for LanguageSelectionActivity, matched in onActivityResult to read the language
     * code.
     */
    private val languageRequestCode = 101

    /**
     * onCreate registers downloadReceiver with this filter, and onDestroy unregisters it.
     */
    private val downloadFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)

    /**
     * Built on first access. Only readFragmentMode and observeProfile use it, and only when mode
     * is 0.
     */
    private val viewModel by lazy {
        val viewmodelFactory = BaseViewModelFactory { KundaliDashboardProvider.provideKundaliDashBoardViewModel() }
        ViewModelProvider(
            this,
            viewmodelFactory
        ).get(
            KundaliDashBoardViewModel::class.java
        )
    }
    /**
     * Launch source read from the intent extra, falling back to 10. Only 0 has a meaning here:
     * prefill the form from the dashboard's selected profile.
     */
    private var mode = 10
    internal lateinit var binding: FormBinding
    /**
     * The profile that the form edits and that is submitted. onCreate sets a fresh instance;
     * populateProfile may replace it with profileDraft.
     */
    private lateinit var kundaliProfile: KundaliProfile
    /**
     * Profile decoded from the "KPDFOBJECT" preference, used for downloads after a purchase
     * instead of the live form.
     */
    private var savedProfile: KundaliProfile? = null
    private var purchaseListener: PurchaseUpdateListener? = null
    private var billingManager: BillingManager? = null
    private var purchaseCallback: PurchaseListener? = null
    private var paymentStatusListener: BillingErrorListener? = null
    /**
     * Starts false and is set false again after purchase updates and offline saves. Only resetForm
     * sets it true, after a file was opened; while true, back closes without a dialog and the
     * first two submit branches are skipped.
     */
    private var pendingPayment: Boolean = false
    /**
     * Set true when consuming a purchase succeeds or fails. Together with purchaseVerified it
     * sends the next submit to restorePendingDownload.
     */
    private var purchaseDone = false
    /**
     * Set true in onPurchasesUpdated, just before purchases is stored, so a true value means
     * purchases is initialised.
     */
    private var purchaseVerified = false
    /**
     * Set when a submit consumes an already verified purchase. On success it makes the download
     * use the saved JSON profile instead of the form.
     */
    private var directPurchase = false
    private lateinit var purchases: List<Purchase>
    /**
     * Id from the latest completion broadcast, or 0 if the broadcast had no id extra.
     */
    private var downloadId: Long = 0
    /**
     * Profile copied from the dashboard selection by observeProfile; populateProfile then moves it
     * into kundaliProfile.
     */
    private var profileDraft = KundaliProfile()
    /**
     * Created in initRemoteConfig. Its discount flag chooses the SKU id and whether the sale badge
     * is shown.
     */
    private var remoteConfig: RemoteConfigUtil? = null

    /**
     * Reacts to every download-complete broadcast and looks up the id it carries, filtered to
     * successful downloads. A failed or unknown id leaves uriDownloadedFile null, so nothing is
     * shown or opened.
     */
    private val downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            var uriDownloadedFile: Uri? = null
            if (intent != null && DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent.action) {
                setDownloadId(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0))
                val query: DownloadManager.Query =
                    DownloadManager.Query().setFilterById(downloadId)
                        .setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL)
                val manager =
                    context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val cursor: Cursor = manager.query(query)
                // An empty cursor makes moveToFirst false. The status check repeats the query
                // filter before the local URI is read.
                if (cursor.moveToFirst() && cursor.count > 0) {
                    val status: Int =
                        cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    if (DownloadManager.STATUS_SUCCESSFUL == status) {
                        val uriString: String =
                            cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                        uriDownloadedFile = Uri.parse(uriString)
                    }
                }
                cursor.close()
            }
            // Only a successful download is announced and opened.
            val downloadedFile = uriDownloadedFile ?: return
            Toast.makeText(
                this@KundaliPDFDownloadFragment,
                "Kundali file downloaded successfully\nCheck-Download/Bharath_PDF",
                Toast.LENGTH_SHORT
            ).show()
            val analytics = Analytics.getInstance()
            analytics.logClick(
                0,
                "fa_kundali_pdf_home_downloaded"
            )
            // The path of the local file URI becomes a File. openPdfFile does nothing if that file
            // doesn't exist.
            openPdfFile(File(downloadedFile.path))
        }
    }

    /**
     * Runs only in mode 0 when the draft has a name. It replaces kundaliProfile with the draft
     * object itself and fills the visible fields. Language and chart style are not filled, so
     * isFormComplete still needs them.
     */
    private fun populateProfile() {
        if (mode == 0) {
            if (profileDraft.name != null) {
                setKundaliProfile(profileDraft)
                binding.etUsername.setText(kundaliProfile.name)
                binding.etUsername.setTextColor(
                    ContextCompat.getColor(
                        this@KundaliPDFDownloadFragment,
                        R.color.black
                    )
                )
                // Any gender other than the exact "male" checks the female button. Checking a
                // button fires the gender listener, which overwrites gender with the localized
                // string.
                if (kundaliProfile.gender.equals("male")) {
                    binding.gender.findViewById<RadioButton>(R.id.male)!!.isChecked = true
                } else {
                    binding.gender.findViewById<RadioButton>(R.id.female)!!.isChecked = true
                }

                // Shown without zero padding, for example 5/3/1990 for day 5, month 3.
                binding.editDate.setText("${kundaliProfile.day}/${kundaliProfile.month}/${kundaliProfile.year}")
                binding.editDate.setTextColor(
                    ContextCompat.getColor(
                        this@KundaliPDFDownloadFragment,
                        R.color.black
                    )
                )
                binding.timePicker.setText("${kundaliProfile.hour}:${kundaliProfile.min}")
                binding.timePicker.setTextColor(
                    ContextCompat.getColor(
                        this@KundaliPDFDownloadFragment,
                        R.color.black
                    )
                )
                binding.editBirthPlace.setText(kundaliProfile.place)
                binding.editBirthPlace.setTextColor(
                    ContextCompat.getColor(
                        this@KundaliPDFDownloadFragment,
                        R.color.black
                    )
                )
                Toast.makeText(
                    this,
                    getString(R.string.selection_kundali_pdf),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun initListeners() {
        // onError only shows the reason. onDisconnected shows the message too, but brings back the
        // action buttons only for "UserCancelled".
        paymentStatusListener = object : BillingErrorListener {
            override fun onError(type: String, reason: String) {
                Toast.makeText(
                    this@KundaliPDFDownloadFragment.applicationContext,
                    reason,
                    Toast.LENGTH_SHORT
                ).show()
            }

            override fun onDisconnected(currentErrorMessage: String) {
                if(currentErrorMessage == "UserCancelled"){
                    binding.pb.visibility=View.GONE
                    binding.vgUserActions.visibility=View.VISIBLE
                }
                Toast.makeText(
                    this@KundaliPDFDownloadFragment.applicationContext,
                    currentErrorMessage,
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
        // onSkuDetailsLoaded starts the purchase flow and passes this same listener, so its result
        // arrives in onPurchasesUpdated.
        purchaseListener = object : PurchaseUpdateListener {
            override fun onPurchasesUpdated(
                responseCode: BillingResult,
                purchases: List<Purchase>
            ) {

                // The profile is saved before consuming so that restorePendingDownload can still
                // download it if the consume or download does not finish in this session.
                val pref = PreferenceUtills.getInstance(this@KundaliPDFDownloadFragment)
                pref.setStringPreference(
                    "KPDFOBJECT",
                    serializeProfile(kundaliProfile)
                )
                // Offline, the buttons come back here, and startPurchase then also saves the
                // profile and stops without consuming.
                if (!Utils.isOnline(this@KundaliPDFDownloadFragment)) {
                    binding.pb.visibility = View.GONE
                    binding.vgUserActions.visibility = View.VISIBLE
                }
                startPurchase(purchases[0])
                setPendingPayment(false)
                setPurchaseVerified(true)
                setPurchases(purchases)
            }

            override fun onPurchaseError(responseCode: BillingResult) {
                Log.d("purchase failure", "failure")
                // BillingClient response code 7 means the item is already owned. That case shows a
                // generic error toast; other codes only bring back the buttons.
                if (responseCode.responseCode == 7) {
                    binding.pb.visibility = View.GONE
                    binding.vgUserActions.visibility = View.VISIBLE
                    Toast.makeText(
                        this@KundaliPDFDownloadFragment.applicationContext,
                        this@KundaliPDFDownloadFragment.getString(R.string.somting_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    binding.pb.visibility = View.GONE
                    binding.vgUserActions.visibility = View.VISIBLE
                }
            }

            override fun onSkuDetailsLoaded(
                responseCode: BillingResult,
                skuDetailsList: List<SkuDetails>
            ) {
                // Uses the first entry. The request holds the single SKU id that onSubmitClicked
                // built.
                billingManager?.launchPurchaseFlow(
                    this@KundaliPDFDownloadFragment,
                    skuDetailsList.get(0),
                    this,
                )
            }
        }
        // Handles the result of consuming the purchase. directPurchase chooses between the saved
        // JSON profile and the current form profile.
        purchaseCallback = object : PurchaseListener {
            override fun onPurchaseSuccess(
                purchase: Purchase,
                result: BillingResult
            ) {
                if (directPurchase) {
                    restorePendingDownload()
                } else {
                    downloadPdf(this@KundaliPDFDownloadFragment.kundaliProfile)
                }
                setPurchaseDone(true)
            }

            // Failure also sets purchaseDone. If the purchase was verified and no payment is
            // pending, the next submit goes to restorePendingDownload.
            override fun onPurchaseFailed() {
                setPurchaseDone(true)
                binding.pb.visibility = View.GONE
                binding.vgUserActions.visibility = View.VISIBLE
                val analytics = Analytics.getInstance()
                analytics.logClick(
                    0,
                    "fa_kundali_pdf_payment_failure"
                )
                Toast.makeText(
                    this@KundaliPDFDownloadFragment.applicationContext,
                    "Purchase Failed",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * fadeOut.startOffset works out as 0 + 500 + 500 = 1000 ms, so the fade-out starts 1 s in and
     * lasts 1.5 s, and both animations repeat without end. onDestroy clears the animation.
     */
    private fun startBlinkAnimation() {
        val fadeIn = AlphaAnimation(0f, 1.0f)
        val fadeOut = AlphaAnimation(1.0f, 0f)
        binding.btnSubmit.startAnimation(fadeIn)
        binding.btnSubmit.startAnimation(fadeOut)
        fadeIn.duration = 500
        fadeOut.duration = 1500
        fadeOut.startOffset = fadeIn.startOffset + fadeIn.duration + fadeIn.duration
        fadeIn.repeatCount = Animation.INFINITE
        fadeOut.repeatCount = Animation.INFINITE
    }

    /*
 * Used to set the text color of the passed in view()
 *
 * */
    private fun View.setViewTextColor(color: Int) {
        when (this) {
            is TextView -> this.setTextColor(color)
        }
    }

    /**
     * Any id other than male sets female, including the -1 sent when resetForm calls clearCheck.
     */
    private fun setupGenderListener() {
        binding.gender.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.male -> {
                    kundaliProfile.gender = getString(R.string.male)
                }
                else -> {
                    kundaliProfile.gender = getString(R.string.female)
                }
            }
        }
    }

    /**
     * A heading is inserted at position 0 as a placeholder, so the three styles take positions 1
     * to 3.
     */
    private fun setupChartStyleSpinner() {
        val styles = mutableListOf(
            getString(R.string.chart_style_north_indian),
            getString(R.string.chart_style_south_indian),
            getString(R.string.chart_style_east_indian)
        )
        styles.add(0, getString(R.string.kundali_chart_style_heading))
        val adapter = object :
            ArrayAdapter<String>(
                this@KundaliPDFDownloadFragment,
                R.layout.kundali_pdf_spinner_item,
                styles
            ) {
            // The heading row cannot be picked from the dropdown, and isFormComplete rejects
            // position 0 as well.
            override fun isEnabled(position: Int): Boolean {
                return position != 0
            }

            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val view: TextView =
                    super.getDropDownView(position, convertView, parent) as TextView
                view.setTypeface(view.typeface, Typeface.BOLD)

                if (position != 0) {
                    view.background =
                        ColorDrawable(Color.parseColor("#fdf1f1"))
                    view.setTextColor(Color.parseColor("#000000"))
                }
                if (position == 0) {
                    view.setTextColor(Color.LTGRAY)
                }
                return view
            }
        }

        binding.spinner.adapter = adapter
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Picking position 2 stores styles[2], the south Indian label. Position 0 only
                // greys the text and leaves chart_style as it was.
                if (view != null) {
                    view.setViewTextColor(
                        ContextCompat.getColor(
                            this@KundaliPDFDownloadFragment,
                            when (position) {
                                0 -> R.color.gray_600
                                else -> {
                                    kundaliProfile.chart_style = styles[position]
                                    R.color.black
                                }
                            }
                        )
                    )
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                Log.d("No selection", "Nothing Selected")
            }

        }
    }

    /**
     * validateInputs only shows a snackbar and does not stop the picker. The dialog opens on
     * today's date.
     */
    private fun showDatePicker() {
        validateInputs()
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DatePickerDialog(this, this, year, month, day)
        datePickerDialog.show()
    }

    /**
     * Checks run in a fixed order and only the first missing item gets a message. A day of -1
     * counts as no date. Nothing is returned, so callers always go on.
     */
    private fun validateInputs() {
        if (TextUtils.isEmpty(kundaliProfile.gender)) {
            val message = resources.getString(R.string.select_gender)
            showSnackbar(message)
        } else if (TextUtils.isEmpty(binding.etUsername.text.toString())) {
            val message = resources.getString(R.string.enter_name)
            showSnackbar(message)
        } else if (kundaliProfile.day == -1) {
            val message = resources.getString(R.string.select_dob)
            showSnackbar(message)
        } else if (kundaliProfile.place == null) {
            val message = resources.getString(R.string.select_place)
            showSnackbar(message)
        }
    }

    /**
     * The dialog cannot be cancelled by tapping outside it. Yes goes through exitScreen and No
     * only closes the dialog.
     */
    private fun showExitDialog() {
        val builder = AlertDialog.Builder(this@KundaliPDFDownloadFragment)
            .setMessage(getString(R.string.exit_msg))
            .setCancelable(false)
            .setPositiveButton(
                getString(R.string.lbl_yes)
            ) { dialog, id -> exitScreen() }
            .setNegativeButton(
                getString(R.string.lbl_no)
            ) { dialog, id -> dialog.cancel() }.create()

        // The dialog is skipped while the activity is finishing.
        if (!isFinishing)
            builder.show()
    }

    /**
     * The place can only be chosen after a birth date is set.
     */
    private fun openPlaceSearch() {
        if (kundaliProfile.day != -1) {
            val intent = Intent(this, PlaceSearchActivity::class.java)
            startActivityForResult(intent, placeRequestCode)
        } else {
            val resources = resources
            val errorMsg = resources.getString(R.string.select_dob)
            showSnackbar(errorMsg)
        }
    }

    private fun showSnackbar(errorMsg: String) {
        // A custom Snackbar duration is in milliseconds, so the message shows for half a second.
        Snackbar.make(binding.root, errorMsg, 500).show()
    }

    private fun showTimePicker() {
        validateInputs()
        // Opens at 00:00 in 24-hour format.
        val tpd = TimePickerDialog(this, this, 0, 0, true)
        tpd.show()
    }

    /**
     * Shows progress and hides the actions. Each branch that starts asynchronous work returns
     * early, and later callbacks bring back the UI. Every other path falls through to show the
     * actions again.
     */
    private fun onSubmitClicked() {
        binding.pb.visibility = View.VISIBLE
        binding.vgUserActions.visibility = View.GONE
        if (checkStoragePermission()) {
            // A purchase was verified but not consumed: consume the stored purchase, and use the
            // saved profile on success.
            if (!pendingPayment && !purchaseDone && purchaseVerified) {
                if (Utils.isOnline(applicationContext)) {
                    directPurchase = true
                    startPurchase(purchases[0])
                    return
                } else {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.no_net_des),
                        Toast.LENGTH_SHORT
                    ).show()
                    binding.pb.visibility = View.GONE
                }
            } else if (!pendingPayment && purchaseDone && purchaseVerified) {
                if (Utils.isOnline(applicationContext)) {
                    restorePendingDownload()
                    return
                } else {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.no_net_des),
                        Toast.LENGTH_SHORT
                    ).show()
                    binding.pb.visibility = View.GONE
                }
            } else if (PreferenceUtills.getInstance(this).isPDFPreBuy) {

                // Reads the spinner's text, which can be the heading. isFormComplete rejects that
                // case by position.
                kundaliProfile.chart_style = findViewById<Spinner>(R.id.spinner)!!.selectedItem.toString()
                kundaliProfile.name = binding.etUsername.text.toString()
                if (isFormComplete()) {
                    if (Utils.isOnline(applicationContext)) {
                        downloadPdf(kundaliProfile)
                        return
                    } else {
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.no_net_des),
                            Toast.LENGTH_SHORT
                        ).show()
                        binding.pb.visibility = View.GONE
                    }
                } else {
                    val message = resources.getString(R.string.ad_profile_to_continue)
                    showSnackbar(message)
                    binding.pb.visibility = View.GONE

                }
            } else {
                kundaliProfile.chart_style = findViewById<Spinner>(R.id.spinner)!!.selectedItem.toString()
                kundaliProfile.name = binding.etUsername.text.toString()
                if (isFormComplete()) {
                    if (Utils.isOnline(applicationContext)) {
                        val mAnalytics = Analytics.getInstance()
                        mAnalytics.logClick(
                            0,
                            "fa_kundali_pdf_home_profile_created"
                        )
                        val skuKundaliList = arrayListOf<String>()
                        // The discount SKU is used only when remote config exists and its discount
                        // flag is true.
                        val skuId = if (remoteConfig != null) {
                            if (remoteConfig?.kundaliPDFDiscountStatus!!)
                                getString(R.string.key_kundali_pdf_disount)
                            else getString(R.string.key_kundali_pdf)
                        } else getString(R.string.key_kundali_pdf)

                        skuKundaliList.add(skuId)
                        // onDestroy clears this flag again.
                        PreferenceUtills.getInstance(this).setBillingFromKundaliPDF(true)

                        // The result arrives in purchaseListener.onSkuDetailsLoaded, which starts
                        // the purchase flow.
                        billingManager!!.loadSkuDetails(
                            BillingClient.SkuType.INAPP, purchaseListener,
                            paymentStatusListener, skuKundaliList)
                        return
                    } else {
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.no_net_des),
                            Toast.LENGTH_SHORT
                        ).show()
                        binding.pb.visibility = View.GONE
                    }
                } else {
                    val message = resources.getString(R.string.ad_profile_to_continue)
                    showSnackbar(message)
                    binding.pb.visibility = View.GONE
                }
            }
        } else {
            // checkStoragePermission has already asked for permission. onRequestPermissionsResult
            // runs the submit again once it is granted.
            binding.pb.visibility = View.GONE
        }
        binding.vgUserActions.visibility = View.VISIBLE
    }

    /**
     * Offline, the purchase stays unconsumed. The form profile is saved so a later
     * restorePendingDownload can use it.
     */
    private fun startPurchase(purchase: Purchase) {
        if (Utils.isOnline(applicationContext))
        billingManager!!.consumePurchase(purchase,purchaseCallback)
        else {
            val pref = PreferenceUtills.getInstance(this)
            pref.setStringPreference("KPDFOBJECT", serializeProfile(kundaliProfile))
            setPendingPayment(false)
            binding.pb.visibility = View.GONE
            binding.vgUserActions.visibility = View.VISIBLE
        }
    }

    /**
     * The listener keeps the profile so the saved file can be named after it.
     */
    private fun downloadPdf(kundaliProfile: KundaliProfile) {
        if (Utils.isOnline(applicationContext)) {
            val downloader = KundaliPdfRepository.getInstance()
            downloader?.fetchKundaliPdf(PdfDownloadListener(kundaliProfile, this), kundaliProfile)
        } else {
            val pref = PreferenceUtills.getInstance(this)
            pref.setStringPreference("KPDFOBJECT", serializeProfile(kundaliProfile))
            setPendingPayment(false)
            binding.pb.visibility = View.GONE
            binding.vgUserActions.visibility = View.VISIBLE
        }
    }

    /**
     * Must run after the profile and listeners exist, because mode 0 starts observing and may
     * replace kundaliProfile.
     */
    private fun readFragmentMode() {
        mode = intent.getIntExtra(
            KundaliPdfConstants.source,
            10
        )
        if (mode == 0) {
            viewModel.provideSelctedProfile()
            observeProfile()
        }
    }

    /**
     * resetForm writes "EMPTY" and a missing preference reads as null; both mean nothing is
     * pending. onCreate calls this method, so a saved profile is downloaded again whenever the
     * screen opens while online.
     */
    private fun restorePendingDownload() {
        binding.pb.visibility = View.VISIBLE
        binding.vgUserActions.visibility = View.GONE
        val pref = PreferenceUtills.getInstance(this)
        val profileString = pref.getStringPreference("KPDFOBJECT")
        if (profileString != null) {
            if (profileString != "EMPTY") {
                savedProfile = deserializeProfile(profileString)
                if (Utils.isOnline(this)) {
                    downloadPdf(savedProfile!!)
                    return
                } else {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.no_net_des),
                        Toast.LENGTH_SHORT
                    ).show()
                    binding.pb.visibility = View.GONE
                }
            } else {
                binding.pb.visibility = View.GONE
            }
        } else {
            binding.pb.visibility = View.GONE
        }
        binding.vgUserActions.visibility = View.VISIBLE
    }

    /**
     * Runs after a file is opened or fails to open. It clears the visible fields and flags but
     * keeps the same kundaliProfile object. isFormComplete reads the text fields, so the next
     * submit needs the form filled in again.
     */
    private fun resetForm() {
        binding.gender.clearCheck()
        binding.etUsername.text.clear()
        binding.editDate.setText("")
        binding.timePicker.setText("")
        binding.editBirthPlace.setText("")
        binding.spinner.setSelection(0)
        binding.editLanguage.setText("")
        // With this true, back closes without a dialog, and the next submit skips the two
        // saved-purchase branches.
        pendingPayment = true
        purchaseDone = false
        purchaseVerified = false
        directPurchase = false
        PreferenceUtills.getInstance(this).setPDFPreBuy(false)
        PreferenceUtills.getInstance(this).setStringPreference(
            "KPDFOBJECT",
            "EMPTY"
        )
    }

    private fun serializeProfile(profile: KundaliProfile): String {
        return Gson().toJson(profile)
    }

    /**
     * Gson fills a KundaliProfile from JSON written by serializeProfile.
     */
    private fun deserializeProfile(objectString: String): KundaliProfile {
        return Gson().fromJson(objectString, KundaliProfile::class.java)
    }

    /**
     * Must run after the binding is created. It starts the remote config fetch, binds this
     * activity into the layout, and wires the gender and spinner listeners.
     */
    private fun initRemoteConfig() {
        remoteConfig = RemoteConfigUtil().apply { fechAndactivate(this@KundaliPDFDownloadFragment) }
        setupGenderListener()
        binding.setViewModel(this)
        setupChartStyleSpinner()
    }

    /**
     * Runtime WRITE_EXTERNAL_STORAGE is needed only on API 23 to 28. On API 30, for example, this
     * returns true without asking. The request uses code 1.
     */
    fun checkStoragePermission(): Boolean {
        var havePermission = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            Log.v("PERMISSIONS", "Permission is revoked")
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1
            )
            havePermission = false
        } else {
            Log.v("PERMISSIONS", "Permission is granted")
        }
        return havePermission
    }

    /**
     * Checks the displayed texts rather than the profile fields, together with gender and the
     * spinner position.
     */
    private fun isFormComplete(): Boolean {
        return !(TextUtils.isEmpty(binding.etUsername.text.toString())
                || TextUtils.isEmpty(kundaliProfile.gender)
                || TextUtils.isEmpty(binding.editLanguage.text.toString())
                || TextUtils.isEmpty(binding.editBirthPlace.text.toString())
                || TextUtils.isEmpty(binding.editDate.text.toString())
                || binding.spinner.selectedItemPosition == 0)
    }

    /**
     * A selection with no geoname leaves place, coordinates and time zone null. A null profile is
     * ignored.
     */
    private fun observeProfile() {
        viewModel.selectedProfile.observe(this, { profile ->
            if (profile != null) {
                setProfileDraft(KundaliProfile().apply {
                    name = profile.name
                    day = profile.day
                    month = profile.month
                    year = profile.year
                    min = profile.min
                    hour = profile.hour
                    lat = profile.geoname?.geometry?.location?.lat
                    lon = profile.geoname?.geometry?.location?.lng
                    gender = profile.gender
                    place = profile.geoname?.name
                    tzone = profile.geoname?.timeZone
                })
                populateProfile()
            }
        })
    }

    /**
     * Back-click analytics are logged only when no payment is pending.
     */
    private fun exitScreen() {
        if (!pendingPayment) {
            val analytics = Analytics.getInstance()
            analytics.logClick(
                0,
                "fa_kundali_pdf_home_back_click"
            )
        }
        finish()
    }

    /**
     * The FileProvider authority must match the provider declared for the app. NO_HISTORY keeps
     * the viewer off the back stack, and the read grant lets it open the content URI.
     */
    private fun openPdfFile(file: File) {
        if (file.exists()) {

            try {
                LogUtil.debug("onClickFile", file.absolutePath)
                val intent = Intent(Intent.ACTION_VIEW)
                val uri: Uri = FileProvider.getUriForFile(
                    this,
                    "com.panchang.malayalamcalender.fileprovider",
                    file
                )
                intent.data = uri
                intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(intent)
                resetForm()
                binding.pb.visibility = View.GONE
                binding.vgUserActions.visibility = View.VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
                resetForm()
                binding.pb.visibility = View.GONE
                binding.vgUserActions.visibility = View.VISIBLE
                Toast.makeText(
                    this,
                    "No application available to view this file",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Logs the click every time, but opens the sample only when online.
     */
    private fun openSampleScreen() {
        val analytics = Analytics.getInstance()
        analytics.logClick(0, "fa_kundali_pdf_sample_click")
        if (Utils.isOnline(this)) {
            val intent = Intent(this, KundaliPDFSample::class.java)
            startActivity(intent)
        } else {
            Toast.makeText(this, getString(R.string.no_net_des), Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Passes "kundali" under "fragment", and the result comes back under the same key as a
     * language code.
     */
    private fun openLanguageSelection() {
        validateInputs()
        val intent = Intent(this, LanguageSelectionActivity::class.java)
        intent.putExtra("fragment", "kundali")
        startActivityForResult(intent,languageRequestCode)

    }

    private fun setDownloadId(q: Long) {
        this.downloadId = q
    }

    private fun setPendingPayment(l: Boolean) {
        this.pendingPayment = l
    }

    private fun setProfileDraft(d3: KundaliProfile) {
        this.profileDraft = d3
    }

    private fun setKundaliProfile(c1: KundaliProfile) {
        this.kundaliProfile = c1
    }

    private fun setPurchases(p: List<Purchase>) {
        this.purchases = p
    }

    private fun setPurchaseVerified(n: Boolean) {
        this.purchaseVerified = n
    }

    /**
     * Called by PdfDownloadListener. Saves to Downloads/Bharath_PDF/<name>; a name of "Asha" gives
     * the path Bharath_PDF/Asha with no extension added. The enqueued id is not stored because the
     * receiver reads it from the broadcast.
     */
    fun downloadFile(pdf: String, name: String) {
        if (Utils.isOnline(this)) {
            val uri = Uri.parse(pdf)
            val request = DownloadManager.Request(uri)
            request.setTitle(name)
            request.setMimeType("application/pdf")
            request.setAllowedOverMetered(true)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                "Bharath_PDF/$name"
            )
            val manager =
                getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            manager.enqueue(request)
        } else {
            val pref = PreferenceUtills.getInstance(this)
            pref.setStringPreference("KPDFOBJECT", serializeProfile(kundaliProfile))
            setPendingPayment(false)
            binding.pb.visibility = View.GONE
            binding.vgUserActions.visibility = View.VISIBLE
        }
    }

    private fun setPurchaseDone(z: Boolean) {
        this.purchaseDone = z

    }

    /**
     * The text field shows the place's formatted address, while the profile stores its short name,
     * time zone and coordinates.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == placeRequestCode && data != null && data.extras != null && resultCode == RESULT_OK) {
            val extras = data.extras!!
            val result = extras["place"] as Candidate
            findViewById<TextView>(R.id.edit_birth_place)!!.text = result.formatted_address
            findViewById<TextView>(R.id.edit_birth_place)!!.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.black
                )
            )
            kundaliProfile.place = result.name
            kundaliProfile.tzone = result.timeZone
            kundaliProfile.lat = result.geometry?.location?.lat
            kundaliProfile.lon = result.geometry?.location?.lng
        }
        // Maps the returned code to a display name. "gu" and "or" fall back to English with a
        // toast, and any unlisted code changes nothing.
        if (requestCode == languageRequestCode && data != null && data.extras != null && resultCode == RESULT_OK) {
            val result = data.extras!!.getString("fragment")
            if (result != null) {
                when (result) {
                    "en" -> {
                        showLanguage("English", result)
                    }
                    "hi" -> {
                        showLanguage("Hindi", result)
                    }
                    "ta" -> {
                        showLanguage("Tamil", result)
                    }
                    "te" -> {
                        showLanguage("Telugu", result)
                    }
                    "mr" -> {
                        showLanguage("Marathi", result)
                    }
                    "gu" -> {
                        Toast.makeText(this, "Does not support selected language \n Language set to English ", Toast.LENGTH_SHORT).show()
                        showLanguage("English", "en")
                    }
                    "bn" -> {
                        showLanguage("Bengali", result)
                    }
                    "or" -> {
                        Toast.makeText(this, "Does not support selected language \n Language set to English ", Toast.LENGTH_SHORT).show()
                        showLanguage("English", "en")
                    }
                    "kn" -> {
                        showLanguage("Kannada", result)
                    }
                    "ml" -> {
                        showLanguage("Malayalam", result)
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The name is shown to the user and the code is sent with the profile.
     */
    private fun showLanguage(language: String, symbol: String) {
        binding.editLanguage.setText(language)
        binding.editLanguage.setTextColor(
            ContextCompat.getColor(
                this@KundaliPDFDownloadFragment,
                R.color.black
            )
        )
        kundaliProfile.language = symbol
    }

    /**
     * After a completed download, pendingPayment is true, so back closes the screen directly.
     */
    override fun onBackPressed() {
        if (!pendingPayment)
            showExitDialog()
        else {
            binding.pb.visibility = View.GONE
            binding.vgUserActions.visibility = View.VISIBLE
            finish()
        }
    }

    /**
     * iv_back goes through onBackPressed, while ivBack always shows the exit dialog.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.edit_date -> {
                showDatePicker()
            }
            R.id.time_picker -> {
                showTimePicker()
            }
            R.id.edit_birth_place -> {
                openPlaceSearch()
            }
            R.id.iv_back -> {
                onBackPressed()
            }
            R.id.btn_confirm -> {
                onSubmitClicked()
            }
            R.id.edit_language->{
                openLanguageSelection()
            }
            R.id.ivBack->{
                showExitDialog()
            }
            R.id.btn_sample -> {
                openSampleScreen()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.fragment_kundali_pdf_download
        )
        // Registered before restorePendingDownload so a download that it starts can be caught.
        registerReceiver(downloadReceiver, downloadFilter)
        // Uses only savedProfile, so it is safe to call before kundaliProfile is created.
        restorePendingDownload()
        setKundaliProfile(KundaliProfile())
        billingManager = BillingManager(this)
        initListeners()
        initRemoteConfig()
        readFragmentMode()

        // Show the sale badge while the PDF discount is active
        if(remoteConfig?.kundaliPDFDiscountStatus!!){
            binding.ivSale.visibility=View.VISIBLE
            //Setting blinking animation on the view
            startBlinkAnimation()
        }else{
            binding.ivSale.visibility=View.GONE
        }
    }

    /**
     * The month arrives zero-based. Picking March gives month 2, which is stored and shown as 3,
     * for example 15/3/1990.
     */
    override fun onDateSet(p0: DatePicker?, year: Int, month: Int, day: Int) {
        kundaliProfile.day = day
        kundaliProfile.month = month + 1
        kundaliProfile.year = year
        binding.editDate.setText("$day/${month + 1}/$year")
        binding.editDate.setTextColor(ContextCompat.getColor(this@KundaliPDFDownloadFragment, R.color.black))

    }

    /**
     * Releases billing, drops the listeners and unregisters the receiver that onCreate registered.
     */
    override fun onDestroy() {
        PreferenceUtills.getInstance(this).setBillingFromKundaliPDF(false)
        billingManager!!.destroy()
        purchaseListener = null
        purchaseCallback = null
        paymentStatusListener=null
        unregisterReceiver(downloadReceiver)
        binding.btnSubmit.clearAnimation()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code is not checked. Any first granted result runs the submit again.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //resume tasks needing this permission
            Log.v("PERMISSIONS", "Permission: ${permissions[0]}was ${grantResults[0]}")
            onSubmitClicked()
        }
    }

    /**
     * The time is in 24-hour form and not zero-padded, so 9:05 shows as 9:5.
     */
    override fun onTimeSet(p0: TimePicker?, hour: Int, minute: Int) {
        kundaliProfile.hour = hour
        kundaliProfile.min = minute
        binding.timePicker.setText("$hour:$minute")
        binding.timePicker.setTextColor(
            ContextCompat.getColor(
                this@KundaliPDFDownloadFragment,
                R.color.black
            )
        )
    }


}
