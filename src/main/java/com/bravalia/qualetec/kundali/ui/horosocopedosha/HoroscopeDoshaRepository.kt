/*
 * Fetches dosha and sade sati reports for a profile from the kundali API and caches a combined
 * dosha record per profile and language. Each provide method builds a request pair from the
 * profile, calls one API endpoint and wraps the outcome in an Either, so callers get either the
 * parsed body or an ErrorModel instead of an exception. saveHoroscopeDosha and getHoroscopeDosha
 * both key the record on the profile id plus the locale persisted in LocaleHelper, so a read only
 * finds what was saved under the current language.
 */
package com.bravalia.qualetec.kundali.ui.horosocopedosha

import com.CalendarApplication
import com.bravalia.qualetec.Utilis.LocaleHelper
import com.bravalia.qualetec.kundali.common.BaseRepository
import com.bravalia.qualetec.kundali.data.local.models.HoroscopeDoshaLocal
import com.bravalia.qualetec.kundali.data.local.models.Profile
import com.bravalia.qualetec.kundali.data.network.KundaliApiService
import com.bravalia.qualetec.kundali.data.network.KundaliNetworkUtills
import com.bravalia.qualetec.kundali.data.network.models.response.Either
import com.bravalia.qualetec.kundali.data.network.models.response.ErrorModel
import com.bravalia.qualetec.kundali.data.network.models.response.KalaspaDetails
import com.bravalia.qualetec.kundali.data.network.models.response.MangalikRoot
import com.bravalia.qualetec.kundali.data.network.models.response.PitraDosha
import com.bravalia.qualetec.kundali.data.network.models.response.SandeshastiLifeDetailsBase
import com.bravalia.qualetec.kundali.data.network.models.response.SandeshasticurrentDetails
import java.net.UnknownHostException

class HoroscopeDoshaRepository(
        val apiService: KundaliApiService
) : BaseRepository() {

    /**
     * The pair from getRequestParams is passed as the endpoint's two arguments in order, and
     * toEither turns the response into Right or Left.
     */
    suspend fun providePitraDosha(profile: Profile): Either<ErrorModel, PitraDosha> {
        return try {
            val requestParam = KundaliNetworkUtills.getRequestParams(profile)
            val response = apiService.fetchPitraDosha(requestParam.first, requestParam.second)
            return toEither(response) { it!! }
        } catch (e: UnknownHostException) {
            Either.Left(noNetworkError())
        } catch (e: Exception) {
            Either.Left(defaultError())
        }
    }



    /**
     * Same flow as providePitraDosha, against the current sade sati details endpoint.
     */
    suspend fun provideSadehesatiCureentStatus(profile: Profile): Either<ErrorModel, SandeshasticurrentDetails> {
        return try {
            val requestParam = KundaliNetworkUtills.getRequestParams(profile)
            val response = apiService.fetchSadhesatiCurrentDetails(requestParam.first, requestParam.second)
            return toEither(response) { it!! }
        } catch (e: UnknownHostException) {
            Either.Left(noNetworkError())
        } catch (e: Exception) {
            Either.Left(defaultError())
        }
    }

    /**
     * Same flow, against the lifetime sade sati details endpoint.
     */
    suspend fun provideSadehesatiLifeStatus(profile: Profile): Either<ErrorModel, SandeshastiLifeDetailsBase> {
        return try {
            val requestParam = KundaliNetworkUtills.getRequestParams(profile)
            val response = apiService.fetchSadhesatiLifeDetails(requestParam.first, requestParam.second)
            return toEither(response) { it!! }
        } catch (e: UnknownHostException) {
            Either.Left(noNetworkError())
        } catch (e: Exception) {
            Either.Left(defaultError())
        }
    }

    /**
     * Requires a non-null profile id when a record is given; a null record is not inserted.
     */
    suspend fun saveHoroscopeDosha(profile: Profile, horoscopeDosha: HoroscopeDoshaLocal?) {
        horoscopeDosha?.profileId = profile.id!!
        // The language stamped here must match the one getHoroscopeDosha reads, or the saved
        // record is not found later.
        horoscopeDosha?.language = LocaleHelper.getPersistedData(CalendarApplication.getInstance())
        horoscopeDosha?.let {
            horoscopeDoshaDao.insert(it)
        }
    }

    /**
     * A profile with no id yields null without touching horoscopeDoshaDao; otherwise null also
     * comes back when nothing was saved for this id under the current language.
     */
    suspend fun getHoroscopeDosha(profile: Profile): HoroscopeDoshaLocal? {
        profile.id?.let {
            return horoscopeDoshaDao.getHoroscopeDosha(it,LocaleHelper.getPersistedData(CalendarApplication.getInstance()))
        }
        return null
    }

    /**
     * Same flow as providePitraDosha, against the kalsarpa endpoint.
     */
    suspend fun provideKalaspaDetails(profile: Profile): Either<ErrorModel, KalaspaDetails> {
        return try {
            val requestParam = KundaliNetworkUtills.getRequestParams(profile)
            val response = apiService.fetchKalsparadetails(requestParam.first, requestParam.second)
            return toEither(response) { it!! }
        } catch (e: UnknownHostException) {
            Either.Left(noNetworkError())
        } catch (e: Exception) {
            Either.Left(defaultError())
        }
    }

    /**
     * Same flow, against the manglik endpoint.
     */
    suspend fun provideMangalikaDetails(profile: Profile): Either<ErrorModel, MangalikRoot> {
        return try {
            val requestParam = KundaliNetworkUtills.getRequestParams(profile)
            val response = apiService.fetchmMnglikDetails(requestParam.first, requestParam.second)
            return toEither(response) { it!! }
        } catch (e: UnknownHostException) {
            Either.Left(noNetworkError())
        } catch (e: Exception) {
            Either.Left(defaultError())
        }
    }


}
