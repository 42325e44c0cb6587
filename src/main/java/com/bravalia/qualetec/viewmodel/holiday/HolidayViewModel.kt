/*
 * Backs the add and edit holiday form. The form fields are LiveData that the screen binds and that
 * populateForm fills from a stored EntityHoliday. saveHoliday and deleteHoliday turn those fields
 * into HolidayRepository calls. Each call raises saving first and lowers it in its callback, puts
 * the server's message or error into message, and fires dismissEvent only on success. For an edit,
 * populateForm should run first; otherwise the request carries whatever the fields hold.
 */
package com.bravalia.qualetec.viewmodel.holiday

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bravalia.qualetec.Utilis.Utils.getStringeByDate
import com.bravalia.qualetec.dailyshare.data.model.response.BaseResponse
import com.bravalia.qualetec.dailyshare.network.rest.ResponseListner
import com.bravalia.qualetec.database.entities.EntityHoliday
import com.bravalia.qualetec.network.repository.HolidayRepository
import com.bravalia.qualetec.network.response.holiday.CreateHolidayRequest
import com.bravalia.qualetec.network.response.holiday.CreateHolidayResponse
import com.bravalia.qualetec.viewmodel.BaseViewModel
import java.util.Calendar

class HolidayViewModel(application: Application) : BaseViewModel(application) {

    val reminderEnabled = MutableLiveData<Boolean?>().apply { value = false }
    val title = MutableLiveData<String?>()
    val description = MutableLiveData<String?>()
    val holidayDate = MutableLiveData<String?>()
    val reminderDate = MutableLiveData<String?>()
    val reminderTime = MutableLiveData<String?>()
    /**
     * These are Void events: posting null only wakes observers, and the value itself carries
     * nothing.
     */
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
        // postValue delivers the event on a later main-thread pass, while the setValue below
        // applies at once, so observers already see the reminder on when the picker opens.
        reminderPickerEvent.postValue(null)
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
     * A null holiday creates a new one; otherwise the holiday is updated by its rowId and id.
     * fullDate is sent as reminderTime only when the reminder is on.
     */
    fun saveHoliday(fullDate: String, holiday: EntityHoliday?) {

        val request = CreateHolidayRequest()
        request.holidayDate = holidayDate.value
        request.title = title.value
        request.description = description.value
        request.reminder = reminderEnabled.value
        // reminderDate is copied whether or not the reminder is on; only reminderTime depends on
        // the switch.
        request.reminderDate = reminderDate.value
        // A null reminderEnabled, which populateForm can set from the entity, counts as off.
        if (reminderEnabled.value == true) {
            request.reminderTime = fullDate
        }
        // This is raised before the branch; an edit without an id lowers it again at once, and
        // otherwise a callback lowers it.
        saving.value = true
        if (holiday == null) {
            HolidayRepository.getRepository()?.createHoliday(object :
                ResponseListner<CreateHolidayResponse>() {
                override fun onFailure(e: Throwable?) {
                    saving.value = false
                    message.value = e?.localizedMessage
                }

                override fun onSuccess(response: CreateHolidayResponse?) {
                    // Success needs a non-null data payload. A null response leaves message null.
                    // These callbacks use setValue, which LiveData allows only on the main thread.
                    if (response != null && response.data != null) {
                        message.value = response.message
                        dismissEvent.value = null
                    } else {
                        message.value = response?.error
                    }
                    saving.value = false
                }

            }, request);
        } else {

            // A holiday without a server id cannot be updated, so nothing is sent and no message
            // is set.
            if (holiday.id == null) saving.value = false
            holiday.id?.let {
                saving.value = true
                HolidayRepository.getRepository()?.updateHoliday(
                    holiday.rowId,
                    it,
                    object : ResponseListner<CreateHolidayResponse>() {
                        override fun onFailure(e: Throwable?) {
                            saving.value = false
                            message.value = e?.localizedMessage
                        }

                        override fun onSuccess(response: CreateHolidayResponse?) {
                            if (response != null && response.data != null) {
                                message.value = response.message
                                dismissEvent.value = null
                            } else {
                                message.value = response?.error
                            }
                            saving.value = false
                        }

                    },
                    request
                );
            }
        }
    }

    fun deleteHoliday(holiday: EntityHoliday?) {
        // A null holiday, or one without an id, sends nothing and leaves saving untouched.
        if (holiday == null) return

        holiday.id?.let {
            saving.value = true
            HolidayRepository.getRepository()?.deleteHoliday(it,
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

                });
        }
    }

    /**
     * The two Calendars belong to the caller and are changed in place to the stored moments; each
     * keeps its old time when the entity lacks that value.
     */
    fun populateForm(holiday: EntityHoliday?, reminderDate: Calendar, createDate: Calendar) {
        if (holiday != null) {
            createDate.timeInMillis = holiday.holidayDate?.time ?: createDate.timeInMillis
            title.value = holiday.title
            description.value = holiday.description
            this.holidayDate.value = holiday.holidayDate?.let {
                getStringeByDate(
                    it,
                    "dd-MM-yyyy"
                )
            }
            reminderEnabled.value = holiday.isReminder ?: false
            // With the reminder off, the reminder text fields and the reminder Calendar keep what
            // they held before.
            if (holiday.isReminder == true) {
                this.reminderDate.value = holiday.reminderTime?.let {
                    getStringeByDate(
                        it,
                        "dd-MM-yyyy"
                    )
                }
                // Both reminder texts come from the one reminderTime timestamp: its day as
                // dd-MM-yyyy and its clock time as 24-hour HH:mm, so half past two in the
                // afternoon shows 14:30.
                reminderTime.value = holiday.reminderTime?.let { getStringeByDate(it, "HH:mm") }
                reminderDate.timeInMillis = holiday.reminderTime?.time ?: reminderDate.timeInMillis;
            }
        }
    }
}
