/*
 * Fills an ItemPoojaSuggestionBinding row with one Suggestion through data binding, applying it
 * immediately so a recycled row shows the new item before it is drawn.
 */
package com.bravalia.qualetec.kundali.ui.adapter.holders

import androidx.recyclerview.widget.RecyclerView
import com.bravalia.qualetec.databinding.ItemPoojaSuggestionBinding
import com.bravalia.qualetec.kundali.data.network.models.response.Suggestion

class SuggestionViewHolder(private val binding: ItemPoojaSuggestionBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(suggestion: Suggestion) {
        binding.suggestion = suggestion
        binding.executePendingBindings()
    }
}
