/*
 * Sadhesati explanation, whether it is being undergone, and a nullable remedies list.
 */
package com.bravalia.qualetec.kundali.data.network.models.response

class SadhesatiSuggestion {
    var what_is_sadhesati: String? = null
    var is_undergoing_sadhesati: Boolean? = null
    var remedies: ArrayList<String>? = null
}
