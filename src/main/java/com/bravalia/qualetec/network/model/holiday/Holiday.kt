package com.bravalia.qualetec.network.model.holiday

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A user's own holiday as the server stores it. Dates travel as text: holidayDate and reminderDate
 * as dd-MM-yyyy, reminderTime as an ISO instant.
 */
class Holiday : Serializable {
    @SerializedName("_id")
    var id: String? = null
    var userId: String? = null
    var title: String? = null
    var description: String? = null
    var holidayDate: String? = null
    @SerializedName("reminder")
    var isReminder: Boolean? = null
    var reminderDate: String? = null
    var reminderTime: String? = null
    var date: String? = null
}
