/*
 * Shows one deity's songs in three category tabs and lets the user play them or queue them for
 * download. The host activity must implement MediaServiceCallback and MantraListListener, which
 * onAttach casts it to. onCreateView then builds the tabs, the adapter and the deity header from
 * the "god" argument, and onActivityCreated creates the view model, starts observing and makes the
 * first request. Each tab change calls requestMusicList, and the adapter, the media service and
 * this fragment's position lookups all share the observed list. Downloads pass through
 * downloadQueue one at a time, and isDownloading together with the DownloadListener callbacks
 * moves the queue forward.
 */
package com.bravalia.qualetec.mantra

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.CalendarApplication
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.bravalia.qualetec.Utilis.Analytics
import com.bravalia.qualetec.Utilis.PermissionUtility
import com.bravalia.qualetec.Utilis.PreferenceUtills
import com.bravalia.qualetec.Utilis.Utils
import com.bravalia.qualetec.databinding.MantraBinding
import com.bravalia.qualetec.pro.ProActivity
import com.cymelin.core.MantraRepository
import com.panchang.malayalamcalender.R
import com.lanmevo.mantra.data.entity.GodModel
import com.lanmevo.mantra.data.entity.MusicApiRequest
import com.lanmevo.mantra.data.entity.MusicModel
import com.lanmevo.mantra.musicplayer.MediaServiceCallback

class MantraListFragment : Fragment(), MantraMusicAdapter.AdapterClickListener, DownloadListener {
    /**
     * Tab ids equal the positions of the tabs in the order setupTabsAndList adds them, so changing
     * that order means changing these values too.
     */
    var bhajansTabId = 0
        private set
    var mantrasTabId = 1
        private set
    var shlokasTabId = 2
        private set
    /**
     * Set true only in onDownloadStart and set false on completion or error; while it is true,
     * downloadNextInQueue starts nothing.
     */
    private var isDownloading = false

    lateinit var musicType: String
    lateinit var binding: MantraBinding
    private lateinit var godModel: GodModel
    private lateinit var adapter: MantraMusicAdapter
    private lateinit var viewModel: MusicViewModel
    private lateinit var mediaService: MediaServiceCallback
    /**
     * Compared against the argument of showEmptyState; the only caller passes this same value.
     */
    private var defaultPosition = 1

    private lateinit var fragmentCallback: MantraListListener

    /**
     * After a load this is the same list object the adapter and media service received, blank
     * entry included, so a click position indexes it directly.
     */
    private var musicList = ArrayList<MusicModel>()

    private fun observeMusicList() {
        viewModel.musicList.observe(viewLifecycleOwner) { it ->
            if (!it.isNullOrEmpty()) {
                binding.recyclerView.visibility = View.VISIBLE
                binding.textFirst.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                binding.divider.visibility = View.GONE
                // The cast does not copy, so the insert below also changes the list passed to the
                // adapter and the media service.
                musicList = it as ArrayList<MusicModel>
                // With 15 songs the blank model lands at index 10 and the list grows to 16, so the
                // song that was at index 10 moves to position 11 for all three users. With exactly
                // 10 songs it is appended at the end, and with fewer nothing is inserted.
                if (it.size >= 10) {
                    musicList.add(10, MusicModel("", "", "", "", "", "", "", false, "", 0L))
                }
                adapter.setMusicList(it)
                mediaService.onMusicListLoaded(it)
            } else {
                binding.recyclerView.visibility = View.GONE
                showEmptyState(defaultPosition)
            }
        }
    }

