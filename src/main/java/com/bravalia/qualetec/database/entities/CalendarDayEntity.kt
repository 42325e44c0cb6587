package com.bravalia.qualetec.database.entities

/**
 * One day of the month grid: the day's panchang with the holidays, fasting days and the user's
 * own items that fall on it. The grid fields (day, week, counts, markers) are filled while the
 * grid is laid out; a cell without panchang is a blank.
 */
class CalendarDayEntity {
    var panchang: PanchangEntity? = null
    var holidayList: List<HolidayEntity> = ArrayList()
    var fastingList: List<FastingEntity> = ArrayList()
    var events: List<EntityEvent> = ArrayList()
    var notes: List<EntityNotes> = ArrayList()
    var checkLists: List<EntityCheckList> = ArrayList()
    var entityHolidays: List<EntityHoliday> = ArrayList()
    var calendarEvents: List<EntityCalendarEvent> = ArrayList()

    var day: Int = 0
    var dayOfWeek: Int = 0
    var week: Int = 0
    var weekDay: Int = 0
    var isMarked: Boolean = false
    var isAdItem: Boolean = false

    var eventCount: Int = 0
    var festivalCount: Int = 0
    var holidayCount: Int = 0
    var fastingCount: Int = 0
    var reminderCount: Int = 0
}
