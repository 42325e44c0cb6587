/*
 * Shows social categories in a two-column grid and returns the user's choice by storing it in
 * preferences. setupCategories creates the view model, so it must run before fetchCategories in
 * onCreate. A tap serializes the chosen category with Gson under the "eventCategoryBeen" key and
 * closes the screen. Leaving with the back button leaves the stored value unchanged.
 */
package com.bravalia.qualetec.socialEvent;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dana.socialevent.beens.SocialCategory;
import com.google.gson.Gson;
import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.account.profile.categories.SocialCategoryViewModel;
import com.bravalia.qualetec.databinding.ActivitySocialCategoryListingBinding;
import com.panchang.malayalamcalender.R;
import com.torletor.api.SocialEventClient;

import java.util.ArrayList;
import java.util.List;

public class SocialCategoryListingActivity extends AppCompatActivity {

    SocialCategoryViewModel viewModel;
    ActivitySocialCategoryListingBinding binding;
    SocialEventClient.CategoriesCallback categoryCallback;
    CategoryAdapter categoriesAdapter;
    /**
     * Starts as an empty SocialCategory and is replaced on the first tap, which also saves it and
     * closes the screen.
     */
    SocialCategory selectedCategory = new SocialCategory();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_social_category_listing);
        // Must come before the callback is used, because it creates both viewModel and
        // categoriesAdapter.
        setupCategories();

        // The callback implements only onSuccess. The progress bar is hidden only when categories
        // arrive.
        categoryCallback = new SocialEventClient.CategoriesCallback() {
            @Override
            public void onSuccess(List<SocialCategory> categories) {
            categoriesAdapter.setCategories(categories);
            binding.progressBar.setVisibility(View.GONE);
            }
        };
        viewModel.fetchCategories(categoryCallback);


        binding.btnBack.setOnClickListener(v -> onBackClicked(v));
    }

    private void setupCategories() {
        viewModel = new ViewModelProvider(this).get(SocialCategoryViewModel.class);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        binding.rvCategories.setLayoutManager(gridLayoutManager);
        categoriesAdapter = new CategoryAdapter(new ArrayList<>(), category -> onCategorySelected(category));
        binding.rvCategories.setAdapter(categoriesAdapter);
    }

    private void onCategorySelected(SocialCategory category) {
        selectedCategory = category;
        saveSelectedCategory();
    }
    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Overwrites any earlier saved category, then finishes so the opening screen regains focus.
     */
    public void saveSelectedCategory() {
        String data = new Gson().toJson(selectedCategory);
        PreferenceUtills.getInstance(this).setStringPreference("eventCategoryBeen", data);
        finish();

    }
}
