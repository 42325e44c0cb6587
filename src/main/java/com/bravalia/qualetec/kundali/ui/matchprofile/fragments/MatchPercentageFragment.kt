/*
 * Shows a match percentage for a male and a female profile. newInstance stores the two profiles as
 * fragment arguments. After the view is created, loadData shows the loader, observes
 * mMatchPercentage and calls maatchPercentage when both profiles exist. bindPercentage then hides
 * the loader and applies the value through the data binding.
 */
package com.bravalia.qualetec.kundali.ui.matchprofile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravalia.qualetec.databinding.MatchPercentageBinding
import com.bravalia.qualetec.kundali.data.local.models.Profile
import com.bravalia.qualetec.kundali.data.network.models.response.MatchPercentage

class MatchPercentageFragment : BasematchProfileFragment() {
    companion object Factory{
        fun newInstance(male: Profile, female: Profile): MatchPercentageFragment {
            val fragment = MatchPercentageFragment()
            fragment.arguments = BasematchProfileFragment.FACTORY.buildArgs(male, female)
            return fragment
        }
    }

    private lateinit var binding:MatchPercentageBinding

    /**
     * A null percentage still hides the loader and is bound as null. executePendingBindings
     * applies the change without waiting for the next frame.
     */
    private fun bindPercentage(percentage: MatchPercentage?) {
        hideProgressBar(binding.loader)
        binding.percentage = percentage
        binding.executePendingBindings()
    }

    /**
     * The observer is scoped to viewLifecycleOwner, so it is dropped with the view and registered
     * again for a recreated one, along with a new request. If either profile is null, the loader
     * stays shown unless a value is already held.
     */
    override fun loadData(){
        showProgressBar(binding.loader)
        viewModel.mMatchPercentage.observe(viewLifecycleOwner) {
            bindPercentage(it)
        }

        maleProfile?.let { male ->
            femaleProfile?.let { female ->
                viewModel.maatchPercentage(male, female)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * This is where the lateinit binding is assigned. loadData relies on it and runs afterwards
     * from onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MatchPercentageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
    }
}
