/*
 * Keeps a full set of match reports for two profiles, each as its network response model. The
 * reports are grouped under a string id of their own, apart from the two profile ids.
 */
package com.bravalia.qualetec.kundali.data.local.models

import com.bravalia.qualetec.kundali.data.network.models.response.AshtakootDetails
import com.bravalia.qualetec.kundali.data.network.models.response.MatchAstroDetails
import com.bravalia.qualetec.kundali.data.network.models.response.MatchBirthDetails
import com.bravalia.qualetec.kundali.data.network.models.response.MatchDashKootDetails
import com.bravalia.qualetec.kundali.data.network.models.response.MatchDetailReport
import com.bravalia.qualetec.kundali.data.network.models.response.MatchMakingDetails
import com.bravalia.qualetec.kundali.data.network.models.response.MatchMangalikDetails
import com.bravalia.qualetec.kundali.data.network.models.response.MatchObstraction
import com.bravalia.qualetec.kundali.data.network.models.response.MatchPercentage
import com.bravalia.qualetec.kundali.data.network.models.response.MatchSimpleReport
import com.bravalia.qualetec.kundali.data.network.models.response.PapaSamyam

/**
 * Row of match_making: the cached match reports of one male and one female profile, keyed by
 * matchMakingId.
 */
class MatchMakingLocal {
    /**
     * The two profile ids record which profiles were matched; both are plain ints that start at 0.
     */
    var maleProfileId: Int = 0
    var femaleProfileId: Int = 0
    var matchMakingId: String = ""
    var language: String? = ""
    /**
     * Each report starts null, so a row can hold some reports and lack others.
     */
    var matchBirthDetails: MatchBirthDetails? = null
    var ashtakootDetails: AshtakootDetails? = null
    var matchObstraction: MatchObstraction? = null
    var maatchAstroDetails: MatchAstroDetails? = null
    var matchMangalikDetails: MatchMangalikDetails? = null
    var matchMakingDetails: MatchMakingDetails? = null
    var matchSimpleReport: MatchSimpleReport? = null
    var matchDetailReport: MatchDetailReport? = null
    var matchDashKootDetails: MatchDashKootDetails? = null
    var matchPercentage: MatchPercentage? = null
    /**
     * Papasamyam is held once per partner, while each of the other reports covers both partners in
     * one object.
     */
    var malepapaSamyam: PapaSamyam? = null
    var femalePapaSamyam: PapaSamyam? = null
}
