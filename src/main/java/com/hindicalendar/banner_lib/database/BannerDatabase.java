/*
 * Declares the banner database with its two DAOs and hands out one shared instance per process
 * through double-checked locking. Room's builder loads the concrete class by the name
 * BannerDatabase_Impl in this package, so that subclass must keep its name and package.
 */
package com.hindicalendar.banner_lib.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.i.banner.data.BannerDao;
import com.i.banner.data.BannerListener;

/**
 * Room database "banner_database" with banner_table and banner_timestamp_table; built by the
 * hand-written BannerDatabase_Impl.
 */
public abstract class BannerDatabase extends RoomDatabase {

    private static final Object LOCK = new Object();
    /**
     * volatile, so a thread that skips the lock sees a fully built instance.
     */
    private static volatile BannerDatabase sInstance;

    public static BannerDatabase getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    // Uses the application context, so the singleton does not keep an Activity
                    // alive.
                    sInstance = Room.databaseBuilder(context.getApplicationContext(),
                            BannerDatabase.class, "banner_database").build();
                }
            }
        }
        return sInstance;
    }

    public abstract BannerDao bannerDao();

    public abstract BannerListener timestampDao();
}
