/*
 * Home dashboard fragment: it fills one scrollable screen and a navigation drawer with calendar,
 * panchang, holiday, fasting, horoscope, chogadiya, banner, god-list, daily-status and
 * social-event cards, mostly by asking the activity-scoped HomeViewModel to fetch data and
 * observing its LiveData. Which cards, menu items, tutorial steps and offer dialogs appear is
 * decided in applyRemoteConfig, which runs once the remote config fetch succeeds, fails, or is
 * skipped when offline. onViewCreated must run initListeners before initViews, because initViews
 * hands several of those listener objects to adapters and the TutorialManager. onResume
 * re-observes the data and starts a one-second main-thread tick, and onPause and onStop stop it.
 * offerDialog and billingHelper are shared by the offer dialogs and the billing callbacks, and
 * featureType carries the tapped feature to dismiss(), which runs after an interstitial ad.
 */
package com.bravalia.qualetec.home;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.CalendarApplication;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.d.prefs.Defaults;
import com.dana.socialevent.beens.socialEventResponse.SocialEventResponeBeen;
import com.facebook.FacebookSdk;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.hindicalendar.banner_lib.custom_ui.slider.AdSliderAdapter;
import com.hindicalendar.banner_lib.custom_ui.slider.SliderIndicator;
import com.hindicalendar.banner_lib.model.BannerData;
import com.qualetec.horoscope_lib.model.HoroscopeData;
import com.j.horoscope.DateFormatter;
import com.bravalia.qualetec.KundaliPDFPreBuy;
import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.SocialEventManager;
import com.bravalia.qualetec.TutorialManager;
import com.bravalia.qualetec.Utilis.Analytics;
import com.bravalia.qualetec.Utilis.Constants;
import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.LogUtil;
import com.bravalia.qualetec.Utilis.PanchangUtils;
import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.Utilis.RemoteConfigUtil;
import com.bravalia.qualetec.Utilis.UiUtils;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.account.login.LoginActivity;
import com.bravalia.qualetec.account.profile.ProfileFragment;
import com.bravalia.qualetec.account.profile.SocialEventAdapter2;
import com.bravalia.qualetec.account.rest.user.UserBeeen;
import com.bravalia.qualetec.ads.AdManager;
import com.bravalia.qualetec.ads.AdPreferences;
import com.bravalia.qualetec.billing.BillingErrorListener;
import com.bravalia.qualetec.billing.BillingManager;
import com.bravalia.qualetec.billing.PurchaseListener;
import com.bravalia.qualetec.billing.PurchaseQueryListener;
import com.bravalia.qualetec.billing.PurchaseUpdateListener;
import com.bravalia.qualetec.calendar.FastingDaysBean;
import com.bravalia.qualetec.calendar.HolidaysDaysBean;
import com.bravalia.qualetec.chogadiya.ChogadiyaItem;
import com.bravalia.qualetec.contest.ui.ContestsFragment;
import com.bravalia.qualetec.contest.ui.ParticipantsFragment;
import com.bravalia.qualetec.dailyshare.data.CategoryPostRepository;
import com.bravalia.qualetec.dailyshare.data.model.response.Categories;
import com.bravalia.qualetec.dailyshare.data.model.response.Data;
import com.bravalia.qualetec.dailyshare.network.rest.ResponseListner;
import com.bravalia.qualetec.dailyshare.ui.CategoryDetailsPageActivity;
import com.bravalia.qualetec.dailyshare.ui.RequestParams;
import com.bravalia.qualetec.dailyshare.ui.category.CategoryAdapter;
import com.bravalia.qualetec.dailyshare.ui.category.NotificationCategoryAdapter;
import com.bravalia.qualetec.databinding.ActivityProBinding;
import com.bravalia.qualetec.databinding.BindingBase;
import com.bravalia.qualetec.databinding.CategoriesBinding;
import com.bravalia.qualetec.databinding.ListBinding;
import com.bravalia.qualetec.databinding.MainDrawerBinding;
import com.bravalia.qualetec.databinding.OfferDialogBinding;
import com.bravalia.qualetec.databinding.PagerLayoutBinding;
import com.bravalia.qualetec.api.DiscountData;
import com.bravalia.qualetec.discount.DiscountImage;
import com.bravalia.qualetec.festival_feature.festivallist.data.Festival;
import com.bravalia.qualetec.festivals.FestivalViewModel;
import com.bravalia.qualetec.horoscope.HoroscopeFragment;
import com.bravalia.qualetec.horoscope.RashiListActivity;
import com.bravalia.qualetec.ads.AdHelper;
import com.bravalia.qualetec.kundali_pdf_download.KundaliPDFDownloadFragment;
import com.bravalia.qualetec.language_selection.LanguageSelectionActivity;
import com.bravalia.qualetec.mantra.GodListFragment;
import com.bravalia.qualetec.mantra.MantraActivity;
import com.bravalia.qualetec.mantra.MantraListAdapter;
import com.bravalia.qualetec.panchang.PanchangBeen;
import com.bravalia.qualetec.pramotions.ExitPramotionDialog;
import com.bravalia.qualetec.pro.ProActivity;
import com.bravalia.qualetec.search.SearchActivity;
import com.bravalia.qualetec.settings.SettingsActivity;
import com.bravalia.qualetec.socialEvent.EventDetailActivity;
import com.bravalia.qualetec.socialEvent.eventlisting.EventsListingActivity;
import com.bravalia.qualetec.translationHelp.TranslationHelpActivity;
import com.bravalia.qualetec.ui.events.EventsFragment;
import com.bravalia.qualetec.weather.WeatherActivity;
import com.panchang.malayalamcalender.R;
import com.lanritec.model.AppPromotionData;
import com.lanritec.model.PromotionResponseData;
import com.lanmevo.mantra.data.entity.GodModel;
import com.torletor.api.SocialEventClient.EventsCallback;
import com.module.common.TextCallback;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.Unit;

/**
 * The fragment is its own drawer listener, data-binding click handler and ad listener. It passes
 * itself to adHelper.showInterstitial, and the overridden dismiss() then carries out whatever
 * action featureType recorded before the ad.
 */
public class MainFragment extends Fragment implements NavigationView.OnNavigationItemSelectedListener, OnViewClickListener, View.OnClickListener, AdHelper.AdLoadListener {
    /**
     * Compared with a fixed package string in checkLanguageFlag, together with
     * gujaratiCalendarPackage; a match turns on isMusicEnabled.
     */
    String hindiCalendarPackage = "com.bravalia.hindicalenders";

    String gujaratiCalendarPackage = "com.panchang.gujaraticalender";
    /**
     * Filled in initViews from the rashi string array and indexed with zodiacIndex in
     * onHoroscopeChanged. It must hold at least twelve names for the index range that
     * loadHoroscope allows.
     */
    public String[] rashiNames;
    /**
     * Inflated with no parent in initViews. setupMusicLayout later places its root in the top or
     * bottom container, depending on the engagement counts.
     */
    BindingBase musicBinding;

    /**
     * The daily-status card, inflated detached. setupDailyStatusAdapter places it, and
     * applyRemoteConfig chooses which of the two adapters its RecyclerView uses.
     */
    CategoriesBinding categoriesBinding;
    /**
     * Only checkLanguageFlag sets this, and only to true. It gates the chogadiya fetch and
     * observer and the chogadiya card and menu entry. The god list is gated by remote config
     * instead.
     */
    boolean isMusicEnabled = false;

    ListBinding socialEventBinding;

    /**
     * Holds the tutorial step number that dismissProgressAndOffer, showTutorial and onTutorialStep
     * read and advance, and reports completion through promotionTutorialListener.
     */
    TutorialManager tutorialManager;
    BannerFragment.BannerClickListener bannerClickListener;
    com.androidsx.rateme.OnRateListener rateListener;
    MantraListAdapter.OnMantraClickListener godClickListener;
    private MantraListAdapter godAdapter;
    /**
     * Scoped to the activity, so the same instance and its LiveData outlive this fragment's view.
     * clearFields sets it to null on destroy.
     */
    HomeViewModel homeViewModel;
    /**
     * Captured once in initViews and used as the horoscope request date. onResume does not refresh
     * it, so a fragment kept alive past midnight still asks for the earlier day.
     */
    Calendar today;
    RemoteConfigUtil.IRemoteConfigCallBack remoteConfigCallback;
    /**
     * Stays false until applyRemoteConfig copies the remote discount flag into it. Every
     * offer-dialog path checks it before observing the discount LiveData.
     */
    private boolean isDiscountActive;
    private ExitPramotionDialog exitPromotionDialog;
    FestivalViewModel festivalViewModel;
    ProgressDialog progressDialog;
    MainDrawerBinding mainBinding;
    TextCallback promotionTutorialListener;
    /**
     * Main-looper handler for the one-second tick and the tutorial runnables. releaseResources
     * removes their callbacks and sets it to null, so most users check it for null first.
     */
    Handler mainHandler;
    /**
     * Holds only the most recently scheduled tooltip, so releaseResources can cancel that one.
     * Earlier tooltips still pending are replaced here and cannot be removed.
     */
    Runnable tutorialRunnable;
    CategoryAdapter.OnCategoryClickListener dailyStatusClickListener;
    NotificationCategoryAdapter.OnNotificationClickListener dailyStatusNotificationListener;
    View menuHeaderView;
    /**
     * Pages built from remote banners by setupBannerSlider. updateFestivalSlider puts them ahead
     * of the festival pages in the pager.
     */
    List<Fragment> sliderFragments = new ArrayList<>();
    private CategoryAdapter dailyStatusAdapter;
    private NotificationCategoryAdapter dailyStatusDesignAdapter;
    /**
     * One field is shared by the festival offer dialog and the in-app upsell popup. Every billing
     * callback dismisses whichever dialog was created last.
     */
    private AlertDialog offerDialog;
    /**
     * A single observer instance, so dismissProgressAndOffer can register it many times with the
     * same owner. LiveData ignores a repeat registration of the same observer, so the offer dialog
     * is not stacked.
     */
    private final Observer<DiscountData> pendingOfferObserver = this::onPendingOfferLoaded;
    private AdHelper adHelper = null;
    List<Festival> festivalList = new ArrayList<>();
    private SliderIndicator sliderIndicator;
    private SocialEventAdapter2 socialEventAdapter;
    /**
     * Kept from a notification-style category tap until dismiss() opens it after the interstitial.
     */
    Data selectedDailyStatusData;
    /**
     * Replaced with a new BillingManager each time showOfferDialog or showInAppPopup runs. The
     * buy, restore and SKU callbacks all go through the latest one.
     */
    private BillingManager billingHelper;
    /**
     * Set just before showInterstitial so dismiss() knows which tap led to the ad. Only
     * DAILYSTATUS and GODCLICK cause work there; other tiles navigate right away in onClick.
     */
    private FeatureType featureType = FeatureType.CALENDAR;
    /**
     * Index into rashiNames and Constants.horoscope.rashiDrawables, set by loadHoroscope; a stored
     * sign of 12 or more becomes 0.
     */
    int zodiacIndex;
    private RemoteConfigUtil remoteConfigUtil;
    GodModel selectedGod;
    LinearLayout profileLayout;
    TextView profileFirstNameText;
    PagerLayoutBinding bannerSliderBinding;
    LinearLayout proLayout;
    TextView promoTitleText;
    TextView promoDescriptionText;
    ImageView promoIconView;
    Button installButton;
    TextView profileUserNameText;
    ImageView profileImageView;
    ImageView verifiedIconView;
    ImageView vipIconView;
    /**
     * Captured in onAttach and used for the purchase-error toast.
     */
    Context appContext;
    /**
     * Set by showMenuPromotion. The drawer listener reloads it into promoIconView every time the
     * drawer opens.
     */
    private String promotionIconUrl;

