/*
 * Shows event cards in a RecyclerView. Tapping a card opens CreateEventActivity with that card's
 * EntityEvent under "data" and logs two analytics clicks. updateEvents replaces the list and the
 * card width together and rebinds every row. Each card's click handler is set once at inflation
 * and reads the item bound at tap time.
 */
package com.bravalia.qualetec.ui.events

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravalia.qualetec.Utilis.Analytics
import com.bravalia.qualetec.database.entities.EntityEvent
import com.bravalia.qualetec.databinding.EventCardBinding

class EventAdapter(
    private val context : Context,
    data: List<EntityEvent>
) : RecyclerView.Adapter<EventAdapter.EventViewHolder>() {

    private var events: List<EntityEvent> = data
    // Fixed card width in pixels; 0 keeps the layout's own width
    private var itemWidth: Int = 0

    inner class EventViewHolder(private val binding: EventCardBinding) :
            RecyclerView.ViewHolder(binding.root) {
        /**
         * The width comes from the value at holder creation: after updateEvents sets 300, new
         * holders get 300, while holders that already exist keep their earlier width.
         */
        init {
            if (itemWidth != 0) {
                binding.root.layoutParams.width = itemWidth
            }
        }

        fun bind(item: EntityEvent) {
            binding.item = item
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val mInflater = LayoutInflater.from(context)
        val dataBinding = EventCardBinding.inflate(
                mInflater,parent,false)
        dataBinding.root.setOnClickListener{
            openEvent(dataBinding, it)
        }
        return  EventViewHolder(dataBinding)
    }

    private fun openEvent(dataBinding : EventCardBinding, v: View?) {
        val intent = Intent(context, CreateEventActivity::class.java)
        // The flag lets the start work from a context that is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("data", dataBinding.item)
        context.startActivity(intent)
        Analytics.getInstance().logClick(0,"fa_home_events_card_click")
        Analytics.getInstance().logClick(0,"fa_events_open")
    }

    override fun getItemCount(): Int {
        return events.size
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        val item = events[position]
        holder.bind(item)
    }

    /**
     * An itemWidth of 0 leaves new cards at the layout's own width.
     */
    fun updateEvents(events: List<EntityEvent>, itemWidth : Int) {
        this.events = events
        this.itemWidth = itemWidth
        notifyDataSetChanged()
    }
}
