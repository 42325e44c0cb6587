/*
 * A @Before method puts three predictions on the local backend, all in the server language for
 * index 1 and all with Health "Good": LEO for today, LEO for this month and VIRGO for this month.
 * The test stores Simha as the user's sign, opens home with screenNumber 3 and finds the horoscope
 * fragment by its class-name tag. It then waits on the prediction text as the screen moves from
 * daily to monthly to the sign picked in the spinner, and checks that sharing carries the text
 * shown.
 */
package com.bravalia.qualetec.horoscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.bravalia.qualetec.Utilis.Constants;
import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.home.HomeActivity;
import com.google.gson.JsonObject;
import com.j.horoscope.DateFormatter;
import com.panchang.malayalamcalender.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import localbackend.LocalBackend;
import localbackend.Store;

/**
 * The horoscope screen (opened by home's screenNumber 3, as its notification does) shows the stored
 * sign's prediction for today, then for the month, then for another sign chosen in the spinner,
 * and shares what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class HoroscopeFragmentTest {

    private Store server;
    private String language;

    /**
     * periodKey is "day" with a dd-MM-yyyy date, or "month" with an MMM-yy month; for example,
     * April 1990 gives "Apr-90".
     */
    private void prediction(String rashi, String periodKey, String period, String text) {
        JsonObject entry = new JsonObject();
        entry.addProperty("rashi", rashi);
        entry.addProperty("language", language);
        entry.addProperty(periodKey, period);
        entry.addProperty("Prediction", text);
        entry.addProperty("Health", "Good");
        server.insert("horoscopes", entry);
    }

    /**
     * Polls up to 500 times, 10 ms apart, idling the main looper; the final assertEquals shows the
     * last text if the wait ran out.
     */
    private static void await(TextView view, String text) throws InterruptedException {
        for (int i = 0; i < 500 && !text.equals(view.getText().toString()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(text, view.getText().toString());
    }

    @Before
    public void predictionsOnTheServer() throws Exception {
        server = LocalBackend.start();
        language = Utils.getLanguageForServer(1);
        Calendar now = Calendar.getInstance();
        prediction("LEO", "day", DateFormatter.formatDate(now, "dd-MM-yyyy", "en"), "A bright day for Leo");
        prediction("LEO", "month", DateFormatter.formatDate(now, "MMM-yy", "en"), "Leo's month of travel");
        prediction("VIRGO", "month", DateFormatter.formatDate(now, "MMM-yy", "en"), "Virgo's month of work");
    }

    @Test
    public void theStoredSignsPredictionsShowByPeriodAndSign() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtills.getInstance(app).setUserZodaicSign(Constants.Rashi.Simha.value());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class).putExtra("screenNumber", 3)).setup().get();
        // Three seconds cover the delayed handling of screenNumber, so the horoscope fragment is
        // in place.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        // requireView throws if the fragment found under this tag has no view yet.
        View screen = home.getSupportFragmentManager().findFragmentByTag(HoroscopeFragment.class.getName()).requireView();
        TextView prediction = screen.findViewById(R.id.tv_prediction);
        await(prediction, "A bright day for Leo");
        assertEquals("Good", ((TextView) screen.findViewById(R.id.tv_health)).getText().toString());

        screen.findViewById(R.id.tv_monthly).performClick();
        await(prediction, "Leo's month of travel");

        ((Spinner) screen.findViewById(R.id.spinner_rashi)).setSelection(Constants.Rashi.Kanya.value());
        await(prediction, "Virgo's month of work");

        screen.findViewById(R.id.iv_share).performClick();
        Intent shared = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        // The shared text contains the prediction currently shown, which is the Virgo monthly text
        // after the spinner change.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("Virgo's month of work"));
    }
}
