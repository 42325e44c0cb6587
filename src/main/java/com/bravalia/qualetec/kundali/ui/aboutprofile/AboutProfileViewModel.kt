package com.bravalia.qualetec.kundali.ui.aboutprofile

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bravalia.qualetec.kundali.common.BaseAndroidViewModel
import com.bravalia.qualetec.kundali.data.local.models.AboutProfileLocal
import com.bravalia.qualetec.kundali.data.network.models.response.AscDataModel
import com.bravalia.qualetec.kundali.data.network.models.response.Either
import com.bravalia.qualetec.kundali.data.network.models.response.NumeroTable
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AboutProfileViewModel(
    val repository: AboutProfileRepository,
    app: Application
) : BaseAndroidViewModel(app) {
    val mAsceDetails by lazy { MutableLiveData<AscDataModel>() }
    val mNumericDataModel by lazy { MutableLiveData<NumeroTable>() }

    // Shared by all instances: each about-profile fragment gets its own view model but they write the same row.
    private companion object {
        val saveLock = Mutex()
    }

    // Uses the cached ascendant when present, otherwise fetches it and stores it locally.
    fun getAscReport() {
        // viewModelScope runs on the main dispatcher, so LiveData can be set directly with .value.
        viewModelScope.launch {
            val profile = repository.getSelectedProfile2()

            val localItem = repository.provideAboutProfileLocal(
                profile
            )

            // A record that holds only a numeroTable still counts as a miss here and triggers the
            // fetch.
            if (localItem?.ascendant != null) {
                mAsceDetails.value = localItem.ascendant
            } else {
                when (val response = repository.provideAscDataModelSuggestion(profile)) {
                    is Either.Left -> {
                        // On failure nothing is cached and mAsceDetails keeps its previous value,
                        // so the next call fetches again.
                        errorModel.value = response.error
                    }
                    is Either.Right -> {
                        saveLock.withLock {
                            (repository.provideAboutProfileLocal(profile) ?: AboutProfileLocal()).apply {
                                ascendant = response.response
                            }.also {
                                // Saves the whole record, so starting from the stored row keeps a
                                // numeroTable cached earlier instead of replacing it with an empty
                                // record.
                                repository.saveAboutProfile(profile, it)
                            }
                        }
                        mAsceDetails.value = response.response
                    }
                }
            }
        }
    }

    // Uses the cached numerology table when present, otherwise fetches it and stores it locally.
    fun getNumericTable() {
        viewModelScope.launch {
            val profile = repository.getSelectedProfile2()
            val localItem = repository.provideAboutProfileLocal(profile)

            if (localItem?.numeroTable != null) {
                mNumericDataModel.value = localItem.numeroTable
            } else {
                when (val response = repository.provideNumeroTable(profile)) {
                    is Either.Left -> {
                        errorModel.value = response.error
                    }
                    is Either.Right -> {
                        saveLock.withLock {
                            (repository.provideAboutProfileLocal(profile) ?: AboutProfileLocal()).apply {
                                numeroTable = response.response
                            }.also {
                                // Same here for the ascendant: the existing record is updated rather
                                // than replaced.
                                repository.saveAboutProfile(profile, it)
                            }
                        }
                        mNumericDataModel.value = response.response
                    }
                }
            }
        }
    }
}
