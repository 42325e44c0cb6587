/*
 * Shows a horoscope prediction for one zodiac sign and one period: today, tomorrow, this month or
 * this year. A period tab sets period and calls loadHoroscope, which resets the calendar, requests
 * the matching date key from the view model and restyles the tabs through setPeriod. The result
 * arrives in onHoroscopeLoaded, which keeps the whole list of signs, so a later spinner change
 * only picks another entry without a new request. Period changes and sign changes both feed one
 * counter that triggers a full-screen ad.
 */
package com.bravalia.qualetec.horoscope;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.CalendarApplication;
import com.j.horoscope.DateFormatter;
import com.qualetec.horoscope_lib.model.HoroscopeData;
import com.qualetec.horoscope_lib.model.HoroscopeResponse;
import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.Utilis.Constants;
import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.Utilis.RemoteConfigUtil;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.ads.FullAdListener;
import com.bravalia.qualetec.ads.AdManager;
import com.bravalia.qualetec.binding.ActivityHoroscopeBinding;
import com.panchang.malayalamcalender.R;

import java.util.Calendar;
import java.util.List;

public class HoroscopeActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, FullAdListener, OnViewClickListener {
    ActivityHoroscopeBinding binding;
    HoroscopeViewModel viewModel;
    /**
     * Index into the sign list, the rashi string array and Constants.horoscope.rashiDrawables;
     * init overwrites the initial 1.
     */
    int selectedSign = 1;
    /**
     * One prediction per sign from the latest response; null until the first successful load.
     */
    List<HoroscopeData> horoscopeList;
    AdManager adManager;
    Calendar calendar;
    int adCounter = 0;
    int period = 1; // 1 daily 2 monthly 3 yearly 4 tommorrow
    RemoteConfigUtil remoteConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_horoscope);
        binding.setHandler(this);
        Utils.preventCapture(this);
        init();
        observeHoroscope();
        loadHoroscope();

    }


    private void shareHoroscope(View view) {
        String[] rashi = getResources().getStringArray(R.array.rashi);
        // Uses whatever the prediction view currently shows, so the shared text matches the
        // screen, error messages included.
        String shareMessage = getResources().getString(R.string.rasi) + " : " + rashi[selectedSign] + "\n\n" +
                getResources().getString(R.string.prediction) + " : " + binding.tvPrediction.getText();
        Utils.openWhatsApp(this, shareMessage);
    }

    private void showDate(String string) {
        binding.tvDate.setText(Utils.getStringByCalendar(calendar, string, LocaleHelper.getPersistedData(this)));
    }


    private void showAd() {
        adManager.showFullAd(this, "Google", this);
    }

    private void countAdImpression() {
        adCounter++;
        if (adCounter == Utils.getFullAdCount()) {
            adCounter = 0;
            showAd();
        }
    }


    /**
     * Every period resets calendar to now, and tomorrow then adds one day.
     */
    private void loadHoroscope() {

        binding.tvPrediction.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        if (period == 1) {
            calendar = Calendar.getInstance();
            Log.e("DAILY", "daily");
            // Daily and tomorrow send a dd-MM-yyyy key: 5 March 2022 gives "05-03-2022", and
            // tomorrow turns it into "06-03-2022". Monthly sends "Mar-22" and yearly "2022", all
            // formatted in English whatever the display language.
            viewModel.loadDaily(CalendarApplication.getInstance(), "", "com.panchang.malayalamcalender", Utils.getLanguageForServer(0), DateFormatter.formatDate(calendar, "dd-MM-yyyy", "en"));
            setPeriod(1);
        } else if (period == 2) {
            calendar = Calendar.getInstance();
            Log.e("month", "month");
            viewModel.loadMonthly(CalendarApplication.getInstance(), "", "com.panchang.malayalamcalender", Utils.getLanguageForServer(0), DateFormatter.formatDate(calendar, "MMM-yy", "en"));
            setPeriod(2);
            // Monthly and yearly return here with their own shorter date pattern, so only daily
            // and tomorrow reach the full-date display at the end.
            showDate("MMMM yyyy");
            return;
        } else if (period == 3) {
            calendar = Calendar.getInstance();
            Log.e("Year", "year");
            viewModel.loadYearly(CalendarApplication.getInstance(), "", "com.panchang.malayalamcalender", Utils.getLanguageForServer(0), DateFormatter.formatDate(calendar, "yyyy", "en"));
            setPeriod(3);
            showDate("yyyy");
            return;
        } else if (period == 4) {
            // 1 daily 2 monthly 3 yearly 4 tommorrow
            calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            Log.e("Tommorrow", "tommorrow");
            viewModel.loadDaily(CalendarApplication.getInstance(), "", "com.panchang.malayalamcalender", Utils.getLanguageForServer(0), DateFormatter.formatDate(calendar, "dd-MM-yyyy", "en"));
            setPeriod(4);
        } else {
            // Any other period value sends no request.
            return;
        }

        showDate("dd MMMM yyyy EEEE");
    }

    private void init() {
        calendar = Calendar.getInstance();
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(HoroscopeViewModel.class);
        // A stored sign of 12 or more falls back to 0; the image lookup repeats the same bound
        // check.
        selectedSign = PreferenceUtills.getInstance(this).getUserZodaicSign() < 12 ? PreferenceUtills.getInstance(this).getUserZodaicSign() : 0;
        binding.ivRashi.setImageDrawable(ContextCompat.getDrawable(this, PreferenceUtills.getInstance(this).getUserZodaicSign() < 12 ? Constants.horoscope.rashiDrawables[selectedSign] : Constants.horoscope.rashiDrawables[0]));
        // No spinner listener is attached yet; showHoroscope attaches it after the first
        // prediction is displayed.
        binding.spRashi.setSelection(selectedSign);
        adManager = new AdManager(this);
        showDate("dd MMMM yyyy EEEE");
        this.remoteConfig = RemoteConfigUtil.getInstance();
        updateTomorrowVisibility();

    }

    private void observeHoroscope() {
        // Only the observer is registered here; onCreate sends the first request through
        // loadHoroscope.
        viewModel.horoscopeData.observe(this, this::onHoroscopeLoaded);
    }


    private void showError() {
        binding.tvPrediction.setText(getString(R.string.somting_wrong));
        binding.tvPrediction.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
    }

    private void showNoNetwork() {
        binding.tvPrediction.setText(getString(R.string.no_net_des));
        binding.tvPrediction.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // Reuses the loaded list when there is one, so a sign change needs no new request; before
        // the first response only the image changes.
        selectedSign = position;
        binding.ivRashi.setImageDrawable(ContextCompat.getDrawable(this, Constants.horoscope.rashiDrawables[position]));
        if (horoscopeList != null)
            showHoroscope(horoscopeList.get(selectedSign));
        countAdImpression();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onFullAdReady(String network) {
        if (!"Google".equals(network)) adManager.showFullAd(this, network, this);
    }


    @Override
    public void onClick(View view) {


        // Only the period tabs are handled here; any other view returns without reloading.
        if (view.getId() == R.id.tv_daily) period = 1;
        else if (view.getId() == R.id.tv_monthly) period = 2;
        else if (view.getId() == R.id.tv_yearly) period = 3;
        else if (view.getId() == R.id.tv_tommorrow) period = 4;
        else return;

        loadHoroscope();
    }

    /**
     * The selected tab is disabled so tapping it again cannot resend the same request, and the
     * prediction text is cleared while the new one loads.
     */
    private void setPeriod(int selected) {
        period = selected;
        countAdImpression();
        binding.tvPrediction.setText("");
        binding.tabs.tvYearly.setEnabled(selected != 3);
        binding.tabs.tvMonthly.setEnabled(selected != 2);
        binding.tabs.tvDaily.setEnabled(selected != 1);
        binding.tabs.tvTommorrow.setEnabled(selected != 4);
        binding.tabs.tvYearly.setBackground(selected == 3 ? getDrawable(R.drawable.selected_box) : getDrawable(R.drawable.box));
        binding.tabs.tvMonthly.setBackground(selected == 2 ? getDrawable(R.drawable.selected_box) : getDrawable(R.drawable.box));
        binding.tabs.tvDaily.setBackground(selected == 1 ? getDrawable(R.drawable.selected_box) : getDrawable(R.drawable.box));
        binding.tabs.tvTommorrow.setBackground(selected == 4 ? getDrawable(R.drawable.selected_box) : getDrawable(R.drawable.box));
        binding.tabs.tvYearly.setTextColor(selected == 3 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
        binding.tabs.tvMonthly.setTextColor(selected == 2 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
        binding.tabs.tvDaily.setTextColor(selected == 1 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
        binding.tabs.tvTommorrow.setTextColor(selected == 4 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
    }

    private void updateTomorrowVisibility() {
        // A remote config flag decides whether the tomorrow tab appears at all; init reads it
        // once.
        if (remoteConfig.grtTommorrowHoroStatus()) {
            binding.tabs.tvTommorrow.setVisibility(View.VISIBLE);
        } else {
            binding.tabs.tvTommorrow.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFullAdClosed(boolean success) {

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    private void onHoroscopeLoaded(HoroscopeResponse horoscopeResponse) {
        // A null response stands for a failed load. The message depends on connectivity: the
        // generic error when online, the no-network text when offline.
        if (horoscopeResponse != null) {
            // The English list is used only outside the com.bravalia.qualetec package and only
            // when the server language is "en".
            horoscopeList = (!getPackageName().equals("com.bravalia.qualetec") && Utils.getLanguageForServer(1).equalsIgnoreCase("en")) ? horoscopeResponse.en_list : horoscopeResponse.list;
            // When the list has no entry for the chosen sign, nothing is displayed and the
            // progress bar stays as it was.
            if (horoscopeList.size() > selectedSign) showHoroscope(horoscopeList.get(selectedSign));
        } else {
            if (Utils.isOnline(this)) showError();
            else showNoNetwork();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        adManager.resume();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The ad manager is paused on pause, stop and destroy, and resumed only in onResume.
        adManager.pause();
    }

    @Override
    protected void onPause() {
        super.onPause();
        adManager.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adManager.pause();
    }

    public void showHoroscope(HoroscopeData horoscopeData) {
        Log.e("horo data", horoscopeData.rashiDescription);
        // Turns each literal backslash-n pair into a space and removes double quotes. A raw text
        // made of a quote, Good day, backslash, n, ahead and a closing quote is shown as Good day
        // ahead.
        binding.tvPrediction.setText(horoscopeData.rashiDescription.replace("\\n", " ").replace("\"", ""));
        binding.tvPrediction.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
        // Both listeners are set on every display, so the spinner reacts to choices only once a
        // prediction has loaded, and the share view gets its listener only here.
        binding.spRashi.setOnItemSelectedListener(this);
        findViewById(R.id.ly_share).setOnClickListener(this::shareHoroscope);
    }
}
