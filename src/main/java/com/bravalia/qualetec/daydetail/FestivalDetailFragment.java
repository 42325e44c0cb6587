/*
 * Shows the detail screen for one festival, chosen by a "dataKey" argument. onViewCreated builds
 * the loading dialog and the list adapters, then starts observing the view model's LiveData. Each
 * result goes to onFestivalDataLoaded, which copies the lists into fields and calls populateViews
 * to fill the header, article, lists, music panels and share button; a null result shows the
 * no-data layout instead. Taps in the lists open another detail fragment in the parent's container
 * or start an activity, but only when online. Song selection passes from the child list fragment
 * to the child controller fragment through the listener callbacks this class implements.
 */
package com.bravalia.qualetec.daydetail;

import android.app.ProgressDialog;
import android.content.Intent;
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
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.CalendarApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.ads.AdHelper;
import com.bravalia.qualetec.articledetail.ArticleDetailFragment;
import com.bravalia.qualetec.dailyshare.ui.CategoryDetailsPageActivity;
import com.bravalia.qualetec.databinding.FragmentFestivalDetailBinding;
import com.bravalia.qualetec.festival.PicassoImageGetter;
import com.bravalia.qualetec.festivaldetail.music.MusicControlFragment;
import com.bravalia.qualetec.festivaldetail.music.MusicListFragment;
import com.bravalia.qualetec.festival_feature.festivaldetail.data.DailyStatusCategory;
import com.bravalia.qualetec.festival_feature.festivaldetail.data.FestivalDetailData;
import com.bravalia.qualetec.festival_feature.festivaldetail.data.RelatedArticle;
import com.bravalia.qualetec.festival_feature.festivaldetail.data.UpcomingFestival;
import com.bravalia.qualetec.ads.AdPreferences;
import com.panchang.malayalamcalender.R;

import java.util.ArrayList;
import java.util.List;

