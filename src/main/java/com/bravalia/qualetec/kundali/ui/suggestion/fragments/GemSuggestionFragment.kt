/*
 * Fills SuggestionTabFragment's four hooks for the gem tab: the binding's loader, the gem
 * LiveData, the gem load call, and setGem. The base shows the loader, starts observing, and only
 * then calls load, so a quick reply is not missed.
 */
package com.bravalia.qualetec.kundali.ui.suggestion.fragments

import com.bravalia.qualetec.databinding.FragmentBasicGemSuggestionBinding
import com.bravalia.qualetec.kundali.data.network.models.response.BasicGemDetails

/**
 * Gem suggestion tab: the life, benefic and lucky gems.
 */
class GemSuggestionFragment : SuggestionTabFragment<FragmentBasicGemSuggestionBinding, BasicGemDetails>(
    FragmentBasicGemSuggestionBinding::inflate
) {

    override fun loader() = binding.loader

    override fun details() = viewModel.getBasicGemDetails()

    override fun load() = viewModel.loadGemSuggestion()

    /**
     * A null value is handed to the binding unchanged.
     */
    override fun bind(details: BasicGemDetails?) = binding.setGem(details)

    companion object {
        fun newInstance() = GemSuggestionFragment()
    }
}
