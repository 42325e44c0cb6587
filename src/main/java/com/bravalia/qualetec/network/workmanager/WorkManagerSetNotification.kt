/*
 * Schedules or cancels AlarmManager broadcasts to EventReceiver for reminders. doWork goes on only
 * when the user is logged in and the prefNotification flag is false. If a serialized
 * NotificationData is present under "data", it handles that single item; otherwise getReminders
 * scans the stored events, notes, checklists and holidays. Every item passes through setReminder,
 * which chooses between setAlarm and cancelAlarm. Both methods derive the PendingIntent request
 * code from the item's _id, so an item's alarm can later be replaced or cancelled. The companion
 * methods enqueue this worker under unique names, and those names decide whether a new request is
 * dropped or chained.
 */
package com.bravalia.qualetec.network.workmanager

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.CalendarApplication
import com.google.gson.Gson
import com.bravalia.qualetec.Utilis.LogUtil
import com.bravalia.qualetec.Utilis.PreferenceUtills
import com.bravalia.qualetec.events.EventReceiver
import java.util.Calendar
import java.util.Date

class WorkManagerSetNotification(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    private val TAG = WorkManagerSetNotification::class.java.simpleName
    private val prefSyncData = "prefNotification"
    override fun doWork(): Result {

        val isLogin = PreferenceUtills.getInstance(applicationContext).isLogin
        val syncData = PreferenceUtills.getInstance(applicationContext).getBooleanData(prefSyncData)
        if (isLogin && !syncData) {
            val json = inputData.getString("data")
            if (json != null) {
                val notificationData = Gson().fromJson(json, NotificationData::class.java)
                setReminder(notificationData)
            } else {
                getReminders()
            }
        }

        return Result.success()
    }

    private fun getReminders() {
        // The four lists are handled in order, and every item goes through setReminder, so items
        // that are no longer reminders have their alarms cancelled.
        val eventsList = CalendarApplication.getDatabase().eventDao().getEventsByDate(Date())
        LogUtil.error(TAG, "Events $eventsList")
        eventsList.forEach { event ->
            setReminder(NotificationData.ModelMapper.from(event))
        }
        val notesList = CalendarApplication.getDatabase().notesDao().getRemindersAfter(Date())
        LogUtil.error(TAG, "Notes  $notesList")
        notesList.forEach { note ->
            setReminder(NotificationData.ModelMapper.from(note))
        }
        val checkListsList = CalendarApplication.getDatabase().checkListDao().getCheckListsByDate(Date())
        LogUtil.error(TAG, "CheckLists  $checkListsList")
        checkListsList.forEach { checkList ->
            setReminder(NotificationData.ModelMapper.from(checkList))
        }
        val holidayList = CalendarApplication.getDatabase().holidayDao2().getByDate(Date())
        LogUtil.error(TAG, "Holidays  $holidayList")
        holidayList.forEach { holiday ->
            setReminder(NotificationData.ModelMapper.from(holiday))
        }
    }

    private fun setReminder(data: NotificationData) {
        // A null isReminder counts as false and leads to cancellation.
        if (data.isReminder() == true) {
            val calendar = Calendar.getInstance()
            val reminderTime = data.reminderTime?.time
            val currentTime = calendar.timeInMillis
            // A reminder already in the past is skipped and nothing is cancelled. A null
            // reminderTime passes this check, and setAlarm then sets no alarm.
            if (reminderTime != null && reminderTime < currentTime) {
                LogUtil.error(TAG, "reminder time was gone ${data.reminderTime}")
                return
            }
            setAlarm(applicationContext, data)
        } else {
            cancelAlarm(applicationContext, data)
        }
    }

    fun cancelAlarm(context: Context, notificationData: NotificationData) {
        // Kotlin's hashCode on a null _id gives 0. This cancel matches the alarm from setAlarm
        // because PendingIntent matching compares the request code and the intent's target and
        // filter fields but not its extras, so the missing data extra does not matter.
        val requestCode = notificationData._id.hashCode()
        val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(applicationContext, EventReceiver::class.java)

        val pendingIntent = PendingIntent.getBroadcast(
                applicationContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        alarm.cancel(pendingIntent)
    }

    fun setAlarm(context: Context, notificationData: NotificationData) {
        LogUtil.debug(TAG, "start alarm $notificationData")
        val requestCode = notificationData._id.hashCode()
        val bootReceiver = ComponentName(context, EventReceiver::class.java)
        val alarmMgr: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager


        val pm = context.packageManager
        // Turns the EventReceiver component on so the scheduled broadcast can reach it even if it
        // was disabled; DONT_KILL_APP keeps the running process alive through the change.
        pm.setComponentEnabledSetting(bootReceiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)

        val intent1 = Intent(context, EventReceiver::class.java)
        intent1.putExtra("data", Gson().toJson(notificationData))
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code, and setting an alarm on a matching PendingIntent replaces the earlier
        // alarm, so rescheduling an item updates both its time and its payload.
        val alarmIntent = PendingIntent.getBroadcast(context, requestCode, intent1, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val triggerTime = notificationData.reminderTime?.time

        if (triggerTime != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // RTC_WAKEUP takes wall-clock milliseconds, and setAndAllowWhileIdle lets the
                // alarm fire during Doze on API 23 and later.
                alarmMgr.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, alarmIntent)
            } else {
                alarmMgr.set(AlarmManager.RTC_WAKEUP, triggerTime, alarmIntent)
            }
        }
        LogUtil.debug(TAG, "end alarm")
    }

    companion object {
        fun startManager(application: Application?) {
            val work =
                    OneTimeWorkRequest
                            .Builder(WorkManagerSetNotification::class.java)
                            .build()
            // KEEP drops a full scan while another one under the class-name key is pending or
            // running.
            WorkManager.getInstance(application!!).enqueueUniqueWork(WorkManagerSetNotification::class.java.simpleName, ExistingWorkPolicy.KEEP, work)
        }

        fun startManager(application: Application?, notificationData: NotificationData) {
            val data = Data.Builder()
            data.putString("data", Gson().toJson(notificationData))
            val work =
                    OneTimeWorkRequest.Builder(WorkManagerSetNotification::class.java)
                            .setInputData(data.build())
                            .build()
            // The item's _id is the unique name, and APPEND runs the requests for one item one
            // after another in the order they were enqueued; a null _id enqueues nothing.
            notificationData._id?.let { WorkManager.getInstance(application!!).enqueueUniqueWork(it, ExistingWorkPolicy.APPEND, work) }
        }

        fun startManagerAppend(application: Application?) {
            val work =
                    OneTimeWorkRequest
                            .Builder(WorkManagerSetNotification::class.java)
                            .build()
            // Uses the same unique name as the full scan but with APPEND, so the new scan runs
            // after any scan already queued instead of being dropped.
            WorkManager.getInstance(application!!).enqueueUniqueWork(WorkManagerSetNotification::class.java.simpleName, ExistingWorkPolicy.APPEND, work)
        }
    }
}
