/*
 * Match making summary with a DoshaStatus for each of four checks plus a conclusion; each stays
 * null until set.
 */
package com.bravalia.qualetec.kundali.data.network.models.response

class MatchMakingDetails {
    var ashtakoota: DoshaStatus? = null
    var manglik: DoshaStatus? = null
    var rajju_dosha: DoshaStatus? = null
    var vedha_dosha: DoshaStatus? = null
    var conclusion: MatchConclusion? = null
}
