/*
 * Wraps the holiday network calls so that each successful create, update or delete from the server
 * is mirrored into the local holiday table reached through
 * CalendarApplication.getDatabase().holidayDao2(). Callers get the shared instance from
 * getRepository(), which also builds mNetworkManager; every network call here uses a safe call on
 * it, so nothing runs and no listener fires until that has happened. Database writes run on the IO
 * scheduler and report back on the main thread, where notifications may be scheduled through
 * WorkManagerSetNotification. Caller listeners are told of success as soon as the local write is
 * started, not once it finishes.
 */
package com.bravalia.qualetec.network.repository

import android.app.Application
import com.CalendarApplication
import com.bravalia.qualetec.Utilis.LogUtil
import com.bravalia.qualetec.dailyshare.data.model.response.BaseResponse
import com.bravalia.qualetec.dailyshare.network.NetworkModule
import com.bravalia.qualetec.dailyshare.network.rest.NetworkManager
import com.bravalia.qualetec.dailyshare.network.rest.ResponseListner
import com.bravalia.qualetec.database.entities.EntityHoliday
import com.bravalia.qualetec.network.model.holiday.Holiday
import com.bravalia.qualetec.network.response.holiday.CreateHolidayRequest
import com.bravalia.qualetec.network.response.holiday.CreateHolidayResponse
import com.bravalia.qualetec.network.response.holiday.GetHolidayResponse
import com.bravalia.qualetec.network.workmanager.NotificationData
import com.bravalia.qualetec.network.workmanager.WorkManagerSetNotification
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Holds the single instance that getRepository creates on its first call and returns on later
 * calls.
 */
var holidayDataManager: HolidayRepository? = null

class HolidayRepository {

    var TAG = HolidayRepository::class.java.simpleName
    fun getAllHoliday(responseListener: ResponseListner<GetHolidayResponse>) {

        // The listener is handed straight to the network layer, and the result is not stored
        // locally.
        mNetworkManager?.getHoliday(responseListener)
    }


    fun deleteHoliday(id: String, responseListenerCreate: ResponseListner<BaseResponse>) {

        mNetworkManager?.deleteHoliday(object : ResponseListner<BaseResponse>() {
            override fun onSuccess(response: BaseResponse?) {
                if (response != null) {
                    // The local row is removed only when the server reports status true, yet the
                    // caller still gets the response through onSuccess when status is false or
                    // null.
                    if (response.status == true) deleteEntity(id)
                    // A null response is reported as a failure whose Throwable has a null message.
                    responseListenerCreate.onSuccess(response)
                } else responseListenerCreate.onFailure(Throwable(null as String?))
            }

            override fun onFailure(e: Throwable?) {
                responseListenerCreate.onFailure(e)
                LogUtil.debug(TAG, "error" + e?.localizedMessage)
            }
        }, id)
    }

    /**
     * Runs the DAO delete on the IO scheduler; the returned Disposable is not kept by
     * deleteHoliday, so the write cannot be cancelled from there.
     */
    private fun deleteEntity(id: String): Disposable {
        val single: Single<Boolean> = Single.create { emitter ->
            CalendarApplication.getDatabase().holidayDao2().deleteById(id)
            emitter.onSuccess(true)
        }

        return single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                LogUtil.debug(TAG, "holiday delete  $it")

            }, { throwable ->
                LogUtil.error(TAG, throwable.message)
            })
    }

    fun createHoliday(
        responseListenerCreate: ResponseListner<CreateHolidayResponse>,
        request: CreateHolidayRequest
    ) {

        mNetworkManager?.createHoliday(object : ResponseListner<CreateHolidayResponse>() {
            override fun onSuccess(response: CreateHolidayResponse?) {
                if (response != null) {
                    // The server's copy of the new holiday, not the request, is what gets stored
                    // locally.
                    convertToEntity(response.data)
                    responseListenerCreate.onSuccess(response)
                } else responseListenerCreate.onFailure(Throwable(null as String?))
            }

            override fun onFailure(e: Throwable?) {
                responseListenerCreate.onFailure(e)
                LogUtil.debug(TAG, "error" + e?.localizedMessage)
            }

        }, request)
    }

    fun updateHoliday(
        rowId: Int,
        id: String,
        responseListenerCreate: ResponseListner<CreateHolidayResponse>,
        request: CreateHolidayRequest
    ) {

        mNetworkManager?.updateHoliday(object : ResponseListner<CreateHolidayResponse>() {
            override fun onSuccess(response: CreateHolidayResponse?) {
                if (response != null)  {
                    // rowId is written onto the mapped entity so that the DAO update targets the
                    // existing local row instead of one keyed by the server data alone.
                    updateEntity(response.data, rowId)

                    responseListenerCreate.onSuccess(response)
                } else responseListenerCreate.onFailure(Throwable(null as String?))
            }

            override fun onFailure(e: Throwable?) {
                responseListenerCreate.onFailure(e)
                LogUtil.debug(TAG, "error" + e?.localizedMessage)
            }


        }, request, id)



    }

    fun updateEntity(holiday: Holiday?, rowId: Int) {

        // The !! means a response whose data is null throws NullPointerException here, before the
        // caller's onSuccess runs.
        val checklistItem = EntityHoliday.ModelMapper.from(holiday!!)
        checklistItem.rowId = rowId

        updateToDB(checklistItem)


    }

    private fun updateToDB(holiday: EntityHoliday): Disposable {

        val single = Single.create<Int> { emitter ->
            val noOfRow = CalendarApplication.getDatabase().holidayDao2().update(holiday)
            // Emits the number of rows the DAO reports as updated, 0 if no row had a matching key.
            emitter.onSuccess(noOfRow)
        }


        return single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                LogUtil.debug(TAG, "holiday update  $it")
                // A notification is scheduled only when the updated holiday has isReminder set to
                // true; false or null schedules nothing.
                if (holiday.isReminder == true)
                    WorkManagerSetNotification.startManager(
                        CalendarApplication.getInstance() as Application,
                        NotificationData.ModelMapper.from(holiday)
                    )

            }, { throwable ->
                LogUtil.error(TAG, throwable.message)
            })

    }


    fun convertToEntity(holiday: Holiday?) {
        // Like updateEntity, a null holiday throws here because of the !!.
        insertRecordToDB(EntityHoliday.ModelMapper.from(holiday!!))
    }

    private fun insertRecordToDB(holiday: EntityHoliday): Disposable {

        val single = Single.create<Long> { emitter ->
            val id = CalendarApplication.getDatabase().holidayDao2().insert(holiday)
            // Emits the id returned by the DAO insert, which the success handler only logs.
            emitter.onSuccess(id)

        }

        return single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                LogUtil.debug(TAG, "holiday inserted id $it")
                // Unlike updateToDB, every successful insert schedules a notification, whatever
                // the value of isReminder.
                WorkManagerSetNotification.startManager(
                    CalendarApplication.getInstance() as Application,
                    NotificationData.ModelMapper.from(holiday)
                )

            }, { throwable ->
                LogUtil.error(TAG, throwable.message)
            })
    }


    companion object {

        /**
         * The two null checks are independent, so the network manager and the repository are each
         * built once, and the network manager must exist before any other method here does
         * anything.
         */
        fun getRepository(): HolidayRepository? {
            if (mNetworkManager == null)
                mNetworkManager = NetworkManager(NetworkModule.providesNetworkService())
            if (holidayDataManager == null)
                holidayDataManager =
                    HolidayRepository()
            return holidayDataManager
        }
    }

}
