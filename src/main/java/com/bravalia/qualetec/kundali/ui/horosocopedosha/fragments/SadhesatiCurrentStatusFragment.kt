/*
 * Displays the current sadhesati status. The binding is inflated, the loader is shown, an observer
 * is attached to the view lifecycle, and then the load is triggered on HoroscopeDoshaViewModel.
 * Each SandeshasticurrentDetails emission is bound into the layout and the loader is hidden. Since
 * the observer and the request both run in onViewCreated, a recreated view observes again and
 * requests fresh data. No error observer is registered here.
 */
package com.bravalia.qualetec.kundali.ui.horosocopedosha.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bravalia.qualetec.databinding.SadhesatiStatusBinding
import com.bravalia.qualetec.kundali.common.BaseViewModelFactory
import com.bravalia.qualetec.kundali.data.network.models.response.SandeshasticurrentDetails
import com.bravalia.qualetec.kundali.ui.BaseKundaliFragment
import com.bravalia.qualetec.kundali.ui.KundaliDashboardProvider
import com.bravalia.qualetec.kundali.ui.horosocopedosha.HoroscopeDoshaViewModel

class SadhesatiCurrentStatusFragment : BaseKundaliFragment() {
    private lateinit var binding: SadhesatiStatusBinding

    /**
     * Resolved lazily; this fragment owns the ViewModel, so it is held in this fragment's own
     * store.
     */
    private val mViewModel: HoroscopeDoshaViewModel by lazy {
        ViewModelProvider(this, BaseViewModelFactory {
            KundaliDashboardProvider.provideHoroscopeDoshaViewModel()
        }).get(HoroscopeDoshaViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SadhesatiStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupData()

    }

    private fun setupData() {
        showProgressBar(binding.loader)
        // The observer is tied to the fragment's view lifecycle, and the loader is shown before
        // loadSadeSatiCurrentStatus starts.
        mViewModel.getSandeshastiCurrentDetails().observe(viewLifecycleOwner) {
            showDetails(it)
        }
        mViewModel.getSadehsatiCurrentStatus()
    }

    /**
     * Binds before hiding the loader, so the content is in place when the loader goes away. A null
     * value is passed through to the layout as is.
     */
    private fun showDetails(it: SandeshasticurrentDetails?) {
        binding.currentStatus = it
        binding.executePendingBindings()
        hideProgressBar(binding.loader)
    }

    companion object {

        /**
         * Creates the fragment without an arguments Bundle.
         */
        fun newInstance() =
            SadhesatiCurrentStatusFragment()
    }


}
