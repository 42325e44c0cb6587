package com.bravalia.qualetec.kundali.data.network.models.response

/** One planet row of a papasamyam answer. */
class Dosha {
    var planet: String? = null
    var doshaUnits: Double? = null
    var position: Int? = null
}
