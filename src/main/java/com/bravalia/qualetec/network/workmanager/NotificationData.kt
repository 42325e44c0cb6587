/*
 * Holds the fields a reminder entry is built from: text, id, reminder time, title, source type and
 * a reminder flag. ModelMapper fills these fields from checklist, event, holiday and note
 * entities, and stamps each result with the matching NotificationType. Implementing Serializable
 * lets whole instances travel through Java serialization.
 */
package com.bravalia.qualetec.network.workmanager

import com.bravalia.qualetec.database.entities.EntityCheckList
import com.bravalia.qualetec.database.entities.EntityEvent
import com.bravalia.qualetec.database.entities.EntityHoliday
import com.bravalia.qualetec.database.entities.EntityNotes
import java.io.Serializable
import java.util.Date

/**
 * Every property is read-only except isReminder, which stays private behind the explicit accessor
 * pair below. When a caller omits type, it falls back to EVENT.
 */
class NotificationData(
    val description: String? = null,
    val _id: String? = null,
    val reminderTime: Date? = null,
    val title: String? = null,
    val type: NotificationType = NotificationType.EVENT,
    private var isReminder: Boolean? = null
) : Serializable {

    /**
     * Can return null, which is the constructor default, so callers must handle null apart from
     * false.
     */
    fun isReminder(): Boolean? {
        return isReminder
    }

    fun setReminder(reminder: Boolean?) {
        isReminder = reminder
    }

    object ModelMapper {
        fun from(checkList: EntityCheckList): NotificationData {
            return NotificationData(
                description = checkList.description,
                _id = checkList.id,
                reminderTime = checkList.reminderTime,
                title = checkList.title,
                type = NotificationType.CHECKLIST,
                isReminder = checkList.isReminder
            )
        }
        /**
         * Unlike the other three mappers, this one takes the reminder time from the event's
         * reminderTimeDB field rather than from a field named reminderTime.
         */
        fun from(event: EntityEvent): NotificationData {
            return NotificationData(
                description = event.description,
                _id = event.id,
                reminderTime = event.reminderTimeDB,
                title = event.title,
                type = NotificationType.EVENT,
                isReminder = event.isReminder
            )
        }
        fun from(holiday: EntityHoliday): NotificationData {
            return NotificationData(
                description = holiday.description,
                _id = holiday.id,
                reminderTime = holiday.reminderTime,
                title = holiday.title,
                type = NotificationType.HOLIDAY,
                isReminder = holiday.isReminder
            )
        }
        fun from(notes: EntityNotes): NotificationData {
            return NotificationData(
                description = notes.description,
                _id = notes.id,
                reminderTime = notes.reminderTime,
                title = notes.title,
                type = NotificationType.NOTES,
                isReminder = notes.isReminder
            )
        }
    }
}
