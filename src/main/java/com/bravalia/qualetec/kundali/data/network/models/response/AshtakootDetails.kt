/*
 * Holds the eight koot scores of an ashtakoot match with their summed total and the closing
 * verdict; every part may be null.
 */
package com.bravalia.qualetec.kundali.data.network.models.response

class AshtakootDetails {
    var varna: Koot? = null
    var vashya: Koot? = null
    var tara: Koot? = null
    var yoni: Koot? = null
    var maitri: Koot? = null
    var gan: Koot? = null
    var bhakut: Koot? = null
    var nadi: Koot? = null
    var total: KootTotal? = null
    var conclusion: MatchConclusion? = null
}
