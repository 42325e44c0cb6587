/*
 * Runs the app's main screen: a bottom navigation bar over a view pager of tabs, a main_container
 * for detail fragments pushed on top, and the handling for ads, rewards, exit prompts, rating,
 * calendar permission and a bound music player service. onCreate builds the UI in setupUi, which
 * acts on id extras at once and posts a 2-second task for the screenNumber extra and the launch
 * URI, then wires the dialog callbacks. Tab state is a bottom-menu index in currentTabIndex with
 * one step of history in previousTabIndex, which restoreTab falls back to when a tab action opens
 * another activity or is refused. A back press closes the open content frame, pops a stacked
 * fragment, returns the pager to home, or from home runs the exit prompt cycle stored in
 * preferences. Playback controls reach MediaPlayerService only after playTrack has started and
 * bound it.
 */
package com.bravalia.qualetec.home;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.CalendarApplication;
import com.d.prefs.AesCrypto;
import com.d.prefs.ApiKeyStore;
import com.d.prefs.Defaults;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.bravalia.qualetec.FabMenuController;
import com.bravalia.qualetec.GoogleSignInActivity;
import com.bravalia.qualetec.ThankyouActivity;
import com.bravalia.qualetec.Utilis.Analytics;
import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.Utilis.RemoteConfigUtil;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.account.profile.ProfileViewActivity;
import com.bravalia.qualetec.account.profile.createProfile.CreateProfileViewModel;
import com.bravalia.qualetec.account.rest.user.UserBeeen;
import com.bravalia.qualetec.ads.AdEventListener;
import com.bravalia.qualetec.ads.AdManager;
import com.bravalia.qualetec.ads.AdPreferences;
import com.bravalia.qualetec.ads.AdHelper;
import com.bravalia.qualetec.ads.AdHelper.AdLoadListener;
import com.bravalia.qualetec.articledetail.ArticleDetailFragment;
import com.bravalia.qualetec.contest.ui.ParticipantsFragment;
import com.bravalia.qualetec.databinding.ExitBottomFeaturesPramoteBinding;
import com.bravalia.qualetec.databinding.HomeBottomBarBinding;
import com.bravalia.qualetec.daydetail.FestivalDetailFragment;
import com.bravalia.qualetec.holiday.HolidayFragment;
import com.bravalia.qualetec.horoscope.HoroscopeFragment;
import com.bravalia.qualetec.kundali.ui.dashboard.KundaliDashBoardActivity;
import com.bravalia.qualetec.network.workmanager.WorkManagerSetNotification;
import com.bravalia.qualetec.network.workmanager.WorkMangerCommonUtils;
import com.bravalia.qualetec.panchang.PanchangFragment;
import com.bravalia.qualetec.pramotions.ExitAppFeatuteBeen;
import com.bravalia.qualetec.pramotions.ExitPramotionDialog;
import com.bravalia.qualetec.pramotions.PromotionDialog;
import com.bravalia.qualetec.pro.ProActivity;
import com.bravalia.qualetec.pro.upgrade.UpgradeRequest;
import com.bravalia.qualetec.shubmuhurath.ShubMuhuratFragment;
import com.bravalia.qualetec.socialEvent.EventDetailActivity;
import com.panchang.malayalamcalender.R;
import com.lanmevo.mantra.data.entity.MusicModel;
import com.lanmevo.mantra.musicplayer.MediaPlayerService;
import com.lanmevo.mantra.musicplayer.MediaServiceCallback;
import com.lanmevo.mantra.musicplayer.MusicStorage;
import com.lanmevo.mantra.musicplayer.PlaybackListener;
import com.lanmevo.mantra.musicplayer.PlayerViewModel;

import java.util.Calendar;
import java.util.List;

/**
 * Serves as the listener object for ad results, bottom menu selection, the media service and the
 * player controls, so each of those components calls back into this activity.
 */
public class HomeActivity extends GoogleSignInActivity implements AdEventListener, BottomNavigationView.OnNavigationItemSelectedListener, MediaServiceCallback, PlaybackListener, AdLoadListener {
    /**
     * Set true in onServiceConnected and false on disconnect or in unbindPlayerService; playTrack
     * uses it to choose between starting the service and broadcasting to it.
     */
    Boolean serviceBound = false;

    List<MusicModel> musicList;
    /**
     * Created in onCreate; playTrack and onMusicListLoaded write the playing index and the list
     * through it.
     */
    MusicStorage playlistHelper = null;
    /**
     * Shared player state from PlayerViewModel's singleton, updated here with status, index and
     * progress.
     */
    PlayerViewModel playerManager = null;
    /**
     * Null until onServiceConnected delivers it; togglePlayPause, playNext, playPrevious and
     * onSeekProgress call it directly, so they need the service to be bound through playTrack
     * first.
     */
    MediaPlayerService playerService = null;
    private RemoteConfigUtil remoteConfig;
    FabMenuController bottomBarHelper = new FabMenuController();
    /**
     * These three callbacks are built in initCallbacks and set to null in onDestroy.
     */
    PermissionConfirmDialog.PermissionConfirmListener permissionCallback;
    ExitPramotionDialog.failBack exitPromotionCallback;
    com.androidsx.rateme.OnRateListener rateMeCallback;
    HomePagerAdapter pagerAdapter;
    /**
     * Kept so onDestroy can remove the 2-second start task if the activity is destroyed before it
     * runs.
     */
    Runnable delayedStartTask;
    HomeBottomBarBinding binding;
    /**
     * onAllow requests the whole array with code 1012, and openCalendarWithPermission checks index
     * 0 and index 1 one by one.
     */
    String[] calendarPermissions = {
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
    };
    FragmentTransaction fragmentTransaction;
    /**
     * Counts qualifying calls to loadFullAdOrPromotion; it stops at 4 and is never reset in this
     * class, so from then on every qualifying call opens a PromotionDialog.
     */
    int promoCount = 0;
    Handler handler = new Handler();
    AdManager adManager;

