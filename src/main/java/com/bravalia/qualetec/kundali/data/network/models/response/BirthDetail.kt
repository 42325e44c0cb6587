package com.bravalia.qualetec.kundali.data.network.models.response

/** Birth data of one partner as the match answers echo it. */
class BirthDetail {
    var year: Int? = null
    var month: Int? = null
    var day: Int? = null
    var hour: Int? = null
    var minute: Int? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var timezone: Double? = null
    var sunrise: String? = null
    var sunset: String? = null
    var ayanamsha: Double? = null
}
