/*
 * Shows city names in a RecyclerView, one item_city row per name, and passes a tapped name to the
 * CityClickListener given at construction. updateCities swaps in a new list and redraws every row.
 */
package com.bravalia.qualetec.account.profile.location

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.panchang.malayalamcalender.R

class CityAdapter(var cities: ArrayList<String>, val cityClickListener: CityClickListener) : RecyclerView.Adapter<CityViewHolder>(){
    interface CityClickListener {
        fun onCityClick(bhajan: String)
    }

    override fun getItemCount(): Int {
        return cities.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val bhajanView = inflater.inflate(R.layout.item_city, parent, false)
        return CityViewHolder(bhajanView)
    }

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        holder.cityView.text = cities[position]
        // position is captured when the row is bound, and the size check ignores a tap if the list
        // has since shrunk below that position.
        holder.cityView.setOnClickListener { clickedView ->
            if (position < cities.size) cityClickListener.onCityClick(
                cities[position]
            )
        }
    }

    fun updateCities(searchedCities: ArrayList<String>){
        cities = searchedCities
        notifyDataSetChanged()
    }
}
