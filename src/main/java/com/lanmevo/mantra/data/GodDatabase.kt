/*
 * Provides one shared Room database, file God.db, for GodModel rows, reached through godDao().
 * getDatabase builds it on first use and caches it in a volatile field for later calls.
 */
package com.lanmevo.mantra.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.mantra.local.dao.GodDao
import com.lanmevo.mantra.data.entity.GodModel

@Database(entities = [GodModel::class], version = 1,  exportSchema = false)
abstract class GodDatabase : RoomDatabase() {


    abstract fun godDao(): GodDao

    companion object {

        @Volatile
        private var instance: GodDatabase? = null


        /**
         * Uses the application context, so the cached instance never holds onto an Activity.
         */
        private fun buildDatabase(context: Context): GodDatabase {

            // With fallbackToDestructiveMigration, a version change that has no migration drops
            // and recreates the tables, losing stored gods.
            return Room.databaseBuilder(
                context.applicationContext,
                GodDatabase::class.java,
                "God.db"
            ).fallbackToDestructiveMigration().build()


        }

        // Double-checked locking so that only one instance is ever built
        fun getDatabase(context: Context): GodDatabase {
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context)
                    .also { instance = it }
            }
        }


    }
}
