package com.lanritec.database;

import androidx.room.RoomDatabase;
import androidx.room.b1.g_2;
import androidx.room.c0;
import androidx.room.j0;
import androidx.room.s0;

import com.l.promotion.repository.PromotionDao;
import com.l.promotion.repository.PromotionDaoImpl;
import com.l.promotion.repository.TimestampDao;
import com.l.promotion.repository.TimestampDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class PromotionDatabase_Impl extends PromotionDatabase {
    /**
     * Volatile so the unlocked fast path in the getters below sees a fully built DAO.
     */
    private volatile TimestampDao _timestampDao;
    private volatile PromotionDao _promotionDao;

    @Override
    public void clearAllTables() {
        // Clearing runs blocking SQL, so it is rejected on the main thread.
        super.assertNotMainThread();
        f.t.a.b writableDatabase = super.getOpenHelper().h0();
        try {
            // All three deletes share one transaction: either every table is emptied or none is.
            super.beginTransaction();
            writableDatabase.y("DELETE FROM `PromotionTable`");
            writableDatabase.y("DELETE FROM `table_promoted_app`");
            writableDatabase.y("DELETE FROM `promotion_timestamp`");
            super.setTransactionSuccessful();
        } finally {
            // Ended in finally, so a failed delete rolls back instead of leaving the transaction
            // open.
            super.endTransaction();
            // Checkpoint and VACUUM come after the transaction ends; SQLite refuses VACUUM inside
            // one. The returned cursor is closed at once.
            writableDatabase.k0("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.J0()) {
                writableDatabase.y("VACUUM");
            }
        }
    }

    @Override
    protected j0 createInvalidationTracker() {
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        // Every table must be listed here for change tracking; the empty maps mean no shadow
        // tables or views.
        return new j0(this, hashMap, hashMap2, "PromotionTable", "table_promoted_app", "promotion_timestamp");
    }

    @Override
    protected f.t.a.c createOpenHelper(c0 configuration) {
        // 1 is the schema version handed to the helper.
        s0 openHelper = new s0(configuration, new s0.a(1) {
            @Override
            public void createAllTables(f.t.a.b database) {
                // Each CREATE statement must match the columns expected in onValidateSchema
                // exactly, or validation fails on open.
                database.y("CREATE TABLE IF NOT EXISTS `PromotionTable` (`guid` TEXT NOT NULL, `appKey` TEXT, `appToPromote` TEXT, `appToPromoteObject` TEXT, `isExit` INTEGER NOT NULL, `isPopup` INTEGER NOT NULL, `isMenu` INTEGER NOT NULL, `isMoreGames` INTEGER NOT NULL, `menuPos` INTEGER NOT NULL, `exitPos` INTEGER NOT NULL, `popupPos` INTEGER NOT NULL, `moreGamesPos` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`guid`))");
                database.y("CREATE TABLE IF NOT EXISTS `table_promoted_app` (`guid` TEXT NOT NULL, `sludge` TEXT, `language` TEXT, `title` TEXT, `description` TEXT, `appURL` TEXT, `iconURL` TEXT, `bannerURL` TEXT, `bundleId` TEXT, `status` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`guid`))");
                database.y("CREATE TABLE IF NOT EXISTS `promotion_timestamp` (`timestamp` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
                database.y("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash passed to s0 below; both are the same
                // literal.
                database.y("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7ae57996f242387ab286535bc6ce8da9')");
            }

            @Override
            public void dropAllTables(f.t.a.b database) {
                // Every table must be dropped here; callbacks hear of the destructive migration
                // only afterwards.
                database.y("DROP TABLE IF EXISTS `PromotionTable`");
                database.y("DROP TABLE IF EXISTS `table_promoted_app`");
                database.y("DROP TABLE IF EXISTS `promotion_timestamp`");
                if (PromotionDatabase_Impl.this.mCallbacks != null) {
                    int size = PromotionDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.b) PromotionDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(database);
                    }
                }
            }

            @Override
            protected void onCreate(f.t.a.b database) {
                if (PromotionDatabase_Impl.this.mCallbacks != null) {
                    int size = PromotionDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.b) PromotionDatabase_Impl.this.mCallbacks.get(i)).onCreate(database);
                    }
                }
            }

            @Override
            public void onOpen(f.t.a.b database) {
                // Stored before the tracker and callbacks run, so they see the opened database.
                PromotionDatabase_Impl.this.mDatabase = database;
                PromotionDatabase_Impl.this.internalInitInvalidationTracker(database);
                if (PromotionDatabase_Impl.this.mCallbacks != null) {
                    int size = PromotionDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.b) PromotionDatabase_Impl.this.mCallbacks.get(i)).onOpen(database);
                    }
                }
            }

            @Override
            public void onPostMigrate(f.t.a.b database) {
            }

            @Override
            public void onPreMigrate(f.t.a.b database) {
                androidx.room.b1.c.b(database);
            }

            @Override
            protected s0.b onValidateSchema(f.t.a.b database) {
                // Capacity 14 equals the column count. The third argument mirrors NOT NULL in the
                // CREATE statement; the fourth, 1, marks guid as the primary key.
                HashMap<String, g_2.a> promotionColumns = new HashMap<>(14);
                promotionColumns.put("guid", new g_2.a("guid", "TEXT", true, 1, null, 1));
                promotionColumns.put("appKey", new g_2.a("appKey", "TEXT", false, 0, null, 1));
                promotionColumns.put("appToPromote", new g_2.a("appToPromote", "TEXT", false, 0, null, 1));
                promotionColumns.put("appToPromoteObject", new g_2.a("appToPromoteObject", "TEXT", false, 0, null, 1));
                promotionColumns.put("isExit", new g_2.a("isExit", "INTEGER", true, 0, null, 1));
                promotionColumns.put("isPopup", new g_2.a("isPopup", "INTEGER", true, 0, null, 1));
                promotionColumns.put("isMenu", new g_2.a("isMenu", "INTEGER", true, 0, null, 1));
                promotionColumns.put("isMoreGames", new g_2.a("isMoreGames", "INTEGER", true, 0, null, 1));
                promotionColumns.put("menuPos", new g_2.a("menuPos", "INTEGER", true, 0, null, 1));
                promotionColumns.put("exitPos", new g_2.a("exitPos", "INTEGER", true, 0, null, 1));
                promotionColumns.put("popupPos", new g_2.a("popupPos", "INTEGER", true, 0, null, 1));
                promotionColumns.put("moreGamesPos", new g_2.a("moreGamesPos", "INTEGER", true, 0, null, 1));
                promotionColumns.put("createdAt", new g_2.a("createdAt", "TEXT", false, 0, null, 1));
                promotionColumns.put("updatedAt", new g_2.a("updatedAt", "TEXT", false, 0, null, 1));
                g_2 expectedPromotionTable = new g_2("PromotionTable", promotionColumns, new HashSet<g_2.b>(0), new HashSet<g_2.d>(0));
                g_2 existingPromotionTable = g_2.a(database, "PromotionTable");
                // A mismatch stops validation and reports the entity class with the expected and
                // found descriptions.
                if (!expectedPromotionTable.equals(existingPromotionTable)) {
                    return new s0.b(false, "PromotionTable(com.lanritec.model.PromotionResponseData).\n Expected:\n" + expectedPromotionTable + "\n Found:\n" + existingPromotionTable);
                }
                HashMap<String, g_2.a> promotedAppColumns = new HashMap<>(12);
                promotedAppColumns.put("guid", new g_2.a("guid", "TEXT", true, 1, null, 1));
                promotedAppColumns.put("sludge", new g_2.a("sludge", "TEXT", false, 0, null, 1));
                promotedAppColumns.put("language", new g_2.a("language", "TEXT", false, 0, null, 1));
                promotedAppColumns.put("title", new g_2.a("title", "TEXT", false, 0, null, 1));
                promotedAppColumns.put("description", new g_2.a("description", "TEXT", false, 0, null, 1));
                promotedAppColumns.put("appURL", new g_2.a("appURL", "TEXT", false, 0, null, 1));
                promotedAppColumns.put("iconURL", new g_2.a("iconURL", "TEXT", false, 0, null, 1));
                promotedAppColumns.put("bannerURL", new g_2.a("bannerURL", "TEXT", false, 0, null, 1));
                promotedAppColumns.put("bundleId", new g_2.a("bundleId", "TEXT", false, 0, null, 1));
                promotedAppColumns.put("status", new g_2.a("status", "INTEGER", true, 0, null, 1));
                promotedAppColumns.put("createdAt", new g_2.a("createdAt", "TEXT", false, 0, null, 1));
                promotedAppColumns.put("updatedAt", new g_2.a("updatedAt", "TEXT", false, 0, null, 1));
                g_2 expectedPromotedAppTable = new g_2("table_promoted_app", promotedAppColumns, new HashSet<g_2.b>(0), new HashSet<g_2.d>(0));
                g_2 existingPromotedAppTable = g_2.a(database, "table_promoted_app");
                if (!expectedPromotedAppTable.equals(existingPromotedAppTable)) {
                    return new s0.b(false, "table_promoted_app(com.lanritec.model.AppPromotionData).\n Expected:\n" + expectedPromotedAppTable + "\n Found:\n" + existingPromotedAppTable);
                }
                HashMap<String, g_2.a> timestampColumns = new HashMap<>(1);
                timestampColumns.put("timestamp", new g_2.a("timestamp", "INTEGER", true, 1, null, 1));
                g_2 expectedTimestampTable = new g_2("promotion_timestamp", timestampColumns, new HashSet<g_2.b>(0), new HashSet<g_2.d>(0));
                g_2 existingTimestampTable = g_2.a(database, "promotion_timestamp");
                if (!expectedTimestampTable.equals(existingTimestampTable)) {
                    return new s0.b(false, "promotion_timestamp(com.lanritec.model.PromotionDataFetchTimeStamp).\n Expected:\n" + expectedTimestampTable + "\n Found:\n" + existingTimestampTable);
                }
                // Reached only when all three tables matched.
                return new s0.b(true, null);
            }
        }, "7ae57996f242387ab286535bc6ce8da9", "5d8720907b572ec2ce1d631cf11ba620");
        // The helper is built with the configured name and this callback, then opened through the
        // configured factory.
        f.t.a.c.b.a builder = f.t.a.c.b.a(configuration.b);
        builder.c(configuration.c);
        builder.b(openHelper);
        return configuration.a.a(builder.a());
    }

    @Override
    public PromotionDao promotionDao() {
        PromotionDao promotionDao;
        // Fast path without locking once the DAO exists.
        if (this._promotionDao != null) {
            return this._promotionDao;
        }
        // Locks on this, so both DAO getters share one monitor and each DAO is built once.
        synchronized (this) {
            if (this._promotionDao == null) {
                this._promotionDao = new PromotionDaoImpl(this);
            }
            promotionDao = this._promotionDao;
        }
        return promotionDao;
    }

    @Override
    public TimestampDao appDao() {
        TimestampDao timestampDao;
        if (this._timestampDao != null) {
            return this._timestampDao;
        }
        synchronized (this) {
            if (this._timestampDao == null) {
                this._timestampDao = new TimestampDaoImpl(this);
            }
            timestampDao = this._timestampDao;
        }
        return timestampDao;
    }
}
