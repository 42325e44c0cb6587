/*
 * Backs the add and edit note form. The form fields are LiveData that populateForm fills from a
 * stored EntityNotes. saveNotes sends them to NotesRepository as a create or an update, and
 * deleteNotes removes a note by its server id. Each callback lowers saving, shows the server
 * message or error through message, and fires dismissEvent only on success. The picker and dismiss
 * events are Void LiveData whose null value only signals observers.
 */
package com.bravalia.qualetec.viewmodel.notes

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bravalia.qualetec.Utilis.Utils.getStringeByDate
import com.bravalia.qualetec.dailyshare.data.model.response.BaseResponse
import com.bravalia.qualetec.dailyshare.network.rest.ResponseListner
import com.bravalia.qualetec.database.entities.EntityNotes
import com.bravalia.qualetec.network.repository.NotesRepository
import com.bravalia.qualetec.network.response.notes.CreateNotesRequest
import com.bravalia.qualetec.network.response.notes.CreateNotesResponse
import com.bravalia.qualetec.viewmodel.BaseViewModel
import java.util.Calendar

class NotesViewModel(application: Application) : BaseViewModel(application) {
    /**
     * This must stay non-null, because saveNotes reads it with !!. It starts false, and
     * populateForm maps a null isReminder to false.
     */
    val reminderEnabled = MutableLiveData<Boolean?>().apply { value = false }
    val title = MutableLiveData<String?>()
    val description = MutableLiveData<String?>()
    val notesDate = MutableLiveData<String?>()
    val reminderDate = MutableLiveData<String?>()
    val reminderTime = MutableLiveData<String?>()
    val reminderPickerEvent = MutableLiveData<Void?>()
    val datePickerEvent = MutableLiveData<Void?>()
    val validationError = MutableLiveData<String?>()
    val eventTitle = MutableLiveData<String>()
    val eventNote = MutableLiveData<String?>()
    val statusText = MutableLiveData<String?>()
    val dismissEvent = MutableLiveData<Void?>()



    /**
     * Signals the reminder picker and turns the reminder on
     */

    fun startReminderPicker() {
        reminderPickerEvent.postValue(null)
        // postValue delivers the event on a later main-thread pass, while this setValue applies at
        // once, so the reminder is already on when observers react.
        reminderEnabled.value = true
    }

    /**
     * Signals the date picker and turns the reminder on
     */
    fun startDatePicker() {
        datePickerEvent.postValue(null)
        reminderEnabled.value = true
    }




    /**
     * A null notes creates a note; otherwise the note is updated by rowId and id. fullDate becomes
     * reminderTime only when the reminder is on.
     */
    fun saveNotes(fullDate: String, notes: EntityNotes?) {

        val request = CreateNotesRequest()
        request.notesDate = notesDate.value
        request.title = title.value
        request.description = description.value;
        request.reminder = reminderEnabled.value
        // A null reminderEnabled throws NullPointerException here. When the reminder is off,
        // neither the reminder date nor the reminder time is sent.
        if (reminderEnabled.value!!) {
            request.reminderDate = reminderDate.value
            request.reminderTime = fullDate
        }
        if (notes == null) {
            // saving is raised only inside each branch, so the other branches leave it untouched.
            saving.value = true
            NotesRepository.getRepository()?.createNotes(object : ResponseListner<CreateNotesResponse>() {
                override fun onFailure(e: Throwable?) {
                    saving.value = false
                    message.value = e?.localizedMessage
                }

                override fun onSuccess(response: CreateNotesResponse?) {
                    if (response != null && response.data != null) {

                        message.value = response.message
                        dismissEvent.value = null;
                    } else {
                        message.value = response?.error
                    }
                    saving.value = false
                }

            }, request);
        } else {
            // A note without a server id is not updated; no request goes out and saving and
            // message stay unchanged.
            notes.id?.let {
                saving.value = true
                NotesRepository.getRepository()?.updateNotes(
                    notes.rowId, it,
                    object : ResponseListner<CreateNotesResponse>() {
                        override fun onFailure(e: Throwable?) {
                            saving.value = false
                            message.value = e?.localizedMessage
                        }

                        override fun onSuccess(response: CreateNotesResponse?) {
                            // Success needs a non-null data payload. A null response leaves
                            // message null. The callbacks use setValue and so must arrive on the
                            // main thread.
                            if (response != null && response.data != null) {

                                message.value = response.message
                                dismissEvent.value = null;
                            } else {
                                message.value = response?.error
                            }
                            saving.value = false
                        }

                    }, request
                );
            }
        }

    }


    fun deleteNotes(notes: EntityNotes?) {
        if (notes == null) return

        // A null note, or one without an id, sends nothing.
        notes.id?.let {
            saving.value = true
            NotesRepository.getRepository()?.deleteNotes(it,
                object : ResponseListner<BaseResponse>() {
                    override fun onFailure(e: Throwable?) {
                        saving.value = false
                        message.value = e?.localizedMessage
                    }

                    override fun onSuccess(response: BaseResponse?) {
                        // Only a response whose status is true closes the screen; otherwise its
                        // error is shown.
                        if (response != null && response.status == true) {
                            message.value = response.message
                            dismissEvent.value = null
                        } else {
                            message.value = response?.error
                        }
                        saving.value = false

                    }

                }
            );
        }
    }

    /**
     * reminderDate and createDate are the caller's Calendars and are set in place to the stored
     * moments; each keeps its old time when that value is missing.
     */
    fun populateForm(notes: EntityNotes?, reminderDate: Calendar, createDate: Calendar) {
        if (notes != null) {
            createDate.timeInMillis = notes.notesDate?.time ?: createDate.timeInMillis
            // A null stored title or description leaves the field empty; a null isReminder reads as off.
            this.title.value = notes.title
            this.description.value = notes.description
            this.notesDate.value = notes.notesDate?.let {
                getStringeByDate(
                    it,
                    "dd-MM-yyyy"
                )
            }
            this.reminderEnabled.value = notes.isReminder ?: false
            // With the reminder off, the reminder text fields and the reminder Calendar keep their
            // earlier values.
            if (notes.isReminder == true) {
                this.reminderDate.value = notes.reminderTime?.let {
                    getStringeByDate(
                        it,
                        "dd-MM-yyyy"
                    )
                }
                // Both texts derive from the single reminderTime timestamp: its day as dd-MM-yyyy
                // and its time as 24-hour HH:mm, so a quarter past nine in the evening shows
                // 21:15.
                reminderTime.value = notes.reminderTime?.let { getStringeByDate(it, "HH:mm") }
                reminderDate.timeInMillis = notes.reminderTime?.time ?: reminderDate.timeInMillis

            }
        }
    }
}
