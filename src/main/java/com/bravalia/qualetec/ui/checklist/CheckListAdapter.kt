/*
 * Shows an editable list of checklist items in a RecyclerView, binding each item to its row
 * through data binding and letting a row's remove button delete that item. The adapter removes
 * from the same ArrayList it was given, so the caller's list shrinks too, and each removal is
 * reported to RecyclerView as a single-row change.
 */
package com.bravalia.qualetec.ui.checklist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravalia.qualetec.databinding.ChecklistItemBinding
import com.bravalia.qualetec.network.model.checklist.CheckListItemObservable

class CheckListAdapter(
        private val context : Context,
        private var data: ArrayList<CheckListItemObservable>
) : RecyclerView.Adapter<CheckListAdapter.ChecklistItemViewHolder>() {

    inner class ChecklistItemViewHolder(private val binding: ChecklistItemBinding) :
            RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * adapterPosition is NO_POSITION while the row is being removed or not yet laid out, and
         * skipping that case keeps a quick second tap from removing another index.
         */
        override fun onClick(v: View?) {
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) removeItem(position)
        }

        fun bind(item: CheckListItemObservable) {
            binding.item = item
            // The holder is its own listener and reads its position at tap time, so a recycled row
            // removes the item it shows now.
            binding.removeButton.setOnClickListener(this)
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChecklistItemViewHolder {
        val mInflater = LayoutInflater.from(context)
        val dataBinding = ChecklistItemBinding.inflate(
                mInflater,parent,false)
        return  ChecklistItemViewHolder(dataBinding)
    }

    override fun onBindViewHolder(holder: ChecklistItemViewHolder, position: Int) {
        val item = data[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The position must be between 0 and size minus 1, or removeAt throws; with 3 items, removing
     * 1 leaves 2 and animates only that row.
     */
    fun removeItem(adapterPosition: Int) {
        data.removeAt(adapterPosition)
        notifyItemRemoved(adapterPosition)
    }
}
