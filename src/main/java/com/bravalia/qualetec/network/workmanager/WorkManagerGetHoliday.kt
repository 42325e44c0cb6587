/*
 * A one-time job that fetches all holidays from HolidayRepository when the user is logged in and
 * the holiday sync flag is unset. It maps each holiday to an EntityHoliday, inserts them through
 * holidayDao2, sets the flag and queues WorkManagerSetNotification. startManager enqueues it as
 * unique work with KEEP that waits for a network connection. Failures and null responses are only
 * logged, which leaves the flag false.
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
import com.bravalia.qualetec.dailyshare.network.rest.ResponseListner
import com.bravalia.qualetec.database.entities.EntityHoliday
import com.bravalia.qualetec.network.repository.HolidayRepository
import com.bravalia.qualetec.network.response.holiday.GetHolidayResponse

class WorkManagerGetHoliday(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    private val TAG = WorkManagerGetHoliday::class.java.simpleName
    private val prefSyncData = "prefSyncHolidays"
    companion object {
        /**
         * Throws on a null application. A repeat call is ignored while the earlier request is
         * still pending or running.
         */
        fun startManager(application: Application?) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val myWorkRequest = OneTimeWorkRequest.Builder(WorkManagerGetHoliday::class.java)
                .setConstraints(constraints)
                .build()
            WorkManager.getInstance(application!!).enqueueUniqueWork(
                WorkManagerGetHoliday::class.java.simpleName,
                ExistingWorkPolicy.KEEP,
                myWorkRequest
            )
        }
    }

    override fun doWork(): Result {

        val isLogin = PreferenceUtills.getInstance(applicationContext).isLogin
        val isSynced = PreferenceUtills.getInstance(applicationContext).getBooleanData(prefSyncData)
        if (isLogin && !isSynced) {
            // If getRepository returns null, the safe call skips the fetch, the flag stays false
            // and the job still succeeds.
            HolidayRepository.getRepository()?.getAllHoliday(object :
                ResponseListner<GetHolidayResponse>() {
                override fun onFailure(e: Throwable?) {
                    LogUtil.debug(TAG, "error" + e?.localizedMessage)
                }

                override fun onSuccess(response: GetHolidayResponse?) {
                    if (response != null) {
                        LogUtil.debug(TAG, "in")
                        LogUtil.debug(TAG, response.getData().toString())
                        val data = response.getData()
                        if (data != null) {
                            val entityEvents = ArrayList<EntityHoliday>()
                            // Creates one entity per holiday, in response order. An empty data
                            // list still sets the flag afterwards, so no refetch happens later.
                            for (holiday in data) {
                                entityEvents.add(EntityHoliday.ModelMapper.from(holiday))
                            }
                            CalendarApplication.getDatabase().holidayDao2().insertAll(entityEvents)
                            // Written only after insertAll returns, so an exception there leaves
                            // the next run free to fetch again.
                            PreferenceUtills.getInstance(applicationContext).setBooleanData(prefSyncData, true)
                            WorkManagerSetNotification.startManagerAppend(applicationContext as Application)
                        }
                    } else {
                        LogUtil.debug(TAG, null)
                    }
                }
            })
        }
        // Success is returned whatever the fetch result, so WorkManager never retries this job.
        return Result.success()
    }
}