    int adCounter = 0;
    /**
     * These are indices into the bottom menu, not the pager: the menu is home 0, calendar 1, a
     * disabled placeholder 2, music 3 and explore 4, while the pager holds home 0, calendar 1,
     * music 2 and explore 3. For example the music tab sets pager item 2 but currentTabIndex 3.
     */
    int currentTabIndex = 0;
    int previousTabIndex = 0;
    /**
     * Set by prepareAd and cleared by cancelPendingAd after it restores the default banner.
     */
    boolean adPending = false;

    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            MediaPlayerService.LocalBinder myBinder = (MediaPlayerService.LocalBinder) iBinder;
            playerService = myBinder.getService();
            serviceBound = true;
            // Registering this activity lets the service report status and progress back through
            // this activity's callback methods.
            playerService.setCallback(HomeActivity.this);

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            serviceBound = false;
        }
    };


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(null);
        // The ad manager is created and starts loading before the layout exists; onAdEvent reloads
        // it after each event and onPause releases it.
        adManager = new AdManager(this);
        adManager.loadAds();
        // The theme is applied before setContentView so the inflated layout uses it.
        setTheme(R.style.AppTheme);
        binding = DataBindingUtil.setContentView(this, R.layout.home_activity);
        // setupUi runs before initCallbacks, so permissionCallback, exitPromotionCallback and
        // rateMeCallback are still null while it executes.
        setupUi();
        initCallbacks();
        AdHelper.init(this);

        playerManager = PlayerViewModel.Companion.getInstance();
        playlistHelper = new MusicStorage(this);
    }

    /**
     * Each callback forwards to a method of this activity; onAllow uses request code 1012, which
     * onRequestPermissionsResult matches.
     */
    private void initCallbacks() {
        permissionCallback = new PermissionConfirmDialog.PermissionConfirmListener() {
            @Override
            public void onCancel() {
                Analytics.getInstance().logClick(0, "fa_calendar_permission_no");
                // Declining still opens the calendar page, only without the calendar permissions
                // granted.
                showCalendarTab();
            }

            @Override
            public void onAllow() {
                Analytics.getInstance().logClick(0, "fa_calendar_permission_access");
                requestPermissions(calendarPermissions, 1012);
            }
        };

        exitPromotionCallback = new ExitPramotionDialog.failBack() {
            @Override
            public void OnExitClick() {
                exitApp();
            }

            @Override
            public void OnExitPramotionFail() {
                // If the promotion dialog cannot be shown, the plain exit confirmation is used
                // instead.
                showExitDialogOnUi();
            }

            @Override
            public void onClickInstall(String url) {
                Analytics.getInstance().logClick(0, "fa_app_exit_install_app");
                Utils.gotoLink(Utils.getProperUrl(url), HomeActivity.this);
            }
        };

        // Passed to the rate dialog launched from onStart.
        rateMeCallback = () -> onRateFlowStart();
    }

    /**
     * Records the click, then the first time uses the in-app review flow and clears the
     * first-review flag; every later time opens the store listing instead.
     */
    private void onRateFlowStart() {
        PreferenceUtills.getInstance(this).playstoreRateClick(true);
        if (PreferenceUtills.getInstance(this).isFirstReview()) {
            startReviewFlow();
            // The flag is cleared as soon as the request is started, because the review result
            // only arrives later through task listeners.
            PreferenceUtills.getInstance(this).setIsFirstReview(false);
        } else {
            openPlayStoreListing();
        }
        onRateFlowEnd();
    }

    public void onRewardDismissed() {

    }

    public void onRewardFlowEnd() {

    }

    private void onRateFlowEnd() {

    }

    /**
     * Called from every onStart, so the sync and notification workers are requested each time the
     * activity becomes visible.
     */
    private void startBackgroundWork() {
        WorkMangerCommonUtils.startSyncData(CalendarApplication.getInstance());
        WorkManagerSetNotification.Companion.startManager(CalendarApplication.getInstance());
        PreferenceUtills.getInstance(this).setBooleanData("prefClearGoogleCalendar", true);
    }

    /**
     * Reads the query parameter "from" of the launch URI and dispatches on its value; a missing
     * "from", a missing URI or an unknown value does nothing.
     */
    private void handleAssetLink() {
        Log.e("assetlink: ", "in");
        Uri deepLink = this.getIntent().getData();
        if (deepLink != null) {
            Log.e("assetlink: ", "notnull");
            String str = deepLink.getQueryParameter("from");
            if (str == null) {
                return;
            }
            Log.e("assetlinkis: ", "" + str);
            switch (str) {
                // A contest link opens ParticipantsFragment only when an id is present and the
                // device is online; title and pid may be null and are stored as they are.
                case "from contest":
                    String id = deepLink.getQueryParameter("id");
                    String title = deepLink.getQueryParameter("title");
                    String pid = deepLink.getQueryParameter("pid");
                    if (id != null && Utils.isOnline(this)) {
                        Fragment fragment = new ParticipantsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        bundle.putString("title", title);
                        bundle.putString("pid", pid);
                        fragment.setArguments(bundle);
                        replaceFragment(fragment, "REPLACE_MODE");
                    }
                    break;
                case "eventview":
                    String eventId = deepLink.getQueryParameter("id");
                    Log.e("assetlink: ", "from event");
                    if (eventId != null) {
                        Log.e("assetlink: event id :  ", eventId);
                        startActivity(new Intent(this, EventDetailActivity.class).putExtra("eventId", eventId));
                    } else {
                        Log.e("assetlink: event id :  ", "null");
                    }
                    break;
                case "profileview":
                    Log.e("assetlink: ", "from profileview");
                    String userId = deepLink.getQueryParameter("id");

                    if (userId != null) {
                        Log.e("assetlink: user id :  ", userId);
                        // The profile id goes under the extra key userID, the same key
                        // handleDeepLinkExtras uses for ProfileViewActivity.
                        startActivity(new Intent(this, ProfileViewActivity.class).putExtra("userID", userId));
                    } else {
                        Log.e("assetlink: user id :  ", "null");
                    }

                    break;
                default:
                    break;
            }
        } else {
            Log.e("assetlink: ", "null");
        }
    }

    private void setupUi() {
        // When defaultFlag is false the explore item shows the kundli icon, and
        // onNavigationItemSelected then opens the kundali screen instead of the explore page.
        if (!Defaults.defaultFlag) {
            binding.bottomNavigation.getMenu().getItem(4).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_kundli));
        }
        // A logged-in pro account whose stored user is not yet marked VIP is marked through
        // Utils.setUserBeen before the upgrade request is sent, so later launches skip this block
        // once that flag is saved.
        if (PreferenceUtills.getInstance(CalendarApplication.getInstance()).isLogin()
                && PreferenceUtills.getInstance(this).IsProAccount()) {
            UserBeeen userBeen = new UserBeeen();
            userBeen = Utils.getUserBeen();
            if (!userBeen.getIsVipUser()) {
                userBeen.setIsVipUser(true);
                Utils.setUserBeen(userBeen);
                UpgradeRequest request = new UpgradeRequest();
                request.setUserId(userBeen.getUserId());
                request.setProAccount(true);
                CreateProfileViewModel viewModel = new ViewModelProvider(this).get(CreateProfileViewModel.class);
                viewModel.setProUser(request);
            }
        }

        remoteConfig = new RemoteConfigUtil();
        remoteConfig.fechAndactivate(this);
        Utils.preventCapture(this);
        bottomBarHelper.setup(this, binding);
        binding.bottomNavigation.setBackground(null);
        // Menu item 2 is disabled, leaving the middle slot as a placeholder that is never
        // selected.
        binding.bottomNavigation.getMenu().getItem(2).setEnabled(false);

        // The bottom app bar's background is cast to MaterialShapeDrawable and its shape is
        // rebuilt with all corners rounded by 20.
        ShapeAppearanceModel.Builder builder = ((MaterialShapeDrawable) binding.bottomAppBar.getBackground()).getShapeAppearanceModel()
                .toBuilder();
        builder.setAllCorners(CornerFamily.ROUNDED, 20f);
        ((MaterialShapeDrawable) binding.bottomAppBar.getBackground()).setShapeAppearanceModel(builder.build());

        binding.bottomNavigation.setOnNavigationItemSelectedListener(this);
        // A limit of 5 covers all four pages, so the tab fragments stay alive when switching.
        binding.viewPager.setOffscreenPageLimit(5);
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), remoteConfig.getLandingCalendarGrid());

        binding.viewPager.setAdapter(pagerAdapter);

        // setCurrentItem(0) is followed by showCalendarTab, so this path ends on pager page 1 with
        // calendar menu item 1 checked.
        if (remoteConfig.getLandingCalendarGrid()) {
            binding.viewPager.setCurrentItem(0);
            showCalendarTab();
            binding.bottomNavigation.getMenu().getItem(1).setChecked(true);
        }
        // openFragmentFromExtras and handleAssetLink run 2000 ms later, after handleDeepLinkExtras
        // below has already acted on the intent.
        handler.postDelayed(delayedStartTask = this::onDelayedStart, 2000L);
        // The remote API auth key is stored encrypted through AesCrypto.
        ApiKeyStore.getInstance(this).setApiKey(AesCrypto.encrypt(remoteConfig.getAPI_AUTH_KEY()));
        handleDeepLinkExtras();

    }

    private void onDelayedStart() {
        openFragmentFromExtras();
        handleAssetLink();
    }

    /**
     * Maps the screenNumber extra to a screen; values with no case, including the 0 that getInt
     * returns when the key is missing, open nothing.
     */
    private void openFragmentFromExtras() {
        if (getIntent().getExtras() != null) {
            Fragment fragment = null;
            switch (getIntent().getExtras().getInt("screenNumber")) {
                case 1:
                    fragment = new HolidayFragment(2);
                    break;
                case 2:
                    fragment = new HolidayFragment(1);
                    break;
                case 3:
                    fragment = new HoroscopeFragment();
                    break;
                case 4:
                    fragment = new PanchangFragment();
                    break;
                // Cases 5 and 6 change tabs instead of pushing a fragment, so fragment stays null:
                // 5 goes through the permission check and checks menu item 1, and 6 moves the
                // pager to page 2 while checking menu item 3.
                case 5:
                    openCalendarWithPermission();
                    selectTab(1);
                    break;
                case 6:
                    binding.viewPager.setCurrentItem(2);
                    selectTab(3);
                    break;
                case 8:
                    fragment = new ShubMuhuratFragment();
                    break;
            }
            if (fragment != null) {
                replaceFragment(fragment, "REPLACE_MODE");
            }
        }
    }

    /**
     * Each of the four extras is checked on its own, so an intent carrying several can open
     * several screens; when offline each extra that is present shows the same toast instead.
     */
    private void handleDeepLinkExtras() {
        String articleId = getIntent().getStringExtra("articleId");
        if (articleId != null) {
            if (Utils.isOnline(CalendarApplication.getInstance())) {
                Bundle bundle = new Bundle();
                Fragment fragment = new ArticleDetailFragment();
                bundle.putString("dataKey", articleId);
                fragment.setArguments(bundle);
                replaceFragment(fragment, "REPLACE_MODE");
            } else {
                Toast.makeText(CalendarApplication.getInstance(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
            }
        }
        String festivalId = getIntent().getStringExtra("festivalId");
        if (festivalId != null) {
            if (Utils.isOnline(CalendarApplication.getInstance())) {
                Bundle bundle = new Bundle();
                Fragment fragment = new FestivalDetailFragment();
                bundle.putString("dataKey", festivalId);
                fragment.setArguments(bundle);
                replaceFragment(fragment, "REPLACE_MODE");
            } else {
                Toast.makeText(CalendarApplication.getInstance(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
            }
        }

        String eventId = getIntent().getStringExtra("eventId");
        if (eventId != null) {
            if (Utils.isOnline(CalendarApplication.getInstance())) {
                startActivity(new Intent(this, EventDetailActivity.class).putExtra("eventId", eventId));
            } else {
                Toast.makeText(CalendarApplication.getInstance(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
            }
        }
        String userId = getIntent().getStringExtra("userId");
        if (userId != null) {
            if (Utils.isOnline(CalendarApplication.getInstance())) {
                startActivity(new Intent(this, ProfileViewActivity.class).putExtra("userID", userId));
            } else {
                Toast.makeText(CalendarApplication.getInstance(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Only one step of history is kept: selecting 1 and then 3 leaves previousTabIndex at 1, and
     * restoreTab goes back to 1, no further.
     */
    public void selectTab(int tabIndex) {
        previousTabIndex = currentTabIndex;
        binding.bottomNavigation.getMenu().getItem(tabIndex).setChecked(true);
        currentTabIndex = tabIndex;
    }

    /**
     * Restores only the checked menu item and the index; the pager page is left as it is.
     */
    public void restoreTab() {
        currentTabIndex = previousTabIndex;
        binding.bottomNavigation.getMenu().getItem(previousTabIndex).setChecked(true);
    }

    /**
     * Tries the store app's market URI first and falls back to the web listing when no activity
     * handles it, which startActivity signals with ActivityNotFoundException.
     */
    private void openPlayStoreListing() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getApplication().getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getApplication().getPackageName())));
        }
    }
    private void startReviewFlow() {
        ReviewManager rateManager = ReviewManagerFactory.create(this);
        requestReviewInfo(rateManager);
    }

    /**
     * requestReviewFlow completes later, and the listener passes the manager along so the flow can
     * be launched from the result.
     */
    private void requestReviewInfo(ReviewManager rateManager) {
        Task<ReviewInfo> request = rateManager.requestReviewFlow();
        request.addOnCompleteListener(task -> onReviewInfoReady(rateManager, task));
    }

    /**
     * launchReviewFlow runs only when task.isSuccessful() is true; otherwise nothing further happens, and the
     * launch result is not used.
     */
    private void onReviewInfoReady(ReviewManager rateManager, Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            ReviewInfo result = task.getResult();
            Task<Void> flow = rateManager.launchReviewFlow(this, result);
            flow.addOnCompleteListener(rateResult -> {
            });
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Before switching, the back stack is emptied, any pending ad is cancelled and an open
        // content frame is closed, so the chosen tab shows with no fragments stacked over it.
        clearBackStack();
        cancelPendingAd();
        if (binding.contentFrame.getVisibility() == View.VISIBLE) {
            bottomBarHelper.clickMainFab();
        }
        // Saved before the switch so restoreTab can return here if the target is refused or opens
        // another activity.
        previousTabIndex = currentTabIndex;

        // Reselecting the current tab does nothing, except on the home and explore tabs
        if (currentTabIndex != 0 && currentTabIndex != 4) {
            // For example, on music (index 3) a second tap on music returns true without changing
            // anything.
            if (item.getItemId() == binding.bottomNavigation.getMenu().getItem(previousTabIndex).getItemId()) {
                return true;
            }
        }

        switch (item.getItemId()) {
            case R.id.home:
                Analytics.getInstance().logClick(0, "fa_bottomsheet_home_click");
                binding.viewPager.setCurrentItem(0);
                currentTabIndex = 0;
                // Among the tabs, only home runs the ad or promotion check on navigation.
                loadFullAdOrPromotion();
                break;
            case R.id.calendar:
                Analytics.getInstance().logClick(0, "fa_bottomsheet_calendar_click");
                // currentTabIndex becomes 1 whether or not the permission dialog was shown;
                // declining it still opens page 1 through onCancel.
                openCalendarWithPermission();
                currentTabIndex = 1;
                break;
            case R.id.music:
                Analytics.getInstance().logClick(0, "fa_bottomsheet_music_click");
                binding.viewPager.setCurrentItem(2);
                currentTabIndex = 3;
                break;
            case R.id.explore:
                // When defaultFlag is false, explore opens the kundali screen and currentTabIndex
                // is left unchanged.
                if (!Defaults.defaultFlag) {
                    openKundaliScreen();
                } else {
                    binding.viewPager.setCurrentItem(3);
                    currentTabIndex = 4;
                }
                break;
        }

        return true;
    }

    public void openKundaliScreen() {
        // With the remote kundali flag off, ad-free users go straight to the dashboard, others
        // with a valid kundali date go to ProActivity, and the rest are offered a reward ad if
        // online. With the flag on, offline shows a toast, non-pro users see ProActivity and pro
        // users get the dashboard.
        if (!remoteConfig.getKundaliStatus()) {
            if (!AdPreferences.getInstance(CalendarApplication.getInstance()).isAdFree()) {
                if (PreferenceUtills.getInstance(CalendarApplication.getInstance()).IsValidKundaliDate()) {
                    Intent intent = new Intent(this, ProActivity.class);
                    startActivity(intent);
                    restoreTab();
                } else {
                    if (Utils.isOnline(getApplicationContext())) {
                        showKundaliReward();
                    } else {
                        restoreTab();
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_net_des), Toast.LENGTH_LONG).show();
                    }
                }
            } else {

                Intent intent = new Intent(this, KundaliDashBoardActivity.class);
                startActivity(intent);
            }
        } else {
            if (!Utils.isOnline(this)) {
                restoreTab();
                Toast.makeText(getApplicationContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
            } else {
                if (!PreferenceUtills.getInstance(this).IsProAccount()) {
                    Analytics.getInstance().logClick(0, "fa_kundali_pro_popup_open");
                    Intent intent = new Intent(this, ProActivity.class);
                    startActivity(intent);
                    restoreTab();
                } else {
                    Intent intent = new Intent(this, KundaliDashBoardActivity.class);
                    startActivity(intent);
                }
            }

        }
        // This final call runs on every path, so the explore item never stays checked once this
        // method returns, even when the dashboard opened.
        restoreTab();
    }


    public RemoteConfigUtil getRemoteConfig() {
        return remoteConfig;
    }

    /**
     * If the lookup by class name finds something, goBackToFragment is used instead of adding a
     * second instance. Only modes other than ONLY_PUSH_MODE run addToBackStack(name).
     */
    public void replaceFragment(Fragment fragment, String mode) {
        // The fragment's class name is used both as the tag and as the back-stack name, so the
        // lookup finds at most one fragment per class.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        String name = fragment.getClass().getName();
        if ((getSupportFragmentManager().findFragmentByTag(name)) == null) {
            Log.e("fragmentname", "if : " + fragment.getClass().getName());
            fragmentTransaction.add(R.id.main_container, fragment, name);
            if (!mode.equals("ONLY_PUSH_MODE")) {
                Log.e("!ONLY_PUSH_MODE", "in");
                fragmentTransaction.addToBackStack(name);
            }
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // commitAllowingStateLoss lets this run from the delayed start task or from callbacks
            // after state has been saved, at the cost of losing the change if that saved state is
            // restored.
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            Log.e("fragmentname", "goBackToFragment : " + fragment.getClass().getName());
            goBackToFragment(fragment);
        }
    }

    /**
     * Recurses once per popBackStackImmediate() call until the fragment in main_container has the same class as the
     * argument, or none is left.
     */
    public void goBackToFragment(Fragment fragment) {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.main_container);
        if (currentFragment != null && !fragment.getClass().getName().equals(currentFragment.getClass().getName())) {
            getSupportFragmentManager().popBackStackImmediate();
            goBackToFragment(fragment);
        }
    }

    @Override
    public void playTrack(int index) {
        // When unbound, the index and PLAYING status are written to storage and player state
        // before the foreground service is started and bound; when bound, the service is told by
        // broadcast to play the new index.
        if (!serviceBound) {
            playlistHelper.setPlayingIndex(index);
            playerManager.updatePlaybackStatus(MediaPlayerService.PlaybackStatus.PLAYING);
            playerManager.setPlayingIndex(index);
            Intent playerIntent = new Intent(this, MediaPlayerService.class);
            // On Android 8 and later the platform expects a service started this way to call
            // startForeground shortly after.
            ContextCompat.startForegroundService(this, playerIntent);
            // Because the service is also started, it keeps running after an unbind until stopped;
            // unbindPlayerService calls stopSelf before unbinding.
            bindService(playerIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        } else {
            MusicStorage playlistHelper = new MusicStorage(this);
            playlistHelper.setPlayingIndex(index);
            playerManager.setPlayingIndex(index);
            // Service is already running: tell it to play the new track
            Intent broadcastIntent = new Intent("com.lanmevo.mantra.musicplayer.PlayNewAudio");
            sendBroadcast(broadcastIntent);
        }

    }

    @Override
    public void enqueueTrack(MusicModel track) {
        playerManager.enqueueTrack(track);
    }

    @Override
    public void onMusicListLoaded(List<MusicModel> musicModels) {
        this.musicList = musicModels;
        playlistHelper.setMusicList(musicModels);
    }

    @Override
    public void updatePlaybackStatus(MediaPlayerService.PlaybackStatus playbackStatus) {
        playerManager.updatePlaybackStatus(playbackStatus);
    }

    @Override
    public void togglePlayPause() {
        // Only a PAUSED status leads to play; any other status, including PLAYING, pauses.
        if (playerManager.getState().getStatus() == MediaPlayerService.PlaybackStatus.PAUSED) {
            playerService.play();
        } else {
            playerService.pause();
        }
    }

    @Override
    public void playNext() {
        playerService.next();
    }

    @Override
    public void playPrevious() {
        playerService.previous();
    }

    @Override
    public void seekTo(int progress) {
        // Forwards to onSeekProgress, which treats the value as a percentage of the track.
        onSeekProgress(progress);
    }

    @Override
    public void onProgressUpdate(long progress, long duration) {
        playerManager.updateProgress(progress, duration);
    }

    @Override
    public void onSeekProgress(int position) {
        // For example 25 with a duration of 8000 gives 25 * 8000 / 100 = 2000.
        long duration = position * playerService.getDuration() / 100L;
        playerService.seekTo(duration);
    }

    @Override
    public void dismiss() {
        Log.d("add dismiss", "add dismiss");
    }

    @Override
    public void onReward(String network, int rewardType) {
        if (rewardType == 0) {
            Analytics.getInstance().logClick(0, "fa_horoscope_ad_play_failed");

            if (!"Google".equals(network)) {
                adManager.showRewarded(this, network, this);
            } else {
                replaceFragment(new HoroscopeFragment(), "REPLACE_MODE");
                Toast.makeText(getApplicationContext(), getString(R.string.reward_fail), Toast.LENGTH_SHORT).show();
            }
        } else if (rewardType == 1) {
            Analytics.getInstance().logClick(0, "fa_kundali_ad_play_failed");
            if (!AdManager.GOOGLE_NETWORK.equals(network)) {
                adManager.showInterstitial(this, network, this);
            } else {
                startActivity(new Intent(this, KundaliDashBoardActivity.class));
                Toast.makeText(getApplicationContext(), getString(R.string.reward_fail), Toast.LENGTH_SHORT).show();
                restoreTab();
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    public void showHoroscopeReward() {
        // When the remote flag is off the horoscope opens with no ad; when it is on, the user
        // confirms before the rewarded ad plays.
        if (remoteConfig.isHororewardDailog()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle(getResources().getString(R.string.horoscope));
            builder.setMessage(getResources().getString(R.string.rewardMessage));
            builder.setPositiveButton(getResources().getString(R.string.yes), (dialog, which) -> {
                dialog.dismiss();
                Analytics.getInstance().logClick(0, "fa_horoscope_ad_play_confirm");
                showHoroscopeAd();

            });
            builder.setNegativeButton(getResources().getString(R.string.no), (dialog, which) -> {
                Analytics.getInstance().logClick(0, "fa_horoscope_ad_no_click");
                dialog.dismiss();
            });

            AlertDialog alertDialog = builder.create();
            if (!isFinishing()) {
                alertDialog.show();
            }
            // Button colours are set after show, since an AlertDialog creates its buttons only
            // when it is shown.
            Button button = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            button.setTextColor(Color.BLACK);
            button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            button.setTextColor(Color.BLACK);

        } else {
            replaceFragment(new HoroscopeFragment(), "REPLACE_MODE");
        }
    }

    private void showHoroscopeAd() {
        adManager.showRewarded(this, "Google", this);
    }

    public AdManager getAdManager() {
        return adManager;

    }

    @Override
    public void onAdEvent(int adEventId) {
        // Ads are reloaded after every event. Event 0 is the horoscope reward and event 1 the
        // kundali reward; each stores tomorrow as the Date's toString text, so a call on day D
        // stores day D+1 at the same time of day, and kundali also raises its stored count by 1.
        adManager.loadAds();
        if (adEventId == 0) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, 1);
            PreferenceUtills.getInstance(this).setValidDate(c.getTime().toString());
            replaceFragment(new HoroscopeFragment(), "REPLACE_MODE");
            onRewardFlowEnd();
        } else if (adEventId == 1) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, 1);
            PreferenceUtills.getInstance(CalendarApplication.getInstance()).setValidKundaliDate(c.getTime().toString());
            int kundaliCount = PreferenceUtills.getInstance(CalendarApplication.getInstance()).getKundaliCount();
            kundaliCount = kundaliCount + 1;
            PreferenceUtills.getInstance(CalendarApplication.getInstance()).setKundaliCount(kundaliCount);
            startActivity(new Intent(this, KundaliDashBoardActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        Log.e("backcount", "" + getSupportFragmentManager().getBackStackEntryCount());
        // Priority: an open content frame is closed first, then with an empty back stack the pager
        // goes home or the exit flow runs, and otherwise the top fragment is popped.
        if (binding.contentFrame.getVisibility() == View.VISIBLE) {
            bottomBarHelper.clickMainFab();
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            if (binding.viewPager.getCurrentItem() > 0) {
                binding.viewPager.setCurrentItem(0);
                // setSelectedItemId behaves like a tap, so onNavigationItemSelected runs for home
                // and also makes the ad or promotion check.
                binding.bottomNavigation.setSelectedItemId(R.id.home);
            } else {
                // The first exit shows a dialog, later exits cycle through the feature sheets
                int count;
                // On the first exit, online users without ad-free get the promotion dialog and
                // everyone else gets the plain exit dialog; both paths store count 1 and return.
                if (Utils.isOnline(this) && !AdPreferences.getInstance(this).isAdFree()) {
                    count = PreferenceUtills.getInstance(this).getIntData("app_exit_pramotion", 0);
                    Analytics.getInstance().logClick(0, "fa_app_exit_dialogue");
                    if (count == 0) {
                        new ExitPramotionDialog(this, exitPromotionCallback);
                        PreferenceUtills.getInstance(this).setIntData("app_exit_pramotion", ++count);
                        return;
                    }
                } else {
                    count = PreferenceUtills.getInstance(this).getIntData("app_exit_pramotion", 0);
                    if (count == 0) {
                        showExitDialogOnUi();
                        PreferenceUtills.getInstance(this).setIntData("app_exit_pramotion", ++count);
                        return;
                    }
                }
                // With count 1, 2 or 3 a feature sheet is shown; showExitFeature advances the
                // stored count.
                showExitFeature(count);
            }
        } else {
            getSupportFragmentManager().popBackStackImmediate();
            // When getBackStackEntryCount() reports 0 after the pop, the user is back on the pager, so an ad or
            // promotion may load and any pending ad is cancelled.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                if (binding.viewPager.getCurrentItem() == 0) {
                    loadFullAdOrPromotion();
                }
                cancelPendingAd();
            }
        }
    }

    private void cancelPendingAd() {
        // Does nothing unless prepareAd set the flag.
        if (adPending) {
            adManager.showDefaultBanner();
            adPending = false;
        }
    }

    private void showExitFeature(int count) {
        // Trace: count 1 stores 2, count 2 stores 3, and count 3 is reset to -1 so 0 is stored;
        // the next back press from home then sees 0 and shows the first-exit dialog again, a
        // four-step cycle.
        ExitAppFeatuteBeen been = ExitAppFeatuteBeen.getExitFeeatureBeen(count, this);
        showExitFeatureSheet(been, count);
        if (count == 3) {
            count = -1;
        }
        PreferenceUtills.getInstance(this).setIntData("app_exit_pramotion", ++count);
    }

    private void showExitFeatureSheet(ExitAppFeatuteBeen been, int count) {
        // Accept opens the feature for this count, skip falls through to the exit dialog, and
        // close only dismisses, so the app stays open.
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        ExitBottomFeaturesPramoteBinding b = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.exit_bottom_features_pramote, null, false);
        b.icon.setImageDrawable(been.getIcon());
        b.description.setText(been.getDescription());
        b.acceptButton.setText(been.getAccept_button());
        b.acceptButton.setOnClickListener(v -> onExitFeatureAction(count, dialog, v));
        b.skipButton.setOnClickListener(v -> onExitFeatureSkip(dialog, v));
        b.closeButton.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(b.getRoot());
        dialog.show();
    }

    private void onExitFeatureAction(int count, BottomSheetDialog dialog, View v) {
        // Count 1 opens pager page 2 (music), 2 pushes PanchangFragment and 3 opens page 1
        // (calendar); the bottom menu selection is not changed here.
        if (count == 1) {
            binding.viewPager.setCurrentItem(2);
        } else if (count == 2) {
            replaceFragment(new PanchangFragment(), "REPLACE_MODE");
        } else if (count == 3) {
            binding.viewPager.setCurrentItem(1);
        }
        dialog.dismiss();
    }

    private void onExitFeatureSkip(BottomSheetDialog dialog, View v) {
        showExitDialogOnUi();
        dialog.dismiss();
    }

    private void showExitDialogOnUi() {
        // Going through runOnUiThread lets the ExitPramotionDialog failure callback reach this
        // from any thread.
        runOnUiThread(() -> showExitDialog());
    }

    private void showExitDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage(getString(R.string.exit_msg));
        // Not cancelable, so back presses and outside taps do not close it; only the buttons do.
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.lbl_yes), this::onExitConfirmed);
        builder.setNegativeButton(getString(R.string.lbl_no), (dialogInterface, i) -> dialogInterface.cancel());
        Dialog dialog = builder.create();
        if (!isFinishing()) {
            dialog.show();
        }
    }

    private void onExitConfirmed(DialogInterface dialogInterface, int i) {
        exitApp();
    }

    private void exitApp() {
        // Both exit paths, the promotion dialog's exit click and the confirmation's yes, log the
        // event and close behind ThankyouActivity.
        Analytics.getInstance().logClick(0, "fa_app_exit_confirm");
        openThankYouAndFinish();
    }

    private void openThankYouAndFinish() {
        Intent intent = new Intent(this, ThankyouActivity.class);
        startActivity(intent);
        // finish runs after startActivity, so ThankyouActivity is shown as this activity closes.
        finish();
    }

    /**
     * Recurses once per popBackStackImmediate() call until getBackStackEntryCount() reports 0.
     */
    void clearBackStack() {
        Log.e("goToHomeFragments", "" + getSupportFragmentManager().getBackStackEntryCount());
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
            clearBackStack();
        }
    }

    public void openCalendarWithPermission() {
        // From Android 6 both calendar permissions are checked at runtime, and if either is
        // missing the confirmation dialog asks first; earlier versions grant them at install, so
        // the page opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (ContextCompat.checkSelfPermission(this, calendarPermissions[0]) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, calendarPermissions[1]) != PackageManager.PERMISSION_GRANTED) {
                new PermissionConfirmDialog(this, permissionCallback).setCancelable(false);
            } else {
                Analytics.getInstance().logClick(R.id.calendar, "Calendar");
                showCalendarTab();
            }
        } else {
            Analytics.getInstance().logClick(R.id.calendar, "Calendar");
            showCalendarTab();
        }
    }

    private void showCalendarTab() {
        binding.viewPager.setCurrentItem(1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The boolean comes from the inherited handlePermissionResult, which is given a listener
        // that opens the calendar page; for code 1012 a true result opens the page.
        boolean result = handlePermissionResult(permissions, grantResults, (dialogInterface, i) -> onCalendarPermissionResult(dialogInterface, i));
        switch (requestCode) {
            case 1012:
                if (result) {
                    Analytics.getInstance().logClick(R.id.calendar, "Calendar");
                    showCalendarTab();
                }
                break;
        }
    }

    private void onCalendarPermissionResult(DialogInterface dialogInterface, int i) {
        // dialogInterface may be null, so it is only dismissed when present.
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        Analytics.getInstance().logClick(R.id.calendar, "Calendar");
        showCalendarTab();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Returning to the home page on resume runs the ad or promotion check again.
        if (binding.viewPager.getCurrentItem() == 0) {
            loadFullAdOrPromotion();
        }

    }

    public void loadFullAdOrPromotion() {
        Log.e("loadFullADorPramotion", "in");
        Log.e("loadFullADorPramotion", " : " + adCounter);
        // Ad-free users skip this entirely. Online without a valid promotion date the promotion
        // counter advances, otherwise adCounter advances. For example promoCount starting at 0
        // needs four qualifying calls to reach 4, and the fifth opens the dialog.
        if (!AdPreferences.getInstance(this).isAdFree()) {
            if (Utils.isOnline(this) && !PreferenceUtills.getInstance(this).IsValidPramotionDate()) {
                if (promoCount == 4) {
                    new PromotionDialog(this);
                } else {
                    promoCount++;
                }

            } else {
                // Counter cycles from 0 to 6
                if (adCounter == 6) {
                    adCounter = 0;
                } else {
                    adCounter++;
                }
            }


        }
    }

    public void prepareAd() {
        // Marks a banner refresh as pending, so the next tab switch or return to the pager
        // restores the default banner.
        adPending = true;
        adManager.refreshBanner();
    }

    public void showKundaliReward() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.kundali));
        builder.setMessage(getResources().getString(R.string.rewardMessageKundali));
        builder.setPositiveButton(getResources().getString(R.string.lbl_yes), (dialog, which) -> onKundaliRewardAccepted(dialog, which));
        builder.setNegativeButton(getResources().getString(R.string.lbl_no), (dialog, which) -> onKundaliRewardDeclined(dialog, which));
        // Not cancelable, so the user has to choose: yes plays the interstitial and no restores
        // the previous tab.
        builder.setCancelable(false);

        AlertDialog alertDialog = builder.create();
        if (!isFinishing()) {
            alertDialog.show();
        }
        Button button = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        button.setTextColor(Color.BLACK);
    }

    /**
     * Dismisses before the ad is shown; the outcome comes back through this activity as onAdEvent
     * with id 1 or onReward with type 1.
     */
    private void onKundaliRewardAccepted(DialogInterface dialog, int which) {
        dialog.dismiss();
        showKundaliAd();
        Analytics.getInstance().logClick(0, "fa_kundali_ad_play_confirm");
    }

    private void showKundaliAd() {
        adManager.showInterstitial(this, AdManager.GOOGLE_NETWORK, this);
    }

    private void onKundaliRewardDeclined(DialogInterface dialog, int which) {
        dialog.dismiss();
        Analytics.getInstance().logClick(0, "fa_kundali_ad_no_click");
        restoreTab();
    }

    public void unbindPlayerService() {
        if (serviceBound) {
            // Stops the service before unbinding so it does not go on running as a started
            // service; the flag makes repeated calls do nothing.
            playerService.stopSelf();
            unbindService(serviceConnection);

            serviceBound = false;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the bound flag is saved, not the service reference.
        outState.putBoolean("ServiceState", serviceBound);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The saved flag is kept only if playerService is also set, since a new instance has no
        // service reference until onServiceConnected runs.
        serviceBound = savedInstanceState.getBoolean("ServiceState") && playerService != null;
    }

    /**
     * The rate dialog opens only when IsRateStatus is set and shouldShowRateDialog(this, 2, 5) returns true. The
     * status is then cleared, so the dialog does not appear again until it is set again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // RateMeDialogTimer.onStart is called on each start, before the check that decides whether
        // to show the dialog.
        com.androidsx.rateme.RateMeDialogTimer.onStart(this);
        if (PreferenceUtills.getInstance(this).IsRateStatus() &&
                com.androidsx.rateme.RateMeDialogTimer.shouldShowRateDialog(this, 2, 5)) {
            Utils.rateLauncher(this, getSupportFragmentManager(), rateMeCallback);
            PreferenceUtills.getInstance(this).setIsRateStatus(false);
        }
        startBackgroundWork();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        permissionCallback = null;
        exitPromotionCallback = null;
        rateMeCallback = null;
        // The null check keeps a second pass from calling into the handler after it has been set
        // to null.
        if (handler != null) {
            handler.removeCallbacks(delayedStartTask);
            delayedStartTask = null;
            handler = null;
        }
        // When bound, this also stops the player, so playback does not outlive this activity.
        unbindPlayerService();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("zwcad", "start point on New intent");
        // Only the stored intent is replaced; the extras and deep-link handlers are run only from
        // onCreate's setup, so a new intent arriving here is not acted on by them.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("homepause", "in");
        // Ads are released on each pause; in this class loadAds is called in onCreate and
        // onAdEvent.
        adManager.releaseAds();
    }
}
