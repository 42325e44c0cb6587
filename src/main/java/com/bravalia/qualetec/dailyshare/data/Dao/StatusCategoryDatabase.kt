/*
 * Room database for status_category rows, opened through a process-wide singleton in getInstance.
 */
package com.bravalia.qualetec.dailyshare.data.Dao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.bravalia.qualetec.dailyshare.data.model.response.Data

/**
 * Local cache of the daily-status categories per language.
 */
@Database(entities = [Data::class], version = 1, exportSchema = false)
abstract class StatusCategoryDatabase : RoomDatabase() {

    abstract fun getStatusCategaryDao(): StatusCategaryDao

    companion object {
        @Volatile
        private var instance: StatusCategoryDatabase? = null

        fun getInstance(context: Context): StatusCategoryDatabase {
            return instance ?: synchronized(this) {
                // The volatile field is read without locking and then read again under the lock,
                // so two racing first calls still create only one database. Without a migration, a
                // version bump wipes the cached categories.
                instance ?: Room.databaseBuilder(context.applicationContext, StatusCategoryDatabase::class.java, "StatusCategory.db")
                    .fallbackToDestructiveMigration().build().also { instance = it }
            }
        }
    }
}
