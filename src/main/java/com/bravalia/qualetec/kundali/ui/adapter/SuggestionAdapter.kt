/*
 * RecyclerView adapter that shows Suggestion rows through ItemPoojaSuggestionBinding. The only way
 * to change its data is addSuggestions, which appends and then redraws every row.
 */
package com.bravalia.qualetec.kundali.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravalia.qualetec.databinding.ItemPoojaSuggestionBinding
import com.bravalia.qualetec.kundali.data.network.models.response.Suggestion
import com.bravalia.qualetec.kundali.ui.adapter.holders.SuggestionViewHolder

class SuggestionAdapter : RecyclerView.Adapter<SuggestionViewHolder>() {
    private val suggestions = ArrayList<Suggestion>()

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        holder.bind(suggestions[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {

        val binding = ItemPoojaSuggestionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return SuggestionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return suggestions.size
    }

    /**
     * Nothing is ever removed, so passing the same list twice shows each suggestion twice;
     * notifyDataSetChanged rebinds all visible rows, not just the new ones.
     */
    fun addSuggestions(poojaSuggestion: ArrayList<Suggestion>) {
        suggestions.addAll(poojaSuggestion)
        notifyDataSetChanged()
    }
}
