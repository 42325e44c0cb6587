/*
 * Supplies one shared Room database file, horoscope_database, per process, with an accessor for
 * each of its four DAOs. getInstance builds the database on its first call under a lock and
 * returns that same object on every later call.
 */
package com.qualetec.horoscope_lib.database;

import android.content.Context;
import android.util.Log;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class HoroscopeDatabase extends RoomDatabase {
    /**
     * volatile so a thread that skips the lock still sees a fully built instance.
     */
    private static volatile HoroscopeDatabase INSTANCE;

    private static final Object LOCK = new Object();

    public abstract DailyTimestampDao getDailyTimestampDao();

    public abstract HoroscopeDao getHoroscopeDao();

    public abstract MonthlyTimestampDao getMonthlyTimestampDao();

    public abstract YearlyTimestampDao getYearlyTimestampDao();

    public static HoroscopeDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (LOCK) {
                // Checked again inside the lock because two threads can both pass the outer null
                // test. Only the first thread to enter builds the database.
                if (INSTANCE == null) {
                    Log.d("Horoscope_database","Creating new database instance");
                    // The application context keeps the database from holding on to an activity.
                    // fallbackToDestructiveMigration drops and recreates the tables, losing their
                    // rows, when no migration path exists from the stored version.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), HoroscopeDatabase.class, "horoscope_database")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        // Logs on every call, including calls that return an already built instance.
        Log.d("Horoscope_database","Getting the database instance");
        return INSTANCE;
    }
}
