/*
 * Puja tab built on SuggestionTabFragment. Unlike the other tabs, it adds a RecyclerView: the
 * summary goes through the binding, and the suggestion list goes to a SuggestionAdapter.
 */
package com.bravalia.qualetec.kundali.ui.suggestion.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bravalia.qualetec.databinding.FragmentPoojaSuggestionBinding
import com.bravalia.qualetec.kundali.data.network.models.response.PoojaSuggesion
import com.bravalia.qualetec.kundali.ui.adapter.SuggestionAdapter

/**
 * Puja suggestion tab: the summary and one row per suggested puja.
 */
class PoojaSuggestionFragment : SuggestionTabFragment<FragmentPoojaSuggestionBinding, PoojaSuggesion>(
    FragmentPoojaSuggestionBinding::inflate
) {

    /**
     * Created with the fragment rather than the view, so a recreated view reattaches this same
     * adapter.
     */
    private val adapter = SuggestionAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = super.onCreateView(inflater, container, savedInstanceState).also {
        // Runs after super.onCreateView has set binding. Touching binding earlier would hit the
        // uninitialised lateinit.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    override fun loader() = binding.loader

    override fun details() = viewModel.getPujaSuggestion()

    override fun load() = viewModel.loadPujaSuggestion()

    override fun bind(details: PoojaSuggesion?) {
        binding.setPoojaSuggestion(details)
        // Skipped when details or its list is null. Otherwise the whole list is passed to
        // addSuggestions on every emission.
        details?.suggestions?.let { adapter.addSuggestions(it) }
    }

    companion object {
        fun newInstance() = PoojaSuggestionFragment()
    }
}
