/*
 * Match percentage as a Double, with its report text; both nullable.
 */
package com.bravalia.qualetec.kundali.data.network.models.response

class MatchPercentage {
    var match_percentage: Double? = null
    var match_report: String? = null
}
