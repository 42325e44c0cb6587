package com.bravalia.qualetec.dailyshare.data.Dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bravalia.qualetec.dailyshare.data.model.response.PostRows

@Dao
interface PostDao {

    /**
     * page is the number of posts of the category already shown, pageSize how many to return.
     */
    @Query("SELECT * FROM post_rows WHERE categoryId = :categoryId LIMIT :pageSize OFFSET :page")
    fun getPostRows(categoryId: String, page: Int, pageSize: Int): List<PostRows>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPostRows(rows: List<PostRows>)
}
