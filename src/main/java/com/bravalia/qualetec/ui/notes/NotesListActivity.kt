/*
 * Shows the saved notes in a list screen with a toolbar, driven by NotesListViewModel through data
 * binding. onCreate binds the layout, sets up the toolbar, gets the view model and then calls
 * observeViewModel. That method reacts to allNotes by clearing the loading flag, setting the empty
 * flag and creating or refreshing NotesAdapter. It also reacts to addNoteEvent by opening
 * CreateNotesActivity through runWithCallback.
 */
package com.bravalia.qualetec.ui.notes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bravalia.qualetec.BaseActivity
import com.bravalia.qualetec.BaseActivity.ActionCallback
import com.bravalia.qualetec.Utilis.Analytics
import com.bravalia.qualetec.Utilis.LocaleHelper
import com.bravalia.qualetec.Utilis.LogUtil
import com.bravalia.qualetec.binding.ActivityNotesListBinding
import com.bravalia.qualetec.database.entities.EntityNotes
import com.bravalia.qualetec.viewmodel.notes.NotesListViewModel
import com.panchang.malayalamcalender.R

class NotesListActivity : BaseActivity() {

    private lateinit var binding: ActivityNotesListBinding
    private lateinit var viewModel: NotesListViewModel
    /**
     * Stays null until the first allNotes emission; its null check decides whether to build a new
     * adapter or update the existing one.
     */
    private var adapter: NotesAdapter? = null

    private fun observeViewModel() {
        viewModel.allNotes.observe(this, Observer { notesList: List<EntityNotes>? ->
            viewModel.isLoading.setValue(false)
            // A null or empty list sets the empty flag; an empty list still reaches the adapter
            // below.
            viewModel.isEmpty.setValue(notesList == null || notesList.isEmpty())

            // The adapter is created on the first emission and refreshed afterwards
            if (adapter == null) {
                adapter = NotesAdapter(applicationContext, notesList!!)
                binding.rvNotes.setAdapter(adapter)
            } else {
                adapter?.updateNotes(notesList!!, 0)
            }
        })

        viewModel.addNoteEvent.observe(this, Observer<Void> {
            // CreateNotesActivity is started only in onSuccess; onError just logs the message.
            runWithCallback(object : ActionCallback {
                override fun onSuccess() {
                    val intent = Intent(baseContext, CreateNotesActivity::class.java)
                    startActivity(intent)
                }

                override fun onError(e: Throwable?) {
                    LogUtil.error("NotesListActivity", e!!.localizedMessage)
                }
            })
        })
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the incoming context with LocaleHelper before the activity uses it, so resources
        // resolve through the returned context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notes_list)

        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.notes)

        viewModel = ViewModelProvider(this)[NotesListViewModel::class.java]
        binding.setViewModel(viewModel)
        // Gives the binding a lifecycle owner so LiveData used in layout expressions can update
        // the views.
        binding.setLifecycleOwner(this)
        binding.executePendingBindings()

        binding.toolbarLayout.toolbar.setNavigationOnClickListener { this.onBackPressed() }

        // Must run after viewModel is assigned, because it reads the lateinit field.
        observeViewModel()
        Analytics.getInstance().logClick(1, "notes  entered")
    }
}
