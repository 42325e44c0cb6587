/*
 * Holds the state of a profile-matching screen. Each fetch method takes a pair of profiles and
 * launches a coroutine in viewModelScope that asks the repository for one kind of match result. A
 * successful result goes to that result's own LiveData, and any failure goes to the shared
 * errorModel from BaseAndroidViewModel. getPreviousrofiles restores the last male and female
 * profiles from stored ids into maleProfile and femaleProfile. The fetch methods share no state
 * with each other, so the screen may call them in any order or all at once, and their results
 * arrive independently.
 */
package com.bravalia.qualetec.kundali.ui.matchprofile

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.CalendarApplication
import com.bravalia.qualetec.Utilis.PreferenceUtills
import com.bravalia.qualetec.kundali.common.BaseAndroidViewModel
import com.bravalia.qualetec.kundali.data.local.models.Profile
import com.bravalia.qualetec.kundali.data.network.models.response.AshtakootDetails
import com.bravalia.qualetec.kundali.data.network.models.response.Either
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * The repository is the only data source the fetch methods use, and this class only routes its
 * Either results. Adding a new result type therefore takes a repository method, a LiveData field
 * and a fetch method shaped like the ones below.
 */
class MatchProfileViewModel(
    val repository: MatchProfileRepository,
    app: Application) : BaseAndroidViewModel(app) {


    //Main Apis Started
    val mMalePapasyam: MutableLiveData<PapaSamyam> by lazy {
        // Like every LiveData here, this one is created lazily on first access through the
        // delegate, so observers and posts share one instance. It stays empty until its fetch
        // succeeds, and a failed fetch leaves the last value in place.
        MutableLiveData<PapaSamyam>()
    }

    /**
     * Paired with mMalePapasyam: fetchPapasyam fills one or the other depending on its isMale
     * flag, so observers of each see only their own side's result.
     */
    val mFemalePapaSamyam: MutableLiveData<PapaSamyam> by lazy {
        MutableLiveData<PapaSamyam>()
    }


    val mMatchDashKootDetails: MutableLiveData<MatchDashKootDetails> by lazy {
        MutableLiveData<MatchDashKootDetails>()
    }
    val mMatchPercentage: MutableLiveData<MatchPercentage> by lazy {
        MutableLiveData<MatchPercentage>()
    }

    val mPartnerDetails: MutableLiveData<PartnerDetails> by lazy {
        MutableLiveData<PartnerDetails>()
    }

    val mBirthDetails: MutableLiveData<MatchBirthDetails> by lazy {
        MutableLiveData<MatchBirthDetails>()
    }

    val mAshtakootDetails: MutableLiveData<AshtakootDetails> by lazy {
        MutableLiveData<AshtakootDetails>()
    }

    val mMatchObstraction: MutableLiveData<MatchObstraction> by lazy {
        MutableLiveData<MatchObstraction>()
    }

    val mMatchAstroDetails: MutableLiveData<MatchAstroDetails> by lazy {
        MutableLiveData<MatchAstroDetails>()
    }

    val mMatchMangalikDetails: MutableLiveData<MatchMangalikDetails> by lazy {
        MutableLiveData<MatchMangalikDetails>()
    }

    val mMatchMakingDetails: MutableLiveData<MatchMakingDetails> by lazy {
        MutableLiveData<MatchMakingDetails>()
    }

    val mMatchSimpleReport: MutableLiveData<MatchSimpleReport> by lazy {
        MutableLiveData<MatchSimpleReport>()
    }

    val mMatchDetailReport: MutableLiveData<MatchDetailReport> by lazy {
        MutableLiveData<MatchDetailReport>()
    }
    // Main Apis Ended
    // Main apis data holders

    val maleProfile : MutableLiveData<Profile> by lazy {
        // Filled only by getPreviousrofiles from the stored male id; the fetch methods never write
        // it and take their profiles as arguments instead.
        MutableLiveData<Profile>()
    }

    val femaleProfile : MutableLiveData<Profile> by lazy {
        MutableLiveData<Profile>()
    }

    fun maatchPercentage(male: Profile, female: Profile) {
        // postValue is used because it may be called off the main thread. If several results are
        // posted before the main thread runs, observers see only the last one.
        viewModelScope.launch {
            Dispatchers.IO
            // The coroutine suspends here until the repository returns an Either. Right carries
            // the result and Left carries the error object that is posted to errorModel.
            val response = repository.maatchPercentage(male, female)
            when (response) {
                is Either.Right -> {
                    mMatchPercentage.postValue(response.response)
                }
                is Either.Left -> errorModel.postValue(response.error)
            }
        }
    }

    /**
     * Same shape as maatchPercentage. Calling it twice launches two coroutines, and whichever
     * finishes last sets the value that observers keep.
     */
    fun matchAshtakootDetails(male: Profile, female: Profile) {
        viewModelScope.launch {
            Dispatchers.IO
            val response = repository.matchAshtaKoot(male, female)
            when (response) {
                is Either.Right -> {
                    mAshtakootDetails.postValue(response.response)
                }
                is Either.Left -> errorModel.postValue(response.error)
            }
        }
    }

    /**
     * Coroutines launched here are cancelled with viewModelScope when the ViewModel is cleared, so
     * a result that has not arrived by then is never posted.
     */
    fun matchAstroDetails(male: Profile, female: Profile) {
        viewModelScope.launch {
            Dispatchers.IO
            val response = repository.matchAstroDetails(male, female)
            when (response) {
                is Either.Right -> {
                    mMatchAstroDetails.postValue(response.response)
                }
                is Either.Left -> errorModel.postValue(response.error)
            }
        }
    }
    fun matchBirthDetails(male: Profile, female: Profile) {
        viewModelScope.launch {
            Dispatchers.IO
            val response = repository.matchBirthDetails(male, female)
            when (response) {
                is Either.Right -> {
                    mBirthDetails.postValue(response.response)
                }
                is Either.Left -> errorModel.postValue(response.error)
            }
        }
    }

    /**
     * The repository method called here is matchDashkootPoint, while the result lands in
     * mMatchDashKootDetails; keep both names in mind when tracing this result.
     */
    fun matchDashKootDetails(male: Profile, female: Profile) {
        viewModelScope.launch {
            Dispatchers.IO
            val response = repository.matchDashkootPoint(male, female)
            when (response) {
                is Either.Right -> {
                    mMatchDashKootDetails.postValue(response.response)
                }
                is Either.Left -> errorModel.postValue(response.error)
            }
        }
    }

    /**
     * A failure here and a failure in any other fetch post to the same errorModel, so an error
     * observer cannot tell from the LiveData alone which request failed.
     */
    fun matchDetailedReport(male: Profile, female: Profile) {
        viewModelScope.launch {
            Dispatchers.IO
            val response = repository.matchDetailedReport(male, female)
            when (response) {
                is Either.Right -> {
                    mMatchDetailReport.postValue(response.response)
                }
                is Either.Left -> errorModel.postValue(response.error)
            }
        }
    }

    /**
     * The repository method called here is matchMakinglikDetails, and its success goes to
     * mMatchMakingDetails.
     */
    fun matchMakingDetails(male: Profile, female: Profile) {
        viewModelScope.launch {
            Dispatchers.IO
            val response = repository.matchMakinglikDetails(male, female)
            when (response) {
                is Either.Right -> {
                    mMatchMakingDetails.postValue(response.response)
                }
                is Either.Left -> errorModel.postValue(response.error)
            }
        }
    }

    fun matchMangalikDetails(male: Profile, female: Profile) {
        viewModelScope.launch {
            Dispatchers.IO
            val response = repository.matchMangalikDetails(male, female)
            when (response) {
                is Either.Right -> {
                    mMatchMangalikDetails.postValue(response.response)
                }
                is Either.Left -> errorModel.postValue(response.error)
            }
        }
    }

    /**
     * The repository method called here is matchObstructions, and its success goes to
     * mMatchObstraction.
     */
    fun matchObstraction(male: Profile, female: Profile) {
        viewModelScope.launch {
            Dispatchers.IO
            val response = repository.matchObstructions(male, female)
            when (response) {
                is Either.Right -> {
                    mMatchObstraction.postValue(response.response)
                }
                is Either.Left -> errorModel.postValue(response.error)
            }
        }
    }

    fun matchSimpleReport(male: Profile, female: Profile) {
        viewModelScope.launch {
            Dispatchers.IO
            val response = repository.matchSimpleReport(male, female)
            when (response) {
                is Either.Right -> {
                    mMatchSimpleReport.postValue(response.response)
                }
                is Either.Left -> errorModel.postValue(response.error)
            }
        }
    }

    /**
     * Posts to mPartnerDetails; as with every fetch here, a Left result leaves that LiveData
     * unchanged.
     */
    fun maatchPartnerDetails(male: Profile, female: Profile) {
        viewModelScope.launch {
            Dispatchers.IO
            val response = repository.maatchPartnerDetails(male, female)
            when (response) {
                is Either.Right -> {
                    mPartnerDetails.postValue(response.response)
                }
                is Either.Left -> errorModel.postValue(response.error)
            }
        }
    }


    /**
     * Unlike the other fetch methods, both profiles may be null and are passed to the repository
     * as they are. isMale is forwarded to the repository and also picks the target LiveData; for
     * example, isMale = false posts to mFemalePapaSamyam. Getting both sides takes two calls, one
     * for each flag value.
     */
    fun fetchPapasyam(male: Profile?, female: Profile?, isMale: Boolean) {
        viewModelScope.launch {
            Dispatchers.IO
            val response = repository.fetchPapaSamyam(male, female, isMale)
            when (response) {
                is Either.Right -> {
                    if (isMale)
                        mMalePapasyam.postValue(response.response)
                    else
                        mFemalePapaSamyam.postValue(response.response)
                }
                is Either.Left -> errorModel.postValue(response.error)
            }
        }
    }



    /**
     * Reads the male and female profile ids stored in preferences, loads both profiles through
     * repository.getProfile2, and posts each one that comes back non-null.
     */
    fun getPreviousrofiles(){
        viewModelScope.launch {
            Dispatchers.IO
            val malePreviousId = PreferenceUtills.getInstance(CalendarApplication.getInstance()).maleProfileId
            val femalePreviousId = PreferenceUtills.getInstance(CalendarApplication.getInstance()).fealeProfileId


            // A stored male id of -1 ends the coroutine before any lookup, so neither LiveData
            // changes, whatever the stored female id is.
            if(malePreviousId==-1){
                return@launch
            }
            // Both lookups run one after the other in this coroutine. A null result is skipped
            // below, leaving that LiveData's current value in place.
            val maleProfile = repository.getProfile2(malePreviousId)
            val femaleProfile = repository.getProfile2(femalePreviousId)

            maleProfile?.let {
                // The label qualifier is needed because the local vals maleProfile and
                // femaleProfile shadow the properties of the same names.
                this@MatchProfileViewModel.maleProfile.postValue(it)
            }

            femaleProfile?.let {
                this@MatchProfileViewModel.femaleProfile.postValue(it)
            }
        }
    }

}
