package com.bravalia.qualetec.network.model.checklist

import androidx.lifecycle.MutableLiveData

/**
 * One editable checklist row: title and check state are bound two-way to the row's views. _id is
 * null for a row that is not yet stored on the server.
 */
class CheckListItemObservable {
    val title = MutableLiveData<String?>()
    val checked = MutableLiveData<Boolean?>().apply { value = false }
    var _id: String? = null
    var date: String? = null
}
