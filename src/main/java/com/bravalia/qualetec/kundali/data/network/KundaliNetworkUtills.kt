/*
 * Turns stored profiles into the two field maps that the astrology requests send. putBirth fills
 * one person's fields under a prefix and falls back to 0, 0.0 or the default zone for anything
 * missing. The single-profile builders use no prefix, while the match builder writes the male and
 * female into one shared pair of maps.
 */
package com.bravalia.qualetec.kundali.data.network

import com.bravalia.qualetec.kundali.data.local.models.Profile

/**
 * Form fields of the astrology requests: whole numbers (birth date and time) in the first map,
 * place and time zone texts in the second.
 */
object KundaliNetworkUtills {

    /**
     * An offset from UTC in hours, used as tzone when the profile or its place has none.
     */
    private const val DEFAULT_TIME_ZONE = "5.5"

    private fun putBirth(keys: HashMap<String, Int>, values: HashMap<String, String>, profile: Profile?, prefix: String) {
        keys["${prefix}day"] = profile?.day ?: 0
        keys["${prefix}month"] = profile?.month ?: 0
        keys["${prefix}year"] = profile?.year ?: 0
        keys["${prefix}hour"] = profile?.hour ?: 0
        keys["${prefix}min"] = profile?.min ?: 0
        values["${prefix}lat"] = (profile?.geoname?.geometry?.location?.lat ?: 0.0).toString()
        values["${prefix}lon"] = (profile?.geoname?.geometry?.location?.lng ?: 0.0).toString()
        values["${prefix}tzone"] = profile?.geoname?.timeZone ?: DEFAULT_TIME_ZONE
    }

    fun getRequestParams(profile: Profile): Pair<HashMap<String, Int>, HashMap<String, String>> =
        getRequestParamspapaSamyam(profile)

    fun getRequestParamspapaSamyam(profile: Profile?): Pair<HashMap<String, Int>, HashMap<String, String>> {
        val keys = HashMap<String, Int>()
        val values = HashMap<String, String>()
        putBirth(keys, values, profile, "")
        return Pair(keys, values)
    }

    fun getRequestParamsProfileMatching(
        male: Profile?,
        female: Profile?
    ): Pair<HashMap<String, Int>, HashMap<String, String>> {
        val keys = HashMap<String, Int>()
        val values = HashMap<String, String>()
        // The m_ and f_ prefixes keep the two people's keys apart in the shared maps, for example
        // m_day and f_day. A null partner still gets its keys, set to 0.
        putBirth(keys, values, male, "m_")
        putBirth(keys, values, female, "f_")
        return Pair(keys, values)
    }
}
