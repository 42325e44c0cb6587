package com.bravalia.qualetec.database.entities

import java.io.Serializable
import java.util.Date

/**
 * One row of the `CheckList` table. rowId is assigned by the database.
 */
data class EntityCheckList(
    var date: String? = null,
    var isReminder: Boolean? = null,
    var description: String? = null,
    var id: String? = null,
    var checklistDate: Date? = null,
    var reminderTime: Date? = null,
    var title: String? = null,
    var reminderDate: Date? = null,
    var userId: String? = null
) : Serializable {
    var rowId: Int = 0
}
