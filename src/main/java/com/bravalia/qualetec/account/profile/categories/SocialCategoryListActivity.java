/*
 * Lets the user pick the social categories they are interested in and saves the choice on the
 * stored user. setupViews loads the user, seeds the selected ids from its current categories, and
 * builds the adapter and the view model. onCreate then asks the view model for the category list,
 * and the callback fills the adapter and hides the loading view. The selected-id list is shared
 * with the adapter and changed by its click listener. continues writes the result back and closes
 * the screen.
 */
package com.bravalia.qualetec.account.profile.categories;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dana.socialevent.beens.SocialCategory;
import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.account.rest.user.UserBeeen;
import com.bravalia.qualetec.databinding.ActivitySocialCategoryListBinding;
import com.panchang.malayalamcalender.R;
import com.torletor.api.SocialEventClient.CategoriesCallback;

import java.util.ArrayList;
import java.util.List;

public class SocialCategoryListActivity extends AppCompatActivity {

    ActivitySocialCategoryListBinding binding;
    SocialCategoryAdapter adapter;
    SocialCategoryViewModel viewModel;
    CategoriesCallback categoryCallback;
    UserBeeen user = new UserBeeen();
    /**
     * This same list object is handed to the adapter, so the adds and removes made by the click
     * listener are exactly what the adapter reads.
     */
    List<String> selectedCategoryIds = new ArrayList<>();
    /**
     * Set only in the fetch callback; until then continues leaves the user's categories untouched.
     */
    boolean categoriesLoaded = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_social_category_list);
        // Must run before the fetch, since it assigns both the adapter that the callback fills and
        // the view model that does the fetch.
        setupViews();
        categoryCallback = new CategoriesCallback() {
            @Override
            public void onSuccess(List<SocialCategory> categories) {
                adapter.updateCategories(categories);
                categoriesLoaded = true;
                binding.loadingView.setVisibility(View.GONE);
            }
        };

        viewModel.fetchCategories(categoryCallback);
    }

    private void setupViews() {
        // Replaces the default empty user, so the greeting, the preselected ids and the object
        // saved by continues all come from the stored user.
        user = Utils.getUserBeen();
        if (user.getFirstName() != null)
            binding.greetingText.setText(getString(R.string.hello) + " " + user.getFirstName());
        else
            binding.greetingText.setText(getString(R.string.hello));
        // A null or empty category list leaves nothing preselected.
        if (user.getInterestedCategory() != null && user.getInterestedCategory().size() > 0)
            for (SocialCategory item : user.getInterestedCategory()) {
                selectedCategoryIds.add(item.get_id());
            }
        // Two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(SocialCategoryListActivity.this, 2);
        binding.categoryRecycler.setLayoutManager(gridLayoutManager);
        adapter = new SocialCategoryAdapter(new ArrayList<>(), selectedCategoryIds,
                new SocialCategoryAdapter.CategoryClickListener() {
                    @Override
                    public void onCategorySelected(SocialCategory category) {
                        selectedCategoryIds.add(category.get_id());
                    }

                    @Override
                    public void onCategoryDeselected(SocialCategory category) {
                        // List.remove(Object) removes only the first matching id.
                        selectedCategoryIds.remove(category.get_id());
                    }
                });
        binding.categoryRecycler.setAdapter(adapter);
        viewModel = new ViewModelProvider(this).get(SocialCategoryViewModel.class);
    }

    public void continues(View view) {
        // Keeps the user loaded in setupViews and only replaces its categories, once the list has
        // loaded, before saving it back.
        if (categoriesLoaded) {
            List<SocialCategory> categories = adapter.getSelectedCategories();
            user.setInerestedCategory(categories);
        }
        Utils.setUserBeen(user);
        finish();
    }
}
