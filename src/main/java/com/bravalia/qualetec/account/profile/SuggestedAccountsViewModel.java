/*
 * Forwards the suggested-accounts screen's two requests, listing suggestions and following a user,
 * to the shared UserDataRepository and passes each caller's callback on unchanged; it keeps no
 * state besides that repository reference.
 */
package com.bravalia.qualetec.account.profile;

import androidx.lifecycle.ViewModel;

import com.bravalia.qualetec.account.rest.user.FollowRequestBody;
import com.bravalia.qualetec.account.rest.user.SugestedAcountsRequestBody;
import com.bravalia.qualetec.account.rest.user.UserBeeen;
import com.bravalia.qualetec.dailyshare.network.rest.ResponseListner;
import com.bravalia.qualetec.repository.user.UserDataRepository;

import java.util.List;

public class SuggestedAccountsViewModel extends ViewModel {
    UserDataRepository repository = UserDataRepository.SHARED_INSTANCE.getInstance();

    public void fetchSuggestedAccounts(ResponseListner<List<UserBeeen>> callback, SugestedAcountsRequestBody requestBody) {
        repository.getSuggestedAccounts(callback, requestBody);
    }

    public void followUser(FollowRequestBody requestBody, ResponseListner<List<UserBeeen>> callback) {
        // The repository takes the callback first, the reverse of this method's parameter order.
        repository.followUser(callback, requestBody);
    }
}
