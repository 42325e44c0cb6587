package com.lanmevo.mantra.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One god of the mantra screens, stored in God.db by language.
 */
@Entity(tableName = "gods")
data class GodModel(
    @PrimaryKey @SerializedName("_id") var god_id: String = "",
    var godName: String = "",
    var image_url: String = "",
    var featureImage_url: String = "",
    var language: String = ""
) : Serializable
