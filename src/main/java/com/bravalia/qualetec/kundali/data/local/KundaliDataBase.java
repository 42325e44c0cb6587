/*
 * Abstract Room database for the kundali data. It exposes five DAOs and one process-wide instance
 * made on first use, and Room builds the concrete class from it.
 */
package com.bravalia.qualetec.kundali.data.local;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.bravalia.qualetec.kundali.data.local.dao.AboutProfileDao;
import com.bravalia.qualetec.kundali.data.local.dao.HoroscopeDoshaDao;
import com.bravalia.qualetec.kundali.data.local.dao.MatchMakingDao;
import com.bravalia.qualetec.kundali.data.local.dao.ProfileDao;
import com.bravalia.qualetec.kundali.data.local.dao.SuggestionsDao;

/**
 * Room database of the kundali screens: birth profiles and the cached astrology answers per
 * profile and language. KundaliDataBase_Impl holds the schema; one instance serves the app.
 */
public abstract class KundaliDataBase extends RoomDatabase {

    private static final String DATABASE_NAME = "kundali_database";

    /**
     * volatile so that the unlocked first check in getInstance sees a fully built database.
     */
    private static volatile KundaliDataBase instance;

    public static KundaliDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (KundaliDataBase.class) {
                if (instance == null) {
                    // Built from the application context, so holding the instance does not keep an
                    // activity alive. There is no allowMainThreadQueries here, so Room rejects
                    // queries from these DAOs on the main thread.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            KundaliDataBase.class, DATABASE_NAME).build();
                }
            }
        }
        return instance;
    }

    public abstract ProfileDao profileDao();

    public abstract SuggestionsDao suggestionsDao();

    public abstract AboutProfileDao aboutProfileDao();

    public abstract HoroscopeDoshaDao horoscopeDoshaDao();

    public abstract MatchMakingDao getMatchMakingDao();
}
