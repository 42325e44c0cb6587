package com.bravalia.qualetec.search.data

import java.util.Date

/**
 * A social event as the event search answers it; startDate arrives as an ISO instant.
 */
data class Events(
    var _id: String? = null,
    var title: String? = null,
    var startDate: Date? = null,
    var address: String? = null
)
