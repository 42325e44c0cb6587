/*
 * RecyclerView adapter that lists Candidate items in the place_search_item layout, handing each
 * holder its Candidate and, when one is set, the click listener. addCandidates appends and clear
 * empties the list, but neither notifies the adapter, so callers have to call a notify method
 * afterwards for the rows to change.
 */
package com.bravalia.qualetec.kundali.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravalia.qualetec.kundali.data.network.models.response.Candidate
import com.bravalia.qualetec.kundali.ui.adapter.holders.CandidateViewHolder
import com.panchang.malayalamcalender.R

class CandidateAdapter : RecyclerView.Adapter<CandidateViewHolder>() {

    private val candidates = ArrayList<Candidate>()

    private var listener: OnCandidateClickListener? = null
    fun clear() = candidates.clear()

    override fun onBindViewHolder(holder: CandidateViewHolder, position: Int) {
        holder.bind(candidates[position])
        // The listener reaches a holder only when it is bound, so rows bound before setListener
        // keep none until they are rebound.
        listener?.let {
            holder.setListener(it)
        }
    }

    override fun getItemCount(): Int {
        return candidates.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CandidateViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.place_search_item, parent, false)
        return CandidateViewHolder(view)
    }


    fun addCandidates(placeList: ArrayList<Candidate>) {
        candidates.addAll(placeList)
    }

    fun setListener(listner: OnCandidateClickListener){
        listener  = listner
    }

    interface OnCandidateClickListener{
        fun onCandidateClick(candidate: Candidate)
    }
}
