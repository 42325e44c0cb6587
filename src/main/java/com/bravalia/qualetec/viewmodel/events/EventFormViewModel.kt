/*
 * Backs an event form: the form's fields, option choices and per-field error texts are held as
 * LiveData and turned into a CreateEventsRequest that is sent through EventsRepository. saveEvent
 * builds the request; a new event uploads its selected files before createEvent, and an existing
 * one goes through uploadFilesThenUpdate, which keeps already-remote files, uploads the rest and
 * then calls updateEvent. Each network path raises the loading flag first and lowers it in its
 * callbacks, and a success sets eventSavedEvent and a toast. populateFromEvent fills the fields
 * from a stored event, or with the current date and time for a new one.
 */
package com.bravalia.qualetec.viewmodel.events

import android.app.Application
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.CalendarApplication
import com.bravalia.qualetec.Utilis.Analytics
import com.bravalia.qualetec.Utilis.LogUtil
import com.bravalia.qualetec.Utilis.Utils
import com.bravalia.qualetec.viewmodel.BaseViewModel
import com.bravalia.qualetec.dailyshare.data.model.response.BaseResponse
import com.bravalia.qualetec.dailyshare.network.rest.ResponseListner
import com.bravalia.qualetec.database.entities.EntityEvent
import com.bravalia.qualetec.database.entities.FileItem
import com.bravalia.qualetec.network.repository.EventsRepository
import com.bravalia.qualetec.network.response.events.CreateEventResponse
import com.bravalia.qualetec.network.response.events.CreateEventsRequest
import com.bravalia.qualetec.network.response.events.UploadFileResponse
import com.bravalia.qualetec.ui.events.MediaFile
import java.util.Calendar

/**
 * The loading and toast aliases below use saving and message, which are not declared in this class
 * and so come from BaseViewModel.
 */
class EventFormViewModel(application: Application) : BaseViewModel(application) {

    /* ===================== OPTION IDS ===================== */

    val reminderOption1Id = 1
    val reminderOption2Id = 2
    val reminderOption3Id = 3

    /**
     * Repeat ids continue from 4, so none of these six ids repeats a reminder id.
     */
    val repeatOption1Id = 4
    val repeatOption2Id = 5
    val repeatOption3Id = 6

    /* ===================== STATE ===================== */

    val reminderEnabled = MutableLiveData(false)
    /**
     * Copied into the request's isAllDay on save and read back from the stored event's isAllDay
     * when editing.
     */
    val allDayEnabled = MutableLiveData(false)

    /* ===================== INPUT DATA ===================== */

    val title = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    val reminderDate = MutableLiveData<String>()
    val fromDate = MutableLiveData<String>()
    val toDate = MutableLiveData<String>()
    val reminderTime = MutableLiveData<String>()
    val fromTime = MutableLiveData<String>()
    val toTime = MutableLiveData<String>()
    val location = MutableLiveData<String>()

    /**
     * Holds whichever option id was last picked; it is also exposed read-only as datePickerEvent.
     */
    val selectedReminder = MutableLiveData<Int>()
    val selectedRepeat = MutableLiveData<Int>()

    /* ===================== EVENTS ===================== */

    val attachmentClickEvent = MutableLiveData<Void>()
    val reminderDateTimeEvent = MutableLiveData<Void>()
    val fromDateTimeEvent = MutableLiveData<Void>()
    val toDateTimeEvent = MutableLiveData<Void>()

    /* ===================== ERRORS ===================== */

    val titleError = MutableLiveData<String>()
    val reminderError = MutableLiveData<String>()
    val fromDateError = MutableLiveData<String>()
    val toDateError = MutableLiveData<String>()
    val descriptionError = MutableLiveData<String>()
    val dateError = MutableLiveData<String>()
    val locationError = MutableLiveData<String>()
    val attachmentError = MutableLiveData<String>()
    val fileTypeError = MutableLiveData<String>()

    /* ===================== TOAST / SUCCESS ===================== */

    val toastMessage = MutableLiveData<String>()
    val eventSavedEvent = MutableLiveData<Void>()

    // Other names the form and its screen use for the base model's message and saving state, the
    // picked date option and the reminder switch.
    val toastText get() = message
    val shouldShowLoadingDialog get() = saving
    val datePickerEvent: LiveData<Int> get() = selectedReminder
    val isReminder get() = reminderEnabled

    /* ===================== VALIDATION HELPERS ===================== */

