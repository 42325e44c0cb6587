/*
 * Clicks the holiday card on the panchang screen, checks that it starts the holiday screen, then
 * builds that screen from the same intent and compares its lists with what SocialEventManager
 * returns for the current month. The screen fills holidayLists later, so the test polls until the
 * field is set before it checks the Christian list's size and two no-holiday labels, then taps the
 * fasting tab.
 */
package com.bravalia.qualetec.holiday;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.SocialEventManager;
import com.bravalia.qualetec.calendar.HolidaysDaysBean;
import com.bravalia.qualetec.panchang.PanchangamActivity;
import com.panchang.malayalamcalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.List;

/**
 * The older panchang screen's holiday card opens the month's holidays in their four groups
 * (government, Hindu, Christian, Islamic); the fasting tab swaps the lists.
 */
@RunWith(RobolectricTestRunner.class)
public class HolidayActivityTest {

    @Test
    public void theHolidayCardOpensTheMonthsHolidaysByGroup() throws Exception {
        PanchangamActivity panchang = Robolectric.buildActivity(PanchangamActivity.class).setup().get();
        panchang.findViewById(R.id.cv_holidays).performClick();
        Intent opened = shadowOf(panchang).getNextStartedActivity();
        assertEquals(HolidayActivity.class.getName(), opened.getComponent().getClassName());

        // Groups as the screen reads them: 0 Hindu, 1 Islamic, 2 Christian, 3 government.
        List<List<HolidaysDaysBean>> month = SocialEventManager.getInstance().getHolidays(Calendar.getInstance());
        HolidayActivity screen = Robolectric.buildActivity(HolidayActivity.class, opened).setup().get();
        RecyclerView christian = screen.binding.christian.rvHoliday;
        // At most 50 rounds of 100 ms, about 5 seconds, idling the main looper each time so posted
        // results can apply.
        for (int i = 0; i < 50 && screen.holidayLists == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(month.get(2).size(), christian.getAdapter().getItemCount());
        // Each no-holiday label should be visible exactly when its group is empty, and gone
        // otherwise.
        assertEquals(month.get(2).isEmpty() ? View.VISIBLE : View.GONE, screen.binding.christian.tvNoHoliday.getVisibility());
        assertEquals(month.get(3).isEmpty() ? View.VISIBLE : View.GONE, screen.binding.government.tvNoHoliday.getVisibility());

        screen.findViewById(R.id.tv_fasting).performClick();
        // The fasting tab should hide the holiday layout and show the fasting list.
        assertEquals(View.GONE, screen.binding.lyHoliday.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.fasting.rvFasting.getVisibility());
    }
}
