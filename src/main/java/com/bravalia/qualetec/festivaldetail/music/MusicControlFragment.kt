/*
 * Drives a bottom-sheet music controller. It observes four LiveData streams of a shared
 * PlayerViewModel (status, progress, subtitle, selected song) to refresh the sheet, and forwards
 * play, seek and skip actions to the host activity, which must implement MediaServiceCallback.
 * onCreateView must run first: it inflates the binding, creates MusicStorage, starts the sheet
 * hidden and only then subscribes. Previous and next read the stored playlist and index to predict
 * the target track, and only forward the skip when that track is downloaded or the device is
 * online; otherwise they show a toast. A selected song's music_id is passed to the optional
 * MusicControlCallback.
 */
package com.bravalia.qualetec.festivaldetail.music

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bravalia.qualetec.OnViewClickListener
import com.bravalia.qualetec.Utilis.Analytics
import com.bravalia.qualetec.Utilis.Utils
import com.bravalia.qualetec.databinding.MusicPlayerBinding3
import com.panchang.malayalamcalender.R
import com.lanmevo.mantra.data.entity.MusicModel
import com.lanmevo.mantra.musicplayer.MediaPlayerService
import com.lanmevo.mantra.musicplayer.MediaServiceCallback
import com.lanmevo.mantra.musicplayer.MusicStorage
import com.lanmevo.mantra.musicplayer.PlayerViewModel

/**
 * When musicControlFragmentBack is null, selected songs are shown but not reported further.
 */
