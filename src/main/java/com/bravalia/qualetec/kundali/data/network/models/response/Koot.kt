package com.bravalia.qualetec.kundali.data.network.models.response

/** One koot of an ashtakoot or dashakoot answer. */
class Koot {
    var description: String? = null
    var male_koot_attribute: String? = null
    var female_koot_attribute: String? = null
    var total_points: Double? = null
    var received_points: Double? = null
}
