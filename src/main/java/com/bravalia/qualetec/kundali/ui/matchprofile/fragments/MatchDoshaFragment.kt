/*
 * Shows a dosha breakdown for two charts, with the male result in the firstSamyam section and the
 * female result in secondSamyam. loadData observes two separate view-model LiveData values and
 * issues one fetchPapasyam call for each side. Each emission binds its section's include and then
 * rebuilds that section's three lists: ascendant, moon and venus. The two results arrive on their
 * own, so either section may fill first.
 */
package com.bravalia.qualetec.kundali.ui.matchprofile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravalia.qualetec.databinding.MatchDoshaBinding
import com.bravalia.qualetec.kundali.data.local.models.Profile
import com.bravalia.qualetec.kundali.data.network.models.response.Dosha
import com.bravalia.qualetec.kundali.data.network.models.response.PapaSamyam
import com.bravalia.qualetec.kundali.ui.adapter.DoshaAdapter

class MatchDoshaFragment : BasematchProfileFragment() {
    companion object Factory{
        fun newInstance(male: Profile, female: Profile): MatchDoshaFragment {
            val fragment = MatchDoshaFragment()
            fragment.arguments = BasematchProfileFragment.FACTORY.buildArgs(male, female)
            return fragment
        }
    }

    private lateinit var binding:MatchDoshaBinding

    /**
     * Only the first-section binder hides the loader, so the female result arriving never hides
     * it. executePendingBindings runs before the lists are rebuilt, so the include's views are
     * already updated when the adapters are attached.
     */
    private fun bindSecondSamyam(samyam: PapaSamyam?) {
        binding.secondSamyam.samyam = samyam
        binding.executePendingBindings()
        populateSecondDoshas(samyam)
    }

    /**
     * The loader is hidden on the male result alone, whether or not the female result has arrived
     * yet. A null samyam still hides it and leaves all three lists empty.
     */
    private fun bindFirstSamyam(samyam: PapaSamyam?) {
        binding.firstSamyam.samyam = samyam
        binding.executePendingBindings()
        populateFirstDoshas(samyam)
        hideProgressBar(binding.loader)
    }

    /**
     * Builds a new DoshaAdapter for each list on every emission, replacing the old one, so
     * repeated results are never appended. Each adapter is attached before doshas are added, and
     * notifyDataSetChanged then redraws it. A null samyam or a null ascendant, moon or venus
     * leaves only that list empty.
     */
    private fun populateFirstDoshas(samyam: PapaSamyam?){
        val list = ArrayList<Dosha>()
        val adapter = DoshaAdapter(requireContext(),list)
        binding.firstSamyam.ascendantList.adapter = adapter
        samyam?.ascendant?.let {
            adapter.addDoshas(it.dosha)
        }
        adapter.notifyDataSetChanged()

        val list1 = ArrayList<Dosha>()
        val adapter1 = DoshaAdapter(requireContext(),list1)
        binding.firstSamyam.moonList.adapter = adapter1
        samyam?.moon?.let {
            adapter1.addDoshas(it.dosha)
        }
        adapter1.notifyDataSetChanged()

        val list2 = ArrayList<Dosha>()
        val adapter2 = DoshaAdapter(requireContext(),list2)
        binding.firstSamyam.venusList.adapter = adapter2
        samyam?.venus?.let {
            adapter2.addDoshas(it.dosha)
        }
        adapter2.notifyDataSetChanged()
    }

    /**
     * Works the same way as populateFirstDoshas but fills the lists inside the secondSamyam
     * include.
     */
    private fun populateSecondDoshas(samyam: PapaSamyam?){
        val list = ArrayList<Dosha>()
        val adapter = DoshaAdapter(requireContext(),list)
        binding.secondSamyam.ascendantList.adapter = adapter
        samyam?.ascendant?.let {
            adapter.addDoshas(it.dosha)
        }
        adapter.notifyDataSetChanged()

        val list1 = ArrayList<Dosha>()
        val adapter1 = DoshaAdapter(requireContext(),list1)
        binding.secondSamyam.moonList.adapter = adapter1
        samyam?.moon?.let {
            adapter1.addDoshas(it.dosha)
        }
        adapter1.notifyDataSetChanged()

        val list2 = ArrayList<Dosha>()
        val adapter2 = DoshaAdapter(requireContext(),list2)
        binding.secondSamyam.venusList.adapter = adapter2
        samyam?.venus?.let {
            adapter2.addDoshas(it.dosha)
        }
        adapter2.notifyDataSetChanged()
    }

    /**
     * The two fetches have different guards: the true call runs only when maleProfile is non-null
     * but may pass a null femaleProfile, and the false call is the reverse. The observers are
     * registered before the fetches, so results that arrive quickly are not missed.
     */
    override fun loadData() {
        showProgressBar(binding.loader)
        viewModel.mFemalePapaSamyam.observe(viewLifecycleOwner){
            bindSecondSamyam(it)
        }
        viewModel.mMalePapasyam.observe(viewLifecycleOwner){
            bindFirstSamyam(it)
        }

        maleProfile?.let {
            viewModel.fetchPapasyam(it, femaleProfile, true)
        }
        if (femaleProfile != null){
            viewModel.fetchPapasyam(maleProfile, femaleProfile, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * attachToParent is false because the fragment framework adds the returned root to the
     * container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MatchDoshaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
    }
}
