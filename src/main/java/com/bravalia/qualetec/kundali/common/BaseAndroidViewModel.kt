/*
 * Gives view models the application context plus one error stream, exposed as mutable, that any
 * holder can observe or post to.
 */
package com.bravalia.qualetec.kundali.common

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.bravalia.qualetec.kundali.data.network.models.response.ErrorModel

open class BaseAndroidViewModel(context: Application) : AndroidViewModel(context) {
    /**
     * Built lazily on first access, so unused error streams are never allocated.
     */
    private val mErrorModel: MutableLiveData<ErrorModel> by lazy { MutableLiveData<ErrorModel>() }

    val errorModel: MutableLiveData<ErrorModel>
        get() = mErrorModel

}
