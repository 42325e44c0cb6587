/*
 * Shows one Candidate's formatted_address in a row and reports taps on that text to a
 * CandidateAdapter.OnCandidateClickListener. setListener must be called before the first tap
 * reaches handleClick, because reading the lateinit listener field while it is unset throws.
 */
package com.bravalia.qualetec.kundali.ui.adapter.holders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravalia.qualetec.ViewIds
import com.bravalia.qualetec.kundali.data.network.models.response.Candidate
import com.bravalia.qualetec.kundali.ui.adapter.CandidateAdapter

class CandidateViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {

    // Looked up on every access, as the row view may be rebound
    private val nameTextView: TextView
        get() = itemView.findViewById<TextView>(ViewIds.addressText)!!
    /**
     * Set only through setListener, and bind does not reset it, so one listener serves every
     * candidate this holder is later bound to.
     */
    private lateinit var mListner: CandidateAdapter.OnCandidateClickListener

    fun bind(candidate: Candidate) {
        this.nameTextView.text = candidate.formatted_address
        // The click handler is replaced on every bind, so a recycled row reports the candidate it
        // was bound to most recently.
        this.nameTextView.setOnClickListener {
            handleClick(candidate,it)
        }
    }

    private fun handleClick(candidate: Candidate,view: View){
        mListner.onCandidateClick(candidate)
    }

    fun setListener(listner: CandidateAdapter.OnCandidateClickListener) {
        mListner = listner
    }

}
