/*
 * Groups the pooja, Rudhraksha, sadhesati and gem suggestions of a profile as network response
 * models, keyed by profile id and language.
 */
package com.bravalia.qualetec.kundali.data.local.models

import com.bravalia.qualetec.kundali.data.network.models.response.BasicGemDetails
import com.bravalia.qualetec.kundali.data.network.models.response.PoojaSuggesion
import com.bravalia.qualetec.kundali.data.network.models.response.RudhrakshaSuggestion
import com.bravalia.qualetec.kundali.data.network.models.response.SadhesatiSuggestion

/**
 * Row of profile_pooja_suggestion: the cached suggestions and remedies of one profile in one
 * language.
 */
class PoojaSuggestionsLocal(var defaoutl: String? = "") {
    var profileId: Int = 0
    var language: String? = ""
    /**
     * Each suggestion starts null, and gemSuggestion holds the three-part BasicGemDetails.
     */
    var poojaSuggestions: PoojaSuggesion? = null
    var rudhrakshaSuggestion: RudhrakshaSuggestion? = null
    var sadhesatiSuggestion: SadhesatiSuggestion? = null
    var gemSuggestion: BasicGemDetails? = null
}
