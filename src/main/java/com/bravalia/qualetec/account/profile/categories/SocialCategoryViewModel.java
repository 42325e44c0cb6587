/*
 * Fetches social categories by handing the caller's callback to the shared SocialEventManager
 * instance; it keeps no state of its own.
 */
package com.bravalia.qualetec.account.profile.categories;

import androidx.lifecycle.ViewModel;

import com.bravalia.qualetec.SocialEventManager;
import com.torletor.api.SocialEventClient.CategoriesCallback;

public class SocialCategoryViewModel extends ViewModel {

    public void fetchCategories(CategoriesCallback callback) {
        SocialEventManager.getInstance().loadSocialCategories(callback);
    }
}
