package com.bravalia.qualetec.database.entities

import java.util.Date

/**
 * One row of the `HolidayLocal` table: a holiday from the bundled holiday data, keyed by date.
 */
data class HolidayEntity(
    var date: Date? = null,
    var title: String? = null,
    var isGoverment: Boolean = false,
    var type: Int? = null,
    var icon: Int? = null
)
