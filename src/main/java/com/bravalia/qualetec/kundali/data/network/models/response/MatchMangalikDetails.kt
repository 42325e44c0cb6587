/*
 * Manglik status of the male and the female, with a joint conclusion.
 */
package com.bravalia.qualetec.kundali.data.network.models.response

class MatchMangalikDetails {
    var male: ManglikStatus? = null
    var female: ManglikStatus? = null
    var conclusion: MatchConclusion? = null
}
