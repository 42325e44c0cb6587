/*
 * Sadhesati state on consideration_date, with moon and saturn signs and a retrograde flag.
 * is_undergoing_sadhesati is text, and sadhesati_status is the Boolean.
 */
package com.bravalia.qualetec.kundali.data.network.models.response

class SandeshasticurrentDetails {
    var consideration_date: String? = null
    var is_saturn_retrograde: Boolean? = null
    var moon_sign: String? = null
    var saturn_sign: String? = null
    var is_undergoing_sadhesati: String? = null
    var sadhesati_status: Boolean? = null
    var what_is_sadhesati: String? = null
}
