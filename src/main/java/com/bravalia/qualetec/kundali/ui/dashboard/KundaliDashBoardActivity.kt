/*
 * Dashboard screen that shows the selected profile's name in its header and sends each dashboard
 * action to another screen, but only once a profile is selected. onCreate binds the layout and
 * observes the view model's selectedProfile and profiles LiveData. onResume asks the view model to
 * reload both, and the observers then redraw the header. Each DashboardListener callback reads
 * selectedProfile.value at tap time: with a value it starts the matching activity, and without one
 * it shows the add-profile toast. onProfileClicked is the exception: without a profile it opens
 * AddProfileActivity. A banner ad is requested on every resume.
 */
package com.bravalia.qualetec.kundali.ui.dashboard

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bravalia.qualetec.ViewIds
import com.bravalia.qualetec.ads.AdManager
import com.bravalia.qualetec.databinding.DashboardBinding
import com.bravalia.qualetec.kundali.common.BaseViewModelFactory
import com.bravalia.qualetec.kundali.data.local.models.Profile
import com.bravalia.qualetec.kundali.ui.KundaliBaseActivity
import com.bravalia.qualetec.kundali.ui.KundaliDashboardProvider
import com.bravalia.qualetec.kundali.ui.aboutprofile.AboutProfileActivity
import com.bravalia.qualetec.kundali.ui.horosocopedosha.HoroscopeDoshaActivity
import com.bravalia.qualetec.kundali.ui.matchprofile.ChooseProfilesFragment
import com.bravalia.qualetec.kundali.ui.matchprofile.MatchProfileActivity
import com.bravalia.qualetec.kundali.ui.profiles.AddProfileActivity
import com.bravalia.qualetec.kundali.ui.profiles.ProfileListingActivity
import com.bravalia.qualetec.kundali.ui.profiles.ProfileSelectionFragment
import com.bravalia.qualetec.kundali.ui.suggestion.SuggestionActivity
import com.bravalia.qualetec.kundali_pdf_download.KundaliPDFDownloadFragment
import com.bravalia.qualetec.kundali_pdf_download.repository.KundaliPdfConstants
import com.panchang.malayalamcalender.R

class KundaliDashBoardActivity : KundaliBaseActivity(), DashboardListener {

    private lateinit var binding: DashboardBinding
    /**
     * Created on first access, which is observeActiveProfile in onCreate. ViewModelProvider keeps
     * one KundaliDashBoardViewModel per activity and across configuration changes, so the factory
     * lambda runs only when no instance exists yet.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            BaseViewModelFactory { KundaliDashboardProvider.provideKundaliDashBoardViewModel() }
        ).get(KundaliDashBoardViewModel::class.java)
    }

    private fun setupBackButton() {
        binding.headerView.findViewById<ImageView>(ViewIds.backButton)!!.setOnClickListener {
            onBackClick(it)
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun observeActiveProfile() {
        viewModel.selectedProfile.observe(this) {
            updateProfileUi(it)
        }
    }

    /**
     * With a profile, the name replaces the date text, and the subtitle is built from
     * R.string.know_about with the name as its argument. With null, the date text shows again and
     * the subtitle keeps whatever it last displayed.
     */
    private fun updateProfileUi(profile: Profile?) {
        if (null != profile) {
            binding.moonText.text = profile.name
            binding.moonText.visibility = View.VISIBLE
            binding.dateText.visibility = View.GONE
            binding.subtitleText.text = resources.getString(R.string.know_about, profile.name)
        } else {
            binding.moonText.visibility = View.GONE
            binding.dateText.visibility = View.VISIBLE
        }
    }

    private fun observeProfiles() {
        this.viewModel.profiles.observe(this) { logProfiles(it) }
    }

    /**
     * list?.size turns a null list into the logged text "null" rather than throwing.
     */
    private fun logProfiles(list: List<Profile>?) {
        Log.d("Profiles", list?.size.toString())
    }


    private fun onAddButtonClick(view: View) {
        openAddProfile()
    }