    private fun onValueChanged(error: MutableLiveData<String>, text: String?) {
        // A null value, as for a field never set, leaves the error as it is.
        text?.let { clearErrorWhenEmpty(it,error) }
    }

    private fun clearErrorWhenEmpty(text: String,error: MutableLiveData<String>) {
        // Clears only when the field now has text and an error is showing; an empty field keeps
        // its error, and typing one character removes it.
        if (text.isNotEmpty() && !error.value.isNullOrBlank()) {
            error.value = null
        }
    }

    /**
     * Nothing is sent when newEvent has no id; otherwise the id goes to the repository with both
     * the entity and the request.
     */
    private fun updateEvent(createEventsRequest: CreateEventsRequest, newEvent: EntityEvent) {
        LogUtil.debug("updateEventRequest",createEventsRequest.toString())
        shouldShowLoadingDialog.value = true
        newEvent.id?.let {
            EventsRepository.getRepository()?.updateEvent(newEvent, it,object : ResponseListner<BaseResponse>() {
                override fun onFailure(t: Throwable?) {
                    shouldShowLoadingDialog.value = false
                    toastText.value = t?.localizedMessage
                }

                override fun onSuccess(response: BaseResponse?) {
                    // Success needs status to be exactly true, so a null status falls into the
                    // error branch.
                    if(response!=null && response.status == true) {
                            toastText.value = response.message
                        eventSavedEvent.value = null
                    }else{
                        // When the response itself is null, the toast gets null.
                        toastText.value = response?.error
                    }
                    shouldShowLoadingDialog.value = false
                }
            },createEventsRequest)
        }

    }

    /**
     * The request carries plain URL strings, while newEvent.file carries FileItem objects. Both
     * lists are rebuilt here so they match the files still selected, and only then is updateEvent
     * called.
     */
    private fun uploadFilesThenUpdate(selectedFiles:ArrayList<MediaFile>?,request: CreateEventsRequest,newEvent:EntityEvent) {
        if(selectedFiles.isNullOrEmpty().not()) {
            val updateFile = ArrayList<FileItem>()
            val previousFileList = ArrayList<String>()
            val newFileList = ArrayList<MediaFile>()
            // already uploaded files keep their remote url, the rest still has to be uploaded
            selectedFiles?.forEach {
                if (it.uri.toString().startsWith("http")) {
                    previousFileList.add(it.uri.toString())
                } else {
                    newFileList.add(it)
                }
            }
            // This keeps the stored FileItem for each remote URL. For selected files [http a,
            // local b] and stored files [a, c], updateFile becomes [a], and c is dropped from the
            // event. The !! requires newEvent.file to be non-null whenever an http entry exists.
            previousFileList.forEach { url ->
                newEvent.file!!.forEach { file ->
                    if (file != null && TextUtils.equals(file.url, url)) {
                        updateFile.add(file)
                    }
                }
            }
            // Only local files are uploaded; remote ones are never sent again.
            if(newFileList.isNotEmpty()) {
                EventsRepository.getRepository()?.uploadFiles(CalendarApplication.getInstance(),newFileList,object : ResponseListner<UploadFileResponse>() {
                    override fun onSuccess(response: UploadFileResponse?) {
                        if (response != null) {
                            val fileList = ArrayList<String>()
                            response.files!!.forEach {
                                fileList.add(it?.url.toString())
                                it?.let {
                                    val fileItem = FileItem()
                                    fileItem.fileType = it.fileType
                                    fileItem.id = it._id
                                    fileItem.url = it.url
                                    updateFile.add(fileItem)
                                }
                            }
                            // The request lists the remote URLs first and the newly uploaded URLs
                            // after them. For the example above, that gives [a, b].
                            previousFileList.addAll(fileList)
                            request.file = previousFileList
                            newEvent.file = updateFile
                            updateEvent(request,newEvent)
                        } else {
                            // A null upload response ends the save here: nothing is updated and
                            // the loading flag is lowered.
                            toastText.value = null
                            shouldShowLoadingDialog.value = false
                        }
                    }
                    override fun onFailure(t: Throwable?) {
                        shouldShowLoadingDialog.value = false
                        toastText.value = t?.message
                    }
                })

            }else{
                request.file = previousFileList
                newEvent.file = updateFile
                updateEvent(request,newEvent)
            }
        }else{
            // With no files selected, both lists become empty, so the event is saved with all
            // attachments removed.
            request.file = ArrayList<String>()
            newEvent.file = ArrayList()
            updateEvent(request,newEvent)
        }
    }

