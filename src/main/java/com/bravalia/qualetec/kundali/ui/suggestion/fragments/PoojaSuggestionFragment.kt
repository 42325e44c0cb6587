package com.bravalia.qualetec.kundali.ui.suggestion.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bravalia.qualetec.databinding.FragmentPoojaSuggestionBinding
import com.bravalia.qualetec.kundali.common.BaseViewModelFactory
import com.bravalia.qualetec.kundali.data.network.models.response.PoojaSuggesion
import com.bravalia.qualetec.kundali.ui.BaseKundaliFragment
import com.bravalia.qualetec.kundali.ui.KundaliDashboardProvider
import com.bravalia.qualetec.kundali.ui.suggestion.SuggestionViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import com.bravalia.qualetec.kundali.ui.adapter.SuggestionAdapter

/**
 * Puja suggestion tab: the summary and one row per suggested puja.
 */
class PoojaSuggestionFragment : BaseKundaliFragment() {

    private lateinit var binding: FragmentPoojaSuggestionBinding

    private val adapter = SuggestionAdapter()

    private val viewModel: SuggestionViewModel by lazy {
        ViewModelProvider(this, BaseViewModelFactory {
            KundaliDashboardProvider.provideSuggestionViewModel()
        }).get(SuggestionViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.errorModel.observe(this) {
            showError(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPoojaSuggestionBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showProgressBar(binding.loader)
        viewModel.getPujaSuggestion().observe(viewLifecycleOwner) {
            show(it)
        }
        viewModel.loadPujaSuggestion()
    }

    private fun show(details: PoojaSuggesion?) {
        hideProgressBar(binding.loader)
        binding.setPoojaSuggestion(details)
        details?.suggestions?.let { adapter.addSuggestions(it) }
        binding.executePendingBindings()
    }

    companion object {
        fun newInstance() = PoojaSuggestionFragment()
    }
}
