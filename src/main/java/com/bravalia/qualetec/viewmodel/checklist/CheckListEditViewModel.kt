/*
 * Backs the checklist create and edit form: its LiveData fields hold the form values.
 * loadCheckList fills them, plus the caller's Calendars and row list, from a stored checklist, and
 * saveCheckList turns them back into a request. saveCheckList creates a new checklist when no
 * stored one is given; otherwise it marks the stored items and sends an update. deleteCheckList
 * removes a stored checklist. Every network call sets saving true before the call and false in
 * both callbacks, puts the server or error text into message, and fires completedEvent only on
 * success.
 */
package com.bravalia.qualetec.viewmodel.checklist

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.bravalia.qualetec.Utilis.Utils
import com.bravalia.qualetec.dailyshare.data.model.response.BaseResponse
import com.bravalia.qualetec.dailyshare.network.rest.ResponseListner
import com.bravalia.qualetec.database.entities.CheckListWithItems
import com.bravalia.qualetec.database.entities.EntityCheckListItem
import com.bravalia.qualetec.network.model.checklist.CheckListItem
import com.bravalia.qualetec.network.model.checklist.CheckListItemObservable
import com.bravalia.qualetec.network.repository.CheckListRepository
import com.bravalia.qualetec.network.response.checklist.CreateCheckListRequest
import com.bravalia.qualetec.network.response.checklist.CreateCheckListResponse
import com.bravalia.qualetec.viewmodel.BaseViewModel
import java.util.Calendar

class CheckListEditViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Whether the checklist has a reminder; saveCheckList copies it to the request and only then
     * fills reminderTime.
     */
    val reminder = MutableLiveData<Boolean>()

    /**
     * Form values bound to the screen; saveCheckList reads title, description, checklistDate and
     * reminderDate, and loadCheckList writes all five.
     */
    val title = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    val checklistDate = MutableLiveData<String>()
    val reminderDate = MutableLiveData<String>()
    val reminderTime = MutableLiveData<String>()

    val createEvent = MutableLiveData<Void>()
    val updateEvent = MutableLiveData<Void>()

    val dateText = MutableLiveData<String>()
    val timeText = MutableLiveData<String>()
    val titleText = MutableLiveData<String>()
    val hintText = MutableLiveData<String>()

    /**
     * Fired with null after a create, update or delete succeeds.
     */
    val completedEvent = MutableLiveData<Void?>()

    /**
     * Setting this here gives saveCheckList a reminder value to read.
     */
    init {
        reminder.value = false
    }
    /**
     * postValue delivers createEvent later on the main thread, while reminder is set at once, so
     * createEvent observers already see reminder as true; this must run on the main thread because
     * of the direct value assignment.
     */
    fun triggerCreate() {
        createEvent.postValue(null)
        reminder.value = true
    }

    /**
     * Same ordering as triggerCreate, for updateEvent.
     */
    fun triggerUpdate() {
        updateEvent.postValue(null)
        reminder.value = true
    }
    /**
     * fullDate becomes reminderTime only when reminder is true, arrItems are the form rows, and a
     * null items means a new checklist is created instead of the stored one being updated.
     */
    fun saveCheckList(fullDate: String,arrItems: ArrayList<CheckListItemObservable>, items: CheckListWithItems?) {

        val createReq: CreateCheckListRequest = CreateCheckListRequest()
        createReq.checklistDate = checklistDate.value
        createReq.title = title.value
        createReq.description = description.value
        createReq.isReminder = reminder.value
        createReq.reminderDate = reminderDate.value
        if (reminder.value == true){
            createReq.reminderTime = fullDate
        }
        createReq.items = ArrayList()
        // No stored checklist: every non-blank row is sent as a new item with no _id or date.
        if (items == null){
            if (arrItems.isNotEmpty()) {
                for (i in arrItems.indices) {
                    // Rows whose title is null or blank are dropped; for example, three rows with
                    // one empty title send two items.
                    if (!arrItems[i].title.value.isNullOrBlank()) {
                        val item = CheckListItem()
                        item.title = arrItems[i].title.value
                        item.isChecked = arrItems[i].checked.value
                        createReq.items!!.add(item)
                    }
                }
            }
            saving.setValue(true)
            val repository: CheckListRepository? = CheckListRepository.getRepository()
            repository?.createCheckList(object : ResponseListner<CreateCheckListResponse?>() {
                override fun onFailure(e: Throwable?) {
                    saving.setValue(false)
                    message.setValue(e?.getLocalizedMessage())
                }
                override fun onSuccess(response: CreateCheckListResponse?) {
                    // Create counts as done only when the response carries non-null data;
                    // otherwise the error text is shown and completedEvent is not fired.
                    if (response != null  && response.data != null) {
                        message.setValue(response.message)
                        completedEvent.setValue(null)
                    } else {
                        message.setValue(response?.error)
                    }
                    saving.setValue(false)
                }
            }, createReq)
        } else {
            // every stored item starts with operation 2; items still present in the list are switched to 1 below
            val hmItms = HashMap<String?, EntityCheckListItem>()
            // Entities with a null id are not put in the map, so they can never be matched and
            // keep operation 2.
            for (item: EntityCheckListItem in items.items) {
                item.operation = 2
                if (item.id != null) {
                    hmItms.put(item.id, item)
                }
            }

            // Rows without an _id are collected here so they are appended after the known rows.
            var itemsToAdd = java.util.ArrayList<CheckListItem>()
            if (arrItems.isNotEmpty()) {
                for (i in arrItems.indices) {
                    if (!arrItems[i].title.value.isNullOrBlank()) {
                        val item: CheckListItem = CheckListItem()
                        item.title = arrItems[i].title.value
                        item.isChecked = arrItems[i].checked.value
                        item._id = arrItems[i]._id
                        item.date = arrItems[i].date
                        // A row with no _id has never been stored. A row with an _id is sent in
                        // list order, and its stored entity, if found, is switched to 1 and takes
                        // the edited title and checked state; an _id that matches no entity is
                        // still sent but changes nothing locally.
                        if (TextUtils.isEmpty(item._id)) {
                            itemsToAdd.add(item)
                        } else {
                            createReq.items!!.add(item)
                            val existing = hmItms[item._id]
                            if (existing != null) {
                                existing.operation = 1
                                existing.title = item.title
                                existing.isChecked = item.isChecked
                            }
                        }
                    }
                }
            }
            // New rows go out with the others and are stored as inserts (operation 0) under this checklist.
            createReq.items!!.addAll(itemsToAdd)
            // Builds a new list instead of editing the old one; each added entity carries the
            // checklist id and a null item id.
            items.items = items.items + itemsToAdd.map { EntityCheckListItem(it.date, items.checkList.id, null, it.title, it.isChecked) }
            val id = items.checkList.id
            // With no checklist id nothing is sent and saving is left alone, while the operation
            // and item changes above stay on items.
            if (id != null) {
                saving.setValue(true)
                val repository: CheckListRepository? = CheckListRepository.getRepository()
                repository?.updateCheckList(items, id, object : ResponseListner<BaseResponse>() {
                    override fun onFailure(e: Throwable?) {
                        saving.setValue(false)
                        message.setValue(e?.getLocalizedMessage())
                    }
                    override fun onSuccess(response: BaseResponse?) {
                        // Update counts as done only when status is exactly true; a null status is
                        // treated like a failure.
                        if (response != null && response.status == true) {
                            message.setValue(response.message)
                            completedEvent.setValue(null)
                        } else {
                            message.setValue(response?.error)
                        }
                        saving.setValue(false)
                    }
                }, createReq)
            }
        }
    }

    fun deleteCheckList(items: CheckListWithItems?) {
        // Returns quietly when there is no checklist; a checklist without an id is also skipped
        // below.
        if (items?.checkList == null) return
        val id = items.checkList.id
        if (id != null ) {
            saving.setValue(true)
            val repository: CheckListRepository? = CheckListRepository.getRepository()
            repository?.delete(id,object : ResponseListner<BaseResponse>() {
                override fun onFailure(e: Throwable?) {
                    saving.setValue(false)
                    message.setValue(e?.getLocalizedMessage())
                }
                override fun onSuccess(resBase: BaseResponse?) {
                    if (resBase != null && resBase.status == true){
                        message.setValue(resBase.message)
                        completedEvent.setValue(null)
                    } else {
                        message.setValue(resBase?.error)
                    }
                    saving.setValue(false)
                }
            })
        }
    }
    /**
     * Copies a stored checklist into the form fields, the two caller-owned Calendars and arrItems;
     * a null items leaves everything unchanged.
     */
    fun loadCheckList(
        items: CheckListWithItems?,
        arrItems: ArrayList<CheckListItemObservable>,
        reminderDate: Calendar,
        createDate: Calendar
    ) {
        if (items != null) {
            // Without a checklist date, createDate keeps its own time.
            createDate.setTimeInMillis(items.checkList.checklistDate?.time ?: createDate.getTimeInMillis())
            val checkList = items.checkList
            this.title.setValue(checkList.title)
            this.description.setValue(checkList.description)
            // dd-MM-yyyy gives a zero-padded day-month-year string to match the form.
            this.checklistDate.setValue(checkList.checklistDate?.let { Utils.getStringeByDate(it, "dd-MM-yyyy") })
            // A null isReminder counts as no reminder.
            reminder.setValue(checkList.isReminder == true)
            if (checkList.isReminder == true) {
                this.reminderDate.setValue(checkList.reminderTime?.let { Utils.getStringeByDate(it, "dd-MM-yyyy") })
                // HH:mm is the 24-hour clock, so 2:05 pm becomes "14:05"; without a reminder, both
                // reminder fields and reminderDate keep their earlier values.
                this.reminderTime.setValue(checkList.reminderTime?.let { Utils.getStringeByDate(it, "HH:mm") })
                reminderDate.setTimeInMillis(checkList.reminderTime?.time ?: reminderDate.getTimeInMillis())
            }
            // Rows are appended without clearing, so any rows already in arrItems stay ahead of
            // the stored ones.
            for (item in items.items) {
                val obj = CheckListItemObservable()
                obj.title.value = item.title
                obj.checked.value = item.isChecked
                // Carrying the stored id lets saveCheckList match the row back to its entity; rows
                // without one are treated as new.
                obj._id = item.id
                obj.date = item.date
                arrItems.add(obj)
            }
        }
    }

}
