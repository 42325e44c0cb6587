package com.bravalia.qualetec.database.entities

import java.util.Date

/**
 * One row of the `fasting` table, keyed by date.
 */
data class FastingEntity(
    var date: Date? = null,
    var title: String? = null,
    var icon: Int? = null
)
