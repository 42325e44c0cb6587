package com.bravalia.qualetec.dailyshare.data.model.response

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * One post of a category; also a row of the local post cache.
 */
@Entity(tableName = "post_rows")
@TypeConverters(TypeConverterPostCount::class, TypeConverterPostTags::class)
class PostRows {
    @PrimaryKey
    var guid: String = ""
    var categoryId: String? = null
    var name: String? = null
    var description: String? = null
    var image: String? = null
    var tags: PostTags? = null
    var count: PostCount? = null
}
