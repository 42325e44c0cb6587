/*
 * Keeps calendar events in sync between the server and the local database. Each create, update or
 * delete is sent through the shared network manager, and only after the server answers is the
 * local event row changed. Each event also gets one ref row per calendar day it covers, so any
 * local write deletes and rebuilds those rows too. Local writes run on the io scheduler and report
 * back on the main thread, where a reminder notification may be scheduled. Callers get the server
 * answer through their own ResponseListner, while the local write carries on in the background.
 */
package com.bravalia.qualetec.network.repository

import android.app.Application
import android.content.Context
import com.CalendarApplication
import com.bravalia.qualetec.Utilis.DateUtils
import com.bravalia.qualetec.Utilis.LogUtil
import com.bravalia.qualetec.Utilis.Utils
import com.bravalia.qualetec.converters.Converters
import com.bravalia.qualetec.dailyshare.data.model.response.BaseResponse
import com.bravalia.qualetec.dailyshare.network.rest.NetworkManager
import com.bravalia.qualetec.dailyshare.network.rest.ResponseListner
import com.bravalia.qualetec.database.entities.EntityEvent
import com.bravalia.qualetec.database.entities.EventRefEntity
import com.bravalia.qualetec.network.response.events.CreateEventResponse
import com.bravalia.qualetec.network.response.events.CreateEventsRequest
import com.bravalia.qualetec.network.response.events.GetEventsResponse
import com.bravalia.qualetec.network.response.events.UploadFileResponse
import com.bravalia.qualetec.network.workmanager.NotificationData
import com.bravalia.qualetec.network.workmanager.WorkManagerSetNotification
import com.bravalia.qualetec.ui.events.MediaFile
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MultipartBody
import java.util.ArrayList
import java.util.Calendar

/**
 * Holds the single repository instance that getRepository hands out; being a public top-level var,
 * any code can replace or clear it.
 */
var eventsDataManager: EventsRepository? = null

class EventsRepository {

    var TAG="EventsRepository"

    companion object {
        /**
         * Creates the shared network manager and the repository the first time each is found null,
         * then returns the stored instance, so later calls reuse both.
         */
        fun getRepository(): EventsRepository? {
                if (mNetworkManager == null) {
                    mNetworkManager =
                        NetworkManager(com.bravalia.qualetec.dailyshare.network.NetworkModule.providesNetworkService())
                }
                if (eventsDataManager == null) {
                    eventsDataManager = EventsRepository()
                }
                return eventsDataManager
            }
    }

    /**
     * If the network manager has not been created, nothing is sent and the listener is never
     * called.
     */
    fun createEvent(
        responseListenerCreate: ResponseListner<CreateEventResponse>,
        request: CreateEventsRequest
    ) {
        mNetworkManager?.createEvents(object : ResponseListner<CreateEventResponse>() {
            override fun onSuccess(response: CreateEventResponse?) {
                // A null response is reported as a failure with a bare Throwable that carries no
                // message.
                if (response != null) {
                    // The returned event is converted and stored before the caller hears of
                    // success, though the insert itself finishes later on the io scheduler.
                    insertRecordToDB(updateDates(response.data!!))
                    responseListenerCreate.onSuccess(response)
                } else responseListenerCreate.onFailure(Throwable())
            }

            override fun onFailure(e: Throwable?) {
                responseListenerCreate.onFailure(e)
                LogUtil.debug(TAG, "error" + e?.localizedMessage)
            }
        }, request)
    }

    /**
     * Fills the Date fields that the database and updateEventRef use from the string fields the
     * server sent; updateEventRef skips events whose fromDateDB or toDateDB stays null.
     */
    private fun updateDates(event: EntityEvent): EntityEvent {
        event.fromDateDB = Converters.parseDate(event.fromDate)
        event.toDateDB = Converters.parseDate(event.toDate)
        event.reminderDateDB = Converters.parseDate(event.reminderDate)

        event.reminderTimeDB = Utils.getDateAPI(event.reminderTime)
        event.fromTimeDB = Utils.getDateAPI(event.fromTime)
        event.toTimeDB = Utils.getDateAPI(event.toTime)
        return event
    }

