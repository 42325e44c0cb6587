/*
 * Builds holiday lists for a month or a single day from a per-year holiday file, grouped by
 * category. getMonthHolidays and getDayHolidays pick the file for the calendar's year. They then
 * either walk a parsed plist node list, where each category key is followed by a container of
 * month arrays of holiday dicts, or map JSON onto a HolidayJson and read its per-category month
 * lists. Both public methods clear and refill a list held in a field and return that same object,
 * so a later call changes what an earlier caller holds.
 */
package com.bravalia.qualetec.holiday;

import android.util.Log;

import com.CalendarApplication;
import com.google.gson.Gson;
import com.bravalia.qualetec.Utilis.LogUtil;
import com.bravalia.qualetec.Utilis.UiUtils;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.calendar.CalendarDrawables;
import com.bravalia.qualetec.calendar.HolidayJson;
import com.bravalia.qualetec.calendar.Holidays;
import com.bravalia.qualetec.calendar.HolidaysDaysBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class HolidayLoader {

    /**
     * Set by each plist-year call from that year's file and read by the key and array helpers;
     * when null or empty they return nothing.
     */
    private NodeList plistNodes;
    /**
     * Category names, rewritten by each call: the plist's keys in document order, or
     * Utils.getHolidayType() for JSON, where only indices 0 to 3 select a category.
     */
    private List<String> holidayTypes;

    HolidayJson holidayJson;
    /**
     * Reused across calls: getDayHolidays clears and refills it.
     */
    ArrayList<List<HolidaysDaysBean>> dayHolidays = new ArrayList<>();
    ArrayList<List<HolidaysDaysBean>> monthHolidays = new ArrayList<>();
    private JSONObject jsonRoot;

    /**
     * Takes the node just before the dict's last child, so the dict must end with the date value
     * followed by one trailing node such as whitespace text.
     */
    private String readDate(Node dictNode) {
        Node dateKey = dictNode.getLastChild().getPreviousSibling();
        return dateKey.getFirstChild().getNodeValue();
    }

    /**
     * Merges the calendar month's holidays of all four JSON categories into one list, keeps those
     * on the calendar's day of month, and wraps them in a single-element outer list, unlike the
     * per-category plist path.
     */
    private ArrayList<List<HolidaysDaysBean>> filterJsonDayHolidays(HolidayJson holidayJson, Calendar calendar) {
        ArrayList<List<HolidaysDaysBean>> arrayList = new ArrayList<>();

        List<Holidays> holidays = new ArrayList<>();

        Holidays tempHolidays = new Holidays();

        holidayTypes = Utils.getHolidayType();

        for (int i = 0; i < holidayTypes.size(); i++) {
            // The else-if chain lets index i read only its own category; an empty category adds
            // nothing.
            if (i == 0 && !holidayJson.getHindu().get(calendar.get(Calendar.MONTH)).isEmpty()) {

                holidays.addAll(holidayJson.getHindu().get(calendar.get(Calendar.MONTH)));

            } else if (i == 1 && !holidayJson.getIslamic().get(calendar.get(Calendar.MONTH)).isEmpty()) {

                holidays.addAll(holidayJson.getIslamic().get(calendar.get(Calendar.MONTH)));

            } else if (i == 2 && !holidayJson.getChristian().get(calendar.get(Calendar.MONTH)).isEmpty()) {

                holidays.addAll(holidayJson.getChristian().get(calendar.get(Calendar.MONTH)));

            } else if (i == 3 && !holidayJson.getGovernment().get(calendar.get(Calendar.MONTH)).isEmpty()) {

                holidays.addAll(holidayJson.getGovernment().get(calendar.get(Calendar.MONTH)));
            }
        }

        List<HolidaysDaysBean> dayList = new ArrayList<>();
        for (int j = 0; j < holidays.size(); j++) {
            Date date;
            try {
                // Dates are parsed with US English so day and month names match whatever the
                // device locale; an unparsable entry is logged and skipped.
                date = new SimpleDateFormat("EEE MMM dd yyyy", Locale.US).parse(holidays.get(j).getDate());
                String holidayDate = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss'Z'", Locale.US).format(date);

                String day = new SimpleDateFormat("d", Locale.US).format(date);

                // The day is compared as text without a leading zero, e.g. "Sun Mar 05 2023" gives
                // "5", which equals String.valueOf(5).
                if (String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)).equals(day)) {
                    HolidaysDaysBean holidaysDaysBean = new HolidaysDaysBean();
                    // Date and display date get the same formatted string, which HolidayAdapter
                    // passes to Utils.getDateByCalendarForHOlidays when binding.
                    holidaysDaysBean.setDisplayDate(holidayDate);
                    holidaysDaysBean.setDate(holidayDate);
                    holidaysDaysBean.setTitle(holidays.get(j).getTitle());
                    holidaysDaysBean.setSymbol(CalendarDrawables.getSymbol(holidays.get(j).getTitle()));

                    dayList.add(holidaysDaysBean);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        arrayList.add(dayList);

        return arrayList;
    }

    private String readTitle(Node dictNode) {
        // reads the value of the title entry of a holiday dict
        return dictNode.getFirstChild().getNextSibling().getNextSibling().getNextSibling().getFirstChild().getNodeValue();
    }

    //get all the keys in the plist
    private List<String> readKeys() {
        // An empty result makes both plist callers add no categories.
        List<String> keys = new ArrayList<>();
        if (plistNodes == null)
            return keys;

        for (int i = 0; i < plistNodes.getLength(); i++) {
            Node node = plistNodes.item(i);
            // Each key element's text becomes a category name, so the output groups follow the
            // plist's key order.
            if (node.getNodeName().equals("key")) {
                String str = node.getFirstChild().getNodeValue();
                Log.e("str language1", str);
                keys.add(str);
            }
        }

        return keys;
    }

    /**
     * Collects every holiday dict in the category's array for a zero-based month, which
     * findArrayNode takes as a one-based count; a missing key or array gives an empty list, and
     * non-dict children such as whitespace text are skipped.
     */
    private List<HolidaysDaysBean> readPlistMonthHolidays(String key, int month) {
        List<HolidaysDaysBean> holidays = new ArrayList<>();
        NodeList keyChildren = findKeyChildren(key);
        if (keyChildren == null) {
            return holidays;
        }

        Node arrayNode = findArrayNode(keyChildren, month + 1);
        NodeList children = null;
        if (arrayNode != null)
            children = arrayNode.getChildNodes();

        if (children == null)
            return holidays;

        for (int j = 0; j < children.getLength(); j++) {
            HolidaysDaysBean holiday = new HolidaysDaysBean();

            Node dictNode = children.item(j);
            if (!dictNode.getNodeName().equals("dict"))
                continue;

            String date = readDate(dictNode);
            holiday.setTitle(readTitle(dictNode));
            // The date is kept as the raw plist string, unlike the JSON path, which stores a
            // reformatted date.
            holiday.setDate(date);
            holiday.setSymbol(CalendarDrawables.getSymbol(holiday.getTitle()));
            holidays.add(holiday);
        }

        return holidays;
    }

    /**
     * Builds one list per category for the calendar's month in category order, so index i of the
     * result is category i; a category with no holidays yields an empty list.
     */
    private ArrayList<List<HolidaysDaysBean>> getJsonMonthHolidays(HolidayJson holidayJson, Calendar calendar) {
        ArrayList<List<HolidaysDaysBean>> arrayList = new ArrayList<>();

        List<Holidays> holidays = new ArrayList<>();

        Holidays tempHolidays = new Holidays();

        holidayTypes = Utils.getHolidayType();

        for (int i = 0; i < holidayTypes.size(); i++) {

            // Cleared per category so each inner list holds only that category's holidays.
            holidays.clear();
            if (i == 0 && !holidayJson.getHindu().get(calendar.get(Calendar.MONTH)).isEmpty()) {

                holidays.addAll(holidayJson.getHindu().get(calendar.get(Calendar.MONTH)));

            } else if (i == 1 && !holidayJson.getIslamic().get(calendar.get(Calendar.MONTH)).isEmpty()) {

                holidays.addAll(holidayJson.getIslamic().get(calendar.get(Calendar.MONTH)));

            } else if (i == 2 && !holidayJson.getChristian().get(calendar.get(Calendar.MONTH)).isEmpty()) {

                holidays.addAll(holidayJson.getChristian().get(calendar.get(Calendar.MONTH)));

            } else if (i == 3 && !holidayJson.getGovernment().get(calendar.get(Calendar.MONTH)).isEmpty()) {

                holidays.addAll(holidayJson.getGovernment().get(calendar.get(Calendar.MONTH)));
            }

            List<HolidaysDaysBean> dayList = new ArrayList<>();
            for (int j = 0; j < holidays.size(); j++) {
                HolidaysDaysBean holiday = new HolidaysDaysBean();

                holiday.setTitle(holidays.get(j).getTitle());
                holiday.setSymbol(CalendarDrawables.getSymbol(holidays.get(j).getTitle()));

                Date date;
                try {
                    date = new SimpleDateFormat("EEE MMM dd yyyy", Locale.US).parse(holidays.get(j).getDate());
                    String holidayDate = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss'Z'", Locale.US).format(date);

                    holiday.setDisplayDate(holidayDate);
                    holiday.setDate(holidayDate);

                } catch (ParseException e) {
                    e.printStackTrace();
                }


                // Added even when its date failed to parse, so such a bean carries a title and
                // symbol but no date.
                dayList.add(holiday);

            }

            arrayList.add(dayList);

        }

        return arrayList;
    }

    /**
     * Returns the children of the element two siblings after the matching key, skipping the text
     * node between a key and its value; null when no plist is loaded or the key is absent.
     */
    private NodeList findKeyChildren(String key) {
        if (plistNodes == null || plistNodes.getLength() <= 0)
            return null;


        for (int i = 0; i < plistNodes.getLength(); i++) {
            Node node = plistNodes.item(i);
            if (!node.getNodeName().equals("key"))
                continue;

            String nodeValue = node.getFirstChild().getNodeValue();
            if (nodeValue.equals(key)) {
                return node.getNextSibling().getNextSibling().getChildNodes();

            }
        }
        return null;
    }

    /**
     * Returns the num-th array child counting from one, e.g. month index 2 passed as 3 returns the
     * third array; if the count is never reached, the last node visited is returned, or null for
     * an empty list.
     */
    private Node findArrayNode(NodeList nodeList, int num) {
        Node node = null;

        if (nodeList == null)
            return null;

        for (int i = 0; i < nodeList.getLength(); i++) {
            node = nodeList.item(i);
            if (node != null) {
                if (!node.getNodeName().equals("array"))
                    continue;
            }

            --num;
            if (num == 0)
                return node;
        }

        return node;
    }

    /**
     * Keeps only the holidays in the calendar's month array whose date, after the default zone's
     * offset is added, falls on the calendar's year, month and day; matching beans keep the raw
     * plist date string.
     */
    private List<HolidaysDaysBean> readSelectedDayHolidays(String key, Calendar calendar) {
        Log.e("getSelectedDayHoliday", "in");
        // One Calendar is reused for every dict and reset by setTime on each pass.
        Calendar cal = Calendar.getInstance();
        List<HolidaysDaysBean> holidays = new ArrayList<>();
        NodeList keyChildren = findKeyChildren(key);
        if (keyChildren == null) {
            return holidays;
        }

        Log.e("getSelectedDayHoliday", "if month list");
        NodeList children = null;
        Node array = findArrayNode(keyChildren, calendar.get(Calendar.MONTH) + 1);
        if (array != null)
            children = array.getChildNodes();

        if (children == null)
            return holidays;

        Log.e("getSelectedDayHoliday", "if day list");
        for (int j = 0; j < children.getLength(); j++) {
            HolidaysDaysBean holiday = new HolidaysDaysBean();

            Node dictNode = children.item(j);
            if (!dictNode.getNodeName().equals("dict"))
                continue;
            String date = readDate(dictNode);

            Date utcDay = Utils.getDateByCalendar(date);
            int offset = TimeZone.getDefault().getOffset(utcDay.getTime());
            utcDay.setTime(utcDay.getTime() + offset);
            cal.setTime(utcDay);


            if (calendar.get(Calendar.MONTH) == cal.get(Calendar.MONTH) &&
                    calendar.get(Calendar.YEAR) == cal.get(Calendar.YEAR) &&
                    calendar.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH)) {
                Log.e("getSelectedDayHoliday", "if  day");
                holiday.setTitle(readTitle(dictNode));
                holiday.setDate(date);
                holiday.setSymbol(CalendarDrawables.getSymbol(holiday.getTitle()));
                holidays.add(holiday);
            }

        }
        return holidays;
    }

    /**
     * Groups follow the plist keys or the JSON category order, one list per category; a JSON parse
     * error is logged and leaves the list empty.
     */
    public ArrayList<List<HolidaysDaysBean>> getMonthHolidays(Calendar calendar) {

        monthHolidays.clear();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);

        // 2021 and 2022 are read from XML node lists, other years from encoded JSON files
        if (year == 2021 || year == 2022) {

            plistNodes = Utils.geNodeList(CalendarApplication.getInstance(), Utils.getHolidayFilePath(year));
            holidayTypes = readKeys();
            for (String type : holidayTypes) {
                List<HolidaysDaysBean> list = readPlistMonthHolidays(type, month);
                monthHolidays.add(list);
            }
            LogUtil.error("holiday", monthHolidays.toString());


        } else {
            // The year's file is read decoded and passed through
            // UiUtils.changeLocalToEnglishNumber before JSON parsing.
            String stuff = Utils.getDecodedStringFromFile(Utils.getHolidayFilePath(calendar.get(Calendar.YEAR)), CalendarApplication.getInstance());
            stuff = UiUtils.changeLocalToEnglishNumber(stuff);

            try {
                jsonRoot = new JSONObject(stuff);
                Gson gson = new Gson();
                // The validated JSONObject is turned back into text for Gson to map onto
                // HolidayJson.
                holidayJson = gson.fromJson(String.valueOf(jsonRoot), HolidayJson.class);

                monthHolidays.addAll(getJsonMonthHolidays(holidayJson, calendar));
            } catch (JSONException e) {
                String message = e.getMessage();
                Objects.requireNonNull(message);
                Log.e("dataHolidayJSon", message);
            }

        }
        return monthHolidays;
    }

    /**
     * Returns per-category lists for plist years but one merged list for JSON years, so index i is
     * category i only on the plist path.
     */
    public ArrayList<List<HolidaysDaysBean>> getDayHolidays(Calendar calendar) {
        dayHolidays.clear();
        int year = calendar.get(Calendar.YEAR);

        if (calendar.get(Calendar.YEAR) == 2022 || calendar.get(Calendar.YEAR) == 2021) {


            plistNodes = Utils.geNodeList(CalendarApplication.getInstance(), Utils.getHolidayFilePath(year));
            holidayTypes = readKeys();
            for (String type : holidayTypes) {
                Log.e("dataHoliday", "loop");
                List<HolidaysDaysBean> list = readSelectedDayHolidays(type, calendar);
                dayHolidays.add(list);
            }

        } else {
            String stuff = Utils.getDecodedStringFromFile(Utils.getHolidayFilePath(calendar.get(Calendar.YEAR)), CalendarApplication.getInstance());
            stuff = UiUtils.changeLocalToEnglishNumber(stuff);

            try {
                jsonRoot = new JSONObject(stuff);
                Gson gson = new Gson();

                holidayJson = gson.fromJson(String.valueOf(jsonRoot), HolidayJson.class);
                dayHolidays.clear();
                dayHolidays.addAll(filterJsonDayHolidays(holidayJson, calendar));
            } catch (JSONException e) {
                String message = e.getMessage();
                Objects.requireNonNull(message);
                Log.e("dataHolidayJSon", message);
            }
        }

        Log.e("dataHoliday", "done");

        return dayHolidays;
    }
}
