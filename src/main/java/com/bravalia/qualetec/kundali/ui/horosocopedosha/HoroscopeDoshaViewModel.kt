/*
 * Loads five horoscope dosha results for the selected profile and publishes each through its own
 * LiveData. Every loader follows the same path: read the profile's locally stored record, publish
 * the matching field if it is already there, and otherwise ask the repository's provider. A
 * successful result is merged into the stored record under a mutex shared by all instances, saved,
 * and then published. A failed result goes to errorModel instead.
 */
package com.bravalia.qualetec.kundali.ui.horosocopedosha

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bravalia.qualetec.kundali.common.BaseAndroidViewModel
import com.bravalia.qualetec.kundali.data.local.models.HoroscopeDoshaLocal
import com.bravalia.qualetec.kundali.data.network.models.response.Either
import com.bravalia.qualetec.kundali.data.network.models.response.KalaspaDetails
import com.bravalia.qualetec.kundali.data.network.models.response.MangalikRoot
import com.bravalia.qualetec.kundali.data.network.models.response.PitraDosha
import com.bravalia.qualetec.kundali.data.network.models.response.SandeshastiLifeDetailsBase
import com.bravalia.qualetec.kundali.data.network.models.response.SandeshasticurrentDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class HoroscopeDoshaViewModel(
    private val repository: HoroscopeDoshaRepository,
    app: Application
) : BaseAndroidViewModel(app) {
    /**
     * Set only by getKalasarpaDosha, from either the stored record or the provider, and left
     * untouched when the provider fails.
     */
    private val kalasarpaDetails = MutableLiveData<KalaspaDetails>()
    // Shared by all instances: each dosha fragment gets its own view model but they write the same row.
    private companion object {
        // Held only around the read-merge-save step, not around the provider call, so a slow
        // request does not block the other loaders. A kotlinx Mutex is not reentrant, so the code
        // inside withLock must not call another loader's save step.
        val saveLock = Mutex()
    }

    /**
     * Hands out the backing MutableLiveData itself rather than a read-only view, so observers can
     * also set its value.
     */
    fun getKalasarpaDetails2(): MutableLiveData<KalaspaDetails> = kalasarpaDetails

    /**
     * Cache first: a stored record counts as a hit only if its kalasarpaDetails field is non-null.
     * A record that holds only other doshas still falls through to the provider.
     */
    fun getKalasarpaDosha(){
        viewModelScope.launch {
            Dispatchers.IO
            val selectedProfile = getRepository().getSelectedProfile2()
            val data = getRepository().getHoroscopeDosha(selectedProfile)
            if (data?.kalasarpaDetails != null) {
                kalasarpaDetails.value = data.kalasarpaDetails
                return@launch
            }
            when (val response = getRepository().provideKalaspaDetails(selectedProfile)) {
                is Either.Right -> {
                    saveLock.withLock {
                        // Re-reads the record inside the lock instead of reusing data from before
                        // the request. For example, if this loader and getMangalikaDetails both
                        // start from an empty record, the mangalik save may land while this
                        // request is in flight. Writing the stale copy back would then erase
                        // mangalikRoot.
                        val saveData = getRepository().getHoroscopeDosha(selectedProfile) ?: HoroscopeDoshaLocal()
                        saveData.kalasarpaDetails = response.response
                        getRepository().saveHoroscopeDosha(selectedProfile, saveData)
                    }
                    // Published only after the save completes. It is set with value on
                    // viewModelScope's main dispatcher, which LiveData.setValue requires.
                    kalasarpaDetails.value = response.response
                }
                is Either.Left -> {
                    // On failure nothing is saved and kalasarpaDetails keeps its previous value,
                    // so observers see only the error.
                    errorModel.value = response.error
                }
            }
        }
    }

    /**
     * Filled by getMangalikaDetails.
     */
    private val mangalikRoot = MutableLiveData<MangalikRoot>()
    fun getMangalikRoot2(): MutableLiveData<MangalikRoot> = mangalikRoot


    /**
     * Filled by getPitraDoshaDetails; the stored record names this field pitradosha.
     */
    private val pitraDosha = MutableLiveData<PitraDosha>()
    fun getPitraDosha(): MutableLiveData<PitraDosha> = pitraDosha

    /**
     * Filled by getSadehsatLifeStatus from the record's sandeshastiLifeDetailsBase field.
     */
    private val sandeshastiLifeDetails = MutableLiveData<SandeshastiLifeDetailsBase>()
    fun getSandeshastiLifeDetails(): MutableLiveData<SandeshastiLifeDetailsBase> =
        sandeshastiLifeDetails

    /**
     * Filled by getSadehsatiCurrentStatus from the record's sandeshasticurrentDetails field.
     */
    private val sandeshastiCurrentDetails = MutableLiveData<SandeshasticurrentDetails>()
    fun getSandeshastiCurrentDetails(): MutableLiveData<SandeshasticurrentDetails> =
        sandeshastiCurrentDetails

    /**
     * Same cache-then-provider flow as getKalasarpaDosha, using the mangalikRoot field and
     * provideMangalikaDetails.
     */
    fun getMangalikaDetails(){
        viewModelScope.launch {
            Dispatchers.IO
            val selectedProfile = getRepository().getSelectedProfile2()
            val data = getRepository().getHoroscopeDosha(selectedProfile)
            if (data?.mangalikRoot != null) {
                mangalikRoot.value = data.mangalikRoot
                return@launch
            }
            when(val response = getRepository().provideMangalikaDetails(selectedProfile)){
                is Either.Right -> {
                    saveLock.withLock {
                        // Fresh read under the lock so other doshas saved meanwhile are kept.
                        val saveData = getRepository().getHoroscopeDosha(selectedProfile) ?: HoroscopeDoshaLocal()
                        saveData.mangalikRoot = response.response
                        getRepository().saveHoroscopeDosha(selectedProfile, saveData)
                    }
                    mangalikRoot.value = response.response
                }
                is Either.Left -> {
                    errorModel.value = response.error
                }
            }
        }
    }

    /**
     * Same flow for the pitradosha field via providePitraDosha.
     */
    fun getPitraDoshaDetails(){
        viewModelScope.launch {
            Dispatchers.IO
            val selectedProfile = getRepository().getSelectedProfile2()
            val data = getRepository().getHoroscopeDosha(selectedProfile)
            if (data?.pitradosha != null) {
                pitraDosha.value = data.pitradosha
                return@launch
            }
            when(val response = getRepository().providePitraDosha(selectedProfile)){
                is Either.Right -> {
                    saveLock.withLock {
                        // Fresh read under the lock so other doshas saved meanwhile are kept.
                        val saveData = getRepository().getHoroscopeDosha(selectedProfile) ?: HoroscopeDoshaLocal()
                        saveData.pitradosha = response.response
                        getRepository().saveHoroscopeDosha(selectedProfile, saveData)
                    }
                    pitraDosha.value = response.response
                }
                is Either.Left -> {
                    errorModel.value = response.error
                }
            }
        }
    }

    /**
     * Every loader reaches the repository through this accessor rather than the constructor field
     * directly.
     */
    fun getRepository(): HoroscopeDoshaRepository = repository



    /**
     * Same flow for the lifetime status, stored in sandeshastiLifeDetailsBase and fetched by
     * provideSadehesatiLifeStatus.
     */
    fun getSadehsatLifeStatus(){
        viewModelScope.launch {
            Dispatchers.IO
            val selectedProfile = getRepository().getSelectedProfile2()
            val data = getRepository().getHoroscopeDosha(selectedProfile)
            if (data?.sandeshastiLifeDetailsBase != null) {
                sandeshastiLifeDetails.value = data.sandeshastiLifeDetailsBase
                return@launch
            }
            when(val response = getRepository().provideSadehesatiLifeStatus(selectedProfile)){
                is Either.Right -> {
                    saveLock.withLock {
                        // Fresh read under the lock so other doshas saved meanwhile are kept.
                        val saveData = getRepository().getHoroscopeDosha(selectedProfile) ?: HoroscopeDoshaLocal()
                        saveData.sandeshastiLifeDetailsBase = response.response
                        getRepository().saveHoroscopeDosha(selectedProfile, saveData)
                    }
                    sandeshastiLifeDetails.value = response.response
                }
                is Either.Left -> {
                    errorModel.value = response.error
                }
            }
        }
    }

    /**
     * Same flow for the current status, stored in sandeshasticurrentDetails and fetched by
     * provideSadehesatiCureentStatus.
     */
    fun getSadehsatiCurrentStatus(){
        viewModelScope.launch {
            Dispatchers.IO
            val selectedProfile = getRepository().getSelectedProfile2()
            val data = getRepository().getHoroscopeDosha(selectedProfile)
            if (data?.sandeshasticurrentDetails != null) {
                sandeshastiCurrentDetails.value = data.sandeshasticurrentDetails
                return@launch
            }
            when(val response = getRepository().provideSadehesatiCureentStatus(selectedProfile)){
                is Either.Right -> {
                    saveLock.withLock {
                        // Fresh read under the lock so other doshas saved meanwhile are kept.
                        val saveData = getRepository().getHoroscopeDosha(selectedProfile) ?: HoroscopeDoshaLocal()
                        saveData.sandeshasticurrentDetails = response.response
                        getRepository().saveHoroscopeDosha(selectedProfile, saveData)
                    }
                    sandeshastiCurrentDetails.value = response.response
                }
                is Either.Left -> {
                    errorModel.value = response.error
                }
            }
        }
    }


}
