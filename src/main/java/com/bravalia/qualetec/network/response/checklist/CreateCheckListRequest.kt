package com.bravalia.qualetec.network.response.checklist

import com.bravalia.qualetec.network.model.checklist.CheckListItem
import com.google.gson.annotations.SerializedName

/**
 * What the form sends to create or update a checklist with its items. checklistDate and
 * reminderDate are dd-MM-yyyy, reminderTime an ISO instant.
 */
class CreateCheckListRequest {
    var title: String? = null
    var description: String? = null
    var checklistDate: String? = null
    @SerializedName("reminder")
    var isReminder: Boolean? = null
    var reminderDate: String? = null
    var reminderTime: String? = null
    var items: ArrayList<CheckListItem>? = null
}
