/*
 * Runs the calendar screens in HomeActivity under Robolectric. The @Before method starts a test
 * WorkManager on a single background thread, opens the calendar tab and keeps the filled month
 * grid in a field. Each test then works from that grid. openFirstDay opens the zoomed day, and
 * texts lays the grid out and reads its cell labels. await pumps the main looper between polls,
 * because month data arrives from the worker thread. Screens are loaded by class name through
 * screen().
 */
package com.bravalia.qualetec.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.emoji.EmojiBean;
import com.bravalia.qualetec.emoji.EmojiDatabase;
import com.bravalia.qualetec.holiday.HolidayLoader;
import com.panchang.malayalamcalender.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

/**
 * The calendar tab: from home's bottom bar the month grid fills from the bundled month data (the
 * month-cache worker stores it, the grid reads the database), each day with its first holiday;
 * tapping a day opens the zoomed day, where an emoji picked for the day is stored. The month arrows
 * move within the years the app browses (2022 and 2023) and undo a step past them.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarTabTest {

    /**
     * Loaded reflectively through screen(), so a missing activity fails with a readable
     * AssertionError instead of a compile error.
     */
    private static final String HOME = "com.bravalia.qualetec.home.HomeActivity";
    /**
     * Used as the fragment tag under which the zoomed day is looked up after a tap.
     */
    private static final String ZOOM = "com.bravalia.qualetec.calendar.CalendarDayZoomFragment";

    private FragmentActivity home;
    private RecyclerView grid;
    /**
     * Captured when the test instance is built, so setup and assertions use the same month.
     */
    private final Calendar now = Calendar.getInstance();

    /** Opens the calendar tab from home's bottom bar and waits for this month's grid. */
    @Before
    public void openTheCalendarTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A single-thread executor keeps the worker off the main thread, where Room would refuse
        // the database work.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        // The calendar screens read the device calendar, so both permissions are granted before
        // the activity starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        home = (FragmentActivity) Robolectric.buildActivity(screen(HOME)).setup().get();

        home.findViewById(R.id.calendar).performClick();
        // The grid counts as filled once it shows one non-empty date per day of the month, for
        // example 30 for April; blank leading cells are excluded by texts().
        int daysInMonth = now.getActualMaximum(Calendar.DAY_OF_MONTH);
        grid = await(() -> {
            RecyclerView g = home.findViewById(R.id.calendar_grid);
            return g != null && texts(g, R.id.tv_date).size() == daysInMonth ? g : null;
        });
    }

    @Test
    public void monthGridShowsTheDaysWithTheirHolidaysAndATapOpensTheDay() {
        int daysInMonth = now.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> dates = texts(grid, R.id.tv_date);
        assertEquals("1", dates.get(0));
        assertEquals(String.valueOf(daysInMonth), dates.get(daysInMonth - 1));
        List<String> expected = new ArrayList<>();
        // HolidayLoader returns holidays grouped per day; the groups are flattened into one list
        // of titles.
        new HolidayLoader().getMonthHolidays(now).forEach(group -> group.forEach(h -> expected.add(h.getTitle())));
        // The check is skipped for a month without holidays. Otherwise at least one title shown in
        // the grid must be among the loaded ones.
        if (!expected.isEmpty()) {
            List<String> shown = texts(grid, R.id.tv_holiday);
            assertTrue(shown + " shows none of " + expected, shown.stream().anyMatch(expected::contains));
        }

        Fragment zoom = openFirstDay();
        assertEquals("1", ((TextView) zoom.requireView().findViewById(R.id.date_number)).getText().toString());
    }

    @Test
    public void anEmojiPickedForADayIsStoredAndConfirmingItCountsIt() {
        Fragment zoom = openFirstDay();
        // Opens the emoji picker dialog for the zoomed day.
        zoom.requireView().findViewById(R.id.tvAddEmoji).performClick();
        RecyclerView emojis = ShadowDialog.getLatestDialog().findViewById(R.id.rvEmojis);
        // The dialog's list has no layout pass in Robolectric, so it is measured 1080 wide with
        // unbounded height to create its cells.
        emojis.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        emojis.layout(0, 0, 1080, emojis.getMeasuredHeight());
        // Picks the fourth cell, which the assertions below expect to be stored as emoji 3.
        emojis.getChildAt(3).findViewById(R.id.ivEmoji).performClick();
        ShadowLooper.idleMainLooper();

        // The DAO is queried with the zero-based Calendar month and the year of the current month.
        List<EmojiBean> stored = EmojiDatabase.getInstance(home).emojiDao().getEmojis(now.get(Calendar.MONTH), now.get(Calendar.YEAR));
        assertEquals(1, stored.size());
        // openFirstDay opens the cell showing 1, so that is the day stored.
        assertEquals(1, stored.get(0).getDay());
        assertEquals(3, stored.get(0).getEmoji());

        // Opened again (the grid takes one tap a second), the day shows its emoji; confirming it counts it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The remove action opens a dialog with the selected emoji; clicking that emoji should
        // raise the stored count from 0 to 1.
        openFirstDay().requireView().findViewById(R.id.tvRemoveEmoji).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivSelectedEmoji).performClick();
        ShadowLooper.idleMainLooper();
        stored = EmojiDatabase.getInstance(home).emojiDao().getEmojis(now.get(Calendar.MONTH), now.get(Calendar.YEAR));
        assertEquals(1, stored.get(0).getCount());
    }

    @Test
    public void monthArrowsMoveWithinTheBrowsableYearsAndStopAtTheirEdge() throws Exception {
        // Takes the CalendarFragment attached to home; if several match, the last one wins.
        CalendarFragment calendar = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof CalendarFragment) calendar = (CalendarFragment) f;
        assertNotNull(calendar);
        Calendar shown = Calendar.getInstance();
        shown.clear();
        shown.set(2023, Calendar.MARCH, 1);
        // Sets the shown month directly without refreshing, so the next arrow click moves from
        // this month to April.
        calendar.selectedDate = shown;

        calendar.binding.ivNext.performClick();
        Calendar april = Calendar.getInstance();
        april.clear();
        april.set(2023, Calendar.APRIL, 1);
        TextView title = calendar.binding.tvTitle;
        // Waits until the title matches the one Utils builds for April, meaning the grid has
        // switched months.
        await(() -> Utils.getCalendarTitle(april).contentEquals(title.getText()) ? title : null);
        // April has 30 days, so 30 non-empty date cells prove the grid reloaded.
        assertEquals(30, texts(grid, R.id.tv_date).size());

        // From December 2023 the next arrow would reach 2024, so the step is undone.
        shown.set(Calendar.MONTH, Calendar.DECEMBER);
        // shown is the same object as selectedDate, so setting its month to December changes the
        // fragment's date in place before the click.
        calendar.binding.ivNext.performClick();
        assertEquals(Calendar.DECEMBER, calendar.selectedDate.get(Calendar.MONTH));
        assertEquals(2023, calendar.selectedDate.get(Calendar.YEAR));
    }

    /**
     * Stops at the first attached cell labelled 1. After the click it idles the looper so the
     * fragment transaction runs, then looks the fragment up by the ZOOM tag and fails if it is
     * absent.
     */
    private Fragment openFirstDay() {
        View firstDay = null;
        for (int i = 0; i < grid.getChildCount() && firstDay == null; i++) {
            TextView date = grid.getChildAt(i).findViewById(R.id.tv_date);
            if (date != null && "1".contentEquals(date.getText())) firstDay = grid.getChildAt(i);
        }
        assertNotNull(firstDay);
        firstDay.performClick();
        ShadowLooper.idleMainLooper();
        Fragment zoom = home.getSupportFragmentManager().findFragmentByTag(ZOOM);
        assertNotNull(zoom);
        return zoom;
    }

    /**
     * Measures and lays out the grid on each call so all cells exist. Cells with null or empty
     * text are skipped, so blank leading cells never count.
     */
    private static List<String> texts(RecyclerView grid, int id) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView view = grid.getChildAt(i).findViewById(id);
            if (view != null && view.getText() != null && view.getText().length() > 0) texts.add(view.getText().toString());
        }
        return texts;
    }

    // The month data is stored off the main thread; the grid follows the database.
    private static <T> T await(Supplier<T> check) throws InterruptedException {
        // Up to 150 passes with a 100 ms sleep each, about fifteen seconds. The main looper is
        // idled before each check so posted UI updates are applied.
        for (int i = 0; i < 150; i++) {
            ShadowLooper.idleMainLooper();
            T value = check.get();
            if (value != null) return value;
            Thread.sleep(100);
        }
        throw new AssertionError("the month grid did not fill");
    }

    private static Class<? extends Activity> screen(String name) {
        try {
            // asSubclass also fails if the named class is not an Activity.
            return Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(name + " is not in the build");
        }
    }
}
