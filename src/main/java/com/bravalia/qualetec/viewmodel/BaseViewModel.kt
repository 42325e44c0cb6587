/*
 * Shared view-model base that gives each screen loading, saving and message LiveData. Loading and
 * saving start as false, so observers never see them unset.
 */
package com.bravalia.qualetec.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    val loading = MutableLiveData<Boolean>()
    val saving = MutableLiveData<Boolean>()
    val message = MutableLiveData<String?>()

    init {
        loading.value = false
        saving.value = false
    }
}
