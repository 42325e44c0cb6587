/*
 * Holds one place-search result and makes it Parcelable, so it can travel in a Bundle or Intent.
 * writeToParcel writes the address, name, latitude, longitude and time zone in that order, and the
 * Parcel constructor reads them back in the same order. The coordinates are written without the
 * Geometry and Location nesting, which the constructor rebuilds.
 */
package com.bravalia.qualetec.kundali.data.network.models.response

import android.os.Parcel
import android.os.Parcelable

/**
 * A place found by the place search, with the time zone the kundali requests need.
 */
class Candidate() : Parcelable {
    var formatted_address: String? = null
    var name: String? = null
    var geometry: Geometry? = null
    var timeZone: String? = null

    constructor(parcel: Parcel) : this() {
        formatted_address = parcel.readString()
        name = parcel.readString()
        val lat = parcel.readValue(Double::class.java.classLoader) as? Double
        val lng = parcel.readValue(Double::class.java.classLoader) as? Double
        // Geometry is rebuilt only when at least one coordinate came back, so a Candidate whose
        // geometry had no location comes back with geometry null.
        if (lat != null || lng != null) {
            geometry = Geometry().apply { location = Location().apply { this.lat = lat; this.lng = lng } }
        }
        timeZone = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(formatted_address)
        parcel.writeString(name)
        // writeValue accepts null, so missing coordinates come back as null.
        parcel.writeValue(geometry?.location?.lat)
        parcel.writeValue(geometry?.location?.lng)
        parcel.writeString(timeZone)
    }

    override fun describeContents(): Int = 0

    /** The address, as the search row shows it; the weather screen stores this as its place. */
    override fun toString(): String = formatted_address ?: ""

    class Geometry {
        var location: Location? = null
    }

    class Location {
        var lat: Double? = null
        var lng: Double? = null
    }

    companion object CREATOR : Parcelable.Creator<Candidate> {
        override fun createFromParcel(parcel: Parcel): Candidate = Candidate(parcel)

        override fun newArray(size: Int): Array<Candidate?> = arrayOfNulls(size)
    }
}
