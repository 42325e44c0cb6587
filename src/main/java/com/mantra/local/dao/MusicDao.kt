/*
 * Room queries over the music table. Songs are read live per god and category, inserted in bulk,
 * and later marked by their generated id once saved on the device.
 */
package com.mantra.local.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanmevo.mantra.data.entity.MusicModel

@Dao
interface MusicDao {

    @Query("SELECT * FROM music WHERE god_id = :god AND category = :category")
    fun getMusic(god: String, category: String): LiveData<List<MusicModel>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMusicAndReturnIds(music: List<MusicModel>): List<Long>

    @Query("UPDATE music SET local_path = :path WHERE id = :id")
    fun updateLocalPath(path: String, id: Long)

    @Query("UPDATE music SET download_status = :status WHERE id = :id")
    fun updateDownloadStatus(status: Boolean, id: Long)

    @Query("DELETE FROM music")
    fun deleteAllMusic()
}
