/*
 * Provides one process-wide Room database file named promotion_database, built lazily on the first
 * request. It declares accessors for the promotion and timestamp DAOs, which Room's generated
 * subclass implements.
 */
package com.lanritec.database;

import android.content.Context;
import android.util.Log;

import androidx.room.RoomDatabase;
import androidx.room.Room;

import com.l.promotion.repository.PromotionDao;
import com.l.promotion.repository.TimestampDao;

public abstract class PromotionDatabase extends RoomDatabase {

    private static final Object obj = new Object();
    /**
     * Volatile so that a thread passing the unlocked null check sees a fully built instance.
     */
    private static volatile PromotionDatabase promotionDatabaseInstance;

    public static PromotionDatabase getInstance(Context context) {
        if (promotionDatabaseInstance == null) {
            synchronized (obj) {
                if (promotionDatabaseInstance == null) {
                    Log.d("Promotion_database", "Creating new database instance");

                    // The application context stops the long-lived singleton from holding whatever
                    // context the first caller passed.
                    promotionDatabaseInstance = Room.databaseBuilder(
                                    context.getApplicationContext(),
                                    PromotionDatabase.class,
                                    "promotion_database")
                            .build();
                }
            }
        }

        Log.d("Promotion_database", "Getting the database instance");
        return promotionDatabaseInstance;
    }

    public abstract PromotionDao promotionDao();

    public abstract TimestampDao appDao();
}
