package com.bravalia.qualetec.database.entities

import com.bravalia.qualetec.Utilis.Utils
import com.bravalia.qualetec.network.model.holiday.Holiday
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

    /**
     * Copies a holiday as the server sends it into a row: the days are parsed as dd-MM-yyyy, the
     * reminder time as the form's ISO text; text that does not parse becomes null.
     */
    object ModelMapper {
        fun from(holiday: Holiday): EntityHoliday {
            return EntityHoliday(
                date = holiday.date,
                isReminder = holiday.isReminder,
                holidayDate = Utils.getDateByString(holiday.holidayDate, "dd-MM-yyyy"),
                description = holiday.description,
                id = holiday.id,
                reminderTime = Utils.getDateAPI(holiday.reminderTime),
                title = holiday.title,
                reminderDate = Utils.getDateByString(holiday.reminderDate, "dd-MM-yyyy"),
                userId = holiday.userId
            )
        }
    }
}
