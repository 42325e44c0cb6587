/*
 * Fragment form of the Kundali dashboard: it shows the selected profile's name in its header and
 * routes each DashboardListener action to another activity. An action goes through only once a
 * profile is selected; otherwise it shows a toast. onCreateView inflates the binding.
 * onViewCreated then sets the fragment as the layout's viewModel variable, ties the LiveData
 * observers to the view lifecycle, and registers a back-stack listener on the host activity's
 * fragment manager, which onDestroyView removes. onResume asks the view model to reload all
 * profiles and the selection so the observers can refresh the header.
 */
package com.bravalia.qualetec.kundali.ui.dashboard

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.bravalia.qualetec.ViewIds
import com.bravalia.qualetec.databinding.FragmentKundaliDashBoardBinding
import com.bravalia.qualetec.kundali.common.BaseViewModelFactory
import com.bravalia.qualetec.kundali.data.local.models.Profile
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

class KundaliDashBoardFragment : Fragment(), DashboardListener {

    /**
     * Assigned in onCreateView, so any method that touches it must run after that. The view
     * callbacks and the click handlers all do.
     */
    private lateinit var binding: FragmentKundaliDashBoardBinding

    /**
     * Held in one field so that the very same instance is passed to both
     * addOnBackStackChangedListener and removeOnBackStackChangedListener. A fresh lambda at either
     * call would not match, and the removal would do nothing.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        updateTitleOnBackStack()
    }

    /**
     * ViewModelProvider(this) keys the view model to this fragment, so it outlives view
     * re-creation and configuration changes. The factory runs only when no instance exists yet.
     * First access happens in onViewCreated.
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
        // Back is handled by the host activity rather than by this fragment.
        requireActivity().onBackPressed()
    }

    private fun observeActiveProfile() {
        // The fragment's view is the lifecycle owner here, so delivery follows the view's started
        // state.
        viewModel.selectedProfile.observe(viewLifecycleOwner) {
            updateProfileUi(it)
        }
    }

    /**
     * With a profile, its name replaces the empty-profile text, and the subtitle is
     * R.string.know_about filled with that name. With null, the empty-profile text shows again and
     * the subtitle keeps its previous text.
     */
    private fun updateProfileUi(profile: Profile?) {
        if (null != profile) {
            binding.profileNameText.text = profile.name
            binding.profileNameText.visibility = View.VISIBLE
            binding.emptyProfileText.visibility = View.GONE
            binding.subtitleText.text = resources.getString(R.string.know_about, profile.name)
        } else {
            binding.profileNameText.visibility = View.GONE
            binding.emptyProfileText.visibility = View.VISIBLE
        }
    }

    private fun observeProfiles() {
        // Uses the view lifecycle as owner as well; only the list size is logged.
        this.viewModel.profiles.observe(viewLifecycleOwner) { logProfiles(it) }
    }

    /**
     * A null list logs the text "null" because list?.size is null before toString.
     */
    private fun logProfiles(list: List<Profile>?) {
        Log.d("Profiles", list?.size.toString())
    }


    private fun onAddButtonClick(view: View) {
        openAddProfile()
    }

