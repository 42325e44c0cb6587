package com.bravalia.qualetec.dailyshare.data.Dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bravalia.qualetec.dailyshare.data.model.response.Data

@Dao
interface StatusCategaryDao {

    /**
     * Only the stored value is uppercased, so callers must pass the language in upper case: "EN"
     * matches a stored "en", but "en" matches nothing.
     */
    @Query("SELECT * FROM status_category WHERE UPPER(language) = :language")
    fun getCategoryStatuses(language: String): List<Data>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategoryStatuses(categories: List<Data>)
}
