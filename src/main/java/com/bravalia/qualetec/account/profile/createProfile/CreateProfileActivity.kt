/*
 * Collects, edits and saves the signed-in user's profile. The user is loaded from Utils into the
 * form, and photo, birth date, city, category and rashi choices update the same `user` object. On
 * save, validateInput runs first. If an image was picked, uploadFiles sends it and submitProfile
 * runs afterwards; otherwise submitProfile runs directly. submitProfile calls sendUserToServer,
 * which calls viewModel.createUser, and the createStatus observer then calls navigateAfterSave.
 * `user` is reloaded from Utils on every onResume, so anything that must survive another screen
 * has to be written back through Utils.setUserBeen first, as onDateSet and submitProfile do.
 */
package com.bravalia.qualetec.account.profile.createProfile

import android.Manifest
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.CalendarApplication
import com.bumptech.glide.Glide
import com.bravalia.qualetec.Utilis.LocaleHelper
import com.bravalia.qualetec.Utilis.PreferenceUtills
import com.bravalia.qualetec.Utilis.Utils
import com.bravalia.qualetec.account.profile.ProfileViewActivity
import com.bravalia.qualetec.account.profile.categories.SocialCategoryListActivity
import com.bravalia.qualetec.account.profile.location.SelectCityActivity
import com.bravalia.qualetec.account.rest.user.UserBeeen
import com.bravalia.qualetec.dailyshare.network.NetworkModule
import com.bravalia.qualetec.dailyshare.network.rest.NetworkManager
import com.bravalia.qualetec.dailyshare.network.rest.ResponseListner
import com.bravalia.qualetec.databinding.EditProfileBinding
import com.bravalia.qualetec.horoscope.RashiListActivity
import com.bravalia.qualetec.language_selection.LanguageSelectionActivity
import com.bravalia.qualetec.repository.user.SessionHolder
import com.bravalia.qualetec.network.response.events.UploadFileResponse
import com.bravalia.qualetec.search.SearchActivity
import com.bravalia.qualetec.socialEvent.CreateSocialEventActivity
import com.bravalia.qualetec.socialEvent.EventDetailActivity
import com.bravalia.qualetec.ui.checklist.CreateCheckListActivity
import com.bravalia.qualetec.ui.events.CreateEventActivity
import com.bravalia.qualetec.ui.events.MediaFile
import com.bravalia.qualetec.ui.holiday.CreateHolidayActivity
import com.bravalia.qualetec.ui.notes.CreateNotesActivity
import com.panchang.malayalamcalender.R
import okhttp3.MultipartBody
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Serves as the click listener for every form view and as the callback for the birthday
 * DatePickerDialog.
 */
