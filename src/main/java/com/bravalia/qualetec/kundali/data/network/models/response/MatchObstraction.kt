/*
 * An is_present flag with its vedha_report text; both start null.
 */
package com.bravalia.qualetec.kundali.data.network.models.response

class MatchObstraction {
    var is_present: Boolean? = null
    var vedha_report: String? = null
}
