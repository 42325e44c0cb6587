/*
 * Shows the day and night chogadiya lists for one date, which the user picks with previous/next
 * arrows, a Today button or a date picker. Every date change ends in changeDate. It keeps the date
 * inside 2021–2022, asks ChogadiyaViewModel to reload, and updates the date texts. The view
 * model's LiveData then delivers a list whose first element fills the day adapter and whose second
 * fills the night adapter. Tab switches and in-range date changes feed a counter that shows a
 * full-screen ad each time it reaches Utils.getFullAdCount().
 */
package com.bravalia.qualetec.chogadiya;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.UiUtils;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.ads.FullAdListener;
import com.bravalia.qualetec.ads.AdManager;
import com.bravalia.qualetec.databinding.FragmentChogadiyaBinding;
import com.panchang.malayalamcalender.R;

import java.util.ArrayList;
import java.util.Calendar;

public class Chogadiya_Activity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, FullAdListener, OnViewClickListener {
    ChogadiyaViewModel viewModel;
    /**
     * Selected date. The arrows and onDateSet change this instance in place, while Today replaces
     * it.
     */
    Calendar date;
    FragmentChogadiyaBinding binding;
    ChogadiyaAdapter dayAdapter;
    ChogadiyaAdapter nightAdapter;
    AdManager adManager;
    int adCounter = 0;

    private void showAd() {
        adManager.showFullAd(this, "Google", this);
    }

    @Override
    public void onFullAdClosed(boolean b) {

    }

    /**
     * dayNumberText, set once in init to the current day, is visible only when the selected date
     * differs from today. INVISIBLE keeps its space in the layout.
     */
    private void updateDateViews() {
        binding.dateText.setText(Utils.getStringByCalendar(date, "dd MMM yyyy", LocaleHelper.getPersistedData(this)));
        binding.dayNameText.setText(Utils.getStringByCalendar(date, "EEEE", LocaleHelper.getPersistedData(this)));
        if (!Utils.getStringByCalendar(date, "dd-MM-yyyy").equals(Utils.getStringByCalendar(Calendar.getInstance(), "dd-MM-yyyy", LocaleHelper.getPersistedData(this)))) {
            binding.dayNumberText.setVisibility(View.VISIBLE);
        } else
            binding.dayNumberText.setVisibility(View.INVISIBLE);
    }

