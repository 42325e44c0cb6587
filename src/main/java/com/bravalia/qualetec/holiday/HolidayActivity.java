/*
 * Shows one month of holidays, split into government, Hindu, Christian and Islamic sections, plus
 * that month's fasting days, with tabs to switch between the two views. onCreate runs init first
 * because the observers need its view model and calendar, then subscribes to both view-model
 * streams and requests the current month. Results arrive in onHolidaysLoaded and onFastingLoaded,
 * which fill the adapters. The prev and next arrows move the shared calendar and reload both
 * streams. Tab switches and month moves feed one counter that triggers a full-screen ad, and
 * sharing builds text from the last loaded lists.
 */
package com.bravalia.qualetec.holiday;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.Utilis.Analytics;
import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.ShareOprionDailog;
import com.bravalia.qualetec.Utilis.UiUtils;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.ads.FullAdListener;
import com.bravalia.qualetec.ads.AdManager;
import com.bravalia.qualetec.databinding.ActivityHolidayBinding;
import com.bravalia.qualetec.calendar.FastingDaysBean;
import com.bravalia.qualetec.calendar.HolidaysDaysBean;
import com.panchang.malayalamcalender.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HolidayActivity extends AppCompatActivity implements FullAdListener, OnViewClickListener, ShareOprionDailog.IShareOprionDailog {

    ActivityHolidayBinding binding;
    HolidayViewModel viewModel;

    HolidayAdapter governmentAdapter, hinduAdapter, christianAdapter, islamicAdapter;
    FastingDaysAdapter fastingAdapter;

    Calendar calendar;
    public String[] monthNames;
    AdManager adManager;
    /**
     * Counts tab switches and month moves since the last full ad; countAdImpression sets it back
     * to zero when it reaches Utils.getFullAdCount().
     */
    int adCounter = 0;
    /**
     * Last lists delivered by the view model, kept so the share actions can build text; both stay
     * null until the first result arrives.
     */
    List<FastingDaysBean> fastingList;
    List<List<HolidaysDaysBean>> holidayLists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_holiday);
        binding.setHandler(this);
        Utils.preventCapture(this);

        init();
        observeHolidays();
        observeFasting();

        // The intent extra "type" picks the starting tab: 1 or a missing extra opens holidays, and
        // any other value opens fasting days. Either call also counts toward the ad counter.
        if (getIntent().getIntExtra("type", 1) == 1) showHoliday();
        else showFasting();
        adManager = new AdManager(this);

    }

    /**
     * Shows the empty-message view when the list has no entries, otherwise the list. For the Hindu
     * section a blank HolidaysDaysBean is appended to the same list object the view model
     * delivered, so that list grows by one item. The flag passed as the adapter's second argument
     * is true only for this section.
     */
    private void showSection(List<HolidaysDaysBean> holidays, HolidayAdapter adapter, RecyclerView rvHoliday, TextView tvNo, boolean isHinduSection) {
        if (holidays.size() == 0) showEmpty(tvNo, rvHoliday);
        else {
            showList(rvHoliday, tvNo);
            if (isHinduSection) holidays.add(new HolidaysDaysBean());
            adapter.setItems(holidays, isHinduSection);
        }
    }

    private void showMonth(int i) {
        binding.header.tvMonth.setText(monthNames[i]);
        binding.header.tvYear.setText(Utils.getCurrentYear(calendar) + "");
    }

    /**
     * Joins the toString of each fasting day that has a title, each followed by a blank line. It
     * falls back to a "No Fasting" line when no day qualifies.
     */
    private void shareFastingText() {
        StringBuilder load = new StringBuilder();
        if (fastingList != null) {
            for (FastingDaysBean fastingDay : fastingList) {
                if (fastingDay.getTitle() != null) {
                    load.append(fastingDay.toString()).append("\n\n");
                }
            }
        }
        String convertHolidays = "";
        if (load.toString().equalsIgnoreCase("")) {
            convertHolidays = "Fasting Day\n" +
                    "No Fasting\n\n";
        } else {
            convertHolidays = "Fasting Day\n" +
                    load +
                    "\n\n";
        }

        Utils.shareOnWhatsapp(this, "", convertHolidays, null, 1);

    }

    /**
     * Same scheme as shareFastingText, but it walks every section list in holidayLists in the
     * order the view model delivered them, not in the on-screen order.
     */
    private void shareHolidayText() {
        StringBuilder load = new StringBuilder();
        if (holidayLists != null) {
            for (List<HolidaysDaysBean> holidays : holidayLists) {
                for (HolidaysDaysBean holiday : holidays) {
                    if (holiday.getTitle() != null) {
                        load.append(holiday.toString()).append("\n\n");
                    }
                }

            }
        }

        String convertHolidays = "";
        if (load.toString().equalsIgnoreCase("")) {
            convertHolidays = "Holiday\n" +
                    "No Holiday\n";
        } else {
            convertHolidays = "Holiday\n" +
                    load +
                    "\n";
        }
        Utils.shareOnWhatsapp(this, "", convertHolidays, null, 1);

    }

    /**
     * The visible layout decides what is shared: holidays while lyHoliday is shown, fasting days
     * otherwise. Both a specific click event and a generic "Share" event are logged.
     */
    private void shareText() {
        if (binding.lyHoliday.getVisibility() == View.VISIBLE) {
            shareHolidayText();
            Analytics.getInstance().logClick(R.id.iv_share, "holiday_text_share");

        } else {
            shareFastingText();
            Analytics.getInstance().logClick(R.id.iv_share, "festival_text_share");
        }
        Analytics.getInstance().logClick(R.id.iv_share, "Share");
    }

    /**
     * Switching tabs only toggles visibility and tab highlighting. Nothing is reloaded, so both
     * views keep showing the same month.
     */
    private void showFasting() {
        binding.lyHoliday.setVisibility(View.GONE);
        binding.fasting.rvFasting.setVisibility(View.VISIBLE);
        UiUtils.highlateDrawble(binding.tabs.tvFasting, binding.tabs.tvHoliday);
        countAdImpression();
    }


    private void showAd() {
        adManager.showFullAd(this, "Google", this);
    }


    private void showHoliday() {
        binding.lyHoliday.setVisibility(View.VISIBLE);
        binding.fasting.rvFasting.setVisibility(View.GONE);
        UiUtils.highlateDrawble(binding.tabs.tvHoliday, binding.tabs.tvFasting);
        countAdImpression();
    }


    /**
     * Worked example: if Utils.getFullAdCount() returns 3, the third counted action shows an ad
     * and the counter restarts at 0, so the sixth action shows the next one.
     */
    private void countAdImpression() {
        adCounter++;
        if (adCounter == Utils.getFullAdCount()) {
            adCounter = 0;
            showAd();
        }
    }

    private void showEmpty(TextView tv, RecyclerView rv) {
        tv.setVisibility(View.VISIBLE);
        rv.setVisibility(View.GONE);
    }

    private void showList(RecyclerView rv, TextView tv) {
        rv.setVisibility(View.VISIBLE);
        tv.setVisibility(View.GONE);
    }

    @Override
    public void onFullAdClosed(boolean success) {

    }

    @Override
    public void onFullAdReady(String network) {
        // A ready network other than "Google" is shown at once; a ready "Google" ad gets no action
        // here.
        if (!"Google".equals(network)) adManager.showFullAd(this, network, this);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onClick(View view) {
        // Months can only be browsed within 2021 and 2022
        if (view.getId() == R.id.iv_prev) {
            // Steps back first, then undoes the step if it leaves the allowed years. From January
            // 2021 the calendar reaches December 2020, fails the check and is moved back to
            // January 2021, with nothing reloaded.
            calendar.add(Calendar.MONTH, -1);
            if (calendar.get(Calendar.YEAR) >= 2021 &&
                    calendar.get(Calendar.YEAR) <= 2022)
                moveMonth();
            else
                calendar.add(Calendar.MONTH, 1);
        } else if (view.getId() == R.id.iv_next) {
            // Mirror of the branch above: December 2022 plus one month gives January 2023, which
            // is rolled back.
            calendar.add(Calendar.MONTH, 1);
            if (calendar.get(Calendar.YEAR) >= 2021 &&
                    calendar.get(Calendar.YEAR) <= 2022)
                moveMonth();
            else
                calendar.add(Calendar.MONTH, -1);
        } else if (view.getId() == R.id.iv_close) finish();
        else if (view.getId() == R.id.tv_fasting) showFasting();
        else if (view.getId() == R.id.tv_holiday) showHoliday();
        else if (view.getId() == R.id.iv_share) {
            // The dialog reports the chosen option back through onShareTextclick or
            // onShareImageClick.
            new ShareOprionDailog(this, this);
        }
    }

    /**
     * Reached only after an in-range step. It counts toward the ad, refreshes the header and
     * requests both lists for the new month, whose results update the sections asynchronously.
     */
    private void moveMonth() {
        countAdImpression();
        showMonth(calendar.get(Calendar.MONTH));
        viewModel.loadHolidays(calendar);
        viewModel.loadFastingDays(calendar);
    }

    private void init() {
        Analytics.getInstance().setUserProperty(getIntent().getStringExtra("value"), getLocalClassName());
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(HolidayViewModel.class);
        monthNames = getResources().getStringArray(R.array.months);
        // Each adapter starts empty and gets a click callback that does nothing; the observers
        // fill in the content later.
        governmentAdapter = new HolidayAdapter(new ArrayList<>(), false, day -> { });
        hinduAdapter = new HolidayAdapter(new ArrayList<>(), false, day -> { });
        christianAdapter = new HolidayAdapter(new ArrayList<>(), false, day -> { });
        islamicAdapter = new HolidayAdapter(new ArrayList<>(), false, day -> { });
        fastingAdapter = new FastingDaysAdapter(day -> { });
        binding.header.tvTitle.setText(getString(R.string.holiday));
        binding.government.tvTitle.setText(getText(R.string.government));
        binding.hindu.tvTitle.setText(getText(R.string.hindhu));
        binding.christian.tvTitle.setText(getText(R.string.christ));
        binding.islamic.tvTitle.setText(getText(R.string.islamic));
        binding.government.tvNoHoliday.setText(getText(R.string.no_holiday));
        binding.hindu.tvNoHoliday.setText(getText(R.string.no_holiday));
        binding.christian.tvNoHoliday.setText(getText(R.string.no_holiday));
        binding.islamic.tvNoHoliday.setText(getText(R.string.no_holiday));
        binding.government.rvHoliday.setLayoutManager(new LinearLayoutManager(this));
        binding.government.rvHoliday.setNestedScrollingEnabled(false);
        binding.government.rvHoliday.setAdapter(governmentAdapter);
        binding.hindu.rvHoliday.setLayoutManager(new LinearLayoutManager(this));
        binding.hindu.rvHoliday.setNestedScrollingEnabled(false);
        binding.hindu.rvHoliday.setAdapter(hinduAdapter);
        binding.christian.rvHoliday.setLayoutManager(new LinearLayoutManager(this));
        binding.christian.rvHoliday.setNestedScrollingEnabled(false);
        binding.christian.rvHoliday.setAdapter(christianAdapter);
        binding.islamic.rvHoliday.setLayoutManager(new LinearLayoutManager(this));
        binding.islamic.rvHoliday.setNestedScrollingEnabled(false);
        binding.islamic.rvHoliday.setAdapter(islamicAdapter);
        binding.fasting.rvFasting.setLayoutManager(new LinearLayoutManager(this));
        binding.fasting.rvFasting.setAdapter(fastingAdapter);
        // The fasting list starts hidden; the showHoliday or showFasting call in onCreate sets the
        // final state.
        binding.fasting.rvFasting.setVisibility(View.GONE);
        // Every later load and header update uses this one instance, which the arrows move month
        // by month.
        calendar = Calendar.getInstance();
        showMonth(calendar.get(Calendar.MONTH));
    }

    private void observeFasting() {
        viewModel.fastingDays.observe(this, this::onFastingLoaded);
        viewModel.loadFastingDays(calendar);
    }

    private void observeHolidays() {
        viewModel.holidayDays.observe(this, this::onHolidaysLoaded);
        viewModel.loadHolidays(calendar);
    }

    /**
     * The adapter shows the list only when more than one item arrives. With zero or one item it is
     * emptied, so the previous month's entries do not stay.
     */
    private void onFastingLoaded(List<FastingDaysBean> fastingList) {
        this.fastingList = fastingList;
        if (fastingList.size() > 1) fastingAdapter.replaceItems(fastingList);
        else fastingAdapter.replaceItems(new ArrayList<>());

    }

    /**
     * Expects at least four lists and maps them by index: 3 is government, 0 Hindu, 2 Christian
     * and 1 Islamic. The whole outer list is kept for sharing.
     */
    private void onHolidaysLoaded(List<List<HolidaysDaysBean>> holidayLists) {
        Log.e("in holiday", "in dsatachange holidau");
        this.holidayLists = holidayLists;
        List<HolidaysDaysBean> holidayList;
        holidayList = holidayLists.get(3);
        showSection(holidayList, governmentAdapter, binding.government.rvHoliday, binding.government.tvNoHoliday, false);
        holidayList = holidayLists.get(0);
        showSection(holidayList, hinduAdapter, binding.hindu.rvHoliday, binding.hindu.tvNoHoliday, true);
        holidayList = holidayLists.get(2);
        showSection(holidayList, christianAdapter, binding.christian.rvHoliday, binding.christian.tvNoHoliday, false);
        holidayList = holidayLists.get(1);
        showSection(holidayList, islamicAdapter, binding.islamic.rvHoliday, binding.islamic.tvNoHoliday, false);
    }

    @Override
    public void onShareTextclick() {
        shareText();
    }

    @Override
    public void onShareImageClick() {
        UiUtils.takeScreenShotDisplayAndShare(this);
        Analytics.getInstance().logClick(R.id.iv_share, "holiday_festival_image_share");
        Analytics.getInstance().logClick(R.id.iv_share, "Share");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adManager.pause();
        release();

    }

    /**
     * Drops the references to the adapters, calendar and month names once the activity is
     * destroyed; any later use of them would see null.
     */
    public void release() {
        governmentAdapter = null;
        hinduAdapter = null;
        christianAdapter = null;
        islamicAdapter = null;
        fastingAdapter = null;
        calendar = null;
        monthNames = null;

    }

    @Override
    protected void onResume() {
        super.onResume();
        adManager.resume();
    }


}
