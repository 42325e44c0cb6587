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
import com.google.gson.JsonParser;
import com.lanmevo.mantra.data.LocalRepository;
import com.lanmevo.mantra.data.entity.GodModel;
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
    private final List<String[]> seeded = new ArrayList<>();
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = LocalBackend.start();
    }

    @After
    public void tearDown() {
        for (String[] entry : seeded) {
            for (JsonObject o : store.all(entry[0])) {
                if (entry[1].equals(o.get("guid").getAsString())) {
                    store.remove(entry[0], o);
                }
            }
        }
    }

    private void seed(String collection, String json) {
        seeded.add(new String[]{collection, store.insert(collection, JsonParser.parseString(json).getAsJsonObject()).get("guid").getAsString()});
    }

    private MainFragment openDashboard(BooleanSupplier ready) throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MainFragment main = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                main = (MainFragment) f;
            }
        }
        long end = System.currentTimeMillis() + 15000;
        while (!ready.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void todaysPanchangAndTheStoredSignsHoroscopeShow() throws Exception {
        PreferenceUtills.getInstance(app).setUserZodaicSign(4);
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date());
        seed("horoscopes", "{\"rashi\":\"LEO\",\"language\":\"ML\",\"day\":\"" + today + "\",\"Prediction\":\"A bright day for new work\"}");

        MainFragment[] holder = new MainFragment[1];
        holder[0] = openDashboard(() -> holder[0] != null
                && "A bright day for new work".contentEquals(holder[0].mainBinding.toolbarBinding.horoscopeLayout.statusView.getText()));
        MainFragment main = holder[0];

        assertEquals("A bright day for new work", main.mainBinding.toolbarBinding.horoscopeLayout.statusView.getText().toString());
        assertEquals(app.getResources().getStringArray(R.array.rashi)[4], main.mainBinding.toolbarBinding.horoscopeLayout.nameView.getText().toString());
        String title = main.mainBinding.toolbarBinding.panchangLayout.titleText.getText().toString();
        assertTrue(title, title.startsWith(app.getString(R.string.panchang) + " (")
                && title.endsWith(new SimpleDateFormat("yyyy)", Locale.ENGLISH).format(new Date())));
        assertEquals(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new Date()),
                main.mainBinding.toolbarBinding.panchangLayout.moonText.getText().toString());
    }

    @Test
    public void bannersFestivalsGodsDailyStatusAndUpcomingEventsFillTheirCards() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        seed("banners", "{\"guid\":\"hb1\",\"title\":\"Onam sale\",\"language\":\"ml\",\"status\":true,\"position\":1,"
                + "\"image\":{\"image1\":\"https://img.example/onam.png\"}}");
        seed("festivals", "{\"guid\":\"hf1\",\"_id\":\"hf1\",\"name\":\"Vishu\",\"image\":\"https://img.example/vishu.png\",\"language\":\"ml\",\"date\":\"" + today + "\"}");
        seed("postcategories", "{\"guid\":\"hc1\",\"id\":1,\"name\":\"Good morning\",\"language\":\"ml\",\"position\":\"1\"}");
        seed("postcategories", "{\"guid\":\"hc2\",\"id\":2,\"name\":\"Festival wishes\",\"language\":\"ml\",\"position\":\"2\"}");
        seed("socialevents", "{\"guid\":\"he1\",\"_id\":\"he1\",\"title\":\"Temple festival\",\"startDate\":\"2026-12-20T00:00:00.000Z\",\"startTime\":\"06:00 PM\"}");
        seed("participants", "{\"eventId\":\"he1\",\"userId\":\"hu1\",\"status\":\"APPROVED\"}");
        UserBeeen user = new UserBeeen();
        user.setUserId("hu1");
        Utils.setUserBeen(user);
        // The gods were fetched on an earlier run and kept in the app's mantra database.
        new LocalRepository(app).insertGodsList(Arrays.asList(
                new GodModel("g1", "Ganesha", "https://img.example/g1.png", "https://img.example/g1f.png", "ml"),
                new GodModel("g2", "Shiva", "https://img.example/g2.png", "https://img.example/g2f.png", "ml")));

        MainFragment[] holder = new MainFragment[1];
        holder[0] = openDashboard(() -> holder[0] != null
                && holder[0].bannerSliderBinding != null && holder[0].bannerSliderBinding.pager.getAdapter() != null
                && holder[0].bannerSliderBinding.pager.getAdapter().getCount() == 2
                && count(holder[0].musicBinding.rvGods) == 2
                && count(holder[0].categoriesBinding.rvCategories) == 2
                && holder[0].mainBinding.toolbarBinding.socialEventsContainer.getVisibility() == View.VISIBLE);
        MainFragment main = holder[0];

        // One banner and today's festival share the slider.
        assertEquals(2, main.bannerSliderBinding.pager.getAdapter().getCount());
        assertEquals(2, count(main.musicBinding.rvGods));
        assertEquals(2, count(main.categoriesBinding.rvCategories));
        assertEquals(View.VISIBLE, main.mainBinding.toolbarBinding.socialEventsContainer.getVisibility());
        assertEquals(1, count(main.socialEventBinding.recyclerView));
    }
}
