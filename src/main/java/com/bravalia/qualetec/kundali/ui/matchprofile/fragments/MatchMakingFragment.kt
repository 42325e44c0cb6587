/*
 * Fetches match-making details for a male and a female profile and binds them to the layout. The
 * factory puts both profiles in the arguments. onViewCreated runs loadData, which shows the
 * loader, observes mMatchMakingDetails and requests the details. Every emission, null included,
 * hides the loader and updates the binding.
 */
package com.bravalia.qualetec.kundali.ui.matchprofile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravalia.qualetec.databinding.MatchMakingBinding
import com.bravalia.qualetec.kundali.data.local.models.Profile
import com.bravalia.qualetec.kundali.data.network.models.response.MatchMakingDetails

class MatchMakingFragment : BasematchProfileFragment() {
    companion object Factory{
        /**
         * Passing the profiles through arguments rather than a constructor keeps them when the
         * framework recreates the fragment.
         */
        fun newInstance(male: Profile, female: Profile): MatchMakingFragment {
            val fragment = MatchMakingFragment()
            fragment.arguments = BasematchProfileFragment.FACTORY.buildArgs(male, female)
            return fragment
        }
    }

    private lateinit var binding:MatchMakingBinding

    /**
     * Any emission hides the loader, including a null one. executePendingBindings then applies the
     * details straight away.
     */
    private fun bindDetails(details: MatchMakingDetails?) {
        hideProgressBar(binding.loader)
        binding.details = details
        binding.executePendingBindings()
    }

    /**
     * The request goes out only when both profiles are non-null; otherwise the loader stays
     * visible. Because the observer is tied to viewLifecycleOwner, it is removed with the view,
     * and a value already held by the LiveData is delivered on registration.
     */
    override fun loadData(){
        showProgressBar(binding.loader)
        viewModel.mMatchMakingDetails.observe(viewLifecycleOwner) {
            bindDetails(it)
        }

        maleProfile?.let { male ->
            femaleProfile?.let { female ->
                viewModel.matchMakingDetails(male, female)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MatchMakingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
    }
}
