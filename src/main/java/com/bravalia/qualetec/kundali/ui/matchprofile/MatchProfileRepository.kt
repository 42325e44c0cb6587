/*
 * Serves kundali match results for a male and a female profile, reading each result from a cached
 * match-making row before falling back to the network. Each match method loads the row with
 * getMatchMakingLocal and returns the stored field if it is there. Otherwise it builds request
 * parameters from both profiles, calls the matching API endpoint, wraps the body with toEither and
 * hands the result to updateMatchMakingDb. That helper sets the successful value on the loaded
 * row, or on a new one, and inserts it, so a single row per pair and language gathers results over
 * time. Network failures become error models instead of exceptions, and the partner-details call
 * bypasses the cache.
 */
package com.bravalia.qualetec.kundali.ui.matchprofile

import android.util.Log
import com.bravalia.qualetec.kundali.common.BaseRepository
import com.bravalia.qualetec.kundali.data.local.models.MatchMakingLocal
import com.bravalia.qualetec.kundali.data.local.models.Profile
import com.bravalia.qualetec.kundali.data.network.KundaliApiService
import com.bravalia.qualetec.kundali.data.network.KundaliNetworkUtills
import com.bravalia.qualetec.kundali.data.network.models.response.AshtakootDetails
import com.bravalia.qualetec.kundali.data.network.models.response.Either
import com.bravalia.qualetec.kundali.data.network.models.response.ErrorModel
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
import com.bravalia.qualetec.kundali.data.network.models.response.PartnerDetails
import java.net.UnknownHostException

/**
 * The DAOs, lang, toEither, getDatabase and the error builders are used here without being
 * declared, so they come from BaseRepository; only the API service is passed in.
 */
