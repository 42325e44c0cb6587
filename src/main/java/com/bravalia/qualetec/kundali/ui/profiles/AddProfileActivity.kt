/*
 * Collects a profile's birth details (gender, name, date, time and place) on one screen, either
 * for a new profile or for an existing one passed in the launching Intent. onCreate fills the
 * shared `profile` field from the Intent before any listener runs. After that, each picker
 * callback, the gender listener and the place-search result write straight into that same object
 * and update its label. Saving copies the typed name in, then either saves or updates through the
 * view model and closes the screen, or shows a snackbar if a detail is missing.
 */
package com.bravalia.qualetec.kundali.ui.profiles

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.TimePicker

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.bravalia.qualetec.OnViewClickListener
import com.bravalia.qualetec.Utilis.LocaleHelper
import com.bravalia.qualetec.ViewIds
import com.bravalia.qualetec.databinding.BirthDetailsBinding
import com.bravalia.qualetec.kundali.common.BaseViewModelFactory
import com.bravalia.qualetec.kundali.data.local.models.Profile
import com.bravalia.qualetec.kundali.data.network.models.response.Candidate
import com.bravalia.qualetec.kundali.ui.KundaliBaseActivity
import com.bravalia.qualetec.kundali.ui.KundaliDashboardProvider
import com.panchang.malayalamcalender.R

import java.util.Calendar

import kotlinx.coroutines.runBlocking

