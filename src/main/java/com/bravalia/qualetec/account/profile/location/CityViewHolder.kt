/*
 * Holds one city row and looks up its tvCity TextView once, so binding only has to set the text
 * and the click listener.
 */
package com.bravalia.qualetec.account.profile.location

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.panchang.malayalamcalender.R

class CityViewHolder(cityView: View) : RecyclerView.ViewHolder(cityView) {
    val cityView: TextView
    init {
        this.cityView = cityView.findViewById<View>(R.id.tvCity) as TextView
    }
}
