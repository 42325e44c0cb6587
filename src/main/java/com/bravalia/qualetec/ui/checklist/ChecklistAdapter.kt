/*
 * Shows checklist cards in a RecyclerView and, when a card is tapped, opens
 * CreateCheckListActivity with that card's checklist and logs two analytics clicks.
 * updateChecklists swaps the whole list and rebinds every row. Each card's click handler is set
 * once at inflation and reads the item bound to the card at tap time, so a recycled card opens
 * what it shows now.
 */
package com.bravalia.qualetec.ui.checklist

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravalia.qualetec.Utilis.Analytics
import com.bravalia.qualetec.database.entities.CheckListWithItems
import com.bravalia.qualetec.databinding.ChecklistCardBinding

class ChecklistAdapter(
    private  val context : Context,
    data: List<CheckListWithItems>
) : RecyclerView.Adapter<ChecklistAdapter.ChecklistViewHolder>() {

    private var checklists: List<CheckListWithItems> = data
    // Fixed card width in pixels; 0 keeps the layout's own width
    private var itemWidth: Int = 0

    inner class ChecklistViewHolder(private val binding: ChecklistCardBinding) :
            RecyclerView.ViewHolder(binding.root) {
        /**
         * The width is set only when a holder is created, so holders that already exist keep their
         * width.
         */
        init {
            if (itemWidth != 0) {
                binding.root.layoutParams.width = itemWidth
            }
        }

        fun bind(item: CheckListWithItems) {
            binding.item = item
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChecklistViewHolder {
        val mInflater = LayoutInflater.from(context)
        val dataBinding = ChecklistCardBinding.inflate(
            mInflater,parent,false)
        dataBinding.card.setOnClickListener {
            openChecklist(dataBinding, it)
        }
        return  ChecklistViewHolder(dataBinding)
    }

    private fun openChecklist(dataBinding: ChecklistCardBinding, v: View?) {
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the adapter's context is not an
        // Activity. The bound CheckListWithItems goes in under "data", which putExtra accepts only
        // as a Parcelable or Serializable.
        val intent = Intent(context, CreateCheckListActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("data", dataBinding.item)
        context.startActivity(intent)

        Analytics.getInstance().logClick(0,"fa_home_checklist_card_click")
        Analytics.getInstance().logClick(0,"fa_checklist_open")
    }


    override fun getItemCount(): Int {
        return checklists.size
    }

    override fun onBindViewHolder(holder: ChecklistViewHolder, position: Int) {
        val item = checklists[position]
        holder.bind(item)
    }

    /**
     * A null list throws on the !! instead of clearing the cards, so callers must pass a list,
     * even an empty one.
     */
    fun updateChecklists(checklists: List<CheckListWithItems>?) {
        this.checklists = checklists!!
        notifyDataSetChanged()
    }
}
