/*
 * Keeps checklists in step between a remote service and the local database. Create, update and
 * delete first go to the server through the shared mNetworkManager, and the caller's
 * ResponseListner hears the result. Local writes run only after that, inside RxJava Singles. Each
 * Single does its DAO work on the io scheduler and handles the result on the main thread, where a
 * reminder notification is scheduled when the record has isReminder true. The outcome of each
 * local write is only logged and never reaches the caller. If mNetworkManager is still null, every
 * network method returns without calling its listener.
 */
package com.bravalia.qualetec.network.repository

import android.app.Application
import com.CalendarApplication
import com.bravalia.qualetec.Utilis.LogUtil
import com.bravalia.qualetec.Utilis.Utils
import com.bravalia.qualetec.dailyshare.data.model.response.BaseResponse
import com.bravalia.qualetec.dailyshare.network.NetworkModule
import com.bravalia.qualetec.dailyshare.network.rest.NetworkManager
import com.bravalia.qualetec.dailyshare.network.rest.ResponseListner
import com.bravalia.qualetec.database.entities.CheckListWithItems
import com.bravalia.qualetec.database.entities.EntityCheckList
import com.bravalia.qualetec.database.entities.EntityCheckListItem
import com.bravalia.qualetec.network.model.checklist.CheckList
import com.bravalia.qualetec.network.response.checklist.CreateCheckListRequest
import com.bravalia.qualetec.network.response.checklist.CreateCheckListResponse
import com.bravalia.qualetec.network.response.checklist.GetCheckListResponse
import com.bravalia.qualetec.network.workmanager.NotificationData
import com.bravalia.qualetec.network.workmanager.WorkManagerSetNotification
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Top-level and shared by the whole process. Both vars stay null until getRepository fills them.
 */
var mNetworkManager: NetworkManager? = null
var checkListDataManager: CheckListRepository? = null

class CheckListRepository {

    var TAG: String? = "CheckListRepository"

