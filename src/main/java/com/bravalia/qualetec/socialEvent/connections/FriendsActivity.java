/*
 * Builds a FriendsAdapter seeded with the current params map, loads connections into it through
 * FriendListLoader, and on Done stores the adapter's selection back into SocialEventManager before
 * closing. The progress bar stays until the loader reports its count. Back closes without storing,
 * so the params keep their earlier value.
 */
package com.bravalia.qualetec.socialEvent.connections;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravalia.qualetec.SocialEventManager;
import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.account.profile.UserProfileViewModel;
import com.bravalia.qualetec.databinding.ActivityPhoneBookBinding;
import com.panchang.malayalamcalender.R;

/**
 * Picks people the user is connected with to invite to the event being created. Done hands the
 * picks (user id to name) to SocialEventManager's params, which the create screen observes.
 */
public class FriendsActivity extends AppCompatActivity {

    ActivityPhoneBookBinding binding;
    UserProfileViewModel viewModel;
    FriendsAdapter adapter;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone_book);
        viewModel = new ViewModelProvider(this).get(UserProfileViewModel.class);
        // Earlier picks stay ticked when the screen is opened again.
        adapter = new FriendsAdapter(SocialEventManager.getInstance().paramsLiveData.getValue());
        binding.rvFriends.setLayoutManager(new LinearLayoutManager(this));
        binding.rvFriends.setAdapter(adapter);
        binding.ivBack.setOnClickListener(v -> finish());
        binding.btnDone.setOnClickListener(this::onDoneClicked);
        // Expects a signed-in user, since the user id is read from the stored user before any
        // request.
        FriendListLoader.load(viewModel, Utils.getUserBeen().getUserId(), adapter, this::onFriendsLoaded);
    }

    private void onFriendsLoaded(int count) {
        binding.progressBar.setVisibility(View.GONE);
        // With zero rows the empty message shows, reading no data when online and no network
        // otherwise, so a failed load while offline reads as a network problem.
        binding.tvNoData.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
        binding.tvNoData.setText(Utils.isOnline(this) ? getString(R.string.no_data) : getString(R.string.no_net_des));
    }

    private void onDoneClicked(View view) {
        // The adapter's own map is handed over, not a copy, with user id keys and shown names in
        // tick order, earlier picks first.
        SocialEventManager.getInstance().setParams(adapter.getSelected());
        finish();
    }
}
