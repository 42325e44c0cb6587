/*
 * Runs the checklist screen: it sets the toolbar as the action bar with an up arrow that acts as
 * back, and fills a RecyclerView from the view model's checklist LiveData. Each emission clears
 * the view model's saving flag and sets loading when the list is null or empty. The first emission
 * creates the adapter, and later ones pass the list to it. observeChecklists must run after
 * viewModel is assigned, since it reads that lateinit field.
 */
package com.bravalia.qualetec.ui.checklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bravalia.qualetec.Utilis.Analytics
import com.bravalia.qualetec.database.entities.CheckListWithItems
import com.bravalia.qualetec.databinding.ChecklistFragmentBinding
import com.bravalia.qualetec.viewmodel.checklist.CheckListsViewModel
import com.panchang.malayalamcalender.R

class ChecklistFragment : Fragment() {
    private lateinit var binding: ChecklistFragmentBinding
    private lateinit var viewModel: CheckListsViewModel
    /**
     * Nothing resets this when the view is recreated, so a new view gets the existing adapter
     * attached again in onChecklistsChanged.
     */
    private var adapter: ChecklistAdapter? = null

    private fun observeChecklists() {
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed and
        // a new one is added on each onViewCreated.
        viewModel.checkLists.observe(viewLifecycleOwner,
                {
                    onChecklistsChanged(it)
                })
    }

    private fun onChecklistsChanged(it: List<CheckListWithItems>?) {
        viewModel.saving.value = false
        viewModel.loading.value = it.isNullOrEmpty()
        val currentAdapter = adapter
        if(currentAdapter == null) {
            // A null first emission throws on the !!, while an empty list builds an empty adapter
            // and leaves loading true.
            adapter = ChecklistAdapter(requireContext(), it!!).also {
                binding.recyclerView.adapter = it
            }
        } else {
            // After the view is recreated the new RecyclerView has no adapter, so the kept one is
            // attached again before it gets the new list.
            if (binding.recyclerView.adapter !== currentAdapter) {
                binding.recyclerView.adapter = currentAdapter
            }
            currentAdapter.updateChecklists(it)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_checklists, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbarLayout.toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        requireActivity().setTitle(R.string.checkList)
        viewModel = ViewModelProvider(this).get(CheckListsViewModel::class.java)
        binding.viewModel = viewModel
        binding.setLifecycleOwner(this)
        binding.executePendingBindings()
        binding.toolbarLayout.toolbar.setNavigationOnClickListener {
            onBackClicked(it)
        };
        observeChecklists()
        Analytics.getInstance().logClick(1,"checklistb screen")
    }

    private fun onBackClicked(it: View) {
        requireActivity().onBackPressed()
    }
}
