/*
 * Plays a playlist of MusicModel tracks in the background and exposes its controls through a media
 * session, a foreground notification and a local binder. The public control methods and the
 * notification buttons (delivered to onStartCommand) become calls on the session's transport
 * controls. Those calls land in the MediaSessionCompat.Callback, which runs pauseMedia, playMedia,
 * advanceTrack, rewindTrack or seekMedia. Starting a track always goes through playSelectedSong,
 * which reads the playlist and index from MusicStorage and prepares the player asynchronously. The
 * prepared listener then starts playback and the progress timer. The listeners must be built in
 * onCreate before onStartCommand creates the player, because initMediaPlayer installs whatever the
 * listener fields hold at that moment.
 */
package com.lanmevo.mantra.musicplayer

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.session.MediaSessionManager
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.RemoteException
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver
import com.panchang.malayalamcalender.R
import com.lanmevo.mantra.data.entity.MusicModel
import java.io.IOException
import java.util.Random
import java.util.Timer
import java.util.TimerTask

class MediaPlayerService : Service() {
    private var completionListener: MediaPlayer.OnCompletionListener? = null
    private var preparedListener: MediaPlayer.OnPreparedListener? = null
    private var errorListener: MediaPlayer.OnErrorListener? = null
    private var seekCompleteListener: MediaPlayer.OnSeekCompleteListener? = null
    private var infoListener: MediaPlayer.OnInfoListener? = null
    private var bufferingListener: MediaPlayer.OnBufferingUpdateListener? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Milliseconds recorded by pauseMedia right after pausing; playMedia seeks here before
     * restarting.
     */
    private var pausedPosition = 0
    /**
     * False from the reset in playSelectedSong until onPrepared fires, so playMedia cannot start a
     * player whose asynchronous prepare has not finished.
     */
    private var isPrepared = false
    /**
     * Null until the first successful playSelectedSong; advanceTrack, rewindTrack and the
     * completion listener do nothing while it is null.
     */
    private var playlist: ArrayList<MusicModel>? = null
    private var activeAudio //an object on the currently playing audio
        : MusicModel? = null
    private var callback: PlaybackListener? = null
    private var progressTimer: Timer? = null

    private var phoneStateListener: PhoneStateListener? = null
    private var telephonyManager: TelephonyManager? = null
    private var sessionManager: MediaSessionManager? = null
    private var mediaSession: MediaSessionCompat? = null
    private var mediaController: MediaControllerCompat.TransportControls? = null
    lateinit var storage: MusicStorage
    /**
     * Stays -1 until playSelectedSong loads the stored index; wrap-around arithmetic in
     * advanceTrack and rewindTrack assumes it is a valid position in playlist.
     */
    private var currentIndex: Int = -1  // index of the currently playing audio

    private val binder: IBinder = LocalBinder()
    /**
     * Codes 0 to 3 map to play, pause, next and previous; any other code returns null. The code
     * doubles as the request code, so the four PendingIntents stay distinct instead of overwriting
     * one another. The intent targets this service, so a tap arrives in onStartCommand and is
     * dispatched by handleMediaAction.
     */
    private fun buildActionIntent(actionCode: Int): PendingIntent? {
        val intent = Intent(this, MediaPlayerService::class.java)
        val action: String = when (actionCode) {
            0 -> "com.lanmevo.mantra.musicplayer.ACTION_PLAY"
            1 -> "com.lanmevo.mantra.musicplayer.ACTION_PAUSE"
            2 -> "com.lanmevo.mantra.musicplayer.ACTION_NEXT"
            3 -> "com.lanmevo.mantra.musicplayer.ACTION_PREVIOUS"
            else -> return null
        }
        intent.action = action
        return PendingIntent.getService(
            this,
            actionCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private val becomingNoisyReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            //pause audio on ACTION_AUDIO_BECOMING_NOISY
            pauseMedia()
        }
    }

    private fun registerNoisyReceiver() {
        val intentFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        registerReceiver(becomingNoisyReceiver, intentFilter)
    }

    private fun registerNewAudioReceiver() {
        val newAudioFilter = IntentFilter("com.lanmevo.mantra.musicplayer.PlayNewAudio")
        registerReceiver(playNewAudioReceiver, newAudioFilter)
    }

    /**
     * 101 is the same ID passed to startForeground in showNotification, so this removes the player
     * notification.
     */
    private fun cancelNotification() {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(101)
    }


    private fun cancelTimer() {
        progressTimer?.cancel()
        progressTimer = null
    }