class AddProfileActivity : KundaliBaseActivity(),
        OnViewClickListener,
        DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener {


    private lateinit var binding: BirthDetailsBinding
    private var isEditMode = false
    /**
     * Set in loadProfileFromIntent before any other use: the Parcelable from the Intent in edit
     * mode, otherwise a fresh Profile.
     */
    lateinit var profile: Profile

    // region View Model lazy init
    private val viewModel: ProfileViewModel by lazy {
        val viewModelFactory = BaseViewModelFactory { KundaliDashboardProvider.provideProfileViewModel() }
        ViewModelProvider(this,viewModelFactory)[ProfileViewModel::class.java]
    }
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_profile)
        // The layout's viewModel variable receives the activity itself, not the ProfileViewModel.
        binding.viewModel = this
        // load profile
        loadProfileFromIntent()
        // setup gender
        setupGenderSelection()
        setToolbarTitle()
        setupHeaderBack()
        LocaleHelper.onAttach(this)
    }
    private fun setupHeaderBack(){
        binding.appBar.findViewById<ImageView>(ViewIds.backButton)!!.setOnClickListener {
            onBackPressed()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadProfileFromIntent() {
        intent?.extras?.let { bundle ->
            if (bundle.containsKey("profile")) {
                isEditMode = true
                // The `!!` throws if the key is present but holds null.
                profile = bundle.getParcelable<Profile>("profile")!!
                // update field
                bindProfile(profile)
                return
            }
        }
        profile = Profile()
    }

    private fun bindProfile(profile: Profile) {
        // Any gender other than exactly "male", including null, checks the female button.
        val id = if (profile.gender.equals("male")) {
            ViewIds.male
        } else {
            ViewIds.female
        }
        binding.genderGroup.findViewById<RadioButton>(id)!!.isChecked = true
        binding.txtName.setText(profile.name, TextView.BufferType.EDITABLE)
        binding.boundView2.text = "${profile.day}/${profile.month}/${profile.year}"
        binding.boundView4.text = profile.geoname?.formatted_address
        // Values are shown unpadded, so hour 9 and minute 5 appear as "9:5".
        binding.boundView3.text = "${profile.hour}:${profile.min}"
    }

    private fun isProfileComplete(): Boolean {
        // Day and hour count as set unless they equal -1, so null passes. For example, a name, a
        // gender, a place and day 12 with hour -1 give false.
        return !TextUtils.isEmpty(profile.name)
                && !TextUtils.isEmpty(profile.gender)
                && profile.geoname != null
                && (profile.day == null || profile.day != -1)
                && (profile.hour == null || profile.hour != -1)
    }


    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null && data.extras != null && resultCode == Activity.RESULT_OK) {
            // requestCode is not compared, so any OK result carrying extras is read as a place. A
            // missing or non-Candidate "place" value makes the cast throw.
            val candidate = data.extras?.get("place") as Candidate;
            findViewById<TextView>(ViewIds.birthPlace)!!.text = candidate.formatted_address
            profile.geoname = candidate
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.edit_date -> getDate()
            R.id.time_picker -> getTime()
            R.id.edit_birth_place -> showPlaceSearch()
            R.id.iv_back-> onBackPressed()
            R.id.btn_confirm -> saveUserDetails()
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        profile.day = dayOfMonth
        profile.year = year
        // DatePicker months start at zero, so March arrives as 2 and is stored as 3.
        profile.month = (month + 1)
        val date = "$dayOfMonth/${(month + 1)}/$year"
        binding.boundView2.text = date
    }

    private fun setupGenderSelection() {
        // Only R.id.male gives "male", and any other checked id stores "female". The check made in
        // bindProfile happens before this listener is attached, so it does not pass through here.
        binding.genderGroup.setOnCheckedChangeListener { _, checkedId ->
            profile.gender = if (checkedId == R.id.male) {
                "male"
            } else {
                "female"
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        profile.hour = hourOfDay
        profile.min = minute
        binding.boundView3.text = "$hourOfDay:$minute"
    }

    private fun getDate() {
        val c = Calendar.getInstance()
        // Opens on today's date, and the chosen date comes back through onDateSet.
        DatePickerDialog(
                this,
                this,
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    private fun getTime() {
        // Opens at 00:00 in 24-hour mode, and the result comes back through onTimeSet.
        TimePickerDialog(this, this, 0, 0, true).show()
    }

    private val placeRequestCode = 100
    private fun showPlaceSearch() {
        // The search opens only when day is not -1, so a null day also passes. The result arrives
        // in onActivityResult.
        if (profile.day != -1) {
            startActivityForResult(
                    Intent(
                            this,
                            PlaceSearchActivity::class.java
                    ), placeRequestCode
            )
        } else {
            showSnackbar(resources.getString(R.string.select_dob))
        }
    }

    override fun onResume() {
        super.onResume()
        // observe profile updated or not
        observeProfile()
    }

    private fun observeProfile() {
        // A non-null selected profile switches the view model into update mode.
        // provideSelectedProfile is called after the observer is attached, so the observer can
        // receive its value.
        viewModel.selectedProfile.observe(this) {
            it?.let {
                viewModel.updateMode = true
            }
        }
        viewModel.provideSelectedProfile()
    }


    private fun saveUserDetails() {
        // The name is read from the text field only here at save time. The pickers and the gender
        // listener write into profile as they change.
        profile.name = binding.txtName.text.toString()
        if (isProfileComplete()) {
            if (!isEditMode) {
                viewModel.saveUser(profile)
                finish()
            }else{
                // Blocks the calling thread until updateProfile returns, and then finishes, so the
                // screen closes only after the update call completes.
                runBlocking {
                    viewModel.updateProfile(profile)
                    finish()
                }
            }
        } else {
            validateAndShowError()
        }
    }

    private fun validateAndShowError() {
        // Checks run in a fixed order: gender, name, date of birth, then place. Only the first
        // failing check shows a message.
        if (TextUtils.isEmpty(profile.gender)) {
            showSnackbar(resources.getString(R.string.select_gender))
            return
        } else if (TextUtils.isEmpty(profile.name)) {
            showSnackbar(resources.getString(R.string.enter_name))
            return
        } else if (profile.day == -1) {
            showSnackbar(resources.getString(R.string.select_dob))
            return
        } else if (profile.geoname == null) {
            showSnackbar(resources.getString(R.string.select_place))
            return
        }
    }

    /**
     * The duration of 500 is given directly in milliseconds rather than as a Snackbar length
     * constant.
     */
    private fun showSnackbar(string: String) {
        // show error
        Snackbar.make(binding.root, string, 500).show()
    }

    private fun setToolbarTitle() {
        val tvHeader = binding.appBar.findViewById<TextView>(ViewIds.headerTitle)!!
        tvHeader.text = resources.getString(R.string.lbl_add_profile)
    }

}
