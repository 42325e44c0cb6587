/*
 * Runs a form screen for creating or editing a holiday: a title, a description, an optional
 * reminder date and time, and a holiday date picked from the toolbar menu. The form state lives in
 * HolidayViewModel LiveData and is bound to the layout, and the activity observes that state to
 * open pickers, show toasts, clear errors and finish. Validation errors are written into four view
 * model fields: validationError for the title, eventTitle for the description, eventNote for the
 * reminder date, and statusText for the reminder time. The text watchers, saveHoliday and
 * onReminderToggled all set or clear these same four fields. Saving and deleting first check for a
 * network connection.
 */
package com.bravalia.qualetec.ui.holiday

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.DatePicker
import android.widget.TimePicker
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bravalia.qualetec.OnViewClickListener
import com.bravalia.qualetec.Utilis.Analytics
import com.bravalia.qualetec.Utilis.LocaleHelper
import com.bravalia.qualetec.Utilis.Utils
import com.bravalia.qualetec.database.entities.EntityHoliday
import com.bravalia.qualetec.databinding.ActivityCreateHolidayBinding
import com.bravalia.qualetec.viewmodel.holiday.HolidayViewModel
import com.panchang.malayalamcalender.R
import java.util.Calendar

/**
 * The activity is its own date, time and click listener, so a single onDateSet receives results
 * from both date pickers and uses pickTarget to tell them apart.
 */
