/*
 * Seeds the local backend with a daily prediction for each of the twelve signs, dated today and in
 * the server language for index 0. The test then stores Dhanu as the user's sign and launches
 * HoroscopeActivity. It polls until the prediction view shows the SAGITTARIUS entry's text, so the
 * stored Dhanu value must pick out that entry among all twelve loaded.
 */
package com.bravalia.qualetec.horoscope;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.bravalia.qualetec.Utilis.Constants;
import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.Utilis.Utils;
import com.google.gson.JsonObject;
import com.j.horoscope.DateFormatter;
import com.panchang.malayalamcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

import localbackend.LocalBackend;
import localbackend.Store;

/** The older horoscope screen loads today's predictions of all signs and shows the stored sign's. */
@RunWith(RobolectricTestRunner.class)
public class HoroscopeActivityTest {

    @Test
    public void todaysPredictionOfTheStoredSignShows() throws Exception {
        Store server = LocalBackend.start();
        // The "day" field must match the date the screen asks for, formatted as dd-MM-yyyy with
        // English digits; for example, 14 April 1990 gives "14-04-1990".
        String today = DateFormatter.formatDate(Calendar.getInstance(), "dd-MM-yyyy", "en");
        String[] signs = {"ARIES", "TAURUS", "GEMINI", "CANCER", "LEO", "VIRGO", "LIBRA", "SCORPIO", "SAGITTARIUS",
                "CAPRICORN", "AQUARIUS", "PISCES"};
        for (String sign : signs) {
            JsonObject entry = new JsonObject();
            entry.addProperty("rashi", sign);
            entry.addProperty("language", Utils.getLanguageForServer(0));
            entry.addProperty("day", today);
            entry.addProperty("Prediction", "Today for " + sign);
            server.insert("horoscopes", entry);
        }
        PreferenceUtills.getInstance(RuntimeEnvironment.getApplication()).setUserZodaicSign(Constants.Rashi.Dhanu.value());

        HoroscopeActivity screen = Robolectric.buildActivity(HoroscopeActivity.class).setup().get();
        TextView prediction = screen.findViewById(R.id.tv_prediction);
        // Polls up to 500 times, 10 ms apart (about 5 s), idling the main looper so that loaded
        // results reach the view. The assertEquals after the loop reports what was shown if the
        // wait ran out.
        for (int i = 0; i < 500 && !"Today for SAGITTARIUS".equals(prediction.getText().toString()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals("Today for SAGITTARIUS", prediction.getText().toString());
    }
}
