/*
 * Puja suggestions: a summary and the list of Suggestion rows.
 */
package com.bravalia.qualetec.kundali.data.network.models.response

class PoojaSuggesion {
    var summary: String? = null
    var suggestions: ArrayList<Suggestion>? = null
}
