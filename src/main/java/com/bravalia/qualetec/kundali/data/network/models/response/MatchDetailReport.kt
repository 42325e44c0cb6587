/*
 * Detailed match report with ashtakoota and manglik details, rajju and vedha dosha statuses, and a
 * conclusion.
 */
package com.bravalia.qualetec.kundali.data.network.models.response

class MatchDetailReport {
    var ashtakoota: AshtakootDetails? = null
    var manglik: MatchMangalikDetails? = null
    var rajju_dosha: DoshaStatus? = null
    var vedha_dosha: DoshaStatus? = null
    var conclusion: MatchConclusion? = null
}
