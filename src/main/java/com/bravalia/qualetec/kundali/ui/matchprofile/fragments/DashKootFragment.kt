/*
 * Shows the Dash Koot match result for two profiles. onCreateView inflates the binding, and
 * onViewCreated then shows the loader, observes mMatchDashKootDetails with the view lifecycle and
 * requests the result. Each emitted value hides the loader and binds the details.
 */
package com.bravalia.qualetec.kundali.ui.matchprofile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravalia.qualetec.databinding.DashKootBinding
import com.bravalia.qualetec.kundali.data.local.models.Profile
import com.bravalia.qualetec.kundali.data.network.models.response.MatchDashKootDetails

internal class DashKootFragment : BasematchProfileFragment() {

    private lateinit var binding: DashKootBinding
    private fun bindDashKootDetails(details: MatchDashKootDetails) {
        hideProgressBar(binding.loader)
        binding.setDashKootDetails(details)
        binding.executePendingBindings()
    }

    /**
     * Uses binding.loader, so it must run after onCreateView. When either profile is null the
     * request is skipped, and the loader stays until a stored value arrives.
     */
    fun observeDashKootDetails() {
        showProgressBar(binding.loader)
        // A value already held by the LiveData is delivered as soon as the view is started, so a
        // recreated view fills in without waiting for the new request.
        viewModel.mMatchDashKootDetails.observe(viewLifecycleOwner) {
            bindDashKootDetails(it)
        }
        if (maleProfile != null && femaleProfile != null) {
            viewModel.matchDashKootDetails(maleProfile!!, femaleProfile!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DashKootBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeDashKootDetails()
    }

    /**
     * Packs both profiles into the arguments that the base onCreate unpacks.
     */
    companion object FACTORY8 {
        fun newInstance(male: Profile, female: Profile) =
            DashKootFragment().apply {
                arguments = buildArgs(male, female)
            }
    }
}
