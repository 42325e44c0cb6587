package com.bravalia.qualetec.kundali.data.network.models.response

/** Answer of timezone_with_dst: the offset from UTC in hours, e.g. "5.5". */
class KundaliTimeZone {
    var timezone: String? = null
    var status: Boolean? = null
}
