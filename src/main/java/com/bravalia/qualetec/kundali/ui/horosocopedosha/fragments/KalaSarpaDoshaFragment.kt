/*
 * Displays kala sarpa dosha details. The layout is inflated through data binding, and a
 * HoroscopeDoshaViewModel scoped to this fragment is asked to load the data. The resulting
 * KalaspaDetails is written into the binding. Errors are watched for the fragment's whole
 * lifecycle, while the details observer follows the view lifecycle. Each recreated view therefore
 * gets a fresh observer and sends a new load request.
 */
package com.bravalia.qualetec.kundali.ui.horosocopedosha.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bravalia.qualetec.databinding.FragmentKalaSarpaDoshaBinding
import com.bravalia.qualetec.kundali.common.BaseViewModelFactory
import com.bravalia.qualetec.kundali.data.network.models.response.KalaspaDetails
import com.bravalia.qualetec.kundali.ui.BaseKundaliFragment
import com.bravalia.qualetec.kundali.ui.KundaliDashboardProvider
import com.bravalia.qualetec.kundali.ui.horosocopedosha.HoroscopeDoshaViewModel

class KalaSarpaDoshaFragment : BaseKundaliFragment() {
    private lateinit var binding: FragmentKalaSarpaDoshaBinding
    /**
     * Resolved lazily on first use. Because this fragment is the owner, the ViewModel lives in
     * this fragment's own store and is not shared with sibling fragments.
     */
    private val mViewModel: HoroscopeDoshaViewModel by lazy {
        ViewModelProvider(this, BaseViewModelFactory {
            KundaliDashboardProvider.provideHoroscopeDoshaViewModel()
        }).get(HoroscopeDoshaViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered once against the fragment rather than its view, so recreating the view does
        // not add a duplicate error observer.
        mViewModel.errorModel.observe(this) {
            showError(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentKalaSarpaDoshaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeDetails()
        showProgressBar(binding.loader)
        mViewModel.getKalasarpaDosha()
    }

    private fun observeDetails() {
        mViewModel.getKalasarpaDetails2().observe(viewLifecycleOwner) {
            showDetails(it)
        }
    }

    private fun showDetails(details: KalaspaDetails?) {
        hideProgressBar(binding.loader)
        // executePendingBindings applies the new value at once instead of on the next frame. A
        // null details value is handed to the layout unchanged.
        binding.details = details
        binding.executePendingBindings()
    }


}
