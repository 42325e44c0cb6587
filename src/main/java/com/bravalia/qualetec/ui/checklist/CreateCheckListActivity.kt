/*
 * Lets the user create or edit a checklist, then save or delete it through CheckListEditViewModel;
 * a checklist has a title, a description, an optional reminder date and time, a creation date and
 * a growing list of item rows. An existing checklist arrives in the "data" intent extra; without
 * it the screen starts empty and the delete menu item is hidden. Input reaches view-model LiveData
 * through data binding and the picker callbacks, and the activity observes view-model events to
 * open pickers, show toasts and finish. Validation messages sit in four view-model fields, which
 * both saveCheckList and the text watchers set and clear.
 */
package com.bravalia.qualetec.ui.checklist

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
import com.bravalia.qualetec.database.entities.CheckListWithItems
import com.bravalia.qualetec.databinding.ActivityCreateCheckListBinding
import com.bravalia.qualetec.network.model.checklist.CheckListItemObservable
import com.bravalia.qualetec.viewmodel.checklist.CheckListEditViewModel
import com.panchang.malayalamcalender.R
import java.util.Calendar

class CreateCheckListActivity : AppCompatActivity(),
        DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener, OnViewClickListener {

    private lateinit var viewModel: CheckListEditViewModel

    /**
     * One list instance is handed to the adapter, to loadCheckList and to saveCheckList, so rows
     * filled in by loading, added here or edited in the adapter are all in the list that gets
     * saved.
     */
    private val checkListItems: ArrayList<CheckListItemObservable> = arrayListOf()
    private lateinit var adapter: CheckListAdapter
    /**
     * Null means a new checklist is being created; non-null means editing, which also enables the
     * delete menu item.
     */
    private var checkList: CheckListWithItems? = null

    // Which calendar the shared date picker callback updates
    private var pendingDateTarget: Int = -1
    /**
     * Values compared against pendingDateTarget in onDateSet; they only need to differ from each
     * other and from -1, the "no target" value.
     */
    private var reminderDateTarget = 1
    private var createDateTarget = 2

    private lateinit var binding: ActivityCreateCheckListBinding

    /**
     * Each picker dialog is built on first use and reused afterwards, with its date or time reset
     * from the matching calendar before each show.
     */
    private var timePickerDialog: TimePickerDialog? = null
    private var datePickerDialog: DatePickerDialog? = null
    private var createDatePickerDialog: DatePickerDialog? = null
    /**
     * Set in onCreate before loadCheckList, which receives both calendars and may fill them from
     * an existing checklist.
     */
    private lateinit var reminderDate: Calendar
    private lateinit var createDate: Calendar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_check_list)
        binding.setListener(this)

        setSupportActionBar(binding.searchBar.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.checkList)

        // A missing or null extra leaves checkList null, which puts the screen into create mode.
        intent?.run {
            checkList = this.getSerializableExtra("data") as CheckListWithItems?
        }

        viewModel = ViewModelProvider(this).get(CheckListEditViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.executePendingBindings()

        reminderDate = Calendar.getInstance()
        createDate = Calendar.getInstance()
        // Shows today's date as the creation date before loadCheckList runs.
        viewModel.checklistDate.setValue(Utils.getStringByCalendar(createDate, "dd-MM-yyyy"))

        viewModel.loadCheckList(checkList, checkListItems, reminderDate, createDate)

        // setupObservers creates the adapter, so it must run before addNewItem, which calls
        // notifyItemInserted on that lateinit adapter.
        setupObservers()
        addNewItem()
    }


    /**
     * Appends one blank row and notifies only the new position; for example, with two rows the
     * list grows to three and position 2 is reported.
     */
    private fun addNewItem() {
        Utils.hideKeyboard(this)
        checkListItems.add(CheckListItemObservable())
        adapter.notifyItemInserted(checkListItems.size - 1)
    }

    private fun setupObservers() {
        viewModel.createEvent.observe(this) { onReminderDateRequested(it) }
        viewModel.updateEvent.observe(this) { onReminderTimeRequested(it) }
        viewModel.title.observe(this) { onTitleChanged(it) }
        viewModel.message.observe(this) { onErrorMessage(it) }
        viewModel.completedEvent.observe(this) { onFinishRequested(it) }
        binding.iconView.setOnClickListener { onAddItemClicked(it) }
        viewModel.reminder.observe(this) { onReminderToggled(it) }
        // Each watcher clears its error field when its field has text and restores the same
        // message saveCheckList would set when it is emptied, so the pairing of message field and
        // string must match saveCheckList: placeEdit with dateText, dateEdit with timeText,
        // nameEdit with titleText and timeEdit with hintText.
        binding.placeEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    viewModel.dateText.setValue(null)
                } else
                    viewModel.dateText.setValue(getString(R.string.error_message_empty_title))

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Logs on every text change in the title field, not once per entry.
                Analytics.getInstance().logClick(1, "checklist title entered")
            }
        })
        binding.dateEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    viewModel.timeText.setValue(null)
                    Analytics.getInstance().logClick(1, "checklist desc entered")
                } else
                    viewModel.timeText.setValue(getString(R.string.error_message_empty_descrition))

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        binding.nameEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    viewModel.titleText.setValue(null)
                    Analytics.getInstance().logClick(1, "checklist remainder date entered")
                } else
                    viewModel.titleText.setValue(getString(R.string.error_message_empty_reminder_date))

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        binding.timeEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    viewModel.hintText.setValue(null)
                    Analytics.getInstance().logClick(1, "checklist remainder time entered")
                } else
                    viewModel.hintText.setValue(getString(R.string.error_message_empty_reminder_time))

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        adapter = CheckListAdapter(this, checkListItems)
        binding.recyclerView.setAdapter(adapter)

    }

    /**
     * Sets the target before the dialog appears so that onDateSet writes to reminderDate.
     */
    private fun onReminderDateRequested(v: Void?) {
        pendingDateTarget = reminderDateTarget
        showReminderDatePicker()
    }

    private fun onReminderTimeRequested(v: Void?) {
        showTimePicker()
    }

    private fun onTitleChanged(s: String) {
        // Clears the title error only when a non-blank title arrives while a non-blank message is
        // showing; a null message makes the check false, so nothing is set.
        if (!s.isBlank() && viewModel.dateText.value?.isBlank() == false) {
            viewModel.dateText.setValue(null)
        }
    }

    private fun onErrorMessage(s: String?) {
        if (s?.isNotEmpty() == true) {
            Toast.makeText(this, s, Toast.LENGTH_SHORT).show()
            // Resetting to null stops LiveData from redelivering the same text to a later observer
            // and toasting it again; the null that comes back through this observer fails the
            // isNotEmpty check.
            viewModel.message.setValue(null)
        }
    }

    private fun onFinishRequested(v: Void?) {
        finish()
    }

    private fun onAddItemClicked(view: View) {
        addNewItem()
    }

    /**
     * When the reminder is switched off, saveCheckList no longer checks reminder date or time, so
     * their leftover errors are cleared.
     */
    private fun onReminderToggled(enabled: Boolean) {
        if (!enabled) {
            viewModel.titleText.setValue(null)
            viewModel.hintText.setValue(null)
        }
    }

    private fun showReminderDatePicker() {
        Utils.hideKeyboard(this)
        datePickerDialog.let {
            if (it == null) {
                datePickerDialog = DatePickerDialog(
                        this,
                        this, reminderDate[Calendar.YEAR], reminderDate[Calendar.MONTH],
                        reminderDate[Calendar.DAY_OF_MONTH]
                )
            } else {
                datePickerDialog!!.updateDate(reminderDate[Calendar.YEAR], reminderDate[Calendar.MONTH],
                        reminderDate[Calendar.DAY_OF_MONTH]
                )
            }
        }

        datePickerDialog!!.show()
    }

    private fun showCreateDatePicker() {
        Utils.hideKeyboard(this)
        if (createDatePickerDialog == null) {
            createDatePickerDialog = DatePickerDialog(
                    this,
                    this, createDate[Calendar.YEAR], createDate[Calendar.MONTH],
                    createDate[Calendar.DAY_OF_MONTH]
            )
        } else {
            createDatePickerDialog!!.updateDate(createDate[Calendar.YEAR], createDate[Calendar.MONTH],
                    createDate[Calendar.DAY_OF_MONTH]
            )
        }

        // show does not block, so setting the target right after it still happens before the user
        // can pick a date.
        createDatePickerDialog!!.show()
        pendingDateTarget = createDateTarget
    }

    private fun showTimePicker() {
        Utils.hideKeyboard(this)
        timePickerDialog.let {
            if (it == null) {
                timePickerDialog = TimePickerDialog(
                        this,
                        this, reminderDate.get(Calendar.HOUR_OF_DAY), reminderDate.get(Calendar.MINUTE), false
                )
            } else
                timePickerDialog!!.updateTime(reminderDate.get(Calendar.HOUR_OF_DAY), reminderDate.get(Calendar.MINUTE))
        }

        timePickerDialog!!.show()

    }

    /**
     * Offline, no dialog appears; the message is routed through onErrorMessage as a toast. Delete
     * is only reachable from the menu item, which is visible just when checkList is non-null.
     */
    private fun confirmDelete() {
        if (Utils.isOnline(this)) {
            val dialog = AlertDialog.Builder(this)
            dialog.setMessage(R.string.delete_confirm)
            dialog.setPositiveButton(R.string.yes) { _, _ ->
                viewModel.deleteCheckList(checkList)
                Analytics.getInstance().logClick(0, "fa_checklist_delete_confirm")
            }
            dialog.setNegativeButton(R.string.no) { dialog1, _ ->
                Analytics.getInstance().logClick(0, "fa_checklist_delete_cancel")
                dialog1.dismiss()
            }
            dialog.show()
        } else {
            viewModel.message.setValue(getString(R.string.no_net_des))
        }
    }

    private fun saveCheckList() {
        Utils.hideKeyboard(this)

        // Stays true only if every check passes; each failing check sets its own message and keeps
        // going, so all missing fields are flagged in one pass before the early return.
        var empty = true

        if (TextUtils.isEmpty(viewModel.title.value)) {
            viewModel.dateText.setValue(this@CreateCheckListActivity.getString(R.string.error_message_empty_title))
            empty = false
        }

        if (TextUtils.isEmpty(viewModel.description.value)) {
            viewModel.timeText.setValue(this@CreateCheckListActivity.getString(R.string.error_message_empty_descrition))
            empty = false
        }

        // Reminder date and time are required only when the reminder switch is on; reminder must
        // hold a non-null value here or the !! throws.
        if (viewModel.reminder.value!!) {
            if (TextUtils.isEmpty(viewModel.reminderDate.value)) {
                viewModel.titleText.setValue(this@CreateCheckListActivity.getString(R.string.error_message_empty_reminder_date))
                empty = false
            }

            if (TextUtils.isEmpty(viewModel.reminderTime.value)) {
                viewModel.hintText.setValue(this@CreateCheckListActivity.getString(R.string.error_message_empty_reminder_time))
                empty = false
            }
        }

        if (!empty) return

        if (Utils.isOnline(this)) {
            // The pattern quotes T and Z as literal text; a reminder at hour 14, minute 30 gives a
            // time part starting T14:30, followed by whatever seconds and milliseconds
            // reminderDate already holds, since only the picker fields are set here.
            val requestedDate: String = Utils.getStringByCalendar(reminderDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            viewModel.saveCheckList(requestedDate, checkListItems, checkList)
        } else {
            viewModel.message.setValue(getString(R.string.no_net_des))
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // The base context is replaced with the one LocaleHelper returns before the activity uses
        // any resources.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_add_holiday, menu)
        val itemDel = menu?.findItem(R.id.action_delete)
        // The delete item is shown only in edit mode.
        itemDel?.isVisible = checkList != null
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_delete -> {
                Analytics.getInstance().logClick(0, "fa_checklist_delete_click")
                confirmDelete()
            }
            R.id.action_save -> {
                saveCheckList()
                // Logged after saveCheckList returns, so it also records taps that fail validation
                // or happen offline.
                Analytics.getInstance().logClick(1, "checklist save top")
            }
            R.id.action_date -> showCreateDatePicker()
            // The toolbar up arrow returns true here and is not passed to super; the other items
            // fall through to super after their action.
            android.R.id.home -> {
                Utils.hideKeyboard(this)
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Back does not call super, so it does not finish the activity directly; the screen closes
        // through finish in onFinishRequested when completedEvent fires.
        Utils.showExit(this)
    }

    /**
     * One callback serves both date dialogs, and pendingDateTarget decides which calendar changes.
     * The month is zero-based in both DatePicker and Calendar, so it is stored unchanged; month 2
     * formats as 03 in dd-MM-yyyy.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        if (pendingDateTarget == reminderDateTarget) {
            reminderDate[Calendar.YEAR] = year
            reminderDate[Calendar.MONTH] = month
            reminderDate[Calendar.DAY_OF_MONTH] = dayOfMonth
            viewModel.reminderDate.setValue(Utils.getStringByCalendar(reminderDate, "dd-MM-yyyy"))
        }
        if (pendingDateTarget == createDateTarget) {
            createDate[Calendar.YEAR] = year
            createDate[Calendar.MONTH] = month
            createDate[Calendar.DAY_OF_MONTH] = dayOfMonth
            viewModel.checklistDate.setValue(Utils.getStringByCalendar(createDate, "dd-MM-yyyy"))
        }
        // Resetting the target means a later callback with no target set changes neither calendar.
        pendingDateTarget = -1
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // Only the hour and minute of reminderDate change; the date part stays as picked. For
        // example, 2:05 PM in the 12-hour dialog arrives as 14 and 5 and is shown as 14:05.
        reminderDate[Calendar.HOUR_OF_DAY] = hourOfDay
        reminderDate[Calendar.MINUTE] = minute
        viewModel.reminderTime.setValue(Utils.getStringByCalendar(reminderDate, "HH:mm"))
    }

    override fun onClick(v: View?) {
        // Receives clicks from the views bound through binding.setListener; v must be non-null,
        // and ids other than the two handled are ignored.
        when (v!!.id) {
            R.id.bt_save -> {
                saveCheckList()
                Analytics.getInstance().logClick(1, "checklist save bottom");

            }
            R.id.bt_cancle -> {
                // Cancel goes through onBackPressed, so it shows the same prompt from
                // Utils.showExit as the back key.
                onBackPressed()
                Analytics.getInstance().logClick(1, "checklist cancle entered");

            }

        }
    }
}
