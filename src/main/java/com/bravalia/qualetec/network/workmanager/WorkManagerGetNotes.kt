/*
 * Downloads the user's notes and caches them in the local database, guarded by a preference flag
 * so the download happens once. doWork checks two preferences and starts an asynchronous
 * getAllNotes call on NotesRepository. The callback maps each returned note into an EntityNotes
 * row, inserts the batch, sets the flag, and queues a WorkManagerSetNotification scan that is
 * appended after any scan already queued. startManager is the entry point: it enqueues one unique
 * request that waits for a connected network.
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
import com.bravalia.qualetec.database.entities.EntityNotes
import com.bravalia.qualetec.network.repository.NotesRepository
import com.bravalia.qualetec.network.response.notes.GetNotesResponse

class WorkManagerGetNotes(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    private val TAG = WorkManagerGetNotes::class.java.simpleName
    /**
     * Preference key for the done flag; once it is true, every later run skips the download.
     */
    private val prefSyncData = "prefSyncNotes"

    override fun doWork(): Result {

        val isLogin = PreferenceUtills.getInstance(applicationContext).isLogin
        val syncData = PreferenceUtills.getInstance(applicationContext).getBooleanData(prefSyncData)
        // Runs only when the user is logged in and the flag is still false; otherwise nothing
        // happens and the worker still reports success.
        if (isLogin && !syncData) {
            NotesRepository.getRepository()?.getAllNotes(object : ResponseListner<GetNotesResponse>() {
                override fun onSuccess(response: GetNotesResponse?) {
                    if (response != null) {
                        LogUtil.debug(TAG, response.data.toString())
                        // The flag is set only inside this block, so a response whose data is null
                        // leaves it false and a later run tries again.
                        response.data?.let {
                            val notes = ArrayList<EntityNotes>()
                            it.forEach { result ->
                                notes.add(EntityNotes.ModelMapper.fromNotes(result))
                            }
                            val resultDb = CalendarApplication.getDatabase().notesDao().insertAll(notes)
                            LogUtil.debug("inserted", resultDb.toString())
                            PreferenceUtills.getInstance(applicationContext).setBooleanData(prefSyncData, true)
                            // Scheduled after the insert, so the notification scan that reads
                            // notesDao sees the newly stored notes.
                            WorkManagerSetNotification.startManagerAppend(applicationContext as Application)
                        }
                    } else {
                        LogUtil.debug(TAG, null)
                    }
                }

                override fun onFailure(error: Throwable?) {
                    LogUtil.debug(TAG, "error${error?.localizedMessage}")
                }
            })
        }

        return Result.success()
    }

    companion object {
        fun startManager(application: Application?) {
            val work =
                    OneTimeWorkRequest
                            .Builder(WorkManagerGetNotes::class.java)
                            .setConstraints(Constraints.Builder()
                                    .setRequiredNetworkType(NetworkType.CONNECTED)
                                    .build())
                            .build()
            // KEEP drops this request while an earlier one with the same class-name key is still
            // pending or running.
            WorkManager.getInstance(application!!).enqueueUniqueWork(WorkManagerGetNotes::class.java.simpleName, ExistingWorkPolicy.KEEP, work)

        }
    }
}
