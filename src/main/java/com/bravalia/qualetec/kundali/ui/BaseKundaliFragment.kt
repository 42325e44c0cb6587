/*
 * Base for kundali fragments: it inflates one shared layout, toggles progress containers that
 * callers pass in, and reports an ErrorModel to the user. Subclasses call these helpers from their
 * own view code.
 */
package com.bravalia.qualetec.kundali.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.bravalia.qualetec.kundali.data.network.models.response.ErrorModel
import com.panchang.malayalamcalender.R

abstract class BaseKundaliFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_basekundali, container, false)
    }

    fun showProgressBar(progressBar: LinearLayout) {
        progressBar.visibility = View.VISIBLE
    }

    /**
     * GONE, unlike INVISIBLE, also frees the container's layout space, so nearby views shift while
     * it is hidden.
     */
    fun hideProgressBar(progressBar: LinearLayout) {
        progressBar.visibility = View.GONE
    }

    /**
     * The toast and the dialog each need a context, so nothing appears once the fragment is
     * detached; a null error passes a null message to both.
     */
    fun showError(error: ErrorModel?) {
        context?.let { Toast.makeText(it, error?.errorMessage, Toast.LENGTH_SHORT).show() }
        context?.let {
            AlertDialog.Builder(it).apply {
                setMessage(error?.errorMessage)
                // With cancelling turned off, the button is the only way out, and it finishes the
                // host activity.
                setCancelable(false)
                setPositiveButton(activity?.resources?.getString(R.string.back_button)) { _, _ ->
                    activity?.finish()
                }
                show()
            }
        }
    }
}
