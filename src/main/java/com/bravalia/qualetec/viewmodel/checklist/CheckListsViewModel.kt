package com.bravalia.qualetec.viewmodel.checklist

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.CalendarApplication
import com.bravalia.qualetec.database.entities.CheckListWithItems
import com.bravalia.qualetec.viewmodel.BaseViewModel

class CheckListsViewModel(application: Application) : BaseViewModel(application) {

    // The list screen's states: loading until the first list arrives, empty when it has no checklist.
    val isLoading = MutableLiveData<Boolean>().apply { value = true }
    val isEmpty = MutableLiveData<Boolean>().apply { value = false }
    // Set (to null) by the add button; the screen then opens the checklist form.
    val onAddClick = MutableLiveData<Void>()

    /**
     * This getter calls the DAO on every read, so read it once and observe that one reference.
     */
    val checkLists: LiveData<List<CheckListWithItems>>
        get() = CalendarApplication.getInstance().getCheckListDao().getAllCheckLists()

    override fun onCleared() {
        super.onCleared()
    }
}
