package com.bravalia.qualetec.kundali.data.network.models.response

/** Sadhesati life details: every period of the life, in order. */
class SandeshastiLifeDetailsBase {
    var details: ArrayList<SandeshastiLifeDetails>? = null
}
