package com.lanmevo.mantra.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One song of a god (bhajan, mantra or shloka). Rows live in Music.db; download_status and
 * local_path are set once the song is saved on the device.
 */
@Entity(tableName = "music")
data class MusicModel(
    @SerializedName("_id") var music_id: String = "",
    var author: String = "",
    var category: String = "",
    var language: String = "",
    var link: String = "",
    var title: String = "",
    @SerializedName("god") var god_id: String = "",
    var download_status: Boolean = false,
    var local_path: String = "",
    @PrimaryKey(autoGenerate = true) var id: Long = 0L
) : Serializable
