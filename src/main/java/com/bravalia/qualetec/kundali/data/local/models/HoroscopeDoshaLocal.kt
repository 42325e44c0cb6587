/*
 * Groups five dosha answers under a profile id and language, each kept as its network response
 * model.
 */
package com.bravalia.qualetec.kundali.data.local.models

import com.bravalia.qualetec.kundali.data.network.models.response.KalaspaDetails
import com.bravalia.qualetec.kundali.data.network.models.response.MangalikRoot
import com.bravalia.qualetec.kundali.data.network.models.response.PitraDosha
import com.bravalia.qualetec.kundali.data.network.models.response.SandeshastiLifeDetailsBase
import com.bravalia.qualetec.kundali.data.network.models.response.SandeshasticurrentDetails

/**
 * Row of horoscope_dosha: the cached dosha answers of one profile in one language.
 */
class HoroscopeDoshaLocal {
    var profileId: Int = 0
    var language: String? = ""
    /**
     * Each answer starts null and is set on its own, so a row can hold some doshas and lack
     * others.
     */
    var kalasarpaDetails: KalaspaDetails? = null
    var mangalikRoot: MangalikRoot? = null
    var pitradosha: PitraDosha? = null
    var sandeshasticurrentDetails: SandeshasticurrentDetails? = null
    var sandeshastiLifeDetailsBase: SandeshastiLifeDetailsBase? = null
}
