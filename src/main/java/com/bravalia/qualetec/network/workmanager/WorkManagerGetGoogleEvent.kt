/*
 * Imports calendar events for one month into the local recordDao table. startManager passes the
 * month as a Gson-encoded Calendar and enqueues the job under a month-specific unique name. doWork
 * checks calendar permissions, optionally wipes the table first, and derives the first and last
 * instant of the month. It queries EventsQuery only when no rows are stored in that range, and
 * prepareEvents then maps the results to entities and inserts them.
 */
package com.bravalia.qualetec.network.workmanager

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.CalendarApplication
import com.google.gson.Gson
import com.bravalia.qualetec.Utilis.DateUtils
import com.bravalia.qualetec.Utilis.LogUtil
import com.bravalia.qualetec.Utilis.PreferenceUtills
import com.bravalia.qualetec.Utilis.Utils
import com.bravalia.qualetec.calendar.data.helper.GoogleCalendarEvent
import com.bravalia.qualetec.calendar.events.query.EventsQuery
import com.bravalia.qualetec.database.db.CalendarDB
import com.bravalia.qualetec.database.entities.EntityCalendarEvent
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class WorkManagerGetGoogleEvent(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    private val TAG = WorkManagerGetGoogleEvent::class.java.simpleName

    companion object {
        fun startManager(application: Application?, calendar: Calendar) {
            val data = Data.Builder()
            // Gson writes the Calendar's fields into the input data. doWork reads them back and
            // needs only the year and month to rebuild the month bounds.
            data.putString("calendar", Gson().toJson(calendar))
            val myWorkRequest = OneTimeWorkRequest.Builder(WorkManagerGetGoogleEvent::class.java)
                .setInputData(data.build())
                .build()
            // The yyyy-MM suffix gives each month its own unique name. KEEP drops a repeat request
            // for a month whose job is still pending or running, while different months run
            // independently. No network constraint is set here.
            WorkManager.getInstance(application!!).enqueueUniqueWork(
                WorkManagerGetGoogleEvent::class.java.simpleName + Utils.getStringByCalendar(
                    calendar,
                    "yyyy-MM"
                ),
                ExistingWorkPolicy.KEEP,
                myWorkRequest
            )
        }
    }

    /**
     * Copies each event into an EntityCalendarEvent and inserts the whole list in one batch,
     * logging what insertAll returns. One Calendar is reused for every row.
     */
    private fun prepareEvents(
        list: ArrayList<GoogleCalendarEvent>,
        db: CalendarDB
    ) {

        val newlist = ArrayList<EntityCalendarEvent>()
        val cal = Calendar.getInstance()
        for (eventCalendar in list) {
            val entity = EntityCalendarEvent()
            entity.calenderId = eventCalendar.calenderId
            entity.date = eventCalendar.date
            // Millisecond values of zero or less are treated as absent and leave the entity's date
            // fields unset.
            if (eventCalendar.dateEnd > 0) {
                entity.dateEnd = Date(eventCalendar.dateEnd)
            }
            if (eventCalendar.dateStart > 0) {
                entity.dateStart = Date(eventCalendar.dateStart)
                // dateStartDay is the start instant pulled back by DateUtils.getResetToStartTime.
                // The shared calendar is overwritten on the next row, so reusing it carries
                // nothing over.
                cal.timeInMillis = eventCalendar.dateStart

                DateUtils.getResetToStartTime(cal)
                entity.dateStartDay = cal.time
            }
            entity.description = eventCalendar.description
            entity.duration = eventCalendar.duration
            entity.eventAllDay = eventCalendar.eventAllDay
            entity.eventColor = eventCalendar.eventColor
            entity.eventLocation = eventCalendar.eventLocation
            entity.eventTimeZone = eventCalendar.eventTimeZone
            entity.eventType = eventCalendar.eventType
            entity.isHoliday = eventCalendar.isHoliday
            entity.isReminder = eventCalendar.isReminder
            entity.isToday = eventCalendar.isToday
            entity.mDateInInt = eventCalendar.mDateInInt
            entity.rRule = eventCalendar.RRrule
            entity.title = eventCalendar.title
            entity.eventType = eventCalendar.eventType
            entity.calenderType = eventCalendar.CALENDER_TYPE

            newlist.add(entity)
        }

        LogUtil.debug(TAG, db.recordDao().insertAll(newlist).toString())
    }


    override fun doWork(): Result {

        val permissions = arrayOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
        )
        // Below Android M, both checks are skipped and the import goes ahead. On newer versions
        // both grants are needed; without them the job does nothing and still reports success.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (ContextCompat.checkSelfPermission(applicationContext, permissions[0]) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                applicationContext,
                permissions[1]
            ) == PackageManager.PERMISSION_GRANTED)
        ) {
            val db = CalendarApplication.getDatabase()

            // When the clear flag is set, every stored row is deleted and the flag is reset. The
            // count check below then sees zero, so this month is imported again.
            if (PreferenceUtills.getInstance(applicationContext)
                    .getBooleanData("prefClearGoogleCalendar")
            ) {
                db.recordDao().deleteAll()
                PreferenceUtills.getInstance(applicationContext)
                    .setBooleanData("prefClearGoogleCalendar", false)
            }

            val serverDate = Gson().fromJson(inputData.getString("calendar"), Calendar::class.java)

            //getting date
            val calendarendDate = serverDate?.clone() as Calendar
            calendarendDate.time = serverDate.time
            // Jumps to the month's last day, for example 30 for a 30-day month, and applies
            // DateUtils.getResetToEndTime before taking endDate.
            calendarendDate[Calendar.DAY_OF_MONTH] =
                calendarendDate.getActualMaximum(Calendar.DAY_OF_MONTH)
            DateUtils.getResetToEndTime(calendarendDate)
            val endDate = calendarendDate.time

            //getting date
            calendarendDate[Calendar.DAY_OF_MONTH] = 1
            DateUtils.getResetToStartTime(calendarendDate)
            val startDate = calendarendDate.time

            //check if already synced and disable the call
            val countGoogleEvents = db.recordDao().countBetween(startDate, endDate)
            LogUtil.debug(
                TAG,
                "startDate $startDate endDate $endDate countGoogleEvents $countGoogleEvents"
            )
            // Any stored row in the range counts as already synced. A month with no events stays
            // at zero and is queried again on every run.
            if (countGoogleEvents == 0) {
                val tempEvent = EventsQuery.getEventsBetween(applicationContext, startDate, endDate)
                if (tempEvent != null && tempEvent.isNotEmpty()) {
                    prepareEvents(tempEvent, db)
                }
            }
        }
        return Result.success()
    }

}
