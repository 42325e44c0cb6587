package com.mantra.local.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanmevo.mantra.data.entity.GodModel

@Dao
interface GodDao {

    /**
     * The caller passes the language upper-cased, so the stored value is compared upper-cased too.
     */
    @Query("SELECT * FROM gods WHERE UPPER(language) = :language")
    fun getGodsByLanguage(language: String): LiveData<List<GodModel>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGods(gods: List<GodModel>)
}
