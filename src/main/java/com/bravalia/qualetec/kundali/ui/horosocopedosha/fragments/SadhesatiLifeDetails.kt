/*
 * Shows the Sadhesati life details of a chart in a data-bound layout. The view model is created
 * lazily from KundaliDashboardProvider and scoped to this fragment. Once the view exists, a loader
 * is shown, an observer is attached to the view model's life-details LiveData, and
 * getSadehsatLifeStatus is called. Each emission hides the loader and binds the result to the
 * layout.
 */
package com.bravalia.qualetec.kundali.ui.horosocopedosha.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bravalia.qualetec.databinding.SadhesatiLifeDetailsBinding
import com.bravalia.qualetec.kundali.common.BaseViewModelFactory
import com.bravalia.qualetec.kundali.ui.BaseKundaliFragment
import com.bravalia.qualetec.kundali.ui.KundaliDashboardProvider
import com.bravalia.qualetec.kundali.ui.horosocopedosha.HoroscopeDoshaViewModel

class SadhesatiLifeDetails : BaseKundaliFragment() {
    companion object {
        fun newInstance(): SadhesatiLifeDetails {
            return SadhesatiLifeDetails()
        }
    }

    private lateinit var binding: SadhesatiLifeDetailsBinding

    /**
     * Lazy, so the factory first runs when observeLifeDetails calls it from onViewCreated, after
     * the binding has been inflated.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, BaseViewModelFactory { KundaliDashboardProvider.provideHoroscopeDoshaViewModel() })
                .get(HoroscopeDoshaViewModel::class.java)
    }

    /**
     * Needs binding to be set, so it may only run after onCreateView.
     */
    private fun observeLifeDetails() {
        showProgressBar(binding.loader)
        // Using viewLifecycleOwner removes the observer when the view is destroyed, so a late
        // result never writes to a binding whose view is gone.
        viewModel.getSandeshastiLifeDetails().observe(viewLifecycleOwner) { sandeshastiLifeDetailsBase ->
            run {
                hideProgressBar(binding.loader)
                binding.lifeDetails = sandeshastiLifeDetailsBase
                // Applies the new lifeDetails variable right away instead of on the next frame.
                binding.executePendingBindings()
            }
        }
        // Called only after the observer above is registered.
        viewModel.getSadehsatLifeStatus()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        binding = SadhesatiLifeDetailsBinding.inflate(layoutInflater, viewGroup, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLifeDetails()
    }
}
