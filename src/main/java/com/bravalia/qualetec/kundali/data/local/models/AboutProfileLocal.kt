package com.bravalia.qualetec.kundali.data.local.models

import com.bravalia.qualetec.kundali.data.network.models.response.AscDataModel
import com.bravalia.qualetec.kundali.data.network.models.response.NumeroTable

/**
 * Row of profile_about_profile: the cached about-profile answers of one profile in one language.
 */
class AboutProfileLocal {
    var profileId: Int = 0
    var language: String? = ""
    var ascendant: AscDataModel? = null
    var numeroTable: NumeroTable? = null
}
