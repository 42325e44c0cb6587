/*
 * Runs the bottom-sheet music controller: it shows playback state and progress from a shared
 * PlayerViewModel, and it forwards the user's control actions to the host activity. onAttach takes
 * two callbacks from the host context. onCreateView then inflates the layout, creates
 * MusicStorage, hides the sheet, fetches the view model and subscribes to it. Observers drive the
 * display from view-model updates. Button, seek and next/previous actions arrive through the
 * MediaServiceCallback and OnViewClickListener methods and are relayed to iMediaServiceCallBack.
 * Next and previous first read the saved playlist and index, so they can block playback of a track
 * that is not downloaded while offline.
 */
package com.bravalia.qualetec.mantra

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
 * Implements MediaServiceCallback and OnViewClickListener so the controller layout's buttons and
 * seek actions call back into this fragment, which relays them.
 */
class MusicControlFragment : Fragment(), MediaServiceCallback, OnViewClickListener {

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed. They are
     * registered last in onCreateView because every handler writes to binding.
     */
    private fun bindViewModelObservers() {
        playerViewModel.getPlaybackStatus().observe(viewLifecycleOwner) { playbackStatus ->
            onPlaybackStatusChanged(playbackStatus)
        }

        playerViewModel.getProgress().observe(viewLifecycleOwner) { progress ->
            onProgressUpdated(progress)
        }

        playerViewModel.getSubtitle().observe(viewLifecycleOwner) { value ->
            onTitleChanged(value)
        }

        playerViewModel.getSelectedMusic().observe(viewLifecycleOwner) { value ->
            onSongSelected(value)
        }
    }

