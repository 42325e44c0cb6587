package com.bravalia.qualetec.database.entities

import java.util.Date

/**
 * One row of the `GoogleEvent` table: an event imported from the device calendar.
 * dateStartDay is stored in `displayDate`, rRule in `rule` and calenderType in `type`.
 */
data class EntityCalendarEvent(
    var dateStartDay: Date? = null,
    var date: String? = null,
    var mDate: Date? = null,
    var mDateInInt: Int = 0,
    var isToday: Boolean = false,
    var calenderId: Int = 0,
    var eventAllDay: Boolean = false,
    var title: String? = null,
    var description: String? = null,
    var eventTimeZone: String? = null,
    var eventLocation: String? = null,
    var dateStart: Date? = null,
    var dateEnd: Date? = null,
    var eventColor: String? = null,
    var calenderType: String? = null,
    var eventType: String? = null,
    var isReminder: Boolean = false,
    var rRule: String? = null,
    var duration: String? = null,
    var isHoliday: Boolean = false
) {
    var rowId: Int = 0
}
