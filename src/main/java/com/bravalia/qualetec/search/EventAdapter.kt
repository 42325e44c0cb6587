/*
 * Feeds a RecyclerView with event rows: each row inflates item_social_event_listing and shows the
 * title, a GMT-formatted start time and the address, and taps are reported to an
 * OnEventClickListener. setEvents only swaps the list reference, so the caller must notify the
 * adapter afterwards, as the search screen does.
 */
package com.bravalia.qualetec.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bravalia.qualetec.databinding.ItemSocialEventBinding
import com.bravalia.qualetec.search.data.Events
import com.panchang.malayalamcalender.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class EventAdapter internal constructor(
    private val listener: OnEventClickListener,
    private var events: ArrayList<Events>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Only one view type exists, so every holder made here is an EventViewHolder, and the casts in
     * onBindViewHolder rely on that.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemSocialEventBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()),
            R.layout.item_social_event_listing,
            parent,
            false
        )
        return EventViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val event: Events = events[position]
        (holder as EventViewHolder).binding.eventTitle.setText(event.title)
        (holder as EventViewHolder).binding.eventDate.setText(
            event.startDate?.let {
                formatDate(
                    "h:mm a dd MMMM yyyy",
                    it
                )
            }
        )
        (holder as EventViewHolder).binding.eventAddress.setText(event.address)
        (holder as EventViewHolder).binding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                getListener().onEventClick(event)
            }
        })
    }

    override fun getItemCount(): Int {
        return events.size
    }

    fun formatDate(dateformat: String, date: Date): String {
        val formatter =
            SimpleDateFormat(dateformat)
        // The zone is pinned to GMT, so the shown time ignores the device zone: an instant at
        // 17:30 GMT renders its time part as 5:30 PM everywhere.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"))
        return formatter.format(date)
    }

    class EventViewHolder(val binding: ItemSocialEventBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnEventClickListener {
        fun onEventClick(event: Events)
    }

    fun getListener(): OnEventClickListener {
        return listener
    }

    fun setEvents(events: ArrayList<Events>) {
        this.events = events
    }
}