    private fun showSelectProfileToast() {
        Toast.makeText(
            this, resources.getString(R.string.ad_profile_to_continue),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Reached only from onProfileClicked when a profile is already selected. The profile picked in
     * the sheet is handed to the view model's updateFrofile.
     */
    private fun showProfileSelector() {
        showProfileSelectionSheet(object : ProfileSelectionFragment.Listener {
            override fun onProfileSelected(profile: Profile) {
                viewModel.updateFrofile(profile)
            }
        })
    }

    private fun showProfileSelectionSheet(listener: ProfileSelectionFragment.Listener) {

        // The listener is attached before show, and the sheet goes onto the activity's fragment
        // manager under the tag "profile".
        ProfileSelectionFragment.newInstance().apply {
            setListener(listener)
        }.show(
            this.supportFragmentManager,
            "profile"
        )
    }

    private fun setupTitle() {
        binding.headerView.findViewById<TextView>(ViewIds.titleText)!!.text = resources.getString(R.string.kundali)
        this.supportFragmentManager.addOnBackStackChangedListener(
            {
                updateTitleOnBackStack()
            }
        )
    }

    /**
     * The title becomes R.string.match_profile only when the fragment in R.id.lyt_match_profile is
     * a ChooseProfilesFragment. Any other back-stack change leaves the title as it is.
     */
    private fun updateTitleOnBackStack() {
        if (this.supportFragmentManager.findFragmentById(R.id.lyt_match_profile) is
            ChooseProfilesFragment
        ) {
            binding.headerView.findViewById<TextView>(ViewIds.titleText)!!.text = resources.getString(R.string.match_profile)
        }
    }

    override fun onShareClicked() {

        // The check reads selectedProfile.value at tap time, so until the view model has set a
        // value, this action and the others guarded the same way show the toast.
        if (viewModel.selectedProfile.value != null) {
            startActivity(Intent(this, HoroscopeDoshaActivity::class.java))
        } else {
            showSelectProfileToast()
        }
    }

    override fun onDeleteClicked() {
        if (viewModel.selectedProfile.value != null) {
            startActivity(Intent(this, SuggestionActivity::class.java))
        } else {
            showSelectProfileToast()
        }
    }

    override fun onHelpClicked() {
        if (viewModel.selectedProfile.value != null) {
            startActivity(Intent(this, MatchProfileActivity::class.java))
        } else {
            showSelectProfileToast()
        }
    }

    /**
     * Unlike the other actions, a missing profile leads straight to AddProfileActivity instead of
     * a toast. With a profile already selected, the user can switch profiles through the selection
     * sheet.
     */
    override fun onProfileClicked() {
        if (viewModel.selectedProfile.value == null) {
            this.startActivity(Intent(this, AddProfileActivity::class.java))
        } else {
            showProfileSelector()
        }
    }

    override fun onUpdateClicked() {
        if (viewModel.selectedProfile.value != null) {
            startActivity(Intent(this, AboutProfileActivity::class.java))
        } else {
            showSelectProfileToast()
        }
    }

    fun openAddProfile() {
        this.startActivity(Intent(this, AddProfileActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding's layout variable named viewModel is set to the activity itself, not to the
        // KundaliDashBoardViewModel field. Anything the layout binds to it therefore reaches this
        // class.
        this.binding = DataBindingUtil.setContentView<DashboardBinding>(
            this,
            R.layout.activity_kundali
        ).apply {
            viewModel = this@KundaliDashBoardActivity
        }


        // The observers use the activity as lifecycle owner, so LiveData delivers only while the
        // activity is at least started and drops them when it is destroyed.
        this.observeActiveProfile()
        this.observeProfiles()
        this.setupBackButton()
        setupTitle()
        binding.headerView.findViewById<ImageView>(ViewIds.addButton)!!.setOnClickListener { onAddButtonClick(it) }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from AddProfileActivity or any other screen
        // refreshes the header through the observers registered in onCreate.
        this.viewModel.provideAllProfile()
        this.viewModel.provideSelctedProfile()
        // A new AdManager is built on each resume to show the default banner.
        AdManager(this).showDefaultBanner()
    }

    override fun onTodayClicked() {
        if (this.viewModel.selectedProfile.value != null) {
            startActivity(Intent(this, ProfileListingActivity::class.java))
        } else {
            showSelectProfileToast()
        }
    }

    override fun onYearlyClicked() {


        // The intent carries KundaliPdfConstants.source mapped to KundaliPdfConstants.defaultCode,
        // for the started screen to read.
        if (this.viewModel.selectedProfile.value != null) {
            this.startActivity(Intent(this, KundaliPDFDownloadFragment::class.java).apply {
                putExtra(
                    KundaliPdfConstants.source, KundaliPdfConstants.defaultCode
                )
            })
        } else {
            showSelectProfileToast()
        }
    }


}
