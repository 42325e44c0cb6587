/*
 * Shows holiday entities as data-bound cards in a RecyclerView and opens CreateHolidayActivity
 * when a card is tapped. The list and an optional item width are set at construction or replaced
 * together through updateHolidays, which redraws every row. The width is applied only when a view
 * holder is created, so rows already built keep their earlier width.
 */
package com.bravalia.qualetec.ui.holiday

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravalia.qualetec.Utilis.Analytics
import com.bravalia.qualetec.database.entities.EntityHoliday
import com.bravalia.qualetec.databinding.HolidayItemBinding

class HolidayAdapter(private val context: Context, data: List<EntityHoliday>) :
    RecyclerView.Adapter<HolidayAdapter.HolidayViewHolder>() {

    private var holidays: List<EntityHoliday> = data
    private var itemWidth: Int = 0


    override fun getItemCount() = holidays.size

    override fun onBindViewHolder(holder: HolidayViewHolder, position: Int) {
        holder.bind(holidays[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolidayViewHolder {
        val binding = HolidayItemBinding.inflate(LayoutInflater.from(context), parent, false)

        binding.root.setOnClickListener { v ->
            var intent = Intent(context, CreateHolidayActivity::class.java)
            // Starting an activity from a context that is not an Activity needs a new task, so
            // this flag lets any context be passed in.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The holiday is read from the binding at tap time, so a recycled holder sends the
            // item it currently shows.
            intent.putExtra("data", binding.holiday)
            context.startActivity(intent)

            Analytics.getInstance().logClick(0, "fa_home_holidays_card_click")
            Analytics.getInstance().logClick(0, "fa_holidays_open")
        }

        return HolidayViewHolder(binding)
    }

    fun updateHolidays(entity: List<EntityHoliday>, width: Int) {
        holidays = entity
        itemWidth = width
        // No item diffing: every visible row is rebound.
        this.notifyDataSetChanged()
    }

    inner class HolidayViewHolder(private val binding: HolidayItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // A non-zero width overrides the item's layout width
            if (itemWidth != 0) {
                binding.root.layoutParams.width = itemWidth
            }
        }

        fun bind(item: EntityHoliday) {
            binding.holiday = item
            // Applies the new item right away rather than on the next frame, so the row shows it
            // before layout.
            binding.executePendingBindings()
        }
    }
}
