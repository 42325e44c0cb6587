package com.bravalia.qualetec.kundali.data.network.models.response

/** One period of sadhesati in a life. */
class SandeshastiLifeDetails {
    var moon_sign: String? = null
    var saturn_sign: String? = null
    var is_saturn_retrograde: Boolean? = null
    var type: String? = null
    var date: String? = null
    var summary: String? = null
}
