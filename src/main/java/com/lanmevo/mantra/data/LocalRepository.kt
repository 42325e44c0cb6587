/*
 * Wraps the god and music DAOs so callers can write lists in the background and observe queries as
 * LiveData. Writes are launched from this scope and moved to IO, while reads return the DAO's
 * LiveData directly. Both DAOs come from their databases' cached singletons, so every repository
 * uses the same database objects.
 */
package com.lanmevo.mantra.data

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import com.mantra.local.dao.GodDao
import com.mantra.local.dao.MusicDao
import com.lanmevo.mantra.data.entity.GodModel
import com.lanmevo.mantra.data.entity.MusicApiRequest
import com.lanmevo.mantra.data.entity.MusicModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * Each write is launched and returns at once, so callers cannot rely on the data being stored yet.
 * DAO calls run inside withContext(Dispatchers.IO).
 */
class LocalRepository(applcation: Application) : CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    private val godDao: GodDao
    private val musicDao: MusicDao

    val tag: String = "LocalRepository"

    init {
        val godDatabase: GodDatabase = GodDatabase.getDatabase(applcation)
        godDao = godDatabase.godDao()


        val musicDatabase: MusicDatabase = MusicDatabase.getDatabase(applcation)
        musicDao = musicDatabase.musicDao()
    }

    fun insertGodsList(godList: List<GodModel>) {
        launch {
            withContext(Dispatchers.IO) {
                Log.e(tag, "mantra repository")
                godDao.insertGods(
                    godList
                )
            }
        }
    }

    fun insertMusicList(musicList: List<MusicModel>) {
        launch {
            withContext(Dispatchers.IO) {
                Log.e(tag, "mantra repository")
                val list: List<Long> = musicDao.insertMusicAndReturnIds(
                    musicList
                )


                // Logs the whole id list once per inserted id, so three ids give three identical
                // lines.
                for (insertedId in list) {
                    Log.e("insertMusicList", list.joinToString(" , ").toString())
                }
            }
        }
    }

    fun updateMusic(path: String?, id: Long) {
        launch {
            withContext(Dispatchers.IO) {
                Log.e(tag, "mantra repository")
                // A null path skips both updates, leaving the row's old path and download flag as
                // they were.
                if (path != null) {
                    musicDao.updateLocalPath(path, id)
                    musicDao.updateDownloadStatus(true, id)
                }

            }
        }
    }

    /**
     * Not launched, because the DAO's LiveData runs its own query and emits again when the table
     * changes.
     */
    fun getGodsByLanguage(language: String): LiveData<List<GodModel>> {
        return godDao.getGodsByLanguage(language)

    }

    /**
     * Only the god and category fields of the request filter the query.
     */
    fun getMusicByRequest(musicApiRequest: MusicApiRequest): LiveData<List<MusicModel>> {
        return musicDao.getMusic(musicApiRequest.god, musicApiRequest.category)
    }

    fun updateMusicList(musicList: List<MusicModel>) {
        launch {
            withContext(Dispatchers.IO) {
                // Delete runs before insert in the same IO block, so the table ends up holding
                // only musicList, and stored local paths and download flags are lost unless the
                // new items carry them.
                musicDao.deleteAllMusic()
                musicDao.insertMusicAndReturnIds(musicList)
            }
        }
    }

}