public class FestivalDetailFragment extends Fragment implements OnViewClickListener, RelatedArticleAdapter.OnArticleClickListener,
    FestivalCategoryAdapter.OnCategoryClickListener, UpcomingFestivalAdapter.OnFestivalClickListener, MusicListFragment.MusicSelectionListener, MusicControlFragment.MusicControlCallback  {
    /**
     * Set from the loaded FestivalDetailData and null until the first non-null result arrives. It
     * stays null when that data has no such list, and populateViews then hides the matching
     * section.
     */
    List<RelatedArticle> relatedArticles;
    List<DailyStatusCategory> dailyStatusCategories;
    List<UpcomingFestival> upcomingFestivals;

    FragmentFestivalDetailBinding binding;
    FestivalDetailViewModel viewModel;
    FestivalDetailData festivalDetail;
    RelatedArticleAdapter relatedArticlesAdapter;
    FestivalCategoryAdapter categoryAdapter;
    UpcomingFestivalAdapter upcomingAdapter;
    String dataKey;
    /**
     * The article HTML converted in populateViews, which the share methods reuse as the text to
     * send. It is null when the festival has no article.
     */
    Spannable articleText;
    /**
     * Created in onViewCreated. dismissLoadingDialog uses it without a null check, so it must
     * exist before any load result or share callback arrives.
     */
    ProgressDialog loadingDialog;
    /**
     * Both child fragments get this fragment as their callback and last as long as this instance,
     * so repeated load results reuse the same two objects.
     */
    MusicControlFragment musicControllerFragment = new MusicControlFragment(this);
    MusicListFragment musicListFragment = new MusicListFragment(this);
/**
 * Created only when the user is not ad-free.
 */
AdHelper popupHelper=null;
    /**
     * Hides the dialog only when it is showing. Every load, error and share path ends here.
     */
    private void dismissLoadingDialog() {
        if(loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Returns the "dataKey" string from the arguments, or an empty string when there are no
     * arguments. If the key is missing, Bundle.getString returns null.
     */
    private String getDataKeyArgument() {
        if (getArguments() != null) {
            try {
                return getArguments().getString("dataKey");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    private void initLoadingDialog() {
        loadingDialog = new ProgressDialog(requireActivity());
        loadingDialog.setMessage(getString(R.string.loading));
        // The dialog cannot be cancelled by the user, so it stays up until the code dismisses it.
        loadingDialog.setCancelable(false);
    }

    /**
     * Handles each value the observed LiveData emits. A non-null result replaces festivalDetail
     * and each list field present in it, then populateViews refreshes the screen. A null result
     * switches to the error layout.
     */
    private void onFestivalDataLoaded(FestivalDetailData data) {
        if(data!=null) {
            festivalDetail = data;
            if(festivalDetail.relatedArticles!=null){
                relatedArticles = new ArrayList<>();
                relatedArticles=festivalDetail.relatedArticles;
            }
            if(festivalDetail.dailyStatusCategory!=null){
                dailyStatusCategories = new ArrayList<>();
                dailyStatusCategories= festivalDetail.dailyStatusCategory;

            }
            if(festivalDetail.upcomingFestival!=null){
                upcomingFestivals = new ArrayList<>();
                upcomingFestivals = festivalDetail.upcomingFestival;
            }
            populateViews();
        } else {
            showErrorState();
        }
    }

    /**
     * Puts the controller fragment into its frame. Because this uses replace rather than add,
     * running it again on each load keeps a single instance in the frame.
     */
    private void setupMusicController() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

         transaction.replace(R.id.musicFrame_layout_music_controller, musicControllerFragment);

        transaction.commit();

    }
    /**
     * Passes the three lists to the list fragment as serializable arguments and adds it with a
     * back stack entry, so pressing back removes it first. The isAdded check stops later load
     * results from adding the already-added instance again.
     */
    private void showMusicList(){
        Bundle bundle = new Bundle();
        if(festivalDetail!=null && !musicListFragment.isAdded()) {
            bundle.putSerializable("bhajan", festivalDetail.bhajans);
            bundle.putSerializable("mantras", festivalDetail.mantras);
            bundle.putSerializable("shloka", festivalDetail.shlokas);
            musicListFragment.setArguments(bundle);

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.musicFrame_layout, musicListFragment);
            transaction.addToBackStack("FestivalDetail");
            transaction.commit();
        }
    }

    /**
     * Runs before any data arrives, so each adapter starts with its list field as it is at that
     * moment. populateViews later hands the loaded lists to the adapters and notifies them. Both
     * horizontal grids have one row, so their items scroll sideways in a single line.
     */
    private void setupRecyclerViews() {
        GridLayoutManager relatedArticlesLayoutManager = new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false);
        binding.rvRelatedArticles.setLayoutManager(relatedArticlesLayoutManager);
        relatedArticlesAdapter = new RelatedArticleAdapter(relatedArticles, this);
        binding.rvRelatedArticles.setAdapter(relatedArticlesAdapter);
        ViewCompat.setNestedScrollingEnabled(binding.rvRelatedArticles, false);

        GridLayoutManager categoryLayoutManager = new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false);
        binding.rvDailyStatus.setLayoutManager(categoryLayoutManager);
        categoryAdapter = new FestivalCategoryAdapter(dailyStatusCategories, this);
        binding.rvDailyStatus.setAdapter(categoryAdapter);
        ViewCompat.setNestedScrollingEnabled(binding.rvDailyStatus,false);

        LinearLayoutManager upcomingLayoutManager = new LinearLayoutManager(getContext());
        binding.rvUpcomingFestivals.setLayoutManager(upcomingLayoutManager);
        upcomingAdapter = new UpcomingFestivalAdapter(upcomingFestivals, this,getContext());
        binding.rvUpcomingFestivals.setAdapter(upcomingAdapter);
        ViewCompat.setNestedScrollingEnabled(binding.rvUpcomingFestivals,false);
        ViewCompat.setNestedScrollingEnabled(binding.scrollView,false);
    }

    /**
     * Observes with the view lifecycle owner, so updates stop when the view is destroyed and a
     * recreated view registers a new observer.
     */
    private void loadFestivalDetail() {
        viewModel.loadFestivalDetail(requireContext(), dataKey)
                .observe(this.getViewLifecycleOwner(), data -> onFestivalDataLoaded(data));
    }

    /**
     * Changes the margins only when the view's layout params support margins; otherwise it does
     * nothing. The values are in pixels.
     */
    private void setViewMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * Hides the scrolling content, shows the no-data layout and closes the loading dialog.
     */
    private void showErrorState() {
        binding.scrollView.setVisibility(View.GONE);
        binding.layoutNoData.setVisibility(View.VISIBLE);
        dismissLoadingDialog();
    }
    /**
     * Reachable only after populateViews has set the share button listener, so festivalDetail is
     * non-null here. With an image URL, Glide loads the bitmap and the share starts in
     * onResourceReady; without one, only text is shared.
     */
    private void shareArticle(){
        if(festivalDetail.image!=null){
            showLoading();
            // Load the festival image as a bitmap so it can be shared along with the article text
            Glide.with(this).asBitmap().load(festivalDetail.image).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    try {
                        Utils.shareArticleOnWhatsapp(requireActivity(),festivalDetail.name,articleText,bitmap,0);

                        dismissLoadingDialog();
                    } catch (Exception e) {
                        dismissLoadingDialog();
                        e.printStackTrace();
                    }

                }
                // If the image fails to load, nothing is shared; only the dialog is closed.
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    dismissLoadingDialog();
                }
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }else{
            shareArticleAsText();
        }
    }
    /**
     * Shares the name and article text with no image. articleText is null when the festival had no
     * article.
     */
    private void shareArticleAsText() {
        showLoading();
        try {
            Utils.shareArticleOnWhatsapp(requireActivity(),festivalDetail.name,articleText,null,0);
            dismissLoadingDialog();
        } catch (Exception e) {
            dismissLoadingDialog();
            e.printStackTrace();
        }
    }
    /**
     * Shows the dialog only when it exists, is not already showing and the activity is not
     * finishing, so a repeated call or a call during teardown does nothing.
     */
    private void showLoading() {
        if(loadingDialog!=null &&!loadingDialog.isShowing() && !requireActivity().isFinishing()) {
            loadingDialog.show();
        }
    }
    private void showNoInternetToast(){
        Toast.makeText(getContext(),getString(R.string.no_net_des),Toast.LENGTH_SHORT).show();
    }

    /**
     * Each section is filled only when its data exists and is hidden otherwise; for example, an
     * empty relatedArticles list hides layoutRelatedArticles. Nothing here makes a hidden section
     * visible again, so a later result cannot bring it back.
     */
    private void populateViews() {
        if(festivalDetail != null) {
            if(festivalDetail.name!=null) {
                binding.tvToolbarTitle.setText(festivalDetail.name);
            }
            if(festivalDetail.image!=null) {
                Glide.with(CalendarApplication.getInstance()).load(festivalDetail.image).into(binding.ivFestival);
            }
            if(festivalDetail.name!=null) {
                binding.tvFestivalName.setText(festivalDetail.name);
            }
            if(festivalDetail.article!=null) {
                PicassoImageGetter  imageGetter = new PicassoImageGetter(binding.tvArticle,getContext());
                // The image getter fetches the images embedded in the HTML into tvArticle. The
                // Spannable result is kept in articleText for sharing.
                articleText = (Spannable) Html.fromHtml(festivalDetail.article.description, imageGetter,null);
                binding.tvArticle.setText(articleText);
                binding.tvArticle.setFocusable(true);
            }else{
                binding.layoutArticle.setVisibility(View.GONE);
            }
            if(relatedArticles!=null && relatedArticles.size() != 0){
                relatedArticlesAdapter.setArticles(relatedArticles);
                relatedArticlesAdapter.notifyDataSetChanged();
            }else{
                binding.layoutRelatedArticles.setVisibility(View.GONE);
            }
            if(dailyStatusCategories !=null && dailyStatusCategories.size() != 0){
                categoryAdapter.setCategories(dailyStatusCategories);
                categoryAdapter.notifyDataSetChanged();
            }else{
                binding.layoutDailyStatus.setVisibility(View.GONE);
            }
            if(upcomingFestivals!=null &&upcomingFestivals.size()!=0){
                upcomingAdapter.setFestivals(upcomingFestivals);
                upcomingAdapter.notifyDataSetChanged();
            }else{
                binding.layoutUpcomingFestivals.setVisibility(View.GONE);
            }
            // The music panels are attached after the lists, using festivalDetail's bhajans,
            // mantras and shlokas. showMusicList skips the add if the list fragment is already
            // attached.
            showMusicList();
            setupMusicController();

            // Sharing needs a network connection; when offline, a toast is shown instead.
            binding.btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Utils.isOnline(getContext())) {
                        shareArticle();
                    } else {
                        Toast.makeText(getContext(),getString(R.string.no_net_des),Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Closes the dialog that onViewCreated opened, now that the content is shown.
            dismissLoadingDialog();
        } else {
            showErrorState();
        }
    }

    @Override
    public void onFestivalSelected(String dataKey) {
        if(Utils.isOnline(getContext())) {
            Bundle bundle = new Bundle();
            Fragment childFragment;
            childFragment = new FestivalDetailFragment();
            bundle.putString("dataKey", dataKey);
            childFragment.setArguments(bundle);

            childFragment.setArguments(bundle);
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();

            transaction.add(R.id.main_container, childFragment);
            transaction.addToBackStack("tag");
            transaction.commit();
        } else {
            showNoInternetToast();
        }
    }

    @Override
    public void onCategorySelected(DailyStatusCategory category) {
        if(Utils.isOnline(getContext())) {
            Intent i = new Intent(requireContext(), CategoryDetailsPageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("screenNumber", category.guid);
            bundle.putString("name", category.name);
            bundle.putString("language", category.language);

            i.putExtras(bundle);
            startActivity(i);
        } else {
            showNoInternetToast();
        }
    }

    @Override
    public void onArticleSelected(String dataKey) {
        if(Utils.isOnline(getContext())) {
            Bundle bundle = new Bundle();
            bundle.putString("dataKey", dataKey);
            Fragment childFragment;
            childFragment = new ArticleDetailFragment();
            bundle.putString("dataKey", dataKey);
            childFragment.setArguments(bundle);
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            transaction.add(R.id.main_container, childFragment);
            transaction.addToBackStack("tag");
            transaction.commit();
        } else {
            showNoInternetToast();
        }

    }

    @Override
    public void onSongSelected(int position) {
        musicControllerFragment.playTrack(position);
        // Leave room at the bottom for the music controller
        setViewMargins(binding.scrollView, 0, 0, 0, 280);
        binding.layoutMusicController.setVisibility(View.VISIBLE);
    }

    @Override
    public void playMusic(String query) {
        musicListFragment.filterMusic(query);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_back){
            requireActivity().onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel  = new ViewModelProvider(this).get(FestivalDetailViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_festival_detail, container, false);
        binding.setClickListener(this);
        if(!AdPreferences.getInstance(requireContext()).isAdFree()){
            popupHelper = new AdHelper(requireContext());
            popupHelper.loadBanner(null,binding.adContainer.adFrame,binding.adContainer.adLayout
                );
        }else {
            binding.adContainer.adLayout.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLoadingDialog();
        showLoading();

        dataKey = getDataKeyArgument();
        setupRecyclerViews();
        loadFestivalDetail();
    }
}
