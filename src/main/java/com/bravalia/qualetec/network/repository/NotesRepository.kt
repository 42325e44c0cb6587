/*
 * Forwards note create, update, delete and list requests to mNetworkManager and mirrors each
 * successful server result into the local notes table. createNotes, updateNotes and deleteNotes
 * wrap the caller's listener: on a non-null response they first start the local write, then report
 * success, and a null response is reported as a failure carrying a bare Throwable. Local writes
 * run on Schedulers.io() and deliver their results on the main thread, where an inserted or
 * updated note with isReminder true gets a notification scheduled. getRepository() creates
 * mNetworkManager on first use; while it is null, the ?. calls send no request and never invoke
 * the caller's listener.
 */
package com.bravalia.qualetec.network.repository

import android.app.Application
import com.CalendarApplication
import com.bravalia.qualetec.Utilis.LogUtil
import com.bravalia.qualetec.dailyshare.data.model.response.BaseResponse
import com.bravalia.qualetec.dailyshare.network.NetworkModule
import com.bravalia.qualetec.dailyshare.network.rest.NetworkManager
import com.bravalia.qualetec.dailyshare.network.rest.ResponseListner
import com.bravalia.qualetec.database.entities.EntityNotes
import com.bravalia.qualetec.network.model.notes.Notes
import com.bravalia.qualetec.network.response.notes.CreateNotesRequest
import com.bravalia.qualetec.network.response.notes.CreateNotesResponse
import com.bravalia.qualetec.network.response.notes.GetNotesResponse
import com.bravalia.qualetec.network.workmanager.NotificationData
import com.bravalia.qualetec.network.workmanager.WorkManagerSetNotification
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

// Shared repository instance handed out by NotesRepository.getRepository()
var notesDataManager: NotesRepository? = null

/**
 * Repository  for Notes Class instance
 *
 **/


class NotesRepository {

    var TAG = NotesRepository::class.java.simpleName

    companion object {
        /**
         * Each of the two shared objects is created only while it is still null, so repeated calls
         * keep returning the same NotesRepository and NetworkManager.
         */
        fun getRepository(): NotesRepository? {
            if (mNetworkManager == null)
                mNetworkManager = NetworkManager(NetworkModule.providesNetworkService())
            if (notesDataManager == null) {
                notesDataManager = NotesRepository()
            }
            return notesDataManager
        }
    }


    /*
          create Notes
          @request : CreateNotesRequest gives user inputs
          @responseListener : ResponseListener for request
     */
    fun createNotes(
        responseListenerCreate: ResponseListner<CreateNotesResponse>,
        request: CreateNotesRequest
    ) {
        // The caller's listener is reached only through this wrapper, so every outcome passes
        // through the local-storage step before being reported.
        mNetworkManager?.createNotes(object : ResponseListner<CreateNotesResponse>() {
            override fun onSuccess(response: CreateNotesResponse?) {
                if (response != null) {
                    // The insert runs asynchronously, so the local row may not exist yet when the
                    // caller's onSuccess runs.
                    convertToEntity(response.data)
                    responseListenerCreate.onSuccess(response)
                } else {
                    // A null body counts as a failure, but the Throwable has no message, so the
                    // log in onFailure is not reached and callers get nothing descriptive.
                    responseListenerCreate.onFailure(Throwable())
                }
            }

            override fun onFailure(e: Throwable?) {
                responseListenerCreate.onFailure(e)
                LogUtil.debug(TAG, "error" + e?.localizedMessage)
            }
        }, request)
    }

    /*
   update Notes

   @request : CreateNotesRequest gives user inputs
   @responseListener : ResponseListener for request
*/
    fun updateNotes(
        rowId: Int,
        id: String,
        responseListenerCreate: ResponseListner<CreateNotesResponse>,
        request: CreateNotesRequest
    ) {
        // The server identifies the note by id, while rowId is only used locally to pick the
        // database row to overwrite.
        mNetworkManager?.updateNotes(object : ResponseListner<CreateNotesResponse>() {
            override fun onSuccess(response: CreateNotesResponse?) {
                if (response != null) {
                    // Passing rowId makes the stored update target the existing local record
                    // instead of whatever rowId the mapper leaves on the new entity.
                    updateEntity(response.data, rowId)
                    responseListenerCreate.onSuccess(response)
                } else {
                    responseListenerCreate.onFailure(Throwable())
                }
            }

            override fun onFailure(e: Throwable?) {
                responseListenerCreate.onFailure(e)
                LogUtil.debug(TAG, "error" + e?.localizedMessage)
            }
        }, request, id)
    }

