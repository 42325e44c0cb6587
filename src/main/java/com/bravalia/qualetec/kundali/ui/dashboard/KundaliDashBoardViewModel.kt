package com.bravalia.qualetec.kundali.ui.dashboard

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bravalia.qualetec.kundali.common.BaseAndroidViewModel
import com.bravalia.qualetec.kundali.data.local.models.Profile
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class KundaliDashBoardViewModel(
    val repository: KundaliRepository,
 app: Application

) :BaseAndroidViewModel(app) {
  val profiles = MutableLiveData<List<Profile>>()
   val selectedProfile = MutableLiveData<Profile>()



   fun provideAllProfile(){
      viewModelScope.launch {
      // dispatcher is only read, the coroutine stays on the launching dispatcher
      Dispatchers.IO
      profiles.postValue(repository.getAllProfiles())
       }
    }
    fun provideSelctedProfile(){
        viewModelScope.launch {
            // dispatcher is only read, the coroutine stays on the launching dispatcher
            Dispatchers.IO
            // selectedProfile is set through .value, which needs the main thread; viewModelScope
            // launches on the main dispatcher, so this runs there.
            // null while no profile is selected yet; the dashboard then asks for one
            selectedProfile .value = repository.profileDao.getSelectedProfile()
        }
    }

    fun updateFrofile(profile: Profile){
        viewModelScope.launch {
            // dispatcher is only read, the coroutine stays on the launching dispatcher
            Dispatchers.IO
            // The caller's object is changed in place before saving, so both the stored row and
            // the posted value carry the flag.
            profile.isSelected = 1
            repository.updateSelectedProfile(profile)
            selectedProfile .value =profile
        }
    }
}
