package com.bravalia.qualetec.kundali.ui.profiles

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bravalia.qualetec.kundali.common.BaseAndroidViewModel
import com.bravalia.qualetec.kundali.data.local.models.Profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds profile state for the UI; each launch here is cancelled when the view model is cleared,
 * except updateSelected.
 */
class ProfileViewModel(
    val repository: ProfileRemoteRepository,
    application: Application
) : BaseAndroidViewModel(application) {
    val profileList = MutableLiveData<List<Profile>>()
    val selectedProfile = MutableLiveData<Profile>()
    /**
     * Read by saveUser when it launches, so set it before calling saveUser.
     */
    var updateMode = false

    fun deleteProfile(profile: Profile) {
        viewModelScope.launch {
            // Only evaluated; the block keeps running on the scope's dispatcher.
            Dispatchers.IO
            repository.deleteProfile(profile)
            // Reloads only after the delete finishes, so observers get a list without the removed
            // profile.
            profileList.value = repository.getAllProfiles()
        }
    }

    suspend fun provideAllProfileByName(query: String): List<Profile> = repository.getProfilesByName(query)

    suspend fun provideAllProfile(): List<Profile> = repository.getAllProfiles()

    fun provideAllProfileSynchronously() {
        viewModelScope.launch {
            // Only evaluated; the block keeps running on the scope's dispatcher.
            Dispatchers.IO
            val savedProfiles = repository.getAllProfiles()
            // postValue hands the list to the main thread later; several quick calls may deliver
            // only the last list.
            profileList.postValue(savedProfiles)
        }
    }

    fun provideSelectedProfile() {
        viewModelScope.launch {
            // Only evaluated; the block keeps running on the scope's dispatcher.
            Dispatchers.IO
            // null while no profile is selected yet
            val selected = repository.profileDao.getSelectedProfile()
            selectedProfile.value = selected
        }
    }

    fun saveUser(profile: Profile) {
        viewModelScope.launch {
            // Only evaluated; the block keeps running on the scope's dispatcher.
            Dispatchers.IO
            repository.insertProfile(profile, updateMode)
        }
    }

    fun updateProfile(profile: Profile) {
        viewModelScope.launch {
            // Only evaluated; the block keeps running on the scope's dispatcher.
            Dispatchers.IO
            repository.updateProfile(profile)
        }
    }

    suspend fun updateSelected(profile: Profile) {
        // The update outlives this view model, and updateSelected returns before it finishes.
        GlobalScope.launch {
            // Only evaluated; the block keeps running on the scope's dispatcher.
            Dispatchers.IO
            repository.updateSelectedProfile(profile)
        }
    }
}