class MatchProfileRepository(val apiService: KundaliApiService):
    BaseRepository() {

    /**
     * Reads one profile by key from the profile DAO, with no network call or cache row involved.
     */
    suspend fun getProfile2(longKey: Int): Profile? {
        return profileDao.getProfile(longKey)
    }

    // Cached results are keyed by male id, female id and language
    private suspend fun getMatchMakingLocal(male: Profile?, female: Profile?): MatchMakingLocal? {
        // If either profile or its id is null there is no key to look up, so null is returned and
        // the caller treats it as a cache miss and goes to the network.
        val maleId = male?.id ?: return null
        val femaleId = female?.id ?: return null
        // Ids are joined with a dash, male first. For example, ids 12 and 3 give "12-3" followed
        // by lang, so they don't meet ids 1 and 23. updateMatchMakingDb builds the key in the same
        // order, so stored rows are found again.
        return matchMakingDao.getMatchMaking("$maleId-$femaleId$lang")
    }


    /**
     * Always hits the API: unlike the other match calls it never reads or writes the cached row,
     * and updateMatchMakingDb has no branch for PartnerDetails.
     */
    suspend fun maatchPartnerDetails(male: Profile?, female: Profile?) : Either<ErrorModel,PartnerDetails>{
        return try {
            // The first map holds the integer request fields and the second the string fields,
            // both derived from the two profiles by the network utility.
            val params : Pair<HashMap<String,Int>,HashMap<String,String>> =
            KundaliNetworkUtills.getRequestParamsProfileMatching(male, female)
            val response = apiService
                .fetchMatchPartnerDetails(params.first, params.second)
            toEither(response) { it }
        }catch (exception: UnknownHostException){
            Either.Left(noNetworkError())
        }catch (exception: Exception) {
            Either.Left(defaultError())
        }
    }

    /**
     * A stored match percentage short-circuits the API; otherwise the fresh result is stored
     * before it is returned.
     */
    suspend fun maatchPercentage(male: Profile?, female: Profile?): Either<ErrorModel, MatchPercentage> {
        return try {
            val _matchMakingLocal = getMatchMakingLocal(male, female)
            _matchMakingLocal?.matchPercentage?.let {
                // The return inside let leaves the whole function, not just the lambda, so no
                // request is built on a cache hit.
                return Either.Right(it)
            }
            val  params = KundaliNetworkUtills.getRequestParamsProfileMatching(male, female)
            val response = apiService.fetchMatchParcentage(
                params.first,
                params.second
            )

            val either = toEither(response) { it }
            // The loaded row, possibly null, is passed back so the new field is set on that same
            // object and the results it already holds go into the insert with it; a null row makes
            // the helper create a new one.
            updateMatchMakingDb(_matchMakingLocal, female, male, either)
            either
        } catch (exception: UnknownHostException) {
            Either.Left(noNetworkError())
        } catch (exception: Exception) {
            Either.Left(defaultError())
        }
    }

    suspend fun matchAshtaKoot(male: Profile?, female: Profile?): Either<ErrorModel, AshtakootDetails> {
        return try {
            val _matchMakingLocal = getMatchMakingLocal(male, female)
            _matchMakingLocal?.ashtakootDetails?.let {
                // The tag marks a cache hit; matchBirthDetails also logs when it goes to the api.
                Log.d("Match", "local")
                return Either.Right(it)
            }
            val params = KundaliNetworkUtills.getRequestParamsProfileMatching(male, female)
            val response = apiService.fetchMatchAshtaKoota(
                params.first,
                params.second
            )
            val either = toEither(response) { it }
            updateMatchMakingDb(_matchMakingLocal, female, male, either)
            either
        } catch (exception: UnknownHostException) {
            Either.Left(noNetworkError())
        } catch (exception: Exception) {
            Either.Left(defaultError())
        }
    }

    suspend fun matchAstroDetails(male: Profile?, female: Profile?): Either<ErrorModel, MatchAstroDetails> {
        return try {
            val _matchMakingLocal = getMatchMakingLocal(male, female)
            // Reads the same row field that updateMatchMakingDb fills when the response is a
            // MatchAstroDetails.
            _matchMakingLocal?.maatchAstroDetails?.let {
                return Either.Right(it)
            }
            val params = KundaliNetworkUtills.getRequestParamsProfileMatching(male, female)
            val response = apiService.fetchMatchAstroDetails(
                params.first,
                params.second
            )
            val either = toEither(response) { it }
            updateMatchMakingDb(_matchMakingLocal, female, male, either)
            either
        } catch (exception: UnknownHostException) {
            Either.Left(noNetworkError())
        } catch (exception: Exception) {
            Either.Left(defaultError())
        }
    }

    suspend fun matchBirthDetails(male: Profile?, female: Profile?): Either<ErrorModel, MatchBirthDetails> {
        return try {
            val _matchMakingLocal = getMatchMakingLocal(male, female)
            _matchMakingLocal?.matchBirthDetails?.let {
                Log.d("Match", "local")
                return Either.Right(it)
            }
            Log.d("Match", "api")

            val params = KundaliNetworkUtills.getRequestParamsProfileMatching(male, female)
            val response = apiService.fetchMatchBirthDetails(
                params.first,
                params.second
            )
            val either = toEither(response) { it }
            updateMatchMakingDb(_matchMakingLocal, female, male, either)
            either
        } catch (exception: UnknownHostException) {
            Either.Left(noNetworkError())
        } catch (exception: Exception) {
            Either.Left(defaultError())
        }
    }

    /**
     * Dashkoot points follow the same pattern, cached in matchDashKootDetails.
     */
    suspend fun matchDashkootPoint(male: Profile?, female: Profile?): Either<ErrorModel, MatchDashKootDetails> {
        return try {
            val _matchMakingLocal = getMatchMakingLocal(male, female)
            _matchMakingLocal?.matchDashKootDetails?.let {
                return Either.Right(it)
            }
            val params = KundaliNetworkUtills.getRequestParamsProfileMatching(male, female)
            val response = apiService.fetchMatchDashkootPoints(
                params.first,
                params.second
            )
            val either = toEither(response) { it }
            updateMatchMakingDb(_matchMakingLocal, female, male, either)
            either
        } catch (exception: UnknownHostException) {
            Either.Left(noNetworkError())
        } catch (exception: Exception) {
            Either.Left(defaultError())
        }
    }

    /**
     * The detailed report is cached separately from the simple report, so fetching one never
     * satisfies a request for the other.
     */
    suspend fun matchDetailedReport(male: Profile?, female: Profile?): Either<ErrorModel, MatchDetailReport> {
        return try {
            val _matchMakingLocal = getMatchMakingLocal(male, female)
            _matchMakingLocal?.matchDetailReport?.let {
                return Either.Right(it)
            }
            val params = KundaliNetworkUtills.getRequestParamsProfileMatching(male, female)
            val response = apiService.fetchMatchDetailedReport(
                params.first,
                params.second
            )
            val either = toEither(response) { it }
            updateMatchMakingDb(_matchMakingLocal, female, male, either)
            either
        } catch (exception: UnknownHostException) {
            Either.Left(noNetworkError())
        } catch (exception: Exception) {
            Either.Left(defaultError())
        }
    }

    /**
     * The helper picks the column by the response's runtime type, so toEither's identity mapping
     * must leave the body as MatchMakingDetails for it to land in matchMakingDetails.
     */
    suspend fun matchMakinglikDetails(male: Profile?, female: Profile?): Either<ErrorModel, MatchMakingDetails> {
        return try {
            val _matchMakingLocal = getMatchMakingLocal(male, female)
            _matchMakingLocal?.matchMakingDetails?.let {
                return Either.Right(it)
            }
            val params = KundaliNetworkUtills.getRequestParamsProfileMatching(male, female)
            val response = apiService.fetchMatchMakinglikDetails(
                params.first,
                params.second
            )
            val either = toEither(response) { it }
            updateMatchMakingDb(_matchMakingLocal, female, male, either)
            either
        } catch (exception: UnknownHostException) {
            Either.Left(noNetworkError())
        } catch (exception: Exception) {
            Either.Left(defaultError())
        }
    }

    /**
     * Same cache-then-network pattern for the mangalik details.
     */
    suspend fun matchMangalikDetails(male: Profile?, female: Profile?): Either<ErrorModel, MatchMangalikDetails> {
        return try {
            val _matchMakingLocal = getMatchMakingLocal(male, female)
            _matchMakingLocal?.matchMangalikDetails?.let {
                return Either.Right(it)
            }
            val params = KundaliNetworkUtills.getRequestParamsProfileMatching(male, female)
            val response = apiService.fetchMatchMangalikDetails(
                params.first,
                params.second
            )
            val either = toEither(response) { it }
            updateMatchMakingDb(_matchMakingLocal, female, male, either)
            either

        } catch (exception: UnknownHostException) {
            Either.Left(noNetworkError())
        } catch (exception: Exception) {
            Either.Left(defaultError())
        }
    }

    /**
     * Obstructions use the same flow and the same error mapping as the other match calls.
     */
    suspend fun matchObstructions(male: Profile?, female: Profile?): Either<ErrorModel, MatchObstraction> {
        return try {
            val _matchMakingLocal = getMatchMakingLocal(male, female)
            _matchMakingLocal?.matchObstraction?.let {
                return Either.Right(it)
            }
            val params = KundaliNetworkUtills.getRequestParamsProfileMatching(male, female)
            val response = apiService.fetchMatchObstraction(
                params.first,
                params.second
            )
            val either = toEither(response) { it }
            updateMatchMakingDb(_matchMakingLocal, female, male, either)
            either
        } catch (exception: UnknownHostException) {
            Either.Left(noNetworkError())
        } catch (exception: Exception) {
            Either.Left(defaultError())
        }
    }

    /**
     * The simple report is cached in matchSimpleReport and read back from there on later calls for
     * the same pair and language.
     */
    suspend fun matchSimpleReport(male: Profile?, female: Profile?): Either<ErrorModel, MatchSimpleReport> {
        return try {
            val _matchMakingLocal = getMatchMakingLocal(male, female)
            _matchMakingLocal?.matchSimpleReport?.let {
                return Either.Right(it)
            }
            val params = KundaliNetworkUtills.getRequestParamsProfileMatching(male, female)
            val response = apiService.fetchMatchSimpleReport(
                params.first,
                params.second
            )
            val either = toEither(response) { it }
            updateMatchMakingDb(_matchMakingLocal, female, male, either)
            either
        } catch (exception: UnknownHostException) {
            Either.Left(noNetworkError())
        } catch (exception: Exception) {
            Either.Left(defaultError())
        }
    }

    /**
     * Fetches one partner's papa samyam, chosen by isMale, from an endpoint that takes only that
     * partner's profile, but reuses the cache only when both partners' values are stored. Example:
     * a row holding only the male value with isMale true still calls the API and overwrites
     * malepapaSamyam.
     */
    suspend fun fetchPapaSamyam(male: Profile?, female: Profile?,isMale : Boolean): Either<ErrorModel, PapaSamyam?> {
        return try {
            val _matchMakingLocal = getMatchMakingLocal(male, female)
            var papaSamyam: PapaSamyam?
            papaSamyam = _matchMakingLocal?.malepapaSamyam
            // Calls the API unless both partners' results are already cached
            if (papaSamyam == null || _matchMakingLocal?.femalePapaSamyam == null) {
                if(isMale){
                    val params = KundaliNetworkUtills.getRequestParamspapaSamyam(male)
                    val response = apiService.fetchPapaSamyam(
                        params.first,
                        params.second
                    )
                    val either =  toEither(response) { it }
                    // The write is skipped when either profile is null, while the fetched result
                    // is still returned to the caller.
                    if (female != null && male != null) {
                        // The true flag routes the value to the male slot; the else branch passes
                        // false for the female slot.
                        updateMatchMakingDb(_matchMakingLocal, female, male, either,true)
                    }
                    return either
                }else {
                    val params = KundaliNetworkUtills.getRequestParamspapaSamyam(female)
                    val response = apiService.fetchPapaSamyam(
                        params.first,
                        params.second
                    )
                    val either = toEither(response) { it }
                    if (female != null && male != null) {
                        updateMatchMakingDb(_matchMakingLocal, female, male, either,false)
                    }
                    return either
                }
            }
            // When both results are cached, the returned value is taken from the loaded cache
            // row.
            papaSamyam = if (isMale) _matchMakingLocal?.malepapaSamyam else _matchMakingLocal?.femalePapaSamyam
            Either.Right(papaSamyam)
        } catch (exception: UnknownHostException) {
            Either.Left(noNetworkError())
        } catch (exception: Exception) {
            // Unlike the other methods, a general failure carries the exception's message under
            // code "400" instead of defaultError.
            Either.Left(ErrorModel("400",exception.localizedMessage))
        }
    }

    /**
     * Sets one result on the cached row for this pair and language and writes the row back; isMale
     * only matters for a PapaSamyam response.
     */
    private suspend fun updateMatchMakingDb(_matchMakingLocal: MatchMakingLocal?, female: Profile?, male: Profile?, either: Either<ErrorModel, Any>, isMale: Boolean = false) {
        var matchMaking = _matchMakingLocal
        if(matchMaking==null)
            // A new row is built when nothing was cached for the pair yet.
            matchMaking = MatchMakingLocal()
        matchMaking.apply {
            femaleProfileId = female!!.id!!
            maleProfileId = male!!.id!!
            // The key includes the current lang, so a result fetched after a language change goes
            // to a separate row and the earlier row is left as it was.
            val matchMakingId = "${male.id!!}-${female.id!!}$lang"
            this.matchMakingId = matchMakingId
            if(either is Either.Right) {
                // The branch is chosen by the response's runtime type, so each endpoint fills only
                // its own column; a Right value of any other type, such as PartnerDetails, matches
                // no branch and the row is still inserted with its fields unchanged.
                when (val response = either.response) {
                    is MatchBirthDetails -> {
                        matchBirthDetails = response
                    }
                    is AshtakootDetails -> {
                        ashtakootDetails = response
                    }
                    is MatchObstraction -> {
                        matchObstraction = response
                    }
                    is MatchAstroDetails -> {
                        maatchAstroDetails = response
                    }
                    is MatchMangalikDetails -> {
                        matchMangalikDetails = response
                    }
                    is MatchMakingDetails -> {
                        matchMakingDetails = response
                    }
                    is MatchSimpleReport -> {
                        matchSimpleReport = response
                    }
                    is MatchDetailReport -> {
                        matchDetailReport = response
                    }
                    is MatchDashKootDetails -> {
                        matchDashKootDetails = response
                    }
                    is MatchPercentage -> {
                        matchPercentage = response
                    }
                    is PapaSamyam -> {
                        // Logs which partner slot is about to receive the value.
                        Log.d("insertPapasyam","$isMale")
                        if(isMale)
                            malepapaSamyam = response
                        else
                            femalePapaSamyam = response
                    }
                }
                // Only successful responses are stored
                matchMakingDao.insert(this)
            }
        }
    }
    init {
        // Runs when the repository is constructed, so the DAO is assigned before any suspend
        // method reads or writes the cache.
        matchMakingDao = getDatabase().matchMakingDao
    }
}
