/*
 * A one-time job that fetches the user's events from EventsRepository, guarded by a sync flag. It
 * fills each event's Date fields from its API strings, stores the list, sets the flag, passes the
 * stored list to updateEventRef and queues WorkManagerSetNotification. It is queued like the
 * checklist job: unique name, KEEP policy and a network requirement. It reports success regardless
 * of the fetch result.
 */
package com.bravalia.qualetec.network.workmanager

import android.app.Application
import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.CalendarApplication
import com.bravalia.qualetec.Utilis.LogUtil
import com.bravalia.qualetec.Utilis.PreferenceUtills
import com.bravalia.qualetec.Utilis.Utils
import com.bravalia.qualetec.converters.Converters
import com.bravalia.qualetec.dailyshare.network.rest.ResponseListner
import com.bravalia.qualetec.network.repository.EventsRepository
import com.bravalia.qualetec.network.response.events.GetEventsResponse

class WorkManagerGetEvent(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    private val TAG = WorkManagerGetEvent::class.java.simpleName
    private val prefSyncData = "prefSyncEvents"
    companion object {
        /**
         * A null application throws at the !!. A call made while the previous run is still pending
         * or running is ignored.
         */
        fun startManager(application: Application?) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val myWorkRequest = OneTimeWorkRequest.Builder(WorkManagerGetEvent::class.java)
                .setConstraints(constraints)
                .build()
            WorkManager.getInstance(application!!).enqueueUniqueWork(
                WorkManagerGetEvent::class.java.simpleName,
                ExistingWorkPolicy.KEEP,
                myWorkRequest
            )
        }
    }

    override fun doWork(): Result {

        val isLogin = PreferenceUtills.getInstance(applicationContext).isLogin
        val isSynced = PreferenceUtills.getInstance(applicationContext).getBooleanData(prefSyncData)
        // Both conditions must hold: a logged-out user or an already-synced flag makes the job
        // finish at once with success.
        if (isLogin && !isSynced) {
            EventsRepository.getRepository()?.getEvents(object :
                ResponseListner<GetEventsResponse>() {
                override fun onFailure(e: Throwable?) {
                    LogUtil.debug(TAG, "error" + e?.message)
                }

                override fun onSuccess(response: GetEventsResponse?) {
                    if (response != null) {
                        LogUtil.debug(TAG, response.getData().toString())
                        val data = response.getData()
                        if (data != null) {
                            // The events are changed in place: date fields go through
                            // Converters.parseDate and time fields through Utils.getDateAPI, so
                            // the same objects inserted below carry the parsed values.
                            for (event in data) {
                                event.fromDateDB = Converters.parseDate(event.fromDate)
                                event.toDateDB = Converters.parseDate(event.toDate)
                                event.reminderDateDB = Converters.parseDate(event.reminderDate)
                                event.reminderTimeDB = Utils.getDateAPI(event.reminderTime)
                                event.fromTimeDB = Utils.getDateAPI(event.fromTime)
                                event.toTimeDB = Utils.getDateAPI(event.toTime)
                            }
                            CalendarApplication.getDatabase().eventDao().insertAll(data)
                            // The flag is set after insertAll returns but before updateEventRef,
                            // so an exception in updateEventRef still leaves the events marked as
                            // synced.
                            PreferenceUtills.getInstance(applicationContext)
                                .setBooleanData(prefSyncData, true)
                            EventsRepository.getRepository()?.updateEventRef(data)
                            WorkManagerSetNotification.startManagerAppend(applicationContext as Application)
                        }
                    } else {
                        // A null response is only logged. The flag stays false, so the next queued
                        // run fetches again.
                        LogUtil.debug(TAG, null)
                    }
                }
            })
        }
        return Result.success()
    }
}
