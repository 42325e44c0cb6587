/*
 * Shows mangalik match details alongside both profiles. newInstance stores the two profiles in the
 * arguments. loadData, run from onViewCreated after the binding exists, shows the loader, observes
 * mMatchMangalikDetails and requests the details when both profiles are present. bindDetails then
 * hides the loader and hands the layout the details together with both profiles.
 */
package com.bravalia.qualetec.kundali.ui.matchprofile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravalia.qualetec.databinding.MatchMangalikBinding
import com.bravalia.qualetec.kundali.data.local.models.Profile
import com.bravalia.qualetec.kundali.data.network.models.response.MatchMangalikDetails

class MatchMangalikFragment : BasematchProfileFragment() {
    companion object Factory{
        fun newInstance(male: Profile, female: Profile): MatchMangalikFragment {
            val fragment = MatchMangalikFragment()
            fragment.arguments = BasematchProfileFragment.FACTORY.buildArgs(male, female)
            return fragment
        }
    }

    private lateinit var binding:MatchMangalikBinding

    /**
     * Nothing is requested when either profile is null. In that case the loader is only hidden if
     * the LiveData already holds a value, which it delivers to the new observer.
     */
    override fun loadData(){
        showProgressBar(binding.loader)
        viewModel.mMatchMangalikDetails.observe(viewLifecycleOwner){
            bindDetails(it)
        }

        maleProfile?.let { male ->
            femaleProfile?.let { female ->
                viewModel.matchMangalikDetails(male, female)
            }
        }
    }

    /**
     * The profiles are set again on every emission, next to the details, so the layout can
     * reference them. Either profile may be null at this point. A single executePendingBindings
     * then applies all three values together.
     */
    private fun bindDetails(details: MatchMangalikDetails?) {
        hideProgressBar(binding.loader)
        binding.setMatchDetails(details)
        binding.setFemaleProfile(femaleProfile)
        binding.setMaleProfile(maleProfile)
        binding.executePendingBindings()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Assigns the lateinit binding that loadData depends on. loadData is only called from
     * onViewCreated, which runs after this.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MatchMangalikBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
    }
}
