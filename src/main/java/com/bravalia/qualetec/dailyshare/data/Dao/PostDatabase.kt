/*
 * Room database holding the post_rows table, created once per process through getInstance.
 */
package com.bravalia.qualetec.dailyshare.data.Dao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.bravalia.qualetec.dailyshare.data.model.response.PostRows

/**
 * Local cache of the posts fetched per category.
 */
@Database(entities = [PostRows::class], version = 1, exportSchema = false)
abstract class PostDatabase : RoomDatabase() {

    abstract fun getPostDao(): PostDao

    companion object {
        @Volatile
        private var instance: PostDatabase? = null

        fun getInstance(context: Context): PostDatabase {
            // The instance is checked both before and inside the lock, so concurrent first callers
            // build a single database. applicationContext avoids keeping an Activity alive. A
            // version change without a migration drops and recreates the cached posts.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, PostDatabase::class.java, "Post.db")
                    .fallbackToDestructiveMigration().build().also { instance = it }
            }
        }
    }
}
