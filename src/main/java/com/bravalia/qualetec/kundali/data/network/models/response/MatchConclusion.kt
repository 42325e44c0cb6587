package com.bravalia.qualetec.kundali.data.network.models.response

/** Closing verdict of a match answer. */
class MatchConclusion {
    var status: Boolean? = null
    var report: String? = null
    var match_report: String? = null
}
