/*
 * Hosts a month calendar and a switchable week, three-day or day grid under one toolbar.
 * onViewCreated makes the binding's toolbar the action bar, starts ad loading, sets selectedDate
 * to now and adds a CalendarMonthFragment. That child reports date choices through monthListener,
 * which refreshes the header, and day taps through dayClickListener, which opens
 * CalendarDayZoomFragment with bounds for its animation. Menu items swap between the month layout
 * and a WeekViewFragment in containerWeek. The prev and next arrows move selectedDate by one month
 * and reuse the same month fragment through changeDate.
 */
package com.bravalia.qualetec.calendar;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.Utilis.Analytics;
import com.bravalia.qualetec.Utilis.LogUtil;
import com.bravalia.qualetec.Utilis.UiUtils;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.ads.AdManager;
import com.bravalia.qualetec.calendar.weekview.WeekViewFragment;
import com.bravalia.qualetec.database.entities.CalendarDayEntity;
import com.bravalia.qualetec.databinding.ToolbarProgressBinding;
import com.bravalia.qualetec.home.HomeActivity;
import com.bravalia.qualetec.ads.AdHelper;
import com.panchang.malayalamcalender.R;

import java.util.Calendar;

public class CalendarFragment extends Fragment implements OnViewClickListener, View.OnClickListener, CalendarDayZoomFragment.DataChangeListener, AdHelper.AdLoadListener {

    public ToolbarProgressBinding binding;
    /**
     * Month on screen. The arrows change it in place, the Today action replaces it, and
     * clearBindings sets it to null.
     */
    Calendar selectedDate;
    /**
     * Created on the first showMonthView call and reused after that, so later months go through
     * changeDate instead of a new fragment.
     */
    CalendarMonthFragment monthFragment;
    EventActionListener dayClickListener;
    AdHelper popupHelper = null;
    AdManager dataManager;
    /**
     * Last event title sent by monthListener; updateHeader leaves the header alone while it is
     * empty.
     */
    String selectedEventTitle;

    /**
     * Works out start and end rectangles for the zoom and replaces this screen with
     * CalendarDayZoomFragment. It passes this fragment as the DataChangeListener, so edits made in
     * the zoom come back through onDataChanged.
     */
    private void showDayZoom(View startBound,CalendarDayEntity dayEntity,int month,int year, int position){
        Rect bounds = new Rect();
        Rect finalBounds = new Rect();
        Point globalOffset = new Point();

// The start bounds are the global visible rectangle of the tapped view.
        startBound.getGlobalVisibleRect(bounds);

// The end bounds are the global visible rectangle of the container view; its offset is used as the origin for the bounds.
        binding.calendarContainer.getGlobalVisibleRect(finalBounds, globalOffset);

        LogUtil.debug("PopUpCal","startBound "+bounds.toShortString());
        LogUtil.debug("PopUpCal","finalBounds "+finalBounds.toShortString());
        LogUtil.debug("PopUpCal","globalOffset "+globalOffset.toString());

//Adjust bounds of card with the global offset and height offset
        bounds.offset(globalOffset.x, globalOffset.y );
        // Only the end rectangle is pushed down an extra 100dp. For example, with offset (0,80)
        // and dpToPx(100) returning 300, finalBounds moves down 380px while bounds moves 80px.
        finalBounds.offset(globalOffset.x, globalOffset.y+Utils.dpToPx(100) );

        LogUtil.debug("PopUpCal","startBound "+bounds.toShortString());
        LogUtil.debug("PopUpCal","finalBounds "+finalBounds.toShortString());
        LogUtil.debug("PopUpCal","globalOffset "+globalOffset.toString());

        CalendarDayZoomFragment zoomFragment = CalendarDayZoomFragment.newInstance(bounds,finalBounds,globalOffset,this,dayEntity,month,year,position);
        ((HomeActivity)requireActivity()).replaceFragment(zoomFragment,"REPLACE_MODE");
    }

