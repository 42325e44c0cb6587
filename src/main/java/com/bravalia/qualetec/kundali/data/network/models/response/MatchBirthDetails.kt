/*
 * Holds each partner's BirthDetail, although the fields carry astro_details names.
 */
package com.bravalia.qualetec.kundali.data.network.models.response

class MatchBirthDetails {
    var male_astro_details: BirthDetail? = null
    var female_astro_details: BirthDetail? = null
}
