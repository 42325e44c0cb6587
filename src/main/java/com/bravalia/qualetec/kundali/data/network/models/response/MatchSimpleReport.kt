/*
 * Short match report: ashtakoota and manglik statuses plus a conclusion.
 */
package com.bravalia.qualetec.kundali.data.network.models.response

class MatchSimpleReport {
    var ashtakoota: DoshaStatus? = null
    var manglik: DoshaStatus? = null
    var conclusion: MatchConclusion? = null
}
