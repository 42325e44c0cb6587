/*
 * Shows the list that eventsForCurrentMonth emits. onCreate inflates the data-bound layout, sets
 * up the toolbar, binds EventListViewModel and only then calls observeData. Each emission clears
 * the loading flag, sets the empty flag and feeds one lazily created EventAdapter. Each onAddClick
 * event goes through showWithCallback, whose onSuccess opens CreateEventActivity.
 */
package com.bravalia.qualetec.ui.events

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bravalia.qualetec.BaseActivity
import com.bravalia.qualetec.Utilis.Analytics
import com.bravalia.qualetec.Utilis.LocaleHelper
import com.bravalia.qualetec.Utilis.LogUtil
import com.bravalia.qualetec.databinding.EventListBinding
import com.bravalia.qualetec.viewmodel.events.EventListViewModel
import com.panchang.malayalamcalender.R

class EventListActivity : BaseActivity() {

    private lateinit var binding: EventListBinding
    private lateinit var viewModel: EventListViewModel
    /**
     * Created on the first emission and reused for every later one.
     */
    private var adapter: EventAdapter? =
        null

    private fun observeData() {
        viewModel.eventsForCurrentMonth.observe(this) { it ->
            viewModel.isLoading.value = false
            // Null and empty lists both set isEmpty to true.
            viewModel.isEmpty.value = it == null || it.isEmpty()
            // Example: a first list of 2 events builds the adapter on rvNotes; a later list of 4
            // goes to updateEvents with 0 as its second argument.
            if (adapter == null) {
                adapter = EventAdapter(
                    applicationContext,
                    it
                )
                binding.rvNotes.adapter = adapter
            } else {
                adapter?.updateEvents(
                    it,
                    0
                )
            }
        }

        viewModel.onAddClick.observe(this) {
            showWithCallback(object : ActionCallback {
                override fun onSuccess() {
                    val intent = Intent(baseContext, CreateEventActivity::class.java)
                    startActivity(intent)
                }

                override fun onError(t: Throwable?) {
                    LogUtil.error("NotesListActivity", t!!.localizedMessage)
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
            R.layout.activity_event_list
        )

        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.events)
        // ViewModelProvider returns the same instance across configuration changes, so its
        // LiveData outlives a rotation of this activity.
        viewModel = ViewModelProvider(this).get(EventListViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.executePendingBindings()

        binding.toolbarLayout.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Called after viewModel and binding are assigned, because both are lateinit and throw if
        // read before.
        observeData()

        Analytics.getInstance().logClick(1, "event screen")
    }

}
