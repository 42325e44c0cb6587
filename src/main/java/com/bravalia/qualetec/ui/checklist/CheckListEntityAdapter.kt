/*
 * Shows checklist items stored as database entities in a read-only RecyclerView, where each row
 * gets its item through data binding and rows do not react to taps. The list is set only at
 * construction, so showing a different list needs a new adapter.
 */
package com.bravalia.qualetec.ui.checklist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravalia.qualetec.database.entities.EntityCheckListItem
import com.bravalia.qualetec.databinding.CheckListEntityBinding

class CheckListEntityAdapter(
        private val context : Context,
        private var data: List<EntityCheckListItem>
) : RecyclerView.Adapter<CheckListEntityAdapter.CheckListEntityViewHolder>() {

    inner class CheckListEntityViewHolder(private val binding: CheckListEntityBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(item: EntityCheckListItem) {
            binding.item = item

            // Applying the binding at once keeps a recycled row from briefly showing the previous
            // item's values until the next frame.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckListEntityViewHolder {
        val mInflater = LayoutInflater.from(context)
        val dataBinding = CheckListEntityBinding.inflate(
                mInflater,parent,false)
        return  CheckListEntityViewHolder(dataBinding)
    }

    override fun onBindViewHolder(holder: CheckListEntityViewHolder, position: Int) {
        val item = data[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return data.size
    }

}
