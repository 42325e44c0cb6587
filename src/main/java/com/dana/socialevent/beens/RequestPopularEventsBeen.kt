package com.dana.socialevent.beens

import com.google.gson.annotations.SerializedName

/**
 * The body of the popular events request: where to look, how far, and for whom.
 */
class RequestPopularEventsBeen {
    var distance: Double? = null
    var isNearBy: Boolean? = null
    var filter: String? = null
    var language: String? = null
    var userId: String? = null
    private var lat: Double = 0.0
    @SerializedName("long")
    private var lng: Double = 0.0

    fun setLat(lat: Double) {
        this.lat = lat
    }

    fun setLong(lng: Double) {
        this.lng = lng
    }

    override fun toString(): String {
        return "RequestPopularEventsBeen(distance=$distance, isNearBy=$isNearBy, filter=$filter, lat=$lat, long=$lng)"
    }
}
