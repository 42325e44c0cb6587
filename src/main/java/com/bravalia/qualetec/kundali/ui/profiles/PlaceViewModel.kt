/*
 * Serves place lookup and time-zone lookup, both through ProfileRemoteRepository. fetchLocation is
 * a suspend call that hands the repository's Either straight back to its caller. provideTimeZone
 * runs on the IO dispatcher inside viewModelScope, so it is cancelled when the view model is
 * cleared. It posts a Left's error to errorModel or a Right's value to timeZoneLiveData.
 */
package com.bravalia.qualetec.kundali.ui.profiles

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bravalia.qualetec.kundali.common.BaseAndroidViewModel
import com.bravalia.qualetec.kundali.data.network.models.response.Candidate
import com.bravalia.qualetec.kundali.data.network.models.response.Either
import com.bravalia.qualetec.kundali.data.network.models.response.ErrorModel
import com.bravalia.qualetec.kundali.data.network.models.response.KundaliTimeZone
import com.bravalia.qualetec.kundali.data.network.models.response.LocationData

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class PlaceViewModel(val repository: ProfileRemoteRepository, application: Application) :
        BaseAndroidViewModel(application) {

    // live data
    val locationLiveData: MutableLiveData<LocationData> = MutableLiveData()
    val timeZoneLiveData: MutableLiveData<KundaliTimeZone> = MutableLiveData()

    suspend fun fetchLocation(query: String): Either<ErrorModel, LocationData> {
        return repository.provideGooglePlace(query)
    }

    fun provideTimeZone(place: Candidate) {
        viewModelScope.launch(Dispatchers.IO) {
            val response =repository.provideTimeZone(place)
            // postValue is used because this runs off the main thread, where setValue is not
            // allowed.
            if (response is Either.Left) errorModel.postValue(response.error)
            if (response is Either.Right) timeZoneLiveData.postValue(response.response)
        }
    }

}
