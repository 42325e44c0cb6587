/*
 * Walks the weather entry of the home drawer through three cases. With the pro flag unset, the
 * menu item starts ProActivity; once it is set, the item starts WeatherActivity, and that intent
 * is reused to build screens for different saved addresses. Each screen is checked for its place
 * label, a visible content layout, a 24-row hourly list with an icon, and a temperature ending in
 * a degree sign. With the address cleared, the screen starts place search for a result; the test
 * picks a suggestion there and feeds the result back by hand.
 */
package com.bravalia.qualetec.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.home.HomeActivity;
import com.bravalia.qualetec.kundali.KundaliScreens;
import com.bravalia.qualetec.kundali.ui.profiles.PlaceSearchActivity;
import com.bravalia.qualetec.pro.ProActivity;
import com.google.android.material.navigation.NavigationView;
import com.panchang.malayalamcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The drawer's weather item: an unpaid user gets the pro screen; a pro user gets the saved place's
 * forecast from the weather service (here the local backend's stand-in), hour by hour; with no
 * saved place, the place search asks for one first.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherScreenTest {

    @Test
    public void theWeatherItemShowsTheProScreenOrTheSavedPlacesForecast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The address preference is the place the weather screen shows, and it is set before
        // HomeActivity starts.
        PreferenceUtills.getInstance(app).setStringPreference("address", "Kochi");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Gives the home screen's posted work up to two seconds on the main looper before the
        // drawer is used.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        NavigationView drawer = home.findViewById(R.id.nav_view);

        drawer.getMenu().performIdentifierAction(R.id.weather, 0);
        // getNextStartedActivity takes the intent off the shadow's queue, so the next check sees
        // only the second click's intent.
        assertEquals(ProActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        PreferenceUtills.getInstance(app).setIsProAccount(true);
        drawer.getMenu().performIdentifierAction(R.id.weather, 0);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(WeatherActivity.class.getName(), opened.getComponent().getClassName());

        // Built from the same intent the drawer produced, so the screen starts as it would from
        // the menu.
        WeatherActivity screen = Robolectric.buildActivity(WeatherActivity.class, opened).setup().get();
        assertEquals("Kochi", placeShown(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.content_layout).getVisibility());
        RecyclerView hours = screen.findViewById(R.id.rv_hours);
        assertEquals(24, hours.getAdapter().getItemCount());
        // Rows are bound once the main looper runs, so the first row's icon is checked only after
        // that.
        ShadowLooper.idleMainLooper();
        assertNotNull(((ImageView) hours.getChildAt(0).findViewById(R.id.iv_icon)).getDrawable());
        assertTrue(((TextView) screen.findViewById(R.id.tv_temperature)).getText().toString().endsWith("°"));

        // Another place the same day gets its own forecast.
        PreferenceUtills.getInstance(app).setStringPreference("address", "Thrissur");
        assertEquals("Thrissur", placeShown(Robolectric.buildActivity(WeatherActivity.class, opened).setup().get()));

        // With no place saved, the screen asks the place search; the picked place's address is kept.
        PreferenceUtills.getInstance(app).setStringPreference("address", null);
        WeatherActivity asking = Robolectric.buildActivity(WeatherActivity.class, opened).setup().get();
        // With no address, the screen starts place search for a result; the request carries the
        // intent the search activity is built from.
        ShadowActivity.IntentForResult request = shadowOf(asking).getNextStartedActivityForResult();
        PlaceSearchActivity search = Robolectric.buildActivity(PlaceSearchActivity.class, request.intent).setup().get();
        ((SearchView) search.findViewById(R.id.search_text)).setQuery("Kozhi", false);
        KundaliScreens.INSTANCE.waitForText(search, "Kozhikode, Kerala, India");
        KundaliScreens.INSTANCE.clickText(search.getWindow().getDecorView(), "Kozhikode, Kerala, India");
        // Polls up to 100 times at 100 ms, about ten seconds in all, running the main looper each
        // round, until picking a place finishes the search screen.
        for (int i = 0; i < 100 && !search.isFinishing(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // Robolectric does not pass results between activities on its own, so the search screen's
        // result code and intent are handed to the weather screen here.
        shadowOf(asking).receiveResult(request.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("Kozhikode, Kerala, India", placeShown(asking));
        assertEquals("Kozhikode, Kerala, India", placeShown(Robolectric.buildActivity(WeatherActivity.class, opened).setup().get()));
    }

    /**
     * Returns the location label's text, polling up to 100 rounds of 100 ms with the looper run
     * while it is empty; if it stays empty, the empty string is returned and the caller's
     * assertion fails.
     */
    private static String placeShown(WeatherActivity screen) throws InterruptedException {
        TextView place = screen.findViewById(R.id.tv_location);
        for (int i = 0; i < 100 && place.getText().length() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return place.getText().toString();
    }
}
