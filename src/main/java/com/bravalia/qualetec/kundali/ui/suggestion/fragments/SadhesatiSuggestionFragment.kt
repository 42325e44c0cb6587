/*
 * Sadhesati remedies tab on SuggestionTabFragment. It observes getSandeshatiDetails, triggers
 * loadSadhesatiSuggestion, and passes each value to setRemedies once the base hides the loader.
 */
package com.bravalia.qualetec.kundali.ui.suggestion.fragments

import com.bravalia.qualetec.databinding.FragmentSadhesatiRemedisBinding
import com.bravalia.qualetec.kundali.data.network.models.response.SadhesatiSuggestion

/**
 * Sadhesati remedies tab.
 */
class SadhesatiSuggestionFragment : SuggestionTabFragment<FragmentSadhesatiRemedisBinding, SadhesatiSuggestion>(
    FragmentSadhesatiRemedisBinding::inflate
) {

    override fun loader() = binding.loader

    /**
     * This LiveData must emit SadhesatiSuggestion, the tab's type argument.
     */
    override fun details() = viewModel.getSandeshatiDetails()

    override fun load() = viewModel.loadSadhesatiSuggestion()

    override fun bind(details: SadhesatiSuggestion?) = binding.setRemedies(details)

    companion object {
        fun newInstance() = SadhesatiSuggestionFragment()
    }
}
