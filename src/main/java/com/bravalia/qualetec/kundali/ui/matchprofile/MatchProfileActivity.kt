/*
 * Hosts the profile-matching flow in a single container, lyt_match_profile. onCreate inflates the
 * layout, sets the toolbar title and back button, and places ChooseProfilesFragment as the base
 * screen without a back-stack entry. When that fragment calls compareProfiles, the activity asks
 * its view model to match the two birth details and replaces the container with
 * MatchedProfileDetailsFragment. That change is added to the back stack, so pressing back returns
 * to the chooser, and a back-stack listener then restores the title. A default banner ad is
 * requested on every resume.
 */
package com.bravalia.qualetec.kundali.ui.matchprofile

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bravalia.qualetec.ViewIds
import com.bravalia.qualetec.Utilis.LocaleHelper
import com.bravalia.qualetec.ads.AdManager
import com.bravalia.qualetec.databinding.MatchProfileActivityBinding
import com.bravalia.qualetec.kundali.common.BaseViewModelFactory
import com.bravalia.qualetec.kundali.data.local.models.Profile
import com.bravalia.qualetec.kundali.ui.KundaliBaseActivity
import com.bravalia.qualetec.kundali.ui.KundaliDashboardProvider
import com.panchang.malayalamcalender.R

class MatchProfileActivity : KundaliBaseActivity(), ProfileMatchListener {

    private lateinit var binding: MatchProfileActivityBinding

    /**
     * Scoped to the activity, so it is separate from the instance ChooseProfilesFragment creates.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, BaseViewModelFactory { KundaliDashboardProvider.provideMatchProfileViewModel() })
                .get(MatchProfileViewModel::class.java)
    }

    private fun setupBackButton() {

        // The non-null assertion requires the included layout to contain a view with id
        // ViewIds.backButton.
        binding.layoutInclude.findViewById<ImageView>(ViewIds.backButton)!!.setOnClickListener {
            onBackButtonClicked(it)
        }
    }

    private fun onBackButtonClicked(view: View) {
        onBackPressed()
    }

    private fun showChooseProfilesFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.lyt_match_profile, ChooseProfilesFragment.create(true))
        // Not added to the back stack, so pressing back on this screen leaves the activity.
        transaction.commit()
    }

    private fun setupTitle() {
        val titleViews = binding.layoutInclude.findViewById<TextView>(ViewIds.title)!!
        titleViews.setText(this.getResources().getString(R.string.match_profile))
        // Registered once here, and it runs on every back-stack change, including the pop back to
        // the chooser.
        supportFragmentManager.addOnBackStackChangedListener { updateTitle() }
    }

    private fun updateTitle() {
        val fragment = supportFragmentManager.findFragmentById(R.id.lyt_match_profile)
        // The title is reset only when the chooser is the current fragment.
        if (fragment is ChooseProfilesFragment) {

            val titleViews = binding.layoutInclude.findViewById<TextView>(ViewIds.title)!!
            titleViews.setText(this.getResources().getString(R.string.match_profile))
        }
    }

    override fun compareProfiles(maleProfile: Profile, femaleProfile: Profile) {
        viewModel.matchBirthDetails(maleProfile, femaleProfile)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.lyt_match_profile, MatchedProfileDetailsFragment.getInstance(maleProfile, femaleProfile))
        // This entry is what lets back pop the details screen and return to the chooser.
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_match_profile)

        setupTitle()
        setupBackButton()

        showChooseProfilesFragment()
        LocaleHelper.onAttach(this);
    }

    override fun onResume() {
        super.onResume()
        // A new AdManager is created on each resume, so the banner is requested again every time
        // the activity comes to the front.
        val adManager = AdManager(this)
        adManager.showDefaultBanner()
    }
}
