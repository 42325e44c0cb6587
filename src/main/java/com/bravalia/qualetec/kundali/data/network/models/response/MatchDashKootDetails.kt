/*
 * Holds the ten koot scores of a dashakoot match and their total; unlike AshtakootDetails, it has
 * no conclusion.
 */
package com.bravalia.qualetec.kundali.data.network.models.response

class MatchDashKootDetails {
    var dina: Koot? = null
    var gana: Koot? = null
    var yoni: Koot? = null
    var rashi: Koot? = null
    var rasyadhipati: Koot? = null
    var rajju: Koot? = null
    var vedha: Koot? = null
    var vashya: Koot? = null
    var mahendra: Koot? = null
    var streeDeergh: Koot? = null
    var total: KootTotal? = null
}
