/*
 * Runs a calendar screen that shows one month at a time in a CalendarMonthFragment and can switch
 * to a WeekViewFragment for week, day and three-day layouts. One mutable Calendar field holds the
 * shown month. Arrow clicks and the Today action change it, and refreshMonthView then passes it to
 * the month fragment. Tapping a day (onEventAction) opens a CalendarDayZoomFragment from the day's
 * on-screen rectangle, and the zoomVisible flag tracks that overlay so back presses and month
 * refreshes can hide it. Day taps and month steps share one counter that shows a full-screen ad on
 * every eighth count.
 */
package com.bravalia.qualetec.calendar;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.bravalia.qualetec.BaseActivity;
import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.CalendarHelper;
import com.bravalia.qualetec.Utilis.Analytics;
import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.LogUtil;
import com.bravalia.qualetec.Utilis.UiUtils;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.ads.FullAdListener;
import com.bravalia.qualetec.ads.AdManager;
import com.bravalia.qualetec.databinding.ActivityCalendarBinding;
import com.bravalia.qualetec.calendar.weekview.WeekViewFragment;
import com.bravalia.qualetec.database.entities.CalendarDayEntity;
import com.panchang.malayalamcalender.R;

import java.util.Calendar;

public class CalendarActivity extends BaseActivity implements FullAdListener, OnViewClickListener, DateSelectionListener, EventActionListener, View.OnClickListener, CalendarDayZoomFragment.DataChangeListener {
    /**
     * Month shown by the month layout. Navigation changes this instance in place, and onCreate
     * must assign it before refreshMonthView clones it.
     */
    Calendar calendar;
    CalendarMonthFragment monthFragment;
    /**
     * Subtitle text received in onDateSelected and shown by updateTitle.
     */
    String selectedNote;
    ActivityCalendarBinding binding;
    AdManager adManager;
    /**
     * Counts ad-eligible actions; countAdClick sets it back to 0 when it reaches 8.
     */
    int adCounter = 0;
    /**
     * True while the day zoom container is shown; a back press or refreshMonthView clears it.
     */
    boolean zoomVisible = false;
    private CalendarHelper calendarHelper;

    /**
     * Only rewrites the toolbar while the month layout is visible, so calls made in a week layout
     * leave the range title alone. It brings back both arrows that onClick hid, and builds the
     * title from the calendar field.
     */
    private void updateTitle(int month) {
        if (binding.monthViewLayout.getVisibility() == View.VISIBLE) {
            binding.ivNext.setVisibility(View.VISIBLE);
            binding.ivPrev.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(Utils.getCalendarTitle(calendar));
            binding.tvSubtitle.setText(selectedNote);
        }
    }

