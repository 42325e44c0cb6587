/*
 * Binds one Profile into a ProfileSearchItemBinding row and gives the selected profile a distinct
 * border. Row, edit and delete taps go to a ProfileAdapter.OnProfileActionListener. setListener
 * must run before any tap arrives, because the listener field is lateinit and reading it unset
 * throws.
 */
package com.bravalia.qualetec.kundali.ui.adapter.holders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bravalia.qualetec.ViewIds
import com.bravalia.qualetec.databinding.ProfileSearchItemBinding
import com.bravalia.qualetec.kundali.data.local.models.Profile
import com.bravalia.qualetec.kundali.ui.adapter.ProfileAdapter
import com.panchang.malayalamcalender.R

class ProfileViewHolder(private val binding: ProfileSearchItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private lateinit var mListner: ProfileAdapter.OnProfileActionListener

    fun bind(profile: Profile, hideActions: Boolean) {
        this.itemView.findViewById<LinearLayout>(ViewIds.profileRow)!!.setOnClickListener { onRowClick(profile) }
        // An isSelected value of 1 picks the selected border, and 0 or any other value gets the
        // plain one.
        val background =
            if (profile.isSelected == 1) R.drawable.add_profile_border_selected else
                R.drawable.add_profile_border

        this.itemView.background =
            this.itemView.context.resources.getDrawable(background);
        // With hideActions false, both icons get click handlers for this profile. With it true,
        // both icons are set to GONE and get no new handler.
        if (!hideActions) {
            this.itemView.findViewById<ImageView>(ViewIds.deleteButton)!!.setOnClickListener { onDeleteClick(profile) }
            this.itemView.findViewById<ImageView>(ViewIds.editButton)!!.setOnClickListener { onEditClick(profile) }
        } else {
            this.itemView.findViewById<ImageView>(ViewIds.deleteButton)!!.visibility = View.GONE
            this.itemView.findViewById<ImageView>(ViewIds.editButton)!!.visibility = View.GONE
        }

        // executePendingBindings applies the profile's bound values now rather than on the next
        // frame, so a recycled row does not briefly show the previous profile.
        this.binding.profile = profile
        binding.executePendingBindings()
    }

    private fun onRowClick(profile: Profile) {
        mListner.onProfileSelect(profile)
    }

    // The currently selected profile may not be deleted
    private fun onDeleteClick(profile: Profile) {
        // The same isSelected == 1 test that chose the border decides here. A refused delete makes
        // no listener call and only shows the R.string.delete_not_allowed toast.
        if (profile.isSelected != 1) {
            mListner.onProfileDelete(profile)
        } else {
            Toast.makeText(
                itemView.context, itemView.context.resources.getString(R.string.delete_not_allowed),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun onEditClick(profile: Profile) {
        mListner.onProfileEdit(profile)
    }

    fun setListener(listener: ProfileAdapter.OnProfileActionListener) {
        mListner = listener
    }

}
