/*
 * Shows a three-column grid of articles loaded through ArticlesViewModel. onCreate gets the view
 * model and the progress dialog, and onCreateView inflates the layout and a banner unless the user
 * is ad-free. onViewCreated shows the spinner, builds the grid and observes the LiveData;
 * showArticles refills the shared list, then either refreshes the grid or shows the empty state. A
 * tap, when online, opens ArticleCategoryFragment through the host HomeActivity, after requesting
 * an interstitial for users who are not ad-free.
 */
package com.bravalia.qualetec.articles;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.ads.AdHelper;
import com.bravalia.qualetec.ads.AdManager;
import com.bravalia.qualetec.ads.AdPreferences;
import com.bravalia.qualetec.articlefeature.dataclass.Articles;
import com.bravalia.qualetec.databinding.ToolbarRecyclerBinding;
import com.bravalia.qualetec.home.HomeActivity;
import com.bravalia.qualetec.articlecategory.ArticleCategoryFragment;
import com.panchang.malayalamcalender.R;

import java.util.ArrayList;
import java.util.List;

public class ArticlesFragment extends Fragment implements OnViewClickListener,
        ArticleAdapter.ArticleClickListener, AdHelper.AdLoadListener {

    ProgressDialog progressDialog;
    ToolbarRecyclerBinding binding;
    ArticleAdapter adapter;
    /**
     * One list instance is shared with the adapter; showArticles clears and refills it in place,
     * so the adapter sees new content without a new reference.
     */
    List<Articles> articles = new ArrayList<>();
    ArticlesViewModel viewModel;

    /**
     * Dismisses only a showing dialog, so the calls from both refreshList and showEmptyState do
     * nothing extra once it is closed.
     */
    private void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void createProgressDialog() {
        progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
    }


    /**
     * null, which arrives only if the view model posts it, goes to the empty state. A non-null
     * result replaces the contents of the shared list.
     */
    private void showArticles(List result) {
        if (result != null) {
            articles.clear();
            articles.addAll(result);
            refreshList();
        } else {
            showEmptyState();
        }
    }

    private void setupRecyclerView() {
        // Three cells per row; the layout is vertical by default.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        binding.recyclerView.setLayoutManager(manager);
        adapter = new ArticleAdapter(articles, this);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * The observer is bound to the view lifecycle, so results stop arriving once the view is
     * destroyed; each call triggers a new fetch.
     */
    private void observeArticles() {
        viewModel.loadArticles(requireContext())
                .observe(getViewLifecycleOwner(),
                        this::showArticles);
    }


    private void showEmptyState() {
        binding.containerLayout.setVisibility(View.GONE);
        binding.emptyText.setVisibility(View.VISIBLE);
        hideProgress();
    }

    private void showProgress() {
        if (progressDialog != null) {
            // Skips the show if the dialog is already visible or the activity is finishing, since
            // a finishing activity's window cannot host a new dialog.
            if (!progressDialog.isShowing() && !requireActivity().isFinishing()) {
                progressDialog.show();
            }
        }
    }


    private void refreshList() {
        // A successful but empty result, e.g. size 0, still ends in the empty state rather than an
        // empty grid.
        if (articles == null || articles.size() == 0) {
            showEmptyState();
        } else {
            adapter.setArticles(articles);
            adapter.notifyDataSetChanged();
            hideProgress();
        }
    }

    @Override
    public void onArticleClick(String id) {
        // Needs a connection and a host of type HomeActivity, since both prepareAd and
        // replaceFragment are reached through that cast.
        if (Utils.isOnline(getContext())) {
            ((HomeActivity) requireActivity()).prepareAd();
            Bundle bundle;
            Fragment fragment;
            if (!AdPreferences.getInstance(requireContext()).isAdFree()) {
                // adHelper was created in onCreateView under the same ad-free check. Navigation
                // continues right away instead of waiting for the interstitial's dismiss callback,
                // which is empty.
                adHelper.showInterstitial(getActivity(), new AdHelper.AdLoadListener() {
                    @Override
                    public void dismiss() {

                    }
                });
                bundle = new Bundle();
                bundle.putString("dataKey", id);
                fragment = new ArticleCategoryFragment();

            } else {
                bundle = new Bundle();
                bundle.putString("dataKey", id);
                fragment = new ArticleCategoryFragment();
            }
            bundle.putString("dataKey", id);
            // Each branch builds the same bundle and fragment, so the category screen always
            // receives the tapped id under "dataKey".
            fragment.setArguments(bundle);
            ((HomeActivity) requireActivity()).replaceFragment(fragment, "REPLACE_MODE");

        } else {
            Toast.makeText(getContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            requireActivity().onBackPressed();
        }
    }

    /**
     * Non-null only when onCreateView found the user not ad-free.
     */
    AdHelper adHelper = null;

    /**
     * AdLoadListener callback for this fragment; it takes no action.
     */
    @Override
    public void dismiss() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model and its LiveData outlive configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(ArticlesViewModel.class);
        createProgressDialog();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_article, container, false);
        // Registers this fragment as the layout's click handler, which routes the back icon to
        // onClick.
        binding.setClickHandler(this);
        if (!AdPreferences.getInstance(requireContext()).isAdFree()) {
            adHelper = new AdHelper(requireContext());
            adHelper.loadBanner(
                    null,
                    binding.toolbarBinding.adFrame,
                    binding.toolbarBinding.adLayout);
        } else {
            binding.toolbarBinding.adLayout.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Only an AdHelper that onCreateView created is released.
        if (adHelper != null) {
            adHelper.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The AdManager is constructed but not stored.
        new AdManager(requireActivity());
        showProgress();
        setupRecyclerView();
        observeArticles();
    }
}
