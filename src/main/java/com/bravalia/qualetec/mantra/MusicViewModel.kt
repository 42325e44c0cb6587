/*
 * Connects MantraListFragment to MantraRepository for loading and marking songs, and to
 * SocialEventManager for running downloads. musicList returns the repository's live data on each
 * read, so the fragment observes whatever the repository posts after requestMusic.
 */
package com.bravalia.qualetec.mantra

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.CalendarApplication
import com.bravalia.qualetec.SocialEventManager
import com.bravalia.qualetec.Utilis.Utils
import com.cymelin.core.MantraRepository
import com.lanmevo.mantra.data.entity.MusicApiRequest
import com.lanmevo.mantra.data.entity.MusicModel
import java.io.File

class MusicViewModel(private val repository: MantraRepository) : ViewModel() {

    init {
        repository.getMusicLiveData()
    }

    val musicList: MutableLiveData<List<MusicModel>?>
        get() = repository.getMusicLiveData()

    /**
     * Builds the target path, stores it on the model as local_path and rejects it unless it
     * resolves inside the app's external "god" directory, so a title such as "../x" cannot write
     * elsewhere. An existing file is deleted first. Failures call onDownloadError synchronously,
     * before any download starts; otherwise the task is handed off with the same listener.
     */
    fun downloadSong(musicModel: MusicModel, iDownloadCallback: DownloadListener) {

        val site = CalendarApplication.getInstance().getExternalFilesDir("god")
        val myDir = File(site.toString())
        if (!myDir.exists()) {
            val created = myDir.mkdirs()
            if (created) {
                Log.e("fileeee", "Directory  created")
            } else {
                Log.e("fileee", "Directory not created")
            }
        } else {
            Log.e("fileee", "Directory")
        }
        // For example, title "Om" with music_id "7" gives the file "Om 7.mp3" inside that
        // directory.
        val path = myDir.absolutePath+"/"+musicModel.title+" "+musicModel.music_id+".mp3"
        musicModel.local_path = path
        val file = File(path)
        if (!file.canonicalPath.startsWith(myDir.canonicalPath + File.separator)) {
            iDownloadCallback.onDownloadError(musicModel,"something went wrong")
            return
        }
        if (file.exists()) {
            val isSongDeleted = file.delete()
            if (!isSongDeleted) {
                iDownloadCallback.onDownloadError(musicModel,"something went wrong")
                return
            }
        }

        SocialEventManager.getInstance().startMantraTask(musicModel,iDownloadCallback)
    }
    fun requestMusic(musicApiRequest: MusicApiRequest) {
        // Current connectivity is read at each call and passed along with the request.
        repository.loadMusic(musicApiRequest, Utils.isOnline(CalendarApplication.getInstance()))
    }

    fun cancelDownloads() {
        SocialEventManager.getInstance().cancelMantraTask()
    }

    /**
     * Persists local_path, which downloadSong set, against the song's id.
     */
    fun markSongDownloaded(musicModel: MusicModel) {
        repository.markDownloaded(musicModel.local_path, musicModel.id)
    }

}
