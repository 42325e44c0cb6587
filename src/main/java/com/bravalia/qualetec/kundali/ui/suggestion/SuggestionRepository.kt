/*
 * Fetches rudraksha, sadhesati, gem and pooja suggestions for a profile from the remote API, and
 * saves or reads pooja suggestions locally. Each remote method builds query and header maps from
 * the profile with KundaliNetworkUtills.getRequestParams, calls the matching apiService endpoint
 * and converts the response with toEither. Thrown errors become Either.Left: UnknownHostException
 * becomes noNetworkError, and any other exception becomes defaultError. The local insert and read
 * paths both key rows by profile id plus the persisted language.
 */
package com.bravalia.qualetec.kundali.ui.suggestion

import com.CalendarApplication
import com.bravalia.qualetec.Utilis.LocaleHelper
import com.bravalia.qualetec.kundali.common.BaseRepository
import com.bravalia.qualetec.kundali.data.local.models.PoojaSuggestionsLocal
import com.bravalia.qualetec.kundali.data.local.models.Profile
import com.bravalia.qualetec.kundali.data.network.KundaliApiService
import com.bravalia.qualetec.kundali.data.network.KundaliNetworkUtills
import com.bravalia.qualetec.kundali.data.network.models.response.BasicGemDetails
import com.bravalia.qualetec.kundali.data.network.models.response.Either
import com.bravalia.qualetec.kundali.data.network.models.response.ErrorModel
import com.bravalia.qualetec.kundali.data.network.models.response.PoojaSuggesion
import com.bravalia.qualetec.kundali.data.network.models.response.RudhrakshaSuggestion
import com.bravalia.qualetec.kundali.data.network.models.response.SadhesatiSuggestion
import java.net.UnknownHostException

class SuggestionRepository(val apiService: KundaliApiService) : BaseRepository() {

    suspend fun provideRudhrakshaSuggestion(profile: Profile): Either<ErrorModel, RudhrakshaSuggestion> {
        try {
            val (queryMap, headerMap) = KundaliNetworkUtills.getRequestParams(profile)

            val response = apiService.fetchRudrakshaSuggestion(queryMap, headerMap)
            // The mapper asserts that the body is non-null. If toEither applies it to a null body,
            // the exception is raised inside this try and is returned as defaultError.
            return toEither(response) { it!! }
        } catch (e: UnknownHostException) {
            return Either.Left(noNetworkError())
        } catch (e: Exception) {
            return Either.Left(defaultError())
        }
    }

    suspend fun provideSadhesatiSuggestion(profile: Profile): Either<ErrorModel, SadhesatiSuggestion> {
        try {
            val (queryMap, headerMap) = KundaliNetworkUtills.getRequestParams(profile)

            // Follows the same request, conversion and error mapping as the rudraksha call,
            // against the sadhesati endpoint.
            val response = apiService.fetchsadhesatiSuggestion(queryMap, headerMap)
            return toEither(response) { it!! }
        } catch (e: UnknownHostException) {
            return Either.Left(noNetworkError())
        } catch (e: Exception) {
            return Either.Left(defaultError())
        }
    }



    suspend fun insertPoojaSuggestion(p: Profile, poojaSuggestionsLocal: PoojaSuggestionsLocal) {
        // This throws if the profile has no id, and nothing here catches it, so the caller gets
        // the exception.
        poojaSuggestionsLocal.profileId = p.id!!
        // The language is stamped here so the row matches the lookup in
        // providePoojaSuggestionLocal, which filters by the same persisted language.
        poojaSuggestionsLocal.language =
                LocaleHelper.getPersistedData(CalendarApplication.getInstance())

        suggestionsDao.insert(poojaSuggestionsLocal)
    }

    suspend fun provideGemSuggestion(profile: Profile): Either<ErrorModel, BasicGemDetails> {
        try {
            val (queryMap, headerMap) = KundaliNetworkUtills.getRequestParams(profile)

            // Follows the same request, conversion and error mapping as the other suggestion
            // calls.
            val response = apiService.fetchGemSuggestion(queryMap, headerMap)
            return toEither(response) { it!! }
        } catch (e: UnknownHostException) {
            return Either.Left(noNetworkError())
        } catch (e: Exception) {
            return Either.Left(defaultError())
        }
    }

    suspend fun providePoojaSuggestionLocal(currentProfile: Profile): PoojaSuggestionsLocal? {
        // A profile without an id yields null without querying. Rows saved under a different
        // language are not found, so a language change also returns null.
        return currentProfile.id?.let {
            return suggestionsDao.getPoojaSuggensions(it, LocaleHelper.getPersistedData(CalendarApplication.getInstance()))
        }
    }

    suspend fun providePujaSuggestion(profile: Profile): Either<ErrorModel, PoojaSuggesion> {
        try {
            val (queryMap, headerMap) = KundaliNetworkUtills.getRequestParams(profile)

            // Follows the same request, conversion and error mapping, against the pooja endpoint.
            val response = apiService.fetchPoojaSuggestion(queryMap, headerMap)
            return toEither(response) { it!! }
        } catch (e: UnknownHostException) {
            return Either.Left(noNetworkError())
        } catch (e: Exception) {
            return Either.Left(defaultError())
        }
    }
}
