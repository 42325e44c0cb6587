/*
 * Shows the partner report for two matched profiles. Once the view exists, it shows the loader,
 * observes the view model's mPartnerDetails for the view's lifetime and calls maatchPartnerDetails
 * with both profiles. Each result hides the loader and goes into the PartnerReportBinding.
 */
package com.bravalia.qualetec.kundali.ui.matchprofile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravalia.qualetec.databinding.PartnerReportBinding
import com.bravalia.qualetec.kundali.data.local.models.Profile
import com.bravalia.qualetec.kundali.data.network.models.response.PartnerDetails

internal class PartnerDetailsFragment : BasematchProfileFragment() {
    private lateinit var binding: PartnerReportBinding
    private fun bindPartnerDetails(details: PartnerDetails) {
        hideProgressBar(binding.loader)
        binding.setPartnerDetails(details)
        binding.executePendingBindings()
    }

    /**
     * The binding must already be inflated; if a profile is missing, no request is sent and the
     * loader remains.
     */
    fun observePartnerDetails() {
        showProgressBar(binding.loader)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not add a duplicate.
        viewModel.mPartnerDetails.observe(viewLifecycleOwner) {
            bindPartnerDetails(it)
        }
        if (maleProfile != null && femaleProfile != null) {
            viewModel.maatchPartnerDetails(maleProfile!!, femaleProfile!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PartnerReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observePartnerDetails()
    }

    /**
     * Both profiles go into the arguments, where the base class reads them in onCreate.
     */
    companion object FACTORY2 {
        fun newInstance(male: Profile, female: Profile) =
            PartnerDetailsFragment().apply {
                arguments = buildArgs(male, female)
            }
    }
}
