/*
 * Displays pitra dosha details. Scalar fields go through data binding, and three string lists
 * (effects, remedies, rules matched) are filled into ListViews. The flow runs loader, then
 * observer, then load request; each PitraDosha emission hides the loader, binds the object and
 * rebuilds all three adapters. Errors are observed for the fragment's lifetime, and the dosha
 * observer for the view's lifetime. The remedies list is resized so that all of its rows are
 * measured and laid out at once.
 */
package com.bravalia.qualetec.kundali.ui.horosocopedosha.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.lifecycle.ViewModelProvider
import com.bravalia.qualetec.databinding.FragmentPitraDoshaBinding
import com.bravalia.qualetec.kundali.common.BaseViewModelFactory
import com.bravalia.qualetec.kundali.data.network.models.response.PitraDosha
import com.bravalia.qualetec.kundali.ui.BaseKundaliFragment
import com.bravalia.qualetec.kundali.ui.KundaliDashboardProvider
import com.bravalia.qualetec.kundali.ui.horosocopedosha.HoroscopeDoshaViewModel

class PitraDoshaFragment : BaseKundaliFragment() {
    private lateinit var binding: FragmentPitraDoshaBinding
    private val mViewModel: HoroscopeDoshaViewModel by lazy {
        ViewModelProvider(this, BaseViewModelFactory {
            KundaliDashboardProvider.provideHoroscopeDoshaViewModel()
        }).get(HoroscopeDoshaViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel.errorModel.observe(this) {
            showError(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPitraDoshaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupData()
    }

    private fun setupData() {
        showProgressBar(binding.loader)
        observeDosha()
        mViewModel.getPitraDoshaDetails()

    }

    private fun observeDosha() {
        mViewModel.getPitraDosha().observe(viewLifecycleOwner) {
            showDosha(it)
        }
    }

    /**
     * Rebuilds the lists before executePendingBindings, so the bound fields and the list contents
     * refresh together.
     */
    private fun showDosha(it: PitraDosha?) {
        hideProgressBar(binding.loader)
        binding.dosha = it
        bindDoshaLists(it)
        binding.executePendingBindings()
    }

    /**
     * Every call creates new adapters that replace the previous ones. A null dosha, or a null list
     * inside it, leaves that ListView empty instead of failing.
     */
    private fun bindDoshaLists(it: PitraDosha?) {

        val adapterEffect = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_list_item_1,
            android.R.id.text1
        )
        it?.effects?.let {
            adapterEffect.addAll(it)
        }
        binding.lvEffects.adapter = adapterEffect

        val adapterRemedies = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_list_item_1,
            android.R.id.text1
        )
        it?.remedies?.let {
            adapterRemedies.addAll(it)
        }
        binding.lvRemidies.adapter = adapterRemedies
        // Must run after the adapter is set, because setListViewHeight reads listView.adapter and
        // returns early when none is present.
        setListViewHeight(binding.lvRemidies)

        val adapterRules = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_list_item_1,
            android.R.id.text1
        )
        it?.rules_matched?.let {
            adapterRules.addAll(it)
        }
        binding.lvRules.adapter = adapterRules

    }


    companion object {
        /**
         * Builds the fragment with an empty arguments Bundle; no values are passed in.
         */
        fun newInstance() =
            PitraDoshaFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }

    /**
     * Sets the ListView height to the sum of every row's measured height plus the dividers between
     * rows. For example, 3 rows of 48px with a 2px divider give 144 + 2×2 = 148px. An empty
     * adapter gives a height of 0. Each row is created through getView without recycling.
     */
    fun setListViewHeight(listView: ListView) {
        val listAdapter =
            listView.adapter ?: // nothing to do
            return
        val listviewWidth = listView.width
        // Before the first layout the width is 0, so rows are measured with no width limit and
        // their heights reflect unwrapped text.
        val widthMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(listviewWidth, if (listviewWidth > 0) View.MeasureSpec.EXACTLY else View.MeasureSpec.UNSPECIFIED)
        var totalHeight = 0
        val limit = listAdapter.count
        for (i in 0 until limit) {
            val listItem = listAdapter.getView(i, null, listView)
            listItem.measure(widthMeasureSpec, View.MeasureSpec.UNSPECIFIED)
            totalHeight += listItem.measuredHeight
        }
        val params = listView.layoutParams
        params.height = totalHeight + listView.dividerHeight * (listAdapter.count - 1).coerceAtLeast(0)
        listView.layoutParams = params
        listView.requestLayout()
    }

}
