package com.bravalia.qualetec.network.model.checklist

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A checklist with its items as the server stores it. Dates travel as text: checklistDate and
 * reminderDate as dd-MM-yyyy, reminderTime as an ISO instant.
 */
class CheckList : Serializable {
    @SerializedName("_id")
    var id: String? = null
    var userId: String? = null
    var title: String? = null
    var description: String? = null
    var checklistDate: String? = null
    @SerializedName("reminder")
    var isReminder: Boolean? = null
    var reminderDate: String? = null
    var reminderTime: String? = null
    var date: String? = null
    var items: ArrayList<CheckListItem> = ArrayList()
}
