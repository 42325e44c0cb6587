package com.bravalia.qualetec.kundali.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.bravalia.qualetec.kundali.data.network.models.response.Dosha
import com.panchang.malayalamcalender.R

/**
 * The resource id is 0 because getView inflates item_papsyam_dosha itself.
 */
class DoshaAdapter(context: Context, data: ArrayList<Dosha>) :
    ArrayAdapter<Dosha>(context, 0, data) {
    /**
     * This is the same list the ArrayAdapter reads, so addAll here changes what getItem and
     * getCount return.
     */
    private val doshas: ArrayList<Dosha> = data

    fun addDoshas(papasyam: ArrayList<Dosha>) {
        doshas.addAll(papasyam)
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView

        // Get the data item for this position
        val dosha = getItem(position)

        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // Inflate only when no recycled row is handed in.
            convertView =
                LayoutInflater.from(context).inflate(R.layout.item_papsyam_dosha, parent, false)
        }

        // Lookup view for data population
        val tvPlanet = convertView?.findViewById<TextView>(R.id.planet) as TextView
        val tvUnit = convertView?.findViewById<TextView>(R.id.unit) as TextView
        val tvPosition = convertView?.findViewById<TextView>(R.id.position) as TextView

        // Populate the data into the template view using the data object
        tvPlanet.text = dosha?.planet
        // If dosha is null, toString on the null value shows the text "null" instead of failing.
        tvUnit.text = dosha?.doshaUnits.toString()
        tvPosition.text = dosha?.position.toString()

        // Return the completed view to render on screen
        return convertView!!
    }
}
