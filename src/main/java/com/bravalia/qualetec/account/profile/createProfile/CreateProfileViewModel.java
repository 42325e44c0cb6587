/*
 * Creates a user account through the shared UserDataRepository and reports the outcome on
 * createStatus. On a non-null response it stores the returned token in preferences and saves the
 * returned user as the current user, then posts true. A null response or a failure posts false.
 * setProUser sends an upgrade request whose result is only logged.
 */
package com.bravalia.qualetec.account.profile.createProfile;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.CalendarApplication;
import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.account.rest.user.CreateUserResponse;
import com.bravalia.qualetec.account.rest.user.UserBeeen;
import com.bravalia.qualetec.dailyshare.network.rest.ResponseListner;
import com.bravalia.qualetec.pro.upgrade.UpgradeMarker;
import com.bravalia.qualetec.pro.upgrade.UpgradeRequest;
import com.bravalia.qualetec.repository.user.UserDataRepository;

import java.util.Objects;

public class CreateProfileViewModel extends ViewModel {
    /**
     * Observers see true after a successful create and false otherwise. postValue can be called
     * from any thread, so the thread the repository callback runs on does not matter.
     */
    MutableLiveData<Boolean> createStatus = new MutableLiveData<>();
    UserDataRepository userRepository = UserDataRepository.SHARED_INSTANCE.getInstance();

    public void createUser(UserBeeen userBeen) {
        Log.e("createApiCall", "in ; " + userBeen.toString());
        userRepository.createUser(new ResponseListner<CreateUserResponse>() {
            @Override
            public void onSuccess(CreateUserResponse data) {
                if (data != null) {
                    Log.e("userDataRepository", "useresponse " + data.getData().getUser());
                    PreferenceUtills.getInstance(CalendarApplication.getInstance()).
                            setToken(data.getData().getToken());
                    // requireNonNull throws if the response carries no user; by then the token is
                    // already stored, and no status is posted.
                    Utils.setUserBeen(Objects.requireNonNull(data.getData().getUser()));

                    createStatus.postValue(true);
                } else {
                    createStatus.postValue(false);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                createStatus.postValue(false);
            }

        }, userBeen);

    }

    /**
     * Nothing is posted to createStatus on either outcome, so callers get no signal of the result.
     */
    public void setProUser(UpgradeRequest body) {
        userRepository.createProUser(new ResponseListner<UpgradeMarker>() {
            @Override
            public void onSuccess(UpgradeMarker data) {
                Log.d("ProUser", "Success-Set as ProUser");
            }

            @Override
            public void onFailure(Throwable e) {
                Log.d("ProUser", "Failure-Could not Set as ProUser");
            }
        }, body);

    }
}
