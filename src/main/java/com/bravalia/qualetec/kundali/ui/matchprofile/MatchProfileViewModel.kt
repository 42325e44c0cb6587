package com.bravalia.qualetec.kundali.ui.matchprofile

import android.app.Application
import androidx.lifecycle.t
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
import kotlinx.coroutines.x0

/**
 * Holds one observable result per match query plus the male and female profiles. Every query
 * writes failures to the shared errorModel, so an observer of errorModel cannot tell which query
 * failed.
 */
class MatchProfileViewModel(
    val repository: MatchProfileRepository,
    app: Application) : BaseAndroidViewModel(app) {


    //Main Apis Started
    val mMalePapasyam: t<PapaSamyam> by lazy {
        t<PapaSamyam>()
    }

    val mFemalePapaSamyam: t<PapaSamyam> by lazy {
        t<PapaSamyam>()
    }


    val mMatchDashKootDetails: t<MatchDashKootDetails> by lazy {
        t<MatchDashKootDetails>()
    }
    val mMatchPercentage: t<MatchPercentage> by lazy {
        t<MatchPercentage>()
    }

    val mPartnerDetails: t<PartnerDetails> by lazy {
        t<PartnerDetails>()
    }

    val mBirthDetails: t<MatchBirthDetails> by lazy {
        t<MatchBirthDetails>()
    }

    val mAshtakootDetails: t<AshtakootDetails> by lazy {
        t<AshtakootDetails>()
    }

    val mMatchObstraction: t<MatchObstraction> by lazy {
        t<MatchObstraction>()
    }

    val mMatchAstroDetails: t<MatchAstroDetails> by lazy {
        t<MatchAstroDetails>()
    }

    val mMatchMangalikDetails: t<MatchMangalikDetails> by lazy {
        t<MatchMangalikDetails>()
    }

    val mMatchMakingDetails: t<MatchMakingDetails> by lazy {
        t<MatchMakingDetails>()
    }

    val mMatchSimpleReport: t<MatchSimpleReport> by lazy {
        t<MatchSimpleReport>()
    }

    val mMatchDetailReport: t<MatchDetailReport> by lazy {
        t<MatchDetailReport>()
    }
    // Main Apis Ended
    // Main apis data holders

    val maleProfile : t<Profile> by lazy {
        t<Profile>()
    }

    val femaleProfile : t<Profile> by lazy {
        t<Profile>()
    }

    /**
     * Every fetch below follows the same shape: launch in viewModelScope, so the work is cancelled
     * when this view model is cleared, call the repository, then route Right to its holder and
     * Left to errorModel. Each call is its own coroutine, so there is no ordering between results
     * of different fetches.
     */
    fun maatchPercentage(male: Profile, female: Profile) {
        viewModelScope.launch {
            x0.b()
            val response = repository.getMatchPercentage(male, female)
            // Only the matching holder is updated on success. A failure leaves that holder with
            // whatever value it had before.
            when (response) {
                is Either.Right -> {
                    mMatchPercentage.p(response.response)
                }
                is Either.Left -> errorModel.p(response.error)
            }
        }
    }

    fun matchAshtakootDetails(male: Profile, female: Profile) {
        viewModelScope.launch {
            x0.b()
            val response = repository.getMatchAshtaKoot(male, female)
            when (response) {
                is Either.Right -> {
                    mAshtakootDetails.p(response.response)
                }
                is Either.Left -> errorModel.p(response.error)
            }
        }
    }

    fun matchAstroDetails(male: Profile, female: Profile) {
        viewModelScope.launch {
            x0.b()
            val response = repository.getMatchAstroDetails(male, female)
            when (response) {
                is Either.Right -> {
                    mMatchAstroDetails.p(response.response)
                }
                is Either.Left -> errorModel.p(response.error)
            }
        }
    }
    fun matchBirthDetails(male: Profile, female: Profile) {
        viewModelScope.launch {
            x0.b()
            val response = repository.getMatchBirthDetails(male, female)
            when (response) {
                is Either.Right -> {
                    mBirthDetails.p(response.response)
                }
                is Either.Left -> errorModel.p(response.error)
            }
        }
    }

    fun matchDashKootDetails(male: Profile, female: Profile) {
        viewModelScope.launch {
            x0.b()
            val response = repository.getMatchDashkootPoints(male, female)
            when (response) {
                is Either.Right -> {
                    mMatchDashKootDetails.p(response.response)
                }
                is Either.Left -> errorModel.p(response.error)
            }
        }
    }

    fun matchDetailedReport(male: Profile, female: Profile) {
        viewModelScope.launch {
            x0.b()
            val response = repository.getMatchDetailedReport(male, female)
            when (response) {
                is Either.Right -> {
                    mMatchDetailReport.p(response.response)
                }
                is Either.Left -> errorModel.p(response.error)
            }
        }
    }

    fun matchMakingDetails(male: Profile, female: Profile) {
        viewModelScope.launch {
            x0.b()
            val response = repository.getMatchMakingDetails(male, female)
            when (response) {
                is Either.Right -> {
                    mMatchMakingDetails.p(response.response)
                }
                is Either.Left -> errorModel.p(response.error)
            }
        }
    }

    fun matchMangalikDetails(male: Profile, female: Profile) {
        viewModelScope.launch {
            x0.b()
            val response = repository.getMatchMangalikDetails(male, female)
            when (response) {
                is Either.Right -> {
                    mMatchMangalikDetails.p(response.response)
                }
                is Either.Left -> errorModel.p(response.error)
            }
        }
    }

    fun matchObstraction(male: Profile, female: Profile) {
        viewModelScope.launch {
            x0.b()
            val response = repository.getMatchObstructions(male, female)
            when (response) {
                is Either.Right -> {
                    mMatchObstraction.p(response.response)
                }
                is Either.Left -> errorModel.p(response.error)
            }
        }
    }

    fun matchSimpleReport(male: Profile, female: Profile) {
        viewModelScope.launch {
            x0.b()
            val response = repository.getMatchSimpleReport(male, female)
            when (response) {
                is Either.Right -> {
                    mMatchSimpleReport.p(response.response)
                }
                is Either.Left -> errorModel.p(response.error)
            }
        }
    }

    fun maatchPartnerDetails(male: Profile, female: Profile) {
        viewModelScope.launch {
            x0.b()
            val response = repository.getMatchPartnerDetails(male, female)
            when (response) {
                is Either.Right -> {
                    mPartnerDetails.p(response.response)
                }
                is Either.Left -> errorModel.p(response.error)
            }
        }
    }


    /**
     * Unlike the other fetches, both profiles may be null and are passed to the repository as they
     * are. The same query serves either side, and isMale decides which holder receives the result.
     */
    fun fetchPapasyam(male: Profile?, female: Profile?, isMale: Boolean) {
        viewModelScope.launch {
            x0.b()
            val response = repository.fetchPapaSamyam(male, female, isMale)
            when (response) {
                is Either.Right -> {
                    // Male and female results go to separate holders, so fetching one side never
                    // overwrites the other.
                    if (isMale)
                        mMalePapasyam.p(response.response)
                    else
                        mFemalePapaSamyam.p(response.response)
                }
                is Either.Left -> errorModel.p(response.error)
            }
        }
    }



    /**
     * Restores the last chosen pair from the profile ids stored in preferences.
     */
    fun getPreviousrofiles(){
        viewModelScope.launch {
            x0.b()
            val malePreviousId = PreferenceUtills.getInstance(CalendarApplication.getInstance()).maleProfileId
            val femalePreviousId = PreferenceUtills.getInstance(CalendarApplication.getInstance()).fealeProfileId


            // A male id of -1 ends the load before either profile is read, so neither holder is
            // updated in that case.
            if(malePreviousId==-1){
                return@launch
            }
            // Both lookups run one after the other in this coroutine, and both finish before any
            // holder is updated.
            val maleProfile = repository.getProfile2(malePreviousId)
            val femaleProfile = repository.getProfile2(femalePreviousId)

            // A null lookup is skipped rather than posted, so the holder keeps its earlier value.
            maleProfile?.let {
                this@MatchProfileViewModel.maleProfile.p(it)
            }

            femaleProfile?.let {
                this@MatchProfileViewModel.femaleProfile.p(it)
            }
        }
    }

}
