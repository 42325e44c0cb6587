/*
 * Shows one article, chosen by the id in its "dataKey" argument. onCreate gets the view model and
 * builds the progress dialog, and onCreateView inflates the layout and a banner ad unless the user
 * is ad-free. onViewCreated shows the dialog, builds the horizontal related list and starts
 * observing the view model's LiveData. showDetail then binds the article, or shows the empty state
 * on null. Tapping a related item stacks a new instance of this fragment for that id. The share
 * button sends the title, the rendered description and, when present, the image through Utils.
 */
package com.bravalia.qualetec.articledetail;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.CalendarApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.ads.AdHelper;
import com.bravalia.qualetec.ads.AdPreferences;
import com.bravalia.qualetec.articlefeature.dataclass.DetailArticleData;
import com.bravalia.qualetec.articlefeature.dataclass.RelatedArticle;
import com.bravalia.qualetec.databinding.WebDetailBinding;
import com.bravalia.qualetec.network.HtmlImageGetter;
import com.panchang.malayalamcalender.R;

import java.util.List;

public class ArticleDetailFragment extends Fragment implements OnViewClickListener,
        RelatedArticleAdapter.RelatedClickListener {
    /**
     * Created in onCreate; hideProgress dereferences it directly, so no path may call hideProgress
     * before onCreate has run.
     */
    ProgressDialog progressDialog;
    WebDetailBinding binding;
    RelatedArticleAdapter adapter;
    /**
     * Still null when setupRelatedList builds the adapter, so the adapter reports zero items until
     * bindDetail hands it the article's list.
     */
    List<RelatedArticle>relatedArticles;
    /**
     * The article currently shown; the share handlers read its name and image, and the share
     * button is only wired in bindDetail once this is set.
     */
    DetailArticleData detail;
    ArticleDetailViewModel viewModel;

    /**
     * Rendered HTML of the article body, built in bindDetail and reused as the share text; it
     * stays null when the article has no description.
     */
    Spannable description;
    /**
     * Dismisses only a showing dialog, so the repeated calls from bindDetail, showEmptyState, the
     * share paths and onDestroy do nothing extra once it is closed.
     */
    private void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Non-cancelable, so the user cannot dismiss the spinner by pressing back while the article
     * loads; requireActivity needs an attached activity, which holds in onCreate.
     */
    private void createProgressDialog() {
        progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
    }

    /**
     * A null result is what the view model posts when the request fails, so it is routed to the
     * empty state.
     */
    private void showDetail(DetailArticleData result) {
        if (result != null) {
            detail = null;
            detail = result;
            bindDetail();
        } else {
            showEmptyState();
        }
    }

    private void setupRelatedList() {
        // A span count of 1 with horizontal orientation gives a single scrolling row of related
        // articles.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1,
                RecyclerView.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(manager);
        // The adapter keeps the list reference it receives, which is null here; bindDetail later
        // replaces it through setArticles.
        adapter = new RelatedArticleAdapter(relatedArticles, this);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Each call starts a new fetch into the view model's single LiveData; the observer is tied to
     * the view lifecycle, so results only arrive while the view exists.
     */
    private void loadDetail(String articleId) {
        viewModel.loadDetail(requireContext(), articleId)
                .observe(getViewLifecycleOwner(), this::showDetail);
    }

    /**
     * Replaces the article content with the empty-state text and closes the spinner that
     * onViewCreated opened.
     */
    private void showEmptyState() {
        binding.scrollView.setVisibility(View.GONE);
        binding.textThird.setVisibility(View.VISIBLE);
        hideProgress();
    }

    /**
     * With an image URL, Glide first decodes it to a Bitmap and sharing happens in
     * onResourceReady; the dialog is closed on success, on an exception and on load failure.
     * Without an image, the text-only path is used.
     */
    private void shareArticle() {
        if (detail.image != null) {
            showProgress();
            Glide.with(this).asBitmap().load(detail.image)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            try {
                                Utils.shareArticleOnWhatsapp(requireActivity(),
                                        detail.name, description,
                                        resource, 0);
                                hideProgress();
                            } catch (Exception e) {
                                hideProgress();
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            hideProgress();
                        }

                        // Glide calls this when the target is released; nothing holds the bitmap
                        // beyond the share call, so there is nothing to clear.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        } else {
            shareWithoutImage();
        }
    }

    /**
     * The same share call as the image path but with a null bitmap; description is null here when
     * the article had no body.
     */
    private void shareWithoutImage() {
        showProgress();
        try {
            Utils.shareArticleOnWhatsapp(requireActivity(),
                    detail.name,
                    description,
                    null,
                    0);
            hideProgress();
        } catch (Exception e) {
            hideProgress();
            e.printStackTrace();
        }
    }


    /**
     * Does nothing if the dialog was never created, is already showing, or the activity is
     * finishing, because showing a dialog on a finishing activity's window can fail.
     */
    private void showProgress() {
        if (progressDialog != null) {
            if (!progressDialog.isShowing() && !requireActivity().isFinishing()) {
                progressDialog.show();
            }
        }
    }

    /**
     * Requires the adapter from setupRelatedList. Null related articles leave the adapter
     * untouched, while an empty list is still passed on and its container hidden. The name fills
     * both the heading and the toolbar title. A missing description hides its container. The share
     * button is wired here so that it only works once detail is set.
     */
    private void bindDetail() {
        if (detail != null) {
            if (detail.relatedArticles != null) {
                relatedArticles = detail.relatedArticles;
                adapter.setArticles(relatedArticles);
                adapter.notifyDataSetChanged();
            }
            // Covers both cases: a null list skips the adapter update above, while an empty list,
            // e.g. size 0, is set on the adapter and then hidden here as well.
            if (detail.relatedArticles == null || detail.relatedArticles.size() == 0) {
                binding.containerSecond.setVisibility(View.GONE);
            }
            String name = detail.name;
            if (name != null) {
                binding.textFirst.setText(name);
            }

            if (detail.image != null) {
                // Loads through the application context, so the request is not tied to this
                // fragment's lifecycle.
                Glide.with(CalendarApplication.getInstance()).load(detail.image).into(binding.imageFirst);
            }

            String title = detail.name;
            if (title != null) {
                binding.titleView.setText(title);
            }

            if (detail.description != null) {
                // The getter receives textSecond so it can reset that view's text when each inline
                // image finishes loading.
                HtmlImageGetter htmlImageGetter = new HtmlImageGetter(binding.textSecond, getContext());
                // The cast relies on the result of fromHtml also being a Spannable; the same
                // object is kept for sharing.
                description = (Spannable) Html.fromHtml(detail.description,
                        htmlImageGetter, null);
                binding.textSecond.setText(description);

            } else {
                binding.containerFirst.setVisibility(View.GONE);
            }
            // Sharing needs a connection; offline taps only show a toast.
            binding.containerThird.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isOnline(getContext())) {
                        shareArticle();
                    } else {
                        Toast.makeText(getContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // The spinner closes only after every field has been bound.
            hideProgress();
        } else {
            showEmptyState();
        }
    }


    @Override
    public void onRelatedClick(String articleId) {
        if (Utils.isOnline(getContext())) {
            Bundle bundle = new Bundle();
            bundle.putString("dataKey", articleId);
            Fragment fragment = new ArticleDetailFragment();
            bundle.putString("dataKey", articleId);
            fragment.setArguments(bundle);
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            transaction.add(R.id.main_container, fragment);
            transaction.addToBackStack("tag");
            transaction.commit();
        } else {
            Toast.makeText(getContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Returns "" when the fragment has no arguments; Bundle.getString returns null if arguments
     * exist but lack the key.
     */
    public String getArticleId() {
        return this.getArguments() != null ? this.getArguments().getString("dataKey") : "";
    }


    @Override
    public void onClick(View view) {
        // Only the back icon is handled; clicks from any other view are ignored.
        if (view.getId() == R.id.iv_back) {
            requireActivity().onBackPressed();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so it and its LiveData survive configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(ArticleDetailViewModel.class);
        createProgressDialog();
    }

    @Override
    public void onDestroy() {
        // Closes the dialog before destruction so it is not left attached to the activity window.
        hideProgress();
        super.onDestroy();
    }

    /**
     * Set only for users who are not ad-free; it stays null otherwise.
     */
    AdHelper adHelper = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_article_detail_fragement, container, false);
        // Exposes this fragment to the layout, which calls onClick for the back icon.
        binding.setItem(this);
        // Ad-free users get the whole ad area hidden and no AdHelper.
        if (!AdPreferences.getInstance(requireContext()).isAdFree()) {
            adHelper = new AdHelper(requireContext());
            adHelper.loadBanner(
                    null,
                    binding.includedToolbar.adFrame,
                    binding.includedToolbar.adLayout);
        } else {
            binding.includedToolbar.adLayout.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupRelatedList must run before loadDetail, because bindDetail calls
        // adapter.setArticles; without it, the adapter would still be null when the result
        // arrives.
        showProgress();
        String articleId = getArticleId();
        setupRelatedList();
        loadDetail(articleId);
    }
}
