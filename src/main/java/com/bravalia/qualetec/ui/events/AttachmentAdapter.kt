/*
 * Lists attached media files in a RecyclerView. A tapped file is passed to the AttachmentListener,
 * and a remove tap drops the file. The adapter edits the list it was given in place, both on
 * removal and in addFiles, and getFiles returns that same list, so caller and adapter share one
 * list. When from equals "detailspage" the remove buttons are hidden. Otherwise a removal first
 * tells the optional OnFileRemoveListener.
 */
package com.bravalia.qualetec.ui.events

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravalia.qualetec.databinding.FileItemBinding

class AttachmentAdapter(
        private val context: Context,
        private val data: ArrayList<MediaFile>,
        private val onFileClick: AttachmentListener,
        private val from: String
) : RecyclerView.Adapter<AttachmentAdapter.FileViewHolder>() {

    /**
     * Every use checks isInitialized first, so leaving it unset is allowed.
     */
    lateinit var onFileRemove: OnFileRemoveListener

    inner class FileViewHolder(val binding: FileItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are set once per holder and read adapterPosition at tap time, so a recycled
         * holder acts on the file it shows now.
         */
        init {
            binding.removeButton.setOnClickListener(::onRemoveClicked)
            binding.root.setOnClickListener(::onFileClicked)
            // The details page shows attachments read-only
            if (from.equals("detailspage"))
                binding.removeButton.visibility = View.GONE
        }

        private fun onRemoveClicked(view: View) {
            if (adapterPosition == RecyclerView.NO_POSITION) return
            // The listener runs before the removal, so it sees the file at its old index: removing
            // index 2 of 4 reports data[2] and 2, then 3 files remain.
            if (::onFileRemove.isInitialized) {
                onFileRemove.onFileRemoved(data[adapterPosition], adapterPosition)
            }
            data.removeAt(adapterPosition)
            notifyItemRemoved(adapterPosition)
        }

        private fun onFileClicked(view: View) {
            if (adapterPosition == RecyclerView.NO_POSITION) return
            onFileClick.onFileClick(data[adapterPosition])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        return FileViewHolder(FileItemBinding.inflate(
                LayoutInflater.from(context), parent, false
        ))
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        holder.binding.item = data[position]
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = data.size

    /**
     * New files go after the existing ones, so 2 existing and 3 added give 5, and every row is
     * rebound.
     */
    fun addFiles(files: ArrayList<MediaFile>) {
        Log.e("addItemfile" , files.size.toString() + "")
        Log.e("addItemdata" , data.size.toString() + "")
        data.addAll(files)
        notifyDataSetChanged()
    }

    fun getFiles(): ArrayList<MediaFile> {
        return data
    }

    interface AttachmentListener {
        fun onFileClick(file: MediaFile)
    }
    interface OnFileRemoveListener {
        fun onFileRemoved(file: MediaFile, position: Int)
    }

    /**
     * Optional: without a listener a remove tap only drops the file from the list.
     */
    fun attachFileRemoveListener(onFileRemove: OnFileRemoveListener) {
        this.onFileRemove = onFileRemove
    }

}