    /**
     * Refreshes only when the binding exists, the month layout is visible and a title is set. It
     * also shows the arrows again after onClick hid them, once a date arrives through
     * monthListener.
     */
    private void updateHeader(){
        if(binding!=null&&binding.monthLayout.getVisibility()==View.VISIBLE&&!selectedEventTitle.isEmpty()){
            binding.ivNext.setVisibility(View.VISIBLE);
            binding.ivPrev.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(Utils.getCalendarTitle(selectedDate));
            binding.tvEvent.setText(selectedEventTitle);
        }
    }

    /**
     * Has to run before showMonthView, because newInstance takes dayClickListener on the first
     * call. onViewCreated keeps that order.
     */
    private void setupDayClick(){
        dayClickListener = (startBound, dayEntity, month, year, position) -> {
            showDayZoom(startBound,dayEntity,month,year,position);
        };
    }

    /**
     * The first call hands the child a clone, so it gets its own Calendar that the arrows do not
     * change. Later calls pass selectedDate itself to changeDate. commitAllowingStateLoss lets the
     * add go ahead even after state has been saved.
     */
    private void showMonthView(){
        binding.progressBar.setVisibility(View.VISIBLE);
        if(monthFragment==null){
            monthFragment= CalendarMonthFragment.newInstance((Calendar)selectedDate.clone(),dayClickListener,monthListener);
            final FragmentTransaction fragmentManager = requireActivity().getSupportFragmentManager()
                    .beginTransaction();
            fragmentManager.add(R.id.monthviewcontainer, monthFragment);
            fragmentManager.commitAllowingStateLoss();
        }
        else {
            monthFragment.changeDate(selectedDate);
        }
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * View code 0 is week, 1 is day and 2 is three-day, matching the menu cases. replace with a
     * tag keeps one WeekViewFragment in containerWeek, which the Today action later finds by id.
     */
    private void showWeekView(int view){
        binding.monthLayout.setVisibility(View.GONE);
        binding.weekContainer.setVisibility(View.VISIBLE);
        final FragmentTransaction fragmentManager = requireActivity().getSupportFragmentManager()
                .beginTransaction();
        fragmentManager.replace(R.id.containerWeek, WeekViewFragment.newInstance(view), getString(R.string.tagWeekView));
        fragmentManager.commit();
    }

    /**
     * The title stays visible in every mode; only the arrows and the event line are toggled.
     */
    private void setHeaderVisibility(boolean visibility){
        binding.ivNext.setVisibility(visibility?View.VISIBLE:View.GONE);
        binding.ivPrev.setVisibility(visibility?View.VISIBLE:View.GONE);
        binding.tvEvent.setVisibility(visibility?View.VISIBLE:View.GONE);
    }

    /**
     * Receives callbacks from the month fragment created in showMonthView.
     */
    DateSelectionListener monthListener=new DateSelectionListener() {
        @Override
        public void onDateSelected(Calendar date, String eventTitle) {
            selectedEventTitle=eventTitle;
            updateHeader();
        }

        // Uses the same view codes as showWeekView. For example, view 0 with 3 March and 9 March
        // gives "03 March-09 March"; view 1 shows only "03 March".
        @Override
        public void onDateRangeSelected(Calendar start, Calendar end,int view) {
            // A single-day range shows only one date
            if(view!=1)
            binding.tvTitle.setText(Utils.getStringByCalendar(start,"dd MMMM")+"-"+
                    Utils.getStringByCalendar(end,"dd MMMM"));
            else binding.tvTitle.setText(Utils.getStringByCalendar(start,"dd MMMM")
            );
        }
    };

    /**
     * Called by the zoom fragment after a change, so the month grid reloads its data. Nothing
     * happens if no month fragment exists yet.
     */
    @Override
    public void onDataChanged() {
        if(monthFragment!=null){
            monthFragment.loadMonthData();
        }
    }

    /**
     * Only onDestroy calls this. Nothing should touch binding or selectedDate after it runs.
     */
    public void clearBindings() {
        binding = null;
        selectedDate = null;
    }

    /**
     * Required by OnViewClickListener; this screen does nothing on it.
     */
    @Override
    public void dismiss() {

    }

    /**
     * The month is changed first so the year check sees the target month, and undone if that year
     * falls outside the range. For example, from January 2022, prev gives December 2021, which
     * logs the event and adds a month back to January 2022.
     */
    @Override
    public void onClick(View view) {
        // Month navigation is limited to the years 2022 and 2023
        if (view.getId() == R.id.iv_prev) {
            selectedDate.add(Calendar.MONTH, -1);

            if(selectedDate.get(Calendar.YEAR)>=2022&&selectedDate.get(Calendar.YEAR)<=2023) {
                binding.ivPrev.setVisibility(View.GONE);
                showMonthView();
            }
            else {
                Analytics.getInstance().logClick(0,"fa_calendar_old_year_needed");
                selectedDate.add(Calendar.MONTH, 1);
            }

        } else if (view.getId() == R.id.iv_next) {
            selectedDate.add(Calendar.MONTH, 1);
            if(selectedDate.get(Calendar.YEAR)>=2022&&selectedDate.get(Calendar.YEAR)<=2023) {
                binding.ivNext.setVisibility(View.GONE);
                showMonthView();
            }
            else {
                Analytics.getInstance().logClick(0,"fa_calendar_new_year_needed");
                selectedDate.add(Calendar.MONTH, -1);
            }

        } else if (view.getId() == R.id.iv_back) {
            requireActivity().onBackPressed();
        }
    }

    /**
     * Without setHasOptionsMenu, onCreateOptionsMenu and onOptionsItemSelected are not called for
     * this fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_calendar, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Gives the layout this fragment as its viewModel variable. The ad helper is created here and
     * destroyed in onDestroy.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calendar, container, false);
        popupHelper=new AdHelper(requireContext());
        binding.setViewModel(this);
        return binding.getRoot();
    }

    /**
     * Destroys the ad helper, then drops the child fragment, binding, date and day listener.
     */
    @Override
    public void onDestroy() {
        if(popupHelper!=null)    popupHelper.destroy();
        super.onDestroy();
        monthFragment=null;
        clearBindings();
        dayClickListener=null;
    }

    /**
     * The view-switch cases return true after checking their item. Share and Today break out and
     * fall through to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.iv_share:
                Analytics.getInstance().logClick(R.id.iv_share,"fa_share_calendar");
                UiUtils.takeScreenShotDisplayAndShare(requireActivity());
                break;

            case R.id.actionThreeDayView:
                Analytics.getInstance().logClick(0,"fa_grid_threedays_view");
                setHeaderVisibility(false);
                item.setChecked(true);
                showWeekView(2);
                return true;

            case R.id.actionDayView:
                Analytics.getInstance().logClick(0,"fa_grid_day_view");
                setHeaderVisibility(false);
                item.setChecked(true);
                showWeekView(1);
                return true;

            case R.id.actionWeekView:
                Analytics.getInstance().logClick(0,"fa_grid_week_view");
                setHeaderVisibility(false);
                item.setChecked(true);
                showWeekView(0);
                return true;

            case R.id.actionMonthView:
                //show month view
                Analytics.getInstance().logClick(0,"fa_grid_month_view");
                setHeaderVisibility(true);
                item.setChecked(true);
                binding.monthLayout.setVisibility(View.VISIBLE);
                binding.weekContainer.setVisibility(View.GONE);
                updateHeader();
                return  true;
            // In month mode this reloads only when the shown month differs from the current one.
            // In the other modes it reloads the WeekViewFragment instead.
            case R.id.actionToday:
                Analytics.getInstance().logClick(0,"fa_calendar_today_click");

                if(binding.monthLayout.getVisibility()==View.VISIBLE){
                    // Month and year are both compared. For example, March 2023 against today in
                    // March 2024 differs by year, so the month reloads.
                    if (!(selectedDate.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH)
                            && selectedDate.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR))) {
                        selectedDate = Calendar.getInstance();
                        showMonthView();
                    }
                }else {
                    final Fragment fragment=requireActivity().getSupportFragmentManager().findFragmentById(R.id.containerWeek);
                    if(fragment instanceof WeekViewFragment){
                        ((WeekViewFragment)fragment).reload();
                    }
                }

                break;



        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * The order matters: the toolbar and ads come first, then the date, then the day listener it
     * needs, and only then the month fragment.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        dataManager = new AdManager(requireActivity());
        dataManager.loadAds();
        selectedDate = Calendar.getInstance();
        setupDayClick();
        showMonthView();


    }


}
