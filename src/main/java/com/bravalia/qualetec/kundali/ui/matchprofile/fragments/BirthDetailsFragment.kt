/*
 * Shows the birth details of two matched profiles. It binds the fetched MatchBirthDetails together
 * with both Profile objects, so the layout can show each person's data beside the result.
 * onViewCreated shows the loader, observes mBirthDetails for the view's lifetime and requests the
 * details when both profiles are present.
 */
package com.bravalia.qualetec.kundali.ui.matchprofile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravalia.qualetec.databinding.BirthDetailsBinding2
import com.bravalia.qualetec.kundali.data.local.models.Profile
import com.bravalia.qualetec.kundali.data.network.models.response.MatchBirthDetails

internal class BirthDetailsFragment : BasematchProfileFragment() {
    private lateinit var binding: BirthDetailsBinding2

    /**
     * The profiles come from the arguments, not from the fetched result, so they are already known
     * before the request finishes.
     */
    private fun bindBirthDetails(details: MatchBirthDetails) {
        hideProgressBar(binding.loader)
        binding.setBirthDetails(details)
        binding.setMaleProfile(maleProfile)
        binding.setFemaleProfile(femaleProfile)
        binding.executePendingBindings()
    }

    /**
     * Depends on binding being inflated first; with a null profile nothing is requested and the
     * loader stays shown.
     */
    fun observeBirthDetails() {
        showProgressBar(binding.loader)
        viewModel.mBirthDetails.observe(viewLifecycleOwner) {
            bindBirthDetails(it)
        }
        if (maleProfile != null && femaleProfile != null) {
            viewModel.matchBirthDetails(maleProfile!!, femaleProfile!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Repeats the base class's reads with literal keys, which have to stay equal to its
        // private ARG_PARAM1 and ARG_PARAM2.
        arguments?.let {
            maleProfile = it.getParcelable("param1")
            femaleProfile = it.getParcelable("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding  = BirthDetailsBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeBirthDetails()
    }

    companion object FACTORY5 {
        fun newInstance(male: Profile, female: Profile) =
            BirthDetailsFragment().apply {
                arguments = buildArgs(male, female)
            }
    }
}
