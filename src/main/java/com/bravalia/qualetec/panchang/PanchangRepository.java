/*
 * Reads one month of day data from a decoded file into a JSONObject, caches the last month read,
 * and from it builds single-day panchang objects, the month's festivals and the month's muhurat
 * lists. All three public readers go through loadMonthJson, which reloads only when the requested
 * month or year differs from the cached one. If parsing fails, the cache is cleared and the
 * readers return empty lists or null. Each key of the month JSON is a date, and the first element
 * of its array is parsed by Gson into a PanchangBeen.
 */
package com.bravalia.qualetec.panchang;

import android.util.Log;

import com.CalendarApplication;
import com.bravalia.qualetec.Utilis.UiUtils;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.calendar.CalendarDrawables;
import com.bravalia.qualetec.calendar.FastingDaysBean;
import com.bravalia.qualetec.shubmuhurath.ShubMuhuruthBean;
import com.panchang.malayalamcalender.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class PanchangRepository {

    /**
     * This is a 0-based Calendar month. Together with cachedYear and cachedJson it forms the cache
     * key; the initial 0/0 still forces a load because cachedJson starts null.
     */
    private int cachedMonth;
    private int cachedYear;
    private JSONObject cachedJson;

    public List<FastingDaysBean> getMonthFestivals(Calendar calendar) {
        Log.e("getMonthFestival", "in");
        List<FastingDaysBean> response = new ArrayList<>();
        // No month data yields an empty list rather than null.
        JSONObject json = loadMonthJson(calendar);
        if (json == null) return response;

        com.google.gson.Gson gson = new com.google.gson.Gson();
        Iterator<String> iterator = json.keys();
        while (iterator.hasNext()) {
            // The JSON key is used as the date string for every entry from that day, and the
            // result follows the JSONObject's key iteration order.
            String date = iterator.next();
            Log.e("getMonthFestival", date);
            try {
                PanchangBeen been =
                        gson.fromJson(String.valueOf(json.getJSONArray(date).get(0)), PanchangBeen.class);

                // Entries equal to the localized "na" string, ignoring case, are skipped. A day
                // with two festivals gives two entries with the same date.
                for (String festival : been.getFestivals()) {
                    if (!festival.equalsIgnoreCase(CalendarApplication.getInstance().getString(R.string.na))) {
                        FastingDaysBean fastingDaysBean = new FastingDaysBean();
                        fastingDaysBean.setDate(date);
                        fastingDaysBean.setTitle(festival);
                        fastingDaysBean.setSymbol(CalendarDrawables.getFestivalSymbol(festival));
                        response.add(fastingDaysBean);
                    }
                }

            } catch (JSONException e) {
                // A day that cannot be read is logged and skipped, and the loop goes on with the
                // other days.
                Log.e("getMonthFestival", Objects.requireNonNull(e.getLocalizedMessage()));
            }
        }
        return response;
    }

    public List<List<ShubMuhuruthBean>> getMonthMuhurats(Calendar calendar) {
        Log.e("getMonthShubData", "in");
        // Callers receive four lists in a fixed order: vehicles, properties, griha pravesh, then
        // vivah. The no-data path returns the same four empty lists in the same order.
        List<List<ShubMuhuruthBean>> response = new ArrayList<>();
        List<ShubMuhuruthBean> vehicles = new ArrayList<>();
        List<ShubMuhuruthBean> properties = new ArrayList<>();
        List<ShubMuhuruthBean> grihaPraveshLiveData = new ArrayList<>();
        List<ShubMuhuruthBean> vivahLiveData = new ArrayList<>();
        JSONObject json = loadMonthJson(calendar);
        if (json == null) {
            response.add(vehicles);
            response.add(properties);
            response.add(grihaPraveshLiveData);
            response.add(vivahLiveData);
            return response;
        }
        com.google.gson.Gson gson = new com.google.gson.Gson();
        Iterator<String> iterator = json.keys();
        while (iterator.hasNext()) {
            String date = iterator.next();
            Log.e("getMonthShubData", date);
            try {
                PanchangBeen been =
                        gson.fromJson(String.valueOf(json.getJSONArray(date).get(0)), PanchangBeen.class);

                addMuhuratsForDate(vehicles, been.getVehicle(), date);

                addMuhuratsForDate(grihaPraveshLiveData, been.getGrihaPravesh(), date);


                addMuhuratsForDate(properties, been.getProperty(), date);

                addMuhuratsForDate(vivahLiveData, been.getVivah(), date);


            } catch (JSONException e) {
                Log.e("getMonthFestival", Objects.requireNonNull(e.getLocalizedMessage()));
            }
        }
        response.add(vehicles);
        response.add(properties);
        response.add(grihaPraveshLiveData);
        response.add(vivahLiveData);
        return response;
    }

    public boolean isCached(int month, int year) {
        return cachedMonth == month && cachedYear == year;
    }

    /**
     * synchronized so that concurrent callers cannot interleave checking the cache fields and
     * updating them.
     */
    public synchronized JSONObject loadMonthJson(Calendar calendar) {
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        if (cachedJson == null || !isCached(month, year)) {
            // The file path takes a 1-based month, so Calendar's March (2) reads the file for
            // month 3. Digits are converted to English numerals before parsing.
            String dateText = Utils.getDecodedStringFromFile(Utils.getDayViewFilePath(year, month + 1), CalendarApplication.getInstance());
            dateText = UiUtils.changeLocalToEnglishNumber(dateText);
            try {
                JSONObject json = new JSONObject(dateText);
                cachedJson = json;
                cachedMonth = month;
                cachedYear = year;
            } catch (JSONException e) {
                // A null cache makes the next call try the file again.
                cachedJson = null;
                Log.e("DayView_JSON", Objects.requireNonNull(e.getMessage()));
            }
        }
        return cachedJson;
    }

    public PanchangBeen getDayPanchang(Calendar calendar) {
        JSONObject json = loadMonthJson(calendar);
        if (json != null) {
            com.google.gson.Gson gson = new com.google.gson.Gson();

            try {
                // The key is always English, for example "05 January 2023 Thursday", whatever the
                // app locale. A missing day throws JSONException and the method returns null.
                return gson.fromJson(String.valueOf(json.getJSONArray(Utils.getStringByCalendar(calendar, "dd MMMM yyyy EEEE", "en")).get(0)), PanchangBeen.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return null;
    }

    private void addMuhuratsForDate(List<ShubMuhuruthBean> target, List<ShubMuhuruthBean> source, String date) {
        // Each kept bean is changed in place: its date is set and the same object is added to the
        // target list.
        if (source.isEmpty()) return;

        for (ShubMuhuruthBean bean : source) {
            Log.e("setShubData", "in");
            // A bean is kept only when its first muhurat exists and is not the localized "na"
            // string.
            if (bean.getMuhurat() != null &&
                    bean.getMuhurat().size() > 0 &&
                    !bean.getMuhurat().get(0).equalsIgnoreCase(CalendarApplication.getInstance().getString(R.string.na))) {
                Log.e("setShubData", "in if");
                bean.setDate(date);
                target.add(bean);
            }
        }
    }
}
