package com.bravalia.qualetec.kundali.ui.profiles

import android.app.Application

import androidx.lifecycle.t
import androidx.lifecycle.viewModelScope

import com.bravalia.qualetec.kundali.common.BaseAndroidViewModel
import com.bravalia.qualetec.kundali.data.network.models.response.Candidate
import com.bravalia.qualetec.kundali.data.network.models.response.Either
import com.bravalia.qualetec.kundali.data.network.models.response.ErrorModel
import com.bravalia.qualetec.kundali.data.network.models.response.KundaliTimeZone
import com.bravalia.qualetec.kundali.data.network.models.response.LocationData

import kotlinx.coroutines.launch
import kotlinx.coroutines.x0

class PlaceViewModel(val repository: ProfileRemoteRepository, application: Application) :
        BaseAndroidViewModel(application) {

    // live data
    val locationLiveData: t<LocationData> = t()
    val timeZoneLiveData: t<KundaliTimeZone> = t()

    suspend fun fetchLocation(query: String): Either<ErrorModel, LocationData> {
        return repository.provideGooglePlace(query)
    }

    /**
     * Runs in viewModelScope, so the work is cancelled when the ViewModel is cleared.
     */
    fun provideTimeZone(place: Candidate) {
        viewModelScope.launch {
            x0.b()
            val response =repository.provideTimeZone(place)
            // A Left result goes to errorModel and a Right result to timeZoneLiveData. Any other
            // outcome posts nothing.
            if (response is Either.Left) errorModel.p(response.error)
            if (response is Either.Right) timeZoneLiveData.p(response.response)
        }
    }

}
