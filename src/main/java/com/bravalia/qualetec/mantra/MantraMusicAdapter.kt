/*
 * Renders the song list for MantraListFragment, turning row clicks into AdapterClickListener calls
 * and showing each row's download state and playing highlight. Position 10 always gets the native
 * ad layout, matching the blank entry the fragment inserts there. The fragment pushes state in
 * through setMusicList, updateDownloadProgress and highlightPlayingSong, and each is followed by a
 * rebind. Both the download button and binding write downloadingPosition, so progress updates can
 * refresh one row instead of the whole list.
 */
package com.bravalia.qualetec.mantra

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.CalendarApplication
import com.bravalia.qualetec.Utilis.Analytics
import com.bravalia.qualetec.databinding.MusicItemBinding
import com.bravalia.qualetec.holiday.HolidayAdapter
import com.panchang.malayalamcalender.R
import com.lanmevo.mantra.data.entity.MusicModel

class MantraMusicAdapter(private var musicList: List<MusicModel>?, private val clickListener: AdapterClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Progress of downloadingSong; 0 means not started and shows the preparing indicator instead
     * of the bar.
     */
    private var downloadProgress = 0
    var downloadingSong: MusicModel? = null
    /**
     * -1 means the row of downloadingSong is unknown; the next full rebind then fills it in.
     */
    var downloadingPosition = -1

    interface AdapterClickListener {
        fun onPlayClick(position: Int)
        fun onDownloadClick(position: Int)
    }

    override fun getItemCount(): Int {
        return musicList?.size?:0
    }

    override fun getItemViewType(position: Int): Int {
        // Position 10 holds the blank entry the list fragment inserts for the native ad.
        return if(position == 10)
            1
        else
            0
    }

    /**
     * With a known row, only that row is redrawn; otherwise the whole list is, and binding records
     * the row. For example, a first call at -1 redraws all rows, binding sets the position to 4,
     * and later calls redraw only row 4.
     */
    fun updateDownloadProgress(downloadProgress: Int, downloadingSong: MusicModel) {
        this.downloadProgress = downloadProgress
        this.downloadingSong = downloadingSong
        if (downloadingPosition != -1) notifyItemChanged(downloadingPosition) else notifyDataSetChanged()
    }



    /**
     * Positions may shift with a new list, so the remembered download row is dropped.
     */
    fun setMusicList(musicList: List<MusicModel>?) {
        downloadingPosition = -1
        this.musicList = musicList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {


        // Only song rows are bound here; the ad row at position 10 is left as created.
        if (viewHolder is MusicItemViewHolder) {
            val model = musicList!![position]
            viewHolder.binding.title.text = model.title
            viewHolder.binding.author.text = model.author
            viewHolder.binding.playLayout.setOnClickListener {
                clickListener.onPlayClick(position)
                Analytics.getInstance().logClick(R.id.ly_root, "music_play")
            }

            viewHolder.binding.downloadButton.setOnClickListener {
                // Recorded before the listener runs so the fragment's first progress update
                // targets this row.
                downloadingPosition = position
                clickListener.onDownloadClick(position)
                Analytics.getInstance().logClick(R.id.iv_download, "download_click")
            }



            // Already downloaded songs show no download controls, whatever downloadingSong is.
            // Songs are matched by id here but by music_id for the highlight below.
            if (model.download_status) {
                viewHolder.binding.downloadProgress.visibility = View.GONE
                viewHolder.binding.preparingIndicator.visibility = View.GONE
                viewHolder.binding.downloadButton.visibility = View.GONE
            } else if (downloadingSong != null && downloadingSong!!.id == model.id) {
                if (downloadingPosition == -1) downloadingPosition = position
                viewHolder.binding.downloadButton.visibility = View.GONE
                if (downloadProgress > 0) {
                    viewHolder.binding.downloadProgress.visibility = View.VISIBLE
                    viewHolder.binding.preparingIndicator.visibility = View.GONE
                    viewHolder.binding.downloadProgress.setProgressCompat(downloadProgress, true)
                }else{
                    viewHolder.binding.downloadProgress.visibility = View.GONE
                    viewHolder.binding.preparingIndicator.visibility = View.VISIBLE
                }
             }
            else {
                viewHolder.binding.downloadProgress.visibility = View.GONE
                viewHolder.binding.preparingIndicator.visibility = View.GONE
                viewHolder.binding.downloadButton.visibility = View.VISIBLE
            }

            val colorId:Int

            // The playing row gets a green background and a white button tint; other rows get the
            // default colors.
            if(playingSongId == model.music_id){
                viewHolder.binding.itemLayout.setBackgroundResource(R.color.weird_green)
                colorId = R.color.white
            }
            else{
                viewHolder.binding.itemLayout.setBackgroundResource(R.color.secondBg)
                colorId =  R.color.colorPrimary
            }
            viewHolder.binding.downloadButton.setColorFilter(ContextCompat.getColor(CalendarApplication.getInstance(), colorId), PorterDuff.Mode.MULTIPLY)

        }
    }


    /**
     * View type 0 inflates a song row; any other type becomes a native ad holder taken from
     * HolidayAdapter.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        if (viewType == 0) {
            val binding = MusicItemBinding.inflate(LayoutInflater.from(viewGroup.context))
            holder = MusicItemViewHolder(binding)
        } else{
            val view: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.post_native_ad, viewGroup, false)
            holder = HolidayAdapter.NativeAdViewHolder(view, CalendarApplication.getInstance())
        }
        return holder
    }

    class MusicItemViewHolder(val binding: MusicItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var playingSongId = ""

    /**
     * Every row is redrawn because the previously highlighted row is not tracked.
     */
    fun highlightPlayingSong(playingSongId:String){
        this.playingSongId = playingSongId
        notifyDataSetChanged()
    }}