    private void refreshMonthView() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // A month change hides any open day zoom and resets the flag, keeping zoomVisible in step
        // with the container for onBackPressed.
        if (zoomVisible) {
            binding.zoomContainer.setVisibility(View.GONE);
            zoomVisible = false;
        }
        // The fragment is created once, from a clone, so it does not hold the activity's Calendar
        // instance. Later refreshes hand the current calendar to changeDate on that same fragment.
        if (monthFragment == null) {

            monthFragment = CalendarMonthFragment.newInstance((Calendar) calendar.clone(), this, this);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.monthviewcontainer, monthFragment);
            transaction.commit();
        } else {
            monthFragment.changeDate(calendar);
        }
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Replaces any earlier week fragment in containerWeek. currentPos picks the layout as set in
     * onOptionsItemSelected: 0 for week, 1 for day, 2 for three-day. The month layout is only
     * hidden, so its fragment stays for a later switch back.
     */
    private void showWeekView(int currentPos) {
        binding.monthViewLayout.setVisibility(View.GONE);
        binding.weekContainer.setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.containerWeek, WeekViewFragment.newInstance(currentPos), getString(R.string.tagWeekView));
        transaction.commit();
    }

    @Override
    public void onDateRangeSelected(Calendar start, Calendar end, int noOfDay) {
        if (noOfDay == 1) {
            binding.tvTitle.setText(Utils.getStringByCalendar(start, "dd MMMM"));
        } else {
            binding.tvTitle.setText(Utils.getStringByCalendar(start, "dd MMMM") + "-" + Utils.getStringByCalendar(end, "dd MMMM"));
        }

    }

    public void onLoadingChanged(boolean b) {

    }

    @Override
    public void onDataChanged() {

    }

    /**
     * Called from onDestroy after the ads are released; any later use of binding or calendar here
     * would find null.
     */
    public void clearReferences() {
        binding = null;
        calendar = null;

    }

    public void setupAds() {
        AdView adView = findViewById(R.id.add_view);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onEventAction(View view, CalendarDayEntity item, int month, int year, int position) {
        countAdClick();
        Rect startBound = new Rect();
        final Rect finalBounds = new Rect();
        Point globalOffset = new Point();
        view.getGlobalVisibleRect(startBound);
        binding.zoomTarget.getGlobalVisibleRect(finalBounds, globalOffset);
        LogUtil.debug("PopUpCal", "startBound " + startBound.toShortString());
        LogUtil.debug("PopUpCal", "finalBounds " + finalBounds.toShortString());
        LogUtil.debug("PopUpCal", "globalOffset " + globalOffset.toString());
        startBound.offset(globalOffset.x, globalOffset.y);
        finalBounds.offset(globalOffset.x, globalOffset.y + Utils.dpToPx(100));
        LogUtil.debug("PopUpCal", "startBound " + startBound.toShortString());
        LogUtil.debug("PopUpCal", "finalBounds " + finalBounds.toShortString());
        LogUtil.debug("PopUpCal", "globalOffset " + globalOffset.toString());
        // The container is made visible before the fragment is committed, and zoomVisible is set
        // last so a back press knows to hide it.
        binding.zoomContainer.setVisibility(View.VISIBLE);
        CalendarDayZoomFragment fragment = CalendarDayZoomFragment.newInstance(startBound, finalBounds, globalOffset, this, item, month, year, position);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment, "calendar_zoom_fragment");
        transaction.addToBackStack("calendar_zoom_fragment");
        transaction.commit();
        zoomVisible = true;
    }

    @Override
    public void onFullAdReady(String adProvider) {
        if (!"Google".equals(adProvider)) {
            adManager.showFullAd(this, adProvider, this);
        }
    }

    @Override
    public void onFullAdClosed(boolean showNative) {

    }

    @Override
    public void onDateSelected(Calendar current, String listName) {
        this.selectedNote = listName;
        updateTitle(calendar.get(Calendar.MONTH));
    }

    @Override
    public void onBackPressed() {
        if (binding.menuOverlay.getVisibility() == View.VISIBLE) {
            calendarHelper.close();
        } else if (zoomVisible) {
            binding.zoomContainer.setVisibility(View.GONE);
            zoomVisible = false;
        } else {
            finish();
        }

    }

    @Override
    public void onClick(View view) {
        // Month navigation is limited to 2021-2022; out-of-range steps are undone
        if (view.getId() == R.id.iv_prev) {
            calendar.add(Calendar.MONTH, -1);
            // Example: from January 2021 the step gives December 2020, which fails the year test
            // and is reverted, so nothing refreshes or counts.
            if (calendar.get(Calendar.YEAR) >= 2021 && calendar.get(Calendar.YEAR) <= 2022) {
                // The arrow stays hidden until updateTitle shows it again.
                binding.ivPrev.setVisibility(View.GONE);
                refreshMonthView();
                countAdClick();
            } else {
                calendar.add(Calendar.MONTH, 1);
            }
        } else if (view.getId() == R.id.iv_next) {
            calendar.add(Calendar.MONTH, 1);
            // From December 2022 the step reaches January 2023 and is reverted the same way.
            if (calendar.get(Calendar.YEAR) >= 2021 && calendar.get(Calendar.YEAR) <= 2022) {
                binding.ivNext.setVisibility(View.GONE);
                refreshMonthView();
                countAdClick();
            } else {
                calendar.add(Calendar.MONTH, -1);
            }
        } else if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.preventCapture(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_calendar);
        binding.setHandler(this);
        init();
        setSupportActionBar(binding.toolbar);
        calendar = Calendar.getInstance();
        setupAds();
        calendarHelper = new CalendarHelper();
        calendarHelper.setup(this, binding.menuButton, binding.menuOverlay);
        refreshMonthView();

    }

    private void init() {

        getResources().getStringArray(R.array.months);
        getResources().getStringArray(R.array.local_month_name);
        adManager = new AdManager(this);
    }

    private void showAd() {
        adManager.showFullAd(this, "Google", this);
    }

    /**
     * Every eighth call shows a Google full ad: the counter goes from 7 to 8, resets to 0, and
     * then showAd runs.
     */
    private void countAdClick() {
        adCounter++;
        if (adCounter == 8) {
            adCounter = 0;
            showAd();
        }
    }

    /**
     * Shows or hides the month arrows and subtitle together when the layout changes.
     */
    private void setViewsVisible(boolean visible) {
        binding.ivNext.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.ivPrev.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.tvSubtitle.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_calendar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Ads are released before clearReferences nulls binding and calendar.
        super.onDestroy();
        adManager.releaseAds();
        clearReferences();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.iv_share:
                Analytics.getInstance().logClick(R.id.iv_share, "calendar_share");
                Analytics.getInstance().logClick(R.id.iv_share, "Share");
                UiUtils.takeScreenShotDisplayAndShare(this);
                break;
            case R.id.actionThreeDayView:
                setViewsVisible(false);
                calendarHelper.collapse();
                item.setChecked(true);
                showWeekView(2);
                return true;

            case R.id.actionDayView:
                setViewsVisible(false);
                calendarHelper.collapse();
                item.setChecked(true);
                showWeekView(1);
                return true;
            case R.id.actionWeekView:
                setViewsVisible(false);
                calendarHelper.collapse();
                item.setChecked(true);
                showWeekView(0);
                return true;
            case R.id.actionMonthView:
                setViewsVisible(true);
                calendarHelper.collapse();
                item.setChecked(true);
                binding.monthViewLayout.setVisibility(View.VISIBLE);
                binding.weekContainer.setVisibility(View.GONE);
                updateTitle(calendar.get(Calendar.MONTH));
                return true;
            case R.id.actionToday:
                // In the month layout the view reloads only when today's month or year differs
                // from the shown one. Otherwise the week fragment, if present, scrolls to today.
                if (binding.monthViewLayout.getVisibility() == View.VISIBLE) {
                    if (calendar.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH) || calendar.get(Calendar.YEAR) != Calendar.getInstance().get(Calendar.YEAR)) {
                        calendar = Calendar.getInstance();
                        refreshMonthView();
                    }
                } else {
                    Fragment weekFragment = getSupportFragmentManager().findFragmentById(R.id.containerWeek);
                    if (weekFragment instanceof WeekViewFragment) {
                        ((WeekViewFragment) weekFragment).scrollToToday();
                    }
                }

                break;
            case android.R.id.home:
                LogUtil.debug("onOptionsItemSelected", "in");
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
