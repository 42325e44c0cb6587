/*
 * Shows the panchang for one selected day and lets the user step through days of 2022 and 2023,
 * pick a date, reset to today, share, or open detail screens. onCreateView inflates the binding
 * and sets up a banner unless ads are turned off. onViewCreated then gets the activity-scoped view
 * model, sets selectedDate from the arguments, observes the view model's LiveData and asks it to
 * load that day. Later date changes go through shiftSelectedDate, which keeps the year within
 * range before calling loadMonth. Each result comes back through the observer into bindPanchang,
 * which refreshes the bound data, date texts, icon and today button; selectedDate is the state all
 * of these read.
 */
package com.bravalia.qualetec.panchang;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.Utilis.Analytics;
import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.PanchangUtils;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.ads.AdManager;
import com.bravalia.qualetec.ads.AdPreferences;
import com.bravalia.qualetec.ads.AdHelper;
import com.bravalia.qualetec.databinding.PanchangBinding;
import com.bravalia.qualetec.holiday.HolidayFragment;
import com.bravalia.qualetec.home.HomeActivity;
import com.bravalia.qualetec.shubmuhurath.ShubMuhuratFragment;
import com.panchang.malayalamcalender.R;

import java.io.Serializable;
import java.util.Calendar;

public class PanchangFragment extends Fragment implements OnViewClickListener, DatePickerDialog.OnDateSetListener, AdHelper.AdLoadListener {
    /**
     * Assigned in onCreateView and read by every other method, so none of them may run before the
     * view is created.
     */
    PanchangBinding binding;
    private PanchangViewModel viewModel;
    // Fields
    AdManager adManager;
    /**
     * Prev and next change this in place, while the date picker sets its fields; today reset and
     * year clamping replace it with a new Calendar. initSelectedDate overwrites this initial
     * value.
     */
    Calendar selectedDate = Calendar.getInstance();
    /**
     * Stays null in the ad-free case, so showAd then does nothing.
     */
    AdHelper adHelper = null;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters: viewModel must exist before observeViewModel, and selectedDate must
        // be read from the arguments before loadMonth uses it. setupViewModel also reads binding,
        // which onCreateView has already set.
        setupViewModel();
        initSelectedDate();
        observeViewModel();
        // This first load skips shiftSelectedDate, so a date from the arguments is passed on
        // without the year check.
        viewModel.loadMonth(selectedDate);
    }

    private void showAd() {
        if (adHelper != null)
            adHelper.showInterstitial(requireActivity(), this);

    }

    // ================= VIEW MODEL =================

    private void setupViewModel() {
        // Scoped to the activity, so the instance and its last posted panchang outlive this
        // fragment's view and come back when the fragment is recreated in the same activity.
        viewModel = new ViewModelProvider(requireActivity())
                .get(PanchangViewModel.class);
        // This runs even when ads are turned off; in that case onCreateView has already hidden
        // nativeAdContainer.
        adManager = new AdManager(requireActivity());
        adManager.initialize();
        adManager.showNativeAd(binding.nativeAdContainer, requireActivity());
    }

    /**
     * Called on the main thread by the LiveData observer. The date texts come from selectedDate,
     * not from the panchang, so they show the date held when the result arrives.
     */
    private void bindPanchang(PanchangBeen panchang) {
        binding.setPanchang(panchang);
        updateDateTexts();
        updateTodayVisibility();
    }

    // ================= DATE HANDLING =================

    private void initSelectedDate() {
        // Starts from now, so missing or incomplete arguments leave the fragment on today.
        selectedDate = Calendar.getInstance();

        if (getArguments() != null) {
            int day = getArguments().getInt("day", 0);
            int month = getArguments().getInt("month", -1);
            int year = getArguments().getInt("year", -1);

            // 0 and -1 are the defaults for missing keys, so a day of 0 also counts as missing.
            // Month is 0-based as Calendar expects: day 5, month 0, year 2023 gives 5 Jan 2023,
            // and the time of day stays the current one.
            if (day != 0 && month != -1 && year != -1) {
                selectedDate.set(year, month, day);
            }
        }
    }

    private void updateDateTexts() {
        // Formatted in the persisted app locale, for example "05 Jan" for 5 January.
        binding.tvDate.setText(
                Utils.getStringByCalendar(
                        selectedDate,
                        "dd MMM",
                        LocaleHelper.getPersistedData(requireContext())
                )
        );
        binding.tvDay.setText(
                Utils.getStringByCalendar(
                        selectedDate,
                        "dd",
                        LocaleHelper.getPersistedData(requireContext())
                )
        );
        updateIcon();

    }

    private void updateIcon() {
        // PanchangUtils maps the day to a drawable resource id.
        binding.ivPanchangIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), PanchangUtils.setPanchangIcon(selectedDate)));
    }

    // ================= UI OBSERVERS =================

    private void observeViewModel() {
        // Tied to the view lifecycle, so the observer is removed with the view. A recreated view
        // receives the value already held by the LiveData as soon as it starts.
        viewModel.getPanchangLive().observe(
                getViewLifecycleOwner(),
                this::bindPanchang
        );
    }

    // ================= USER ACTIONS =================

    private void showDatePicker() {
        // The picker opens on selectedDate, the day shown. Utils bounds the selectable range.
        Calendar shown = selectedDate;
        // Passing this as the listener routes the choice to onDateSet. Calendar's 0-based month
        // matches what DatePickerDialog expects.
        DatePickerDialog dialog = new DatePickerDialog(
                requireContext(),
                this,
                shown.get(Calendar.YEAR),
                shown.get(Calendar.MONTH),
                shown.get(Calendar.DAY_OF_MONTH)
        );

        dialog.getDatePicker().setMinDate(Utils.getMinCalendar(2022).getTimeInMillis());
        dialog.getDatePicker().setMaxDate(Utils.getMaxCalendar(2023).getTimeInMillis());
        dialog.show();
    }

    private void updateTodayVisibility() {
        // Both dates are compared as dd-MM-yyyy strings so the time of day is ignored: 5 Jan 2023
        // at 10:00 and at 18:00 both give "05-01-2023".
        String todayDate =
                Utils.getStringByCalendar(Calendar.getInstance(), "dd-MM-yyyy");
        String selectedFormatted =
                Utils.getStringByCalendar(selectedDate, "dd-MM-yyyy");

        if (!selectedFormatted.equals(todayDate)) {
            // The current day number is filled in only while the text is empty, so later calls
            // keep the first value.
            if (binding.tvToday.getText().length() == 0) {
                binding.tvToday.setText(String.valueOf(Utils.getCurrentDay()));
            }
            binding.tvToday.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            binding.tvToday.setVisibility(View.INVISIBLE);
        }
    }

    // ================= CALENDAR SHIFT =================

    private void shiftSelectedDate() {
        // Only these two years are loaded. Outside them the request is logged and the date is
        // moved to the nearest day of the range, which is loaded.
        if (selectedDate.get(Calendar.YEAR) == 2022 ||
                selectedDate.get(Calendar.YEAR) == 2023) {

            viewModel.loadMonth(selectedDate);

        } else if (selectedDate.get(Calendar.YEAR) < 2022) {
            Analytics.getInstance().logClick(
                    0,
                    "fa_panchang_old_year_needed"
            );
            // Replaced with the Calendar from Utils rather than changed in place; Analytics is
            // told the user went below the range.
            selectedDate = Utils.getMinCalendar(2022);
            viewModel.loadMonth(selectedDate);

        } else {
            Analytics.getInstance().logClick(
                    0,
                    "fa_panchang_new_year_needed"
            );
            selectedDate = Utils.getMaxCalendar(2023);
            viewModel.loadMonth(selectedDate);
        }
    }

    /**
     * Required by OnViewClickListener; this fragment does nothing on dismiss.
     */
    @Override
    public void dismiss() {

    }

    // ================= CLICK HANDLING =================

    @Override
    public void onClick(View view) {

        // Each card branch shows an interstitial if one is set up, logs the click, and replaces
        // this fragment through HomeActivity.
        if (view.getId() == R.id.cv_festival) {
            showAd();
            Analytics.getInstance().logClick(0, "fa_panchang_fasting_click");
            ((HomeActivity) requireActivity()).replaceFragment(new HolidayFragment(2), "REPLACE_MODE");
        } else if (view.getId() == R.id.cv_holidays) {
            showAd();
            Analytics.getInstance().logClick(0, "fa_panchang_holiday_click");
            ((HomeActivity) requireActivity()).replaceFragment(new HolidayFragment(1), "REPLACE_MODE");
            showAd();
        } else if (view.getId() == R.id.cv_shub) {
            showAd();
            Analytics.getInstance().logClick(0, "fa_panchang_muhurat_click");
            ((HomeActivity) requireActivity()).replaceFragment(new ShubMuhuratFragment(), "REPLACE_MODE");
            showAd();
        } else if (view.getId() == R.id.cv_tarabalam) {
            showAd();
            Analytics.getInstance().logClick(0, "fa_panchang_tarabalam_click");
            // Tarabalam and chandrabalam pass type 0, while lagna and panchaka pass type 1;
            // PanchangSubFragment hands that type to its adapter. The list comes from the last
            // bound panchang and must be Serializable at runtime for the cast to succeed.
            PanchangSubFragment panchangSubFragment = new PanchangSubFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("panchangSubBeen", (Serializable) binding.getPanchang().getTarabalam());
            bundle.putInt("panchangSubBeentype", 0);
            bundle.putString("panchangSubBeenTitle", getString(R.string.tarabalam));
            panchangSubFragment.setArguments(bundle);
            ((HomeActivity) requireActivity()).replaceFragment(panchangSubFragment, "REPLACE_MODE");
        } else if (view.getId() == R.id.cv_chandrabalam) {
            showAd();
            Analytics.getInstance().logClick(0, "fa_panchang_chandrabalam_click");
            PanchangSubFragment panchangSubFragment1 = new PanchangSubFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("panchangSubBeen", (Serializable) binding.getPanchang().getChandrabalam());
            bundle1.putInt("panchangSubBeentype", 0);
            bundle1.putString("panchangSubBeenTitle", getString(R.string.chandrabalam));
            panchangSubFragment1.setArguments(bundle1);
            ((HomeActivity) requireActivity()).replaceFragment(panchangSubFragment1, "REPLACE_MODE");
        } else if (view.getId() == R.id.cv_lagna) {
            showAd();
            Analytics.getInstance().logClick(0, "fa_panchang_lagna_click");
            PanchangSubFragment panchangSubFragment = new PanchangSubFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("panchangSubBeen", (Serializable) binding.getPanchang().getLagna());
            bundle.putInt("panchangSubBeentype", 1);
            bundle.putString("panchangSubBeenTitle", getString(R.string.lagna));
            panchangSubFragment.setArguments(bundle);
            ((HomeActivity) requireActivity()).replaceFragment(panchangSubFragment, "REPLACE_MODE");
        } else if (view.getId() == R.id.cv_panchaka) {
            showAd();
            Analytics.getInstance().logClick(0, "fa_panchang_panchanka_click");
            PanchangSubFragment panchangSubFragment = new PanchangSubFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("panchangSubBeen", (Serializable) binding.getPanchang().getPanchaka());
            bundle.putInt("panchangSubBeentype", 1);
            bundle.putString("panchangSubBeenTitle", getString(R.string.panchaka));
            panchangSubFragment.setArguments(bundle);
            ((HomeActivity) requireActivity()).replaceFragment(panchangSubFragment, "REPLACE_MODE");
        } else if (view.getId() == R.id.cv_share) {
            Analytics.getInstance().logClick(0,"fa_share_panchang");
            // The shared text is the bound panchang's toString.
            Utils.openWhatsApp(requireActivity(), binding.getPanchang().toString());
        } else if (view.getId() == R.id.tv_date) {
            showDatePicker();

        } else if (view.getId() == R.id.tv_today) {
            Analytics.getInstance().logClick(0,"fa_panchang_today_reset_click");
            // Today may fall outside 2022–2023, in which case shiftSelectedDate clamps the date
            // and logs it.
            selectedDate = Calendar.getInstance();
            shiftSelectedDate();

        } else if (view.getId() == R.id.iv_prev) {
            // Example: prev on 1 Jan 2022 gives 31 Dec 2021, and shiftSelectedDate moves it back
            // to 1 Jan 2022. Next on 31 Dec 2023 behaves the same way in reverse.
            if (selectedDate.get(Calendar.YEAR) == 2022 || selectedDate.get(Calendar.YEAR) == 2023) {
                // The buttons do nothing when the date is outside the range. add rolls over the
                // month and year, so 1 Mar 2023 minus one day gives 28 Feb 2023.
                selectedDate.add(Calendar.DAY_OF_MONTH, -1);
                shiftSelectedDate();
            }


        } else if (view.getId() == R.id.iv_next) {
            if (selectedDate.get(Calendar.YEAR) == 2022 || selectedDate.get(Calendar.YEAR) == 2023) {
                // 31 Dec 2022 plus one day gives 1 Jan 2023, which stays in range and loads
                // directly.
                selectedDate.add(Calendar.DAY_OF_MONTH, 1);
                shiftSelectedDate();
            }
        } else if (view.getId() == R.id.iv_back) {
            requireActivity().onBackPressed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager attaches the returned root.
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_panchangam,
                container,
                false
        );
        binding.setClickListener(this);

        // When ads are turned off, both ad containers are hidden and adHelper stays null.
        if (!AdPreferences.getInstance(requireContext()).isAdFree()) {
            adHelper = new AdHelper(requireContext());
            adHelper.loadBanner(null,
                    binding.layoutAd.adPlaceholder, binding.layoutAd.adContainer);
        } else {
            binding.nativeAdContainer.setVisibility(View.GONE);
            binding.layoutAd.adContainer.setVisibility(View.GONE);
        }

        return binding.getRoot();
    }


    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Other years are dropped with no message. The picker's month is 0-based, matching
        // Calendar.set.
        if (year == 2022 || year == 2023) {
            selectedDate.set(year, month, dayOfMonth);
            shiftSelectedDate();
        }
    }

    @Override
    public void onResume() {
        // An interstitial is attempted each time the fragment resumes, including the first time it
        // is shown.
        showAd();
        super.onResume();
    }
}
