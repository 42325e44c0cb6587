/*
 * Fetches obstruction results for a male and a female profile and binds them. The two profiles
 * travel in the fragment arguments built by newInstance. onViewCreated runs loadData, which shows
 * the loader, observes mMatchObstraction and asks the view model for the result. Each emission,
 * null included, hides the loader and refreshes the whole binding.
 */
package com.bravalia.qualetec.kundali.ui.matchprofile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravalia.qualetec.databinding.ObstructionsBinding
import com.bravalia.qualetec.kundali.data.local.models.Profile
import com.bravalia.qualetec.kundali.data.network.models.response.MatchObstraction

class MatchObstructionFragment : BasematchProfileFragment() {
    companion object Factory{
        fun newInstance(male: Profile, female: Profile): MatchObstructionFragment {
            val fragment = MatchObstructionFragment()
            fragment.arguments = BasematchProfileFragment.FACTORY.buildArgs(male, female)
            return fragment
        }
    }

    private lateinit var binding:ObstructionsBinding

    /**
     * invalidateAll marks every binding expression dirty, not just those reading obstructions.
     * executePendingBindings then re-evaluates them all at once.
     */
    private fun bindObstruction(obstraction: MatchObstraction?) {
        hideProgressBar(binding.loader)
        binding.setObstructions(obstraction)
        binding.invalidateAll()
        binding.executePendingBindings()
    }

    /**
     * The observer must be registered after the binding exists, since bindObstruction reads
     * binding.loader. The request goes out only when both profiles are non-null.
     */
    override fun loadData(){
        showProgressBar(binding.loader)
        viewModel.mMatchObstraction.observe(viewLifecycleOwner) {
            bindObstruction(it)
        }

        maleProfile?.let { male ->
            femaleProfile?.let { female ->
                viewModel.matchObstraction(male, female)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Inflates without attaching, because the fragment framework adds the returned root to the
     * container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ObstructionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
    }
}
