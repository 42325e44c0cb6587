/*
 * Base for the match-profile pages. It unpacks the male and female Profile from the fragment
 * arguments, builds the MatchProfileViewModel and sends the view model's errors to showError. A
 * subclass is created with buildArgs and must call super.onCreate so the profiles are set. It then
 * observes one LiveData and starts one request once its view exists.
 */
package com.bravalia.qualetec.kundali.ui.matchprofile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bravalia.qualetec.kundali.common.BaseViewModelFactory
import com.bravalia.qualetec.kundali.data.local.models.Profile
import com.bravalia.qualetec.kundali.data.network.models.response.ErrorModel
import com.bravalia.qualetec.kundali.ui.BaseKundaliFragment
import com.bravalia.qualetec.kundali.ui.KundaliDashboardProvider
import com.bravalia.qualetec.kundali.ui.matchprofile.MatchProfileViewModel
import com.panchang.malayalamcalender.R

abstract class BasematchProfileFragment : BaseKundaliFragment() {

    /**
     * Null until onCreate reads the arguments, and still null if the arguments or their key are
     * absent.
     */
    var maleProfile: Profile? = null
    var femaleProfile: Profile? = null

    /**
     * Scoped to this fragment, so each page has its own view model, built by the factory on first
     * access. That first access happens in onCreate when the error observer is attached.
     */
    val viewModel: MatchProfileViewModel by lazy {
        ViewModelProvider(
            this,
            BaseViewModelFactory { KundaliDashboardProvider.provideMatchProfileViewModel() }).get(MatchProfileViewModel::class.java)
    }


    private fun onErrorReceived(model: ErrorModel) {
        showError(model)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            maleProfile = it.getParcelable(ARG_PARAM1)
            femaleProfile = it.getParcelable(ARG_PARAM2)
        }

        // Observed with the fragment itself rather than the view lifecycle, so errors are
        // delivered whether or not a view exists.
        viewModel.errorModel.observe(this) {
            onErrorReceived(it)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_basematch_profile, container, false)
    }

    /**
     * Starts the fetch of this page's report; pages that load on their own leave it empty.
     */
    open fun loadData() {
    }

    companion object FACTORY {
        /**
         * The keys must match the ones onCreate reads. BirthDetailsFragment repeats them as
         * literal strings, so changing them here breaks that page.
         */
        fun buildArgs(param1: Profile, param2: Profile): Bundle {
            return Bundle().apply {
                putParcelable(ARG_PARAM1, param1)
                putParcelable(ARG_PARAM2, param2)
            }
        }

        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }
}
