/*
 * Receives the result of KundaliPdfRepository.fetchKundaliPdf for one profile. On success with a
 * PDF URL and a profile name, it hands both to downloadFile. On failure it shows a toast, logs
 * analytics and brings back the activity's action buttons.
 */
package com.bravalia.qualetec.kundali_pdf_download

import android.widget.Toast
import com.bravalia.qualetec.Utilis.Analytics
import com.bravalia.qualetec.dailyshare.network.rest.ResponseListner
import com.bravalia.qualetec.kundali_pdf_download.data.KundaliProfile
import com.bravalia.qualetec.kundali_pdf_download.data.KundaliProfileResponse

class PdfDownloadListener(private val profile: KundaliProfile, val fragment:KundaliPDFDownloadFragment) :
    ResponseListner<KundaliProfileResponse?>() {
    override fun onSuccess(data: KundaliProfileResponse?) {
        // A null response, URL or name ends here with no download and no UI change.
        if (data != null && data.pdf_url != null) {
            val pdfUrl = data.pdf_url!!
            if (profile.name != null) {
                val profileName = profile.name!!
                fragment.downloadFile(pdfUrl, profileName)
            }
        }
    }

    override fun onFailure(e: Throwable?) {
        Toast.makeText(fragment, "Failed to Download pdf", android.widget.Toast.LENGTH_SHORT).show()
        val analytics = Analytics.getInstance()
        analytics.logClick(0, "fa_kundali_pdf_download_failed")
        fragment.binding.pb.visibility = android.view.View.GONE
        fragment.binding.vgUserActions.visibility = android.view.View.VISIBLE
    }
}
