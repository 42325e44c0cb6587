package com.bravalia.qualetec.viewmodel.checklist

import android.app.Application
import androidx.lifecycle.LiveData
import com.CalendarApplication
import com.bravalia.qualetec.database.entities.CheckListWithItems
import com.bravalia.qualetec.viewmodel.BaseViewModel

class CheckListsViewModel(application: Application) : BaseViewModel(application) {

    /**
     * This getter calls the DAO on every read, so read it once and observe that one reference.
     */
    val checkLists: LiveData<List<CheckListWithItems>>
        get() = CalendarApplication.getInstance().getCheckListDao().getAllCheckLists()

    override fun onCleared() {
        super.onCleared()
    }
}
