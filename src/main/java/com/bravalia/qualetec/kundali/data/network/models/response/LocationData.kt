package com.bravalia.qualetec.kundali.data.network.models.response

/** Answer of the place search: the places that match the typed text. */
class LocationData {
    var candidates: ArrayList<Candidate>? = null
    var status: String? = null
}
