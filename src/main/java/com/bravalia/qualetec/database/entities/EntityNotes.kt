package com.bravalia.qualetec.database.entities

import com.bravalia.qualetec.Utilis.Utils
import com.bravalia.qualetec.network.model.notes.Notes
import java.io.Serializable
import java.util.Date

/**
 * One row of the `Notes` table. rowId is assigned by the database and set after construction.
 */
data class EntityNotes(
    var date: String? = null,
    var isReminder: Boolean? = null,
    var notesDate: Date? = null,
    var description: String? = null,
    var id: String? = null,
    var reminderTime: Date? = null,
    var title: String? = null,
    var reminderDate: Date? = null,
    var userId: String? = null
) : Serializable {
    var rowId: Int = 0

    /**
     * Copies a note as the server sends it into a row: the days are parsed as dd-MM-yyyy, the
     * reminder time as the form's ISO text; text that does not parse becomes null.
     */
    object ModelMapper {
        fun fromNotes(notes: Notes): EntityNotes {
            return EntityNotes(
                date = notes.date,
                isReminder = notes.isReminder,
                notesDate = Utils.getDateByString(notes.notesDate, "dd-MM-yyyy"),
                description = notes.description,
                id = notes.id,
                reminderTime = Utils.getDateAPI(notes.reminderTime),
                title = notes.title,
                reminderDate = Utils.getDateByString(notes.reminderDate, "dd-MM-yyyy"),
                userId = notes.userId
            )
        }
    }
}
