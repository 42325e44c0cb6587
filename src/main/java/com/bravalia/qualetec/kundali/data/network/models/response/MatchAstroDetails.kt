/*
 * Pairs the male and female partners' astro details; either may be null.
 */
package com.bravalia.qualetec.kundali.data.network.models.response

class MatchAstroDetails {
    var male_astro_details: AstroDetail? = null
    var female_astro_details: AstroDetail? = null
}