    /**
     * Resumes from the position saved by pauseMedia. Does nothing if there is no player, it is not
     * prepared yet, or it is already playing.
     */
    private fun playMedia() {
        if (mediaPlayer != null && isPrepared && !mediaPlayer!!.isPlaying) {
            mediaPlayer!!.seekTo(pausedPosition)
            mediaPlayer!!.start()
            showNotification(PlaybackStatus.PLAYING)
            callback?.updatePlaybackStatus(PlaybackStatus.PLAYING)
        }
    }

    /**
     * Called from the session's onSeekTo. The request is applied only while playing; while paused
     * it is dropped and playMedia later resumes at pausedPosition.
     */
    private fun seekMedia(position: Long) {
        Log.e("MediaPlayerService", "seekMedia: ")
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            mediaPlayer!!.seekTo(position.toInt())
        }
    }

    /**
     * Goes through the transport controls rather than the player, so the seek reaches seekMedia
     * via the session callback; nothing is sent unless the player is currently playing.
     */
    fun seekTo(position: Long) {
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            mediaController?.seekTo(position)
        }
    }

    //play the audio at mediaPlayer
    private fun playSelectedSong() {


        Log.e("setPlaySelectedSong", "in")

        // stopPlayback also cancels the progress timer; reset then returns the player to the idle
        // state, which setDataSource requires.
        stopPlayback()
        mediaPlayer?.reset()
        isPrepared = false

        try {
            // Playlist and index are reread from storage on every call, so callers such as
            // advanceTrack write the new index to storage first. A null playlist makes the !!
            // throw NullPointerException, which stops the service.
            playlist = storage.loadPlaylist()
            currentIndex = storage.loadAudioIndex()

            activeAudio = playlist!![currentIndex]
            Log.e("setPlaySelectedSong", "try")
        } catch (e: NullPointerException) {

            stopSelf()
            Log.e("setPlaySelectedSong", "catch")
            return
        }
        try {
            // A downloaded track plays from local_path, otherwise from link; prepareAsync returns
            // at once and playback begins in the prepared listener.
            if (activeAudio?.download_status == true) {
                mediaPlayer?.setDataSource(activeAudio?.local_path)
                mediaPlayer?.prepareAsync()

            } else {
                Log.e("setPlaySelectedSong", "else")
                mediaPlayer?.setDataSource(activeAudio?.link)
                mediaPlayer?.prepareAsync()
                Log.e("setPlaySelectedSong", "else2")

            }
        } catch (e: IOException) {
            Log.e("MediaPlayerService", " file name file name not exist " + e.message)
            e.printStackTrace()
            stopSelf()
        }
    }


    private fun setupListeners() {
        infoListener = MediaPlayer.OnInfoListener { _, _, _ ->
            Log.e("setPlaySelectedSong", "onInfo")
            false
        }

        // Returning true means the error is handled, so MediaPlayer does not call the completion
        // listener and the failing track is not reloaded.
        errorListener = MediaPlayer.OnErrorListener { _, _, _ ->
            pauseMedia()
            true
        }

        preparedListener = MediaPlayer.OnPreparedListener { _ ->
            Log.e("setPlaySelectedSong", "onPrepared")

            isPrepared = true
            startProgressTimer()
            startPlayback()

        }
        seekCompleteListener = MediaPlayer.OnSeekCompleteListener { _ -> }

        bufferingListener = MediaPlayer.OnBufferingUpdateListener { _, _ -> }

        // With repeat-all on, the index advances and wraps. For example, with 3 tracks index 2
        // becomes 0. With it off, currentIndex is left as is before the track is reloaded from
        // storage. isRepeatAll returning null throws here.
        completionListener = MediaPlayer.OnCompletionListener { _: MediaPlayer? ->
            // called when a song ends
            val repeat: Boolean = storage.isRepeatAll()!!
            if (repeat) {
                if (playlist == null) return@OnCompletionListener
                currentIndex =
                    if (currentIndex == playlist!!.size - 1) 0 else currentIndex + 1
                storage.setPlayingIndex(currentIndex)
            } else {
                if (playlist == null) return@OnCompletionListener
            }


            playSelectedSong()
        }
    }

    /**
     * Moves forward with wrap-around (4 tracks: index 3 becomes 0), stores the index, then
     * restarts playback through playSelectedSong.
     */
    private fun advanceTrack() {
        if (playlist != null) {
            currentIndex =
                if (currentIndex == playlist!!.size - 1) 0 else currentIndex + 1
            storage.setPlayingIndex(currentIndex)
            playSelectedSong()
        }
    }

    /**
     * Moves backward with wrap-around (4 tracks: index 0 becomes 3), stores the index, then
     * restarts playback through playSelectedSong.
     */
    private fun rewindTrack() {
        if (playlist != null) {
            currentIndex =
                if (currentIndex == 0) playlist!!.size - 1 else currentIndex - 1
            storage.setPlayingIndex(currentIndex)
            playSelectedSong()
        }
    }

    /**
     * Cancelling first keeps exactly one timer reporting progress. Ticks start after 20 ms and
     * repeat every 1000 ms on the Timer's own thread, so onProgressUpdate is not called on the
     * main thread.
     */
    private fun startProgressTimer() {
        progressTimer?.cancel()
        progressTimer = null
        progressTimer = Timer()
        progressTimer!!.schedule(object : TimerTask() {
            override fun run() {
                // A local copy is taken because onDestroy can null the field between the check and
                // the use.
                val player = mediaPlayer
                if (player != null) {
                    callback?.onProgressUpdate(player.currentPosition.toLong(), player.duration.toLong())
                }
            }
        }, 20, 1000)
    }

    /**
     * Artist and album both carry the track's author; the album art is the same bundled image used
     * as the notification's large icon. Nothing is set when no session exists yet.
     */
    private fun updateMetadata() {
        val albumArt = BitmapFactory.decodeResource(resources, R.drawable.image)
        if (mediaSession != null) {
            mediaSession!!.setMetadata(
                MediaMetadataCompat.Builder()
                    .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, albumArt)
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, activeAudio?.author)
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, activeAudio?.author)
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, activeAudio?.title)
                    .build()
            )
        }
    }

    private fun showNotification(playbackStatus: PlaybackStatus) {
        Log.e("buildNotification", "in")
        val sp: SharedPreferences = getSharedPreferences(
            MediaPlayerBaseActivity::class.java.simpleName,
            Context.MODE_PRIVATE
        )
        sp.getInt("notificationNumber", 0)

        val notificationManager =

            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Compact view indexes 0, 1 and 2 refer to the three actions added below in order:
        // previous, play/pause, next.
        val builder = MediaStyle()
        builder.setMediaSession(mediaSession?.sessionToken)
            .setShowActionsInCompactView(0, 1, 2).setShowCancelButton(true)
            .setCancelButtonIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(this, 1L))
        //Create a new Notification
        var notificationAction = android.R.drawable.ic_media_pause
        var play_pauseAction: PendingIntent? = null
        // While playing, the middle button shows pause and sends ACTION_PAUSE; when paused or
        // stopped it shows play and sends ACTION_PLAY.
        if (playbackStatus == PlaybackStatus.PLAYING) {
            notificationAction = R.drawable.ic_pause
            //create the pause action
            play_pauseAction = buildActionIntent(1)
        } else if (playbackStatus == PlaybackStatus.PAUSED || playbackStatus == PlaybackStatus.STOPPED) {
            notificationAction = R.drawable.ic_play
            //create the play action
            play_pauseAction = buildActionIntent(0)
        }
        val largeIcon =
            BitmapFactory.decodeResource(
                resources,
                R.drawable.image)
        // Channels exist only from Android O onward; creating the channel again with the same ID
        // on each call is allowed. The builder below must use this same ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val NOTIFICATION_CHANNEL_ID = "channel-01"
            val channelName: CharSequence = "Channel Name"
            val importance = NotificationManager.IMPORTANCE_LOW
            val notificationChannel =
                NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, importance)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val builder2  = NotificationCompat.Builder(this, "channel-01")
            .apply {
                setShowWhen(false)
                setStyle(builder)
                setColor(resources.getColor(R.color.color_notfication))
                setLargeIcon(largeIcon)
                setSmallIcon(android.R.drawable.stat_sys_headset)
                setContentText(activeAudio?.title)
                setContentTitle(activeAudio?.title)
                setContentInfo(activeAudio?.title)
                addAction(R.drawable.ic_baseline_skip_previous, "previous", buildActionIntent(3))
                addAction(notificationAction, "pause", play_pauseAction)
                addAction(R.drawable.ic_baseline_skip_next_24, "next", buildActionIntent(2))
               setAutoCancel(true)
                // Tapping the notification opens whatever activity handles this URI scheme,
                // passing the current track as an extra; REORDER_TO_FRONT brings an existing
                // instance forward.
                val notificationIntent = Intent(Intent.ACTION_VIEW, Uri.parse("player_mantra://"))
                notificationIntent.putExtra("name_of_the_god", activeAudio)
                notificationIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                val pendingIntent: PendingIntent =
                    PendingIntent.getActivity(
                        this@MediaPlayerService,
                        0,
                        notificationIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                setContentIntent(pendingIntent)
            }
        val random = Random()
        // Each call reposts under ID 101, replacing the previous notification and keeping the
        // service in the foreground.
        startForeground(101, builder2.build())
    }

    /**
     * Gives clients bound in the same process a direct reference to the service, so they can call
     * setCallback and the control methods.
     */
    inner class LocalBinder : Binder() {
        val service: MediaPlayerService
            get() = this@MediaPlayerService
    }

    /**
     * Reloads playlist and index from storage, so the sender must store the new selection before
     * broadcasting.
     */
    private val playNewAudioReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // play the track currently selected in storage
            playSelectedSong()
        }
    }

    /**
     * setupListeners must run here, before initMediaPlayer in onStartCommand reads the listener
     * fields. Both receivers registered here are unregistered in onDestroy.
     */
    override fun onCreate() {
        super.onCreate()
        Log.e("servicemedia", "oncreate")

        setupListeners()
        storage = MusicStorage(applicationContext)

        registerNoisyReceiver()
        registerNewAudioReceiver()
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("serviceDestroy", "onDestroy")
        // The timer is cancelled and the player released only if the player was ever created.
        if (mediaPlayer != null) {
            stopPlayback()
            cancelTimer()
            mediaPlayer?.release()
        }
        //Disable the PhoneStateListener
        if (phoneStateListener != null) {
            telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        }
        // Clients are told PAUSED even when the service is ending, before the session is released.
        callback?.updatePlaybackStatus(PlaybackStatus.PAUSED)
        mediaSession?.release()

        //Unregister BroadcastReceivers
        cancelNotification()
        unregisterReceiver(becomingNoisyReceiver)
        unregisterReceiver(playNewAudioReceiver)
        // Stored playlist state is wiped, so a later start finds nothing for playSelectedSong to
        // load.
        storage.clear()
        infoListener = null
        bufferingListener = null
        seekCompleteListener = null
        completionListener = null
        errorListener = null
        preparedListener = null
        mediaPlayer = null

        Log.e("serviceDestroy", "onDestroy completed")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.e("onStartCommand", "in")
        // sessionManager is set only by initMediaSession, so it serves as a first-start marker.
        // Session and player are built once per service instance; a RemoteException stops the
        // service.
        if (sessionManager == null) {
            try {
                initMediaSession()
                initMediaPlayer()
            } catch (e: RemoteException) {
                e.printStackTrace()
                stopSelf()
            }
        }

        handleMediaAction(intent)
        // A start intent without an action means play the track selected in storage. Action
        // intents from notification buttons are handled above. A null intent, as on a sticky
        // restart, neither plays nor dispatches.
        if (intent != null && intent.action == null) {
            playSelectedSong()
        }
        // startForeground runs on every start command.
        showNotification(PlaybackStatus.PLAYING)
        return START_STICKY
    }

    /**
     * The listener receives status, progress and track changes; progress updates come from the
     * timer thread.
     */
    fun setCallback(listener: PlaybackListener?) {
        callback = listener
    }

    /**
     * These controls go through the session's transport controls and so share the notification's
     * code path. They do nothing until the first onStartCommand has created the session.
     */
    fun play() {
        mediaController?.play()
    }

    fun next() {
        mediaController?.skipToNext()
    }

    fun previous() {
        mediaController?.skipToPrevious()
    }

    /**
     * A stopped MediaPlayer cannot be started again without reset and prepare, which
     * playSelectedSong does. The timer is cancelled even when the player was not playing.
     */
    fun stopPlayback() {
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            mediaPlayer!!.stop()
        }
        cancelTimer()
    }

    fun pause() {
        mediaController?.pause()
    }

    /**
     * Actions are compared case-insensitively; unknown actions are ignored. ACTION_STOP is handled
     * here although buildActionIntent never creates it.
     */
    private fun handleMediaAction(intent: Intent?) {
        if (intent == null || intent.action == null) return
        val action = intent.action
        if (action.equals("com.lanmevo.mantra.musicplayer.ACTION_PLAY", ignoreCase = true)
        ) {
            mediaController?.play()
        } else if (action.equals(
                "com.lanmevo.mantra.musicplayer.ACTION_PAUSE",
                ignoreCase = true
            )
        ) {
            mediaController?.pause()
        } else if (action.equals(
                "com.lanmevo.mantra.musicplayer.ACTION_NEXT",
                ignoreCase = true
            )
        ) {
            mediaController?.skipToNext()
        } else if (action.equals(
                "com.lanmevo.mantra.musicplayer.ACTION_PREVIOUS",
                ignoreCase = true
            )
        ) {
            mediaController?.skipToPrevious()
        } else if (action.equals(
                "com.lanmevo.mantra.musicplayer.ACTION_STOP",
                ignoreCase = true
            )
        ) {
            mediaController?.stop()
        }
    }

    /**
     * Creates the player only once; the listener fields must already be set by setupListeners or
     * null listeners are installed.
     */
    private fun initMediaPlayer() {
        Log.e("initMediaPlayer", "in")
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer() //new MediaPlayer instance

            //Set up MediaPlayer event listeners
            mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mediaPlayer!!.setOnCompletionListener(completionListener)
            mediaPlayer!!.setOnErrorListener(errorListener)
            mediaPlayer!!.setOnPreparedListener(preparedListener)
            mediaPlayer!!.setOnBufferingUpdateListener(bufferingListener)
            mediaPlayer!!.setOnSeekCompleteListener(seekCompleteListener)
            mediaPlayer!!.setOnInfoListener(infoListener)
        }
    }

    /**
     * Duration in milliseconds as reported by MediaPlayer, or 0 when no player exists.
     */
    fun getDuration(): Long {
        return if (mediaPlayer != null) mediaPlayer!!.duration.toLong() else 0
    }

    @Throws(RemoteException::class)
    private fun initMediaSession(
    ) {
        if (sessionManager != null) return
        sessionManager =
            getSystemService(MEDIA_SESSION_SERVICE) as MediaSessionManager
        // Create a new MediaSession
        mediaSession =
            MediaSessionCompat(applicationContext, "AudioPlayer")
        //Get MediaSessions transport controls
        mediaController = mediaSession?.controller?.transportControls
        //set MediaSession -> ready to receive media commands
        mediaSession?.isActive = true
        //indicate that the MediaSession handles transport control commands
        // through its MediaSessionCompat.Callback.
        mediaSession?.setFlags(MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)

        // Attach Callback to receive MediaSession updates

        mediaSession?.setCallback(object : MediaSessionCompat.Callback() {
            override fun onPause() {
                super.onPause()
                pauseMedia()
            }

            override fun onPlay() {
                super.onPlay()
                playMedia()
            }

            override fun onSkipToNext() {
                super.onSkipToNext()

                advanceTrack()
            }

            override fun onSkipToPrevious() {
                super.onSkipToPrevious()
                rewindTrack()
            }

            override fun onSeekTo(position: Long) {
                Log.e("MediaPlayerService", "onSeekTo: $position")
                super.onSeekTo(position)
                seekMedia(position)
            }

            // stopSelf leads to onDestroy, which stops and releases the player and unregisters the
            // receivers.
            override fun onStop() {
                super.onStop()
                cancelNotification()
                cancelTimer()
                if (callback != null) {
                    callback!!.updatePlaybackStatus(PlaybackStatus.STOPPED)
                }
                this@MediaPlayerService.stopSelf()
            }
        })
    }

    /**
     * Only acts while playing. The position is read after pausing so playMedia resumes at the
     * exact point; the notification then switches to the play button.
     */
    private fun pauseMedia() {
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            mediaPlayer!!.pause()

            pausedPosition = mediaPlayer!!.currentPosition

            showNotification(PlaybackStatus.PAUSED)
            if (callback != null) {
                callback!!.updatePlaybackStatus(PlaybackStatus.PAUSED)
            }
        }
    }

    /**
     * Called from the prepared listener. playlist is non-null here because playSelectedSong loaded
     * it before preparing. Clients get the index, the track and the PLAYING status in that order,
     * then metadata and notification are refreshed.
     */
    private fun startPlayback() {
        if (mediaPlayer != null && !mediaPlayer!!.isPlaying) {
            mediaPlayer!!.start()
            if (callback != null) {
                callback!!.onTrackIndexChanged(currentIndex)
                callback!!.enqueueTrack(playlist!![currentIndex])
                callback!!.updatePlaybackStatus(PlaybackStatus.PLAYING)
            }
            updateMetadata()
            showNotification(PlaybackStatus.PLAYING)
        }
    }

    /**
     * Shared by the notification builder and the listener callbacks; showNotification maps PAUSED
     * and STOPPED alike to a play button.
     */
    enum class PlaybackStatus {
        PLAYING, PAUSED, STOPPED
    }
}
