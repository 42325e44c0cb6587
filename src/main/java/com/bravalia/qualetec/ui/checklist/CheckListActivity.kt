/*
 * Shows the checklist screen. onCreate inflates the data-bound layout, sets up the toolbar, binds
 * CheckListsViewModel and only then calls observeData. Each checkLists emission clears the loading
 * flag, sets the empty flag and feeds one lazily created ChecklistAdapter. Each onAddClick event
 * goes through showWithCallback, whose onSuccess opens CreateCheckListActivity.
 */
package com.bravalia.qualetec.ui.checklist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bravalia.qualetec.BaseActivity
import com.bravalia.qualetec.Utilis.Analytics
import com.bravalia.qualetec.Utilis.LocaleHelper
import com.bravalia.qualetec.Utilis.LogUtil
import com.bravalia.qualetec.databinding.CheckListBinding
import com.bravalia.qualetec.viewmodel.checklist.CheckListsViewModel
import com.panchang.malayalamcalender.R

class CheckListActivity : BaseActivity() {

    private lateinit var binding: CheckListBinding
    private lateinit var viewModel: CheckListsViewModel
    /**
     * Null until the first emission, so later emissions reuse one adapter.
     */
    private var adapter: ChecklistAdapter? = null



    private fun observeData() {
        viewModel.checkLists.observe(this) { it ->
            viewModel.isLoading.value = false
            // A null list counts as empty too.
            viewModel.isEmpty.value = it == null || it.isEmpty()
            // Example: a first list of 3 items builds the adapter on rvCheckList; a later list of
            // 5 goes to updateChecklists.
            if (adapter == null) {
                adapter = ChecklistAdapter(applicationContext, it)
                binding.rvCheckList.adapter = adapter
            } else {
                adapter?.updateChecklists(it)
            }
        }

        viewModel.onAddClick.observe(this) {
            showWithCallback(object : ActionCallback {
                override fun onSuccess() {
                    val intent = Intent(baseContext, CreateCheckListActivity::class.java)
                    startActivity(intent)
                }
                override fun onError(t: Throwable?) {
                    LogUtil.error("CheckListActivity", t!!.localizedMessage)
                }
            })
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // The base context is swapped for the one LocaleHelper.onAttach returns before the
        // activity uses it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_check_list
        )

        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.checkList)
        viewModel = ViewModelProvider(this).get(CheckListsViewModel::class.java)
        binding.viewModel = viewModel
        // Lets LiveData used in the layout's binding expressions update the views while this
        // activity is active.
        binding.lifecycleOwner = this
        binding.executePendingBindings()

        binding.toolbarLayout.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Must follow the viewModel assignment, because the lateinit property throws if it is read
        // earlier.
        observeData()

        Analytics.getInstance().logClick(1, "checklistb screen")
    }

}
