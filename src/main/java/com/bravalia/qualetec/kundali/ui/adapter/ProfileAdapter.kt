/*
 * RecyclerView adapter for Profile rows built from ProfileSearchItemBinding. Every row is bound
 * with the same isSelectable flag and, once setListener has been called, with the edit, delete and
 * select callbacks of OnProfileActionListener. addProfiles appends and redraws all rows, while
 * clear empties the list without notifying.
 */
package com.bravalia.qualetec.kundali.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravalia.qualetec.databinding.ProfileSearchItemBinding
import com.bravalia.qualetec.kundali.data.local.models.Profile
import com.bravalia.qualetec.kundali.ui.adapter.holders.ProfileViewHolder

class ProfileAdapter(private val isSelectable: Boolean) : RecyclerView.Adapter<ProfileViewHolder>() {
    /**
     * Public, so outside code can read or change the rows directly; changes made that way are not
     * announced to the RecyclerView.
     */
    val profiles = ArrayList<Profile>()

    private var listener: OnProfileActionListener? = null
    fun clear() = profiles.clear()

    override fun getItemCount(): Int {
        return profiles.size
    }

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        holder.bind(profiles[position], isSelectable)
        // Holders bound before setListener get no listener until they are rebound.
        listener?.let {
            holder.setListener(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        val binding = ProfileSearchItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ProfileViewHolder(binding)
    }


    fun addProfiles(placeList: ArrayList<Profile>) {
        profiles.addAll(placeList)
        notifyDataSetChanged()
    }

    fun setListener(listner: OnProfileActionListener) {
        listener = listner
    }

    interface OnProfileActionListener {
        fun onProfileEdit(profile: Profile)

        fun onProfileDelete(profile: Profile)

        fun onProfileSelect(profile: Profile)
    }
}
