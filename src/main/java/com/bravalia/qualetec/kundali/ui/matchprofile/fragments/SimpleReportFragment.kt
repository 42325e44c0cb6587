/*
 * Shows the simple match report for two profiles. onViewCreated shows the loader, subscribes to
 * mMatchSimpleReport with the view lifecycle and then asks the view model for the report. Each
 * emitted report hides the loader and is bound to the layout.
 */
package com.bravalia.qualetec.kundali.ui.matchprofile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravalia.qualetec.databinding.SimpleReportBinding
import com.bravalia.qualetec.kundali.data.local.models.Profile
import com.bravalia.qualetec.kundali.data.network.models.response.MatchSimpleReport

internal class SimpleReportFragment : BasematchProfileFragment() {
    private lateinit var binding: SimpleReportBinding
    private fun bindSimpleReport(report: MatchSimpleReport) {
        hideProgressBar(binding.loader)
        binding.setSimpleReport(report)
        binding.executePendingBindings()
    }

    /**
     * Subscribing before the request means an emission from the request is not missed. The binding
     * must exist first, and with a null profile the loader is never hidden unless a value is
     * already stored.
     */
    fun observeSimpleReport() {
        showProgressBar(binding.loader)
        viewModel.mMatchSimpleReport.observe(viewLifecycleOwner) {
            bindSimpleReport(it)
        }
        if (maleProfile != null && femaleProfile != null) {
            viewModel.matchSimpleReport(maleProfile!!, femaleProfile!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SimpleReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeSimpleReport()
    }

    /**
     * Creates the fragment with both profiles in its arguments through buildArgs.
     */
    companion object FACTORY3 {
        fun newInstance(male: Profile, female: Profile) =
            SimpleReportFragment().apply {
                arguments = buildArgs(male, female)
            }
    }
}
