/*
 * Lets a user create or edit an event with a title, description, start and end, an optional
 * reminder and file attachments, then save or delete it through EventFormViewModel. The view model
 * reports which date or time field was tapped. The activity stores that id in pickerTarget, opens
 * a picker on the matching Calendar, and writes the chosen value into that Calendar and into the
 * view model's string field. Picked files reach AttachmentAdapter through onActivityResult. Remote
 * attachments are fetched with DownloadManager, and the completion broadcast is caught by a
 * receiver registered in onCreate and removed in onDestroy. Saving checks every required field at
 * once, needs a network connection, and sends the three Calendars formatted with
 * Constants.FULL_DAY_FOR_API plus the adapter's files.
 */
package com.bravalia.qualetec.ui.events

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.DownloadManager
import android.app.TimePickerDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.DatePicker
import android.widget.TimePicker
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.bravalia.qualetec.GoogleSignInActivity
import com.bravalia.qualetec.OnViewClickListener
import com.bravalia.qualetec.Utilis.Analytics
import com.bravalia.qualetec.Utilis.Constants
import com.bravalia.qualetec.Utilis.LocaleHelper
import com.bravalia.qualetec.Utilis.LogUtil
import com.bravalia.qualetec.Utilis.PreferenceUtills
import com.bravalia.qualetec.Utilis.Utils
import com.bravalia.qualetec.database.entities.EntityEvent
import com.bravalia.qualetec.databinding.EventsDetailBinding
import com.bravalia.qualetec.kundali.data.network.models.response.Candidate
import com.bravalia.qualetec.pro.ProActivity
import com.bravalia.qualetec.viewmodel.events.EventFormViewModel
import com.panchang.malayalamcalender.R

import java.io.File
import java.util.ArrayList
import java.util.Calendar

/**
 * Acts as its own listener for the date and time dialogs, the attach popup menu, attachment taps
 * and the layout's buttons. Each callback below relies on state such as pickerTarget and
 * currentCalendar, which is set just before the matching dialog or menu is shown.
 */
