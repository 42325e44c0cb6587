/*
 * Displays mangalik details. The view is inflated through data binding, a fragment-scoped
 * HoroscopeDoshaViewModel is asked to load, and each MangalikRoot emission is bound into the
 * layout. The observer is tied to the view lifecycle, so a recreated view registers again and
 * triggers another load. No error observer is registered here.
 */
package com.bravalia.qualetec.kundali.ui.horosocopedosha.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bravalia.qualetec.databinding.MangalikFragmentBinding
import com.bravalia.qualetec.kundali.common.BaseViewModelFactory
import com.bravalia.qualetec.kundali.data.network.models.response.MangalikRoot
import com.bravalia.qualetec.kundali.ui.BaseKundaliFragment
import com.bravalia.qualetec.kundali.ui.KundaliDashboardProvider
import com.bravalia.qualetec.kundali.ui.horosocopedosha.HoroscopeDoshaViewModel

class MangalikaFragment : BaseKundaliFragment() {
    private lateinit var binding: MangalikFragmentBinding
    /**
     * Lazy, so the ViewModel is looked up only when first touched. With this fragment as owner,
     * the instance is kept per fragment.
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
        binding = MangalikFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupData()

    }

    /**
     * The loader is shown first and the observer is attached before the load starts. showRoot then
     * takes the loader down when the first MangalikRoot arrives.
     */
    private fun setupData() {
        showProgressBar(binding.loader)
        observeRoot()
        mViewModel.getMangalikaDetails()
    }

    private fun observeRoot() {
        mViewModel.getMangalikRoot2().observe(viewLifecycleOwner) {
            showRoot(it)
        }
    }

    /**
     * Hides the loader even when the value is null, then pushes it into the binding immediately.
     */
    private fun showRoot(it: MangalikRoot?) {
        hideProgressBar(binding.loader)
        binding.mangalik = it
        binding.executePendingBindings()
    }


}
