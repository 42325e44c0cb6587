/*
 * Shows a three-day weather forecast for a saved place: current condition, temperature and
 * location at the top, and an hourly list for one chosen day. onCreate builds the adapter,
 * controller and result listener. If no "address" preference exists, it asks PlaceSearchActivity
 * for a place; otherwise it fetches the forecast for the saved address. A successful result is
 * stored in forecast and drives updateDay, which the prev and next buttons also call as dayIndex
 * moves between 0 and 2. A cancelled place search closes the screen.
 */
package com.bravalia.qualetec.weather;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.Utilis.Analytics;
import com.bravalia.qualetec.Utilis.Constants;
import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.ads.AdManager;
import com.bravalia.qualetec.databinding.WeatherActivityBinding;
import com.bravalia.qualetec.kundali.data.network.models.response.Candidate;
import com.bravalia.qualetec.kundali.ui.profiles.PlaceSearchActivity;
import com.panchang.malayalamcalender.R;

import java.util.Calendar;

public class WeatherActivity extends AppCompatActivity implements OnViewClickListener {
    WeatherActivityBinding binding;
    HourlyWeatherAdapter hourAdapter;
    WatherForecastBeen forecast;
    WeatherController controller;
    /**
     * Built in createWeatherListener before requestLocation hands it to the controller, and
     * cleared in onDestroy.
     */
    WeatherRepository.WeatherCallback weatherListener;
    AdManager adManager;
    /**
     * Selects the forecast day shown, from 0 (the first day) to 2. It also indexes dayEvents for
     * analytics.
     */
    int dayIndex = 0;
    /**
     * One analytics event per dayIndex value, so the array must have three entries to match the
     * range 0 to 2.
     */
    String[] dayEvents = new String[]{"fa_weather_today", "fa_weather_tomorrow", "fa_weather_day_after_tomorrow"};

    /**
     * "HH" yields 0 to 23, for example 14 at 2 PM. updateDay uses it as the row position to scroll
     * to.
     */
    private int getCurrentHour() {
        Calendar c = Calendar.getInstance();
        return Integer.parseInt(Utils.getStringByCalendar(c, "HH"));

    }

    private void requestLocation() {
        if (
                com.bravalia.qualetec.Utilis.PreferenceUtills
                        .getInstance(this)
                        .getStringPreference("address") == null) {

            // 2345 is the request code that onActivityResult checks before saving the chosen
            // place.
            startActivityForResult(new Intent(this, PlaceSearchActivity.class), 2345);
        } else {
            controller.fetchForecast(weatherListener, com.bravalia.qualetec.Utilis.PreferenceUtills.getInstance(this).getStringPreference("address"));

        }
    }

    private void createWeatherListener() {
        weatherListener = new WeatherRepository.WeatherCallback() {
            @Override
            public void onSuccess(WatherForecastBeen forecastData) {
                Log.e("onSuccessAPiWeather", "in");
                showContent();
                // Must be set before updateDay, which reads forecast.
                forecast = forecastData;
                binding.conditionText.setText(forecastData.current.getCondition().getText());
                binding.temperatureText.setText(forecastData.getCurrent().getTemp_c() + getString(R.string.degree));
                binding.locationText.setText(forecastData.getLocation().name);
                updateDay();

            }

            @Override
            public void onError(String message) {
                showError();
            }
        };

    }

    private void showContent() {
        Log.e("showContent", "in");
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.progressView.setVisibility(View.GONE);
        binding.errorView.setVisibility(View.GONE);
    }

    private void showError() {
        Log.e("showError", "in");
        binding.contentLayout.setVisibility(View.GONE);
        binding.progressView.setVisibility(View.GONE);
        binding.errorView.setVisibility(View.VISIBLE);
    }

    private void updateDay() {

        // dayIndex must be below the number of returned days. The API request asks for 3 days,
        // which matches the 0 to 2 bounds.
        hourAdapter.setHours(forecast.getForecast().getForecastday().get(dayIndex).getHour());
        Calendar c = Calendar.getInstance();
        // date_epoch is in seconds, hence the multiplication to milliseconds.
        c.setTimeInMillis(forecast.forecast.getForecastday().get(dayIndex).getDate_epoch() * 1000L);
        binding.dateText.setText(Utils.getStringByCalendar(c, "dd MMMM ,EEE"));
        // Next is hidden on the last day and prev on the first. At index 1, both buttons are
        // visible.
        binding.nextButton.setVisibility(dayIndex == 2 ? View.GONE : View.VISIBLE);
        binding.prevButton.setVisibility(dayIndex == 0 ? View.GONE : View.VISIBLE);

        if (dayIndex == 0) {
            // Only for the first day does the list jump to the current hour. At 09:30, for
            // example, it scrolls to position 9.
            binding.hourList.scrollToPosition(getCurrentHour());
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2345 && resultCode == RESULT_OK) {
            // The chosen Candidate arrives under "place". Its toString is saved as "address" and
            // used directly as the forecast query.
            if (data != null && data.getExtras() != null) {
                Candidate place = (Candidate) data.getExtras().get("place");
                com.bravalia.qualetec.Utilis.PreferenceUtills.getInstance(this).setStringPreference("address", place.toString());
                controller.fetchForecast(weatherListener, com.bravalia.qualetec.Utilis.PreferenceUtills.getInstance(this).getStringPreference("address"));

            }
        } else if (resultCode == RESULT_CANCELED) {
            // A cancelled result closes the activity, so backing out of the first place search
            // leaves no empty weather screen.
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_prev) {
            // The guards keep dayIndex within 0 to 2, so both the forecast-day lookup and
            // dayEvents stay in range.
            if (dayIndex == 0) {
                return;
            }
            dayIndex--;
            updateDay();
            // Logged after the move, so the event names the day now shown.
            Analytics.getInstance().logClick(1, dayEvents[dayIndex]);
        } else if (v.getId() == R.id.iv_next) {
            if (dayIndex == 2) {
                return;
            }
            dayIndex++;
            updateDay();
            Analytics.getInstance().logClick(1, dayEvents[dayIndex]);


        } else if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_weather);
        // Sets the map picker key before any place search can start.
        com.shivtechs.maplocationpicker.MapUtility.apiKey = Constants.getMap_Api_Key();
        binding.setClickListener(this);
        binding.hourList.setLayoutManager(new LinearLayoutManager(this));
        // Starts with a null list, so the adapter shows no rows until updateDay calls setHours.
        hourAdapter = new HourlyWeatherAdapter(null);

        binding.hourList.setAdapter(hourAdapter);
        controller = new WeatherController();
        adManager = new AdManager(WeatherActivity.this);
        // Must precede requestLocation, which may pass weatherListener to the controller right
        // away.
        createWeatherListener();
        requestLocation();
        Analytics.getInstance().logClick(1, "weather enter");
    }

    @Override
    protected void onDestroy() {
        Analytics.getInstance().logClick(1, "fa_weather_back_click");

        super.onDestroy();
        weatherListener = null;
    }

    @Override
    protected void onResume() {
        // Asks the AdManager to show its default banner each time the activity resumes.
        adManager.showDefaultBanner();
        super.onResume();
    }
}
