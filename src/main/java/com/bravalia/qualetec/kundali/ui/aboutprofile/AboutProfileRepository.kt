/*
 * Saves and reads a profile's about data locally, keyed by profile id and the persisted app
 * language, and fetches ascendant and numerology data from the API. Both fetch methods build
 * parameters from the profile, call the service and convert the response with toEither. An unknown
 * host becomes a no-network error, and any other exception becomes a default error.
 */
package com.bravalia.qualetec.kundali.ui.aboutprofile

import com.CalendarApplication
import com.bravalia.qualetec.Utilis.LocaleHelper
import com.bravalia.qualetec.kundali.common.BaseRepository
import com.bravalia.qualetec.kundali.data.local.models.AboutProfileLocal
import com.bravalia.qualetec.kundali.data.local.models.Profile
import com.bravalia.qualetec.kundali.data.network.KundaliApiService
import com.bravalia.qualetec.kundali.data.network.KundaliNetworkUtills
import com.bravalia.qualetec.kundali.data.network.models.response.AscDataModel
import com.bravalia.qualetec.kundali.data.network.models.response.Either
import com.bravalia.qualetec.kundali.data.network.models.response.ErrorModel
import com.bravalia.qualetec.kundali.data.network.models.response.NumeroTable
import java.net.UnknownHostException

class AboutProfileRepository(val apiService: KundaliApiService) : BaseRepository(){

    suspend fun saveAboutProfile(profile: Profile, aboutProfileLocal: AboutProfileLocal) {
        // A profile without an id throws here. Stamping the id and current language makes the
        // record findable by provideAboutProfileLocal under the same pair.
        aboutProfileLocal.profileId = profile.id!!
        aboutProfileLocal.language = LocaleHelper.getPersistedData(CalendarApplication.getInstance())
        aboutProfileDao.insert(aboutProfileLocal)
    }

    suspend fun provideAboutProfileLocal(profile: Profile): AboutProfileLocal? {
        // Returns null without querying when the profile has no id.
        return profile.id?.let {
            aboutProfileDao.getAboutProfile(it,LocaleHelper.getPersistedData(CalendarApplication.getInstance()))
        }
    }

    suspend fun provideAscDataModelSuggestion(profile: Profile): Either<ErrorModel, AscDataModel> {
        return try {
            // The first value is passed as keys and the second as values.
            val (params, queryParams) = KundaliNetworkUtills.getRequestParams(profile)
            val response = apiService.fetchGeneralAscendant(
                keys = params,
                values = queryParams
            )
            // The mapper asserts the value is non-null; it runs inside the try.
            toEither(response) { it!! }
        } catch (exception: UnknownHostException) {
            // This catch must stay before the generic Exception catch, because
            // UnknownHostException is an Exception and would otherwise be reported as a default
            // error.
            Either.Left(noNetworkError())
        } catch (exception: Exception) {
            Either.Left(defaultError())
        }
    }

    suspend fun provideNumeroTable(profile: Profile): Either<ErrorModel, NumeroTable> {
        return try {
            val (params, queryParams) = KundaliNetworkUtills.getRequestParams(profile)
            val response = apiService.fetchNumeroTable(
                keys = params,
                values = queryParams
            )
            // Mirrors the ascendant fetch, with the same error mapping.
            toEither(response) { it!! }
        } catch (exception: UnknownHostException) {
            Either.Left(noNetworkError())
        } catch (exception: Exception) {
            Either.Left(defaultError())
        }
    }
}
