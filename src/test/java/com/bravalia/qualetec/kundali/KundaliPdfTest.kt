package com.bravalia.qualetec.kundali

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.core.content.FileProvider
import com.bravalia.qualetec.KundaliPDFPreBuy
import com.bravalia.qualetec.Utilis.PreferenceUtills
import com.bravalia.qualetec.kundali.KundaliScreens.saveProfile
import com.bravalia.qualetec.kundali.KundaliScreens.waitUntil
import com.bravalia.qualetec.kundali_pdf_download.KundaliPDFDownloadFragment
import com.bravalia.qualetec.kundali_pdf_download.repository.KundaliPdfConstants
import com.panchang.malayalamcalender.R
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The kundali PDF: the form filled from the selected profile, the purchase (no store answers, so
 * unpaid), and once bought the PDF request, its download and opening the file.
 */
@RunWith(RobolectricTestRunner::class)
class KundaliPdfTest {

    private val app = RuntimeEnvironment.getApplication()
    private val downloads get() = shadowOf(app.getSystemService(DownloadManager::class.java))
    private lateinit var name: String

    @Before
    fun selectedProfileAndStoragePermission() {
        name = "Pdf${System.nanoTime()}"
        saveProfile(name)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // One shared storage, as on a device: Robolectric's external storage folder and its public folders differ.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath())
        // The file provider keeps its roots in a static cache that outlives an earlier test's storage folder.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /** Opens the PDF form as the dashboard does, and completes it with a chart style and a language. */
    private fun filledForm(): KundaliPDFDownloadFragment {
        val intent = Intent(app, KundaliPDFDownloadFragment::class.java).putExtra(KundaliPdfConstants.source, KundaliPdfConstants.defaultCode)
        val form = Robolectric.buildActivity(KundaliPDFDownloadFragment::class.java, intent).setup().get()
        waitUntil("the form filled from the profile") { form.findViewById<EditText>(R.id.txt_name).text.toString() == name }
        form.findViewById<Spinner>(R.id.spinner).setSelection(2)
        form.findViewById<View>(R.id.edit_language).performClick()
        val languageRequest = shadowOf(form).nextStartedActivityForResult
        shadowOf(form).receiveResult(languageRequest.intent, Activity.RESULT_OK, Intent().putExtra("fragment", "en"))
        return form
    }

    @Test
    fun purchaseAnswersUnpaidAndNothingIsDownloaded() {
        val form = filledForm()

        form.findViewById<View>(R.id.btn_confirm).performClick()

        waitUntil("the billing answer") { ShadowToast.getTextOfLatestToast() != null }
        assertFalse(PreferenceUtills.getInstance(app).isPDFPreBuy)
        assertEquals(0, downloads.requestCount)
    }

    @Test
    fun boughtPdfIsRequestedDownloadedAndOpened() {
        PreferenceUtills.getInstance(app).setPDFPreBuy(true)
        val form = filledForm()

        form.findViewById<View>(R.id.btn_confirm).performClick()

        // The PDF service answers with the file's address, which goes to the download manager.
        waitUntil("the download request") { downloads.requestCount == 1 }
        val id = (0L..10L).first { downloads.getRequest(it) != null }
        val request = Shadow.extract<ShadowDownloadManager.ShadowRequest>(downloads.getRequest(id))
        assertTrue(request.destination.path!!.endsWith("Download/Bharath_PDF/$name"))

        // The system downloads it and says so.
        val pdf = OkHttpClient().newCall(Request.Builder().url(request.uri.toString()).build()).execute().body!!.bytes()
        File(request.destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(pdf)
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL)
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // The file opens in a PDF viewer through the app's file provider, and the form starts over.
        val view = shadowOf(form).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("content://com.panchang.malayalamcalender.fileprovider/downloads/Bharath_PDF/$name", view.data.toString())
        assertFalse(PreferenceUtills.getInstance(app).isPDFPreBuy)
        assertEquals("", form.findViewById<EditText>(R.id.txt_name).text.toString())
    }

    @Test
    fun preBuyScreenAnswersUnpaidAndOpensTheFormOnlyWhenBought() {
        val preBuy = Robolectric.buildActivity(KundaliPDFPreBuy::class.java).setup().get()
        preBuy.findViewById<View>(R.id.btn_confirm).performClick()
        waitUntil("the billing answer") { ShadowToast.getTextOfLatestToast() != null }
        assertNull(shadowOf(preBuy).nextStartedActivity)
        assertFalse(PreferenceUtills.getInstance(app).isPDFPreBuy)

        PreferenceUtills.getInstance(app).setPDFPreBuy(true)
        val bought = Robolectric.buildActivity(KundaliPDFPreBuy::class.java).setup().get()
        assertEquals(KundaliPDFDownloadFragment::class.java.name, shadowOf(bought).nextStartedActivity.component!!.className)
        assertTrue(bought.isFinishing)
    }
}
