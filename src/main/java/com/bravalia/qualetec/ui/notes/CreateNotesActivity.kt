/*
 * Drives a screen for creating or editing a note, binding its form to a NotesViewModel and reading
 * an optional EntityNotes from the intent extra "data" (null means a new note). Two Calendars,
 * reminderDate and createDate, are changed by the date and time picker callbacks and formatted
 * into strings on the view model. pickerTarget routes the single onDateSet callback to whichever
 * calendar the last opened date picker belongs to. Text watchers and saveNote both write error
 * strings into view model fields, and saving or deleting goes to the view model only after every
 * check passes and Utils.isOnline reports a connection.
 */
package com.bravalia.qualetec.ui.notes

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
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
import com.bravalia.qualetec.database.entities.EntityNotes
import com.bravalia.qualetec.databinding.CreateNotesBinding
import com.bravalia.qualetec.viewmodel.notes.NotesViewModel
import com.panchang.malayalamcalender.R
import java.util.Calendar

class CreateNotesActivity : AppCompatActivity(), DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, OnViewClickListener {

    /**
     * Null for a new note. This decides whether the delete menu item is visible, and it is passed
     * as-is to saveNotes and deleteNotes.
     */
    private var note: EntityNotes? = null
    private var createDatePickerDialog: DatePickerDialog? = null
    private var timePickerDialog: TimePickerDialog? = null
    private var reminderDatePickerDialog: DatePickerDialog? = null
    private lateinit var viewModel: NotesViewModel
    private lateinit var binding: CreateNotesBinding
    private lateinit var reminderDate: Calendar
    private lateinit var createDate: Calendar
    /**
     * Holds -1 when no date picker is pending, or the value of reminderTarget (1) or createTarget
     * (2) while one is open. onDateSet compares against it to choose a calendar.
     */
    private var pickerTarget = -1
    private var reminderTarget = 1
    private var createTarget = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_notes)
        binding.clickListener = this
        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.notes)
        if (intent != null) {
            // The cast gives null when the extra is missing, which keeps the screen in create
            // mode.
            note = intent.getSerializableExtra("data") as EntityNotes?
        }
        viewModel = ViewModelProvider(this).get(NotesViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        // Both calendars start at the current moment before populateForm receives them, so an
        // untouched picker opens on today.
        reminderDate = Calendar.getInstance()
        createDate = Calendar.getInstance()
        viewModel.populateForm(note, reminderDate, createDate)
        // This runs after populateForm, so notesDate shows createDate as it stands after that
        // call, formatted like 07-03-yyyy.
        viewModel.notesDate.value = Utils.getStringByCalendar(createDate, "dd-MM-yyyy")
        observeViewModel()
    }
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_add_holiday, menu)
        val item = menu?.findItem(R.id.action_delete)
        // Delete is offered only when an existing note was passed in.
        item?.isVisible = note != null
        return super.onCreateOptionsMenu(menu)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_delete -> {
                Analytics.getInstance().logClick(0, "fa_notes_delete_click")
                confirmDelete()
            }
            R.id.action_date -> {
                showCreateDatePicker()
                Analytics.getInstance().logClick(1, "notes top date chooser entered")
            }
            R.id.action_save -> {
                saveNote()
                Analytics.getInstance().logClick(1, "notes save top entered")
            }
            android.R.id.home -> {
                // Returns true here so super does not handle home again. The other items fall
                // through to super after acting.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
    override fun onBackPressed() {
        // super is not called, so leaving the screen is left entirely to Utils.showExit.
        Utils.showExit(this)
    }
    
    override fun attachBaseContext(newBase: Context?) {
        // Wraps the context before the activity uses it, so resources resolve in the locale chosen
        // by LocaleHelper.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    private fun observeViewModel() {

        viewModel.reminderPickerEvent.observe(this) {
            // The target is set before the dialog opens so that the later onDateSet writes into
            // reminderDate and not createDate.
            pickerTarget = reminderTarget
            showReminderDatePicker()
        }
        // Each datePickerEvent opens the reminder time picker, seeded from reminderDate's hour and
        // minute.
        viewModel.datePickerEvent.observe(this) { showReminderTimePicker() }
        // Clear the title error once a non-blank title is set
        viewModel.title.observe(this, androidx.lifecycle.Observer {
            // Writes only when an error is actually shown, avoiding a needless LiveData update on
            // every keystroke.
            if (!it.isNullOrBlank() && !viewModel.validationError.value.isNullOrBlank()) {
                viewModel.validationError.value = null
            }
        })
        // Show toast messages from ViewModel
        viewModel.message.observe(this, androidx.lifecycle.Observer {
            if (!it.isNullOrEmpty()) {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                // Clearing after the toast stops LiveData from redelivering the same message to a
                // new observer, for example after a configuration change.
                viewModel.message.value = null
            }
        })

        // Finish this Activity when the ViewModel asks to close
        viewModel.dismissEvent.observe(this) { finish() }

        // Clear reminder errors when reminder is disabled
        viewModel.reminderEnabled.observe(this){ enabled ->
            if (enabled != true) {
                // eventNote and statusText carry the reminder date and time errors, so turning the
                // reminder off removes both at once.
                viewModel.eventNote.value =null
                viewModel.statusText.value =null
            }
        }

        // These watchers repeat saveNote's empty checks live. Each field has its own error holder:
        // title uses validationError, description uses eventTitle, reminder date uses eventNote,
        // and reminder time uses statusText.
        binding.titleInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    viewModel.validationError.value = null
                    Analytics.getInstance().logClick(1, "notes title entered")
                } else {
                    // Clearing the title shows the error at once, before any save attempt.
                    viewModel.validationError.value = getString(R.string.error_message_empty_title)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.descriptionInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    viewModel.eventTitle.value =null
                    Analytics.getInstance().logClick(1, "notes desc entered")
                } else {
                    viewModel.eventTitle.value = getString(R.string.error_message_empty_descrition)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.reminderDateInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    viewModel.eventNote.value = null
                    Analytics.getInstance().logClick(1, "notes remainder date entered")
                } else {
                    // The error is set whether or not reminderEnabled is true, so it can appear
                    // until the reminder observer clears it.
                    viewModel.eventNote.value = getString(R.string.error_message_empty_reminder_date)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.reminderTimeInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    viewModel.statusText.value = null
                    Analytics.getInstance().logClick(1, "notes remainder time entered")
                } else {
                    viewModel.statusText.value =
                        getString(R.string.error_message_empty_reminder_time)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }
    override fun onClick(v: View) {
        // This handles the bottom Save and Cancel buttons. Cancel goes through the same exit path
        // as the back button.
        if (v.id == R.id.bt_save) {
            saveNote()
            Analytics.getInstance().logClick(1, "notes save bottom entered")
        }  else if (v.id == R.id.bt_cancle) {
            onBackPressed()
            Analytics.getInstance().logClick(1, "notes cancle entered")
        }
    }
    /** Reminder Date Picker */
    private fun showReminderDatePicker() {
        // The dialog is built once and reused. On later opens, updateDate resyncs it to
        // reminderDate so it shows the last chosen value.
        if (reminderDatePickerDialog == null) {
            reminderDatePickerDialog = DatePickerDialog(
                this,
                this,
                reminderDate[Calendar.YEAR],
                reminderDate[Calendar.MONTH],
                reminderDate[Calendar.DAY_OF_MONTH]
            )
        } else {
            reminderDatePickerDialog!!.updateDate(
                reminderDate[Calendar.YEAR],
                reminderDate[Calendar.MONTH],
                reminderDate[Calendar.DAY_OF_MONTH]
            )
        }
        reminderDatePickerDialog!!.show()
    }

    /** Create Date Picker  */
    private fun showCreateDatePicker() {
        if (createDatePickerDialog == null) {
            createDatePickerDialog = DatePickerDialog(
                this,
                this,
                createDate[Calendar.YEAR],
                createDate[Calendar.MONTH],
                createDate[Calendar.DAY_OF_MONTH]
            )
        } else {
            createDatePickerDialog!!.updateDate(
                createDate[Calendar.YEAR],
                createDate[Calendar.MONTH],
                createDate[Calendar.DAY_OF_MONTH]
            )
        }
        createDatePickerDialog!!.show()
        // show() does not block, so the target is in place well before the user picks and
        // onDateSet fires.
        pickerTarget = createTarget
    }
    /** Time Picker  */
    private fun showReminderTimePicker() {
        if (timePickerDialog == null) {
            // The false argument selects a 12-hour display. onTimeSet still receives hourOfDay in
            // the 0–23 range.
            timePickerDialog = TimePickerDialog(
                this,
                this,
                reminderDate[Calendar.HOUR_OF_DAY],
                reminderDate[Calendar.MINUTE],
                false
            )
        } else {
            timePickerDialog!!.updateTime(
                reminderDate[Calendar.HOUR_OF_DAY],
                reminderDate[Calendar.MINUTE]
            )
        }
        timePickerDialog!!.show()
    }
    private fun confirmDelete() {
        // Without a connection, no dialog appears and a toast message is posted instead.
        val isNetworkAvailable: Boolean =
            Utils.isOnline(this)
        if (isNetworkAvailable) {
            val builder = AlertDialog.Builder(this)

            builder.setMessage(R.string.delete_confirm)
            // deleteNotes runs only on Yes. Closing the screen afterwards is left to the view
            // model's dismissEvent.
            builder.setPositiveButton(R.string.yes) { _, _ ->
                viewModel.deleteNotes(note)
                Analytics.getInstance().logClick(0, "fa_notes_delete_confirm")
            }
            builder.setNegativeButton(R.string.no) { _, _ -> Analytics.getInstance().logClick(0, "fa_notes_delete_cancel") }

            builder.show()
        }else{
            viewModel.message.value =getString(R.string.no_net_des)
        }
    }
    private fun saveNote() {
        // canSave collects failures so that all of the checks below still run.
        var canSave = true

        // Validate Title
        if (TextUtils.isEmpty(viewModel.title.value)) {
            viewModel.validationError.value = getString(R.string.error_message_empty_title)
            canSave = false
        }
        // Validate Description
        if (TextUtils.isEmpty(viewModel.description.value)) {
            viewModel.eventTitle.value = getString(R.string.error_message_empty_descrition)
            canSave = false
        }
        // Every check runs before returning, so all empty-field errors show at once rather than
        // one per save attempt. The reminder date and time are only required while reminderEnabled is
        // true.
        if (viewModel.reminderEnabled.value!!) {
            // These checks read the view model strings, not the calendars. A calendar can hold a
            // value even while its text field is empty.
            if (TextUtils.isEmpty(viewModel.reminderDate.value)) {
                viewModel.eventNote.value = getString(R.string.error_message_empty_reminder_date)
                canSave = false
            }
            if (TextUtils.isEmpty(viewModel.reminderTime.value)) {
                viewModel.statusText.value = getString(R.string.error_message_empty_reminder_time)
                canSave = false
            }
        }
        if (!canSave) {
            return
        }

        // Save (or update) the note
        if(Utils.isOnline(this)){
            // The local name shadows the field, so this.reminderDate is the Calendar. The 'Z' is
            // quoted and written as a literal letter. Seconds and milliseconds are not touched by
            // the pickers and keep whatever the calendar already held. The string is built even
            // when the reminder is disabled.
            val reminderDate: String = Utils.getStringByCalendar(this.reminderDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            viewModel.saveNotes(reminderDate,note)

         }else{
             viewModel.message.value =getString(R.string.no_net_des)
        }
    }
    /**
     * Only the hour and minute change, and the date fields stay as they are. For example,
     * hourOfDay 14 and minute 5 set the time and give reminderTime "14:05".
     */
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
            reminderDate.set(Calendar.HOUR_OF_DAY, hourOfDay)
            reminderDate.set(Calendar.MINUTE, minute)
            viewModel.reminderTime.value=Utils.getStringByCalendar(reminderDate, "HH:mm")
    }
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months are zero-based like Calendar.MONTH, so month 2 is stored directly and
        // formats as 03.
        if (pickerTarget == reminderTarget) {
            reminderDate[Calendar.YEAR] = year
            reminderDate[Calendar.MONTH] = month
            reminderDate[Calendar.DAY_OF_MONTH] = dayOfMonth
            viewModel.reminderDate.value = Utils.getStringByCalendar(reminderDate, "dd-MM-yyyy")
        }
        if (pickerTarget == createTarget) {
            createDate[Calendar.YEAR] = year
            createDate[Calendar.MONTH] = month
            createDate[Calendar.DAY_OF_MONTH] = dayOfMonth
            viewModel.notesDate.value =Utils.getStringByCalendar(createDate, "dd-MM-yyyy")
        }
        // The reset means a stray later callback with no picker opened through these paths changes
        // neither calendar.
        pickerTarget = -1
    }
}
