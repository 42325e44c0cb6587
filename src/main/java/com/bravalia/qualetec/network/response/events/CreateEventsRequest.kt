package com.bravalia.qualetec.network.response.events

/**
 * What the event form sends to create or update an event. Dates are dd-MM-yyyy, times ISO
 * instants; file holds the urls of the event's uploaded attachments.
 */
class CreateEventsRequest {
    var title: String? = null
    var description: String? = null
    var isReminder: Boolean? = null
    var isAllDay: Boolean? = null
    var fromDate: String? = null
    var toDate: String? = null
    var fromTime: String? = null
    var toTime: String? = null
    var location: String? = null
    var reminderDate: String? = null
    var reminderTime: String? = null
    var file: ArrayList<String>? = null

    override fun toString(): String {
        return "CreateEventsRequest(title=$title, fromDate=$fromDate, toDate=$toDate, fromTime=$fromTime, toTime=$toTime, " +
            "isAllDay=$isAllDay, isReminder=$isReminder, reminderDate=$reminderDate, reminderTime=$reminderTime, file=$file)"
    }
}
