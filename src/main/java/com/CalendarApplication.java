package com;

import android.app.Activity;
import android.app.Application;

import androidx.room.Room;
import androidx.work.Configuration;

import com.bravalia.qualetec.database.dao.CheckListDao;
import com.bravalia.qualetec.database.db.CalendarDB;

import java.util.concurrent.Executors;

/** The application: one instance that every screen, repository and worker reaches through getInstance(). */
public class CalendarApplication extends Application implements Configuration.Provider {

    private static CalendarApplication instance;

    public static CalendarApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /** WorkManager starts on first use with the default setup (no start-up provider runs here). */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    // cal: the Room database, built once on first use.
    private static volatile CalendarDB database;

    public static CalendarDB getDatabase() {
        if (database == null) {
            synchronized (CalendarApplication.class) {
                if (database == null) {
                    database = Room.databaseBuilder(instance, CalendarDB.class, "calendar_database").allowMainThreadQueries().build();
                }
            }
        }
        return database;
    }

    public CheckListDao getCheckListDao() {
        return getDatabase().checkListDao();
    }

    /**
     * The signed-out user's notes, holidays, checklists and events leave the device; the month
     * caches are refilled from the bundled data when a month is opened again.
     */
    public void onLogout(Activity activity) {
        Executors.newSingleThreadExecutor().execute(() -> getDatabase().clearAllTables());
    }
}
