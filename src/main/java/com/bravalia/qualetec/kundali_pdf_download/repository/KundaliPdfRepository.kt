/*
 * Starts a kundali PDF request through a service shared via PdfServiceHolder and wraps the
 * caller's listener in ForwardingListener. getInstance must run first, because it creates the
 * service and repository when they are missing and returns the held repository.
 */
package com.bravalia.qualetec.kundali_pdf_download.repository

import android.util.Log
import com.bravalia.qualetec.dailyshare.network.rest.ResponseListner
import com.bravalia.qualetec.kundali.common.BaseRepository
import com.bravalia.qualetec.kundali_pdf_download.data.KundaliProfile
import com.bravalia.qualetec.kundali_pdf_download.data.KundaliProfileResponse

class KundaliPdfRepository: BaseRepository() {
    fun fetchKundaliPdf(
        responseListener: ResponseListner<KundaliProfileResponse?>,
        createUserRequest: KundaliProfile) {
            Log.e("getKundaliPDF",KundaliPdfConstants.getBaseUrl())
        // If the holder has no service yet, the safe call skips the request and the listener is
        // never called.
        PdfServiceHolder.getService()?.requestKundaliPdf(ForwardingListener(responseListener), createUserRequest)
    }
    companion object {
        // Lazily creates the shared service and repository
        fun getInstance(): KundaliPdfRepository? {
            // Each check creates an instance only while the holder returns null, so repeat calls
            // reuse the same service and repository.
            if (PdfServiceHolder.getService() == null) PdfServiceHolder.setService(KundaliPdfService(
                KundaliPdfApiModule.provideKundaliPdfApi()
            ))
            if (PdfServiceHolder.getRepository() == null) PdfServiceHolder.setRepository(
                KundaliPdfRepository()
            )
            return PdfServiceHolder.getRepository()
        }
    }


    /**
     * Passes both outcomes on unchanged to the wrapped listener.
     */
    class ForwardingListener(private val listener: ResponseListner<KundaliProfileResponse?>) :
        ResponseListner<KundaliProfileResponse?>() {
        override fun onSuccess(response: KundaliProfileResponse?) {

            listener.onSuccess(response)
        }

        override fun onFailure(e: Throwable?) {
            listener.onFailure(e)
        }
    }
}
