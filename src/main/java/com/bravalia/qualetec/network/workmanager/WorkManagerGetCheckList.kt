/*
 * A one-time background job that downloads the user's checklists and stores them locally, guarded
 * by a sync flag. startManager queues it as unique work that waits for a network connection.
 * doWork runs only when the user is logged in and the flag is unset, and then hands a listener to
 * CheckListRepository. On success the listener turns each checklist and its items into entity
 * rows, inserts them, sets the flag and queues WorkManagerSetNotification; on failure it only
 * logs.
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
import com.bravalia.qualetec.database.entities.EntityCheckList
import com.bravalia.qualetec.database.entities.EntityCheckListItem
import com.bravalia.qualetec.network.repository.CheckListRepository
import com.bravalia.qualetec.network.response.checklist.GetCheckListResponse

class WorkManagerGetCheckList(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    private val TAG = WorkManagerGetCheckList::class.java.simpleName
    /**
     * Preference key for the sync-done flag. Once it is true, later runs skip the request, and
     * nothing in this worker sets it back to false.
     */
    private val prefSyncData = "prefSyncCheckList"

    companion object {
        /**
         * Throws on a null application because of the !!. With KEEP, a call made while a request
         * under this name is still pending or running is dropped; once that request has finished,
         * a new call enqueues a fresh run.
         */
        fun startManager(application: Application?) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val myWorkRequest = OneTimeWorkRequest.Builder(WorkManagerGetCheckList::class.java)
                .setConstraints(constraints)
                .build()
            WorkManager.getInstance(application!!).enqueueUniqueWork(
                WorkManagerGetCheckList::class.java.simpleName,
                ExistingWorkPolicy.KEEP,
                myWorkRequest
            )
        }
    }

    override fun doWork(): Result {
        val isLogin = PreferenceUtills.getInstance(applicationContext).isLogin
        val isSynced = PreferenceUtills.getInstance(applicationContext).getBooleanData(prefSyncData)
        if (isLogin && !isSynced) {
            // If getRepository returns null, the safe call skips the fetch silently.
            CheckListRepository.getRepository()?.getCheckList(object :
                ResponseListner<GetCheckListResponse>() {
                override fun onFailure(e: Throwable?) {
                    LogUtil.debug(TAG, "error" + e?.localizedMessage)
                }

                override fun onSuccess(response: GetCheckListResponse?) {
                    if (response != null) {
                        LogUtil.debug(TAG, response.getData().toString())
                        val data = response.getData()
                        if (data != null) {
                            val entityCheckLists = ArrayList<EntityCheckList>()
                            val entityCheckListItems = ArrayList<EntityCheckListItem>()
                            // Each item is mapped together with its parent checklist. For example,
                            // two checklists holding 3 and 1 items give 2 list rows and 4 item
                            // rows, written in two batch inserts.
                            for (checkList in data) {
                                val entityCheckList = EntityCheckList.ModelMapper.from(checkList)
                                for (item in checkList.items) {
                                    entityCheckListItems.add(
                                        EntityCheckListItem.ModelMapper.from(
                                            item,
                                            checkList
                                        )
                                    )
                                }
                                entityCheckLists.add(entityCheckList)
                            }
                            CalendarApplication.getDatabase().checkListDao().insertAll(entityCheckLists)
                            CalendarApplication.getDatabase().checkListItemDao().insertAll(entityCheckListItems)
                            // The flag is set only after both inserts return, so a failed or null
                            // fetch leaves it false and the next run tries again.
                            PreferenceUtills.getInstance(applicationContext)
                                .setBooleanData(prefSyncData, true)
                            WorkManagerSetNotification.startManagerAppend(applicationContext as Application)
                        }
                    } else {
                        LogUtil.debug(TAG, null)
                    }
                }
            })
        }
        // Success is reported whatever the fetch outcome, so WorkManager never retries this job by
        // itself.
        return Result.success()
    }

}