    /**
     * Parts for which prepareFileMultiPartBody returns null are dropped, so fewer parts than files
     * may be uploaded, and an empty list is still sent.
     */
    fun uploadFiles(
        context: Context,
        files: ArrayList<MediaFile>,
        responseListener: ResponseListner<UploadFileResponse>
    ) {
        val list = ArrayList<MultipartBody.Part>()
        files.forEach {
            mNetworkManager?.prepareFileMultiPartBody(
                context,
                it
            )?.let { it1 -> list.add(it1) }
        }
        mNetworkManager?.uploadFile(responseListener, list)
    }

    /**
     * Inserts the event and its day refs in one io task; the row id that insert returns is only
     * logged.
     */
    private fun insertRecordToDB(entity: EntityEvent): Disposable {
        return Single.create<Long> {
            val result = CalendarApplication.getDatabase().eventDao().insert(entity)
            val arrEvents = arrayListOf<EntityEvent>()
            arrEvents.add(entity)
            updateEventRef(arrEvents)
            it.onSuccess(result)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                LogUtil.debug(TAG, "notes inserted id $it")
                // A reminder is scheduled only when isReminder is exactly true; null counts as no
                // reminder.
                if (entity.isReminder == true)
                    WorkManagerSetNotification.startManager(
                        (CalendarApplication.getInstance() as Application),
                        NotificationData.ModelMapper.from(entity)
                    )
            }, { LogUtil.error(TAG, it.message) })

    }

    /**
     * Passes the server list straight to the caller; nothing here writes it to the database.
     */
    fun getEvents(responseListener: ResponseListner<GetEventsResponse>) {
        mNetworkManager?.getEvents(responseListener)
    }

    // Stores one reference row for every day an event spans, from its start date to its end date.
    fun updateEventRef(list: List<EntityEvent>?) {
        if (!list.isNullOrEmpty()) {
            val eventsRef = arrayListOf<EventRefEntity>()
            // The two Calendar objects are reused for every event in the list, and each event
            // overwrites their times before the loop runs.
            val allDays = Calendar.getInstance();
            val endDate = Calendar.getInstance();
            list.forEach {
                try {
                    if (it.fromDateDB != null && it.toDateDB != null) {
                        allDays.time = it.fromDateDB!!
                        endDate.time = it.toDateDB!!
                        // Both ends are reset by DateUtils.getResetToStartTime, so the loop steps
                        // day by day from a common starting point.
                        DateUtils.getResetToStartTime(allDays)
                        DateUtils.getResetToStartTime(endDate)

                        // The do-while always adds at least one row, even when the end comes
                        // before the start; an event whose end is two days after its start gives
                        // three rows.
                        do {
                            EventRefEntity().also { ref ->
                                ref.displayDate = allDays.time
                                ref.id = it.id
                                eventsRef.add(ref)
                            }
                            allDays.add(Calendar.DAY_OF_YEAR, 1)
                        } while (allDays.timeInMillis <= endDate.timeInMillis)
                    }
                } catch (e: Exception) {
                    LogUtil.debug("updateEventRef", e.message)
                }
            }
            // Runs on the calling thread, and inserts whatever rows were collected, even none if
            // no event had both dates.
            CalendarApplication.getDatabase().eventRefDao().insertAll(eventsRef)
        }
    }

    fun updateEvent(
        event: EntityEvent,
        id: String,
        responseListenerCreate: ResponseListner<BaseResponse>,
        request: CreateEventsRequest
    ) {
        // The server is told about the change by id, and the local entity is changed only after a
        // non-null reply.
        mNetworkManager?.updateEvent(object : ResponseListner<BaseResponse>() {
            override fun onSuccess(response: BaseResponse?) {
                if (response != null) {
                    updateEntity(request, event)
                    responseListenerCreate.onSuccess(response)
                } else responseListenerCreate.onFailure(Throwable())
            }

            override fun onFailure(e: Throwable?) {
                responseListenerCreate.onFailure(e)
                LogUtil.debug(TAG, "error" + e?.localizedMessage)
            }
        }, request, id)
    }

    /**
     * Copies the request into the entity, parsing dates with the pattern dd-MM-yyyy and times with
     * the ISO pattern whose Z is a literal character, then writes the result.
     */
    fun updateEntity(
        request: CreateEventsRequest,
        entity: EntityEvent
    ) {
        entity.title = request.title
        entity.description = request.description
        entity.fromDateDB =  Utils.getDateByString(request.fromDate, "dd-MM-yyyy")
        entity.toDateDB = Utils.getDateByString(request.toDate, "dd-MM-yyyy")
        entity.fromTimeDB = Utils.getDateByString(request.fromTime,"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        entity.toTimeDB = Utils.getDateByString(request.toTime,"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        entity.fromDate = request.fromDate
        entity.toDate = request.toDate
        entity.fromTime = request.fromTime
        entity.toTime = request.toTime
        entity.isReminder = request.isReminder
        entity.location = request.location
        entity.isAllDay = request.isAllDay
        // When the reminder is off, all four reminder fields are cleared, so no stale reminder
        // date or time stays in the row.
        if (entity.isReminder == true) {
            entity.reminderDateDB = Utils.getDateByString(request.reminderDate, "dd-MM-yyyy")
            entity.reminderTimeDB = Utils.getDateByString(request.reminderTime,"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            entity.reminderTime = request.reminderTime
            entity.reminderDate = request.reminderDate
        } else {
            entity.reminderDateDB = null
            entity.reminderTimeDB = null
            entity.reminderDate = null
            entity.reminderTime = null
        }

        updateToDB(entity)
    }

    private fun updateToDB(entity: EntityEvent): Disposable {
        return Single.create<Int> {
            val arrEvents = arrayListOf<EntityEvent>()
            arrEvents.add(entity)
            // Old ref rows are deleted before new ones are built, so days dropped by a shorter
            // date range do not stay behind; with a null id they are not deleted.
            entity.id?.let {
                CalendarApplication.getDatabase().eventRefDao().deleteById(
                    it
                )
            }
            updateEventRef(arrEvents)
            // The value passed on is whatever eventDao().update returns, which is only logged.
            it.onSuccess(
                CalendarApplication.getDatabase().eventDao().update(
                    entity
                )
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                LogUtil.debug(TAG, "event update  $it")
                // This path calls startManager without checking isReminder, unlike the insert
                // path.
                WorkManagerSetNotification.startManager(
                    ((CalendarApplication.getInstance() as Application)),
                    NotificationData.ModelMapper.from(entity)
                )
            }, { LogUtil.error(TAG, it.message) })
    }

    fun deleteEvent(id: String, responseListenerCreate: ResponseListner<BaseResponse>) {
        mNetworkManager?.deleteEvent(object : ResponseListner<BaseResponse>() {
            override fun onSuccess(response: BaseResponse?) {
                if (response != null) {
                    // Local rows are deleted only when status is exactly true, yet the caller's
                    // onSuccess runs for any non-null reply.
                    if (response.status == true) deleteEntity(id)
                    responseListenerCreate.onSuccess(response)
                } else responseListenerCreate.onFailure(Throwable())
            }

            override fun onFailure(e: Throwable?) {
                responseListenerCreate.onFailure(e)
                LogUtil.debug(TAG, "error" + e?.localizedMessage)
            }
        }, id)
    }


    /**
     * Removes the event row and then all its day refs by the same id, in one io task.
     */
    private fun deleteEntity(id: String): Disposable {
        return Single.create<Boolean> {
            CalendarApplication.getDatabase().eventDao().deleteById(id)
            CalendarApplication.getDatabase().eventRefDao().deleteById(id)
            it.onSuccess(true)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                LogUtil.debug(TAG, "event delete  $it")

            }, { LogUtil.error(TAG, it.message) })
    }

}
