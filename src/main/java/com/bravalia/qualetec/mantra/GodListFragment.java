/*
 * Shows the list of gods in a four-column grid, with a banner ad and an interstitial before
 * opening a god unless the user is ad-free. onCreateView inflates the layout and loads the banner,
 * then onViewCreated builds the ad manager, an activity-scoped GodListViewModel and the adapter,
 * and only after that observes the god list, since showGodList needs the adapter in place. A tap
 * stores the chosen god in selectedGod; the ad path opens MantraActivity later from the dismiss
 * callback, while the ad-free path opens it at once, both passing the god under the extra key
 * "god".
 */
package com.bravalia.qualetec.mantra;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.Utilis.Analytics;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.ads.AdHelper;
import com.bravalia.qualetec.ads.AdManager;
import com.bravalia.qualetec.ads.AdPreferences;
import com.bravalia.qualetec.databinding.FragmentGodListBinding;
import com.panchang.malayalamcalender.R;
import com.lanmevo.mantra.data.entity.GodModel;

import java.util.List;

public class GodListFragment extends Fragment
        implements OnViewClickListener, GodGridAdapter.OnGodGridClickListener, AdHelper.AdLoadListener {

    FragmentGodListBinding binding;

    // ================= ADS =================
    AdHelper adLoader = null;
    AdManager activityHelper;

    // ================= STATE =================
    GodGridAdapter adapter;

    private void showInterstitial() {
        // adLoader exists only when the user was not ad-free at onCreateView, so otherwise no
        // interstitial is shown and dismiss is never reached from here.
        if (adLoader != null)
            adLoader.showInterstitial(requireActivity(), this);
    }

    GodListViewModel viewModel;

    // ================= OBSERVERS =================
    private void observeGodList() {
        Log.e("getGodList", "1");

        // Bound to the view lifecycle owner, so updates stop when the view is destroyed and a
        // recreated view registers a fresh observer without duplicates.
        viewModel.godList.observe(getViewLifecycleOwner(), this::showGodList);
    }

    // ================= SETUP =================
    private void setupViews() {
        activityHelper = new AdManager(requireActivity());
        activityHelper.initialize();

        // Scoped to the activity, so the list survives rotation and the repository request in the
        // ViewModel constructor is not repeated while the activity lives.
        viewModel = new ViewModelProvider(requireActivity()).get(GodListViewModel.class);

        GridLayoutManager gridManager = new GridLayoutManager(getContext(), 4);
        binding.rvGodList.setLayoutManager(gridManager);

        // Starts with a null list, which GodGridAdapter counts as empty, until the observer
        // delivers data.
        adapter = new GodGridAdapter(null, requireActivity(), this);
        binding.rvGodList.setAdapter(adapter);
    }

    // ================= UI STATE =================
    private void showGodList(List<GodModel> list) {
        // A null list and an empty list both lead to the empty state.
        if (list != null && list.size() > 0) {
            showContent();
            binding.rvGodList.setVisibility(View.VISIBLE);
            adapter.setGods(list);
        } else {
            showEmptyState();
            binding.rvGodList.setVisibility(View.GONE);
        }
    }

    private void showContent() {
        binding.rvGodList.setVisibility(View.VISIBLE);
        binding.progressLayout.setIsLoading(false);
        binding.tvNoData.setVisibility(View.GONE);
        binding.tvNoInternet.setVisibility(View.GONE);
    }

    private void showEmptyState() {
        binding.rvGodList.setVisibility(View.GONE);
        binding.progressLayout.setIsLoading(false);

        // Chooses which message explains the empty list: no data while online, no internet while
        // offline.
        if (Utils.isOnline(requireContext())) {
            binding.tvNoData.setVisibility(View.VISIBLE);
            binding.tvNoInternet.setVisibility(View.GONE);
        } else {
            binding.tvNoInternet.setVisibility(View.VISIBLE);
            binding.tvNoData.setVisibility(View.GONE);
        }
    }

    // ================= AD CALLBACK =================
    @Override
    public void dismiss() {
        // Runs after the interstitial closes; on the ad path the click event is logged here rather
        // than in onGodClick, so it is logged once per dismissed ad.
        Analytics.getInstance().logClick(0, "fa_music_listing_category_click");

        if (selectedGod != null)
            startActivity(
                    new Intent(requireActivity(), MantraActivity.class)
                            .putExtra("god", selectedGod)
            );
    }

    GodModel selectedGod;

    // ================= CLICK =================
    @Override
    public void onGodClick(int position, GodModel item) {
        this.selectedGod = item;
        // Ad-free status is read again at click time, separately from the check made in
        // onCreateView.
        if (!AdPreferences.getInstance(requireContext()).isAdFree()) {
            showInterstitial();
        } else {
            if (item != null) {
                Analytics.getInstance().logClick(0, "fa_music_listing_category_click");

                startActivity(
                        new Intent(requireActivity(), MantraActivity.class)
                                .putExtra("god", item)
                );
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            Analytics.getInstance().logClick(0, "fa_music_listing_back_click");
            requireActivity().onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_god_list, container, false);
        binding.setClickListener(this);

        if (!AdPreferences.getInstance(requireContext()).isAdFree()) {
            adLoader = new AdHelper(requireContext());
            adLoader.loadBanner(
                    null,
                    binding.adLayout.adFrame,
                    binding.adLayout.adLayout
            );
        } else {
            binding.adLayout.adLayout.setVisibility(View.GONE);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Null when the user was ad-free, since it is created only in the non-ad-free branch of
        // onCreateView.
        if (adLoader != null)
            adLoader.destroy();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();
        observeGodList();
    }
}
