/*
 * Shows the ascendant report for a profile. Once the view exists, it shows the loader, observes
 * mAsceDetails on the about-profile view model, and then calls getAscReport. Each value that
 * arrives hides the loader and pushes its ascreport field into the layout binding. The view model
 * and error display come from BaseAboutProfileFragment.
 */
package com.bravalia.qualetec.kundali.ui.aboutprofile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravalia.qualetec.databinding.FragmentAscReportBinding
import com.bravalia.qualetec.kundali.data.network.models.response.AscDataModel

class AscReportFragment : BaseAboutProfileFragment() {

    /**
     * Set in onCreateView, so observeViewModel must not run before then or the lateinit access
     * throws.
     */
    private lateinit var binding: FragmentAscReportBinding

    companion object {
        fun newInstance() = AscReportFragment()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentAscReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    private fun observeViewModel() {
        showProgressBar(binding.loader)
        // The fragment's view lifecycle owns this observer, so its lifetime follows this
        // fragment's view.
        viewModel.mAsceDetails.observe(viewLifecycleOwner) {
            bindAscReport(it)
        }
        viewModel.getAscReport()
    }

    private fun bindAscReport(detailsModel: AscDataModel) {
        hideProgressBar(binding.loader)
        binding.ascreport = detailsModel.ascreport
        // Applies the new binding variable at once instead of waiting for the next frame.
        binding.executePendingBindings()
    }

}
