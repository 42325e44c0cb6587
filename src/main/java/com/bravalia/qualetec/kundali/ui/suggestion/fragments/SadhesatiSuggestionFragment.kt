package com.bravalia.qualetec.kundali.ui.suggestion.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bravalia.qualetec.databinding.FragmentSadhesatiRemedisBinding
import com.bravalia.qualetec.kundali.common.BaseViewModelFactory
import com.bravalia.qualetec.kundali.data.network.models.response.SadhesatiSuggestion
import com.bravalia.qualetec.kundali.ui.BaseKundaliFragment
import com.bravalia.qualetec.kundali.ui.KundaliDashboardProvider
import com.bravalia.qualetec.kundali.ui.suggestion.SuggestionViewModel

/**
 * Sadhesati remedies tab.
 */
class SadhesatiSuggestionFragment : BaseKundaliFragment() {

    private lateinit var binding: FragmentSadhesatiRemedisBinding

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
        binding = FragmentSadhesatiRemedisBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showProgressBar(binding.loader)
        viewModel.getSandeshatiDetails().observe(viewLifecycleOwner) {
            show(it)
        }
        viewModel.loadSadhesatiSuggestion()
    }

    private fun show(details: SadhesatiSuggestion?) {
        hideProgressBar(binding.loader)
        binding.setRemedies(details)
        binding.executePendingBindings()
    }

    companion object {
        fun newInstance() = SadhesatiSuggestionFragment()
    }
}