class CreateEventActivity : GoogleSignInActivity(), DatePickerDialog.OnDateSetListener
    , TimePickerDialog.OnTimeSetListener, PopupMenu.OnMenuItemClickListener, AttachmentAdapter.AttachmentListener,
    OnViewClickListener {
    private lateinit var datePickerDialog: DatePickerDialog
    private lateinit var timePickerDialog: TimePickerDialog
    // Refers to one of reminderDate, fromDate or toDate, not a copy, so onDateSet and onTimeSet
    // change that field directly.
    private lateinit var currentCalendar: Calendar
    private lateinit var binding: EventsDetailBinding
    private lateinit var viewModel: EventFormViewModel
    // Id of the field whose picker is open, with -1 meaning none. It is set from the view model's
    // datePickerEvent or selectedRepeat and reset to -1 after every onDateSet and onTimeSet.
    private var pickerTarget = -1

    // These codes route results in onActivityResult. Each picker and its chooser fallback share
    // one code, so both paths land in the same branch.
    private val requestCodeFile: Int = 1024
    private val requestCodeImage: Int = 1025
    private val requestCodeAudio: Int = 1026

    // Used only in onActivityResult, where a result with a "place" extra fills the location field.
    private val requestCodePlace: Int = 1022
    private val imageMimeType: String = "image/*"
    private var adapter: AttachmentAdapter? = null
    // The order matters because requestStoragePermission checks index 0 and index 1 separately and
    // then requests the whole array together.
    private val storagePermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    // These Calendars hold the values that saveEvent formats and sends. The view model's string
    // fields only mirror them for the emptiness checks.
    private lateinit var reminderDate: Calendar
    private lateinit var fromDate: Calendar
    private lateinit var toDate: Calendar
    // Lower bound for the next date dialog, recomputed by selectCalendar on every open. Null
    // leaves the dialog unbounded.
    private var minDate: Calendar? = null
    // The event read from the launch intent's "data" extra. It is null when no event was passed,
    // and then the delete menu item stays hidden.
    private var event: EntityEvent? = null
    // The binding and view model are created first because populateFromEvent and observeViewModel
    // both need them. The attachment adapter is created here as well, so later results only append
    // to it.
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_event)
        // Exposes this activity to the layout as its item variable, which lets the layout's views
        // reach onClick.
        binding.item = this
        setSupportActionBar(binding.includedHeader.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.events)
        if (intent != null) {
            // A missing extra gives null. An extra of any other type throws on this cast.
            event = intent.getSerializableExtra("data") as EntityEvent?
        }
        viewModel = ViewModelProvider(this).get(EventFormViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Applies the bindings immediately instead of waiting for the next frame.
        binding.executePendingBindings()
        // All three Calendars start at the current time. populateFromEvent receives them and may
        // overwrite them from the event.
        reminderDate = Calendar.getInstance()
        fromDate = Calendar.getInstance()
        toDate = Calendar.getInstance()
        LogUtil.debug("fromTimeBefore", Utils.getStringByCalendar(fromDate, Constants.FULL_DAY_FOR_API))
        val list = ArrayList<MediaFile>()
        // populateFromEvent gets an empty list. Whatever the list holds afterwards becomes the
        // adapter's initial contents through setAttachments.
        viewModel.populateFromEvent(event, list, reminderDate, fromDate, toDate)
        setAttachments(list)
        // Sets the map picker library's key before any place can be picked.
        com.shivtechs.maplocationpicker.MapUtility.apiKey = Constants.getMap_Api_Key()
        observeViewModel()
        // Paired with unregisterReceiver in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    // Opens a date dialog preset to the target Calendar's day, with the lower bound chosen by
    // selectCalendar. For example, on the end field every day before the current start is
    // disabled.
    private fun showDatePicker() {
        currentCalendar = selectCalendar()

        val year = currentCalendar[Calendar.YEAR]
        val month = currentCalendar[Calendar.MONTH]
        val day = currentCalendar[Calendar.DAY_OF_MONTH]
        datePickerDialog = DatePickerDialog(this, this, year, month, day)

        if (minDate != null) {
            // Despite its name, this local is the DatePicker inside the dialog, not the dialog
            // itself.
            val datePickerDialog = datePickerDialog.datePicker
            // The bound is read once, in milliseconds, when the dialog opens.
            datePickerDialog.minDate = minDate!!.timeInMillis;
        }
        datePickerDialog.show()
    }

    // Shares a local file with a viewer app through a FileProvider content URI. The authority must
    // match the app's declared provider, and getUriForFile throws for a file outside the
    // provider's configured paths. The catch turns that, or a missing viewer, into the same toast.
    private fun openFile(file: File) {
        try {
            LogUtil.debug("onClickFile", file.absolutePath)
            val intent = Intent(Intent.ACTION_VIEW)
            val uri = FileProvider.getUriForFile(this, "com.panchang.malayalamcalender.fileprovider", file)
            intent.data = uri
            // NO_HISTORY keeps the viewer out of the back stack once the user leaves it. The read
            // grant lets the viewer open the content URI.
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                this,
                "No application available to view this file",
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    // Anchors the attach menu to buttonMain, and each tapped item goes to onMenuItemClick.
    private fun showAttachMenu() {
        val popup = PopupMenu(this, binding.buttonMain)
        popup.setOnMenuItemClickListener(this)
        popup.inflate(R.menu.menu_pick_file)
        popup.show()
    }

    // Opens a 24-hour time dialog preset to the target Calendar's hour and minute. Unlike the date
    // dialog it applies no lower bound, even though selectCalendar still sets minDate.
    private fun showTimePicker() {
        currentCalendar = selectCalendar()

        val hour = currentCalendar[Calendar.HOUR_OF_DAY]
        val minutes = currentCalendar[Calendar.MINUTE]
        timePickerDialog = TimePickerDialog(this, this, hour, minutes, true)
        timePickerDialog.show()
    }

    // Picks the calendar the open picker edits and the earliest date it may show
    private fun selectCalendar(): Calendar {
        minDate = null
        // Each date id (reminderOption) and time id (repeatOption) with the same number maps to
        // the same Calendar, so the date and time of one field edit one object.
        val isFromTarget = pickerTarget == viewModel.reminderOption2Id
                || pickerTarget == viewModel.repeatOption2Id
        if (isFromTarget) {
            currentCalendar = fromDate
            // The start and the reminder cannot be picked on a day before today.
            minDate = Calendar.getInstance();
        } else {
            val isToTarget = pickerTarget == viewModel.reminderOption3Id
                    || pickerTarget == viewModel.repeatOption3Id
            if (isToTarget) {
                currentCalendar = toDate
                // minDate shares fromDate's object, so the end field's bound follows the start as
                // currently chosen.
                minDate = fromDate;
            } else {
                val isReminderTarget = pickerTarget == viewModel.reminderOption1Id
                        || pickerTarget == viewModel.repeatOption1Id
                if (isReminderTarget) {
                    currentCalendar = reminderDate
                    minDate = Calendar.getInstance();
                }
            }
        }
        // When pickerTarget matches none of the six ids, currentCalendar keeps whatever it
        // referred to before and minDate stays null.
        return currentCalendar
    }

    // Deleting requires a connection. Offline, it only posts the no-network message, which the
    // message observer shows as a toast. Online, it asks for confirmation, deletes through the
    // view model on yes, and logs either choice.
    private fun confirmDelete() {
        if (Utils.isOnline(this)) {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(R.string.delete_confirm)
            builder.setPositiveButton(R.string.yes, DialogInterface.OnClickListener { di, i ->
                viewModel.deleteEvent(event)
                Analytics.getInstance().logClick(0, "fa_events_delete_confirm");

            })

            builder.setNegativeButton(R.string.no, DialogInterface.OnClickListener { di, i ->
                Analytics.getInstance().logClick(0, "fa_events_delete_cancel");
            })

            builder.show()
        } else {
            viewModel.message.setValue(getString(R.string.no_net_des));
        }
    }

    // The first call, made from onCreate, creates the adapter with the given list. Every later
    // call appends, which is why onActivityResult passes one-item lists.
    private fun setAttachments(list: ArrayList<MediaFile>) {
        if (adapter == null) {
            adapter = AttachmentAdapter(this, list, this, "");

            binding.recyclerView.adapter = adapter
        } else {
            adapter!!.addFiles(list);
        }
    }

    // Connects view model events to dialogs, navigation and toasts, and keeps error messages in
    // step with the text fields. It is called once, from onCreate, because each call would add
    // another set of observers and watchers.
    private fun observeViewModel() {
        // datePickerEvent carries the tapped field's id. The id must be stored before
        // showDatePicker because selectCalendar and onDateSet both read it.
        viewModel.datePickerEvent.observe(this, Observer<Int> {
            pickerTarget = it!!
            showDatePicker()
        })
        // selectedRepeat does the same for the time fields and opens the time dialog.
        viewModel.selectedRepeat.observe(this, Observer<Int> {
            pickerTarget = it!!
            showTimePicker()
        })
        viewModel.observeFieldError(
            this,
            viewModel.title,
            viewModel.titleError
        )
        viewModel.observeFieldError(
            this,
            viewModel.description,
            viewModel.reminderError
        )
        viewModel.observeFieldError(
            this,
            viewModel.fromDate,
            viewModel.descriptionError
        )
        viewModel.observeFieldError(this, viewModel.toDate, viewModel.locationError)


        // Setting the value back to null after showing it stops a redelivered value from toasting
        // twice, for example when a recreated activity's new observer receives LiveData's latest
        // value. The null check ignores that reset.
        viewModel.message.observe(this, Observer<String?> { msg ->
            if (msg != null && msg.isNotEmpty()) {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                viewModel.message.setValue(null)
            }
        })
        // A completed save closes the screen.
        viewModel.eventSavedEvent.observe(this, Observer<Void> {
            finish()
        })
        // Attachments are a pro feature. Pro users go on to the storage permission check and then
        // the attach menu, while others are sent to ProActivity.
        viewModel.attachmentClickEvent.observe(this, Observer<Void> {
            if (PreferenceUtills.getInstance(this).IsProAccount()) {
                Analytics.getInstance().logClick(0, "fa_attachment_events_pro_click");
                requestStoragePermission()
            } else {
                Analytics.getInstance().logClick(0, "fa_attachment_events_nonpro_click");
                startActivity(Intent(this, ProActivity::class.java))
            }
        })
        // Each watcher below clears its error as soon as its field has text and restores a message
        // when the field is emptied, so errors follow typing without waiting for save. The
        // onTextChanged handlers log an analytics click on every keystroke.
        binding.editText5.addTextChangedListener(object : android.text.TextWatcher {
            override fun afterTextChanged(s: android.text.Editable) {
                if (s.length > 0)
                    viewModel.fileTypeError.setValue(null)
                else
                    viewModel.fileTypeError.setValue(getString(R.string.set_your_location))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        });

        binding.editText7.addTextChangedListener(object : android.text.TextWatcher {
            override fun afterTextChanged(s: android.text.Editable) {
                if (s.length > 0)
                    viewModel.titleError.setValue(null)
                else
                    viewModel.titleError.setValue(getString(R.string.error_message_empty_title))
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                Analytics.getInstance().logClick(1, "event title");
            }
        });

        binding.editText2.addTextChangedListener(object : android.text.TextWatcher {
            override fun afterTextChanged(s: android.text.Editable) {
                if (s.length > 0)
                    viewModel.reminderError.setValue(null)
                else
                    viewModel.reminderError.setValue(getString(R.string.error_message_empty_descrition))
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                Analytics.getInstance().logClick(1, "event desc");
            }
        });

        binding.editText1.addTextChangedListener(object : android.text.TextWatcher {
            override fun afterTextChanged(s: android.text.Editable) {
                if (s.length > 0)
                    viewModel.fromDateError.setValue(null)
                else
                    viewModel.fromDateError.setValue(getString(R.string.error_message_empty_reminder_date))
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                Analytics.getInstance().logClick(1, "event remainderdate");
            }
        });

        binding.editText6.addTextChangedListener(object : android.text.TextWatcher {
            override fun afterTextChanged(s: android.text.Editable) {
                if (s.length > 0)
                    viewModel.toDateError.setValue(null)
                else
                    viewModel.toDateError.setValue(getString(R.string.error_message_empty_reminder_time))
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                Analytics.getInstance().logClick(1, "event remainder time");
            }
        });

        // Turning the reminder off clears the reminder date and time errors set by saveEvent or by
        // the editText1 and editText6 watchers, because those fields are then no longer required.
        viewModel.isReminder.observe(this, Observer<Boolean> {
            if (!it!!)
            {
                viewModel.fromDateError.setValue(null)
                viewModel.toDateError.setValue(null)
            }
        })
    }

    // Hands super the context returned by LocaleHelper.onAttach, so this activity's resource
    // lookups go through that context.
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))

    }

    // A URI whose text contains "http" is treated as remote and goes through downloadFile. Any
    // other URI, such as a freshly picked content URI, opens directly, and nothing happens when no
    // app can view it.
    override fun onFileClick(mediaFile: MediaFile) {
        LogUtil.debug("onClickFile", mediaFile.toString())
        if (mediaFile.uri.toString().contains("http")) {
            downloadFile(mediaFile);
        } else {
            val viewIntent = Intent("android.intent.action.VIEW", mediaFile.uri)
            if (viewIntent.resolveActivity(packageManager) != null) {
                startActivity(viewIntent)
            }
        }
    }

    @SuppressLint("WrongConstant")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCodePlace && resultCode == Activity.RESULT_OK && data != null && data.extras != null && resultCode == Activity.RESULT_OK) {
            // The extras are expected to hold a Candidate under "place". This non-null cast throws
            // otherwise.
            val place = data.extras?.get("place") as Candidate
            viewModel.location.setValue(place.formatted_address)
        }

        if (requestCode == requestCodeImage && resultCode == Activity.RESULT_OK) {

            LogUtil.debug("filePickGallery", "$data")

            // A null intent or a null URI leaves cursor null, so the branch adds nothing.
            val cursor: Cursor? =
                data?.data?.let {
                    contentResolver
                        .query(it, null, null, null, null)
                }
            if (cursor != null) {
                // An empty result means there is nothing to attach. The cursor is closed before
                // returning.
                if (!cursor.moveToFirst()) {
                    cursor.close()
                    return
                }
                val fileList: ArrayList<MediaFile> = ArrayList()
                val mediaFile = MediaFile()
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                mediaFile.name = cursor.getString(nameIndex)
                LogUtil.debug("filePickGallery", mediaFile.name)
                val columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
                // The MIME type comes from the row when the provider exposes a MIME_TYPE column.
                // Otherwise it comes from contentResolver.getType on the same URI.
                val mimeType = if (columnIndex >= 0) cursor.getString(columnIndex) else contentResolver.getType(data!!.data!!)
                mediaFile.mimeType = mimeType
                LogUtil.debug("filePickGallery", mediaFile.mimeType)

                cursor.close()
                mediaFile.uri = data?.data

                mediaFile.mediaType = 1;
                fileList.add(mediaFile)
                setAttachments(fileList);
            }
        }

        if (requestCode == requestCodeAudio && resultCode == Activity.RESULT_OK) {

            LogUtil.debug("filePickGallery", "$data")

            val cursor: Cursor? =
                data?.data?.let {
                    contentResolver
                        .query(it, null, null, null, null)
                }
            if (cursor != null) {
                if (!cursor.moveToFirst()) {
                    cursor.close()
                    return
                }
                val fileList: ArrayList<MediaFile> = ArrayList()
                val mediaFile = MediaFile()
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                mediaFile.name = cursor.getString(nameIndex)
                LogUtil.debug("filePickGallery", mediaFile.name)
                val columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
                val mimeType = if (columnIndex >= 0) cursor.getString(columnIndex) else contentResolver.getType(data!!.data!!)
                mediaFile.mimeType = mimeType
                LogUtil.debug("filePickGallery", mediaFile.mimeType)

                cursor.close()
                mediaFile.uri = data?.data

                mediaFile.mediaType = 2;
                fileList.add(mediaFile)
                setAttachments(fileList);
            }
        }

        // Documents picked through pickDocument arrive here and are stored with mediaType 0.
        if (requestCode == requestCodeFile && resultCode == Activity.RESULT_OK) {

            LogUtil.debug("filePickGallery", "$data")

            val cursor: Cursor? =
                data?.data?.let {
                    contentResolver
                        .query(it, null, null, null, null)
                }
            if (cursor != null) {
                if (!cursor.moveToFirst()) {
                    cursor.close()
                    return
                }
                val fileList: ArrayList<MediaFile> = ArrayList()
                val mediaFile = MediaFile()
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                mediaFile.name = cursor.getString(nameIndex)
                LogUtil.debug("filePickGallery", mediaFile.name)
                val columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
                val mimeType = if (columnIndex >= 0) cursor.getString(columnIndex) else contentResolver.getType(data!!.data!!)
                mediaFile.mimeType = mimeType
                LogUtil.debug("filePickGallery", mediaFile.mimeType)

                cursor.close()
                mediaFile.uri = data?.data
                mediaFile.mediaType = 0;
                fileList.add(mediaFile)

                setAttachments(fileList);
            }
        }

    }

    // Both the toolbar home button and the cancel button go through this method, which hands off
    // to Utils.showExit instead of finishing directly.
    override fun onBackPressed() {
        Utils.showExit(this)
    }

    // Handles the layout's save and cancel buttons. Any other view returns before logging, so only
    // these two produce an analytics click, labelled "save bottom" or "cancle".
    override fun onClick(v: View?) {
        var dString: String = "";
        when (v!!.id) {
            R.id.bt_save -> {
                dString = "save bottom"
                saveEvent()
            }
            R.id.bt_cancle -> {
                dString = "cancle"
                onBackPressed();
            }
            else -> return
        }
        Analytics.getInstance().logClick(1, dString);
    }

    // The date action is always hidden. Delete is shown only when an event came in the intent.
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_add_holiday, menu)
        val menuItem = menu?.findItem(R.id.action_date)
        menuItem?.isVisible = false
        val delete = menu?.findItem(R.id.action_delete);
        delete?.isVisible = event != null;
        return super.onCreateOptionsMenu(menu)
    }

    // Writes the picked day into the Calendar chosen by selectCalendar, keeping its hour and
    // minute, and mirrors it as dd-MM-yyyy in the matching view model field. Calendar months count
    // from 0, so day 5 with month 2 formats as 05-03 followed by the year.
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        currentCalendar[Calendar.YEAR] = year
        currentCalendar[Calendar.MONTH] = month
        currentCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        val result = Utils.getStringByCalendar(currentCalendar, "dd-MM-yyyy")
        if (pickerTarget == viewModel.reminderOption1Id) {
            viewModel.reminderDate.setValue(result)
        } else if (pickerTarget == viewModel.reminderOption2Id) {
            viewModel.fromDate.setValue(result)
            // When the new start is later than the current end, the end is reset to now and its
            // date and time strings are cleared, so the user must pick an end again. For example,
            // an end on the 10th and a new start on the 12th clears the end.
            if (currentCalendar.timeInMillis > toDate.timeInMillis) {
                toDate = Calendar.getInstance();
                viewModel.toDate.setValue("");
                viewModel.toTime.setValue("");
            }
        } else if (pickerTarget == viewModel.reminderOption3Id) {
            viewModel.toDate.setValue(result)
        }
        // Reset so a later callback cannot reuse a stale target.
        pickerTarget = -1
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(downloadReceiver)
    }

    // Image and file items launch their own pickers, and any other item, including audio, launches
    // the audio picker. Returning true marks the click as handled.
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.action_image -> {
                Analytics.getInstance().logClick(1, "action_image");
                pickImage()
            }
            R.id.action_file -> {
                Analytics.getInstance().logClick(1, "action_file");
                pickDocument()
            }
            else -> {
                Analytics.getInstance().logClick(1, "action_audio");
                pickAudio()
            }
        }
        return true
    }

    // Home goes to onBackPressed and consumes the event. Delete and save run their actions and
    // still pass the item on to super, as does any other item.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId != android.R.id.home) {
            if (itemId != R.id.action_delete) {
                if (itemId == R.id.action_save) {
                    saveEvent()
                    Analytics.getInstance().logClick(1, "save top");
                }
            } else {
                Analytics.getInstance().logClick(0, "fa_events_delete_click");
                confirmDelete()
            }
            return super.onOptionsItemSelected(item)
        }
        onBackPressed()
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1012 is the code requestStoragePermission uses. The attach menu opens only if
        // checkPermissions accepts the results; otherwise nothing happens.
        if (requestCode == 1012) {
            if (checkPermissions(permissions, grantResults)) {
                showAttachMenu()
            }
        }
    }

    // Sets the hour and minute on the chosen Calendar and mirrors them as HH:mm, so hour 9 and
    // minute 5 give "09:05". repeatOption1, 2 and 3 select the reminder, start and end time
    // respectively.
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        currentCalendar[Calendar.HOUR_OF_DAY] = hourOfDay
        currentCalendar[Calendar.MINUTE] = minute
        val result = Utils.getStringByCalendar(currentCalendar, "HH:mm")
        if (pickerTarget == viewModel.repeatOption1Id) {
            viewModel.reminderTime.setValue(result)
        } else if (pickerTarget == viewModel.repeatOption2Id) {
            viewModel.fromTime.setValue(result)
        } else if (pickerTarget == viewModel.repeatOption3Id) {
            viewModel.toTime.setValue(result)
        }
        pickerTarget = -1
    }

    // Checks every required field before returning, so all missing-field errors appear together.
    // The reminder date and time are required only when isReminder is true.
    private fun saveEvent() {

        var isEventSavable = true;
        if (TextUtils.isEmpty(viewModel.title.value)) {
            isEventSavable = false;
            viewModel.titleError.setValue(getString(R.string.error_message_empty_title))
        }
        if (TextUtils.isEmpty(viewModel.description.value)) {
            isEventSavable = false;
            viewModel.reminderError.setValue(getString(R.string.error_message_empty_descrition))
        }
        if (TextUtils.isEmpty(viewModel.fromDate.value)) {
            isEventSavable = false;
            viewModel.descriptionError.setValue(getString(R.string.error_empty_date))
        }
        if (TextUtils.isEmpty(viewModel.toDate.value)) {
            isEventSavable = false;
            viewModel.locationError.setValue(getString(R.string.error_empty_date))
        }
        // isReminder must already hold a value here because it is read with a non-null assertion.
        val isReminderEnabled = viewModel.isReminder.value!!
        if (isReminderEnabled) {
            if (TextUtils.isEmpty(viewModel.reminderDate.value)) {
                isEventSavable = false;
                viewModel.fromDateError.setValue(getString(R.string.error_message_empty_reminder_date))
            }
            if (TextUtils.isEmpty(viewModel.reminderTime.value)) {
                isEventSavable = false;
                viewModel.toDateError.setValue(getString(R.string.error_message_empty_reminder_time))
            }
        }
        if (!isEventSavable) {
            return;
        }

        // Offline saves are refused with the no-network toast, and nothing is sent.
        if (Utils.isOnline(this)) {
            if (adapter != null) {
                // The Calendars are sent rather than the display strings, each formatted with
                // Constants.FULL_DAY_FOR_API. event is passed through, so the view model receives
                // the event being edited, or null.
                val reminderDateString = Utils.getStringByCalendar(
                    reminderDate,
                    Constants.FULL_DAY_FOR_API
                )
                val fromDateString = Utils.getStringByCalendar(
                    fromDate,
                    Constants.FULL_DAY_FOR_API
                )
                val toDateString = Utils.getStringByCalendar(
                    toDate,
                    Constants.FULL_DAY_FOR_API
                )
                viewModel.saveEvent(
                    reminderDateString,
                    fromDateString,
                    toDateString,
                    adapter!!.getFiles(),
                    event
                )
            } else {

                val reminderDateString = Utils.getStringByCalendar(
                    reminderDate,
                    Constants.FULL_DAY_FOR_API
                )
                val fromDateString = Utils.getStringByCalendar(
                    fromDate,
                    Constants.FULL_DAY_FOR_API
                )
                val toDateString = Utils.getStringByCalendar(
                    toDate,
                    Constants.FULL_DAY_FOR_API
                )

                viewModel.saveEvent(
                    reminderDateString,
                    fromDateString,
                    toDateString,
                    null,
                    event
                )
            }
        } else {
            viewModel.message.setValue(getString(R.string.no_net_des));
        }
    }


    // Tries the MediaStore audio picker first. If no app handles it, or starting it throws, it
    // falls back to a GET_CONTENT chooser under the same request code, so onActivityResult treats
    // both paths alike.
    private fun pickAudio() {
        // create new Intent
        var intentA: Intent? = null
        intentA = Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)
        intentA.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (intentA.resolveActivityInfo(packageManager, 0) != null) {
            try {
                startActivityForResult(intentA, requestCodeAudio)
            } catch (ex: Exception) {
                launchAudioChooser()
            }

        } else {
            launchAudioChooser()
        }
    }

    private fun pickDocument() {
        val mimeTypes1 = arrayOf(
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // .doc & .docx
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation", // .ppt & .pptx
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", // .xls & .xlsx
            "text/plain",
            "application/pdf",
            "application/zip",
            "application/vnd.android.package-archive"
        )
        intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes1)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        // When no app can handle the request, the tap does nothing.
        if (intent.resolveActivityInfo(packageManager, 0) != null) {
            try {
                startActivityForResult(intent, requestCodeFile)
            } catch (e: Exception) {
                Toast.makeText(this, "App is not available", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Works the same way as pickAudio, using the MediaStore image picker and the image chooser
    // fallback.
    private fun pickImage() {
        var intentA: Intent? = null
        intentA = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intentA.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (intentA.resolveActivityInfo(packageManager, 0) != null) {
            try {
                startActivityForResult(intentA, requestCodeImage)
            } catch (ex: Exception) {
                launchImageChooser()
            }

        } else {
            launchImageChooser()
        }
    }

    // On Android 6.0 and later, both storage permissions must be granted before the menu opens. If
    // either is missing, both are requested and the answer comes back in
    // onRequestPermissionsResult. On earlier versions, permissions are granted at install, so the
    // menu opens directly.
    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    storagePermissions[0]
                ) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(
                    this,
                    storagePermissions[1]
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(storagePermissions, 1012)
            } else {
                showAttachMenu()
            }
        } else {
            showAttachMenu()
        }
    }

    // Fallback used by pickAudio. It uses requestCodeAudio, so its result reaches the audio branch
    // of onActivityResult.
    private fun launchAudioChooser() {
        startActivityForResult(
            Intent.createChooser(
                Intent(Intent.ACTION_GET_CONTENT).setType("audio/*"),
                "Choose an audio"
            ), requestCodeAudio
        )
    }

    // Fallback used by pickImage. It uses requestCodeImage, so its result reaches the image branch
    // of onActivityResult.
    private fun launchImageChooser() {
        startActivityForResult(
            Intent.createChooser(
                Intent(Intent.ACTION_GET_CONTENT).setType(imageMimeType), "Choose an image"
            ), requestCodeImage
        )
    }

    // Caches a remote attachment in the app-specific external directory "event", named after its
    // URL's last path segment. A link ending in /docs/plan.pdf is stored as plan.pdf. A file
    // already there opens at once; otherwise DownloadManager fetches it to that path and
    // downloadReceiver reports completion.
    private fun downloadFile(file: MediaFile) {

        val dir = getExternalFilesDir("event")
        if (dir != null) {
            if (!dir.exists()) {
                dir.mkdir();
            }
        }
        val link = file.uri.toString();
        // lastIndexOf returns -1 when there is no slash, so the +1 makes substring start at 0 and
        // keep the whole string.
        val fileName = link.substring(link.lastIndexOf("/") + 1);
        LogUtil.debug("onClickFile", fileName)
        val fileNameWithPath = File(dir, fileName)
        LogUtil.debug("onClickFile", fileNameWithPath.absolutePath)
        if (fileNameWithPath.exists()) {
            openFile(fileNameWithPath);

        } else {
            val snackbar = Snackbar.make(binding.root, R.string.downloading, Snackbar.LENGTH_SHORT);
            snackbar.show()
            val request = DownloadManager.Request(Uri.parse(link))
            request.setDescription(getString(R.string.downloading))
            // The notification takes the event's title, which is null when no event was passed.
            request.setTitle(event?.title)
            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

            request.setDestinationUri(
                Uri.fromFile(
                    fileNameWithPath
                )
            )
            // get download service and enqueue file
            val manager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager;
            // The id returned by enqueue is not kept. downloadReceiver reads the id from the
            // completion broadcast instead.
            manager.enqueue(request)
        }
    }

    // On a download-complete broadcast, it looks up that download by the id in the intent, using 0
    // if the id is absent. When the download succeeded, it shows a snackbar whose Open action
    // passes the local file to openFile. Failed or unknown downloads show nothing.
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.d("download", "call");
            val action = intent.action
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == action) {
                val query = DownloadManager.Query()
                query.setFilterById(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0))
                val manager = context.getSystemService(
                    Context.DOWNLOAD_SERVICE
                ) as DownloadManager
                val cursor = manager.query(query)
                // An empty result skips everything, and the cursor is still closed below.
                if (cursor.moveToFirst()) {
                    if (cursor.count > 0) {
                        val status = cursor.getInt(
                            cursor.getColumnIndex(
                                DownloadManager.COLUMN_STATUS
                            )
                        )
                        if (status == DownloadManager.STATUS_SUCCESSFUL) {
                            // process download
                            val fileUriString =
                                cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                            val snackbar =
                                Snackbar.make(binding.root, R.string.downloaded, Snackbar.LENGTH_LONG)
                            snackbar.setAction(R.string.open) {
                                // The local URI is turned back into a File through its path,
                                // because openFile builds its own FileProvider URI from a File.
                                openFile(File(Uri.parse(fileUriString).path))
                            }
                            snackbar.show()
                        }
                    }
                }
                cursor.close()
            }
        }

    }
}
