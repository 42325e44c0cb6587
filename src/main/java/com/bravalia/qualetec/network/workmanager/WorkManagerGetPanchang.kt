/*
 * Fills the local database with panchang, holiday and fasting rows for one calendar month,
 * fetching each kind only when the database holds none of it for that month. The caller passes a
 * Calendar serialized by Gson under the "calendar" key. doWork rebuilds it, works out the month's
 * first and last day at midnight, and counts the existing rows of each kind between those dates.
 * For any kind with zero rows it calls the matching fetch method, which gets data from
 * SocialEventManager or HolidayLoader, converts it into entities and stores them with insertAll.
 * The three checks run one after another on the worker thread, and every path that returns reports
 * success.
 */
package com.bravalia.qualetec.network.workmanager

import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.CalendarApplication
import com.google.gson.Gson
import com.bravalia.qualetec.SocialEventManager
import com.bravalia.qualetec.Utilis.Constants
import com.bravalia.qualetec.Utilis.LogUtil
import com.bravalia.qualetec.Utilis.UiUtils
import com.bravalia.qualetec.Utilis.Utils
import com.bravalia.qualetec.calendar.CalendarDrawables
import com.bravalia.qualetec.calendar.FastingDaysBean
import com.bravalia.qualetec.database.db.CalendarDB
import com.bravalia.qualetec.database.entities.FastingEntity
import com.bravalia.qualetec.database.entities.HolidayEntity
import com.bravalia.qualetec.database.entities.PanchangEntity
import com.bravalia.qualetec.holiday.HolidayLoader
import com.bravalia.qualetec.panchang.PanchangBeen
import org.json.JSONArray
import org.json.JSONException
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class WorkManagerGetPanchang(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    private val TAG = WorkManagerGetPanchang::class.java.simpleName
    /**
     * Assigned in fetchHolidayData; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var holidayHelper: HolidayLoader
    override fun doWork(): Result {
        val db = CalendarApplication.getDatabase()
        val json = inputData.getString("calendar")

        // Reverses the Gson serialization done in startManager; this Calendar is later passed
        // unchanged to the holiday and fasting fetchers.
        val dCalendar = Gson().fromJson(json, Calendar::class.java)
        val calendar = dCalendar?.clone() as Calendar
        calendar.time = dCalendar.time
        // Truncating to midnight makes both range bounds fall on day starts, matching the midnight
        // dates that fetchFastingData and fetchPanchangData write.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // For a 30-day month getActualMaximum gives 30, so endDate is the 30th at midnight and
        // startDate, set next, is the 1st at midnight.
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        val endDate = calendar.time
        calendar.set(Calendar.DATE, 1)
        val startDate = calendar.time

        // Panchang rows are counted through notesRangeDao; a count of zero for the month triggers
        // the fetch.
        var countPanchang = db.notesRangeDao().countNotesBetween(startDate, endDate)
        LogUtil.debug(TAG, "startDate $startDate endDate $endDate countPanchang $countPanchang")
        if (countPanchang == 0) {
            // Passes a clone already set to day 1, so fetchPanchangData can step it forward one
            // day per entry without moving calendar itself.
            fetchPanchangData(calendar.clone() as Calendar, dCalendar, db)
        }
        var countHoliday = db.holidayDao().countBetween(startDate, endDate)
        LogUtil.debug(TAG, "startDate $startDate endDate $endDate countHoliday $countHoliday")
        if (countHoliday == 0) {
            fetchHolidayData(dCalendar, db)
        }
        var countFasting = db.fastingDao().countBetween(startDate, endDate)
        LogUtil.debug(TAG, "startDate $startDate endDate $endDate countFasting $countFasting")
        if (countFasting == 0) {
            fetchFastingData(dCalendar, db)
        }
        return Result.success()
    }

    /**
     * Turns SocialEventManager's fasting-day beans for calendar's month into FastingEntity rows.
     * Each bean's text date is parsed with the pattern "dd MMMM yyyy EEEE" into the reused
     * Calendar dc and cut to midnight, so it falls inside the range that doWork counts. Each row
     * gets an icon looked up from its title. All rows go to the database in a single insertAll
     * call, which receives an empty list when there are no beans.
     */
    private fun fetchFastingData(calendar: Calendar, db: CalendarDB) {
        val fastingDays = SocialEventManager.getInstance().getFastingDays(calendar)
        val fastingEntities = ArrayList<FastingEntity>()

        val dc = Calendar.getInstance()
        var bean: FastingDaysBean
        var iterator: Iterator<FastingDaysBean> = fastingDays.iterator()
        while (iterator.hasNext()) {
            bean = iterator.next()
            Log.e("date", "fetchFastingData : ${bean.date} : ${bean.title}")
            val fasting = FastingEntity()
            dc.time = Utils.getDateByString(bean.date, "dd MMMM yyyy EEEE")
            dc.set(Calendar.HOUR_OF_DAY, 0)
            dc.set(Calendar.MINUTE, 0)
            dc.set(Calendar.SECOND, 0)
            dc.set(Calendar.MILLISECOND, 0)
            fasting.date = dc.time
            fasting.title = bean.title
            fasting.icon = CalendarDrawables.getFestivalSymbol(bean.title)

            fastingEntities.add(fasting)
        }

        val result = db.fastingDao().insertAll(fastingEntities)
        LogUtil.debug(TAG, result.toString())
    }

    /**
     * Converts HolidayLoader's holidays for calendar's month into HolidayEntity rows, skipping
     * entries that have a null date. Each date is shifted forward by the default time zone's
     * offset at that instant; an offset of +5:30 adds 19,800,000 ms. The icon comes from the title
     * through CalendarDrawables.getSymbol, and the whole batch is stored with one insertAll.
     */
    private fun fetchHolidayData(calendar: Calendar, db: CalendarDB) {
        holidayHelper = HolidayLoader()
        val holidays = holidayHelper.getMonthHolidays(calendar)
        val holidayEntities = ArrayList<HolidayEntity>()
        var holidayType: Int
        var date: Date
        var type: Int = 0
        val timeZone = TimeZone.getDefault()
        // The index of the outer list becomes the category. type also advances for empty inner
        // lists, so the fourth list (category 3, Government) is the one marked goverment.
        holidays.forEach { holidaysListForDate ->
            holidaysListForDate.forEach { holiday ->
                if (holiday.date != null) {
                    val holidayEntity = HolidayEntity()
                    Log.e("date", "fetchHolidayData : ${holiday.date}")
                    date = Utils.getDateByCalendar(holiday.date)
                    val offset = timeZone.getOffset(date.time)
                    date.time = date.time + offset
                    holidayType = CalendarDrawables.getSymbol(holiday.title)
                    holidayEntity.date = date
                    holidayEntity.icon = holidayType
                    holidayEntity.title = holiday.title
                    holidayEntity.type = type
                    holidayEntity.isGoverment = type == 3
                    holidayEntities.add(holidayEntity)
                }
            }
            type++
        }
        val result = db.holidayDao().insertAll(holidayEntities)
        LogUtil.debug(TAG, result.toString())
    }

    /**
     * Builds one PanchangEntity per key of the JSON returned for dCalendar's month, reading only
     * the first element of each key's array into a PanchangBeen. Display dates come from calendar,
     * which starts on day 1 and advances one day per key, so the n-th key read gets day n; this
     * depends on the keys iterating in day order. Sunrise, moonrise, sunset, moonset, nakshatra
     * and tithi each keep only their first value, while the full tithi list is kept in tithilist.
     */
    private fun fetchPanchangData(calendar: Calendar, dCalendar: Calendar, db: CalendarDB) {

        Log.e("fetchPanchangData", Utils.getStringByCalendar(calendar, "dd-MMMM-yyyy"))
        val jsonPanchang = SocialEventManager.getInstance().getPanchangJson(dCalendar)
        val panchanganEntities = ArrayList<PanchangEntity>()
        try {
            val keys = jsonPanchang.keys()
            var jArray: JSONArray
            var objPanchang: PanchangBeen
            var panchangEntity: PanchangEntity
            while (keys.hasNext()) {
                jArray = jsonPanchang.getJSONArray(keys.next())
                objPanchang = Gson().fromJson<PanchangBeen>(jArray.get(0).toString(), PanchangBeen::class.java)
                panchangEntity = PanchangEntity()

                panchangEntity.displayDate = calendar.time
                objPanchang.local_date?.let {
                    if (it.isNotEmpty()) {
                        // Only a non-empty local_date list sets displayLunarMonth; otherwise the
                        // field keeps the entity's default value.
                        panchangEntity.displayLunarMonth = lunarMonth(it)
                    }
                }
                panchangEntity.displayDay = UiUtils.changeLocalToEnglishNumber(calendar.get(Calendar.DAY_OF_MONTH).toString())
                panchangEntity.Nakshatra = objPanchang.nakshatra[0]
                panchangEntity.Tithi = objPanchang.tithi[0]
                panchangEntity.tithilist = objPanchang.tithi
                panchangEntity.date = objPanchang.date
                panchangEntity.localdate = objPanchang.local_date
                panchangEntity.Sunrise = objPanchang.sunrise[0]
                panchangEntity.Moonrise = objPanchang.moonrise[0]
                panchangEntity.Sunset = objPanchang.sunset[0]
                panchangEntity.Moonset = objPanchang.moonset[0]
                panchangEntity.chandramasa = objPanchang.chandramasa
                panchanganEntities.add(panchangEntity)
                // Advances the display date for the next key; if a key runs past the month's end,
                // Calendar rolls over into the next month.
                calendar.add(Calendar.DATE, 1)
            }
        } catch (e1: JSONException) {
            LogUtil.debug(TAG, "error JSONException : ${e1.message}")
        }
        val result = db.notesRangeDao().insertAll(panchanganEntities)
        LogUtil.debug(TAG, result.toString())
    }

    /**
     * Joins the local_date entries into one localized string. The first entry starts the string,
     * and so does any later entry while the text built so far is empty. After that, each entry is
     * appended after ", " unless it equals "0". For ["5", "0", "7"] the result is the localized
     * "5", then ", ", then the localized "7". An empty list gives null.
     */
    fun lunarMonth(localdate: List<String>): String? {
        var lunarMonth: String? = null
        localdate.forEach {
            if (lunarMonth == null || lunarMonth!!.isEmpty())
                lunarMonth = UiUtils.changeEnglishTolocal(it)
            else {
                if (!TextUtils.equals("0", it)) {
                    lunarMonth += ", " + UiUtils.changeEnglishTolocal(it)
                }
            }
        }
        return lunarMonth
    }

    /**
     * Returns the first tithi found in either the Amavasya or the Pournima array of Constants, and
     * otherwise the first entry of the list. An empty list throws IndexOutOfBoundsException at the
     * fallback.
     */
    fun tithi(tithilist: List<String>): String {
        tithilist.forEach { tithi ->
            if (Utils.checkVaueContainsInArray(tithi, Constants.ILocalThithisForColorCode.THITHI_AMAVASYA) ||
                    Utils.checkVaueContainsInArray(tithi, Constants.ILocalThithisForColorCode.THITHI_POURNIMA)) {
                return tithi
            }
        }
        return tithilist[0]
    }

    companion object {
        /**
         * Enqueues one request per month, using the calendar's year and month in "yyyy-MM" form as
         * the unique name. KEEP ignores a new request for a month while one is still pending or
         * running. The Calendar travels as Gson JSON in the input Data and is rebuilt in doWork.
         */
        fun startManager(application: Application?, calendar: Calendar) {
            val data = Data.Builder()
            data.putString("calendar", Gson().toJson(calendar))
            val work =
                    OneTimeWorkRequest
                            .Builder(WorkManagerGetPanchang::class.java)
                            .setInputData(data.build())
                            .build()
            WorkManager.getInstance(application!!).enqueueUniqueWork(Utils.getStringByCalendar(calendar, "yyyy-MM"), ExistingWorkPolicy.KEEP, work)
        }
    }
}
