package com.bravalia.qualetec.kundali.ui.suggestion.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bravalia.qualetec.databinding.FragmentBasicGemSuggestionBinding
import com.bravalia.qualetec.kundali.common.BaseViewModelFactory
import com.bravalia.qualetec.kundali.data.network.models.response.BasicGemDetails
import com.bravalia.qualetec.kundali.ui.BaseKundaliFragment
import com.bravalia.qualetec.kundali.ui.KundaliDashboardProvider
import com.bravalia.qualetec.kundali.ui.suggestion.SuggestionViewModel

/**
 * Gem suggestion tab: the life, benefic and lucky gems.
 */
class GemSuggestionFragment : BaseKundaliFragment() {

    private lateinit var binding: FragmentBasicGemSuggestionBinding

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
        binding = FragmentBasicGemSuggestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showProgressBar(binding.loader)
        viewModel.getBasicGemDetails().observe(viewLifecycleOwner) {
            show(it)
        }
        viewModel.loadGemSuggestion()
    }

    private fun show(details: BasicGemDetails?) {
        hideProgressBar(binding.loader)
        binding.setGem(details)
        binding.executePendingBindings()
    }

    companion object {
        fun newInstance() = GemSuggestionFragment()
    }
}
