package com.bravalia.qualetec.kundali.ui.suggestion.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.bravalia.qualetec.kundali.common.BaseViewModelFactory
import com.bravalia.qualetec.kundali.ui.BaseKundaliFragment
import com.bravalia.qualetec.kundali.ui.KundaliDashboardProvider
import com.bravalia.qualetec.kundali.ui.suggestion.SuggestionViewModel

/**
 * A suggestion tab: shows its loader, asks the suggestion view model for its part and binds it when it
 * arrives; the view model's errors open the error dialog. Subclasses name the binding and that part.
 */
abstract class SuggestionTabFragment<B : ViewDataBinding, T>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> B
) : BaseKundaliFragment() {

    protected lateinit var binding: B

    protected val viewModel: SuggestionViewModel by lazy {
        ViewModelProvider(this, BaseViewModelFactory {
            KundaliDashboardProvider.provideSuggestionViewModel()
        }).get(SuggestionViewModel::class.java)
    }

    /** The binding's loader, shown until the details arrive. */
    protected abstract fun loader(): LinearLayout

    /** The view model's details for this tab. */
    protected abstract fun details(): LiveData<T>

    /** Asks the view model to load this tab's details. */
    protected abstract fun load()

    /** Puts the details on the binding. */
    protected abstract fun bind(details: T?)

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
        binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showProgressBar(loader())
        details().observe(viewLifecycleOwner) {
            show(it)
        }
        load()
    }

    private fun show(details: T?) {
        hideProgressBar(loader())
        bind(details)
        binding.executePendingBindings()
    }
}
