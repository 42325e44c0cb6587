package com.bravalia.qualetec.database.entities

import java.io.Serializable
import java.util.Date

/**
 * One row of the `events` table, in column order. The *DB dates are the parsed forms of the text
 * fields and are what range queries use.
 */
data class EntityEvent(
    var rowId: Int = 0,
    var fromDateDB: Date? = null,
    var toDateDB: Date? = null,
    var fromTimeDB: Date? = null,
    var toTimeDB: Date? = null,
    var reminderDateDB: Date? = null,
    var reminderTimeDB: Date? = null,
    var date: String? = null,
    var color: String? = null,
    var toDate: String? = null,
    var description: String? = null,
    var timeZone: String? = null,
    var title: String? = null,
    var userId: String? = null,
    var fromDate: String? = null,
    var isAllDay: Boolean? = null,
    var isReminder: Boolean? = null,
    var file: List<FileItem>? = null,
    var contactNumber: String? = null,
    var fromTime: String? = null,
    var location: String? = null,
    var id: String? = null,
    var reminderTime: String? = null,
    var reminderDate: String? = null,
    var toTime: String? = null
) : Serializable
