/*
 * Lists a post's tags in inflated tag_item text views and forwards a tapped tag to
 * TagAdapterListener.
 */
package com.bravalia.qualetec.dailyshare.ui.category

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.panchang.malayalamcalender.R

/**
 * The tags of one post as small labels; a tap reports the tag.
 */
class TagAdapter(private val tags: List<String>?, private val listener: TagAdapterListener) :
    RecyclerView.Adapter<TagAdapter.TagViewHolder>() {

    interface TagAdapterListener {
        fun onTagClick(tag: String)
    }

    class TagViewHolder(val tagView: TextView) : RecyclerView.ViewHolder(tagView)

    override fun getItemCount(): Int = tags?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        // The root of the tag_item layout must be a TextView, or this cast throws.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tag_item, parent, false) as TextView
        return TagViewHolder(view)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        // The non-null assertion holds because a null list reports zero items, so no position is
        // ever bound.
        val tag = tags!![position]
        holder.tagView.text = "#$tag"
        // The listener gets the bare tag: news shows as #news but is reported as news.
        holder.tagView.setOnClickListener { listener.onTagClick(tag) }
    }
}
