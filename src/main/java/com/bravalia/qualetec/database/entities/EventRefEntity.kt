package com.bravalia.qualetec.database.entities

import java.util.Date

/**
 * One row of the `EventRef` table: one day an event spans, with the event's id.
 */
data class EventRefEntity(
    var displayDate: Date? = null,
    var id: String? = null
) {
    var rowId: Int = 0
}