class MusicControlFragment(val musicControlFragmentBack: MusicControlCallback? = null) : Fragment(),
    MediaServiceCallback, OnViewClickListener {

    /**
     * Assigned in onAttach by casting the host context, so a host that does not implement
     * MediaServiceCallback fails there with a ClassCastException.
     */
    lateinit var iMediaServiceCallBack: MediaServiceCallback
    lateinit var binding: MusicPlayerBinding3
    lateinit var playerViewModel: PlayerViewModel
    lateinit var storage: MusicStorage
    /**
     * Built in onCreateView from the sheet view; onPlaybackStatusChanged uses it to expand the
     * sheet.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>

    interface MusicControlCallback {
        fun playMusic(musicId: String)
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed; binding
     * and bottomSheetBehavior must already be set because every callback touches them.
     */
    private fun observePlayer() {
        playerViewModel.playbackStatus.observe(viewLifecycleOwner) { status: MediaPlayerService.PlaybackStatus ->
            onPlaybackStatusChanged(status)
        }
        playerViewModel.progress.observe(viewLifecycleOwner) { value: Float? ->
            updateProgress(
                value
            )
        }
        playerViewModel.subtitle.observe(viewLifecycleOwner) { value: String? ->
            updateTitle(
                value
            )
        }
        playerViewModel.selectedMusic.observe(viewLifecycleOwner) { musicModel: MusicModel? ->
            onSongSelected(
                musicModel
            )
        }
    }

    private fun onPlaybackStatusChanged(status: MediaPlayerService.PlaybackStatus) {
        binding.bottomSheetController.ivPlayPause.setImageResource(if (status == MediaPlayerService.PlaybackStatus.PLAYING) R.drawable.ic_baseline_pause_circle_outline_24 else R.drawable.ic_baseline_play_circle_outline_24)

        // Playing expands the sheet, and the state callback from onCreateView then makes it
        // non-hideable, so it stays on screen from then on.
        if (status == MediaPlayerService.PlaybackStatus.PLAYING) {
            if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Null values are ignored; a real value also hides the spinner and restores the play/pause
     * button that showBuffering swapped out. The float is truncated, e.g. 1234.7 becomes 1234.
     */
    private fun updateProgress(value: Float?) {
        if (value != null) {
            binding.bottomSheetController.seekBar.progress = value.toInt()
            binding.bottomSheetController.tvCurrentTime.text = playerViewModel.currentTimeText()
            binding.bottomSheetController.progressBar.visibility = View.GONE
            binding.bottomSheetController.ivPlayPause.visibility = View.VISIBLE
        }
    }

    private fun updateTitle(value: String?) {
        if (value != null) {
            binding.bottomSheetController.tvSubtitle.text = value
        }
    }

    /**
     * Null selections are ignored; otherwise the title is shown and the song's music_id goes to
     * the callback.
     */
    private fun onSongSelected(value: MusicModel?) {
        if (value != null) {
            binding.bottomSheetController.tvTitle.text = value.title
            Log.e("selection_song", value.title)
            musicControlFragmentBack?.playMusic(value.music_id)
        }
    }

    private fun setupPlaceholder() {
    }

    /**
     * isRepeatAll is forced non-null with !!, so a null there throws; true shows the repeat-all
     * icon, false the repeat-one icon.
     */
    private fun updateRepeatIcon() {
        binding.bottomSheetController.ivRepeat.setImageResource(if (storage.isRepeatAll()!!) R.drawable.ic_baseline_repeat_24 else R.drawable.ic_baseline_repeat_one_24)
    }

    override fun togglePlayPause() {
        iMediaServiceCallBack.togglePlayPause()
    }

    override fun onMusicListLoaded(songs: List<MusicModel>) {

    }

    override fun playPrevious() {
        // Analytics gets 1 when online and 0 with an offline event name when not.
        if (Utils.isOnline(requireContext()))
            Analytics.getInstance().logClick(1, "fa_music_player_previous_click")
        else
            Analytics.getInstance().logClick(0, "fa_muisc_player_previous_offline_click")

        val mSongs: ArrayList<MusicModel> = storage.loadPlaylist()
        // Wraps to the last track when moving back from the first, e.g. size 5 and stored index 0
        // gives -1, then 4.
        var currentIndex: Int = storage.loadAudioIndex() - 1

        // A one-song playlist has nothing to step to, so the call does nothing.
        if (mSongs.size != 1) {
            if (currentIndex <= -1) {
                currentIndex = mSongs.size - 1
            }

            val model = mSongs[currentIndex]
            // This only predicts the service's next track; the service still chooses the track
            // itself when playPrevious is forwarded.
            if (model.download_status || Utils.isOnline(context)) {
                iMediaServiceCallBack.playPrevious()
            } else {
                Toast.makeText(
                    context,
                    resources.getString(R.string.no_net_des), Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun seekTo(milliseconds: Int) {
        iMediaServiceCallBack.seekTo(milliseconds)
    }

    override fun playTrack(position: Int) {
        Log.e("control_frag", position.toString())
        iMediaServiceCallBack.playTrack(position)
    }

    override fun playNext() {
        if (Utils.isOnline(requireContext()))
            Analytics.getInstance().logClick(1, "fa_music_player_next_click")
        else
            Analytics.getInstance().logClick(0, "fa_muisc_player_next_offline_click")

        val mSongs: ArrayList<MusicModel> = storage.loadPlaylist()

        // Wraps to the first track after the last, e.g. size 5 and stored index 4 gives 5, then 0.
        var currentIndex: Int = storage.loadAudioIndex() + 1
        if (mSongs.size != 1) {
            if (currentIndex >= mSongs.size) {
                currentIndex = 0
            }

            val model = mSongs[currentIndex]
            if (model.download_status || Utils.isOnline(context)) {
                iMediaServiceCallBack.playNext()
            } else {
                Toast.makeText(
                    context,
                    resources.getString(R.string.no_net_des), Toast.LENGTH_SHORT
                ).show()
            }
        }

    }

    /**
     * Shows the spinner in place of play/pause until the next progress update reverses the swap.
     */
    fun showBuffering(milliseconds: Int) {
        binding.bottomSheetController.ivPlayPause.visibility = View.INVISIBLE
        binding.bottomSheetController.progressBar.visibility = View.VISIBLE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        iMediaServiceCallBack = context as MediaServiceCallback
    }

    /**
     * Repeat flips the stored flag and redraws its icon; share opens WhatsApp with the music_desc
     * text.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            if (v.id == R.id.iv_repeat) {
                Analytics.getInstance().logClick(R.id.iv_repeat, "fa_music_player_repeat_click")

                storage.setRepeatAll(!(storage.isRepeatAll()!!))
                updateRepeatIcon()

            } else if (v.id == R.id.iv_share) {
                Analytics.getInstance().logClick(R.id.iv_share, "fa_music_share_click")
                Utils.openWhatsApp(activity, getString(R.string.music_desc))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = MusicPlayerBinding3.inflate(inflater, container, false);

        storage = MusicStorage(requireContext())
        // Placed after storage is created because the icon is read from storage.
        updateRepeatIcon()

        bottomSheetBehavior = BottomSheetBehavior.from<LinearLayout>(binding.bottomSheetController.bottomSheet)
        binding.bottomSheetController.setClickListener(this)
        binding.bottomSheetController.setMediaCallback(this)


        // Once the sheet is expanded it becomes non-hideable, so it cannot be swiped away during
        // playback.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setHideable(false)
                }
            }
        })
        // Starts hideable and hidden so the sheet stays out of view until playback expands it.
        bottomSheetBehavior.setHideable(true)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        // Uses the shared instance from getInstance rather than a ViewModelProvider, so the
        // observers below read the same player state the service side updates.
        playerViewModel = PlayerViewModel.getInstance()

        binding.bottomSheetController.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(refereceSeek: SeekBar, progress: Int, fromUser: Boolean) {

                // Only user drags seek; progress set by updateProgress would otherwise be sent
                // back to the service as a seek.
                if (fromUser) {
                    iMediaServiceCallBack.seekTo(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })

        // Subscribes last because the callbacks need binding, storage, playerViewModel and
        // bottomSheetBehavior already set.
        observePlayer()
        setupPlaceholder()
        return binding.root
    }

}
