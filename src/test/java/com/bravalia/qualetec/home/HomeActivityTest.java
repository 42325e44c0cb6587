package com.bravalia.qualetec.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.pro.ProActivity;
import com.bravalia.qualetec.settings.SettingsActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.panchang.malayalamcalender.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.bravalia.qualetec.ThankyouActivity;
import com.bravalia.qualetec.account.login.LoginActivity;
import com.bravalia.qualetec.account.profile.ProfileViewActivity;
import com.bravalia.qualetec.horoscope.HoroscopeFragment;
import com.bravalia.qualetec.panchang.PanchangFragment;
import com.bravalia.qualetec.pramotions.ExitPramotionDialog;
import com.bravalia.qualetec.pramotions.PromotionDialog;
import com.bravalia.qualetec.socialEvent.EventDetailActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import localbackend.LocalBackend;

import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private JsonObject promotion;
    private boolean restoreRemoteDefaults;

    @After
    public void tearDown() throws Exception {
        if (restoreRemoteDefaults) {
            com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
        }
        if (promotion != null) {
            LocalBackend.start().remove("promotions", promotion);
        }
    }

    private HomeActivity start() {
        return start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    private HomeActivity start(Intent intent) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return home;
    }

    @Test
    public void bottomNavigationSwitchesThePagerTabs() {
        HomeActivity home = start();
        ViewPager pager = home.findViewById(R.id.view_pager);
        BottomNavigationView nav = home.findViewById(R.id.bottom_navigation);

        nav.setSelectedItemId(R.id.music);
        assertEquals(2, pager.getCurrentItem());
        nav.setSelectedItemId(R.id.explore);
        assertEquals(3, pager.getCurrentItem());
        nav.setSelectedItemId(R.id.home);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void drawerItemsOpenSettingsAndThePro() {
        HomeActivity home = start();
        NavigationView menu = home.findViewById(R.id.nav_view);

        menu.getMenu().performIdentifierAction(R.id.nav_setting, 0);
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());

        View pro = menu.getHeaderView(0).findViewById(R.id.ly_pro);
        pro.performClick();
        assertEquals(ProActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnTheDashboardStartsTheExitFlow() {
        HomeActivity home = start();
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        // The first exit asks (dialog); the counter moves on so later exits show the feature sheets.
        assertEquals(1, PreferenceUtills.getInstance(home).getIntData("app_exit_pramotion", 0));
        assertTrue(!home.isFinishing());
    }

    private static Fragment detail(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    @Test
    public void eventAndProfileExtrasOpenTheirScreensAtOnce() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("eventId", "e7").putExtra("userId", "u9");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();

        // Robolectric hands back the most recent start first.
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(ProfileViewActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("u9", profile.getStringExtra("userID"));
        Intent event = shadowOf(home).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), event.getComponent().getClassName());
        assertEquals("e7", event.getStringExtra("eventId"));
    }

    @Test
    public void screenNumberAndLinkAreHandledAfterTheStartDelay() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/open?from=eventview&id=e5"),
                org.robolectric.RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("screenNumber", 4);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(null, detail(home));

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(detail(home) instanceof PanchangFragment);
        Intent event = shadowOf(home).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), event.getComponent().getClassName());
        assertEquals("e5", event.getStringExtra("eventId"));
    }

    private void seedPromotion() throws Exception {
        promotion = LocalBackend.start().insert("promotions", JsonParser.parseString("{\"guid\":\"hp1\",\"appKey\":\"YOUR_APP_KEY\","
                + "\"isExit\":true,\"isPopup\":true,\"exitPos\":1,\"popupPos\":1,\"appToPromoteObject\":{\"title\":\"Panchang Pro\","
                + "\"description\":\"Daily panchang\",\"appURL\":\"https://play.example/store?id=\",\"bundleId\":\"com.example.panchang\"}}").getAsJsonObject());
        // Promotions cached by an earlier run in this process are dropped, so the backend is asked.
        com.l.promotion.repository.PromotionRepository.getInstance().clearCache(org.robolectric.RuntimeEnvironment.getApplication());
        java.util.concurrent.CountDownLatch cleared = new java.util.concurrent.CountDownLatch(1);
        com.l.promotion.repository.PromotionExecutors.getInstance().getDiskIO().execute(cleared::countDown);
        cleared.await(5, TimeUnit.SECONDS);
    }

    private static Dialog awaitDialog(Class<? extends Dialog> type) throws InterruptedException {
        Dialog dialog = null;
        for (int i = 0; i < 300 && !(type.isInstance(dialog) && dialog.isShowing()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        return dialog;
    }

    @Test
    public void theFifthVisitToTheHomePageShowsThePopupPromotionOncePerDay() throws Exception {
        seedPromotion();
        HomeActivity home = start();
        BottomNavigationView nav = home.findViewById(R.id.bottom_navigation);
        for (int visit = 0; visit < 3; visit++) {
            nav.setSelectedItemId(R.id.home);
        }
        // The start and three returns home are counted; nothing is fetched yet.
        assertEquals(4, home.promoCount);

        nav.setSelectedItemId(R.id.home);
        Dialog dialog = awaitDialog(PromotionDialog.class);
        assertTrue(dialog instanceof PromotionDialog);
        assertEquals("Panchang Pro", ((android.widget.TextView) dialog.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(PreferenceUtills.getInstance(home).IsValidPramotionDate());
    }

    @Test
    public void firstExitShowsTheExitPromotionAndExitEndsOnTheThankYouScreen() throws Exception {
        seedPromotion();
        HomeActivity home = start();
        home.onBackPressed();
        Dialog dialog = awaitDialog(ExitPramotionDialog.class);
        assertTrue(dialog instanceof ExitPramotionDialog);
        assertEquals("Panchang Pro", ((android.widget.TextView) dialog.findViewById(R.id.tv_name)).getText().toString());

        dialog.findViewById(R.id.bt_exit).performClick();
        assertEquals(ThankyouActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void laterExitsOfferAFeatureSheetWhoseButtonOpensTheFeature() {
        HomeActivity home = start();
        PreferenceUtills.getInstance(home).setIntData("app_exit_pramotion", 2);
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog);
        // The counter moves on to the next sheet.
        assertEquals(3, PreferenceUtills.getInstance(home).getIntData("app_exit_pramotion", 0));

        sheet.findViewById(R.id.accept_button).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(detail(home) instanceof PanchangFragment);
        assertTrue(!home.isFinishing());
    }

    @Test
    public void weatherNeedsProAndTheCreateMenuAsksAGuestToLogIn() {
        HomeActivity home = start();
        NavigationView menu = home.findViewById(R.id.nav_view);
        menu.getMenu().performIdentifierAction(R.id.weather, 0);
        assertEquals(ProActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.fab).performClick();
        home.findViewById(R.id.fab_notes).performClick();
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("class", -1));
    }

    @Test
    public void theCalendarTabAsksForCalendarAccessBeforeOpening() {
        HomeActivity home = start();
        ViewPager pager = home.findViewById(R.id.view_pager);
        BottomNavigationView nav = home.findViewById(R.id.bottom_navigation);

        nav.setSelectedItemId(R.id.calendar);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof PermissionConfirmDialog);
        assertEquals(0, pager.getCurrentItem());

        ask.findViewById(R.id.tv_allow).performClick();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(1012, request.requestCode);
        shadowOf(home.getApplication()).grantPermissions(request.requestedPermissions);
        home.onRequestPermissionsResult(1012, request.requestedPermissions,
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED, android.content.pm.PackageManager.PERMISSION_GRANTED});
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void theHoroscopeRewardAdWithNoFillStillOpensTheHoroscopeWithoutUnlockingIt() {
        HomeActivity home = start();
        java.util.Map<String, Object> remote = new java.util.HashMap<>();
        remote.put("horo_reward_dailog_enabled", true);
        remote.put("music_enabled", true);
        remote.put("banner_enabled", true);
        remote.put("daily_status_enabled", true);
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setDefaultsAsync(remote);
        restoreRemoteDefaults = true;

        home.findViewById(R.id.ly_horoscope).performClick();
        android.app.AlertDialog offer = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.rewardMessage), shadowOf(offer).getMessage().toString());
        offer.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(detail(home) instanceof HoroscopeFragment);
        assertEquals(home.getString(R.string.reward_fail), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!PreferenceUtills.getInstance(home).IsValidDate());
    }
}