    /**
     * Unlike update and delete, success here is judged by a non-null data field rather than by
     * status.
     */
    private fun createEvent(createEventsRequest: CreateEventsRequest) {
        shouldShowLoadingDialog.value = true
        EventsRepository.getRepository()?.createEvent(object : ResponseListner<CreateEventResponse>() {
            override fun onFailure(t: Throwable?) {
                shouldShowLoadingDialog.value = false
                toastText.value = t?.localizedMessage
            }

            override fun onSuccess(response: CreateEventResponse?) {
                if(response!=null && response.data!=null) {
                    toastText.value = response.message
                        eventSavedEvent.value = null
                }else{
                   toastText.value = response?.error
                }
                shouldShowLoadingDialog.value = false
            }
        },createEventsRequest)
    }

    /* ===================== ACTIONS ===================== */

    fun resolveFileType(file: FileItem): Int {
        // Maps the stored extension to a media type: 1 for jpg, png and jpeg, 2 for mp3, 3 for
        // mp4, and 0 for anything else. Only whitespace is trimmed, so " jpg " gives 1 but "JPG"
        // gives 0.
        return when (file.fileType?.trim()) {
            "jpg", "png","jpeg" -> 1
            "mp3" -> 2
            "mp4" -> 3
            else -> 0
        }
    }

    fun onAttachmentClicked() {
        Analytics.getInstance()
            .logClick(1, "event attachment clicked")
        // postValue lets this be called off the main thread; several posts made before the main
        // thread runs may reach observers as one.
        attachmentClickEvent.postValue(null)
    }

    fun selectReminderOption(id: Int) {
        selectedReminder.postValue(id)
        // Picking reminder id 1 turns the reminder switch on; the other ids leave the switch as it
        // is.
        if (id == reminderOption1Id) reminderEnabled.value = true
    }

    fun selectRepeatOption(id: Int) {
        selectedRepeat.postValue(id)
        // Picking repeat id 4 also turns the reminder switch on; ids 5 and 6 leave it unchanged.
        if (id == repeatOption1Id) reminderEnabled.value = true
    }

    fun observeFieldError(owner: LifecycleOwner, value: MutableLiveData<String>, error: MutableLiveData<String>) =
        bindErrorObserver(owner, value, error)

    fun bindErrorObserver(owner: LifecycleOwner, value: MutableLiveData<String>, error: MutableLiveData<String>) {
        // The observer lives as long as the owner's lifecycle, and each call adds another
        // observer, so binding the same field twice clears its error twice.
        value.observe(owner, Observer { onValueChanged(error,it) })
    }

    /**
     * The three time strings come from the caller, not from the fromTime/toTime LiveData. A null
     * newEvent means create, and anything else means update.
     */
    fun saveEvent(
        reminderTime: String,
        fromTime: String,
        toTime: String,
        selectedFiles: ArrayList<MediaFile>?,
        newEvent: EntityEvent?
    ) {

        val createEventsRequest = CreateEventsRequest()
        createEventsRequest.title = title.value
        createEventsRequest.description = description.value
        createEventsRequest.isReminder = reminderEnabled.value
        createEventsRequest.fromDate = fromDate.value
        createEventsRequest.toDate = toDate.value
        createEventsRequest.fromTime = fromTime
        createEventsRequest.toTime = toTime
        createEventsRequest.isAllDay = allDayEnabled.value
        createEventsRequest.location = location.value
            // The reminder date and time are sent only when the switch is on; otherwise they stay
            // unset on the request. The !! needs reminderEnabled to hold a value, which it does
            // from its start value of false.
            if (reminderEnabled.value!!) {
                createEventsRequest.reminderDate = reminderDate.value
                createEventsRequest.reminderTime = reminderTime
            }

        // Raised before any upload, so the dialog covers both the upload and the save that follows
        // it.
        shouldShowLoadingDialog.value = true

        if(newEvent == null){
            if (selectedFiles.isNullOrEmpty().not()) {
                // For a new event, every selected file is uploaded, with no check for http URIs.
                EventsRepository.getRepository()?.uploadFiles(CalendarApplication.getInstance(), selectedFiles!!, object : ResponseListner<UploadFileResponse>() {

                    override fun onSuccess(response: UploadFileResponse?) {
                        if (response != null) {
                            val fileList = ArrayList<String>()
                            // The URLs are kept in the order of the response's files, and files
                            // must be non-null here.
                            response.files!!.forEach {
                                fileList.add(it?.url.toString())
                            }
                            createEventsRequest.file = fileList
                            createEvent(createEventsRequest)
                        } else {
                            toastText.value = null
                            shouldShowLoadingDialog.value = false
                        }
                    }

                    override fun onFailure(t: Throwable?) {
                        shouldShowLoadingDialog.value = false
                        toastText.value = t?.message
                    }
                })
            } else {
                createEvent(createEventsRequest)
            }
        }else{
            // The edit path raises the loading flag here too, before updateEvent raises it again.
            uploadFilesThenUpdate(selectedFiles,createEventsRequest,newEvent)
        }
    }

