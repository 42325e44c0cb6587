/*
 * Provides one shared Room database, file Music.db, for MusicModel rows, exposed through
 * musicDao(). getDatabase builds it on first use from the application context and caches it in a
 * volatile field for every later call.
 */
package com.lanmevo.mantra.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.mantra.local.dao.MusicDao
import com.lanmevo.mantra.data.entity.MusicModel

@Database(entities = [MusicModel::class], version = 1,  exportSchema = false)
abstract class MusicDatabase : RoomDatabase() {
    abstract fun musicDao(): MusicDao

    companion object {

        @Volatile
        private var instance: MusicDatabase? = null


        private fun buildDatabase(context: Context): MusicDatabase {

            // With fallbackToDestructiveMigration, a schema version change lacking a migration
            // rebuilds the tables and drops stored music.
            return Room.databaseBuilder(
                context.applicationContext,
                MusicDatabase::class.java,
                "Music.db"
            ).fallbackToDestructiveMigration().build()


        }

        // Double-checked locking so that only one instance is ever built
        fun getDatabase(context: Context): MusicDatabase {
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context)
                    .also { instance = it }
            }
        }


    }

}
