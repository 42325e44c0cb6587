package com.bravalia.qualetec.kundali.ui

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * scope and onTextChanged are lateinit, so both must be assigned before the first text change or
 * it throws UninitializedPropertyAccessException.
 */
class DebouncingQueryTextListener : SearchView.OnQueryTextListener,
    LifecycleObserver {

    val debounceDelay = 0L
    private lateinit var onTextChanged: (String) -> Unit
    private var job: Job? = null
    private lateinit var scope: CoroutineScope

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun destroy() {
        job?.cancel()
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Cancelling the earlier job first keeps only the job for the newest text in job.
        job?.cancel()
        job = scope.launch {
            // Null text launches a job that does nothing, so onTextChanged never receives null.
            newText?.let {
                delay(debounceDelay)
                onTextChanged(newText)
            }
        }
        // Returning false leaves SearchView's default handling in place.
        return false
    }
}
