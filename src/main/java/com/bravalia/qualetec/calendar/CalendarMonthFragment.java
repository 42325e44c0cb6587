/*
 * Shows one month as a seven-column day grid, with a holiday list and a fasting list below it, and
 * runs a first-run tutorial over the grid. newInstance stores the listeners in static fields and
 * puts the month in the arguments, onCreate reads it back, and onViewCreated calls initViews and
 * then refreshData. loadMonthData observes the view model's day list, and each non-empty emission
 * goes to loadGridData. That method rebuilds the shared cells list on an io thread while holding
 * its lock, then hands a copy to the grid adapter and reports the month title on the main thread.
 * The holiday and fasting lists are read directly from SocialEventManager on the calling thread.
 */
package com.bravalia.qualetec.calendar;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.SocialEventManager;
import com.bravalia.qualetec.TutorialManager;
import com.bravalia.qualetec.Utilis.Analytics;
import com.bravalia.qualetec.Utilis.LogUtil;
import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.Utilis.UiUtils;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.database.entities.CalendarDayEntity;
import com.bravalia.qualetec.database.entities.PanchangEntity;
import com.bravalia.qualetec.databinding.CalendarBinding;
import com.bravalia.qualetec.emoji.EmojiBean;
import com.bravalia.qualetec.festivals.FestivalFragment;
import com.bravalia.qualetec.home.HomeActivity;
import com.module.common.TextCallback;
import com.panchang.malayalamcalender.R;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarMonthFragment extends Fragment implements OnViewClickListener, FastingDaysAdapter.FastingClickListener,
        HolidaySectionAdapter.HolidaySectionListener {

    Calendar calendar;
    CalendarViewModel viewModel;
    /**
     * Static, so every instance shares these two listeners, and each newInstance call replaces
     * them for all fragments.
     */
    private static EventActionListener dayClickListener;
    private static DateSelectionListener monthChangeListener;
    private GridLayoutManager gridLayoutManager;
    private CalendarGridAdapter gridAdapter;
    List<CalendarDayEntity> days;
    LiveData<List<CalendarDayEntity>> daysLiveData;
    List<FastingDaysBean> fastingDays;
    FastingDaysAdapter fastingAdapter;
    HolidaySectionAdapter holidayAdapter;
    List<List<HolidaysDaysBean>> holidays;
    TutorialManager tutorialHelper;
    Handler handler;
    /**
     * Posted from loadGridData's success path; cancelTutorial removes it and sets it to null.
     */
    Runnable gridRunnable=() ->showGridTutorial();
    Runnable tutorialRunnable;
    /**
     * 35 and 42 cells, which are five or six full rows of seven columns.
     */
    int minCells = 5 * 7, maxCells = 6 * 7;
    CalendarBinding binding;
    TextCallback tutorialCallback;
    /**
     * Makes sure only the first placeholder made in each grid build gets marked;
     * addLeadingPlaceholders resets it.
     */
    private boolean endPadded;

    public CalendarMonthFragment() {
    }

    /**
     * Rebuilt in place on every load, so it must be cleared before refilling. The grid adapter is
     * handed a copy.
     */
    private final ArrayList<CalendarDayEntity> cells = new ArrayList<>();
    /**
     * Parts of the month title, joined as "start-end" when passed to monthChangeListener; a
     * language branch that sets nothing leaves the previous month's values in place.
     */
    public String monthStart = "", monthEnd = "";
    private List<EmojiBean> emojis = new ArrayList<>();

    // Month names for the title, taken from the first and last day of the month
    private void updateMonthNames(PanchangEntity start, PanchangEntity end) {
        // Chooses the source of the names from the first server language code; any code not listed
        // here leaves both fields unchanged.
        switch (Utils.getLanguageForServer(0).toLowerCase()) {
            case "bn":
            case "hi":
            case "ta":
            case "or":
                // Keeps only the text before the first '-' in the first chandramasa entry, so an
                // entry "X-Y" yields "X".
                monthStart = start.getChandramasa().get(0).split("-")[0];
                monthEnd = end.getChandramasa().get(0).split("-")[0];
                break;

            case "mr":
            case "gu":
            case "kn":
            case "te":
                // Uses the second chandramasa entry, but only when the start day's entry is
                // non-empty; otherwise the old names remain.
                if (!start.getChandramasa().get(1).isEmpty()) {
                    monthStart = start.getChandramasa().get(1).split("-")[0];
                    monthEnd = end.getChandramasa().get(1).split("-")[0];
                }
                break;
            case "ml":
                // For "ml" the second language code decides, and monthEnd is derived from the
                // computed monthStart rather than from the end day's panchang.
                switch (Utils.getLanguageForServer(1).toLowerCase()) {
                    case "ml":
                        monthStart = Utils.getMonthStartMalayalam(start.getDate());
                        monthEnd = Utils.getMonthEndMalayalam(Utils.getMonthStartMalayalam(start.getDate()));
                        break;
                    case "en":
                        monthStart = Utils.getMonthStartEnglish(start.getDate());
                        monthEnd = Utils.getMonthEndEnglish(Utils.getMonthStartEnglish(start.getDate()));
                        break;
                }

        }
        Log.e("setLocalMontNames", monthStart + " : " + monthEnd);
    }

    // Empty cells before the first day of the month; the last of them is marked
    private void addLeadingPlaceholders() {
        // Cleared first so the mark lands on a placeholder of this build and not on one from the
        // previous month.
        endPadded = false;
        int firstDayOfWeek = Calendar.SUNDAY;
        // With firstDayOfWeek = SUNDAY (1) this reduces to the value modulo 7; if
        // getFirstWeekDayOfMonth returns 3, the offset is (3 + 7 + 0) % 7 = 3 blank cells.
        int offset = (Utils.getFirstWeekDayOfMonth(calendar) + 7 + firstDayOfWeek - 1) % 7;
        for (int i = 0; i < offset; i++) {
            CalendarDayEntity placeholder = new CalendarDayEntity();
            // Marks the blank cell just before day 1; because endPadded then becomes true, no
            // trailing pad cell is marked unless the offset was 0.
            if (i == offset - 1) markPlaceholder(placeholder);
            cells.add(placeholder);
        }
    }

    private void loadGridData() {
        // Builds the grid on an io thread and applies it on the main thread.
        Single.<Boolean>create(emitter -> {
                    prepareGridAsync(emitter);
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull Boolean res) {
                        // The fragment may have been detached while the background build ran, and
                        // requireContext would throw after that.
                        if (!isAdded())
                            return;
                        emojis.clear();
                        // Refilled in place, because the adapter was given this same list object.
                        emojis.addAll(viewModel.getEmojis(requireContext(), calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR)));
                        ArrayList<CalendarDayEntity> gridCells;
                        // Copied under the same lock the builder holds, so the adapter gets a
                        // complete snapshot that a later rebuild cannot change.
                        synchronized (cells) {
                            gridCells = new ArrayList<>(cells);
                        }
                        // The adapter is created on the first load only; later months go through
                        // updateItems.
                        if (gridAdapter == null) {
                            gridAdapter = new CalendarGridAdapter(gridCells, calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR), emojis, requireActivity());
                            binding.calendarGrid.setAdapter(gridAdapter);
                            gridAdapter.setClickListener(dayClickListener);
                        } else
                            gridAdapter.updateItems(gridCells, calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR), emojis);

                        if (monthChangeListener != null) {
                            Log.e("monthChangeTitle", monthStart + " : " + monthEnd);
                            monthChangeListener.onDateSelected(calendar, monthStart + '-' + monthEnd);
                        }
                        binding.progressBar.setVisibility(View.GONE);

                        // The grid tutorial runs only when the remote flag is on and this is the
                        // first run; a null handler means cancelTutorial has already run or the
                        // flag was off at view creation.
                        if (((HomeActivity) requireActivity()).getRemoteConfig().getLandingCalendarGrid() && PreferenceUtills.getInstance(requireContext()).IsFirst()) {
                            if (handler != null)
                                handler.postDelayed(gridRunnable, 100);
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtil.error("calendarActivity", e.getMessage());
                        // The spinner is hidden on failure as well, and the grid keeps whatever it
                        // showed before.
                        binding.progressBar.setVisibility(View.GONE);
                    }
                });
    }

    private void scheduleTutorial(View target, int desc,
                                  int btText, String from, int yOffset, int delay) {
        // The lambda is kept in tutorialRunnable so cancelTutorial can remove it; each call
        // replaces the previous reference.
        if (handler != null)
            handler.postDelayed(tutorialRunnable = () -> showTutorialHighlight(target, desc, btText, from, yOffset),
                    delay);
    }

    private void showGridTutorial() {
        // Skipped when the stored tutorial date check passes.
        if (PreferenceUtills.getInstance(requireActivity()).IsValidTutorialDate()) {
            return;
        }
        // Targets the grid's 13th child, which is row 1 (0-based), column 5 of the seven-column
        // layout.
        scheduleTutorial(binding.calendarGrid.getChildAt(12),
                R.string.calender_grid_desc,
                R.string.calender_grid, "calendargrid",
                50, 0);
    }

    private void cancelTutorial() {
        // Pending callbacks are removed before the references are nulled; a null handler
        // afterwards turns later schedule calls into no-ops.
        if (handler != null) {
            handler.removeCallbacks(gridRunnable);
            handler.removeCallbacks(tutorialRunnable);
            gridRunnable = null;
            tutorialRunnable = null;
            handler=null;
        }
        // TutorialManager holds this callback only through a WeakReference, so dropping it here
        // lets it be collected.
        tutorialCallback=null;
    }


    private void loadFastingDays() {
        fastingDays = SocialEventManager.getInstance().getFastingDays(calendar);
        // The list is shown only when it has more than one entry; null or a single entry yields an
        // empty list.
        if (fastingDays != null && fastingDays.size() > 1) {
            fastingAdapter.setFastingDays(fastingDays);
        } else {
            fastingAdapter.setFastingDays(new ArrayList<>());
        }

    }

    private void loadHolidays() {
        holidays = SocialEventManager.getInstance().getHolidays(calendar);
        // The result is passed through as is, with no null check.
        holidayAdapter.setSections(holidays);
    }

    private int getWeekOffset(int day) {
        // This is the same formula as the leading offset, with the day number in place of the
        // first weekday, so the value cycles 0..6. If the first weekday value is 3, day 1 gives (3
        // + 7 + 0) % 7 = 3 and day 5 gives (3 + 7 + 4) % 7 = 0.
        int weekOffset = (Utils.getFirstWeekDayOfMonth(calendar) + 7 + day - 1) % 7;
        return weekOffset;
    }


    private void initViews() {
        viewModel = new ViewModelProvider(this).get(CalendarViewModel.class);
        binding.setClickListener(this);
        // Guarded because the binding and grid survive view recreation, and adding the decoration
        // again would stack the spacing.
        if (gridLayoutManager == null) {
            gridLayoutManager = new GridLayoutManager(getContext(), 7);
            binding.calendarGrid.setLayoutManager(gridLayoutManager);
            binding.calendarGrid.addItemDecoration(new GridSpacingItemDecoration(7, 1, 1));
            binding.calendarGrid.setNestedScrollingEnabled(false);
        }
        // Falls back to today's date when no month argument was supplied.
        if (calendar == null)
            calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        fastingAdapter = new FastingDaysAdapter(this);
        // Starts with no sections; loadHolidays supplies them.
        holidayAdapter = new HolidaySectionAdapter(requireContext(), null, this);
        binding.fastingList.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.fastingList.recyclerView.setVisibility(View.GONE);
        binding.fastingList.recyclerView.setNestedScrollingEnabled(false);
        binding.fastingList.recyclerView.setAdapter(fastingAdapter);
        binding.holidayList.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.holidayList.recyclerView.setNestedScrollingEnabled(false);
        binding.holidayList.recyclerView.setAdapter(holidayAdapter);
        // The holiday tab starts highlighted and visible, and the fasting list stays hidden until
        // its tab is tapped.
        UiUtils.highlateDrawble(binding.tabs.tvHoliday, binding.tabs.tvFasting);

        // Must be set before a TutorialManager is built, because that manager receives it only
        // through a WeakReference.
        tutorialCallback = from -> onTutorialClosed(from);
    }

    private void onDaysChanged(List<CalendarDayEntity> calendarDayEntities) {
        Log.e("setObserver", "current cLENDAR : " + Utils.getStringByCalendar(calendar, "dd-MMMM-yyyy"));
        // Empty emissions are ignored, so prepareCalendarGrid never reaches days.get(0) on an
        // empty list.
        if (calendarDayEntities == null || calendarDayEntities.isEmpty()) {
            Log.e("setObserver", "if");
            return;
        }

        days = calendarDayEntities;
        loadGridData();
    }
    private void onTutorialClosed(String from){
        // Closing the grid tip queues the home-button tip and records the tutorial as done; other
        // keys are ignored.
        switch (from) {
            case "calendargrid":
                Log.e("CALENDAR_TUTORIAL", "after close");
                scheduleTutorial(((HomeActivity) requireActivity()).findViewById(R.id.home), R.string.home_tutorial_desc, R.string.home_tut, "homebutton", 50, 0);
                PreferenceUtills.getInstance(requireContext()).setTutorial2Done(true);
                Analytics.getInstance().logClick(0, "fa_tutorial_calendar_grid");
                break;
        }
    }
    private void prepareGridAsync(@NonNull SingleEmitter<Boolean> emitter) throws Exception {
        // Holds the lock for the whole rebuild, so the main thread never copies a half-filled
        // list.
        synchronized (cells) {
            prepareCalendarGrid(days);
        }
        emitter.onSuccess(true);
    }

    private void showTutorialHighlight(View view, int desc, int btText, String from, int yOffset) {
        // Runs from a delayed post, by which time the fragment may no longer have an activity.
        FragmentActivity act = getActivity();
        if (act != null) {
            tutorialHelper.showTooltip(act, view, desc, btText, from, yOffset);
        }
    }


    public static CalendarMonthFragment newInstance(Calendar calendar, EventActionListener listener, DateSelectionListener monthListener) {
        Log.e("MonthViewFragment", "newInstance");
        dayClickListener = listener;
        monthChangeListener = monthListener;
        Bundle args = new Bundle();
        // Stored as a serializable argument, so the month survives fragment recreation, unlike the
        // static listeners.
        args.putSerializable("calendar", calendar);
        CalendarMonthFragment fragment = new CalendarMonthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void prepareCalendarGrid(List<CalendarDayEntity> days) {
        Log.e("prepareCalendarGrid", "in");
        // Writes the counts into the day entities themselves, from the sizes of their lists.
        for (CalendarDayEntity day : days) {
            day.setEventCount(day.getEvents().size());
            day.setFestivalCount(day.getHolidayList().size());
            day.setHolidayCount(day.getEntityHolidays().size());
            day.setFastingCount(day.getFastingList().size());
            day.setReminderCount(day.getNotes().size());
        }
        // The order matters: leading blanks, then days, then padding, which depends on the size
        // reached so far. The days list must not be empty.
        cells.clear();
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        addLeadingPlaceholders();
        fillGridCells(days);
        padGridToMinimum();
        updateMonthNames(days.get(0).getPanchang(), days.get(days.size() - 1).getPanchang());
    }

    private void fillGridCells(List<CalendarDayEntity> days) {
        int dim = days.size();
        int week = 1;
        int col = 0;
        // Day numbers are positions in the list starting at 1. The week starts at 1 and advances
        // after each seventh column; with an offset of 3, day 4 fills column 7 and day 5 is in
        // week 2.
        for (int day = 1; day <= dim; day++) {
            CalendarDayEntity cell = days.get(day - 1);
            cell.setWeekDay(getWeekOffset(day));

            cell.setDay(day);
            if (day == 1) col = getWeekOffset(day);
            col++;
            cell.setWeek(week);
            if (col == 7) {
                col = 0;
                week++;
            }
            cells.add(cell);
        }
        isAdded();
    }

    private void padGridToMinimum() {
        // Fewer than 35 cells are padded to 35, and more than 35 to 42; exactly 35 stays. For
        // example 5 blanks + 31 days = 36 becomes 42, and 0 + 28 = 28 becomes 35.
        if (cells.size() > 0 && cells.size() < minCells) {
            addEmptyCells(minCells);
        }
        if (cells.size() > 0 && cells.size() > minCells) {
            addEmptyCells(maxCells);
        }
    }

    private void addEmptyCells(int targetCount) {
        for (int i = cells.size(); i < targetCount; i++) {
            CalendarDayEntity calendarDayEntity = new CalendarDayEntity();
            markPlaceholder(calendarDayEntity);
            cells.add(calendarDayEntity);
        }
    }

    private void markPlaceholder(CalendarDayEntity entity) {
        // Only the first call per build marks its entity.
        if (!endPadded) {
            entity.setMarked(true);
            endPadded = true;
        }
    }


    @Override
    public void onHolidayClick(HolidaysDaysBean day) {
        // Opens the festival page for the tapped date under "dataKey" only when online; otherwise
        // it shows a toast.
        if (Utils.isOnline(getContext())) {
            Bundle bundle = new Bundle();
            Fragment fragment = new FestivalFragment();
            bundle.putString("dataKey", day.date);
            fragment.setArguments(bundle);
            ((HomeActivity) requireActivity()).replaceFragment(fragment, "REPLACE_MODE");
        } else {
            Toast.makeText(getContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFastingClick(FastingDaysBean day) {
        // Same navigation as onHolidayClick, keyed by the fasting day's date.
        if (Utils.isOnline(getContext())) {
            Bundle bundle = new Bundle();
            Fragment fragment = new FestivalFragment();
            bundle.putString("dataKey", day.date);
            fragment.setArguments(bundle);
            ((HomeActivity) requireActivity()).replaceFragment(fragment, "REPLACE_MODE");
        } else {
            Toast.makeText(getContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
        }

    }

    public void changeDate(Calendar calendar) {
        Log.e("changeDate", Utils.getStringByCalendar(calendar, "dd-MMMM-yyyy"));
        // Keeps the caller's Calendar object itself and then reloads the grid and both lists.
        this.calendar = calendar;
        refreshData();
    }

    public void refreshData() {
        loadMonthData(); //loads month's calendar data and attaches live observer
        loadHolidays(); //loads month's holidays
        loadFastingDays(); //loads month's fasting data
    }

    public void loadMonthData() {
        // Observers were registered with the fragment as owner, so they are removed the same way.
        // Otherwise the previous month's LiveData would keep calling onDaysChanged.
        if (daysLiveData != null) {
            daysLiveData.removeObservers(this);
        }
        emojis.clear();
        // Updated in place so the existing adapter's list reference sees the new month's emojis.
        emojis.addAll(viewModel.getEmojis(requireContext(), calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR)));
        Log.e("displayCalendarGrid", "before current cLENDAR : " + Utils.getStringByCalendar(calendar, "dd-MMMM-yyyy"));
        // Hidden again in loadGridData's success or error path.
        binding.progressBar.setVisibility(View.VISIBLE);
        viewModel.startWorkers(calendar);
        // The view model gets a clone, so later changes to this fragment's calendar do not reach
        // its query.
        daysLiveData = viewModel.getCalendarItems((Calendar) calendar.clone());
        if (getActivity() != null) {
            daysLiveData.observe(this, calendarDayEntities -> onDaysChanged(calendarDayEntities));
        }
    }


    @Override
    public void onClick(View v) {
        logEvent(v.getId());
    }

    private void logEvent(int id) {
        TextView primary, secondary;
        // Switches which list is visible and which tab is highlighted; any other view id does
        // nothing.
        if (id == R.id.tv_fasting) {
            Analytics.getInstance().logClick(0, "fa_calendar_fasting");
            binding.holidayList.recyclerView.setVisibility(View.GONE);
            binding.fastingList.recyclerView.setVisibility(View.VISIBLE);
            primary = binding.tabs.tvFasting;
            secondary = binding.tabs.tvHoliday;
        } else if (id == R.id.tv_holiday) {
            Analytics.getInstance().logClick(0, "fa_calendar_holidays");
            binding.holidayList.recyclerView.setVisibility(View.VISIBLE);
            binding.fastingList.recyclerView.setVisibility(View.GONE);
            primary = binding.tabs.tvHoliday;
            secondary = binding.tabs.tvFasting;
        } else {
            return;
        }
        UiUtils.highlateDrawble(primary, secondary);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("MonthViewFragment", "onCreate");
        // Overrides the default month only when the argument is present.
        if (getArguments() != null && getArguments().containsKey("calendar")) {
            calendar = (Calendar) getArguments().getSerializable("calendar");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View convertView = null;
        Log.e("MonthViewFragment", " onCreateView");
        // The binding is kept across view recreation, so the same root view is returned again.
        if (binding == null) {
            binding = CalendarBinding.inflate(inflater, container, false);
        }

        if (binding != null)
            convertView = binding.getRoot();
        return convertView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
       // Stops pending tutorial posts so they cannot run against a destroyed fragment.
       cancelTutorial();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("MonthViewFragment", "in1 onViewCreated");

        // Built before initViews runs, so on first creation it receives tutorialCallback while
        // that field is still null.
        tutorialHelper = new TutorialManager(requireActivity(), new WeakReference<>(tutorialCallback));

        initViews();
        refreshData();

        // The handler exists only in this branch, so tutorial scheduling is a no-op otherwise;
        // this second manager gets the callback that initViews set.
        if (((HomeActivity) requireActivity()).getRemoteConfig().getLandingCalendarGrid() && PreferenceUtills.getInstance(requireContext()).IsFirst()) {
            handler = new Handler(Looper.getMainLooper());
            tutorialHelper = new TutorialManager(requireActivity(), new WeakReference<>(tutorialCallback));

        }
    }
}
