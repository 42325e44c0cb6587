/*
 * Builds a column of text rows for a run of days starting today. newInstance stores the view
 * number in the arguments, onCreate reads it back, and onViewCreated calls reload. reload queries
 * that day range from the application database and observes the LiveData with the view's
 * lifecycle, so showDays redraws every row each time the data changes. Each day gives a header row
 * with its date, a tithi and nakshatra row when a panchang is present, and one row per item from
 * dayItems.
 */
package com.bravalia.qualetec.calendar.weekview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.CalendarApplication;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.database.entities.CalendarDayEntity;
import com.bravalia.qualetec.database.entities.EntityCheckList;
import com.bravalia.qualetec.database.entities.EntityEvent;
import com.bravalia.qualetec.database.entities.EntityHoliday;
import com.bravalia.qualetec.database.entities.EntityNotes;
import com.bravalia.qualetec.database.entities.FastingEntity;
import com.bravalia.qualetec.database.entities.HolidayEntity;
import com.panchang.malayalamcalender.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The calendar's week, day and three-day views (view 0, 1 and 2): one row per day from today, with
 * the day's tithi and nakshatra, holidays, fasting and the user's own items, read from the
 * calendar database.
 */
public class WeekViewFragment extends Fragment {

    private static final String ARG_VIEW = "view";
    /**
     * View number read from the arguments; it stays 0, the seven-day view, when no arguments were
     * set.
     */
    private int view;
    private LinearLayout daysLayout;
    /**
     * The query currently observed, kept so the next reload can drop its observer before it
     * observes a new range.
     */
    private LiveData<List<CalendarDayEntity>> daysLiveData;

    public static WeekViewFragment newInstance(int view) {
        WeekViewFragment fragment = new WeekViewFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_VIEW, view);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Number of days the view shows: 7 for the week, 1 for the day, 3 for three days.
     */
    public static int dayCount(int view) {
        switch (view) {
            case 1:
                return 1;
            case 2:
                return 3;
            default:
                // Any number other than 1 or 2, including 0, falls back to seven days.
                return 7;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            view = getArguments().getInt(ARG_VIEW, 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_week_view, container, false);
        daysLayout = root.findViewById(R.id.week_days);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        reload();
    }

    /**
     * The view starts at today: shows today's days again.
     */
    public void scrollToToday() {
        reload();
    }

    /**
     * Reads the days from today on again and shows them.
     */
    public void reload() {
        // Start is today at local midnight and end is the midnight dayCount - 1 days later. For
        // example, the three-day view on a Monday asks for Monday 00:00 to Wednesday 00:00.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DATE, dayCount(view) - 1);
        // Without this step, each reload would leave the old range's observer attached, and both
        // observers would redraw the rows.
        if (daysLiveData != null) {
            daysLiveData.removeObservers(getViewLifecycleOwner());
        }
        daysLiveData = CalendarApplication.getDatabase().notesRangeDao().observeNotesBetween(start.getTime(), end.getTime());
        // getViewLifecycleOwner throws when the fragment has no view, so reload and scrollToToday
        // must run only while the view exists; the observer stops when the view is destroyed.
        daysLiveData.observe(getViewLifecycleOwner(), this::showDays);
    }

    private void showDays(List<CalendarDayEntity> days) {
        // There is nothing to draw into until onCreateView has found the container.
        if (daysLayout == null) {
            return;
        }
        // Every delivery replaces all rows, so repeated updates never duplicate days.
        daysLayout.removeAllViews();
        if (days == null || days.isEmpty()) {
            daysLayout.addView(line(getString(R.string.cal_no_items), true));
            return;
        }
        for (CalendarDayEntity day : days) {
            // A day without a panchang still gets a header with empty text, and it skips the tithi
            // row.
            Date date = day.getPanchang() != null ? day.getPanchang().getDisplayDate() : null;
            daysLayout.addView(line(date != null ? Utils.getStringeByDate(date, "EEEE, dd MMMM") : "", true));
            if (day.getPanchang() != null) {
                daysLayout.addView(line(day.getPanchang().getTithi() + " · " + day.getPanchang().getNakshatra(), false));
            }
            for (String item : dayItems(day)) {
                daysLayout.addView(line(item, false));
            }
        }
    }

    /**
     * Titles of the day's holidays, fasting, own holidays, notes, checklists and events, in that order.
     */
    static List<String> dayItems(CalendarDayEntity day) {
        List<String> items = new ArrayList<>();
        for (HolidayEntity holiday : day.getHolidayList()) items.add(holiday.getTitle());
        for (FastingEntity fasting : day.getFastingList()) items.add(fasting.getTitle());
        for (EntityHoliday holiday : day.getEntityHolidays()) items.add(holiday.getTitle());
        for (EntityNotes note : day.getNotes()) items.add(note.getTitle());
        for (EntityCheckList checkList : day.getCheckLists()) items.add(checkList.getTitle());
        for (EntityEvent event : day.getEvents()) items.add(event.getTitle());
        return items;
    }

    /**
     * Headers sit 16 px from the left with 16 px top padding, in black. Item rows are indented 40
     * px with 4 px top padding, in grey. setPadding takes pixels, not dp.
     */
    private TextView line(String text, boolean header) {
        TextView textView = new TextView(requireContext());
        textView.setText(text);
        textView.setPadding(header ? 16 : 40, header ? 16 : 4, 16, 4);
        textView.setTextColor(header ? 0xFF000000 : 0xFF555555);
        return textView;
    }
}
