/*
 * Seeds backend collections, opens HomeActivity, finds its MainFragment and polls a readiness
 * check for up to 15 seconds before checking the home cards. setUp and tearDown both run
 * clearCaches, which empties three Room databases on a worker thread and resets the stored banner
 * date, so rows cached by other tests in the same process do not mix with what this test seeds.
 * Each seed call records its collection and the guid that insert returned, and tearDown removes
 * exactly those rows from the store.
 */
package com.bravalia.qualetec.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.account.rest.user.UserBeeen;
import com.google.gson.JsonObject;
import com.hindicalendar.banner_lib.custom_ui.slider.AdSliderAdapter;
import com.google.gson.JsonParser;
import com.hindicalendar.banner_lib.database.BannerDatabase;
import com.i.banner.BannerPrefs;
import com.lanritec.database.PromotionDatabase;
import com.lanmevo.mantra.data.GodDatabase;
import com.panchang.malayalamcalender.R;

import localbackend.LocalBackend;
import localbackend.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/** The home page's cards, filled from the local backend as the dashboard opens. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collection and guid pairs, one for each row seeded by the current test, removed again in
     * tearDown.
     */
    private final List<String[]> seeded = new ArrayList<>();
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = LocalBackend.start();
        clearCaches();
    }

    /** The app's caches outlive a test in this process: what other tests had them keep is dropped, and so is ours. */
    private void clearCaches() throws InterruptedException {
        // The clears run on a separate, joined thread, because Room's clearAllTables refuses to
        // run on the main thread.
        Thread cleaner = new Thread(() -> {
            GodDatabase.Companion.getDatabase(app).clearAllTables();
            PromotionDatabase.getInstance(app).clearAllTables();
            BannerDatabase.getInstance(app).clearAllTables();
        });
        cleaner.start();
        cleaner.join();
        BannerPrefs.getInstance(app).saveValue("", "banner_date");
    }

    @After
    public void tearDown() throws InterruptedException {
        clearCaches();
        // Every row of a seeded collection is compared by guid, so only rows this test inserted
        // are removed.
        for (String[] entry : seeded) {
            for (JsonObject o : store.all(entry[0])) {
                if (entry[1].equals(o.get("guid").getAsString())) {
                    store.remove(entry[0], o);
                }
            }
        }
    }

    private void seed(String collection, String json) {
        // The guid is read from the object that insert returns, not from the seeded JSON; the
        // participants row has no guid of its own.
        seeded.add(new String[]{collection, store.insert(collection, JsonParser.parseString(json).getAsJsonObject()).get("guid").getAsString()});
    }

    private MainFragment openDashboard(BooleanSupplier ready) throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MainFragment main = null;
        // The last MainFragment in the fragment manager is kept; main stays null if there is none.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                main = (MainFragment) f;
            }
        }
        long end = System.currentTimeMillis() + 15000;
        // The loop ends when ready reports true or 15 seconds pass; a final idle then runs any
        // task still queued before the fragment is returned.
        while (!ready.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Collects the title argument of each slider page, and returns an empty list while the binding
     * is missing or the pager holds another adapter type.
     */
    private static List<String> sliderTitles(MainFragment main) {
        List<String> titles = new ArrayList<>();
        if (main.bannerSliderBinding != null && main.bannerSliderBinding.pager.getAdapter() instanceof AdSliderAdapter) {
            AdSliderAdapter adapter = (AdSliderAdapter) main.bannerSliderBinding.pager.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                titles.add(adapter.getItem(i).getArguments().getString("title"));
            }
        }
        return titles;
    }

    private static int count(RecyclerView list) {
        // A list without an adapter counts as 0, so the check can run before the list is filled.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void todaysPanchangAndTheStoredSignsHoroscopeShow() throws Exception {
        // The name view is expected to show entry 4 of R.array.rashi, the sign index stored here.
        PreferenceUtills.getInstance(app).setUserZodaicSign(4);
        // The horoscope row's day uses the dd-MM-yyyy form with today's date, so it is the one for
        // the day the dashboard opens.
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date());
        seed("horoscopes", "{\"rashi\":\"LEO\",\"language\":\"ML\",\"day\":\"" + today + "\",\"Prediction\":\"A bright day for new work\"}");

        // A one-element array lets the readiness lambda refer to the fragment that openDashboard
        // assigns, since a lambda can capture only effectively final locals.
        MainFragment[] holder = new MainFragment[1];
        holder[0] = openDashboard(() -> holder[0] != null
                && "A bright day for new work".contentEquals(holder[0].mainBinding.toolbarBinding.horoscopeLayout.statusView.getText()));
        MainFragment main = holder[0];

        assertEquals("A bright day for new work", main.mainBinding.toolbarBinding.horoscopeLayout.statusView.getText().toString());
        assertEquals(app.getResources().getStringArray(R.array.rashi)[4], main.mainBinding.toolbarBinding.horoscopeLayout.nameView.getText().toString());
        String title = main.mainBinding.toolbarBinding.panchangLayout.titleText.getText().toString();
        // The panchang title should start with the panchang string and " (" and end with the
        // current year and ")".
        assertTrue(title, title.startsWith(app.getString(R.string.panchang) + " (")
                && title.endsWith(new SimpleDateFormat("yyyy)", Locale.ENGLISH).format(new Date())));
        // The moon text is expected to hold today's weekday name in English.
        assertEquals(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new Date()),
                main.mainBinding.toolbarBinding.panchangLayout.moonText.getText().toString());
    }

    @Test
    public void bannersFestivalsGodsDailyStatusEventsAndTheMenuPromotionFillTheirCards() throws Exception {
        // The festival's date uses the yyyy-MM-dd form with today's date, so Vishu is today's
        // festival and joins the slider.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        seed("banners", "{\"guid\":\"hb1\",\"title\":\"Onam sale\",\"language\":\"ml\",\"status\":true,\"position\":1,"
                + "\"image\":{\"image1\":\"https://img.example/onam.png\"}}");
        seed("festivals", "{\"guid\":\"hf1\",\"_id\":\"hf1\",\"name\":\"Vishu\",\"image\":\"https://img.example/vishu.png\",\"language\":\"ml\",\"date\":\"" + today + "\"}");
        seed("postcategories", "{\"guid\":\"hc1\",\"id\":1,\"name\":\"Good morning\",\"language\":\"ml\",\"position\":\"1\"}");
        seed("postcategories", "{\"guid\":\"hc2\",\"id\":2,\"name\":\"Festival wishes\",\"language\":\"ml\",\"position\":\"2\"}");
        // The event's only participant row is approved for user hu1, the id set as the current
        // user below.
        seed("socialevents", "{\"guid\":\"he1\",\"_id\":\"he1\",\"title\":\"Temple festival\",\"startDate\":\"2026-12-20T00:00:00.000Z\",\"startTime\":\"06:00 PM\"}");
        seed("participants", "{\"eventId\":\"he1\",\"userId\":\"hu1\",\"status\":\"APPROVED\"}");
        seed("promotions", "{\"guid\":\"hm1\",\"appKey\":\"YOUR_APP_KEY\",\"isMenu\":true,\"menuPos\":1,"
                + "\"appToPromoteObject\":{\"title\":\"Kundali Pro\",\"description\":\"Your chart\",\"appURL\":\"https://play.example/?id=\"}}");
        UserBeeen user = new UserBeeen();
        user.setUserId("hu1");
        Utils.setUserBeen(user);
        seed("gods", "{\"guid\":\"hg1\",\"_id\":\"hg1\",\"godName\":\"Ganesha\",\"image_url\":\"https://img.example/g1.png\",\"language\":\"ml\"}");
        seed("gods", "{\"guid\":\"hg2\",\"_id\":\"hg2\",\"godName\":\"Shiva\",\"image_url\":\"https://img.example/g2.png\",\"language\":\"ml\"}");

        MainFragment[] holder = new MainFragment[1];
        holder[0] = openDashboard(() -> holder[0] != null
                && sliderTitles(holder[0]).containsAll(Arrays.asList("Onam sale", "Vishu"))
                && count(holder[0].musicBinding.rvGods) >= 2
                && count(holder[0].categoriesBinding.rvCategories) >= 2
                && holder[0].mainBinding.toolbarBinding.socialEventsContainer.getVisibility() == View.VISIBLE
                && "Kundali Pro".contentEquals(holder[0].promoTitleText.getText()));
        MainFragment main = holder[0];

        // The banner and today's festival share the slider (the app's caches may add what earlier runs kept).
        assertTrue(sliderTitles(main).containsAll(Arrays.asList("Onam sale", "Vishu")));
        // At least two rather than exactly two, as cached rows from earlier runs may add to the
        // seeded gods and categories.
        assertTrue(count(main.musicBinding.rvGods) >= 2);
        assertTrue(count(main.categoriesBinding.rvCategories) >= 2);
        assertEquals(View.VISIBLE, main.mainBinding.toolbarBinding.socialEventsContainer.getVisibility());
        // Exactly one social event shows: the approved one for the current user.
        assertEquals(1, count(main.socialEventBinding.recyclerView));
        // The drawer's promotion card shows the app promoted in the menu.
        assertEquals(View.VISIBLE, main.menuHeaderView.findViewById(R.id.cv_menuPramosion).getVisibility());
        assertEquals("Kundali Pro", main.promoTitleText.getText().toString());
    }
}
