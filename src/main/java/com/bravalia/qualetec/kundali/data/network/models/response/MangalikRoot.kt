/*
 * Holds a manglik answer: presence, status, the percentage before and after cancellation, the
 * report, and whether the Mars manglik is cancelled.
 */
package com.bravalia.qualetec.kundali.data.network.models.response

class MangalikRoot {
    var is_present: Boolean? = null
    var manglik_status: String? = null
    var percentage_manglik_present: Double? = null
    var percentage_manglik_after_cancellation: Double? = null
    var manglik_report: String? = null
    var is_mars_manglik_cancelled: Boolean? = null
}
