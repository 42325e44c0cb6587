/*
 * Hosts the holiday list screen: it inflates the data-bound layout, installs its toolbar as the
 * activity's action bar with an up arrow, and binds a fragment-scoped HolidayListViewModel to the
 * layout. Once the view exists, observeHolidays feeds each emission of the view model's holiday
 * list into a single HolidayAdapter, creating it the first time and updating it in place
 * afterwards. Each emission also clears the view model's saving flag and sets loading from whether
 * the list is empty. The toolbar's navigation icon forwards to the activity's back handling.
 */
package com.bravalia.qualetec.ui.holiday

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bravalia.qualetec.Utilis.Analytics
import com.bravalia.qualetec.databinding.FragmentHolidaysBinding
import com.panchang.malayalamcalender.R

class HolidayFragment : Fragment() {

    private lateinit var binding: FragmentHolidaysBinding
    private lateinit var viewModel: com.bravalia.qualetec.viewmodel.holiday.HolidayListViewModel

    /**
     * Held by the fragment rather than the view, so it can outlive a destroyed view and be
     * attached again.
     */
    private var holidayAdapter: HolidayAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_holidays, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding.toolbarLayout.toolbar)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        requireActivity().setTitle(R.string.holiday)

        viewModel =
            ViewModelProvider(this).get(com.bravalia.qualetec.viewmodel.holiday.HolidayListViewModel::class.java)
        binding.viewModel = viewModel

        // Lets LiveData referenced in the layout push changes into the views.
        binding.lifecycleOwner = this
        binding.executePendingBindings()

        binding.toolbarLayout.toolbar.setNavigationOnClickListener(this::onBackClicked)
        observeHolidays()
        Analytics.getInstance().logClick(1, "holiday screen")
    }

    private fun observeHolidays() {
        // The fragment's view is the lifecycle owner, so this observer is removed when the view
        // is destroyed.
        viewModel.allHoliday.observe(viewLifecycleOwner) { holidays ->
            viewModel.saving.value = false
            // A null or empty list keeps loading true, so an empty table leaves the loading state
            // shown.
            viewModel.loading.value = holidays == null || holidays.isEmpty()

            if (holidayAdapter == null) {
                holidayAdapter = HolidayAdapter(requireContext(), holidays)
                binding.recyclerView.adapter = holidayAdapter
            } else {
                // A width of 0 means rows created from now on keep their layout width.
                holidayAdapter?.updateHolidays(holidays, 0)
                // After the view is recreated, the new RecyclerView has no adapter even though the
                // field still holds one, so it is attached again here.
                if (binding.recyclerView.adapter !== holidayAdapter) {
                    binding.recyclerView.adapter = holidayAdapter
                }
            }

        }
    }


    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }



}