    /**
     * Compares with == against Utils.getFullAdCount(), so with a count of 5 the fifth call shows
     * the ad and counting restarts from 0.
     */
    private void countAdClick() {
        adCounter++;
        if (adCounter == Utils.getFullAdCount()) {
            adCounter = 0;
            showAd();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onFullAdReady(String adProvider) {
        // Only non-Google providers are shown on readiness; Google ads come through showAd.
        if (!"Google".equals(adProvider)) {
            adManager.showFullAd(this, adProvider, this);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_date) {
            showDatePicker();
        } else if (view.getId() == R.id.iv_prev) {
            date.add(Calendar.DAY_OF_MONTH, -1);
            changeDate();
        } else if (view.getId() == R.id.iv_next) {
            date.add(Calendar.DAY_OF_MONTH, 1);
            changeDate();
        } else if (view.getId() == R.id.tv_today) {
            date = Calendar.getInstance();
            changeDate();
        } else if (view.getId() == R.id.tv_day) {
            // Switching tabs shows one list and hides the other, and both tabs count toward the
            // ad.
            countAdClick();
            binding.lists.dayList.setVisibility(View.VISIBLE);
            binding.lists.nightList.setVisibility(View.GONE);
            highlightDay();
        } else if (view.getId() == R.id.tv_night) {
            countAdClick();
            binding.lists.dayList.setVisibility(View.GONE);
            binding.lists.nightList.setVisibility(View.VISIBLE);
            highlightNight();
        } else if (view.getId() == R.id.iv_icon) {
            showInfoDialog();
        } else if (view.getId() == R.id.iv_close) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_chogadiya);
        binding.setClickHandler(this);
        Utils.preventCapture(this);
        // init must run before loadData, which uses the view model, date and adapters that init
        // creates.
        init();
        loadData();
    }

    private void init() {
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(ChogadiyaViewModel.class);
        date = Calendar.getInstance();
        binding.lists.dayList.setLayoutManager(new LinearLayoutManager(this));
        // The adapters start with no items until the view model's data reaches showChogadiyaLists.
        dayAdapter = new ChogadiyaAdapter(null);
        binding.lists.dayList.setAdapter(dayAdapter);
        binding.lists.nightList.setLayoutManager(new LinearLayoutManager(this));
        nightAdapter = new ChogadiyaAdapter(null);
        binding.lists.nightList.setAdapter(nightAdapter);
        binding.dayNumberText.setText(String.valueOf(Utils.getCurrentDay()));
        adManager = new AdManager(this);
        highlightDay();

    }

    private void loadData() {
        updateDateViews();
        // The date is handed to the view model before its LiveData is observed; later dates go
        // through reloadForDate.
        viewModel.setDate(date);
        viewModel.getChogaData().observe(Chogadiya_Activity.this, listArrayList -> showChogadiyaLists(listArrayList));
    }

    /**
     * Expects at least two entries: index 0 holds the day items and index 1 the night items. A
     * shorter list would throw IndexOutOfBoundsException.
     */
    private void showChogadiyaLists(ArrayList chogadiyaList) {

        dayAdapter.setItems((ArrayList) chogadiyaList.get(0));
        nightAdapter.setItems((ArrayList) chogadiyaList.get(1));

    }

    private void highlightDay() {
        UiUtils.highlateDrawble(binding.tabs.titleText, binding.tabs.subtitleText);
    }

    /**
     * Passes the same two views as highlightDay, in swapped order.
     */
    private void highlightNight() {
        UiUtils.highlateDrawble(binding.tabs.subtitleText, binding.tabs.titleText);
    }

    private void showInfoDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.chogadiya_info_layout, null, false);
        builder.setView(view);
        // Skipped while the activity is finishing, since showing a dialog on a closing window can
        // fail.
        if (!isFinishing()) {
            builder.show();
        }
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        date.set(year, month, dayOfMonth);
        changeDate();
    }

    private void showDatePicker() {
        // The picker opens on the selected date. Its range is bounded by
        // Utils.getMinCalendar(2021) and Utils.getMaxCalendar(2022).
        Calendar calendar = date;
        // Calendar.MONTH is passed unchanged because the picker also counts months from 0.
        DatePickerDialog dialog = new DatePickerDialog(this, Chogadiya_Activity.this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        dialog.getDatePicker().setMinDate(Utils.getMinCalendar(2021).getTimeInMillis());
        dialog.getDatePicker().setMaxDate(Utils.getMaxCalendar(2022).getTimeInMillis());
        dialog.show();
    }

    public void changeDate() {
        // Only dates in 2021 and 2022 count toward ads. Any other date is moved to the nearest day
        // in that range and loaded. For example, 31 Dec 2022 plus a day gives
        // 1 Jan 2023, which returns to 31 Dec 2022.
        if (date.get(Calendar.YEAR) == 2021 || date.get(Calendar.YEAR) == 2022) {
            countAdClick();
            viewModel.reloadForDate(date);
        } else {
            // Outside the supported years: move to the nearest supported day
            if (date.get(Calendar.YEAR) < 2021) {
                date.set(2021, Calendar.JANUARY, 1);
            } else {
                date.set(2022, Calendar.DECEMBER, 31);
            }
            viewModel.reloadForDate(date);
        }
        updateDateViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the AdManager created in init.
        adManager.releaseAds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new AdManager is built here for the banner refresh. It is a separate instance from the
        // field released in onDestroy.
        AdManager adManager = new AdManager(this);
        adManager.refreshBanner();
    }
}