    private fun setupTabsAndList() {
        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayoutManager
        // Starts with no list; observeMusicList fills it once data arrives.
        adapter = MantraMusicAdapter(null, this)
        binding.recyclerView.adapter = adapter
        musicType = "bhajans"
        val tabLayout = binding.tabLayout
        var tab = binding.tabLayout.newTab()
        tab.setText(getString(R.string.bhajans))
        tabLayout.addTab(tab)
        tab = binding.tabLayout.newTab()
        tab.setText(getString(R.string.mantras))
        tabLayout.addTab(tab)
        tab = binding.tabLayout.newTab()
        tab.setText(getString(R.string.shlokas))
        tabLayout.addTab(tab)
        binding.backdropImage.setOnClickListener { requireActivity().onBackPressed() }
        // Attached only after the three tabs are added, so building them requests nothing; the
        // first load comes from onActivityCreated.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabPosition = tab?.position
                if (tabPosition == bhajansTabId) {
                    musicType = "bhajans"
                } else if (tabPosition == mantrasTabId) {
                    musicType = "mantras"
                } else if (tabPosition == shlokasTabId) {
                    musicType = "shlokas"
                }
                requestMusicList()
                Analytics.getInstance().logClick(0, "fa_music_" + musicType + "_tab_click")
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Shows the progress bar and asks the view model for the current musicType and deity; the
     * result arrives through the observer set in observeMusicList. Needs godModel, which
     * onCreateView sets.
     */
    private fun requestMusicList() {
        binding.progressBar.visibility = View.VISIBLE
        binding.divider.visibility = View.VISIBLE
        val musicApiRequest = MusicApiRequest()
        musicApiRequest.category = musicType
        musicApiRequest.god = godModel.god_id
        musicApiRequest.language = Utils.getLanguageForServer(0)
        viewModel.requestMusic(musicApiRequest)
    }

    override fun onPlayClick(position: Int) {
        Log.e("playaudio_mantrafrag", position.toString())
        // A song that is already downloaded plays even offline; any other song needs a connection.
        if (musicList[position].download_status || Utils.isOnline(context)) {
            playSong(position)
        } else {
            Toast.makeText(context, resources.getString(R.string.no_net_des), Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun playSong(position: Int) {
        // The analytics event records connectivity at play time, not whether this song is stored
        // locally.
        var eventName = "fa_music_play_offline"
        if (Utils.isOnline(requireContext()))
            eventName = "fa_music_play_online"

        Analytics.getInstance().logClick(0, eventName)
        mediaService.playTrack(position)
        fragmentCallback.onSongSelected(position)
    }

    /**
     * Offline, this shows the no-network text. Online, it shows the no-music text only for the
     * default position and otherwise leaves the text as it was.
     */
    private fun showEmptyState(position: Int) {
        binding.progressBar.visibility = View.GONE
        binding.divider.visibility = View.GONE
        binding.textFirst.visibility = View.VISIBLE
        if (Utils.isOnline(context)) {
            if (position != defaultPosition) return
            binding.textFirst.text = resources.getString(R.string.no_music)
        } else binding.textFirst.text = resources.getString(R.string.no_net_des)
    }

    val downloadQueue = ArrayList<MusicModel>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Constructed directly rather than through a ViewModelProvider, so each call of this
        // method gets a new instance.
        val repository = MantraRepository(requireActivity().application)
        viewModel = MusicViewModel(repository)

        // Observing uses viewLifecycleOwner, which exists only after onCreateView has returned the
        // binding root.
        observeMusicList()
        requestMusicList()

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException if the host activity lacks either interface.
        mediaService = context as MediaServiceCallback
        fragmentCallback = context as MantraListListener

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MantraBinding.inflate(inflater, container, false)


        setupTabsAndList()

        // Resets the engagement counter to 0 once it reaches exactly 15; other values are left
        // alone.
        if (PreferenceUtills.getInstance(activity).getUserEngageMentCount("musicLayoutAdCount") == 15)
            PreferenceUtills.getInstance(activity).setUserEngagementCount("musicLayoutAdCount", 0)
        // Throws if the arguments lack a "god" entry; requestMusicList depends on this value.
        godModel = requireArguments().getSerializable("god") as GodModel
        if (context != null) {
            Glide.with(context as Context).load(godModel.featureImage_url)
                .placeholder(R.drawable.ic_music).into(binding.iconView)
        }
        binding.textSecond.text = godModel.godName
        return binding.root
    }

    /**
     * The adapter has already recorded this position as downloadingPosition. The checks run in
     * order: connectivity, pro account, then storage permission. Failing one stops here, after
     * opening ProActivity or asking for permission as needed.
     */
    override fun onDownloadClick(position: Int) {
        Analytics.getInstance().logClick(0, "fa_music_download_click")
        if (!Utils.isOnline(context)) {
            Analytics.getInstance().logClick(0, "fa_music_download_offline")
            Toast.makeText(CalendarApplication.getInstance(), CalendarApplication.getInstance().getString(R.string.no_net_des), Toast.LENGTH_SHORT).show()
            return
        }

        if (!PreferenceUtills.getInstance(requireContext()).IsProAccount()) {
            startActivity(Intent(requireContext(), ProActivity::class.java))
            return
        }
        if (!PermissionUtility.hasPermissions(Utils.STORAGE_PERMISSIONS)) {
            Utils.askPermission(Utils.STORAGE_PERMISSIONS, activity)
            return  }

        // Duplicates are found with contains, so tapping a queued song again only shows a toast.
        if(!downloadQueue.contains(musicList[position])){
            downloadQueue.add(musicList[position])
            downloadNextInQueue()
        }else{

            Toast.makeText(context, resources.getString(R.string.already_added_in_quue), Toast.LENGTH_SHORT).show()

        }

    }

    /**
     * Always starts the head of the queue, which stays there until onDownloadComplete removes it.
     * The progress-0 update shows the preparing indicator on that row at once.
     */
    private fun downloadNextInQueue() {
       if(!isDownloading){
           viewModel.downloadSong(downloadQueue[0],this)
           adapter.updateDownloadProgress(0,downloadQueue[0])
       }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Runs on the UI thread so the flag and the adapter update happen there; a null model throws.
     */
    override fun onDownloadStart(musicModel: MusicModel?) {
        requireActivity().runOnUiThread {
            isDownloading = true
            adapter.updateDownloadProgress(0, musicModel!!)
        }
    }

    override fun onPreDownload(musicModel: MusicModel?) {}
    /**
     * Passes the progress to the adapter for the downloading row; a null model throws.
     */
    override fun onDownloadProgress(progress: Int, musicModel: MusicModel?) {
        adapter.updateDownloadProgress(progress, musicModel!!)
    }

    /**
     * Persists the local path and removes the finished song. If more songs remain, it resets
     * downloadingPosition so the adapter finds the next song's row on its next bind, then starts
     * that song.
     */
    override fun onDownloadComplete(musicModel: MusicModel?) {
        viewModel.markSongDownloaded(musicModel!!)
        isDownloading = false
        downloadQueue.remove(musicModel)
        Toast.makeText(context, resources.getString(R.string.download_success), Toast.LENGTH_SHORT).show()
        if(downloadQueue.size>0){
            adapter.downloadingPosition=-1
            downloadNextInQueue()
        }

    }


    /**
     * Any error drops every queued song, not just the failed one. It also clears the adapter's
     * download state, so every row that is not yet downloaded shows its download button again.
     */
    override fun onDownloadError(musicModel: MusicModel?, error: String?) {
        Toast.makeText(context, getString(R.string.download_fail), Toast.LENGTH_LONG).show()
        Analytics.getInstance().logClick(0, "fa_music_download_failed")
        if(downloadQueue.size>0){
            downloadQueue.clear()
        }
        isDownloading = false
        adapter.downloadingSong=null
        adapter.notifyDataSetChanged()
    }

    /**
     * Delegates to the view model; the queue and the flags here are left unchanged.
     */
    fun cancelAllDownloads() {
        viewModel.cancelDownloads()
    }

    /**
     * Takes the music_id of the playing song; the adapter redraws every row to move the highlight.
     */
    fun highlightPlayingSong(somgId:String){
        adapter.highlightPlayingSong(somgId)
    }

    /**
     * Implemented by the host activity, which receives the list position of each song started from
     * here.
     */
    interface MantraListListener {
        fun onSongSelected(position: Int)
    }
}
