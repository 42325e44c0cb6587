package com.bravalia.qualetec.viewmodel.notes

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.CalendarApplication
import com.bravalia.qualetec.Utilis.LogUtil
import com.bravalia.qualetec.database.entities.EntityNotes
import com.bravalia.qualetec.viewmodel.BaseViewModel
import java.util.Calendar

class NotesListViewModel(application: Application) : BaseViewModel(application) {
    val adapterPosition = MutableLiveData<Int>()
    // The list screen's states: loading until the first list arrives, empty when it has no note.
    val isLoading = MutableLiveData<Boolean>().apply { value = true }
    val isEmpty = MutableLiveData<Boolean>().apply { value = false }
    // Set (to null) by the add button; the screen then opens the note form.
    val addNoteEvent = MutableLiveData<Void>()


    /**
     * Each read calls getAllNotes() again, so observers should keep one reference.
     */
    val allNotes: LiveData<List<EntityNotes>>
        get() {
            // The last day of the current month is only logged; the query itself is not filtered by it
            val endDay = Calendar.getInstance()
            // date becomes the first day of the current month, keeping the current time of day.
            endDay[Calendar.DAY_OF_MONTH] = 1
            val date = endDay.time
            // getActualMaximum gives 28 to 31, depending on month and leap year.
            endDay[Calendar.DAY_OF_MONTH] =
                endDay.getActualMaximum(Calendar.DAY_OF_MONTH)
            LogUtil.debug("endDay", endDay.time.toString())
            return CalendarApplication.getDatabase().notesDao().getAllNotesLive()
        }
}
