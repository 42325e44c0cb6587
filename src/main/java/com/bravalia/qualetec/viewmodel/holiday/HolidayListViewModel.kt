package com.bravalia.qualetec.viewmodel.holiday

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.CalendarApplication
import com.bravalia.qualetec.database.entities.EntityHoliday
import com.bravalia.qualetec.viewmodel.BaseViewModel

/**
 * Reads holidays straight from the local database.
 */
class HolidayListViewModel(application: Application) : BaseViewModel(application) {
    val adapterPosition = MutableLiveData<Int>()
    // The list screen's states: loading until the first list arrives, empty when it has no holiday.
    val isLoading = MutableLiveData<Boolean>().apply { value = true }
    val isEmpty = MutableLiveData<Boolean>().apply { value = false }
    // Set (to null) by the add button; the screen then opens the holiday form.
    val onAddClick = MutableLiveData<Void>()


    /**
     * Each read calls getAllHolidays() again, so observers should keep one reference.
     */
    val allHoliday: LiveData<List<EntityHoliday>>
        get() = CalendarApplication.getDatabase().holidayDao2().getAllHolidays()
}
