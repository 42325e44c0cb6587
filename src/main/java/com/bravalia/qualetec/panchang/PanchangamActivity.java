/*
 * Shows the panchang for one selected day and lets the user move that day within 2021 and 2022.
 * The calendar field holds the selected date. onCreate sets it from the intent and asks the view
 * model to load its month. Each LiveData emission then runs bindPanchang, which binds the data and
 * refreshes the date texts, the icon and the today button. The arrows, the today button and the
 * date picker all change calendar and pass through moveCalendarDay, which reloads the data and
 * counts toward a full-screen ad. Cards open detail screens and pass the bound panchang's lists as
 * extras.
 */
package com.bravalia.qualetec.panchang;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.PanchangUtils;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.holiday.HolidayActivity;
import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.databinding.PanchangBinding;
import com.bravalia.qualetec.shubmuhurath.ShubMuhuruth;
import com.bravalia.qualetec.ads.FullAdListener;
import com.bravalia.qualetec.ads.AdManager;
import com.panchang.malayalamcalender.R;

import java.io.Serializable;
import java.util.Calendar;

public class PanchangamActivity extends AppCompatActivity implements OnViewClickListener, FullAdListener, DatePickerDialog.OnDateSetListener {
	PanchangBinding binding;
	Calendar calendar = Calendar.getInstance();
	private PanchangViewModel viewModel;
	AdManager adManager;
	/**
	 * Counts day changes since the last full-screen ad; it goes back to 0 each time it reaches
	 * Utils.getFullAdCount().
	 */
	int adClickCount = 0;

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(LocaleHelper.onAttach(newBase));
	}

	@Override
	public void onFullAdClosed(boolean isAdclicked) {
	}

	@Override
	public void onFullAdReady(String sourceName) {
		// A ready ad from any source other than the one named here is shown at once; that named
		// source is shown only through showFullScreenAd.
		if (!"Google".equals(sourceName)) {
			adManager.showFullAd(PanchangamActivity.this, sourceName, this);
		}
	}


	@Override
	public void onClick(View v) {
		Intent intent;
		// Card branches build an intent and reach startActivity at the end; every other branch
		// returns early. Tarabalam and chandrabalam send adapter type 0, while panchaka and lagna
		// send type 1.
		if (v.getId() == R.id.cv_festival)
			intent = new Intent(this, HolidayActivity.class).putExtra("type", 2);
		else if (v.getId() == R.id.cv_holidays)
			intent = new Intent(this, HolidayActivity.class);
		else if (v.getId() == R.id.cv_shub)
			intent = new Intent(this, ShubMuhuruth.class);
		else if (v.getId() == R.id.cv_tarabalam)
			intent = new Intent(this, PanchangSubActivity.class).putExtra("panchangSubBeen", (Serializable) binding.getPanchang().getTarabalam()).putExtra("panchangSubBeentype", 0).putExtra("panchangSubBeenTitle", getString(R.string.tarabalam));
		else if (v.getId() == R.id.cv_chandrabalam)
			intent = new Intent(this, PanchangSubActivity.class).putExtra("panchangSubBeen", (Serializable) binding.getPanchang().getChandrabalam()).putExtra("panchangSubBeentype", 0).putExtra("panchangSubBeenTitle", getString(R.string.chandrabalam));
		else if (v.getId() == R.id.cv_panchaka)
			intent = new Intent(this, PanchangSubActivity.class).putExtra("panchangSubBeen", (Serializable) binding.getPanchang().getPanchaka()).putExtra("panchangSubBeentype", 1).putExtra("panchangSubBeenTitle", getString(R.string.panchaka));
		else if (v.getId() == R.id.cv_lagna)
			intent = new Intent(this, PanchangSubActivity.class).putExtra("panchangSubBeen", (Serializable) binding.getPanchang().getLagna()).putExtra("panchangSubBeentype", 1).putExtra("panchangSubBeenTitle", getString(R.string.lagna));
		else if (v.getId() == R.id.cv_share) {
			Utils.openWhatsApp(this, binding.getPanchang().toString());
			return;
		} else if (v.getId() == R.id.tv_date) {
			showDatePicker();
			return;
		} else {
			// Date navigation: after calendar changes, execution falls through to moveCalendarDay
			// for the reload.
			if (v.getId() == R.id.tv_today) {
				calendar = Calendar.getInstance();

			} else if (v.getId() == R.id.iv_prev) {
				// Arrows only move while the current year is 2021 or 2022. For example, Next on 31
				// Dec 2022 gives 1 Jan 2023; moveCalendarDay then sees 2023 and steps back to 31
				// Dec 2022.
				if (calendar.get(Calendar.YEAR) == 2021 || calendar.get(Calendar.YEAR) == 2022) {
					calendar.add(Calendar.DATE, -1);
				} else {
					return;
				}

			} else if (v.getId() == R.id.iv_next) {
				if (calendar.get(Calendar.YEAR) == 2021 || calendar.get(Calendar.YEAR) == 2022) {
					calendar.add(Calendar.DATE, 1);
				} else {
					return;
				}
			} else {
				// Any other id only reacts to the back button, and it returns so that no intent is
				// started.
				if (v.getId() == R.id.iv_back) {
					finish();
				}
				return;
			}
			moveCalendarDay();
			return;
		}
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.fragment_panchangam);
		binding.setClickListener(this);
		// initAds must run first, because it creates viewModel and adManager, which setupAdManager
		// and observePanchang use.
		initAds();
		readDateFromIntent();
		setupAdManager();
		observePanchang();

		// Initial load only; later loads go through moveCalendarDay.
		viewModel.loadMonth(calendar);
	}

	private void showDatePicker() {
		// The picker opens on today's date, not on the day currently shown.
		Calendar c = Calendar.getInstance();
		int mYear = c.get(Calendar.YEAR);
		int mMonth = c.get(Calendar.MONTH);
		int mDay = c.get(Calendar.DAY_OF_MONTH);
		DatePickerDialog datePickerDialog = new DatePickerDialog(this,
				this,
				mYear, mMonth, mDay);
		// The selectable range is limited to what Utils returns for 2021 and 2022.
		datePickerDialog.getDatePicker().setMinDate(Utils.getMinCalendar(2021).getTimeInMillis());
		datePickerDialog.getDatePicker().setMaxDate(Utils.getMaxCalendar(2022).getTimeInMillis());
		datePickerDialog.show();
	}

	private void showFullScreenAd() {
		adManager.showFullAd(PanchangamActivity.this, "Google", this);
	}

	private void incrementAdCountAndShowAd() {
		adClickCount++;
		// The counter is compared for equality. With a count of 3, the 3rd, 6th, 9th and later day
		// changes show an ad. A count of 0 or less never matches, so no ad would be shown.
		if (adClickCount == Utils.getFullAdCount()) {
			adClickCount = 0;
			showFullScreenAd();
		}
	}

	private void updateTodayMarker() {
		// Compares formatted day strings, so the time of day does not matter. The today button
		// appears only when another day is shown, and its text is set to the current day number
		// once, while it is empty.
		if (!Utils.getStringByCalendar(calendar, "dd-MM-yyyy").equals(Utils.getStringByCalendar(Calendar.getInstance(), "dd-MM-yyyy"))) {
			if (binding.tvToday.getText().length() == 0)
				binding.tvToday.setText(String.valueOf(Utils.getCurrentDay()));
			binding.tvToday.setVisibility(View.VISIBLE);
		} else {
			binding.tvToday.setVisibility(View.INVISIBLE);
		}
	}

	private void moveCalendarDay() {
		if (calendar.get(Calendar.YEAR) == 2021 || calendar.get(Calendar.YEAR) == 2022) {
			incrementAdCountAndShowAd();
			viewModel.loadMonth(calendar);
		} else {
			// Outside the supported years, step the date back toward them
			calendar.add(Calendar.DATE, calendar.get(Calendar.YEAR) == 2020 ? 1 : -1);
		}
	}

	private void initAds() {
		Utils.preventCapture(this);
		viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(PanchangViewModel.class);
		adManager = new AdManager(this);
	}

	private void bindPanchang(PanchangBeen panchangBeen) {
		binding.setPanchang(panchangBeen);
		updateDateTexts();
		updateTodayMarker();
	}

	private void setupAdManager() {
		adManager.setAdListener(this);
		adManager.loadAds();
	}

	private void observePanchang() {
		// The observer is bound to this activity's lifecycle, so bindPanchang only runs while the
		// activity is active.
		viewModel.getPanchangLive().observe(this, this::bindPanchang);
	}

	private void readDateFromIntent() {
		calendar = Calendar.getInstance();
		int dayIntent = getIntent().getIntExtra("day", 0);
		int monthIntent = getIntent().getIntExtra("month", -1);
		int yearIntent = getIntent().getIntExtra("year", -1);
		// All three extras must be present, otherwise today is kept. The month is 0-based, as
		// Calendar.set expects: day 15, month 0, year 2022 gives 15 Jan 2022.
		if (dayIntent != 0 && monthIntent != -1 && yearIntent != -1) {
			calendar.set(yearIntent, monthIntent, dayIntent);
		}
	}

	private void updateDateTexts() {
		// The month name and digits follow the language stored by LocaleHelper, not the device
		// default.
		binding.tvDate.setText(Utils.getStringByCalendar(calendar, "dd MMM", LocaleHelper.getPersistedData(this)));
		binding.tvDay.setText(Utils.getStringByCalendar(calendar, "dd", LocaleHelper.getPersistedData(this)));
		updateIcon();
	}

	private void updateIcon() {
		binding.ivPanchangIcon.setImageDrawable(ContextCompat.getDrawable(this, PanchangUtils.setPanchangIcon(calendar)));
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// This repeats the picker's bounds, so any other year is ignored and leaves the current
		// date unchanged.
		if (year == 2021 || year == 2022) {
			calendar.set(year, monthOfYear, dayOfMonth);
			moveCalendarDay();
		}
	}
}
