package com.bravalia.qualetec.kundali.data.network.models.response

/** Whether one dosha of a match is present. */
class DoshaStatus {
    var status: Boolean? = null
    var received_points: Double? = null
    var male_percentage: Double? = null
    var female_percentage: Double? = null
}
