/*
 * Shows the Ashtakoot match result for the pair of profiles passed in the arguments, which the
 * base class reads in its onCreate. When the view is created, the fragment shows the loader and
 * observes the view model's Ashtakoot details with the view lifecycle. It then asks the view model
 * to compute them. Each result hides the loader and is pushed into the data binding.
 */
package com.bravalia.qualetec.kundali.ui.matchprofile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravalia.qualetec.databinding.AshtakootBinding
import com.bravalia.qualetec.kundali.data.local.models.Profile
import com.bravalia.qualetec.kundali.data.network.models.response.AshtakootDetails

internal class AshtakootFragment : BasematchProfileFragment() {
    /**
     * Set in onCreateView, so any use before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AshtakootBinding
    private fun observeAshtakootDetails(details: AshtakootDetails) {
        viewModel.mAshtakootDetails.observe(this) {
            bindAshtakootDetails(it)
        }
    }

    /**
     * executePendingBindings applies the new variable right away instead of on the next frame.
     */
    private fun bindAshtakootDetails(it: AshtakootDetails) {
        hideProgressBar(binding.loader)
        binding.setAshtakootDetails(it)
        binding.executePendingBindings()
    }

    /**
     * Must run after onCreateView because it touches binding.loader. If either profile is null, no
     * request is made, and the loader stays up unless the LiveData already holds a value.
     */
    fun observeAshtakoot() {
        showProgressBar(binding.loader)
        // With viewLifecycleOwner, a recreated view gets the last stored value at once, and the
        // observer is removed when the view is destroyed.
        viewModel.mAshtakootDetails.observe(viewLifecycleOwner) {
            bindAshtakootDetails(it)
        }
        if (maleProfile != null && femaleProfile != null) {
            viewModel.matchAshtakootDetails(maleProfile!!, femaleProfile!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AshtakootBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeAshtakoot()
    }

    /**
     * The arguments carry both profiles under the base class's keys.
     */
    companion object FACTORY4 {
        fun newInstance(male: Profile, female: Profile) =
            AshtakootFragment().apply {
                arguments = buildArgs(male, female)
            }
    }
}
