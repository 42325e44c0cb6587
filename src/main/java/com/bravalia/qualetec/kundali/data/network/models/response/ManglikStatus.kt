/*
 * Holds the same fields as MangalikRoot minus the cancellation ones, all nullable.
 */
package com.bravalia.qualetec.kundali.data.network.models.response

/** Manglik state of one partner. */
class ManglikStatus {
    var is_present: Boolean? = null
    var manglik_status: String? = null
    var percentage_manglik_present: Double? = null
    var manglik_report: String? = null
}
