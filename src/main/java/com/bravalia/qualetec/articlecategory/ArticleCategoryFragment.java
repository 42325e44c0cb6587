/*
 * Shows one category's articles in a two-column grid and opens an article's detail screen when a
 * cell is tapped. The category id comes from the "dataKey" argument. onViewCreated shows a
 * blocking progress dialog, builds the adapter over the articles field, then observes the
 * ViewModel's LiveData. A result either fills the grid or shows the empty-state title, and either
 * path closes the dialog. Online article taps and every resume share one counter that shows an
 * interstitial ad on every seventh event.
 */
package com.bravalia.qualetec.articlecategory;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.ads.AdHelper;
import com.bravalia.qualetec.articlefeature.dataclass.Article;
import com.bravalia.qualetec.databinding.ItemListBinding;
import com.bravalia.qualetec.articledetail.ArticleDetailFragment;
import com.bravalia.qualetec.home.HomeActivity;
import com.panchang.malayalamcalender.R;

import java.util.ArrayList;
import java.util.List;

public class ArticleCategoryFragment extends Fragment implements OnViewClickListener, ArticleAdapter.ArticleClickListener, AdHelper.AdLoadListener {
    ArticleViewModel viewModel;

    ArticleAdapter adapter;
    ItemListBinding binding;
    ProgressDialog progressDialog;

    /**
     * Runs from 0 to 6 and is shared by onResume and online article taps, so both kinds of event
     * count toward the next ad.
     */
    int interstitialCounter = 0;

    /**
     * This is the same list object the adapter holds, so onArticlesLoaded refills it in place
     * rather than replacing it.
     */
    List<Article> articles = new ArrayList<>();
    AdHelper interstitialAd;


    // Shows an ad on every seventh call
    private void maybeShowInterstitial() {
        // Example: six calls raise the counter from 0 to 6. The seventh call finds 6, shows the ad
        // if the helper exists, and resets the counter to 0 to start a new cycle.
        if (interstitialCounter == 6) {
            if (interstitialAd != null) {
                interstitialAd.showInterstitial(requireActivity(), this);
            }
            interstitialCounter = 0;
        } else {
            interstitialCounter++;
        }
    }


    @Override
    public void onArticleClick(String uid) {
        // Offline taps only show a toast and do not count toward the ad.
        if (Utils.isOnline(getContext())) {
            maybeShowInterstitial();
            Bundle bundle = new Bundle();
            bundle.putString("dataKey", uid);

            Fragment frag = new ArticleDetailFragment();
            bundle.putString("dataKey", uid);
            // The article id is passed under the same "dataKey" key this fragment reads its own
            // category id from.
            frag.setArguments(bundle);

            ((HomeActivity) requireActivity()).replaceFragment(frag, "REPLACE_MODE");
        } else {
            Toast.makeText(getContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void dismiss() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            requireActivity().onBackPressed();
        }
    }


    private void hideProgressDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private String readDataKeyArgument() {
        // Returns an empty id when there are no arguments; getString gives null when arguments
        // exist without the key.
        return (getArguments() != null) ? getArguments().getString("dataKey") : "";
    }


    private void initProgressDialog() {
        // initialize the progress dialog
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.loading));
        // The dialog cannot be cancelled by the user, so it stays until hideProgressDialog runs on
        // a load result.
        progressDialog.setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is scoped to this fragment, so the same ViewModel and LiveData are
        // returned when the view is recreated.
        viewModel = new ViewModelProvider(this).get(ArticleViewModel.class);


    }

    private void onArticlesLoaded(List<Article> content) {
        if (content != null) {
            // Clearing and then adding keeps the list object the adapter references.
            articles.clear();
            articles.addAll(content);
            showArticles();
        } else {
            showEmptyState();
        }
    }


    private void setupRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),2);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new ArticleAdapter(articles, this);
        binding.recyclerView.setAdapter(adapter);
    }

    private void loadArticles(String id) {
        // Observing with the view's lifecycle owner stops delivery once the view is destroyed, so
        // observers from earlier views do not pile up. Because the LiveData lives in the
        // ViewModel, a value from an earlier load is delivered again straight away.
        viewModel.loadArticles(requireContext(), id).observe(getViewLifecycleOwner(), this::onArticlesLoaded);
    }

    private void showEmptyState() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.titleView.setVisibility(View.VISIBLE);
        hideProgressDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_article_category_list, container, false);
        binding.setListener(this);
        // The helper is created here, so it already exists when the first onResume calls
        // maybeShowInterstitial.
        interstitialAd = new AdHelper(requireContext());
        return binding.getRoot();
    }

    private void showProgressDialog() {
        // The dialog is not shown over an activity that is already finishing.
        if (progressDialog != null && !progressDialog.isShowing() && !requireActivity().isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((HomeActivity) requireActivity()).getAdManager();
        // Order matters here. The dialog must exist before any result calls hideProgressDialog,
        // and setupRecyclerView must create the adapter before loadArticles can lead to
        // showArticles.
        initProgressDialog();
        showProgressDialog();
        String id = readDataKeyArgument();
        setupRecyclerView();
        loadArticles(id);
    }

    private void showArticles() {

        if (articles != null && articles.size() != 0) {
            // This passes the list the adapter already holds; notifyDataSetChanged is the call
            // that redraws the grid.
            adapter.setArticles(articles);
            adapter.notifyDataSetChanged();

            hideProgressDialog();
        } else {
            showEmptyState();
        }
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            // The ad helper is released with the fragment itself, not with its view.
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Every resume, including the first, counts toward the next interstitial.
        maybeShowInterstitial();
        super.onResume();
    }
}
