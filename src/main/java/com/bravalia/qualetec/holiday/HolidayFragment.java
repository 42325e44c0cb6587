/*
 * Shows either the month's holidays or its fasting days, chosen by a mode value: 1 means holidays
 * and anything else means fasting. The screen also has a month header, previous and next month
 * buttons, sharing and a banner ad. onViewCreated builds the adapters, registers a LiveData
 * observer on the activity-scoped view model for the chosen mode, and starts the first load. Later
 * month changes only call the loader again, and the observer pushes the fresh list into the
 * adapter. The shared Calendar field is the month cursor that header updates, loads and navigation
 * all read and move.
 */
package com.bravalia.qualetec.holiday;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.Utilis.Analytics;
import com.bravalia.qualetec.Utilis.ShareOprionDailog;
import com.bravalia.qualetec.Utilis.UiUtils;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.ads.AdHelper;
import com.bravalia.qualetec.ads.AdManager;
import com.bravalia.qualetec.ads.AdPreferences;
import com.bravalia.qualetec.calendar.FastingDaysBean;
import com.bravalia.qualetec.calendar.HolidaysDaysBean;
import com.bravalia.qualetec.databinding.RecyclerListBinding2;
import com.bravalia.qualetec.festivals.FestivalFragment;
import com.bravalia.qualetec.home.HomeActivity;
import com.panchang.malayalamcalender.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HolidayFragment extends Fragment implements OnViewClickListener, FastingDaysAdapter.DayClickListener, HolidayCardAdapter.HolidayCardListener, AdHelper.AdLoadListener {

    RecyclerListBinding2 binding;
    HolidayViewModel viewModel;
    public String[] monthNames;
    Calendar calendar;
    AdHelper dialog = null;
    int mode;
    FastingDaysAdapter fastingAdapter;
    HolidayCardAdapter holidayAdapter;
    ShareOprionDailog.IShareOprionDailog shareListener;
    AdManager adsHelper;


    public HolidayFragment() {
    }

    /**
     * Stores mode in the arguments bundle as well as the field. A fragment recreated by the system
     * comes back through the no-argument constructor, and onViewCreated then restores mode from
     * the bundle.
     */
    public HolidayFragment(int mode) {
        Log.e("HolidayFragment",""+mode);
        this.mode = mode;
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        setArguments(args);

    }


    /**
     * Latest lists delivered by the observers, kept so sharing can build its text; they stay null
     * until the first delivery.
     */
    List<FastingDaysBean> fastingDays;
    List<List<HolidaysDaysBean>> holidays;

    /**
     * The observer is tied to the view's lifecycle owner, so updates stop when the view is
     * destroyed and a new view registers afresh.
     */
    private void observeFasting() {
        viewModel.fastingDays.observe(getViewLifecycleOwner(), this::onFastingChanged);
        viewModel.loadFastingDays(calendar);
    }

    private void observeHolidays() {
        viewModel.holidayDays.observe(getViewLifecycleOwner(), this::onHolidaysChanged);
        viewModel.loadHolidays(calendar);
    }

    /**
     * Must run before either observe method, because it creates the view model, the month cursor
     * set to now, and both adapters. The view model comes from the activity's provider, so it is
     * shared within that activity and outlives this fragment. Both lists start hidden, and
     * showHolidays or showFasting reveals one of them.
     */
    private void setupViews() {
        viewModel = new ViewModelProvider(requireActivity()).get(HolidayViewModel.class);
        monthNames = getResources().getStringArray(R.array.months);
        calendar = Calendar.getInstance();
        updateMonthHeader(calendar.get(Calendar.MONTH));
        holidayAdapter = new HolidayCardAdapter(requireContext(), null,this);
        fastingAdapter = new FastingDaysAdapter(this);
        binding.fastingLayout.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.fastingLayout.recyclerView.setAdapter(fastingAdapter);
        binding.fastingLayout.recyclerView.setVisibility(View.GONE);
        binding.rvHolidays.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvHolidays.setAdapter(holidayAdapter);
        binding.rvHolidays.setVisibility(View.GONE);
    }

    /**
     * Only a list with more than one entry is displayed, and a list of zero or one entries clears
     * the adapter. fastingDays still keeps that list, so sharing includes a single entry.
     */
    private void onFastingChanged(List<FastingDaysBean> items) {
        fastingDays = items;
        if (items.size() > 1) {
            fastingAdapter.replaceItems(items);
        } else {
            fastingAdapter.replaceItems(new ArrayList<>());
        }

    }

    private void onHolidaysChanged(List<List<HolidaysDaysBean>> items) {
        Log.e("in holiday","in dsatachange holiday");
        holidays=items;
       holidayAdapter.updateGroups(items);

    }

    /**
     * Both share actions choose a holidays or a fasting pair of analytics events by whether
     * rvHolidays is visible. The image option first screenshots the display.
     */
    private void initShareListener(){
        shareListener = new ShareOprionDailog.IShareOprionDailog() {

            @Override
            public void onShareImageClick() {
                UiUtils.takeScreenShotDisplayAndShare(getActivity());
                if (binding.rvHolidays.getVisibility() == View.VISIBLE) {
                    Analytics.getInstance().logClick(R.id
                            .iv_share, "fa_share_holidays_image");
                    Analytics.getInstance().logClick(R.id
                            .iv_share, "fa_share_holidays");
                }
                else {
                    Analytics.getInstance().logClick(R.id
                            .iv_share, "fa_share_fasting_image");
                    Analytics.getInstance().logClick(R.id
                            .iv_share, "fa_share_fasting");
                }


            }




            @Override
            public void onShareTextclick() {
                shareText();
            }
        };
    }

    /**
     * month is a zero-based Calendar month, so it indexes monthNames directly; for example,
     * Calendar.MARCH (2) picks the third entry. The year comes from the shared calendar, not from
     * the argument.
     */
    private void updateMonthHeader(int month){
        binding.header.tvMonth.setText(monthNames[month]);
        binding.header.tvYear.setText(Utils.getCurrentYear(calendar) + "");
    }


    /**
     * Joins every fasting day that has a non-null date, each written as its toString() followed by
     * a blank line. When none qualify, including before any data arrives, the message says there
     * is no fasting.
     */
    private void shareFasting() {
        StringBuilder text = new StringBuilder();
        if (fastingDays != null) {
            for (FastingDaysBean model : fastingDays) {
                if (model.getDate() != null) {
                    text.append(model.toString()).append("\n\n");
                }
            }
        }

        if (text.toString().equalsIgnoreCase("")) {
            Utils.shareOnWhatsapp(getActivity(), "", "Fasting Day\n" +
                    "No Fasting"+ "\n\n", null, 1);
        } else {
            Utils.shareOnWhatsapp(getActivity(), "", "Fasting Day\n" +
                    text+ "\n\n", null, 1);
        }
    }

    /**
     * Works like shareFasting but flattens the grouped holiday lists in order, and ends the
     * message with one newline instead of two.
     */
    private void shareHolidays() {
        StringBuilder text = new StringBuilder();

        if (holidays != null) {
            for (List<HolidaysDaysBean> list : holidays) {
                for (HolidaysDaysBean model : list) {
                    if (model.getDate() != null) {
                        text.append(model.toString()).append("\n\n");
                    }
                }
            }
        }

        if (text.toString().equalsIgnoreCase("")) {
            Utils.shareOnWhatsapp(getActivity(), "", "Holiday\n" +
                    "No Holiday"+ "\n", null, 1);
        } else {
            Utils.shareOnWhatsapp(getActivity(), "", "Holiday\n" +
                    text+ "\n", null, 1);
        }
    }

    /**
     * Logs a generic share click, then shares whichever list is visible and logs the matching pair
     * of events.
     */
    private void shareText(){
        Analytics.getInstance().logClick(R.id
                .iv_share, "Share");
        if (binding.rvHolidays.getVisibility() == View.VISIBLE) {
            shareHolidays();
            Analytics.getInstance().logClick(R.id
                    .iv_share, "fa_share_holidays_text");
            Analytics.getInstance().logClick(R.id
                    .iv_share, "fa_share_holidays");
        }
        else {
            shareFasting();
            Analytics.getInstance().logClick(R.id
                    .iv_share, "fa_share_fasting_text");
            Analytics.getInstance().logClick(R.id
                    .iv_share, "fa_share_fasting");
        }
    }

    private void showFasting(){
        binding.rvHolidays.setVisibility(View.GONE);
        binding.fastingLayout.recyclerView.setVisibility(View.VISIBLE);
    }

    private void showHolidays(){
        binding.rvHolidays.setVisibility(View.VISIBLE);
        binding.fastingLayout.recyclerView.setVisibility(View.GONE);
    }
    /**
     * Reloads only the current mode's data, since only that mode's observer was registered; the
     * new list arrives through that observer.
     */
    private  void refreshCalendar() {

        updateMonthHeader(calendar.get(Calendar.MONTH));
        if (mode == 1) {
            viewModel.loadHolidays(calendar);
        } else {
            viewModel.loadFastingDays(calendar);
        }
    }

    /**
     * Opens the festival detail screen for the tapped holiday's date, passed under "dataKey"; when
     * offline it only shows a toast. The cast requires this fragment to be hosted in HomeActivity.
     */
    @Override
    public void onHolidayClick(HolidaysDaysBean item) {
        if (Utils.isOnline(getContext())) {
            Bundle bundle = new Bundle();
            FestivalFragment holidayFragment = new FestivalFragment();
            bundle.putString("dataKey", item.date);
            holidayFragment.setArguments(bundle);
            ((HomeActivity) requireActivity()).replaceFragment(holidayFragment, "REPLACE_MODE");
        } else {
            Toast.makeText(getContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the same navigation as onHolidayClick, for a fasting day tapped in the fasting list.
     */
    @Override
    public void onDayClick(FastingDaysBean item) {
        if (Utils.isOnline(getContext())) {
            Bundle bundle = new Bundle();
            FestivalFragment holidayFragment = new FestivalFragment();
            bundle.putString("dataKey", item.date);
            holidayFragment.setArguments(bundle);
            ((HomeActivity) requireActivity()).replaceFragment(holidayFragment, "REPLACE_MODE");
        } else {
            Toast.makeText(getContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void dismiss() {

    }



    /**
     * Prev and next move the month cursor first and then check the year. Only 2022 and 2023 are
     * allowed, so a step outside that range is logged and undone. For example, from January 2022,
     * prev lands on December 2021, fails the check, and the cursor moves back to January 2022 with
     * no reload.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_prev) {
            calendar.add(Calendar.MONTH, -1);
            if (calendar.get(Calendar.YEAR) >= 2022 && calendar.get(Calendar.YEAR) <= 2023) {
                refreshCalendar();
            } else {
                Analytics.getInstance().logClick(0, "fa_festivals_old_year_needed");
                calendar.add(Calendar.MONTH, 1);
            }

        } else if (v.getId() == R.id.iv_next) {
            calendar.add(Calendar.MONTH, 1);
            if (calendar.get(Calendar.YEAR) >= 2022 && calendar.get(Calendar.YEAR) <= 2023) {
                refreshCalendar();
            } else {
                Analytics.getInstance().logClick(0, "fa_festivals_new_year_needed");
                calendar.add(Calendar.MONTH, -1);
            }
        } else if (v.getId() == R.id.iv_close) {
            requireActivity().getSupportFragmentManager().popBackStack();
        } else if (v.getId() == R.id.iv_share) {
            // Only the dialog is constructed here; its choices come back through shareListener,
            // which initShareListener sets up.
            ShareOprionDailog shareOprionDailog = new ShareOprionDailog(getActivity(), shareListener);
            Analytics.getInstance().logClick(0, "fa_share_festivals_click");
        }
    }

    /**
     * Binds the fragment itself into the layout's viewModel variable. Unless the user is ad-free,
     * a banner is loaded into the ad container, and any helper left from a previous view is
     * destroyed first. Ad-free users get the ad area hidden.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_holiday, container, false);
        binding.setViewModel(this);
        if (!AdPreferences.getInstance(requireContext()).isAdFree()) {
            if (dialog != null) {
                dialog.destroy();
            }
            dialog = new AdHelper(requireContext());
            dialog.loadBanner(null, binding.adContainer.adFrame,binding.adContainer.adLayout);
        }else {
            binding.adContainer.adLayout.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }
    /**
     * Releases the banner helper and logs a back event; the share listener is dropped after
     * super.onDestroy().
     */
    @Override
    public void onDestroy() {
        if (dialog != null) {
            dialog.destroy();
        }
        Analytics.getInstance().logClick(0, "fa_festival_back_click");
        super.onDestroy();
        shareListener = null;
    }




    /**
     * Order matters here. mode must be read from the arguments before the branch below, and
     * setupViews must create the calendar, view model and adapters before an observe method uses
     * them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            mode = getArguments().getInt("mode", mode);
        }
        adsHelper = new AdManager(requireActivity());
        adsHelper.loadAds();
        setupViews();
        initShareListener();
        if (mode == 1) {
            observeHolidays();
            showHolidays();
        } else {
            observeFasting();
            showFasting();
        }

    }

}
