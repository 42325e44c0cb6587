/*
 * Passes search text to onTextChanged from a coroutine in the caller's scope. Each change cancels
 * the previous job, so a text whose job has not finished is dropped in favour of the newer one.
 * Register it as a lifecycle observer so that a pending job is cancelled on destroy.
 */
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
 * The jobs run in the given scope, and each text that is left standing reaches onTextChanged.
 */
class DebouncingQueryTextListener(
    private val scope: CoroutineScope,
    private val onTextChanged: (String) -> Unit
) : SearchView.OnQueryTextListener,
    LifecycleObserver {

    val debounceDelay = 0L
    private var job: Job? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun destroy() {
        job?.cancel()
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        job?.cancel()
        job = scope.launch {
            // A null text still launches a job, but that job does nothing.
            newText?.let {
                delay(debounceDelay)
                onTextChanged(newText)
            }
        }
        // Returning false leaves SearchView's default handling in place.
        return false
    }
}
