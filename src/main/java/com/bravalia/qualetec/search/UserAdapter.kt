/*
 * Shows user search results in a RecyclerView, one item_search_user row per UserResponse.
 * onCreateViewHolder inflates a data-bound row, and onBindViewHolder fills the avatar, display
 * name, user name and badges from the user at that position. Taps on the row are passed to
 * OnUserClickListener. The list can be swapped through updateUsers, but redrawing depends on the
 * caller notifying the adapter.
 */
package com.bravalia.qualetec.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.CalendarApplication
import com.bumptech.glide.Glide
import com.bravalia.qualetec.databinding.ItemSearchUserBinding
import com.bravalia.qualetec.search.data.UserResponse
import com.panchang.malayalamcalender.R

class UserAdapter(
    val mListener: OnUserClickListener,
    private var mUsers: ArrayList<UserResponse>,
    mContext: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return mUsers.size
    }

    /**
     * Only the reference is replaced; no notify call is made here, so the caller must notify the
     * adapter for rows to refresh.
     */
    fun updateUsers(users: ArrayList<UserResponse>) {
        mUsers = users
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.resources.getDimensionPixelSize(R.dimen.category_image_radius)
        val user = mUsers[position]

        // The cast holds because onCreateViewHolder only ever creates UserViewHolder instances.
        holder as UserViewHolder
        // With no URL, any pending load is cleared and imgUser is emptied.
        if (!user.imageURL.isNullOrEmpty()) {
            Glide.with(CalendarApplication.getInstance())
                .load(user.imageURL)
                .into(holder.binding.imgUser)
        } else {
            Glide.with(CalendarApplication.getInstance()).clear(holder.binding.imgUser)
            holder.binding.imgUser.setImageDrawable(null)
        }

        // With firstName "Ana" and lastName null or "" the row shows "Ana"; with lastName "Ruiz"
        // it shows "Ana Ruiz".
        if (user.lastName.isNullOrEmpty()){
            holder.binding.tvName.text = user.firstName
        }else{
            val text = "${user.firstName} ${user.lastName}"
            holder.binding.tvName.text = text
        }
        holder.binding.tvUserName.text = user.userName

        // isVerified is nullable, so null is treated like false. Both branches set visibility
        // because recycled rows keep whatever state the previous user left.
        if (user.isVerified == true) {
            holder.binding.imgVerified.visibility = View.VISIBLE
        } else {
            holder.binding.imgVerified.visibility = View.GONE
        }

        if (user.vipUser == true) {
            holder.binding.imgVip.visibility = View.VISIBLE
        } else {
            holder.binding.imgVip.visibility = View.GONE
        }

        // The listener is set on four views so a tap on any part of the row reaches onUserClick.
        // Each bind replaces the lambda, so a recycled row reports its current user.
        holder.binding.layoutUser.setOnClickListener {
            mListener.onUserClick(user)
        }

        holder.binding.cardUser.setOnClickListener {
            mListener.onUserClick(user)
        }

        holder.binding.tvName.setOnClickListener {
            mListener.onUserClick(user)
        }

        holder.binding.imgUser.setOnClickListener {
            mListener.onUserClick(user)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemSearchUserBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_search_user,
            parent,
            false
        )

        return UserViewHolder(binding)
    }

    /**
     * Keeps the binding so onBindViewHolder can reach the row's views without lookups.
     */
    class UserViewHolder(
        val binding:
        ItemSearchUserBinding
    ) : RecyclerView.ViewHolder(binding.root)

    interface OnUserClickListener {
        fun onUserClick(user: UserResponse)
    }

}
