/*
 * Holds one partner's astro attributes, all null until set.
 */
package com.bravalia.qualetec.kundali.data.network.models.response

/** Astro details of one partner. */
class AstroDetail {
    var ascendant: String? = null
    var varna: String? = null
    var vashya: String? = null
    var yoni: String? = null
    var gan: String? = null
    var nadi: String? = null
    var sign_lord: String? = null
    var sign: String? = null
    var Naksahtra: String? = null
    var NaksahtraLord: String? = null
    /**
     * Charan is the only numeric field here; the rest are text.
     */
    var Charan: Int? = null
    var yog: String? = null
    var Karan: String? = null
    var tithi: String? = null
    var tatva: String? = null
    var name_alphabet: String? = null
    var paya: String? = null
}
