/*
 * Opens HomeActivity with an optional screenNumber extra and finds the shown fragment by tag; the
 * tests expect 4 to open the panchang, 8 the muhurats, 2 the holidays, 1 the fasting days and 0
 * the dashboard. Each screen's display is compared with the same day's data read directly from
 * PanchangRepository or SocialEventManager. Screens fill their texts and lists asynchronously, so
 * the helpers poll the main looper: shown for a fragment's view, text and rows for a value or
 * rows. pick drives the date picker, and texts collects every TextView's text, laying out lists so
 * their rows exist.
 */
package com.bravalia.qualetec.panchang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.SocialEventManager;
import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.calendar.HolidaysDaysBean;
import com.bravalia.qualetec.home.HomeActivity;
import com.panchang.malayalamcalender.R;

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
import java.util.concurrent.TimeUnit;

/**
 * The day screens the home screen opens (from a notification's or a link's screenNumber, or from
 * the dashboard): today's panchang, the chogadiya lists, the month's muhurats, and the month's
 * holidays and fasting days, each from the bundled month data.
 */
@RunWith(RobolectricTestRunner.class)
public class DayScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Calendar today = Calendar.getInstance();

    private HomeActivity home(int screenNumber) {
        Intent intent = new Intent(app, HomeActivity.class);
        // With screenNumber 0 no extra is added, so the home screen stays on the dashboard.
        if (screenNumber != 0) intent.putExtra("screenNumber", screenNumber);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // The screen named in the extras opens after the home screen's 2 s start.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return home;
    }

    private static View shown(HomeActivity home, String fragment) throws InterruptedException {
        // Polls up to 50 times at 50 ms, about 2.5 s, before failing.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Fragment f = home.getSupportFragmentManager().findFragmentByTag(fragment);
            // The tests pass class names, so the fragment is found under the tag HomeActivity gave
            // it and counts only once its view exists.
            if (f != null && f.getView() != null) return f.getView();
            Thread.sleep(50);
        }
        throw new AssertionError(fragment + " did not open");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view's text once it reads as expected: the screen loads a picked day off the main thread. */
    private static String text(View root, int id, String expected) throws InterruptedException {
        // Returns the last text even if it never matched, so the caller's assertEquals reports the
        // actual value.
        for (int i = 0; i < 50 && !expected.equals(text(root, id)); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return text(root, id);
    }

    private static int rows(View root, int id) throws InterruptedException {
        RecyclerView list = root.findViewById(id);
        for (int i = 0; i < 50 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // A list that never got an adapter counts as 0 rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void panchangShowsTodaysDetails() throws Exception {
        // The expected values come from the same repository the screen reads, for today's date.
        PanchangBeen expected = new PanchangRepository().getDayPanchang(today);
        HomeActivity home = home(4);
        View screen = shown(home, PanchangFragment.class.getName());

        // A value that changes during the day shows both parts, one per line.
        String tithi = String.join("\n", expected.getTithi());
        // A tithi that changes during the day, for example, has two strings, joined as
        // "first\nsecond".
        assertEquals(tithi, text(screen, R.id.tv_tithi, tithi));
        assertEquals(String.join("\n", expected.getNakshatra()), text(screen, R.id.tv_nakshatra));
        // Only the first sunrise value is compared.
        assertEquals(expected.getSunrise().get(0), text(screen, R.id.tv_sunrise));

        // A day the picker offers is shown (the screen browses 2022 and 2023).
        Calendar picked = Calendar.getInstance();
        // Only the date changes; the current time of day is kept, and pick checks the full
        // millisecond value against the picker's limits.
        picked.set(2023, Calendar.MARCH, 10);
        screen.findViewById(R.id.tv_date).performClick();
        pick(picked);
        tithi = String.join("\n", new PanchangRepository().getDayPanchang(picked).getTithi());
        assertEquals(tithi, text(screen, R.id.tv_tithi, tithi));

        // Lagna lists each sign beside the time it rises.
        screen.findViewById(R.id.cv_lagna).performClick();
        // The first value of the first lagna entry is split on " - " into its two halves, and each
        // must appear as a text of its own on the sub screen.
        String[] first = new PanchangRepository().getDayPanchang(picked).getLagna().get(0).getValues().get(0).split(" - ");
        List<String> lagna = texts(shown(home, PanchangSubFragment.class.getName()), new ArrayList<>());
        // The collected texts are the failure message, so a failure shows what the screen did
        // list.
        assertTrue(lagna.toString(), lagna.contains(first[0]) && lagna.contains(first[1]));
    }

    /** Picks the day in the date picker the screen opened, as a user can: within the days it offers. */
    private static void pick(Calendar day) {
        // The latest dialog is the date picker that the tv_date click opened.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The day must lie within the picker's minimum and maximum dates, as it would for a user.
        assertTrue(day.getTimeInMillis() >= picker.getDatePicker().getMinDate() && day.getTimeInMillis() <= picker.getDatePicker().getMaxDate());
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void chogadiyaFromTheDashboardListsTheDayAndNight() throws Exception {
        HomeActivity home = home(0);
        home.findViewById(R.id.ly_chogadiya).performClick();
        View screen = shown(home, "com.bravalia.qualetec.chogadiya.ChogadiyaFragment");

        // Eight parts each, and the ad row.
        assertEquals(9, rows(screen, R.id.rv_day));
        assertEquals(9, rows(screen, R.id.rv_night));

        // A day the picker offers is shown (the screen browses 2022 and 2023).
        screen.findViewById(R.id.tv_date).performClick();
        Calendar picked = Calendar.getInstance();
        picked.set(2023, Calendar.MARCH, 10);
        pick(picked);
        // The date label must read dd MMM yyyy in the app's persisted locale.
        assertEquals(Utils.getStringByCalendar(picked, "dd MMM yyyy", LocaleHelper.getPersistedData(app)), text(screen, R.id.tv_date));
    }

    @Test
    public void muhuratListsTheMonthsMuhurats() throws Exception {
        View screen = shown(home(8), "com.bravalia.qualetec.shubmuhurath.ShubMuhuratFragment");

        boolean any = false;
        // any becomes true when at least one of the month's muhurat tabs has an entry; the list is
        // expected visible then and GONE otherwise.
        for (List<?> tab : SocialEventManager.getInstance().getShubMuhurath(today)) any |= !tab.isEmpty();
        assertEquals(any ? View.VISIBLE : View.GONE, screen.findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void holidayAndFastingListsShowTheMonth() throws Exception {
        List<String> holidays = new ArrayList<>();
        // Flattens the month's holiday groups into one list of titles.
        for (List<HolidaysDaysBean> group : SocialEventManager.getInstance().getHolidays(today))
            for (HolidaysDaysBean day : group) holidays.add(day.getTitle());
        View screen = shown(home(2), "com.bravalia.qualetec.holiday.HolidayFragment");
        List<String> texts = texts(screen, new ArrayList<>());
        // Polls up to 50 times at 100 ms, collecting the texts again each round, until all holiday
        // titles appear.
        for (int i = 0; i < 50 && !texts.containsAll(holidays); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            texts = texts(screen, new ArrayList<>());
        }
        // A month without holidays passes with no texts checked.
        assertTrue(texts + " lacks " + holidays, holidays.isEmpty() || texts.containsAll(holidays));

        int fasting = SocialEventManager.getInstance().getFastingDays(today).size();
        View fastingScreen = shown(home(1), "com.bravalia.qualetec.holiday.HolidayFragment");
        // Rows are expected only when the month has more than one fasting day: 3 days give 3 rows,
        // while 1 or 0 give none.
        assertEquals(fasting > 1 ? fasting : 0, rows(fastingScreen, R.id.rv_fasting));
    }

    private static List<String> texts(View view, List<String> into) {
        if (view instanceof ViewGroup) {
            if (view instanceof RecyclerView) {
                // An exact 1080 width and an unspecified height let the list lay out all its rows
                // rather than one screenful.
                view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                view.layout(0, 0, 1080, view.getMeasuredHeight());
            }
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        } else if (view instanceof TextView) {
            // Any TextView subclass, buttons included, adds its text.
            into.add(((TextView) view).getText().toString());
        }
        return into;
    }
}
