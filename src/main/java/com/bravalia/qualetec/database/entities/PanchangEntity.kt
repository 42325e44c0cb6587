package com.bravalia.qualetec.database.entities

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Panchang data for one day. Properties without @SerializedName are filled
 * locally rather than read from JSON.
 */
data class PanchangEntity(
    var displayDate: Date? = null,

    @SerializedName(value = "date")
    var date: String? = null,
    var displayDay: String? = null,
    var displayLunarMonth: String? = null,

    @SerializedName(value = "week")
    var week: String? = null,
    @SerializedName(value = "Sunrise")
    var Sunrise: String? = null,
    @SerializedName(value = "Sunset")
    var Sunset: String? = null,
    @SerializedName(value = "Moonrise")
    var Moonrise: String? = null,
    @SerializedName(value = "Moonset")
    var Moonset: String? = null,
    @SerializedName(value = "Moonsign")
    var Moonsign: String? = null,
    @SerializedName(value = "Sunsign")
    var Sunsign: String? = null,

    @SerializedName(value = "Tithi", alternate = ["Tithulu"])
    var Tithi: String? = null,
    @SerializedName(value = "Skipped Tithi", alternate = ["Skipped Tithulu"])
    var SkippedTithi: String? = null,
    @SerializedName(value = "Nakshatra", alternate = ["Nakshatramulu","Nakshathram"])
    var Nakshatra: String? = null,
    @SerializedName(value = "Skipped Nakshatra", alternate = ["Skipped Nakshathram","Skipped Nakshatramulu"])
    var SkippedNakshatra: String? = null,
    @SerializedName(value = "Paksha", alternate = ["Pakshamulu"])
    var Paksha: String? = null,
    @SerializedName(value = "Yoga", alternate = ["Yogalu"])
    var Yoga: String? = null,
    @SerializedName(value = "First Karana", alternate = ["First Karanamulu"])
    var FirstKarana: String? = null,
    @SerializedName(value = "Second Karana", alternate = ["Second Karanamulu"])
    var SecondKarana: String? = null,
    @SerializedName(value = "Skipped Karana", alternate = ["Skipped Karanamulu"])
    var SkippedKarana: String? = null,

    @SerializedName(value = "Abhijit")
    var Abhijit: List<String>? = null,
    @SerializedName(value = "Dur Muhurtam", alternate = ["Durmuhurtamulu","Durmuhurta"])
    var DurMuhurtam: List<String>? = null,
    @SerializedName(value = "Amrit Kalam", alternate = ["Amrita Kala"])
    var AmritKalam: List<String>? = null,
    @SerializedName(value = "Rahu Kalam")
    var RahuKalam: List<String>? = null,

    @SerializedName(value = "Gulikai Kalam")
    var GulikaiKalam: List<String>? = null,
    @SerializedName(value = "Yamaganda")
    var Yamaganda: List<String>? = null,

    @SerializedName(value = "Shaka Samvat", alternate = ["Shaka Samvata"])
    var ShakaSamvat: String? = null,
    @SerializedName(value = "Vikram Samvat")
    var VikramSamvat: String? = null,
    @SerializedName(value = "Gujarati Samvat")
    var GujaratiSamvat: String? = null,
    @SerializedName(value = "Amanta Month")
    var AmantaMonth: String? = null,
    @SerializedName(value = "Purnimanta Month")
    var PurnimantaMonth: String? = null,
    @SerializedName(value = "Amrita Yoga")
    var AmritaYoga: List<String>? = null,
    @SerializedName(value = "Vakra Yoga")
    var VakraYoga: List<String>? = null,
    @SerializedName(value = "Shunya Yoga")
    var ShunyaYoga: List<String>? = null,
    @SerializedName(value = "Lunar Month")
    var LunarMonth: String? = null,
    @SerializedName(value = "Localdate")
    var localdate: List<String> = ArrayList(),
    var tithilist : List<String> = ArrayList(),
    var chandramasa:List<String> ?= null
) : BaseObservable()