    /**
     * Item rows are inserted before the parent row. The returned Disposable is not kept by
     * convertToEntity, so nothing outside this method can cancel the write or see whether it
     * worked.
     */
    private fun insertRecordToDB(entity: EntityCheckList, items: ArrayList<EntityCheckListItem>): Disposable {
        return Single.create<Long?> { emmitter: SingleEmitter<Long?> ->

            if (items.isNotEmpty()) {
                CalendarApplication.getDatabase().checkListItemDao().insertAll(items)
            }

            // insert returns the new row id, which the success lambda only logs.
            val response = CalendarApplication.getDatabase().checkListDao().insert(entity)
            emmitter.onSuccess(response)

        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ t: Long? ->
                LogUtil.debug(
                    TAG,
                    "checklist inserted id $t"
                )
                // The reminder is scheduled only after both inserts succeed. If either DAO call
                // throws, the error lambda runs instead, and it only logs.
                if (entity.isReminder == true) {
                    WorkManagerSetNotification.startManager(
                        CalendarApplication.getInstance() as Application,
                        NotificationData.ModelMapper.from(entity)
                    )
                }
            }, { throwable: Throwable ->
                LogUtil.error(TAG, throwable.message)
            })
    }

    /**
     * Same pattern as insertRecordToDB, but for the parent row only. The value emitted is the
     * count returned by the DAO update.
     */
    private fun updateToDB(entity: EntityCheckList): Disposable {
        return Single.create<Int?> { emmitter: SingleEmitter<Int?> ->
            val response = CalendarApplication.getDatabase().checkListDao().update(entity)
            emmitter.onSuccess(response)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ t: Int? ->
                LogUtil.debug(TAG, "check list update  $t")
                // When isReminder is false or null, this method schedules nothing and touches no
                // notification that already exists.
                if (entity.isReminder == true) {
                    WorkManagerSetNotification.startManager(
                        CalendarApplication.getInstance() as Application,
                        NotificationData.ModelMapper.from(entity)
                    )
                }
            }, { throwable: Throwable ->
                LogUtil.error(TAG, throwable.message)
            })
    }

    /**
     * Items are applied in list order on the io thread. An operation value outside 0, 1 and 2 is
     * skipped without notice. For example, operations [0, 2] give one insert and one delete, and
     * still emit 1. If any DAO call throws, the loop stops there and only the error log runs.
     */
    private fun updateItemToDB(entityItems: List<EntityCheckListItem>): Disposable {
        return Single.create<Int?> { emmitter: SingleEmitter<Int?> ->

            // operation: 0 = insert, 1 = update, 2 = delete
            entityItems.forEach {
                when (it.operation) {
                    0 -> CalendarApplication.getDatabase().checkListItemDao().insert(it)
                    1 -> CalendarApplication.getDatabase().checkListItemDao().update(it)
                    2 -> CalendarApplication.getDatabase().checkListItemDao().delete(it)
                }
            }

            // The value is always 1, whatever number of rows changed.
            emmitter.onSuccess(1)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ t: Int? ->
                LogUtil.debug(TAG, "check list item update  $t")
            }, { throwable: Throwable ->
                LogUtil.error(TAG, throwable.message)
            })
    }


    /**
     * Only the checklist DAO is called here. This method deletes no item rows.
     */
    private fun deleteEntity(id: String): Disposable {
        return Single.create<Boolean> { emmitter ->
            CalendarApplication.getDatabase().checkListDao().deleteCheckList(id)
            emmitter.onSuccess(true)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t: Boolean? ->
                LogUtil.debug(TAG, "check list update  $t")
            }, { throwable: Throwable ->
                LogUtil.error(TAG, throwable.message)
            })
    }

    companion object {
        /**
         * Creates the NetworkManager and the single repository the first time it is called. Each
         * later call returns the same instance. The return type is nullable, but the result is
         * never null here.
         */
        fun getRepository(): CheckListRepository? {
            if (mNetworkManager == null) mNetworkManager = NetworkManager(NetworkModule.providesNetworkService())
            if (checkListDataManager == null) checkListDataManager =
                CheckListRepository()
            return checkListDataManager
        }
    }

    /**
     * Any non-null body is stored locally. Unlike delete and updateCheckList, the status flag is
     * not checked first.
     */
    fun createCheckList(responseListenerCreate: ResponseListner<in CreateCheckListResponse>, request: CreateCheckListRequest) {
        mNetworkManager?.createCheckList(object : ResponseListner<CreateCheckListResponse>() {
            override fun onFailure(e: Throwable?) {
                responseListenerCreate.onFailure(e)
                LogUtil.debug(TAG, "error" + e?.localizedMessage)
            }

            override fun onSuccess(response: CreateCheckListResponse?) {
                if (response != null) {
                    // response.data must be non-null, because convertToEntity dereferences it with
                    // !!. The local save is only started here, so the caller's onSuccess may run
                    // before the rows exist.
                    convertToEntity(response.data)
                    responseListenerCreate.onSuccess(response)
                } else {
                    // A null body is reported as a failure carrying a bare Throwable with no
                    // message.
                    responseListenerCreate.onFailure(Throwable())
                }
            }
        }, request)
    }

    /**
     * Passes the listener straight through. The fetched lists are not written to the database.
     */
    fun getCheckList(responseListener: ResponseListner<GetCheckListResponse>) {
        mNetworkManager?.getCheckList(responseListener)
    }

    /**
     * Each item mapper also receives the parent checklist. If items is null or empty, the list
     * stays empty and insertRecordToDB skips insertAll.
     */
    fun convertToEntity(checkList: CheckList?) {
        val entity = EntityCheckList.ModelMapper.from(checkList!!)
        val items: ArrayList<EntityCheckListItem> = ArrayList<EntityCheckListItem>()
        if (!checkList.items.isNullOrEmpty()) {
            for (item in checkList.items!!) {
                items.add(EntityCheckListItem.ModelMapper.from(item, checkList))
            }
        }
        insertRecordToDB(entity, items)
    }

    /**
     * The local row is removed only after the server returns a body whose status is true. Otherwise
     * the local copy stays.
     */
    fun delete(id: String, responseListenerCreate: ResponseListner<BaseResponse>) {
        mNetworkManager?.deleteCheckList(object : ResponseListner<BaseResponse>() {
            override fun onSuccess(response: BaseResponse?) {
                if (response != null) {
                    if (response.status == true) deleteEntity(id)
                    // The caller gets onSuccess even when status is false, so the caller has to
                    // read status to know whether the delete took effect.
                    responseListenerCreate.onSuccess(response)
                } else {
                    responseListenerCreate.onFailure(Throwable())
                }
            }

            override fun onFailure(e: Throwable?) {
                responseListenerCreate.onFailure(e)
                LogUtil.debug(TAG, "error" + e?.localizedMessage)
            }
        }, id)
    }

    /**
     * checkListItem is the local record that updateEntity changes, while request is the payload
     * sent to the server.
     */
    fun updateCheckList(
        checkListItem: CheckListWithItems,
        id: String,
        responseListenerCreate: ResponseListner<BaseResponse>,
        request: CreateCheckListRequest
    ) {
        LogUtil.debug(TAG, request.toString())
        mNetworkManager?.updateCheckList(object : ResponseListner<BaseResponse>() {
            override fun onSuccess(response: BaseResponse?) {
                if (response != null) {
                    // As in delete, the local copy changes only when status is true. onSuccess
                    // still fires when status is false.
                    if (response.status == true) updateEntity(request, checkListItem)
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

    fun updateEntity(request: CreateCheckListRequest, item: CheckListWithItems) {

        // apply returns the same object, so the caller's CheckListWithItems is changed in place,
        // even before the database write finishes.
        val checkList = item.checkList.apply {
            title = request.title
            description = request.description
            checklistDate = Utils.getDateByString(request.checklistDate, "dd-MM-yyyy")
            isReminder = request.isReminder
        }

        // reminderDate comes from request.reminderDate (dd-MM-yyyy), reminderTime from the ISO
        // request.reminderTime.
        val reminderTime = if (checkList.isReminder == true) {
            checkList.reminderDate = Utils.getDateByString(request.reminderDate, "dd-MM-yyyy")
            Utils.getDateByString(request.reminderTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

        } else {
            checkList.reminderDate = null
            null
        }

        checkList.reminderTime = reminderTime

        // The checklist write and the item writes are separate Singles on the io scheduler. No
        // order between them is enforced, and a failure in one does not stop the other.
        updateToDB(checkList)

        updateItemToDB(item.items)
    }
}