class CreateHolidayActivity : AppCompatActivity(), DatePickerDialog.OnDateSetListener,
    TimePickerDialog.OnTimeSetListener, OnViewClickListener {
    private lateinit var binding: ActivityCreateHolidayBinding
    /**
     * A null value means the screen is creating a new holiday, and a non-null value means it is
     * editing one. The value comes from the "data" intent extra and also decides whether the
     * delete action is shown.
     */
    private var holiday: EntityHoliday? = null
    private lateinit var viewModel: HolidayViewModel
    /**
     * All three dialogs are built on first use and reused afterwards, with updateDate or
     * updateTime so they reopen on the current calendar values.
     */
    private var reminderDatePickerDialog: DatePickerDialog? = null
    private var holidayDatePickerDialog: DatePickerDialog? = null
    private var timePickerDialog: TimePickerDialog? = null
    /**
     * Both calendars are assigned in onCreate before populateForm and before any picker can open.
     * Each picker writes its fields back into these calendars.
     */
    private lateinit var holidayDate: Calendar
    private lateinit var reminderDate: Calendar

    // Tracks which date picker the next date selection belongs to
    private var pickTarget: Int = -1
    /**
     * These are the values pickTarget can hold. -1 means no pick is pending, and onDateSet ignores
     * the date in that case.
     */
    private val reminderPick = 1
    private val holidayPick = 2

    /**
     * Must run after viewModel and binding are set in onCreate. The LiveData observers are bound
     * to this activity's lifecycle.
     */
    private fun observeViewModel() {
        viewModel.reminderPickerEvent.observe(this) { onReminderPickRequested(it) }
        viewModel.datePickerEvent.observe(this) { onTimePickRequested(it) }
        viewModel.title.observe(this) { onTitleChanged(it) }
        viewModel.message.observe(this) { showToast(it) }
        viewModel.dismissEvent.observe(this) { onFinishRequested(it) }
        viewModel.reminderEnabled.observe(this) { onReminderToggled(it) }

        // afterTextChanged fires after every edit, so the error is set or cleared live. A click is
        // also logged on each edit that leaves the field non-empty, not just once.
        binding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    viewModel.validationError.value = null
                    Analytics.getInstance().logClick(1, "holiday title entered")
                } else {
                    viewModel.validationError.value =
                        getString(R.string.error_message_empty_title)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // The description's error goes into eventTitle, the field that saveHoliday also fills for
        // an empty description.
        binding.etDescription.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    viewModel.eventTitle.value = null
                    Analytics.getInstance().logClick(1, "holiday desc entered")
                } else {
                    viewModel.eventTitle.value =
                        getString(R.string.error_message_empty_descrition)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // Editing the reminder date text sets or clears the eventNote error.
        binding.etReminderDate.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    viewModel.eventNote.value = null
                    Analytics.getInstance()
                        .logClick(1, "holiday renainder date entered")
                } else {
                    viewModel.eventNote.value =
                        getString(R.string.error_message_empty_reminder_date)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // Editing the reminder time text sets or clears the statusText error.
        binding.etReminderTime.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    viewModel.statusText.value = null
                    Analytics.getInstance()
                        .logClick(1, "holiday remainder time entered")
                } else {
                    viewModel.statusText.value =
                        getString(R.string.error_message_empty_reminder_time)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    private fun onReminderPickRequested(v: Void?) {
        // The target is set before the dialog is shown, so the later onDateSet call updates the
        // reminder calendar.
        pickTarget = reminderPick
        showReminderDatePicker()
    }

    private fun onTimePickRequested(v: Void?) {
        showTimePicker()
    }

    /**
     * The second check skips writing null when no title error is showing, which avoids another
     * needless notification to validationError's observers.
     */
    private fun onTitleChanged(s: String?) {
        // Clear error when title is entered
        if (!s.isNullOrBlank() && !viewModel.validationError.value.isNullOrBlank()) {
            viewModel.validationError.value = null
        }
    }

    private fun showToast(s: String?) {
        // After showing, message is reset to null, so LiveData does not replay the same toast to a
        // new observer, for example after recreation. The empty check then drops that null.
        if (!s.isNullOrEmpty()) {
            Toast.makeText(this, s, Toast.LENGTH_SHORT).show()
            viewModel.message.value = null
        }
    }

    private fun onFinishRequested(v: Void?) {
        finish()
    }

    private fun onReminderToggled(enabled: Boolean?) {
        // Comparing to false means a null value leaves the errors as they are. Disabling the
        // reminder clears only the two reminder errors.
        if (enabled == false) {
            viewModel.eventNote.value = null
            viewModel.statusText.value = null
        }
    }

    private fun showReminderDatePicker() {
        // Months are passed 0-based, as Calendar stores them.
        if (reminderDatePickerDialog == null) {
            reminderDatePickerDialog = DatePickerDialog(
                this, this,
                reminderDate.get(Calendar.YEAR),
                reminderDate.get(Calendar.MONTH),
                reminderDate.get(Calendar.DAY_OF_MONTH)
            )
        } else {
            reminderDatePickerDialog!!.updateDate(
                reminderDate.get(Calendar.YEAR),
                reminderDate.get(Calendar.MONTH),
                reminderDate.get(Calendar.DAY_OF_MONTH)
            )
        }
        reminderDatePickerDialog!!.show()
    }

    private fun showHolidayDatePicker() {
        if (holidayDatePickerDialog == null) {
            holidayDatePickerDialog = DatePickerDialog(
                this, this,
                holidayDate.get(Calendar.YEAR),
                holidayDate.get(Calendar.MONTH),
                holidayDate.get(Calendar.DAY_OF_MONTH)
            )
        } else {
            holidayDatePickerDialog!!.updateDate(
                holidayDate.get(Calendar.YEAR),
                holidayDate.get(Calendar.MONTH),
                holidayDate.get(Calendar.DAY_OF_MONTH)
            )
        }
        holidayDatePickerDialog!!.show()
        // Unlike the reminder path, this target is set after show(). It still takes effect before
        // the user can confirm a date.
        pickTarget = holidayPick
    }

    private fun showTimePicker() {
        if (timePickerDialog == null) {
            // The time picker starts from the reminder calendar's hour and minute. The false
            // argument shows a 12-hour clock, but onTimeSet still receives a 24-hour hourOfDay.
            timePickerDialog = TimePickerDialog(
                this, this,
                reminderDate.get(Calendar.HOUR_OF_DAY),
                reminderDate.get(Calendar.MINUTE), false
            )
        } else {
            timePickerDialog!!.updateTime(
                reminderDate.get(Calendar.HOUR_OF_DAY),
                reminderDate.get(Calendar.MINUTE)
            )
        }
        timePickerDialog!!.show()
    }

    private fun confirmDelete() {
        // When offline, no dialog appears. The message field receives the offline text, and the
        // message observer shows it as a toast.
        if (Utils.isOnline(this)) {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(R.string.delete_confirm)
            builder.setPositiveButton(R.string.yes) { dialog: DialogInterface, which: Int ->
                onDeleteConfirmed(
                    dialog,
                    which
                )
            }
            builder.setNegativeButton(R.string.no) { dialog: DialogInterface, which: Int ->
                onDeleteCancelled(
                    dialog,
                    which
                )
            }
            builder.show()
        } else {
            viewModel.message.value = getString(R.string.no_net_des)
        }
    }

    /**
     * This is reached only from the delete action, which onCreateOptionsMenu shows only when
     * holiday is non-null. The positive button of an AlertDialog dismisses the dialog on its own.
     */
    private fun onDeleteConfirmed(dialog: DialogInterface, which: Int) {
        viewModel.deleteHoliday(holiday)
        Analytics.getInstance().logClick(0, "fa_holidays_delete_confirm")
    }

    private fun onDeleteCancelled(dialog: DialogInterface, which: Int) {
        // The negative handler dismisses explicitly, then records the cancel.
        dialog.dismiss()
        Analytics.getInstance().logClick(0, "fa_holidays_delete_cancel")
    }

    /**
     * Every rule is checked before returning, so all empty fields get their error shown together
     * instead of stopping at the first one.
     */
    private fun saveHoliday() {
        var isValid = true
        if (TextUtils.isEmpty(viewModel.title.value)) {
            viewModel.validationError.value = getString(R.string.error_message_empty_title)
            isValid = false
        }
        if (TextUtils.isEmpty(viewModel.description.value)) {
            viewModel.eventTitle.value = getString(R.string.error_message_empty_descrition)
            isValid = false
        }
        // reminderEnabled must already hold a value here, because the !! throws on null. The
        // reminder date and time are required only when it is true.
        if (viewModel.reminderEnabled.value!!) {
            if (TextUtils.isEmpty(viewModel.reminderDate.value)) {
                viewModel.eventNote.value = getString(R.string.error_message_empty_reminder_date)
                isValid = false
            }
            if (TextUtils.isEmpty(viewModel.reminderTime.value)) {
                viewModel.statusText.value = getString(R.string.error_message_empty_reminder_time)
                isValid = false
            }
        }
        if (!isValid) return

        if (Utils.isOnline(this)) {
            // The reminder calendar is formatted and passed whether or not the reminder is
            // enabled. The 'Z' in the pattern is a literal character added to the text.
            val date = Utils.getStringByCalendar(reminderDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            viewModel.saveHoliday(date, holiday)
        } else {
            viewModel.message.value = getString(R.string.no_net_des)
        }
    }

    override fun attachBaseContext(base: Context) {
        // The context handed to super is the one LocaleHelper.onAttach returns, so string and
        // layout lookups in this activity resolve through it.
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun onBackPressed() {
        Utils.showExit(this)
    }

    override fun onClick(view: View?) {
        // The !! assumes the bound layout always passes a view.
        when (view!!.id) {
            R.id.bt_save -> {
                saveHoliday()
                Analytics.getInstance().logClick(1, "holiday save bottom entered")
            }
            R.id.bt_cancle -> {
                // Cancel goes through the same path as the back button, Utils.showExit.
                onBackPressed()
                Analytics.getInstance().logClick(1, "holiday cancle entered")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding gets its listener, view model and lifecycle owner before observers are
        // attached. With the lifecycle owner set, the layout can follow LiveData changes.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_holiday)
        binding.listener = this
        setSupportActionBar(binding.includeToolbar.toolbar)
        val actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.holiday)

        if (intent != null) {
            // The cast accepts a missing extra as null, which leaves the screen in create mode.
            holiday = intent.getSerializableExtra("data") as EntityHoliday?
        }

        viewModel = ViewModelProvider(this).get(HolidayViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.executePendingBindings()

        reminderDate = Calendar.getInstance()
        holidayDate = Calendar.getInstance()
        // populateForm receives both calendars and the possibly-null holiday. After it returns,
        // the holiday date text is rendered from holidayDate as dd-MM-yyyy.
        viewModel.populateForm(holiday, reminderDate, holidayDate)
        viewModel.holidayDate.value = Utils.getStringByCalendar(holidayDate, "dd-MM-yyyy")
        observeViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.menu_add_holiday, menu)
        val delete = menu?.findItem(R.id.action_delete)
        // Delete only makes sense for an existing holiday.
        delete?.isVisible = holiday != null // visible only for edit
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * month arrives 0-based and is stored as is. For example, picking the fifth day of the third
     * month gives month 2 and dayOfMonth 5, which dd-MM-yyyy renders with "05-03". The time fields
     * of either calendar are left untouched.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        if (pickTarget == reminderPick) {
            reminderDate[Calendar.YEAR] = year
            reminderDate[Calendar.MONTH] = month
            reminderDate[Calendar.DAY_OF_MONTH] = dayOfMonth
            viewModel.reminderDate.value = Utils.getStringByCalendar(reminderDate, "dd-MM-yyyy")
        }
        if (pickTarget == holidayPick) {
            holidayDate[Calendar.YEAR] = year
            holidayDate[Calendar.MONTH] = month
            holidayDate[Calendar.DAY_OF_MONTH] = dayOfMonth
            viewModel.holidayDate.value = Utils.getStringByCalendar(holidayDate, "dd-MM-yyyy")
        }
        // Resetting the target means a later date event that was not started through a tracked
        // picker changes neither calendar.
        pickTarget = -1
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            // The save and date actions do their work and then return the default result from
            // super, as delete does.
            R.id.action_save -> {
                saveHoliday()
                Analytics.getInstance().logClick(1, "holiday save top")
                super.onOptionsItemSelected(item)
            }

            R.id.action_date -> {
                showHolidayDatePicker()
                Analytics.getInstance().logClick(1, "holiday top date chooser")
                super.onOptionsItemSelected(item)
            }

            R.id.action_delete -> {
                Analytics.getInstance().logClick(0, "fa_holidays_delete_click")
                confirmDelete()
                super.onOptionsItemSelected(item)
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Only the hour and minute change, so a date already chosen for the reminder is kept. For
     * example, hourOfDay 14 and minute 5 produce "14:05" with the HH:mm pattern, even though the
     * dialog shows a 12-hour clock.
     */
    override fun onTimeSet(timePicker: TimePicker, hourOfDay: Int, minute: Int) {
        reminderDate[Calendar.HOUR_OF_DAY] = hourOfDay
        reminderDate[Calendar.MINUTE] = minute
        viewModel.reminderTime.value = Utils.getStringByCalendar(reminderDate, "HH:mm")
    }
}
