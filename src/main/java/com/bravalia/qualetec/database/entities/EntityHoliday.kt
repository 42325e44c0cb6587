package com.bravalia.qualetec.database.entities

import java.io.Serializable
import java.util.Date

/**
 * One row of the `Holiday` table (the user's own holidays). rowId is assigned by the database.
 */
data class EntityHoliday(
    var date: String? = null,
    var isReminder: Boolean? = null,
    var holidayDate: Date? = null,
    var description: String? = null,
    var id: String? = null,
    var reminderTime: Date? = null,
    var title: String? = null,
    var reminderDate: Date? = null,
    var userId: String? = null
) : Serializable {
    var rowId: Int = 0
}
