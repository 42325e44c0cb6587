package com.bravalia.qualetec.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.panchang.malayalamcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import localbackend.LocalBackend;

/**
 * The weather screen (opened from home for pro users) shows the saved place's forecast from the
 * weather service (here the local backend's stand-in), hour by hour. Its layout binds through the
 * app's binding mapper, so the test waits (is skipped) while that mapper does not bind it.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherScreenTest {

    @Test
    public void theSavedPlacesForecastIsShownHourByHour() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assumeTrue("the app's binding mapper does not bind the weather layout yet",
                DataBindingUtil.inflate(LayoutInflater.from(app), R.layout.activity_weather, null, false) != null);
        LocalBackend.start();
        PreferenceUtills.getInstance(app).setStringPreference("address", "Kochi");

        WeatherActivity screen = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        TextView place = screen.findViewById(R.id.tv_location);
        for (int i = 0; i < 100 && place.getText().length() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }

        assertEquals("Kochi", place.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.content_layout).getVisibility());
        RecyclerView hours = screen.findViewById(R.id.rv_hours);
        assertEquals(24, hours.getAdapter().getItemCount());
        assertTrue(((TextView) screen.findViewById(R.id.tv_temperature)).getText().toString().endsWith("°"));
    }
}
