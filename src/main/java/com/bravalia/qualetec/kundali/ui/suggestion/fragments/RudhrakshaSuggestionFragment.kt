/*
 * Rudraksha tab on SuggestionTabFragment. It supplies the loader and the view model's rudraksha
 * LiveData and load call, and binds the result with setRudraksha. The base hides the loader and
 * flushes bindings after each emission.
 */
package com.bravalia.qualetec.kundali.ui.suggestion.fragments

import com.bravalia.qualetec.databinding.RudrakshaSuggestionFragmentBinding
import com.bravalia.qualetec.kundali.data.network.models.response.RudhrakshaSuggestion

/**
 * Rudraksha suggestion tab.
 */
class RudhrakshaSuggestionFragment : SuggestionTabFragment<RudrakshaSuggestionFragmentBinding, RudhrakshaSuggestion>(
    RudrakshaSuggestionFragmentBinding::inflate
) {

    override fun loader() = binding.loader

    override fun details() = viewModel.getBasicRudhrakshaSuggestion()

    override fun load() = viewModel.loadRudrakshaSuggestion()

    /**
     * A null value reaches setRudraksha unchanged.
     */
    override fun bind(details: RudhrakshaSuggestion?) = binding.setRudraksha(details)

    companion object {
        fun newInstance() = RudhrakshaSuggestionFragment()
    }
}
