/*
 * Pitri dosha answer: an explanation, a presence flag and a conclusion, plus nullable lists of
 * matched rules, effects and remedies.
 */
package com.bravalia.qualetec.kundali.data.network.models.response

class PitraDosha {
    var what_is_pitri_dosha: String? = null
    var is_pitri_dosha_present: Boolean? = null
    var conclusion: String? = null
    var rules_matched: ArrayList<String>? = null
    var effects: ArrayList<String>? = null
    var remedies: ArrayList<String>? = null
}
