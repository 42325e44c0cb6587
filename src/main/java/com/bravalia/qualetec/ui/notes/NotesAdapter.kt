/*
 * Shows notes in a RecyclerView through data binding. Tapping a card opens CreateNotesActivity
 * with that card's note under the extra "data" and logs two analytics clicks. updateNotes swaps in
 * a new list and item width, then redraws every row.
 */
package com.bravalia.qualetec.ui.notes

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravalia.qualetec.Utilis.Analytics
import com.bravalia.qualetec.database.entities.EntityNotes
import com.bravalia.qualetec.databinding.NotesItemBinding

class NotesAdapter(private val context: Context, private var data: List<EntityNotes>) : RecyclerView.Adapter<NotesAdapter.NotesViewHolder>() {
    // 0 keeps the width given by the item layout
    private var itemWidth = 0
    override fun getItemCount(): Int {
        return data.size
    }

    public override fun onBindViewHolder(holder: NotesViewHolder, position: Int) {
        holder.bind(data[position])
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotesViewHolder {
        val binding = NotesItemBinding.inflate(LayoutInflater.from(context), parent, false)
        // The listener reads binding.note at click time, so a recycled row opens whichever note it
        // was bound to last.
        binding.root.setOnClickListener { view: View? ->
            val intent = Intent(context, CreateNotesActivity::class.java)
            // Starting an activity from a context that may not be an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("data", binding.note)
            context.startActivity(intent)
            Analytics.getInstance().logClick(0, "fa_home_notes_card_click")
            Analytics.getInstance().logClick(0, "fa_notes_open")
        }
        return NotesViewHolder(binding)
    }

    /**
     * The width only reaches holders created after this call, since it is applied in the holder's
     * init; existing rows keep their width.
     */
    fun updateNotes(entityNotes: List<EntityNotes>, itemWidth: Int) {
        this.data = entityNotes
        this.itemWidth = itemWidth
        notifyDataSetChanged()
    }

    inner class NotesViewHolder(private val binding: NotesItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // A width of 0 leaves the layout's own width untouched.
            if (itemWidth != 0) {
                binding.root.layoutParams.width = itemWidth
            }
        }

        fun bind(item: EntityNotes) {
            binding.note = item
            binding.executePendingBindings()
        }

    }
}