    private fun showSelectProfileToast() {
        Toast.makeText(
            requireContext(), resources.getString(R.string.ad_profile_to_continue),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Reached only from onProfileClicked when a profile is already selected. The chosen profile is
     * passed to updateFrofile.
     */
    private fun showProfileSelector() {
        showProfileSelectionSheet(object : ProfileSelectionFragment.Listener {
            override fun onProfileSelected(profile: Profile) {
                viewModel.updateFrofile(profile)
            }
        })
    }

    /**
     * Shown on the activity's supportFragmentManager rather than this fragment's child manager, so
     * the sheet is owned by the activity, under the tag "profile".
     */
    private fun showProfileSelectionSheet(listener: ProfileSelectionFragment.Listener) {
        ProfileSelectionFragment.newInstance().apply {
            setListener(listener)
        }.show(
            requireActivity().supportFragmentManager,
            "profile"
        )
    }

    /**
     * Called from onViewCreated, so each new view registers backStackListener once and
     * onDestroyView removes it again, leaving at most one registration per view.
     */
    private fun setupTitle() {
        binding.headerView.findViewById<TextView>(ViewIds.titleText)!!.text = resources.getString(R.string.kundali)
        requireActivity().supportFragmentManager.addOnBackStackChangedListener(
            backStackListener
        )
    }

    /**
     * Runs only while a view exists, because the listener is removed in onDestroyView. The title
     * switches to R.string.match_profile only for a ChooseProfilesFragment in
     * R.id.lyt_match_profile, and otherwise stays unchanged.
     */
    private fun updateTitleOnBackStack() {
        if (requireActivity().supportFragmentManager.findFragmentById(R.id.lyt_match_profile) is
            ChooseProfilesFragment
        ) {
            binding.headerView.findViewById<TextView>(ViewIds.titleText)!!.text = resources.getString(R.string.match_profile)
        }
    }

    override fun onShareClicked() {
        // The check reads selectedProfile.value at tap time, so before the view model has set a
        // value, every guarded action shows the toast.
        if (viewModel.selectedProfile.value != null) {
            startActivity(Intent(requireContext(), HoroscopeDoshaActivity::class.java))
        } else {
            showSelectProfileToast()
        }
    }

    override fun onDeleteClicked() {
        if (viewModel.selectedProfile.value != null) {
            startActivity(Intent(requireContext(), SuggestionActivity::class.java))
        } else {
            showSelectProfileToast()
        }
    }

    override fun onHelpClicked() {
        if (viewModel.selectedProfile.value != null) {
            startActivity(Intent(requireContext(), MatchProfileActivity::class.java))
        } else {
            showSelectProfileToast()
        }
    }

    /**
     * Unlike the other actions, a missing profile leads straight to AddProfileActivity instead of
     * a toast. With a profile already selected, the selection sheet is offered instead.
     */
    override fun onProfileClicked() {
        if (viewModel.selectedProfile.value == null) {
            this.startActivity(Intent(requireContext(), AddProfileActivity::class.java))
        } else {
            showProfileSelector()
        }
    }

    override fun onUpdateClicked() {
        if (viewModel.selectedProfile.value != null) {
            startActivity(Intent(requireContext(), AboutProfileActivity::class.java))
        } else {
            showSelectProfileToast()
        }
    }

    fun openAddProfile() {
        this.startActivity(Intent(requireContext(), AddProfileActivity::class.java))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself. Adding it here as well would give the view two parents.
        this.binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_kundali_dash_board,
            container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        // Pairs with the registration in setupTitle. Without this removal, the activity's fragment
        // manager would keep calling updateTitleOnBackStack against a binding whose view is gone.
        requireActivity().supportFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so coming back from AddProfileActivity or another screen
        // refreshes the header through the view-lifecycle observers.
        this.viewModel.provideAllProfile()
        this.viewModel.provideSelctedProfile()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout variable named viewModel receives the fragment itself, not the
        // KundaliDashBoardViewModel. Anything the layout binds to it therefore reaches this class.
        binding.viewModel = this
        this.observeActiveProfile()
        this.observeProfiles()
        this.setupBackButton()
        setupTitle()
        binding.headerView.findViewById<ImageView>(ViewIds.addButton)!!.setOnClickListener { onAddButtonClick(it) }
    }

    override fun onTodayClicked() {
        if (this.viewModel.selectedProfile.value != null) {
            startActivity(Intent(requireContext(), ProfileListingActivity::class.java))
        } else {
            showSelectProfileToast()
        }
    }

    override fun onYearlyClicked() {

        if (this.viewModel.selectedProfile.value != null) {
            // The intent carries KundaliPdfConstants.source mapped to
            // KundaliPdfConstants.defaultCode, for the started screen to read.
            this.startActivity(Intent(requireContext(), KundaliPDFDownloadFragment::class.java).apply {
                putExtra(
                    KundaliPdfConstants.source, KundaliPdfConstants.defaultCode
                )
            })

        } else {
            showSelectProfileToast()
        }
    }


}