    fun deleteEvent(event: EntityEvent?) {
        // A null event or a null id sends nothing and leaves the loading flag untouched.
        if (event == null) return
        event.id?.let {id->
            shouldShowLoadingDialog.value = true
            EventsRepository.getRepository()?.deleteEvent(id,object : ResponseListner<BaseResponse>() {
                override fun onFailure(t: Throwable?) {
                    shouldShowLoadingDialog.value = false
                    toastText.value = t?.localizedMessage
                }

                override fun onSuccess(response: BaseResponse?) {
                    // A non-null response counts as success only when its status is true.
                    if(response!=null && response.status == true) {
                        toastText.value = response.message
                        // Delete reuses the saved signal, so the screen handles a finished delete
                        // the same way as a finished save.
                        eventSavedEvent.value = null
                    }else{
                        toastText.value = response?.error
                    }
                    shouldShowLoadingDialog.value = false
                }
            })
        }
    }

    /**
     * The three Calendars passed in are changed in place, so the pickers start from the stored
     * values. Files are appended to the list given by the caller, not written to a new one.
     */
    fun populateFromEvent(
        event: EntityEvent?,
        files:ArrayList<MediaFile>,
        reminderDate: Calendar,
        fromDate: Calendar,
        toDate: Calendar
    ) {

        if (event != null) {
            // A missing stored time keeps the calendar's current value.
            fromDate.timeInMillis = event.fromTimeDB?.time ?: fromDate.timeInMillis
            toDate.timeInMillis = event.toTimeDB?.time ?: toDate.timeInMillis
            if(event.isReminder == true) {
                this.reminderDate.value = event.reminderTimeDB?.let { Utils.getStringeByDate(it, "dd-MM-yyyy") }
                // A stored reminder at 14:30 shows as "14:30"; dates use day-month-year with
                // dashes.
                reminderTime.value = event.reminderTimeDB?.let { Utils.getStringeByDate(it, "HH:mm") }
                reminderDate.timeInMillis = event.reminderTimeDB?.time ?: reminderDate.timeInMillis
            }
            title.value = event.title
            description.value = event.description
            this.fromDate.value = event.fromDateDB?.let { Utils.getStringeByDate(it, "dd-MM-yyyy") }
            this.toDate.value = event.toTimeDB?.let { Utils.getStringeByDate(it, "dd-MM-yyyy") }
            this.fromTime.value = event.fromTimeDB?.let { Utils.getStringeByDate(it, "HH:mm") }
            this.toTime.value = event.toTimeDB?.let { Utils.getStringeByDate(it, "HH:mm") }
            location.value = event.location
            allDayEnabled.value = event.isAllDay
            // A null isReminder becomes false, so the reminder switch always holds a value after
            // editing starts.
            reminderEnabled.value = event.isReminder ?: false
            event.file?.let { fileItems->
                fileItems.forEach {
                    it?.let { fileItem ->
                        val mediaFile = MediaFile()
                        // Stored files keep their remote URL as the URI. When that URL starts with
                        // "http", uploadFilesThenUpdate later keeps the file instead of uploading
                        // it again.
                        mediaFile.uri = Uri.parse(fileItem.url)
                        // The file id is kept in name.
                        mediaFile.name = fileItem.id
                        val fileType = resolveFileType(file = fileItem)
                        LogUtil.error("FileType2",event.file.toString()+fileType)
                        mediaFile.mediaType = fileType
                        files.add(mediaFile)
                    }
                }

            }
            // DO NOT prefill reminder/repeat lists
        } else {

            // For a new event, both dates and both times start at the current moment.
            val dateString = Utils.getStringByCalendar(
                Calendar.getInstance(),
                "dd-MM-yyyy"
            )

            val timeString = Utils.getStringByCalendar(
                Calendar.getInstance(),
                "HH:mm"
            )

            this.fromDate.value = dateString
            this.toDate.value = dateString
            fromTime.value = timeString
            toTime.value = timeString
        }
    }


}
