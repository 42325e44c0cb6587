/*
 * Shows the numero table for a profile. Once the view exists, it shows the loader, observes
 * mNumericDataModel on the about-profile view model, and then calls getNumericTable. Each
 * NumeroTable that arrives hides the loader and is bound whole to the layout. Error display comes
 * from BaseAboutProfileFragment.
 */
package com.bravalia.qualetec.kundali.ui.aboutprofile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravalia.qualetec.databinding.NumericTableFragmentBinding
import com.bravalia.qualetec.kundali.data.network.models.response.NumeroTable

class NumeroTableFragment : BaseAboutProfileFragment() {

    /**
     * Assigned in onCreateView; observeViewModel reads it, so it must run only after the view is
     * inflated.
     */
    private lateinit var binding: NumericTableFragmentBinding

    companion object {
        /**
         * Takes no arguments; the table is fetched through the view model rather than read from
         * fragment arguments.
         */
        fun newInstance() = NumeroTableFragment()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = NumericTableFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    private fun observeViewModel() {
        showProgressBar(binding.loader)
        // The fragment's view lifecycle owns this observer, so updates stop when the view is destroyed.
        viewModel.mNumericDataModel.observe(viewLifecycleOwner) {
            bindNumeroTable(it)
        }
        viewModel.getNumericTable()
    }

    private fun bindNumeroTable(numeroTable: NumeroTable) {
        hideProgressBar(binding.loader)
        binding.numeroTable = numeroTable
        binding.executePendingBindings()
    }

}
