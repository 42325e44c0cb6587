/*
 * Reads the bundled panchang and holiday data for fixed calendar days. One test checks the fields
 * of a single day, and the other checks how a month's holidays are split into four groups. Both
 * build their days with day(), so the results depend only on the data shipped with the app.
 */
package com.bravalia.qualetec.panchang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bravalia.qualetec.calendar.HolidaysDaysBean;
import com.bravalia.qualetec.holiday.HolidayLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PanchangDataTest {

    /**
     * Builds a Calendar at midnight of the given day. clear() first drops the current time-of-day
     * fields, so only year, month and date are set. Months are zero-based, so Calendar.MARCH is 2.
     */
    private static Calendar day(int year, int month, int date) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, date);
        return c;
    }

    @Test
    public void dayPanchangIsReadFromTheBundledMonth() {
        PanchangBeen holi = new PanchangRepository().getDayPanchang(day(2024, Calendar.MARCH, 25));

        assertNotNull(holi);
        assertEquals("2024-03-25", holi.getDate());
        // Tithi and weekday are lists and only the first entry is checked. startsWith lets the
        // tithi carry text after its name.
        assertTrue(holi.getTithi().get(0).startsWith("Purnima"));
        assertEquals("Monday", holi.getWeekday().get(0));
        assertFalse(holi.getRahuKalam().isEmpty());
    }

    @Test
    public void monthHolidaysComeInTheirFourGroups() {
        // 2024 is read from JSON, 2022 from the plist form.
        List<List<HolidaysDaysBean>> march = new HolidayLoader().getMonthHolidays(day(2024, Calendar.MARCH, 1));
        // Each month comes back as exactly four lists. The groups are read by index (0, 2 and 3),
        // so the order of the groups is part of the contract.
        assertEquals(4, march.size());
        assertTrue(march.get(0).stream().anyMatch(h -> h.getTitle().equals("Holi")));
        assertTrue(march.get(2).stream().anyMatch(h -> h.getTitle().equals("Good Friday")));

        List<List<HolidaysDaysBean>> january = new HolidayLoader().getMonthHolidays(day(2022, Calendar.JANUARY, 1));
        assertEquals(4, january.size());
        assertTrue(january.get(3).stream().anyMatch(h -> h.getTitle().equals("Republic Day")));
    }
}
