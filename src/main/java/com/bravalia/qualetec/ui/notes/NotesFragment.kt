/*
 * Shows the notes list. After the view is created it sets the footer toolbar as the action bar
 * with up navigation, gets a NotesListViewModel scoped to this fragment, binds it to the layout
 * and observes allNotes. Each emission clears saving, sets loading when the list is null or empty,
 * and passes the list to the adapter, which is created on the first emission and updated after
 * that.
 */
package com.bravalia.qualetec.ui.notes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bravalia.qualetec.Utilis.Analytics
import com.bravalia.qualetec.database.entities.EntityNotes
import com.bravalia.qualetec.databinding.FragmentNotesBinding
import com.bravalia.qualetec.viewmodel.notes.NotesListViewModel
import com.panchang.malayalamcalender.R

class NotesFragment : Fragment() {
    private lateinit var viewModel: NotesListViewModel
    private lateinit var binding: FragmentNotesBinding
    private var notesAdapter: NotesAdapter? = null

    private fun observeNotes() {
        viewModel.allNotes.observe(viewLifecycleOwner) { s: List<EntityNotes>? ->
            onNotesChanged(s)
        }
    }

    private fun onNotesChanged(data: List<EntityNotes>?) {
        viewModel.saving.setValue(false)
        // An empty list sets loading to true and still reaches the adapter, which then shows no
        // rows.
        viewModel.loading.setValue(data == null || data.isEmpty())
        if (notesAdapter == null) {
            notesAdapter = NotesAdapter(requireContext(), data!!)
            binding.recyclerView.adapter = notesAdapter
        } else {
            // Width 0 keeps the item layout's width.
            notesAdapter!!.updateNotes(data!!, 0)
            // The adapter field outlives the view, so after the view is recreated the new
            // RecyclerView has no adapter and must be given the existing one.
            if (binding.recyclerView.adapter !== notesAdapter) binding.recyclerView.adapter = notesAdapter
        }
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notes, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding.footerBinding.toolbar)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        requireActivity().setTitle(R.string.notes)
        viewModel = ViewModelProvider(this).get(NotesListViewModel::class.java)
        binding.selectedItem = viewModel
        // Setting the lifecycle owner lets LiveData used in the layout update the views.
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        // The toolbar's up arrow acts like the system back button.
        binding.footerBinding.toolbar.setNavigationOnClickListener { view1: View -> onBackClicked(view1) }
        // Observing starts only after binding and viewModel are set, because onNotesChanged uses
        // both.
        observeNotes()
        Analytics.getInstance().logClick(1, "notes  entered")
    }
}
