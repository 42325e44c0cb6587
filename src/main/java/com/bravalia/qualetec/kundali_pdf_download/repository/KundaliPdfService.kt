/*
 * Sends a KundaliProfile to the API and delivers the result to a ResponseListner. The call runs on
 * an IO scheduler and the callbacks arrive on the Android main thread.
 */
package com.bravalia.qualetec.kundali_pdf_download.repository

import android.util.Log
import com.bravalia.qualetec.dailyshare.network.rest.ResponseListner
import com.bravalia.qualetec.kundali_pdf_download.data.KundaliProfile
import com.bravalia.qualetec.kundali_pdf_download.data.KundaliProfileResponse
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.KundaliProfileApi

 open class KundaliPdfService(private var apiService: KundaliProfileApi ) {

     fun requestKundaliPdf(
         responseListener: ResponseListner<KundaliProfileResponse?>,
         request:KundaliProfile
     )
     { Log.e("createUser","4556");
         Log.e("createUser",KundaliPdfConstants.getBaseUrl())
         // Because of the safe calls, a null from postKundaliProfile leaves nothing subscribed and
         // the listener is never called.
         apiService.postKundaliProfile(KundaliPdfConstants.getBaseUrl(),request)?.subscribeOn(ioScheduler())?.observeOn(mainThreadScheduler())?.subscribe(responseListener)
     }

    /**
     * Both scheduler methods are open, so a subclass can swap in other schedulers for either step.
     */
    open fun ioScheduler(): Scheduler {
      return  Schedulers.io()
    }

    open fun mainThreadScheduler(): Scheduler {
        return AndroidSchedulers.mainThread()
        }
}