    /*
          delete Notes

          @id : id to identify which notes to be delete
          @responseListener : ResponseListener for request
     */
    fun deleteNotes(id: String, responseListenerCreate: ResponseListner<BaseResponse>) {
        mNetworkManager?.deleteNotes(object : ResponseListner<BaseResponse>() {
            override fun onSuccess(response: BaseResponse?) {
                if (response != null) {
                    // Only status exactly true removes the local row; false or null still reaches
                    // the caller's onSuccess and leaves the note stored.
                    if (response.status == true) deleteEntity(id)
                    responseListenerCreate.onSuccess(response)
                } else {
                    responseListenerCreate.onFailure(Throwable())
                }
            }

            override fun onFailure(e: Throwable?) {
                responseListenerCreate.onFailure(e)
                LogUtil.debug(TAG, "error" + e?.localizedMessage)
            }
        },id)
    }

    /*
          get ALL Notes
          @responseListener : ResponseListener for request
     */

    fun getAllNotes(responseListener: ResponseListner<GetNotesResponse>) {
        // The list result goes straight to the caller and is not written to the local table.
        mNetworkManager?.getNotes(responseListener)
    }


    /*
    This method is responsible for converting details from Notes model class to Notes entity class
    and inserting details in database table
     */

    fun convertToEntity(notes: Notes?) {
        // If the server response has null data, this throws NullPointerException inside the
        // network success callback.
        val notesDetails: EntityNotes = EntityNotes.ModelMapper.fromNotes(notes!!)
        insertRecordToDB(notesDetails)
    }

    /*
    This method is responsible for converting details from Notes model class to Notes entity class
    and updating details in database table
     */

    fun updateEntity(notes: Notes?, rowId: Int) {
        val notesDetails: EntityNotes = EntityNotes.ModelMapper.fromNotes(notes!!)
        notesDetails.rowId = rowId
        updateToDB(notesDetails)
    }

    /*
    insert details in database table using RxJava
    */

    private fun insertRecordToDB(notes: EntityNotes): Disposable {

        // Single.create wraps the blocking DAO insert so it runs off the main thread; the emitted
        // Long is whatever insertNote returns and is only logged.
        return Single.create<Long> { emitter ->
            val id = CalendarApplication.getDatabase().notesDao().insertNote(notes)
            emitter.onSuccess(id)
        }        .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                LogUtil.debug(TAG, "notes inserted id $it")
                // isReminder is nullable, so null is treated like false and no notification is
                // scheduled.
                if(notes.isReminder == true) {
                    WorkManagerSetNotification.startManager(CalendarApplication.getInstance() as Application,NotificationData.ModelMapper.from(notes))
                }
            }, {
                LogUtil.error(TAG, it.message)
            })
    }

    /*
    update details in database table
    */
    private fun updateToDB(notes: EntityNotes): Disposable {

        // The Int emitted from updateNote is only logged; a zero result still goes down the
        // success path and can still schedule a reminder.
        return Single.create<Int> { emitter ->
            val id = CalendarApplication.getDatabase().notesDao().updateNote(notes)
            emitter.onSuccess(id)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                LogUtil.debug(TAG, "notes update  $it")
                if(notes.isReminder == true) {
                    WorkManagerSetNotification.startManager(CalendarApplication.getInstance() as Application,NotificationData.ModelMapper.from(notes))
                }
            }, {
                LogUtil.error(TAG, it.message)
            })
    }

    /*
    delete the particular id record
    */
    private fun deleteEntity(id: String): Disposable {
        // deleteById has no result to pass on, so true is emitted once the call returns, and any
        // exception it throws goes to the error consumer below.
        return Single.create<Boolean> { emitter ->
            CalendarApplication.getDatabase().notesDao().deleteById(id)
            emitter.onSuccess(true)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                LogUtil.debug(TAG, "notes update  $it")
            }, {
                LogUtil.error(TAG, it.message)

            })

    }


}
