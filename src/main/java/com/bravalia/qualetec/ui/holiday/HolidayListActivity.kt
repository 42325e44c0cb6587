/*
 * Shows the list that allHoliday emits. onCreate inflates the data-bound layout, sets up the
 * toolbar, binds HolidayListViewModel and only then calls observeData. Each emission clears the
 * loading flag, sets the empty flag and feeds one lazily created HolidayAdapter. Each onAddClick
 * event goes through showWithCallback, whose onSuccess opens CreateHolidayActivity.
 */
package com.bravalia.qualetec.ui.holiday

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bravalia.qualetec.BaseActivity
import com.bravalia.qualetec.Utilis.Analytics
import com.bravalia.qualetec.Utilis.LocaleHelper
import com.bravalia.qualetec.Utilis.LogUtil
import com.bravalia.qualetec.databinding.HolidayListBinding
import com.bravalia.qualetec.viewmodel.holiday.HolidayListViewModel
import com.panchang.malayalamcalender.R

class HolidayListActivity : BaseActivity() {
    private lateinit var binding: HolidayListBinding
    private lateinit var viewModel: HolidayListViewModel
    /**
     * Stays null until allHoliday first emits; later emissions update this same instance.
     */
    private var adapter: HolidayAdapter? = null

    private fun observeData() {
        viewModel.allHoliday.observe(this) { it ->
            viewModel.isLoading.value = false
            // isEmpty is true for a null list as well as an empty one.
            viewModel.isEmpty.value = it == null || it.isEmpty()
            // Example: a first list of 6 holidays attaches a new adapter to rvHoliday; a later
            // list of 1 goes to updateHolidays with 0 as its second argument.
            if (adapter == null) {
                adapter = HolidayAdapter(
                    applicationContext,
                    it
                )
                binding.rvHoliday.adapter = adapter
            } else {
                adapter?.updateHolidays(
                    it,
                    0
                )
            }
        }

        viewModel.onAddClick.observe(this) {
            showWithCallback(object : ActionCallback {
                override fun onSuccess() {
                    val intent = Intent(baseContext, CreateHolidayActivity::class.java)
                    startActivity(intent)
                }

                override fun onError(t: Throwable?) {
                    LogUtil.error("HolidayListActivity", t!!.localizedMessage)
                }
            })
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Resources then resolve through the context that LocaleHelper.onAttach returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_holiday_list
        )

        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.holiday)
        viewModel = ViewModelProvider(this).get(HolidayListViewModel::class.java)
        binding.viewModel = viewModel
        // With this owner set, LiveData read by the layout's binding expressions refreshes the
        // views.
        binding.lifecycleOwner = this
        binding.executePendingBindings()

        binding.toolbarLayout.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Placed after binding and viewModel are set up, since observeData uses both.
        observeData()

        Analytics.getInstance().logClick(1, "holiday screen")
    }
}
