package com.bravalia.qualetec.network.response.holiday

/**
 * What the form sends to create or update a holiday. holidayDate and reminderDate are dd-MM-yyyy,
 * reminderTime an ISO instant; the reminder fields are set only when reminder is on.
 */
class CreateHolidayRequest {
    var title: String? = null
    var description: String? = null
    var holidayDate: String? = null
    var reminder: Boolean? = null
    var reminderDate: String? = null
    var reminderTime: String? = null
}
