/*
 * Loads a detailed match report for a male and a female profile and binds it into the layout.
 * newInstance stores both profiles in the fragment arguments. onViewCreated then calls loadData,
 * which shows the loader, observes the view model's report and requests it. Each report that
 * arrives, null included, goes through bindReport.
 */
package com.bravalia.qualetec.kundali.ui.matchprofile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravalia.qualetec.databinding.MatchDetailBinding
import com.bravalia.qualetec.kundali.data.local.models.Profile
import com.bravalia.qualetec.kundali.data.network.models.response.MatchDetailReport

class MatchDetailFragment : BasematchProfileFragment() {
    companion object Factory{
        fun newInstance(male: Profile, female: Profile): MatchDetailFragment {
            val fragment = MatchDetailFragment()
            fragment.arguments = BasematchProfileFragment.FACTORY.buildArgs(male, female)
            return fragment
        }
    }

    private lateinit var binding:MatchDetailBinding

    /**
     * Hides the loader even when the report is null. executePendingBindings pushes the value into
     * the views right away instead of on the next frame.
     */
    private fun bindReport(report: MatchDetailReport?) {
        hideProgressBar(binding.loader)
        binding.report = report
        binding.executePendingBindings()
    }

    /**
     * Needs binding, so it must run after onCreateView. The observer is tied to
     * viewLifecycleOwner, so each recreated view registers a fresh one. If either profile is null,
     * no request is sent. The loader then stays visible unless the LiveData already holds a value
     * to deliver.
     */
    override fun loadData(){
        showProgressBar(binding.loader)
        viewModel.mMatchDetailReport.observe(viewLifecycleOwner) {
            bindReport(it)
        }

        maleProfile?.let { male ->
            femaleProfile?.let { female ->
                viewModel.matchDetailedReport(male, female)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MatchDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
    }
}
