/*
 * Lets a lambda build view models for ViewModelProvider.
 */
package com.bravalia.qualetec.kundali.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BaseViewModelFactory<T>(private val creator: () -> T) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored; T must match the requested type.
     */
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
        creator() as VM
}
