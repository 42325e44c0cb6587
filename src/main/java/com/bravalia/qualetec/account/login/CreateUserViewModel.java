/*
 * Sends a create-user request through the shared UserDataRepository and publishes the outcome
 * through responseLiveData. The returned token and user are saved before publishing, so observers
 * find them already stored. A null value on the LiveData means the request failed or returned no
 * body.
 */
package com.bravalia.qualetec.account.login;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.CalendarApplication;
import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.account.rest.user.CreateUserResponse;
import com.bravalia.qualetec.account.rest.user.UserBeeen;
import com.bravalia.qualetec.dailyshare.network.rest.ResponseListner;
import com.bravalia.qualetec.repository.user.UserDataRepository;

public class CreateUserViewModel extends ViewModel {

    UserDataRepository repository;
    MutableLiveData<CreateUserResponse> responseLiveData;

    public CreateUserViewModel() {
        repository = UserDataRepository.SHARED_INSTANCE.getInstance();
        // Observers must treat null as failure. postValue lets the listener run on any thread, and
        // if several values are posted in quick succession only the latest reaches observers.
        responseLiveData = new MutableLiveData<>();
    }

    public void createUser(UserBeeen user) {
        Log.e("createApiCall", "in");
        repository.createUser(new ResponseListner<CreateUserResponse>() {
            @Override
            public void onSuccess(@Nullable CreateUserResponse response) {
                if (response != null) {
                    Log.e("userDataRepository", "useresponse " + response.getData().getUser());
                    // The token and user are saved before postValue so that an observer reacting
                    // to the response can read them straight away.
                    PreferenceUtills.getInstance(CalendarApplication.getInstance()).setToken(response.getData().getToken());
                    Utils.setUserBeen(response.getData().getUser());
                    responseLiveData.postValue(response);
                } else {
                    responseLiveData.postValue(null);
                }

            }

            @Override
            public void onFailure(@NonNull Throwable throwable) {
                responseLiveData.postValue(null);
            }

        }, user);
    }
}
