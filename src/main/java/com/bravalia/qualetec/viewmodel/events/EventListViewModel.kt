package com.bravalia.qualetec.viewmodel.events

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.CalendarApplication
import com.bravalia.qualetec.Utilis.DateUtils
import com.bravalia.qualetec.Utilis.LogUtil
import com.bravalia.qualetec.viewmodel.BaseViewModel
import com.bravalia.qualetec.database.entities.EntityEvent
import java.util.Calendar
import java.util.Date

/**
 * Exposes the selected date and the events shown for the month.
 */
class EventListViewModel(application: Application) : BaseViewModel(application) {

    val selectedDate = MutableLiveData<Date>()
    // The list screen's states: loading until the first list arrives, empty when it has no event.
    val isLoading = MutableLiveData<Boolean>().apply { value = true }
    val isEmpty = MutableLiveData<Boolean>().apply { value = false }
    // Set (to null) by the add button; the screen then opens the event form.
    val onAddClick = MutableLiveData<Void>()

    val eventsForCurrentMonth: LiveData<List<EntityEvent>>
        get() {
            val startDay = Calendar.getInstance()
            // Day 1 of the current month, then reset by DateUtils.
            startDay.set(Calendar.DAY_OF_MONTH, 1)
            DateUtils.getResetToStartTime(startDay)
            LogUtil.debug("startDay", startDay.time.toString())
            val endDay = startDay
            endDay.set(Calendar.DAY_OF_MONTH, endDay.getActualMaximum(Calendar.DAY_OF_MONTH))
            LogUtil.debug("endDay", endDay.time.toString())
            return CalendarApplication.getDatabase().eventDao().getAllEvents()
        }
}
