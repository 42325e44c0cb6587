package com.bravalia.qualetec.kundali.ui.profiles

import android.widget.SearchView
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A [SearchView.OnQueryTextListener] that sends changes in the
 * search query into a [queryFlow]
 *
 * @param queryFlow The [MutableStateFlow<String>] that the
 * search keywords are sent to
 */
internal class QueryTextListener(private val queryFlow: MutableStateFlow<String>) :
    SearchView.OnQueryTextListener {
    override fun onQueryTextChange(newText: String): Boolean {
        // Every text change, including clearing the field, becomes the new query.
        queryFlow.value = newText
        return true
    }

    /**
     * Submitting does nothing extra; searches are driven only by text changes.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return true
    }
}
