/*
 * Runs the events screen: it sets the search bar's toolbar as the action bar with an up arrow that
 * acts as back, and fills a RecyclerView from the view model's current-month events LiveData. Each
 * emission clears saving and sets loading when the list is null or empty. The first emission
 * creates the adapter, and later ones update it with width 0. onCreateView resets the adapter, so
 * each new view builds a fresh adapter for its own RecyclerView.
 */
package com.bravalia.qualetec.ui.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bravalia.qualetec.Utilis.Analytics
import com.bravalia.qualetec.database.entities.EntityEvent
import com.bravalia.qualetec.databinding.CategoryListBinding
import com.bravalia.qualetec.viewmodel.events.EventListViewModel
import com.panchang.malayalamcalender.R

class EventsFragment : Fragment() {

    private lateinit var binding: CategoryListBinding
    private lateinit var viewModel: EventListViewModel
    private var adapter: EventAdapter? = null

    /**
     * The observer is tied to the view's lifecycle, so it is removed with the view and added again
     * on each onViewCreated.
     */
    private fun observeEvents() {
        viewModel.eventsForCurrentMonth.observe(viewLifecycleOwner,
                {
                    onEventsChanged(it)
                })
    }

    private fun onEventsChanged(events: List<EntityEvent>?) {
        viewModel.saving.value = false
        viewModel.loading.value = events.isNullOrEmpty()
        val currentAdapter = adapter
        if (currentAdapter == null) {
            // A null emission throws here and in the update branch, so the LiveData must deliver a
            // list, even an empty one.
            adapter = EventAdapter(requireContext(), events!!).also {
                binding.recyclerView.adapter = it
            }
        } else {
            currentAdapter.updateEvents(events!!,0)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_events, container, false)
        // Clearing the adapter makes the first emission after a view recreation build a new
        // adapter and attach it. Without this, updates would go to an adapter no longer attached
        // to any RecyclerView.
        adapter = null
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).setSupportActionBar(binding.searchBar.toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        requireActivity().setTitle(R.string.events)
        // Scoping to the fragment keeps the view model across view recreation for as long as the
        // fragment lives.
        viewModel = ViewModelProvider(this).get(EventListViewModel::class.java)
        binding.viewModel = viewModel
        binding.setLifecycleOwner(this)
        binding.executePendingBindings()
        binding.searchBar.toolbar.setNavigationOnClickListener {
            onBackClicked(it)
        };
        observeEvents()
        Analytics.getInstance().logClick(1,"event screen")
    }

    private fun onBackClicked(it: View) {
        requireActivity().onBackPressed()
    }
}
