package com.bravalia.qualetec.network.response.notes

/**
 * What the form sends to create or update a note. notesDate and reminderDate are dd-MM-yyyy,
 * reminderTime an ISO instant; the reminder fields are set only when reminder is on.
 */
class CreateNotesRequest {
    var title: String? = null
    var description: String? = null
    var notesDate: String? = null
    var reminder: Boolean? = null
    var reminderDate: String? = null
    var reminderTime: String? = null
}
