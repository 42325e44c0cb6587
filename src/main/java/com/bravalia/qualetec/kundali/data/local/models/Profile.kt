/*
 * Carries one person's birth details (day, month, year, hour, minute, place, name, gender), a
 * selection flag and an id in a mutable data class that Android can pass between components as a
 * Parcel. writeToParcel and the Parcel constructor must keep the same field order, because a
 * Parcel is read back strictly in sequence. CREATOR is what the framework calls to rebuild single
 * instances and arrays.
 */
package com.bravalia.qualetec.kundali.data.local.models

import android.os.Parcel
import android.os.Parcelable

import com.bravalia.qualetec.kundali.data.network.models.response.Candidate

data class Profile(
    var day: Int? = -1,
    var month: Int? = 0,
    var year: Int? = 0,
    var hour: Int? = -1,
    var min: Int? = -1,
    var geoname: Candidate? = null,
    var name: String? = null,
    var isSelected: Int? = 0,
    var gender: String? = null,
    var id: Int? = null
) : Parcelable {
    /**
     * Reads the ten values back in the order writeToParcel wrote them. readValue restores a
     * written null as null, and each as? Int cast gives null for any other type instead of
     * throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readParcelable(Candidate::class.java.classLoader),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(day)
        parcel.writeValue(month)
        parcel.writeValue(year)
        parcel.writeValue(hour)
        parcel.writeValue(min)
        parcel.writeParcelable(geoname, flags)
        parcel.writeString(name)
        parcel.writeValue(isSelected)
        parcel.writeString(gender)
        parcel.writeValue(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel): Profile {
            return Profile(parcel)
        }

        override fun newArray(size: Int): Array<Profile?> {
            return arrayOfNulls(size)
        }
    }
}
