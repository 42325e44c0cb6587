/*
 * Lets the user pick a male and a female profile and then start a match between them. Each pick
 * opens a ProfileSelectionFragment dialog. Its callback saves the profile id in PreferenceUtills,
 * stores the profile in maleProfile or femaleProfile and shows its name. The view model's
 * maleProfile and femaleProfile LiveData write the same fields and labels, so whichever arrives
 * last wins. The host activity is captured in onAttach as a ProfileMatchListener, and the
 * start_match click passes it both profiles once both are set.
 */
package com.bravalia.qualetec.kundali.ui.matchprofile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.CalendarApplication
import com.bravalia.qualetec.OnViewClickListener
import com.bravalia.qualetec.Utilis.PreferenceUtills
import com.bravalia.qualetec.databinding.ChooseProfilesFragmentBinding
import com.bravalia.qualetec.kundali.common.BaseViewModelFactory
import com.bravalia.qualetec.kundali.data.local.models.Profile
import com.bravalia.qualetec.kundali.ui.KundaliDashboardProvider
import com.bravalia.qualetec.kundali.ui.profiles.AddProfileActivity
import com.bravalia.qualetec.kundali.ui.profiles.ProfileSelectionFragment
import com.panchang.malayalamcalender.R

class ChooseProfilesFragment : Fragment(), OnViewClickListener {

    companion object {
        /**
         * create stores the flag under this key, but nothing shown in this fragment reads it back.
         */
        private const val IS_PROFILE_SELECTION = "isSelection"

        fun create(isProfileSelection: Boolean): ChooseProfilesFragment {
            return ChooseProfilesFragment().apply {
                this.setArguments(Bundle().apply { this@apply.putBoolean(IS_PROFILE_SELECTION, isProfileSelection) })
            }
        }
    }

    private lateinit var binding: ChooseProfilesFragmentBinding
    /**
     * Stays null until a dialog pick or a view model emission sets it; start_match refuses to
     * proceed while either profile is null.
     */
    private var maleProfile: Profile? = null
    private var femaleProfile: Profile? = null
    /**
     * Assigned only in onAttach, and only when the host implements ProfileMatchListener;
     * start_match is the single reader.
     */
    private lateinit var listener: ProfileMatchListener

    /**
     * Scoped to this fragment, so it is a different MatchProfileViewModel instance from the one
     * MatchProfileActivity creates for itself.
     */
    private val viewModel by lazy {
        ViewModelProvider(
                this,
                BaseViewModelFactory { KundaliDashboardProvider.provideMatchProfileViewModel() }
        )
                .get(MatchProfileViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ProfileMatchListener) {
            this.listener = context
        }
    }

    private fun selectFemaleProfile() {
        showProfileSelection(object : ProfileSelectionFragment.Listener {
            override fun onProfileSelected(profile: Profile) {
                // The id is nullable; when it is null the preference write is skipped, but the
                // profile is still stored and its name shown.
                profile.id?.let {
                    PreferenceUtills.getInstance(CalendarApplication.getInstance()).setFemaleProfileId(it.toInt())
                }
                femaleProfile = profile
                binding.femaleProfileName.setText(profile.name)
            }
        })
    }

    private fun selectMaleProfile() {
        showProfileSelection(object : ProfileSelectionFragment.Listener {
            override fun onProfileSelected(profile: Profile) {
                // Saves the chosen id first, then updates the field and the label, in the same
                // order as the female branch.
                PreferenceUtills.getInstance(CalendarApplication.getInstance()).setMaleProfileId(profile.id!!)
                maleProfile = profile
                binding.maleProfileName.setText(profile.name)
            }
        })
    }

    /**
     * Every call builds a new dialog bound to the given callback and shows it with the tag
     * "profile". If the fragment is not attached to an activity, nothing is shown.
     */
    private fun showProfileSelection(listener: ProfileSelectionFragment.Listener) {
        val profileSelectionFragment = ProfileSelectionFragment.newInstance()
        profileSelectionFragment.setListener(listener)
        activity?.let { profileSelectionFragment.show(it.supportFragmentManager, "profile") }
    }

    private fun showSelectionError(isMale: Boolean) {
        // isMale picks only the message: the male or the female "select profile" string.
        Toast.makeText(
                if (isMale) requireContext() else requireContext(),
                if (isMale) getString(R.string.select_male_profile) else getString(R.string.select_female_profile),
                Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Both observers are registered before getPreviousrofiles is called, and both use the view
     * lifecycle, so no update reaches a destroyed binding.
     */
    private fun observeViewModel() {
        viewModel.maleProfile.observe(viewLifecycleOwner) { profile ->
            run {
                maleProfile = profile
                binding.maleProfileName.setText(profile.name)
            }
        }
        viewModel.femaleProfile.observe(viewLifecycleOwner) { profile ->
            run {
                femaleProfile = profile
                binding.femaleProfileName.setText(profile.name)
            }
        }
        viewModel.getPreviousrofiles()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        binding = ChooseProfilesFragmentBinding.inflate(layoutInflater, viewGroup, false)
        val view = binding.root
        // The layout sends its clicks to onClick, which dispatches on the view id.
        binding.setClickListener(this)
        return view
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        observeViewModel()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.add_profile -> {
                startActivity(Intent(activity, AddProfileActivity::class.java))
            }
            R.id.btn_male -> {
                selectMaleProfile()
            }
            R.id.btn_female -> {
                selectFemaleProfile()
            }
            R.id.start_match -> {
                // If either profile is missing, a generic "select profile" toast is shown and the
                // method returns. After this check both fields are non-null for the call below.
                if (femaleProfile == null || maleProfile == null) {
                    Toast.makeText(
                            if (femaleProfile == null) requireContext() else requireContext(),
                            if (femaleProfile == null) getString(R.string.lbl_select_profile) else getString(R.string.lbl_select_profile),
                            Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                femaleProfile?.let { female ->
                    maleProfile?.let {
                        // The male profile is passed first and the female second, matching
                        // compareProfiles(maleProfile, femaleProfile).
                        listener.compareProfiles(it, female)
                    } ?: showSelectionError(isMale = true)
                } ?: showSelectionError(isMale = false)
            }
        }

    }
}
