/*
 * Shows the astro details of two matched profiles. onCreateView inflates the binding, and
 * onViewCreated then calls observeAstroDetails. That call shows the loader, subscribes to the view
 * model's mMatchAstroDetails for the view's lifetime, and requests the details for the two
 * profiles. Each emitted value hides the loader and binds the data.
 */
package com.bravalia.qualetec.kundali.ui.matchprofile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravalia.qualetec.databinding.AstroDetailsBinding
import com.bravalia.qualetec.kundali.data.local.models.Profile
import com.bravalia.qualetec.kundali.data.network.models.response.MatchAstroDetails

internal class AstroDetailsFragment : BasematchProfileFragment() {
    private lateinit var binding: AstroDetailsBinding
    private fun bindAstroDetails(details: MatchAstroDetails) {
        hideProgressBar(binding.loader)
        binding.setAstroDetails(details)
        binding.executePendingBindings()
    }

    /**
     * Needs the inflated binding for the loader, so it only works once onCreateView has run.
     */
    fun observeAstroDetails() {
        showProgressBar(binding.loader)
        viewModel.mMatchAstroDetails.observe(viewLifecycleOwner) {
            bindAstroDetails(it)
        }
        // If a profile is missing, the request is skipped and the loader remains visible.
        if (maleProfile != null && femaleProfile != null) {
            viewModel.matchAstroDetails(maleProfile!!, femaleProfile!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AstroDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeAstroDetails()
    }

    /**
     * Builds the fragment with both profiles stored in its arguments through buildArgs.
     */
    companion object FACTORY7 {
        fun newInstance(male: Profile, female: Profile) =
            AstroDetailsFragment().apply {
                arguments = buildArgs(male, female)
            }
    }
}
