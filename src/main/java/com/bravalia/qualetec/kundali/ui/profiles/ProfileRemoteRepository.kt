/*
 * Sends place-search and time-zone requests through apiService and writes profiles through
 * profileDao. Each network method wraps its call in a try block and passes the response to
 * toEither, so failures come back as Either.Left. An UnknownHostException maps to noNetworkError()
 * and any other exception to defaultError(), and the first two methods also log the message.
 */
package com.bravalia.qualetec.kundali.ui.profiles

import android.util.Log
import com.bravalia.qualetec.Utilis.Utils
import com.bravalia.qualetec.kundali.common.BaseRepository
import com.bravalia.qualetec.kundali.data.local.models.Profile
import com.bravalia.qualetec.kundali.data.network.KundaliApiService
import com.bravalia.qualetec.kundali.data.network.models.response.Candidate
import com.bravalia.qualetec.kundali.data.network.models.response.Either
import com.bravalia.qualetec.kundali.data.network.models.response.ErrorModel
import com.bravalia.qualetec.kundali.data.network.models.response.KundaliTimeZone
import com.bravalia.qualetec.kundali.data.network.models.response.LocationData
import java.net.UnknownHostException

class ProfileRemoteRepository(
    val apiService: KundaliApiService
) : BaseRepository() {

    // Note: a profile is stored as selected (1) only when the flag is false.
    suspend fun insertProfile(data: Profile, setAsDefaultProfile: Boolean) {
        data.isSelected = if (setAsDefaultProfile) {
            0
        } else {
            1
        }

        profileDao.insert(data)
    }


    /**
     * The UnknownHostException clause must stay before the Exception clause, because the first
     * matching catch wins and the general one would otherwise turn offline failures into
     * defaultError().
     */
    suspend fun provideGooglePlace(placeName: String): Either<ErrorModel, LocationData> {
        return try {
            toEither(apiService.fetchPlace(placeName)) { it!! }
        } catch (networkError: UnknownHostException) {
            Either.Left(noNetworkError())
        } catch (e: Exception) {
            Log.d("error", e.localizedMessage ?: e.toString())
            Either.Left(defaultError())
        }
    }

    suspend fun provideTimeZone(candidate: Candidate): Either<ErrorModel, KundaliTimeZone> {
        return try {
            val currentDateFormat = Utils.getCurrentDateFormat()

            // Nullable coordinates are stringified as they are, so a candidate with no geometry
            // sends the text "null" for both latitude and longitude; the current date from Utils
            // goes in as the third argument.
            toEither(apiService.fetchTimeZone(
                candidate.geometry?.location?.lat.toString(),
                candidate.geometry?.location?.lng.toString(),currentDateFormat
            )) { it!! }
        } catch (networkError: UnknownHostException) {
            Either.Left(noNetworkError())
        } catch (e: Exception) {
            Log.d("error", e.localizedMessage ?: e.toString())
            Either.Left(defaultError())
        }
    }

    suspend fun providePlace(placeName: String): Either<ErrorModel, LocationData> {
        return try {
            // Unlike the two methods above, this one drops the exception without logging it.
            toEither(apiService.fetchLocation(placeName, 100)) { it!! }
        } catch (networkError: UnknownHostException) {
            Either.Left(noNetworkError())
        } catch (e: Exception) {
            Either.Left(defaultError())
        }
    }
}