    /**
     * Self-scheduling tick. Each run refreshes chogadiya, then posts itself again 1000 ms later.
     * startRefresh starts it by calling run directly, and stopRefresh breaks the loop with
     * removeCallbacks.
     */
    Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            refreshCalendarTick();
            if (mainHandler != null) {
                // The null check stops the loop once releaseResources has cleared the handler.
                mainHandler.postDelayed(tickRunnable, 1000);
            }
        }
    };

    /**
     * Kept as a field so releaseResources can remove the same instance that applyRemoteConfig and
     * the bottom-menu listener post.
     */
    Runnable tutorialStartRunnable = () -> showTutorial();

    /**
     * Error and disconnect callback for SKU lookups and purchase queries. Each case shows the
     * message as a toast and closes the current offer dialog.
     */
    BillingErrorListener festivalPurchaseListener = new BillingErrorListener() {
        @Override
        public void onError(String code, String message) {
            Toast.makeText(FacebookSdk.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            offerDialog.dismiss();
        }

        @Override
        public void onDisconnected(String message) {
            Toast.makeText(FacebookSdk.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            offerDialog.dismiss();
        }
    };

    /**
     * Drives the purchase in three stages. SKU details arrive first and launch the billing flow;
     * the flow then reports updated purchases or an error back to this same listener.
     */
    PurchaseUpdateListener purchaseListener = new PurchaseUpdateListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            // Only the first purchase in the list is acknowledged, so the list must not be empty.
            acknowledgePurchase(purchases.get(0));
            offerDialog.dismiss();
        }

        @Override
        public void onPurchaseError(BillingResult billingResult) {
            Toast.makeText(appContext, "Something went wrong", Toast.LENGTH_SHORT).show();
            offerDialog.dismiss();
        }

        @Override
        public void onSkuDetailsLoaded(BillingResult billingResult, List<SkuDetails> skuDetails) {
            // Uses the first SKU of the list that was requested with a single product id, and
            // passes this listener again so the flow result comes back to onPurchasesUpdated.
            billingHelper.launchPurchaseFlow(getActivity(), skuDetails.get(0), this);
            offerDialog.dismiss();
        }
    };

    /**
     * Result of acknowledgePurchase. Success switches the app to pro and restarts HomeActivity
     * through activatePro; failure shows a toast.
     */
    PurchaseListener purchaseResultListener = new PurchaseListener() {
        @Override
        public void onPurchaseSuccess(Purchase purchase, BillingResult billingResult) {
            activatePro();
            offerDialog.dismiss();
        }

        @Override
        public void onPurchaseFailed() {
            Toast.makeText(FacebookSdk.getApplicationContext(), "Purchase Failed", Toast.LENGTH_SHORT).show();
            offerDialog.dismiss();
        }
    };

    /**
     * Restore path started by the tv_restore click. It grants pro if either the regular or the
     * festival product appears among the queried in-app purchases.
     */
    PurchaseQueryListener restoreListener = new PurchaseQueryListener() {
        @Override
        public void onPurchasesQueried(String skuType, List<Purchase> purchases) {
            // Results for any other SKU type are ignored and the dialog is left open.
            if (skuType.equals("inapp")) {
                if (!Utils.isInPurchaseList(purchases, getString(R.string.key_pro))
                        && !Utils.isInPurchaseList(purchases, getString(R.string.festival_key_pro))) {
                    Toast.makeText(FacebookSdk.getApplicationContext(), getString(R.string.no_pro), Toast.LENGTH_SHORT).show();
                } else {
                    activatePro();
                }
                offerDialog.dismiss();
            }
        }
    };

    /**
     * Network callback for the daily-status categories. The result is applied on the UI thread
     * because it touches views and adapters.
     */
    private ResponseListner<Categories> getCategories = new ResponseListner<Categories>() {
        // A null response or null list hides the whole categories card; otherwise the card is
        // shown and the list goes to the adapter that applyRemoteConfig attached.
        private void applyCategories(Categories data) {
            if (data != null && data.getData() != null) {
                categoriesBinding.lyCategories.setVisibility(View.VISIBLE);
                // Must read the same design flag that applyRemoteConfig used, otherwise the items
                // would go to the adapter that is not on screen.
                if (remoteConfigUtil.getDailyStatusDesign()) {
                    dailyStatusDesignAdapter.setItems(data.getData());
                } else {
                    dailyStatusAdapter.setItems(data.getData());
                }
            } else {
                categoriesBinding.lyCategories.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailure(Throwable t) {
            LogUtil.error("error", "error");
        }

        @Override
        public void onSuccess(Categories data) {
            Log.e("getCategories", "onSuccess");
            // Skips the update when the fragment is no longer attached, since requireActivity
            // would throw.
            if (getActivity() != null) {
                requireActivity().runOnUiThread(() -> applyCategories(data));
            }
        }
    };


    /**
     * Drawer menu handler. Every selection, handled or not, closes the drawer and returns true so
     * the item counts as consumed.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_share:
                Analytics.getInstance().logClick(item.getItemId(), "fa_share_menu");
                Utils.shareApp(requireContext());
                break;
            case R.id.nav_contest:
                // Contest taps are logged under different event names depending on connectivity,
                // but the contest screen opens either way.
                if (Utils.isOnline(requireActivity())) {
                    Analytics.getInstance().logClick(R.id.nav_contest, "fa_home_contest_click");
                } else {
                    Analytics.getInstance().logClick(R.id.nav_contest, "fa_contest_offline_click");
                }
                ((HomeActivity) requireActivity()).replaceFragment(new ContestsFragment(), "REPLACE_MODE");
                ((HomeActivity) requireActivity()).prepareAd();
                break;
            case R.id.nav_setting:
                Analytics.getInstance().logClick(item.getItemId(), "fa_menu_settings_click");
                Intent i = new Intent(requireActivity(), SettingsActivity.class);
                startActivity(i);
                break;
            case R.id.helpTranslate:
                Analytics.getInstance().logClick(item.getItemId(), "translation_help");
                Intent translationIntent = new Intent(requireContext(), TranslationHelpActivity.class);
                startActivity(translationIntent);
                break;
            case R.id.festive_sale:

                if (Utils.isOnline(requireContext())) {
                    // Observes the activity-scoped discount. onOfferLoaded shows the offer dialog
                    // when the discount is active and a "No offer" toast when it is not.
                    homeViewModel.discount.observe(requireActivity(), d -> onOfferLoaded(d));
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.weather:
                Analytics.getInstance().logClick(0, "fa_menu_weather_click");
                if (Utils.isOnline(requireActivity())) {
                    Intent weatherImtent;
                    // Pro accounts open the weather screen; other accounts are sent to the pro
                    // purchase screen and logged as a pro-popup open.
                    if (PreferenceUtills.getInstance(requireActivity()).IsProAccount()) {
                        weatherImtent = new Intent(requireActivity(), WeatherActivity.class);

                    } else {
                        Analytics.getInstance().logClick(0, "fa_weather_pro_popup_open");
                        weatherImtent = new Intent(requireActivity(), ProActivity.class);
                    }
                    startActivity(weatherImtent);
                } else {
                    Toast.makeText(FacebookSdk.getApplicationContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
                }
                break;

        }

        mainBinding.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Must run after initListeners: the TutorialManager gets a weak reference to
     * promotionTutorialListener and godAdapter gets godClickListener, and both would be null
     * otherwise. It also needs mainBinding from onCreateView.
     */
    private void initViews() {

        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        remoteConfigUtil = new RemoteConfigUtil();
        mainHandler = new Handler(Looper.getMainLooper());
        // Only a WeakReference is passed, so the listener stays reachable only while the
        // promotionTutorialListener field holds it. clearFields and releaseResources drop that
        // field on destroy.
        tutorialManager = new TutorialManager(requireActivity(), new WeakReference<>(promotionTutorialListener));
        // Inflated without a parent. showSocialEvents adds the root to the container only when
        // there are events to show.
        socialEventBinding = (ListBinding) DataBindingUtil.inflate(LayoutInflater.from(requireActivity()), R.layout.item_home_social_event_explore, null, false);
        socialEventAdapter = new SocialEventAdapter2(null, this::openSocialEventDetail);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
        socialEventBinding.recyclerView.setLayoutManager(linearLayoutManager);
        socialEventBinding.recyclerView.setAdapter(socialEventAdapter);
        // The empty view opens the upcoming-events listing.
        socialEventBinding.emptyView.setOnClickListener(this::openUpcomingEvents);

        musicBinding = (BindingBase) DataBindingUtil.inflate(LayoutInflater.from(requireActivity()), R.layout.music_god_list_layout_main, null, false);
        // Binds this fragment as the layout's view model, so the layout's click bindings reach
        // this class.
        musicBinding.setViewModel(this);
        godAdapter = new MantraListAdapter(null, requireActivity(), godClickListener);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
        musicBinding.rvGods.setLayoutManager(linearLayoutManager1);
        musicBinding.rvGods.setAdapter(godAdapter);

        categoriesBinding = (CategoriesBinding) DataBindingUtil.inflate(LayoutInflater.from(requireActivity()), R.layout.categories, null, false);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
        dailyStatusAdapter = new CategoryAdapter();
        dailyStatusDesignAdapter = new NotificationCategoryAdapter();
        categoriesBinding.tvTitle.setText(getString(R.string.daily_status));
        // No adapter is set here. applyRemoteConfig attaches either dailyStatusAdapter or
        // dailyStatusDesignAdapter once the design flag is known.
        categoriesBinding.rvCategories.setLayoutManager(linearLayoutManager2);


        // Starts a discount fetch early so the LiveData may already hold a value when a tutorial
        // step or menu tap observes it. applyRemoteConfig fetches again when the discount flag is
        // on.
        if (Utils.isOnline(requireContext())) {
            homeViewModel.fetchDiscount(getContext());
        }

        // All the drawer header widgets below are looked up in header view 0.
        menuHeaderView = mainBinding.navigationView.getHeaderView(0);


        menuHeaderView.findViewById(R.id.ly_chogadia).setOnClickListener(this);
        promoTitleText = menuHeaderView.findViewById(R.id.tv_name);
        promoDescriptionText = menuHeaderView.findViewById(R.id.tv_des);
        installButton = menuHeaderView.findViewById(R.id.bt_install);
        profileFirstNameText = menuHeaderView.findViewById(R.id.tv_pname);
        verifiedIconView = menuHeaderView.findViewById(R.id.tv_verified);
        profileUserNameText = menuHeaderView.findViewById(R.id.tv_userName);
        profileLayout = menuHeaderView.findViewById(R.id.ly_navprofile);
        profileImageView = menuHeaderView.findViewById(R.id.iv_dp);
        vipIconView = menuHeaderView.findViewById(R.id.iv_vip);
        profileLayout.setOnClickListener(this);
        proLayout = menuHeaderView.findViewById(R.id.ly_pro);
        proLayout.setOnClickListener(this);
        promoIconView = menuHeaderView.findViewById(R.id.iv_image);
        mainBinding.navigationView.setNavigationItemSelectedListener(this);
        // The single Calendar instance later used as the horoscope date.
        today = Calendar.getInstance();
        checkLanguageFlag();
        setupDrawer();

        rashiNames = getResources().getStringArray(R.array.rashi);
        // Resets the per-view-creation counter that dismiss() increments on each god tap after an
        // ad.
        PreferenceUtills.getInstance(requireActivity()).setUserEngagementCount("musicLayoutAdCount", 0);

        // Non-cancelable loading dialog. showProgress shows it during tutorial setup and
        // dismissProgressAndOffer hides it.
        progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        // Weather stays hidden until applyRemoteConfig sets it from the remote weather flag.
        setMenuItemVisible(R.id.weather, false);
        computeScreenWidth();
    }

    private void computeScreenWidth() {
        getContext().getResources();
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        int spacing = Utils.dpToPx(16);
    }

    /**
     * On every drawer open the promotion icon is reloaded from promotionIconUrl, so an icon whose
     * URL arrived after the first load still appears. The other drawer events do nothing.
     */
    private void setupDrawer() {
        mainBinding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View view) {
                Glide.with(requireActivity())
                        .load(promotionIconUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into(promoIconView);
            }


            @Override
            public void onDrawerClosed(View view) {

            }

            @Override
            public void onDrawerStateChanged(int i) {

            }

            @Override
            public void onDrawerSlide(View view, float v) {

            }
        });
    }

    /**
     * Enables the chogadiya features when the persisted language is "gu" or "hi", or when either
     * package field equals the fixed package string. Nothing here sets the flag back to false.
     */
    private void checkLanguageFlag() {
        if (LocaleHelper.getPersistedData(requireActivity()).equals("gu") || LocaleHelper.getPersistedData(requireActivity()).equals("hi") || "com.panchang.malayalamcalender".equals(hindiCalendarPackage) || "com.panchang.malayalamcalender".equals(gujaratiCalendarPackage)) {
            isMusicEnabled = true;
        }
    }


    /**
     * Builds the listener objects that initViews and later callbacks use, so it must run first in
     * onViewCreated.
     */
    private void initListeners() {

        // With Defaults.defaultFlag off the social button is hidden. The same flag also gates
        // social events in onResume and the profile screen in onClick.
        if (!Defaults.defaultFlag) {
            mainBinding.toolbarBinding.mainHeadLayout.socialButton.setVisibility(View.GONE);
        }
        // Routes a banner tap by its link and name. The discount, festival and
        // whatsapp/contest/feature checks are separate if statements, so one link can trigger more
        // than one branch.
        bannerClickListener = new BannerFragment.BannerClickListener() {
            @Override
            public void onBannerClick(String uniqueLink, String name) {
                LogUtil.error("home_activity", "link:" + uniqueLink);
                // A null or empty link does nothing at all, and the slider keeps auto-sliding.
                if (uniqueLink != null && !"".equals(uniqueLink)) {
                    if (uniqueLink.toLowerCase().contains("discount_offer")) {
                        if (Utils.isOnline(requireContext())) {
                            Analytics.getInstance().logClick(0, "fa_kundali_pdf_home_buy_click");
                            requireContext().startActivity(new Intent(requireActivity(), KundaliPDFDownloadFragment.class));
                        } else {
                            Toast.makeText(getContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();

                        }
                    }
                    // The festival branch looks at the banner name rather than the link and opens
                    // the festival detail with the link as "dataKey".
                    if (name.toLowerCase().contains("festival")) {
                        if (Utils.isOnline(getContext())) {
                            Bundle bundle = new Bundle();
                            Fragment upcomingEventFragment = new com.bravalia.qualetec.daydetail.FestivalDetailFragment();
                            bundle.putString("dataKey", uniqueLink);
                            upcomingEventFragment.setArguments(bundle);
                            ((HomeActivity) requireActivity()).replaceFragment(upcomingEventFragment, "REPLACE_MODE");
                        } else {
                            Toast.makeText(getContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
                        }
                    }
                    if (uniqueLink.toLowerCase().contains("whatsapp")) {
                        Utils.shareViaWhatsApp(requireActivity(), Uri.parse(uniqueLink));
                    } else if (uniqueLink.toLowerCase().contains("contest")) {
                        // A contest link needs at least three ";"-separated parts:
                        // "contest;42;Finals" gives id "42" and title "Finals". With fewer parts
                        // the tap is ignored.
                        if (uniqueLink.split(";").length > 2) {
                            String id = uniqueLink.split(";")[1];
                            String title = uniqueLink.split(";")[2];
                            if (Utils.isOnline(requireActivity())) {
                                Fragment upcomingEventFragment = new ParticipantsFragment();
                                Bundle b = new Bundle();
                                b.putString("id", id);
                                b.putString("title", title);
                                upcomingEventFragment.setArguments(b);
                                ((HomeActivity) requireActivity()).replaceFragment(upcomingEventFragment, "REPLACE_MODE");
                            } else {
                                Toast.makeText(FacebookSdk.getApplicationContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // Case-sensitive keywords fake a tap on the matching home tile with
                        // performClick, so onClick runs its usual ad, analytics and navigation.
                        // Unmatched links go to Utils.gotoLinks.
                        if (uniqueLink.contains("Panchang")) {
                            ((HomeActivity) requireActivity()).replaceFragment(new com.bravalia.qualetec.panchang.PanchangFragment(), "REPLACE_MODE");
                            ((HomeActivity) requireActivity()).prepareAd();
                        } else if (uniqueLink.contains("ShubMuhuruth")) {
                            mainBinding.toolbarBinding.featuresLayout.shubhmuhurthLayout.performClick();
                        } else if (uniqueLink.contains("Holiday")) {
                            mainBinding.toolbarBinding.featuresLayout.holidayLayout.performClick();
                        } else if (uniqueLink.contains("Calendar")) {
                            mainBinding.toolbarBinding.featuresLayout.calendarLayout.performClick();
                        } else if (uniqueLink.contains("Horoscope")) {
                            mainBinding.toolbarBinding.horoscopeLayout.containerTop.performClick();
                        } else if (uniqueLink.contains("Chogadiya")) {
                            mainBinding.toolbarBinding.chogadiyaLayout.lyChogadiya.performClick();
                        } else {
                            Utils.gotoLinks(requireActivity(), uniqueLink);
                        }
                    }
                    // Once a non-empty link has been handled, auto-sliding stops; onResume resumes
                    // it.
                    if (sliderIndicator != null) {
                        sliderIndicator.stopSliding();
                    }
                }
            }
        };
        // Marks that the rate action was used. The first time it asks for the in-app review flow,
        // later it opens the store listing, and it always then hides the rate card.
        rateListener = () -> {
            PreferenceUtills.getInstance(requireActivity()).playstoreRateClick(true);

            if (PreferenceUtills.getInstance(requireActivity()).isFirstReview()) {
                requestReview();
                PreferenceUtills.getInstance(requireActivity()).setIsFirstReview(false);
            } else {
                openPlayStoreListing();
            }
            updatePlaystoreRateVisibility();
        };




        // Stores the tapped god and shows an interstitial. MantraActivity opens in dismiss() only
        // after the ad, and nothing happens if adHelper is null.
        godClickListener = (int position, GodModel model) -> {
            selectedGod = model;
            featureType = FeatureType.GODCLICK;
            if (adHelper != null) {
                adHelper.showInterstitial(requireActivity(), MainFragment.this);
            }
        };
        // Success and failure both post applyRemoteConfig to the main thread, so on failure the
        // home screen is still built from whatever values remoteConfigUtil returns.
        remoteConfigCallback = new RemoteConfigUtil.IRemoteConfigCallBack() {
            @Override
            public void remote_config_failed() {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        applyRemoteConfig();
                    }
                });
                Log.e("remote_config_failed", "failed");
            }

            @Override
            public void remote_config_updated() {
                Log.e("remote_config_updated", "update");
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        applyRemoteConfig();
                    }
                });
            }
        };

        // These lambdas forward to private methods. The fields keep the instances reachable for
        // the WeakReference held by TutorialManager and for the adapters.
        promotionTutorialListener = s -> onTutorialStep(s);
        dailyStatusClickListener = (view, categoryModel) -> onDailyStatusCategoryClick(view, categoryModel);
        dailyStatusNotificationListener = (view, categoryModel, b) -> onNotificationCategoryClick(view, categoryModel, b);
    }

    /**
     * Builds the config-dependent parts of the home screen. It runs once per fetch result, or once
     * when offline, and every step reads its feature flag from remoteConfigUtil.
     */
    private void applyRemoteConfig() {
        Log.e("whithRemoteConfigUpdate", "in");
        setupBanners();
        updatePromotionCard();

        // The daily-status card is placed first, then given the adapter and listener that match
        // the design flag, and only then are categories requested. getCategories relies on that
        // adapter already being attached.
        if (remoteConfigUtil.getDailystatusStatus()) {
            Log.e("remoteConfigUtil", "getDailystatusStatus");
            setupDailyStatusAdapter();
            if (remoteConfigUtil.getDailyStatusDesign()) {
                categoriesBinding.rvCategories.setAdapter(dailyStatusDesignAdapter);
                dailyStatusDesignAdapter.setListener(dailyStatusNotificationListener);
            } else {
                categoriesBinding.rvCategories.setAdapter(dailyStatusAdapter);
                dailyStatusAdapter.setListener(dailyStatusClickListener);
            }
            loadCategories();
        }
        // The contest drawer item follows the remote contest flag.
        if (remoteConfigUtil.getContestStatus()) {
            mainBinding.navigationView.getMenu().findItem(R.id.nav_contest).setVisible(true);
        } else {
            mainBinding.navigationView.getMenu().findItem(R.id.nav_contest).setVisible(false);
        }
        setMenuItemVisible(R.id.weather, remoteConfigUtil.getWeatherStatus());
        checkAppUpdate();

        // The god list appears only when the music flag is on. setupMusicLayout places the card
        // and observeGodList fills it.
        if (remoteConfigUtil.getMusicStatus()) {
            setupMusicLayout();
            observeGodList();
        }
        // The flag is stored before the festive-sale item is shown, because the tutorial and
        // dialog callbacks read isDiscountActive later.
        isDiscountActive = remoteConfigUtil.getDiscountStatus();
        if (isDiscountActive && Utils.isOnline(requireActivity())) {
            homeViewModel.fetchDiscount(getContext());
        }
        remoteConfigUtil.getInAppPopupStatus();
        mainBinding.navigationView.getMenu().findItem(R.id.festive_sale).setVisible(isDiscountActive);
        // With the calendar-grid landing off, the tutorial starts 100 ms later on the main
        // handler. With it on, setupCalendarGridMenu's bottom-menu listener starts it instead.
        if (!remoteConfigUtil.getLandingCalendarGrid()) {
            if (mainHandler != null) {
                mainHandler.postDelayed(tutorialStartRunnable, 100);
            }
        }

    }

    /**
     * Builds an empty slider right away and asks for banners only when online. The observer
     * registered in showBannerSlider rebuilds the pages when they arrive.
     */
    private void setupBanners() {
        if (remoteConfigUtil.getBannerStatus()) {
            Log.e("setBanners", "in2");
            showBannerSlider();
            if (Utils.isOnline(requireActivity())) {
                homeViewModel.fetchBanners(CalendarApplication.getInstance(), Utils.getLanguageForServer(0), "com.panchang.malayalamcalender");
            }
        }
    }

    /**
     * The drawer promotion card is hidden first. showMenuPromotion shows it again only if a
     * promotion arrives, and none is fetched offline or for users who have purchased.
     */
    private void updatePromotionCard() {
        if (menuHeaderView != null && menuHeaderView.findViewById(R.id.cv_menuPramosion) != null) {
            menuHeaderView.findViewById(R.id.cv_menuPramosion).setVisibility(View.GONE);
        }
        if (Utils.isOnline(requireActivity()) && !AdPreferences.getInstance(requireActivity()).isPurchased()) {
            if (homeViewModel != null) {
                homeViewModel.fetchPromotion();
            }
        } else {
            if (menuHeaderView != null && menuHeaderView.findViewById(R.id.cv_menuPramosion) != null) {
                menuHeaderView.findViewById(R.id.cv_menuPramosion).setVisibility(View.GONE);
            }
        }
    }

    // The layout the user engaged with less goes to the top once the app is installed for 13 days or more
    private void setupDailyStatusAdapter() {
        // Example: with the app installed 20 days, a daily-status count of 2 and a music count of
        // 5, daily status goes to the top container and setupMusicLayout puts music at the bottom.
        // Before 13 days, daily status always goes to the bottom.
        if (Utils.numberOfInstalledDates() >= 13) {
            int dailyStatuslayoutCount = PreferenceUtills.getInstance(requireActivity()).getUserEngageMentCount("dailyStatuslayout");
            int musicLayoutCount = PreferenceUtills.getInstance(requireActivity()).getUserEngageMentCount("musicLayout");
            if (dailyStatuslayoutCount <= musicLayoutCount) {
                attachTopView(categoriesBinding.getRoot());

            } else {
                attachBottomView(categoriesBinding.getRoot());
            }
        } else {
            attachBottomView(categoriesBinding.getRoot());
        }
    }

    /**
     * Mirror of setupDailyStatusAdapter. Music goes to the bottom only when its count is strictly
     * higher, and before 13 days it always goes to the top.
     */
    private void setupMusicLayout() {
        if (Utils.numberOfInstalledDates() >= 13) {
            int musicLayoutCount = PreferenceUtills.getInstance(requireActivity()).getUserEngageMentCount("musicLayout");
            int dailyStatuslayoutCount = PreferenceUtills.getInstance(requireActivity()).getUserEngageMentCount("dailyStatuslayout");
            if (musicLayoutCount > dailyStatuslayoutCount) {
                attachBottomView(musicBinding.getRoot());

            } else {
                attachTopView(musicBinding.getRoot());
            }
        } else {
            attachTopView(musicBinding.getRoot());
        }
    }

    private void observePromotions() {

        // Uses the fragment as lifecycle owner and is called on every resume through
        // refreshHomeData.
        homeViewModel.getPromotionLiveData().observe(this, d -> onPromotionFetched(d));
    }

    /**
     * Asks for the panchang of the current moment, then observes the result, which showPanchang
     * renders.
     */
    private void observeCalendarData() {
        homeViewModel.fetchPanchang(Calendar.getInstance());
        observePanchang();
    }

    private void onPromotionFetched(PromotionResponseData data) {
        LogUtil.debug("home_activity", "menu promotion data fetched");
        showMenuPromotion(data);
    }


    /**
     * Each of these fetch-then-observe pairs runs on every resume and binds its result into
     * mainBinding.
     */
    private void observeHolidayData() {
        homeViewModel.fetchHolidays();
        homeViewModel.getHolidaysLiveData().observe(this, d -> onHolidayDataFetched(d));
    }

    private void observeFastingData() {
        homeViewModel.fetchFasting();
        homeViewModel.getFastingLiveData().observe(this, d -> onFastingDataFetched(d));

    }

    private void onFastingDataFetched(FastingDaysBean data) {

        LogUtil.error("home_activity", "fasting data fetched");
        mainBinding.setFastingBean(data);
    }

    /**
     * Observes with the view lifecycle owner, so the observer ends with the view. The music flag
     * is checked again here.
     */
    private void observeGodList() {
        Log.e("getGodList", "in");
        if (remoteConfigUtil.getMusicStatus())
            homeViewModel.godModels.observe(getViewLifecycleOwner(), d -> onGodListChanged(d));
    }

    /**
     * Both outcomes go through showSocialEvents. A failure passes null, which hides the social
     * events container.
     */
    private void loadSocialEvents(String type) {
        homeViewModel.sendRequest(type, new EventsCallback() {

            @Override
            public void onFailure() {
                showSocialEvents(null);
            }

            @Override
            public void onSuccess(List<SocialEventResponeBeen> events) {
                showSocialEvents(events);
            }
        });
    }

    /**
     * Requests SKU details for the festival product; purchaseListener continues the flow and
     * festivalPurchaseListener reports errors. It matches onFestivalOfferBuy but is bound to the
     * offer image.
     */
    private void onFestivalOfferBuyFromDialog(View view) {
        Analytics.getInstance().logClick(1, "fa_festival_offer_purchase");
        ArrayList<String> ids = new ArrayList<>();
        ids.add(getString(R.string.festival_key_pro));
        billingHelper.loadSkuDetails(BillingClient.SkuType.INAPP, purchaseListener, festivalPurchaseListener, ids);
    }

    /**
     * Shows a non-cancelable festival offer dialog, creates the BillingManager that the buy
     * buttons use, and fills the texts and image whenever the discount LiveData emits.
     */
    private void showOfferDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        OfferDialogBinding binding = OfferDialogBinding.inflate(getLayoutInflater());
        builder.setView(binding.getRoot());
        builder.setCancelable(false);
        offerDialog = builder.create();
        offerDialog.show();

        billingHelper = new BillingManager(getContext());
        binding.ivClose.setOnClickListener(v -> onOfferQuitClick(v));
        // Observed with the activity as owner, so the binding is filled at once if a discount
        // value is already held, and again on each change while the activity lives.
        homeViewModel.discount.observe(requireActivity(), b -> bindOfferDialog(binding, b));

        binding.btBuy.setOnClickListener(view -> onFestivalOfferBuy(view));
        binding.ivOffer.setOnClickListener(view -> onFestivalOfferBuyFromDialog(view));
    }

    private void onOfferQuitClick(View v) {
        offerDialog.dismiss();
        Analytics.getInstance().logClick(1, "fa_festival_offer_quit");
    }

    /**
     * Converts the discount start and end into "dd-MM-yy" text in the Asia/Kolkata zone after
     * shifting each instant by the device zone's offset at that moment. The image comes from the
     * first file entry, which must be a DiscountImage.
     */
    private void bindOfferDialog(OfferDialogBinding binding, DiscountData discount) {
        binding.tvTitle.setText(discount.getTitle());
        binding.tvDescription.setText(discount.getDescription());
        TimeZone timeZone = TimeZone.getDefault();
        Date startD = Utils.getDateByCalendarNew(discount.getStartDate());
        Date endD = Utils.getDateByCalendarNew(discount.getEndDate());
        // The offset is in milliseconds; a device zone at UTC+5:30 gives 19800000, which moves the
        // instant 5.5 hours forward before formatting.
        double offset = timeZone.getOffset(startD.getTime());
        double offset1 = timeZone.getOffset(endD.getTime());
        startD.setTime(startD.getTime() + (int) offset);
        endD.setTime(endD.getTime() + (int) offset1);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yy", Locale.ENGLISH);
        TimeZone timeZone1 = TimeZone.getTimeZone("Asia/Kolkata");
        simpleDateFormat.setTimeZone(timeZone1);
        String startDateString = simpleDateFormat.format(startD);
        String endDateString = simpleDateFormat.format(endD);
        binding.tvStartDate.setText(getResources().getString(R.string.startdate).concat(startDateString));
        binding.tvEndDate.setText(getResources().getString(R.string.endDate).concat(endDateString));
        Glide.with(requireActivity()).asBitmap()
                .load(((DiscountImage) discount.getFile().get(0)).getImageUrl())
                .into(binding.ivOffer);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        appContext = context;
    }



    /**
     * Launches the in-app review only when the review request succeeded; the flow's completion is
     * not acted on.
     */
    private void onReviewFlowComplete(ReviewManager manager, Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            Task<Void> flow = manager.launchReviewFlow(requireActivity(), reviewInfo);
            flow.addOnCompleteListener(task1 -> {
            });
        }
    }

    private void requestInAppReview(ReviewManager manager) {
        manager.requestReviewFlow().addOnCompleteListener(task -> onReviewFlowComplete(manager, task));
    }

    private void onFestivalOfferBuy(View view) {
        Analytics.getInstance().logClick(1, "fa_festival_offer_purchase");
        ArrayList<String> ids = new ArrayList<>();
        ids.add(getString(R.string.festival_key_pro));
        billingHelper.loadSkuDetails(BillingClient.SkuType.INAPP, purchaseListener, festivalPurchaseListener, ids);
    }

    /**
     * Assumes the id exists in the drawer menu, since findItem returns null for unknown ids.
     */
    private void setMenuItemVisible(int item, boolean status) {
        mainBinding.navigationView.getMenu().findItem(item).setVisible(status);
    }

    private void openUpcomingEvents(View view) {
        startActivity(new Intent(requireContext(), EventsListingActivity.class).putExtra("eventType", "upcoming"));
    }

    /**
     * Shown only when the remote in-app popup flag is on, and only while the fragment is added and
     * the activity is not finishing. Its buttons reach onClick through setClickHandler(this).
     */
    private void showInAppPopup() {
        if (remoteConfigUtil.getInAppPopupStatus()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            ActivityProBinding binding = ActivityProBinding.inflate(getLayoutInflater());
            builder.setView(binding.getRoot());
            binding.setClickHandler(this);
            offerDialog = builder.create();
            FragmentActivity activity = requireActivity();
            if (isAdded() && activity != null && !requireActivity().isFinishing()) {
                offerDialog.show();
            }
            billingHelper = new BillingManager(requireActivity());
            // Closing the upsell popup leads to the festival offer dialog when a discount is
            // active, which chains the two dialogs.
            offerDialog.setOnDismissListener(d -> onInAppPopupDismissed(d));

        }
    }


    private void onInAppPopupDismissed(DialogInterface dialog) {
        Analytics.getInstance().logClick(1, "fa_upsale_quit");
        if (isDiscountActive) {
            showOfferDialog();
        }
    }

    /**
     * Writes the purchased and pro flags, then restarts HomeActivity in a new task that clears the
     * old one, so every screen is rebuilt in pro mode.
     */
    private void activatePro() {
        AdPreferences adPreferences = AdPreferences.getInstance(getContext());
        Boolean isPro = Boolean.TRUE;
        adPreferences.setPurchased(isPro);
        PreferenceUtills.getInstance(getContext()).setIsProAccount(isPro);
        Intent intent = new Intent(getContext(), HomeActivity.class);
        offerDialog.dismiss();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * The acknowledgement result arrives in purchaseResultListener.
     */
    private void acknowledgePurchase(Purchase purchase) {
        billingHelper.acknowledgePurchase(purchase, purchaseResultListener);
        offerDialog.dismiss();
    }

    /**
     * Pro accounts hide the "get pro" layout in the drawer header.
     */
    public void updateProStatus() {
        if (PreferenceUtills.getInstance(requireActivity()).IsProAccount()) {
            proLayout.setVisibility(View.GONE);
        } else if (!AdPreferences.getInstance(requireActivity()).isPurchased() && !AdPreferences.getInstance(requireActivity()).isSubscribed()) {
            AdPreferences.getInstance(requireActivity()).hasAdFreeAccess();
        }
    }

    /**
     * Sets up listeners, then views, then the native ad and the remote config fetch. The fetch is
     * asynchronous, so the grid check just below reads the values remoteConfigUtil holds before
     * the fetch completes.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListeners();
        initViews();
        // The loading dialog covers the wait before the first tooltip. showTutorialTooltip or the
        // else branch of showTutorial dismisses it.
        if (!remoteConfigUtil.getLandingCalendarGrid() && !tutorialManager.isCompleted("horoscope")) {
            showProgress();
        }

        AdManager adManager = new AdManager(requireActivity());
        adManager.loadNativeAd(mainBinding.toolbarBinding.adContainer, requireActivity());
        fetchRemoteConfig();
        if (remoteConfigUtil.getLandingCalendarGrid()) {
            setupCalendarGridMenu();
        }
    }

    /**
     * Returning false from the bottom-menu click lets normal selection go on. The tutorial is
     * re-posted only when isTutorial2Done is set.
     */
    private void setupCalendarGridMenu() {
        if (remoteConfigUtil.getLandingCalendarGrid()) {
            ((HomeActivity) requireActivity()).binding.bottomNavigation.getMenu().getItem(0).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    if (PreferenceUtills.getInstance(MainFragment.this.requireContext()).isTutorial2Done()) {
                        if (mainHandler != null) {
                            mainHandler.postDelayed(tutorialStartRunnable, 100);
                        }
                    }

                    return false;
                }

            });
        }
    }

    /**
     * Offline, applyRemoteConfig is posted instead of called directly, so it runs after
     * onViewCreated has returned.
     */
    private void fetchRemoteConfig() {
        if (Utils.isOnline(requireActivity())) {
            remoteConfigUtil.fechAndactivate(requireActivity(), remoteConfigCallback);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    applyRemoteConfig();
                }
            });
        }
    }



    /**
     * Update type 1 shows the inline banner, but only when IsAppUpdateDate allows it; type 0 shows
     * a non-cancelable dialog. Either one appears only when the remote version exceeds 368, so 370
     * shows it and 368 does not.
     */
    private void checkAppUpdate() {
        if (remoteConfigUtil.getAppUpdateStatus() && remoteConfigUtil.getAppUpdateType() == 1 && PreferenceUtills.getInstance(requireActivity()).IsAppUpdateDate()) {
            Log.e("getAppUpdateStatus", "in: " + "95.368");
            if (368 < remoteConfigUtil.getAppCurrentVersion()) {
                Log.e("getAppUpdateStatus", "UPDATE_AVAILABLE");
                mainBinding.toolbarBinding.updateBanner.setVisibility(View.VISIBLE);
                mainBinding.toolbarBinding.updateBanner.setLeftButtonAction(() -> onUpdateLeftClick());
                mainBinding.toolbarBinding.updateBanner.setRightButtonAction(() -> onUpdateRightClick());
            }
        } else {
            if ((remoteConfigUtil.getAppUpdateStatus() && remoteConfigUtil.getAppUpdateType() == 0)) {
                if (368 < remoteConfigUtil.getAppCurrentVersion()) {
                    new AlertDialog.Builder(requireActivity())
                            .setMessage(getString(R.string.app_update_info))
                            .setPositiveButton(getString(R.string.update), (d, i) -> onUpdateDialogPositive(d, i))
                            .setNegativeButton(getString(R.string.later), (dailog, which) -> dailog.dismiss())
                            .setCancelable(false).create()
                            .show();
                }
            }
        }
    }

    /**
     * Kotlin () -> Unit actions expect a Unit return, and returning null from Java is accepted
     * there. Updating hides the banner, opens the update and records today's date.
     */
    private Unit onUpdateRightClick() {
        mainBinding.toolbarBinding.updateBanner.hide();
        Utils.openUpdate(requireActivity());
        saveAppUpdateDate();
        return null;
    }

    private Unit onUpdateLeftClick() {
        mainBinding.toolbarBinding.updateBanner.hide();
        saveAppUpdateDate();

        return null;
    }

    private void onUpdateDialogPositive(DialogInterface dialog, int which) {
        Utils.openUpdate(requireActivity());
        dialog.dismiss();
    }

    /**
     * Stores today's date as yyyy-MM-dd, formatted with the device default locale.
     */
    private void saveAppUpdateDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String currentDateandTime = sdf.format(new Date());
        PreferenceUtills.getInstance(requireActivity()).setappUpdateDate(currentDateandTime);
    }


    /**
     * Container changes are posted to the UI thread because callers include the network and
     * remote-config paths.
     */
    private void attachTopView(View topView) {
        requireActivity().runOnUiThread(() -> addTopView(topView));

    }


    private void attachBottomView(View topView) {
        requireActivity().runOnUiThread(() -> addBottomView(topView));
    }

    /**
     * Clearing first leaves at most one view in the container, so a later call replaces an earlier
     * placement.
     */
    private void addTopView(View view) {
        mainBinding.toolbarBinding.topContainer.removeAllViews();
        mainBinding.toolbarBinding.topContainer.addView(view);
    }

    private void addBottomView(View view) {
        mainBinding.toolbarBinding.bottomContainer.removeAllViews();
        mainBinding.toolbarBinding.bottomContainer.addView(view);
    }

    /**
     * Shows the offer dialog only for an active discount. onHoroscopeOffer and
     * onPendingOfferLoaded below use the same rule.
     */
    private void onDailyStatusOfferChanged(DiscountData data) {

        if (data.getActive()) {
            showOfferDialog();
        }
    }

    private Date currentDate() {
        return Calendar.getInstance().getTime();
    }

    private void onHoroscopeOffer(DiscountData data) {

        if (data.getActive()) {
            showOfferDialog();
        }
    }

    private void onPendingOfferLoaded(DiscountData data) {
        if (data.getActive()) {
            showOfferDialog();
        }
    }

    /**
     * Runs on every resume, so the fetches repeat and each observe call adds another lambda
     * observer for the fragment's lifecycle.
     */
    private void refreshHomeData() {
        observePromotions();
        observeCalendarData();
        observeFastingData();
        observeHolidayData();
        observeHoroscope();

    }

    public void observeHoroscope() {
        homeViewModel.horoscope.observe(this, d -> onHoroscopeChanged(d));
    }

    public void observePanchang() {

        homeViewModel.getPanchangLiveData().observe(this, d -> showPanchang(d));
    }

    /**
     * Called from onDestroy. It drops view and data references and cleans the exit promotion
     * dialog before releaseResources clears the listeners.
     */
    public void clearFields() {
        Glide.get(requireActivity()).clearMemory();
        promoIconView = null;
        installButton = null;
        promoTitleText = null;
        promoDescriptionText = null;
        homeViewModel = null;
        today = null;
        rashiNames = null;
        promotionIconUrl = null;
        if (exitPromotionDialog != null) {
            exitPromotionDialog.clean();
        }
        promotionTutorialListener = null;
        remoteConfigCallback = null;
        exitPromotionDialog = null;
        tickRunnable = null;
    }

    /**
     * Offline it shows the no-network text right away but still requests today's horoscope in
     * dd-MM-yyyy form; a stored sign of 12 or more falls back to index 0.
     */
    private void loadHoroscope() {
        if (!Utils.isOnline(requireActivity())) {
            mainBinding.toolbarBinding.horoscopeLayout.statusView.setText(getString(R.string.no_net_des));
        }
        if (PreferenceUtills.getInstance(requireActivity()).getUserZodaicSign() < 12) {
            zodiacIndex = PreferenceUtills.getInstance(requireActivity()).getUserZodaicSign();
        } else {
            zodiacIndex = 0;
        }
        mainBinding.toolbarBinding.horoscopeLayout.dateView.setText(getString(R.string.today_horoscope));
        homeViewModel.fetchHoroscope(CalendarApplication.getInstance(), "", "com.panchang.malayalamcalender", Utils.getLanguageForServer(1), DateFormatter.formatDate(today, "dd-MM-yyyy", "en"));
    }

    /**
     * onPause and onStop both stop the tick and close the progress dialog; removing a callback
     * that is not posted is harmless.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopRefresh();
        dismissProgressAndOffer();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopRefresh();
        dismissProgressAndOffer();

    }

    /**
     * Re-observes the data, restarts the one-second tick, reloads the horoscope and refreshes the
     * pro, rate, profile, social event and banner views each time the screen returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshHomeData();
        startRefresh();
        loadHoroscope();
        updateProStatus();
        updatePlaystoreRateVisibility();

        if (sliderIndicator != null) {
            sliderIndicator.resumeSliding();
        }

        updateProfileCard();
        // Social events load only with Defaults.defaultFlag on and a user id present.
        if (Defaults.defaultFlag) {
            if (Utils.getUserBeen().getUserId() != null) {
                loadSocialEvents("upcoming");
            }
        }
        // With the banner flag on, the slider is rebuilt on each resume from the current banner
        // LiveData value.
        if (remoteConfigUtil != null) {
            if (remoteConfigUtil.getBannerStatus()) {
                showBannerSlider();
            }
        }
    }

    private void updatePlaystoreRateVisibility() {
        // The rate card stays visible until the rate action has been used once.
        mainBinding.toolbarBinding.rateLayout.rootLayout.setVisibility(PreferenceUtills.getInstance(requireActivity()).IsplaystoreRateClick() ? View.GONE : View.VISIBLE);

    }

    /**
     * Called from the tick every second. With chogadiya disabled, both chogadiya views are hidden
     * instead.
     */
    public void refreshCalendarTick() {
        if (isMusicEnabled) {
            homeViewModel.fetchChogadiya();
        } else {
            mainBinding.toolbarBinding.chogadiyaLayout.cardChogadiya.setVisibility(View.GONE);
            menuHeaderView.findViewById(R.id.ly_chogadia).setVisibility(View.GONE);
        }
    }



    /**
     * Shows the dialog only if it exists, is not already showing, and the fragment is attached to
     * a live activity.
     */
    public void showProgress() {
        FragmentActivity activity = requireActivity();
        if (progressDialog != null && !progressDialog.isShowing() && activity != null && isAdded() && !requireActivity().isFinishing()) {

            progressDialog.show();

        }
    }

    /**
     * Besides closing the progress dialog, from tutorial step 7 onward with an active discount it
     * registers pendingOfferObserver. Because that instance is reused, repeated calls do not open
     * duplicate offer dialogs.
     */
    private void dismissProgressAndOffer() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        int tutorialStep = tutorialManager.getStep();

        if (tutorialStep >= 7 && isDiscountActive) {
            homeViewModel.discount.observe(requireActivity(), pendingOfferObserver);

        }

    }

    private void onOfferLoaded(DiscountData discount) {
        if (discount.getActive()) {
            showOfferDialog();
        } else {
            Toast.makeText(getContext(), "No offer at this time!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Observes chogadiya with the fragment as owner, only when isMusicEnabled.
     */
    void observeChogadiya() {
        if (isMusicEnabled) {
            homeViewModel.getChogadiyaLiveData().observe(this, d -> onChogadiyaChanged(d));
        }

    }

    /**
     * Observes first, then runs the tick immediately; the tick reposts itself every second.
     */
    void startRefresh() {

        observeChogadiya();
        tickRunnable.run();
    }

    void stopRefresh() {
        mainHandler.removeCallbacks(tickRunnable);
    }


    /**
     * Inflates a new slider binding on every call and observes the banner list with the view
     * lifecycle owner. setupBannerSlider swaps the new root into bannerContainer.
     */
    private void showBannerSlider() {
        Log.e("setupBannerSlider", "in");
        bannerSliderBinding = null;
        bannerSliderBinding = (PagerLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(FacebookSdk.getApplicationContext()), R.layout.layout_banner_slider, null, false);
        if (homeViewModel != null) {
            if (homeViewModel.banners != null) {
                homeViewModel.banners.observe(getViewLifecycleOwner(), (Observer<List>) d -> setupBannerSlider(d));
            }
        }
    }


    /**
     * Each banner gives up to three pages, one per non-empty image: a banner with image1 and
     * image3 set adds two pages. An empty or null list still calls initBannerSlider so festival
     * pages can appear.
     */
    private void setupBannerSlider(List list) {
        if (sliderFragments.size() >= 0) {
            sliderFragments.clear();
        }
        // The container gets only the newest slider root, replacing any earlier one.
        mainBinding.toolbarBinding.bannerContainer.removeAllViews();
        mainBinding.toolbarBinding.bannerContainer.addView(bannerSliderBinding.getRoot());
        if (list != null && list.size() > 0) {
            bannerSliderBinding.containerLayout.setVisibility(View.VISIBLE);
            bannerSliderBinding.loadingBar.setVisibility(View.GONE);
            for (Object object : list) {
                BannerData data = (BannerData) object;
                if (data.image != null) {
                    if (data.image.getImage1() != null && !"".equals(data.image.getImage1())) {
                        sliderFragments.add(BannerFragment.newInstance(bannerClickListener, data.image.getImage1(), data.title, data.description, data.link, data.issharable));
                    }
                    if (data.image.getImage2() != null && !"".equals(data.image.getImage2())) {
                        sliderFragments.add(BannerFragment.newInstance(bannerClickListener, data.image.getImage2(), data.title, data.description, data.link, data.issharable));
                    }
                    if (data.image.getImage3() != null && !"".equals(data.image.getImage3())) {
                        sliderFragments.add(BannerFragment.newInstance(bannerClickListener, data.image.getImage3(), data.title, data.description, data.link, data.issharable));
                    }
                }
            }
            initBannerSlider();
        } else {
            Log.e("setupBannerSlider", "null");
            initBannerSlider();

        }


    }

    private void updateProfileCard() {
        UserBeeen userBeeen = Utils.getUserBeen();

        if (PreferenceUtills.getInstance(requireContext()).isLogin() && userBeeen.getUserId() != null) {
            profileUserNameText.setText(userBeeen.getUserName());
            profileFirstNameText.setText(userBeeen.getFirstName());
            if (userBeeen.getIsVerified()) {
                verifiedIconView.setVisibility(View.VISIBLE);
            } else {
                verifiedIconView.setVisibility(View.GONE);
            }
            if (userBeeen.getImageURL() != null) {
                Glide.with(this)
                        .load(userBeeen.getImageURL())
                        .circleCrop()
                        .into(profileImageView);
            }
            if (userBeeen.getIsVipUser()) {
                vipIconView.setVisibility(View.VISIBLE);
            } else {
                vipIconView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Builds the pager over the remote banner pages, attaches the indicator, then loads today's
     * festivals through a fragment-scoped view model. updateFestivalSlider merges those into the
     * same adapter.
     */
    private void initBannerSlider() {
        bannerSliderBinding.containerLayout.setVisibility(View.VISIBLE);
        bannerSliderBinding.loadingBar.setVisibility(View.GONE);
        AdSliderAdapter adapter = new AdSliderAdapter(getChildFragmentManager(), sliderFragments);
        bannerSliderBinding.pager.setAdapter(adapter);
        sliderFragments.size();
        sliderIndicator = new SliderIndicator(FacebookSdk.getApplicationContext(), bannerSliderBinding.indicatorLayout, bannerSliderBinding.pager);
        festivalViewModel = new ViewModelProvider(this).get(FestivalViewModel.class);
        Date d = currentDate();
        festivalViewModel.loadFestivals(requireContext(), d)
                .observe(getViewLifecycleOwner(), festivals -> updateFestivalSlider(adapter, festivals));
    }

    /**
     * Remote banner pages come first, then one page per festival with an image. With three banner
     * pages and two festivals the adapter holds five pages and the indicator gets 4. With no pages
     * of either kind the slider is hidden.
     */
    private void updateFestivalSlider(AdSliderAdapter adapter, List festivals) {
        List<Fragment> fragmentList2 = new ArrayList<>();
        if (festivals != null && festivals.size() > 0) {
            festivalList.clear();
            festivalList.addAll(festivals);
            for (Festival f : festivalList) {
                if (f.image != null) {
                    fragmentList2.add(BannerFragment.newInstance(bannerClickListener, f.image, f.name, "festival", f._id, true));
                }
            }
            List<Fragment> fragments = new ArrayList<>();
            if (sliderFragments != null && sliderFragments.size() > 0) {
                fragments.addAll(sliderFragments);
            }
            if (fragmentList2.size() > 0) {
                fragments.addAll(fragmentList2);
            }
            adapter.setFragments(fragments);
            adapter.notifyDataSetChanged();
            sliderIndicator.setPageCount(fragments.size() - 1);
            sliderIndicator.show();
        } else {
            if (sliderFragments != null && sliderFragments.size() > 0) {
                adapter.setFragments(sliderFragments);
                adapter.notifyDataSetChanged();
                sliderIndicator.setPageCount(sliderFragments.size() - 1);
                sliderIndicator.show();

            } else {
                bannerSliderBinding.containerLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Runs only on the first launch: it schedules the alarms, saves the install date as
     * yyyy-MM-dd, and clears the first-launch flag so it never repeats.
     */
    private void firstLaunchSetup() {
        if (requireActivity() != null && PreferenceUtills.getInstance(requireActivity()).IsFirst()) {
            Log.e("application", "in alaram");
            Utils.setAlaram();
            Utils.setAlaramToday();
            PreferenceUtills.getInstance(requireActivity()).setStringPreference("instalDate",
                    Utils.getStringByCalendar(Calendar.getInstance(), "yyyy-MM-dd"));
            PreferenceUtills.getInstance(requireActivity()).setIsFirst(false);
        }
    }


    /**
     * Tooltip-close chain: "calendar" leads to the muhurat tooltip, "shub" to the holiday tooltip,
     * and "festival" shows the upsell popup and sets step 2. "horoscope" sets step 3 and
     * "dailystatus" sets step 4, and both may also show the offer.
     */
    private void onTutorialStep(String tutorialKey) {
        switch (tutorialKey) {
            case "horoscope":
                if (isDiscountActive) {
                    homeViewModel.discount.observe(requireActivity(), b -> onHoroscopeOffer(b));
                }
                tutorialManager.setStep(3);
                Analytics.getInstance().logClick(3, "horoscope");
                break;
            case "calendar":
                Log.e("CALENDAR_TUTORIAL", "after close");
                // An xOffset of 0 means no progress dialog and no delay for this tooltip.
                showTutorialStep(mainBinding.toolbarBinding.featuresLayout.shubhmuhurthIcon, R.string.shubhmuhurth_desc, R.string.shubhmuhurth, "shub", 50, 0);
                Analytics.getInstance().logClick(0, "fa_tutorial_calendar");
                break;
            case "shub":
                // An xOffset of 100 shows the progress dialog and waits 100 ms after scrolling
                // before the holiday tooltip.
                showTutorialStep(mainBinding.toolbarBinding.featuresLayout.holidayIcon, R.string.holiday_desc, R.string.holiday, "festival", 50, 100);
                Analytics.getInstance().logClick(1, "fa_tutorial_muhurat");
                break;
            case "festival":
                showInAppPopup();
                tutorialManager.setStep(2);
                firstLaunchSetup();
                Analytics.getInstance().logClick(2, "fa_tutorial_festivals");
                break;
            case "dailystatus":
                // The offer is shown here only when the user reached this tooltip from step 3.
                if (tutorialManager.getStep() == 3 && isDiscountActive) {
                    homeViewModel.discount.observe(requireActivity(), b -> onDailyStatusOfferChanged(b));
                }

                tutorialManager.setStep(4);
                Analytics.getInstance().logClick(4, "dailystatus");
                break;
            default:
                break;
        }
    }

    /**
     * xOffset is used as the post delay in milliseconds, and any positive value also shows the
     * progress dialog. The view is scrolled into sight before the tooltip is scheduled.
     */
    private void showTutorialStep(View view, int description, int title, String onDone, int gravity, int xOffset) {
        if (xOffset > 0) {
            showProgress();
        }
        Utils.scrollToView(mainBinding.toolbarBinding.scrollView, view);
        if (mainHandler != null) {
            // Replaces any earlier pending tooltip reference, so releaseResources can cancel only
            // the latest one.
            tutorialRunnable = () -> showTutorialTooltip(view, description, title, onDone, gravity);
            mainHandler.postDelayed(tutorialRunnable, xOffset);
        }
    }

    /**
     * Runs only when IsValidTutorialDate is false. Step 1 points at the calendar icon after 200 ms
     * and step 2 at the horoscope text after 500 ms; any other step returns with nothing shown.
     */
    private void showTutorial() {
        if (!PreferenceUtills.getInstance(requireActivity()).IsValidTutorialDate()) {
            int step = tutorialManager.getStep();
            View v;
            int desc;
            int title;
            int gravity;
            int xoffset;
            String onDone;
            switch (step) {
                case 1:
                    v = mainBinding.toolbarBinding.featuresLayout.calendarIcon;
                    desc = R.string.calender_desc;
                    title = R.string.calender;
                    gravity = 50;
                    xoffset = 200;
                    onDone = "calendar";
                    break;
                case 2:
                    v = mainBinding.toolbarBinding.horoscopeLayout.statusView;
                    desc = R.string.horoscope_desc;
                    title = R.string.horoscope;
                    gravity = 70;
                    xoffset = 500;
                    onDone = "horoscope";

                    break;
                default:
                    return;
            }
            showTutorialStep(v, desc, title, onDone, gravity, xoffset);
        } else {
            // When the tutorial is not due, the progress dialog is closed and the pending offer
            // check runs instead.
            dismissProgressAndOffer();
        }
    }

    /**
     * The progress dialog is closed even when the activity is gone and no tooltip was shown.
     */
    private void showTutorialTooltip(View view, int description, int title, String onDone, int gravity) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            tutorialManager.showTooltip(activity, view, description, title, onDone, gravity);
        }
        dismissProgressAndOffer();
    }

    /**
     * A null bean leaves the panchang card unchanged. Otherwise the localized date text is stored
     * in the bean, and the title, weekday and day icon are set from the current time.
     */
    private void showPanchang(PanchangBeen been) {
        String dateText = getString(R.string.panchang) + " (" + Utils.getStringByCalendar(Calendar.getInstance(), "dd MMMM yyyy", LocaleHelper.getPersistedData(requireActivity())) + ")";
        if (been != null) {

            been.setDate(dateText);
            mainBinding.setPanchangBean(been);
            mainBinding.toolbarBinding.panchangLayout.titleText.setText(getString(R.string.panchang) + " (" + Utils.getStringByCalendar(Calendar.getInstance(), "dd MMMM yyyy)"));
            mainBinding.toolbarBinding.panchangLayout.moonText.setText(Utils.getStringByCalendar(Calendar.getInstance(), "EEEE"));
            mainBinding.toolbarBinding.panchangLayout.iconImage.setImageDrawable(ContextCompat.getDrawable(requireActivity(), PanchangUtils.setPanchangIcon(Calendar.getInstance())));
        }

    }

    /**
     * Real data needs a non-empty date. Without it, the card shows the same rashi with a
     * no-network or no-data message, chosen by connectivity.
     */
    private void onHoroscopeChanged(HoroscopeData data) {
        LogUtil.debug("home_activity", "in horoscope observer..");
        mainBinding.toolbarBinding.horoscopeLayout.progressBar.setVisibility(View.GONE);
        if (data != null && !data.date.equals("")) {
            // Replaces the two-character sequence backslash-n, not real newlines, with spaces.
            String des = data.rashiDescription.replace("\\n", " ");
            showHoroscopeCard(rashiNames[zodiacIndex], des, ContextCompat.getDrawable(requireActivity(), Constants.horoscope.rashiDrawables[zodiacIndex]));
        } else {
            if (!Utils.isOnline(requireActivity())) {
                showHoroscopeCard(rashiNames[zodiacIndex], getString(R.string.no_net_des), ContextCompat.getDrawable(requireActivity(), Constants.horoscope.rashiDrawables[zodiacIndex]));
            } else {
                showHoroscopeCard(rashiNames[zodiacIndex], getString(R.string.no_horoscope_data), ContextCompat.getDrawable(requireActivity(), Constants.horoscope.rashiDrawables[zodiacIndex]));
            }
        }
    }

    private void showHoroscopeCard(String rashiName, String description, Drawable rashiIcon) {
        mainBinding.toolbarBinding.horoscopeLayout.nameView.setText(rashiName);
        // Also removes double quotes before display.
        mainBinding.toolbarBinding.horoscopeLayout.statusView.setText(description.replace("\\n", " ").replace("\"", ""));
        Glide.with(this).load(rashiIcon).into(mainBinding.toolbarBinding.horoscopeLayout.imageView);
    }

    /**
     * A null response hides the promotion card. A promotion is shown only while online; otherwise
     * the card is hidden again.
     */
    private void showMenuPromotion(PromotionResponseData data) {
        AppPromotionData appData = null;
        if (data == null) {
            if (menuHeaderView != null) {
                menuHeaderView.findViewById(R.id.cv_menuPramosion).setVisibility(View.GONE);
            }
        } else {
            appData = data.getAppToPromoteObject();
        }
        if (appData != null && Utils.isOnline(requireActivity())) {
            if (menuHeaderView != null) {
                menuHeaderView.findViewById(R.id.cv_menuPramosion).setVisibility(View.VISIBLE);
            }
            promoTitleText.setText(appData.getTitle());
            promoDescriptionText.setText(appData.getDescription());
            installButton.setText(getString(R.string.install));
            promotionIconUrl = appData.getIconURL();
            Glide.with(requireActivity()).load(promotionIconUrl).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(promoIconView);
            // An effectively final copy is needed so the click lambda can capture it.
            AppPromotionData finalAppData = appData;
            installButton.setOnClickListener(v -> onPromotionInstallClick(finalAppData, v));
        } else {
            menuHeaderView.findViewById(R.id.cv_menuPramosion).setVisibility(View.GONE);
        }
    }

    private void onPromotionInstallClick(AppPromotionData data, View view) {
        Analytics.getInstance().logClick(1, "fa_menu_promotion_install_click");
        mainBinding.drawerLayout.closeDrawer(GravityCompat.START);
        // The target is the promotion's app URL with its bundle id appended.
        Utils.gotoLink(data.getAppURL() + data.getBundleId(), requireActivity());
    }

    private void onHolidayDataFetched(HolidaysDaysBean data) {

        LogUtil.error("home_activity", "holiday data fetched");
        mainBinding.setHolidaysBean(data);
    }

    /**
     * Only a list of exactly two items is used: the current and next chogadiya. Each text colour
     * comes from its name, and the card stays as it was for any other size.
     */
    private void onChogadiyaChanged(ArrayList chogadiya) {
        if (chogadiya != null && chogadiya.size() == 2) {
            mainBinding.toolbarBinding.chogadiyaLayout.cardChogadiya.setVisibility(View.VISIBLE);
            menuHeaderView.findViewById(R.id.ly_chogadia).setVisibility(View.VISIBLE);
            mainBinding.setCurrentDate((ChogadiyaItem) chogadiya.get(0));
            mainBinding.setSelectedDate((ChogadiyaItem) chogadiya.get(1));
            mainBinding.toolbarBinding.chogadiyaLayout.tvCurrentChogadiya.setTextColor(Color.parseColor(UiUtils.getChogaColorCode(mainBinding.getCurrentDate().getName())));
            mainBinding.toolbarBinding.chogadiyaLayout.tvNextChogadiya.setTextColor(Color.parseColor(UiUtils.getChogaColorCode(mainBinding.getSelectedDate().getName())));
        }
    }

    /**
     * An empty or null list hides the music card; otherwise the adapter gets the gods.
     */
    private void onGodListChanged(List gods) {
        Log.e("getGodList", "observe");
        if (gods != null && gods.size() > 0) {
            Log.e("getGodList", "if");
            musicBinding.rootLayout.setVisibility(View.VISIBLE);
            godAdapter.setGods(gods);
        } else {
            Log.e("getGodList", "else");
            musicBinding.rootLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The flag is checked again here, and the repository call throws if the companion returns
     * null.
     */
    private void loadCategories() {
        Log.e("getCategories", "1");
        if (remoteConfigUtil.getDailystatusStatus()) {
            Log.e("getCategories", "2");
            CategoryPostRepository
                    res = CategoryPostRepository.Companion.getCategoryPostRepository();
            Objects.requireNonNull(res).getCategories(getCategories, Utils.getLanguageForServer(1));
        }
    }

    /**
     * Plain-design tap: it counts engagement and opens the category right away, without an
     * interstitial.
     */
    private void onDailyStatusCategoryClick(View view, Data data) {
        if (Utils.isOnline(requireActivity())) {
            Analytics.getInstance().logClick(0, "fa_daily_status_catergory_click");
        } else {
            Analytics.getInstance().logClick(0, "fa_daily_status_category_offline_click");
        }
        PreferenceUtills.getInstance(requireActivity()).setUserEngagementCount("dailyStatuslayout",
                PreferenceUtills.getInstance(requireActivity()).getUserEngageMentCount("dailyStatuslayout") + 1);

        Intent intent = new Intent(requireActivity(), CategoryDetailsPageActivity.class);
        intent.putExtra(RequestParams.Companion.getCategoryKey(), data);
        startActivity(intent);
    }

    /**
     * Notification-design tap: it logs the tap type and connectivity, then stores the category and
     * defers opening to dismiss() after the interstitial. Nothing opens if adHelper is null.
     */
    private void onNotificationCategoryClick(View view, Data data, Boolean isPopupItem) {
        if (Utils.isOnline(requireActivity())) {
            Analytics.getInstance().logClick(0, "fa_daily_status_catergory_click");
        } else {
            Analytics.getInstance().logClick(0, "fa_daily_status_category_offline_click");
        }
        if (isPopupItem) {
            if (Utils.isOnline(requireActivity())) {
                Analytics.getInstance().logClick(0, "fa_noti_dailystatus_cat_click");
            } else {
                Analytics.getInstance().logClick(0, "fa_noti_dailystatus_cat_offline_click");
            }
        } else {
            if (Utils.isOnline(requireActivity())) {
                Analytics.getInstance().logClick(0, "fa_nor_dailystatus_cat_click");
            } else {
                Analytics.getInstance().logClick(0, "fa_nor_dailystatus_cat_offline_click");
            }
        }
        selectedDailyStatusData = data;
        featureType = FeatureType.DAILYSTATUS;
        if (adHelper != null) {
            adHelper.showInterstitial(requireActivity(), this);
        }
    }

    /**
     * Clears the container first, so the social events card is added once per call, and hides the
     * container when there are no events.
     */
    public void showSocialEvents(List<SocialEventResponeBeen> events) {
        mainBinding.toolbarBinding.socialEventsContainer.removeAllViews();
        if (events != null && events.size() > 0) {
            mainBinding.toolbarBinding.socialEventsContainer.setVisibility(View.VISIBLE);
            mainBinding.toolbarBinding.socialEventsContainer.addView(socialEventBinding.getRoot());
            socialEventAdapter.setEvents(events);
        } else {
            mainBinding.toolbarBinding.socialEventsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The chosen event is passed through the SocialEventManager singleton rather than as an intent
     * extra.
     */
    private void openSocialEventDetail(SocialEventResponeBeen eventResponeBeen) {
        SocialEventManager.getInstance().setSocialEvent(eventResponeBeen);
        startActivity(new Intent(requireActivity(), EventDetailActivity.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearFields();
        releaseResources();
    }

    /**
     * Drops listener references and cancels every runnable on the handler before setting the
     * handler to null; clearFields may already have cleared tickRunnable, hence the null check.
     */
    private void releaseResources() {
        festivalPurchaseListener = null;
        purchaseResultListener = null;
        restoreListener = null;
        purchaseListener = null;
        bannerClickListener = null;
        rateListener = null;
        godClickListener = null;
        remoteConfigCallback = null;
        promotionTutorialListener = null;
        dailyStatusClickListener = null;
        dailyStatusNotificationListener = null;
        if (mainHandler != null) {
            mainHandler.removeCallbacks(tutorialStartRunnable);
            tutorialStartRunnable = null;
            mainHandler.removeCallbacks(tutorialRunnable);
            tutorialRunnable = null;
            if (tickRunnable != null) {
                mainHandler.removeCallbacks(tickRunnable);
                tickRunnable = null;
            }
            mainHandler = null;

        }
    }

    /**
     * Creates the binding and AdHelper before onViewCreated, which depends on both.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mainBinding = (MainDrawerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false);
        adHelper = new AdHelper(requireContext());
        mainBinding.setClickHandler(this);
        return mainBinding.getRoot();
    }


    /**
     * Routes clicks from the home layout, the drawer header and the upsell popup by view id. Tiles
     * that set featureType still navigate immediately, because dismiss() acts only on DAILYSTATUS
     * and GODCLICK.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.calendar_layout) {
            featureType = FeatureType.CALENDAR;
            if (adHelper != null) {
                adHelper.showInterstitial(requireActivity(), this);
            }
            ((HomeActivity) requireActivity()).clearBackStack();
            ((HomeActivity) requireActivity()).openCalendarWithPermission();
            ((HomeActivity) requireActivity()).selectTab(1);
        } else if (view.getId() == R.id.holiday_layout) {
            featureType = FeatureType.HOLIDAY;
            if (adHelper != null) {
                adHelper.showInterstitial(requireActivity(), this);
            }
            Analytics.getInstance().logClick(R.id.holidays, "fa_festival_home_click");
            ((HomeActivity) requireActivity()).replaceFragment(new com.bravalia.qualetec.holiday.HolidayFragment(1), "REPLACE_MODE");
            ((HomeActivity) requireActivity()).prepareAd();
        } else if (view.getId() == R.id.festival_layout) {
            featureType = FeatureType.FESTIVAL;
            if (adHelper != null) {
                adHelper.showInterstitial(requireActivity(), this);
            }
            ((HomeActivity) requireActivity()).replaceFragment(new com.bravalia.qualetec.holiday.HolidayFragment(2), "REPLACE_MODE");
            ((HomeActivity) requireActivity()).prepareAd();
        } else if (view.getId() == R.id.shubhmuhurth_layout) {
            featureType = FeatureType.MUHURTH;
            if (adHelper != null) {
                adHelper.showInterstitial(requireActivity(), this);
            }
            Analytics.getInstance().logClick(R.id.shubhmuhurth, "fa_muhurat_home_click");
            ((HomeActivity) requireActivity()).replaceFragment(new com.bravalia.qualetec.shubmuhurath.ShubMuhuratFragment(), "REPLACE_MODE");
            ((HomeActivity) requireActivity()).prepareAd();
        } else if (view.getId() == R.id.ly_horoscope) {
            Analytics.getInstance().logClick(0, "fa_today_horoscope_click");
            if (Utils.isOnline(requireActivity())) {
                openHoroscope();
            } else {
                Toast.makeText(getContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.ly_panchang) {
            featureType = FeatureType.PANCHANG;
            if (adHelper != null) {
                adHelper.showInterstitial(requireActivity(), this);
            }
            Analytics.getInstance().logClick(0, "fa_today_panchang_click");
            ((HomeActivity) requireActivity()).replaceFragment(new com.bravalia.qualetec.panchang.PanchangFragment(), "REPLACE_MODE");
            ((HomeActivity) requireActivity()).prepareAd();
        } else if (view.getId() == R.id.ly_pro) {
            Analytics.getInstance().logClick(R.id.ly_pro, "fa_menu_get_pro_click");
            startActivity(new Intent(requireActivity(), ProActivity.class));
            mainBinding.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (view.getId() == R.id.share) {
            Analytics.getInstance().logClick(R.id.share, "fa_share_menu");
            Utils.shareApp(requireActivity());
        } else if (view.getId() == R.id.tv_lang) {
            Analytics.getInstance().logClick(R.id.tv_lang, "fa_home_language_select_click");
            Intent i = new Intent(requireActivity(), LanguageSelectionActivity.class)
                    .putExtra("status", false);
            startActivity(i);
        } else if (view.getId() == R.id.search) {
            if (Utils.isOnline(requireActivity())) {
                Analytics.getInstance().logClick(R.id.search, "fa_home_search_click");
            } else {
                Analytics.getInstance().logClick(R.id.search, "fa_search_offline_click");
            }
            Intent intent = new Intent(requireActivity(), SearchActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_layout) {
            ((HomeActivity) requireActivity()).replaceFragment(new com.bravalia.qualetec.youtube.PlaylistsFragment(), "REPLACE_MODE");
            ((HomeActivity) requireActivity()).prepareAd();
        } else if (view.getId() == R.id.ly_article) {
            featureType = FeatureType.ARTICLE;
            if (adHelper != null) {
                adHelper.showInterstitial(requireActivity(), this);
            }

            if (Utils.isOnline(getContext())) {
                ((HomeActivity) requireActivity()).replaceFragment(new com.bravalia.qualetec.articles.ArticlesFragment(), "REPLACE_MODE");
                ((HomeActivity) requireActivity()).prepareAd();
            } else {
                Toast.makeText(getContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.rate) {
            Analytics.getInstance().logClick(R.id.rate, "fa_rate_toolbar_click");
            Analytics.getInstance().logClick(R.id.rate, "fa_total_rate_click");
            Utils.rateLauncher(requireActivity(), requireActivity().getSupportFragmentManager(), rateListener);
        } else if (view.getId() == R.id.iv_menu) {
            mainBinding.drawerLayout.openDrawer(GravityCompat.START);
        } else if (view.getId() == R.id.tv_changeRashi) {
            Analytics.getInstance().logClick(0, "fa_rashi_selected_home");
            // Opens the rashi list for a result with request code 1233.
            startActivityForResult(new Intent(requireActivity(), RashiListActivity.class), 1233);
        } else if (view.getId() == R.id.ly_chogadia) {// menu
            Analytics.getInstance().logClick(0, "fa_menu_chogadiya_click");
            ((HomeActivity) requireActivity()).replaceFragment(new com.bravalia.qualetec.chogadiya.ChogadiyaFragment(), "REPLACE_MODE");
            ((HomeActivity) requireActivity()).prepareAd();
            mainBinding.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (view.getId() == R.id.ly_chogadiya) {
            Analytics.getInstance().logClick(0, "fa_chogadiya_home_click");
            ((HomeActivity) requireActivity()).replaceFragment(new com.bravalia.qualetec.chogadiya.ChogadiyaFragment(), "REPLACE_MODE");
            ((HomeActivity) requireActivity()).prepareAd();
        } else if (view.getId() == R.id.ly_rate_us) {
            Analytics.getInstance().logClick(R.id.rate, "fa_rate_layout_click");
            Analytics.getInstance().logClick(R.id.rate, "fa_total_rate_click");
            Utils.rateLauncher(requireActivity(), requireActivity().getSupportFragmentManager(), rateListener);
        } else if (view.getId() == R.id.iv_back) {
            // iv_back, tv_restore and tv_purchase belong to the upsell popup, which sends its
            // clicks here through setClickHandler.
            offerDialog.dismiss();
        } else if (view.getId() == R.id.tv_restore) {
            Analytics.getInstance().logClick(1, "fa_upsale_restore");
            if (!Utils.isOnline(FacebookSdk.getApplicationContext())) {
                Toast.makeText(FacebookSdk.getApplicationContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
            } else {
                // The query result arrives in restoreListener, which grants pro or shows a toast.
                billingHelper.queryPurchases(BillingClient.SkuType.INAPP, restoreListener, festivalPurchaseListener);
                offerDialog.dismiss();
            }
            offerDialog.dismiss();
        } else if (view.getId() == R.id.tv_purchase) {
            Analytics.getInstance().logClick(1, "fa_upsale_purchase");
            if (!Utils.isOnline(FacebookSdk.getApplicationContext())) {
                Toast.makeText(FacebookSdk.getApplicationContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
            } else {
                ArrayList<String> ids = new ArrayList<>();
                ids.add(getString(R.string.festival_key_pro));
                // Starts the same festival product SKU flow as the offer dialog's buy button.
                billingHelper.loadSkuDetails(BillingClient.SkuType.INAPP, purchaseListener, festivalPurchaseListener, ids);
                offerDialog.dismiss();
            }
            offerDialog.dismiss();
        } else if (view.getId() == R.id.kundali_layout) {
            Analytics.getInstance().logClick(0, "fa_home_kundali_pro_button_click");
            ((HomeActivity) requireActivity()).openKundaliScreen();
        } else if (view.getId() == R.id.kundali_layout_pdf) {
            if (Utils.isOnline(requireContext())) {
                Analytics.getInstance().logClick(0, "fa_kundali_pdf_home_buy_click");
                requireContext().startActivity(new Intent(requireActivity(), KundaliPDFPreBuy.class));
            } else {
                Toast.makeText(getContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.tv_viewAllGodList) {
            featureType = FeatureType.GODLIST;
            if (adHelper != null) {
                adHelper.showInterstitial(requireActivity(), this);
            }
            Analytics.getInstance().logClick(0, "fa_music_home_viewall_click");
            ((HomeActivity) requireActivity()).selectTab(3);
            ((HomeActivity) requireActivity()).replaceFragment(new GodListFragment(), "REPLACE_MODE");
        } else if (view.getId() == R.id.ly_events) {
            ((HomeActivity) requireActivity()).replaceFragment(new EventsFragment(), "REPLACE_MODE");
        } else if (view.getId() == R.id.ly_notes) {
            ((HomeActivity) requireActivity()).replaceFragment(new com.bravalia.qualetec.ui.notes.NotesFragment(), "REPLACE_MODE");
        } else if (view.getId() == R.id.ly_checklist) {
            ((HomeActivity) requireActivity()).replaceFragment(new com.bravalia.qualetec.ui.checklist.ChecklistFragment(), "REPLACE_MODE");
        } else if (view.getId() == R.id.ly_holidays) {
            ((HomeActivity) requireActivity()).replaceFragment(new com.bravalia.qualetec.ui.holiday.HolidayFragment(), "REPLACE_MODE");
        } else if (view.getId() == R.id.ly_navprofile) {
            // Users who are not logged in, or have no user id, are sent to login. Logged-in users
            // open the profile only when Defaults.defaultFlag is on.
            if (!PreferenceUtills.getInstance(requireContext()).isLogin() || Utils.getUserBeen().getUserId() == null) {
                startActivity(new Intent(requireActivity(), LoginActivity.class));
            } else {
                if (Defaults.defaultFlag) {
                    ((HomeActivity) requireActivity()).replaceFragment(new ProfileFragment(), "REPLACE_MODE");
                } else {
                    mainBinding.drawerLayout.closeDrawer(GravityCompat.START);
                }

            }
        }
    }

    /**
     * Users without a purchase, without ad-free access and without a valid IsValidDate must go
     * through the activity's horoscope reward, which needs a connection. Everyone else opens the
     * horoscope directly.
     */
    private void openHoroscope() {
        if (!AdPreferences.getInstance(requireActivity()).isPurchased() && !AdPreferences.getInstance(requireActivity()).hasAdFreeAccess() && !PreferenceUtills.getInstance(requireActivity()).IsValidDate()) {
            if (Utils.isOnline(FacebookSdk.getApplicationContext())) {
                ((HomeActivity) requireActivity()).showHoroscopeReward();
            } else {
                Toast.makeText(FacebookSdk.getApplicationContext(), getResources().getString(R.string.no_net_des), Toast.LENGTH_LONG).show();
            }
        } else {
            Analytics.getInstance().logClick(0, "fa_today_horoscope_before_ad_click");
            ((HomeActivity) requireActivity()).replaceFragment(new HoroscopeFragment(), "REPLACE_MODE");
            ((HomeActivity) requireActivity()).prepareAd();
        }
    }

    /**
     * Tries the store app first and falls back to the web listing when no activity handles the
     * market URI.
     */
    private void openPlayStoreListing() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + requireActivity().getApplication().getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + requireActivity().getApplication().getPackageName())));
        }
    }

    private void requestReview() {
        ReviewManager manager = ReviewManagerFactory.create(requireActivity());
        requestInAppReview(manager);
    }

    /**
     * Feature recorded before an interstitial so that dismiss() can act on it.
     */
    private enum FeatureType {
        CALENDAR, HOLIDAY, FESTIVAL, MUHURTH, HOROSCOPE, PANCHANG, ARTICLE, GODLIST, DAILYSTATUS, GODCLICK
    }

    /**
     * Runs after the interstitial. DAILYSTATUS counts engagement and opens the stored category.
     * GODCLICK logs, raises both music counters, and opens MantraActivity only if a god was
     * selected. Other types do nothing.
     */
    @Override
    public void dismiss() {
        if (featureType == FeatureType.DAILYSTATUS) {
            PreferenceUtills.getInstance(requireActivity()).setUserEngagementCount("dailyStatuslayout",
                    PreferenceUtills.getInstance(requireActivity()).getUserEngageMentCount("dailyStatuslayout") + 1);

            Intent intent = new Intent(requireActivity(), CategoryDetailsPageActivity.class);
            intent.putExtra(RequestParams.Companion.getCategoryKey(), selectedDailyStatusData);
            startActivity(intent);
        } else if (featureType == FeatureType.GODCLICK) {
            if (Utils.isOnline(requireActivity())) {
                Analytics.getInstance().logClick(0, "fa_music_catergory_click_online");
            } else {
                Analytics.getInstance().logClick(0, "fa_music_catergory_click_offline");
            }
            PreferenceUtills.getInstance(requireActivity()).setUserEngagementCount("musicLayout",
                    PreferenceUtills.getInstance(requireActivity()).getUserEngageMentCount("musicLayout") + 1);
            PreferenceUtills.getInstance(requireActivity()).setUserEngagementCount("musicLayoutAdCount",
                    PreferenceUtills.getInstance(requireActivity()).getUserEngageMentCount("musicLayoutAdCount") + 1);
            if (selectedGod == null) {
                return;
            }
            Intent intent = new Intent(requireActivity(), MantraActivity.class).putExtra("god", selectedGod);
            startActivity(intent);
        }
    }

}