    /**
     * The pause icon shows only for PLAYING; any other status, including null, shows the play
     * icon. Playing also forces the sheet open, and the state callback then makes it non-hideable.
     */
    private fun onPlaybackStatusChanged(playbackStatus: MediaPlayerService.PlaybackStatus?) {
        binding.bottomSheetController.ivPlayPause.setImageResource(
            if (playbackStatus == MediaPlayerService.PlaybackStatus.PLAYING) R.drawable.ic_baseline_pause_circle_outline_24
            else R.drawable.ic_baseline_play_circle_outline_24
        )
        if (playbackStatus == MediaPlayerService.PlaybackStatus.PLAYING) {
            if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * A float progress is truncated, so 42.9 becomes 42 on the seek bar. Each update hides the
     * loader that showLoading shows and restores the play/pause button.
     */
    private fun onProgressUpdated(progress: Float?) {
        progress?.let { progressValue ->
            binding.bottomSheetController.seekBar.progress = progressValue.toInt()
            binding.bottomSheetController.tvProgress.text = playerViewModel.currentTimeText()
            binding.bottomSheetController.progressLoader.visibility = View.GONE
            binding.bottomSheetController.ivPlayPause.visibility = View.VISIBLE
        }
    }

    private fun onTitleChanged(title: String?) {
        title?.let {
            binding.bottomSheetController.tvTitle.text = it
        }
    }

    /**
     * Each emission of a non-null song updates the name label and reports its music_id to the
     * host's MusicControlBackListener.
     */
    private fun onSongSelected(song: MusicModel?) {
        song?.also {
            binding.bottomSheetController.tvSongName.text = it.title
            Log.e("selection_song", song.title)
            musicControlFragmentBack.onMusicIdSelected(it.music_id)
        }
    }

    /**
     * binding is set in onCreateView; iMediaServiceCallBack and musicControlFragmentBack are set
     * in onAttach from the host context.
     */
    lateinit var binding: MusicPlayerBinding3
    lateinit var iMediaServiceCallBack: MediaServiceCallback
    lateinit var storage: MusicStorage
    lateinit var playerViewModel: PlayerViewModel
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    private lateinit var musicControlFragmentBack: MusicControlBackListener

    /**
     * The host activity must implement this, because onAttach casts the context to it.
     */
    interface MusicControlBackListener {
        fun onMusicIdSelected(musicId: String)
    }

    private fun prepareViewState() {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MusicPlayerBinding3.inflate(inflater, container, false)
        // Storage must exist before updateRepeatIcon, which reads the repeat flag from it.
        storage = MusicStorage(requireContext())
        updateRepeatIcon()
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetController.bottomSheet)
        binding.bottomSheetController.setClickListener(this)
        binding.bottomSheetController.setMediaCallback(this)
        // Once the sheet reaches the expanded state it becomes non-hideable, so after playback has
        // opened it the user cannot swipe it away.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setHideable(false)

                }
            }
        })
        // Hideable is set to true first, since the behavior accepts STATE_HIDDEN only while
        // hideable; the sheet therefore starts hidden until playback expands it.
        bottomSheetBehavior.setHideable(true)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        // A process-wide instance, so this fragment observes the same playback data as other users
        // of PlayerViewModel.
        playerViewModel = PlayerViewModel.getInstance()

        binding.bottomSheetController.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only touch-driven changes become seeks; progress written by onProgressUpdated
                // reports fromUser false and is not sent back.
                if (fromUser) {
                    iMediaServiceCallBack.seekTo(progress);
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        bindViewModelObservers()
        prepareViewState()
        return binding.root
    }

    /**
     * Repeat-all shows the repeat icon; otherwise the repeat-one icon is shown.
     */
    private fun updateRepeatIcon() {
        binding.bottomSheetController.ivRepeat.setImageResource(
            if (storage.isRepeatAll()!!) R.drawable.ic_baseline_repeat_24 else
                R.drawable.ic_baseline_repeat_one_24
        )
    }

    override fun onMusicListLoaded(playlist: List<MusicModel>) {

    }

    override fun togglePlayPause() {
        iMediaServiceCallBack.togglePlayPause()
    }

    /**
     * Logs the click as online (1) or offline (0), then computes the index that would play next,
     * wrapping past the end: index 4 of 5 gives 5, which becomes 0. If that track is not
     * downloaded and there is no connection, a toast is shown instead of forwarding. An empty
     * playlist makes the index lookup throw.
     */
    override fun playNext() {
        val isOnline: Boolean = Utils.isOnline(requireContext())
        if (isOnline) {

            Analytics.getInstance().logClick(1, "fa_music_player_next_click")
        } else {
            Analytics.getInstance().logClick(0, "fa_muisc_player_next_offline_click")
        }
        val playlist: ArrayList<MusicModel> = storage.loadPlaylist()
        val nextCurrentPosition: Int = storage.loadAudioIndex() + 1
        val nextPosition: Int = if (nextCurrentPosition >= playlist.size) 0 else nextCurrentPosition
        if (!playlist[nextPosition].download_status && !Utils.isOnline(context)) {
            Toast.makeText(context, resources.getString(R.string.no_net_des), Toast.LENGTH_SHORT).show()
        } else {
            iMediaServiceCallBack.playNext()
        }
    }

    /**
     * Mirrors playNext but wraps backwards: from index 0 the candidate -1 becomes size - 1, so
     * with 5 tracks it checks index 4.
     */
    override fun playPrevious() {
        val isOnline: Boolean = Utils.isOnline(requireContext())
        if (isOnline) {

            Analytics.getInstance().logClick(1, "fa_music_player_previous_click")
        } else {
            Analytics.getInstance().logClick(0, "fa_muisc_player_previous_offline_click")
        }
        val playlist: ArrayList<MusicModel> = storage.loadPlaylist()
        val nextCurrentPosition: Int = storage.loadAudioIndex() - 1
        val nextPosition: Int = if (nextCurrentPosition <= -1) playlist.size - 1 else nextCurrentPosition
        if (!playlist[nextPosition].download_status && !Utils.isOnline(context)) {
            Toast.makeText(context, resources.getString(R.string.no_net_des), Toast.LENGTH_SHORT).show()
        } else {
            iMediaServiceCallBack.playPrevious()
        }

    }

    /**
     * Swaps the play/pause button for the loader; the next progress update swaps them back.
     */
    fun showLoading(visible: Int) {
        binding.bottomSheetController.ivPlayPause.setVisibility(View.INVISIBLE)
        binding.bottomSheetController.progressLoader.setVisibility(View.VISIBLE)
    }

    override fun seekTo(progress: Int) {
        iMediaServiceCallBack.seekTo(progress)
    }

    override fun onControlAction(code: Int) {
        Log.e("control_frag", code.toString())
        iMediaServiceCallBack.onControlAction(code)
    }

    /**
     * The host context must implement both MediaServiceCallback and MusicControlBackListener;
     * otherwise these casts throw ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        iMediaServiceCallBack = context as MediaServiceCallback
        musicControlFragmentBack = context as MusicControlBackListener
    }

    /**
     * Repeat flips the stored repeat-all flag and redraws its icon. Share passes the music_desc
     * text to Utils.openWhatsApp. Other view ids are ignored.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            val id: Int = v.id
            if (id == R.id.iv_repeat) {
                Analytics.getInstance().logClick(R.id.iv_repeat, "fa_music_player_repeat_click")
                storage.setRepeatAll(!storage.isRepeatAll()!!)
                updateRepeatIcon()
            } else if (id == R.id.iv_share) {
                Analytics.getInstance().logClick(R.id.iv_share, "fa_music_share_click")
                Utils.openWhatsApp(getActivity(), getString(R.string.music_desc))
            }
        }
    }
}