class CreateProfileActivity : AppCompatActivity(), View.OnClickListener,
    DatePickerDialog.OnDateSetListener {
    /**
     * Assigned in onCreate before anything else; every method reads it with !!, so none may run
     * before onCreate.
     */
    var binding: EditProfileBinding? = null
    /**
     * Read from the "isEdit" extra. It decides cancel-button visibility, the screen title, whether
     * back is allowed and whether navigateAfterSave routes onward or just finishes.
     */
    private var isEdit = false
    /**
     * Holds the most recent gallery pick; populateFields previews it only when selectedFiles is
     * non-empty.
     */
    private var selectedUri: Uri? = null
    private val viewModel: CreateProfileViewModel by lazy {
        ViewModelProvider(this).get(CreateProfileViewModel::class.java)
    }
    /**
     * Request code for the gallery intent, matched again in onActivityResult.
     */
    private val pickRequestCode = 1223
    /**
     * Created in initialize. It is shown on save and dismissed by the offline branch of
     * submitProfile, the failing observer branch and navigateAfterSave.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Seeds the date picker with today; onDateSet overwrites it, so reopening the picker starts at
     * the last chosen date.
     */
    private val calendar = Calendar.getInstance()
    private var rashiNames: Array<String>? = null
    /**
     * Working copy of the profile, replaced from Utils.getUserBeen in initialize and again in
     * every loadUserData.
     */
    var user = UserBeeen()
    /**
     * Read from the "class" extra with default 20; navigateAfterSave picks the next screen from
     * it.
     */
    private var sourceClass: Int? = null
    /**
     * Filled from the "eventId" extra and used only by sourceClass 7; the "eventID" extra goes to
     * eventIdText instead.
     */
    private var eventId: String? = null
    /**
     * Every gallery pick appends here and all entries are uploaded together on save.
     */
    private var selectedFiles: ArrayList<MediaFile> = ArrayList()
    private var passedUser: UserBeeen? = null
    private var eventIdText: String = ""
    private var isFromEvent: Boolean = false
    /**
     * Index 0 is the read permission and index 1 the write permission; requestStoragePermission
     * and onRequestPermissionsResult index into it.
     */
    private val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Runs after onCreate too, so loadUserData fills city, category and rashi on first display and
     * refreshes them when returning from the picker screens.
     */
    override fun onResume() {
        super.onResume()
        loadUserData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initialize, which wires listeners and fills fields through
        // it.
        binding = DataBindingUtil.setContentView<EditProfileBinding>(this, R.layout.activity_edit_profile)
        initialize()
        observeSaveStatus()
    }

    /**
     * On API 23 and above, requests both storage permissions under code 1012 unless both are
     * already granted; earlier versions grant them at install, so the gallery opens at once.
     */
    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Check if we have read or write permission
            val readPermission = ContextCompat.checkSelfPermission(this, permissions[0])
            val writePermission = ContextCompat.checkSelfPermission(this, permissions[1])
            if (readPermission != PackageManager.PERMISSION_GRANTED || writePermission != PackageManager.PERMISSION_GRANTED) {
                // Requesting the permission
                requestPermissions(permissions, 1012)
            } else {
                openGallery()
            }
        } else {
            openGallery()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the read permission is checked here, so the gallery opens once reading is granted,
        // whatever happened to write.
        if (requestCode == 1012 && ContextCompat.checkSelfPermission(this, this.permissions[0]) == PackageManager.PERMISSION_GRANTED) openGallery()
    }

    /**
     * Copies the trimmed text fields into user and stores it through Utils before the connectivity
     * check, so typed values are kept locally even when offline. Both upload callbacks and a save
     * without images end here.
     */
    private fun submitProfile() {
        user.userName = binding!!.etUserName.text.toString().trim()
        user.firstName = binding!!.etFirstName.text.toString().trim()
        user.lastName = binding!!.etLastName.text.toString().trim()
        user.userMob = binding!!.etMobile.text.toString().trim()
        user.userEmail = binding!!.etEmail.text.toString().trim()
        Utils.setUserBeen(user)
        Log.e("dobbeen", user.toString())
        if (Utils.isOnline(this)) {
            sendUserToServer()
        } else {
            if (progressDialog!!.isShowing) progressDialog!!.dismiss()
            Toast.makeText(
                this,
                getString(R.string.no_net_des),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Reads the launch extras that steer navigation and edit mode, wires every clickable view to
     * onClick, then loads the stored user and fills the form.
     */
    private fun initialize() {
        eventId = intent.getStringExtra("eventId")
        passedUser = intent.getSerializableExtra("userBeen") as UserBeeen?
        sourceClass = intent.getIntExtra("class", 20)
        isEdit = intent.getBooleanExtra("isEdit", false)
        isFromEvent = intent.getBooleanExtra("isFromEvent", false)
        // A missing "eventID" extra becomes the text "null" because toString is called on the
        // nullable value.
        eventIdText = (intent.getStringExtra("eventID") as String?).toString()
        if (isEdit) {
            binding!!.cancel.visibility = View.VISIBLE
        } else {
            // Outside edit mode the stored token is reset before the profile is created.
            PreferenceUtills.getInstance(CalendarApplication.getInstance()).setToken("")
        }
        binding!!.cancel.setOnClickListener(this)
        binding!!.tvBirthDay.setOnClickListener(this)
        binding!!.tvSelectCategory.setOnClickListener(this)
        binding!!.tvSelectCity.setOnClickListener(this)
        binding!!.tvSelectRashi.setOnClickListener(this)
        binding!!.picture.setOnClickListener(this)
        binding!!.save.setOnClickListener(this)
        progressDialog = ProgressDialog(this)
        progressDialog!!.setCancelable(false)
        // populateFields needs this user loaded first; loadUserData in onResume replaces it again
        // right after.
        user = Utils.getUserBeen()
        populateFields()
    }

    /**
     * ACTION_PICK over external images; the chosen Uri comes back in onActivityResult under
     * pickRequestCode.
     */
    private fun openGallery() {
        val galleryIntent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        startActivityForResult(galleryIntent, pickRequestCode)
    }

    /**
     * With the activity as lifecycle owner, results arrive only while it is started. true leads to
     * navigation; false dismisses the dialog and shows a toast.
     */
    private fun observeSaveStatus() {
        viewModel.createStatus.observe(
            this
        ) { status: Boolean ->
            if (status) {
                navigateAfterSave()
            } else {
                if (progressDialog!!.isShowing) progressDialog!!.dismiss()
                Toast.makeText(
                    applicationContext,
                    "Something Wrong",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Wraps the base context through LocaleHelper so resources resolve in the app's chosen
     * language.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    /**
     * A successful pick is wrapped in a MediaFile with mediaType 1, queued in selectedFiles and
     * previewed immediately with Glide.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("createprofile", "onActivityResult")
        if (resultCode == RESULT_OK && requestCode == pickRequestCode) {
            Log.e("createprofile", "in")
            selectedUri = data!!.data
            val file = MediaFile()
            file.name = "dummy"
            file.mimeType = "dummy"
            file.uri = selectedUri
            file.mediaType = 1
            selectedFiles.add(file)
            Log.e("createprofile", "" + selectedUri)
            Glide.with(this)
                .load(selectedUri)
                .centerCrop()
                .into((binding!!.ivProfile))
        }
    }

    /**
     * In edit mode this only finishes. For a new profile, isFromEvent takes priority over
     * sourceClass. Example: sourceClass 3 starts CreateHolidayActivity as a fresh task, then this
     * screen finishes.
     */
    private fun navigateAfterSave() {
        if (progressDialog!!.isShowing) progressDialog!!.dismiss()
        if (!isEdit) {
            val i: Intent
            if (isFromEvent) {
                val eventDetailIntent = Intent(
                    this,
                    EventDetailActivity::class.java
                )
                // CLEAR_TASK combined with NEW_TASK empties the task, so back from the next screen
                // cannot return here.
                eventDetailIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                eventDetailIntent.flags = eventDetailIntent.flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
                eventDetailIntent.flags = eventDetailIntent.flags or Intent.FLAG_ACTIVITY_NEW_TASK
                eventDetailIntent.putExtra("eventId", eventIdText)
                i = eventDetailIntent
            } else
                when (sourceClass) {
                    20 -> {
                        Toast.makeText(this, R.string.sign_in_success, Toast.LENGTH_SHORT).show()
                        i = Intent(
                            this,
                            LanguageSelectionActivity::class.java
                        )
                        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                        i.flags = i.flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        i.flags = i.flags or Intent.FLAG_ACTIVITY_NEW_TASK
                    }

                    // Cases 6, 5 and 7 finish and return before startActivity, so whatever screen
                    // lies beneath this one resumes.
                    6 -> {
                        val profileViewIntent = Intent(this, ProfileViewActivity::class.java)
                        profileViewIntent.putExtra("userBeen", passedUser)
                        i = profileViewIntent
                        finish()
                        return
                    }

                    0 -> {
                        i = Intent(this, CreateCheckListActivity::class.java)
                        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                        i.flags = i.flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        i.flags = i.flags or Intent.FLAG_ACTIVITY_NEW_TASK
                    }

                    1 -> {
                        i = Intent(this, CreateNotesActivity::class.java)
                        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                        i.flags = i.flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        i.flags = i.flags or Intent.FLAG_ACTIVITY_NEW_TASK
                    }

                    2 -> {
                        i = Intent(this, CreateEventActivity::class.java)
                        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                        i.flags = i.flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        i.flags = i.flags or Intent.FLAG_ACTIVITY_NEW_TASK
                    }

                    3 -> {
                        i = Intent(this, CreateHolidayActivity::class.java)
                        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                        i.flags = i.flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        i.flags = i.flags or Intent.FLAG_ACTIVITY_NEW_TASK
                    }

                    4 -> {
                        i = Intent(this, CreateSocialEventActivity::class.java)
                        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                        i.flags = i.flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        i.flags = i.flags or Intent.FLAG_ACTIVITY_NEW_TASK
                    }

                    5 -> {
                        i = Intent(this, SearchActivity::class.java)
                        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        finish()
                        return
                    }

                    7 -> {
                        i = Intent(this, EventDetailActivity::class.java)
                        i.putExtra("eventId", eventId)
                        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        finish()
                        return
                    }

                    else -> return
                }
            // Reached only from the isFromEvent branch and sourceClass 20 or 0 to 4; an unmatched
            // sourceClass returned above without finishing.
            startActivity(i)
        }
        finish()
    }

    /**
     * Previews the picked image if one is queued, else loads user.imageURL with a person
     * placeholder. It then copies the stored fields into the inputs and disables the one contact
     * field matching the login type.
     */
    private fun populateFields() {
        if (selectedFiles.size > 0)
            Glide.with(this)
                .load(selectedUri)
                .centerCrop()
                .into((binding!!.ivProfile))
        else
            Glide.with(this)
                .load(user.imageURL)
                .centerCrop().placeholder(this.getDrawable(R.drawable.ic_baseline_person_pin_24))
                .into((binding!!.ivProfile))
        // Other fields are set unconditionally; only first name is skipped when null.
        if (user.firstName != null) binding!!.etFirstName.setText(user.firstName)

        // Lock the contact field that belongs to the login type
        val lockedField: EditText =
            if (user.loginType == null || user.loginType != 1) binding!!.etMobile
            else binding!!.etEmail
        // loginType 1 locks the email field; null or any other value locks the mobile field.
        lockedField.isEnabled = false
        binding!!.etLastName.setText(user.lastName)
        binding!!.etUserName.setText(user.userName)
        binding!!.etEmail.setText(user.userEmail)
        binding!!.etMobile.setText(user.userMob)
        val dob = user.dob
        if (dob != null) {
            // 'T' and 'Z' are quoted literals, so the text is parsed in the device's default time
            // zone. Example: "1990-05-14T00:00:00.000Z" is shown as "14/05/1990"; unparseable text
            // leaves the field unchanged.
            val simpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            try {
                binding!!.tvBirthDay.setText(
                    Utils.getStringeByDate(
                        simpleDateFormat.parse(
                            dob
                        ),
                        "dd/MM/yyyy"
                    )
                )
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        if (isEdit) binding!!.tvProfileTitle.setText(getString(R.string.edit_profile))
    }

    /**
     * Re-reads the stored user and refreshes the three picker labels from it and from preferences.
     */
    private fun loadUserData() {
        user = Utils.getUserBeen()
        rashiNames = resources.getStringArray(R.array.rashi)
        val pos = PreferenceUtills.getInstance(this).userZodaicSign
        // Stored index 5 shows rashiNames[5]; any index from 12 up falls back to the first entry.
        if (rashiNames != null) binding!!.tvSelectRashi.text =
            if (pos < 12) rashiNames!![pos] else rashiNames!![0]
        if (user.city != null && user.city!!.isNotEmpty()) binding!!.tvSelectCity.text = user.city
        if (!user.interestedCategory.isNullOrEmpty()) {
            Log.e("listforeach", "wel")
            Log.e("listforeach", "in " + user.interestedCategory!!.size)
            binding!!.tvSelectCategory.text = ""
            // Each name is followed by ", ", so ["Music", "Sports"] shows "Music, Sports, ". With
            // no categories the placeholder text is set, which validateInput treats as unselected.
            user.interestedCategory!!.forEach { category ->
                binding!!.tvSelectCategory.append(category.categoryName)
                binding!!.tvSelectCategory.append(", ")
            }
        } else binding!!.tvSelectCategory.text = getString(R.string.select_categories)
    }

    /**
     * After a successful upload, user.imageURL takes each returned file's url in turn, so the last
     * file wins. A null response or a failure still calls submitProfile, keeping the previous
     * image URL.
     */
    private fun uploadSelectedImages() {
        uploadFiles(selectedFiles, object : ResponseListner<UploadFileResponse?>() {
            override fun onSuccess(response: UploadFileResponse?) {
                if (response != null) {
                    Log.e("urlll", "0")
                    val fileList: MutableList<String?> = ArrayList()
                    for (file in response.files!!) {
                        fileList.add(file?.url.toString())
                        user.imageURL = file!!.url.toString()
                    }
                    submitProfile()
                } else {
                    Log.e("urlll", "1")
                    submitProfile()
                }
            }

            override fun onFailure(t: Throwable?) {
                Log.e("urlll", "2 : " + t!!.message)
                submitProfile()
            }
        })
    }

    /**
     * Checks run in order and the first failure shows its toast and returns false; one of email or
     * mobile is enough.
     */
    private fun validateInput(): Boolean {
        return when {
            binding!!.etFirstName.text.isEmpty() -> {
                showToast("Please fill your First Name")
                false
            }

            binding!!.etUserName.text.isEmpty() -> {
                showToast("Please fill your UserName")
                false
            }

            binding!!.etEmail.text.isEmpty() && binding!!.etMobile.text.isEmpty() -> {
                showToast("Please, Mobile number or email any one required")
                false
            }

            // Rejects the placeholder set by loadUserData as well as empty text.
            binding!!.tvSelectCategory.text.equals(getString(R.string.select_categories)) -> {
                showToast("Please Select Category")
                false
            }

            binding!!.tvSelectCategory.text.isEmpty() -> {
                showToast("Please Select Category")
                false
            }

            binding!!.tvSelectCity.text.isEmpty() ||
                    binding!!.tvSelectCity.text.equals(getString(R.string.select_city)) -> {
                showToast("Please Select City")
                false
            }

            else -> true
        }
    }

    fun showToast(message: String) {
        Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Creates the shared NetworkManager in SessionHolder on first use and builds one multipart
     * part per file, skipping any that come back null. All parts go in a single uploadFile call
     * whose result reaches responseListener.
     */
    fun uploadFiles(
        files: ArrayList<MediaFile>,
        responseListener: ResponseListner<UploadFileResponse?>
    ) {
        if (SessionHolder.getNetworkManager() == null) {
            SessionHolder.setNetworkManager(NetworkManager(NetworkModule.providesNetworkService()))
        }
        val parts = ArrayList<MultipartBody.Part>()
        for (file in files) {
            Log.e("urlll", file.uri.toString())
            val part = SessionHolder.getNetworkManager()?.prepareFileMultiPartBody(this, file)
            if (part != null) parts.add(part)
        }
        SessionHolder.getNetworkManager()?.uploadFile(responseListener, parts)
    }

    /**
     * A new profile cannot be left with back; only edit mode falls through to the default
     * behavior. The cancel button routes here too.
     */
    override fun onBackPressed() {
        if (isEdit) super.onBackPressed()
        else Toast.makeText(this, "please complete Profile creation first!", Toast.LENGTH_LONG)
            .show()
    }

    /**
     * Save, photo and birthday act immediately; the three picker labels only set intent, which is
     * started once at the end.
     */
    override fun onClick(v: View) {
        var intent: Intent? = null
        when (v.id) {
            R.id.cancel -> onBackPressed()
            // The dialog is shown before either path so that submitProfile, the observer or
            // navigateAfterSave can dismiss it later.
            R.id.save -> if (validateInput()) {
                progressDialog!!.show()
                if (selectedFiles.size > 0) uploadSelectedImages()
                else {
                    Log.e("urlll", "3")
                    submitProfile()
                }
            }

            R.id.picture -> requestStoragePermission()
            // Opens on the date currently held in calendar; the choice comes back through
            // onDateSet.
            R.id.tvBirthDay -> DatePickerDialog(
                this, this,
                calendar[Calendar.YEAR], calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            ).show()

            R.id.tv_selectRashi -> intent = Intent(
                this@CreateProfileActivity,
                RashiListActivity::class.java
            )

            R.id.tv_selectCity -> {
                intent = Intent(
                    this@CreateProfileActivity,
                    SelectCityActivity::class.java
                )
            }

            R.id.tv_selectCategory -> intent = Intent(
                this@CreateProfileActivity,
                SocialCategoryListActivity::class.java
            )
        }
        if (intent != null) startActivity(intent)
    }

    /**
     * Sets year, month and day and keeps the current time of day. month is zero-based, so picking
     * 7 March 2000 gives month 2 and shows "7/3/2000". The user is stored at once, so the onResume
     * reload keeps the new date.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        calendar[year, month] = dayOfMonth
        user.dob = Utils.getStringByCalendar(calendar, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        binding!!.tvBirthDay.text = "$dayOfMonth/${month + 1}/$year"
        Utils.setUserBeen(user)
        Log.e("beenDob", user.toString())
    }

    /**
     * Blanks androidVersion, attaches the push token saved under "firebase token" and hands the
     * user to the view model. The outcome returns through the createStatus observer set up in
     * observeSaveStatus.
     */
    private fun sendUserToServer() {
        user.androidVersion = ""
        user.pushNotificationId =
            PreferenceUtills.getInstance(this).getStringPreference("firebase token")
        viewModel.createUser(user)
    }
}
