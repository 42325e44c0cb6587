package com.bravalia.qualetec.kundali.ui.suggestion.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bravalia.qualetec.databinding.RudrakshaSuggestionFragmentBinding
import com.bravalia.qualetec.kundali.common.BaseViewModelFactory
import com.bravalia.qualetec.kundali.data.network.models.response.RudhrakshaSuggestion
import com.bravalia.qualetec.kundali.ui.BaseKundaliFragment
import com.bravalia.qualetec.kundali.ui.KundaliDashboardProvider
import com.bravalia.qualetec.kundali.ui.suggestion.SuggestionViewModel

/**
 * Rudraksha suggestion tab.
 */
class RudhrakshaSuggestionFragment : BaseKundaliFragment() {

    private lateinit var binding: RudrakshaSuggestionFragmentBinding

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
        binding = RudrakshaSuggestionFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showProgressBar(binding.loader)
        viewModel.getBasicRudhrakshaSuggestion().observe(viewLifecycleOwner) {
            show(it)
        }
        viewModel.loadRudrakshaSuggestion()
    }

    private fun show(details: RudhrakshaSuggestion?) {
        hideProgressBar(binding.loader)
        binding.setRudraksha(details)
        binding.executePendingBindings()
    }

    companion object {
        fun newInstance() = RudhrakshaSuggestionFragment()
    }
}
