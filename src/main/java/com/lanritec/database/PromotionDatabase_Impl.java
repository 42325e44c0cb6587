/*
 * Room implementation of PromotionDatabase at schema version 1, over the tables PromotionTable,
 * table_promoted_app and promotion_timestamp. createOpenHelper wires in a RoomOpenHelper delegate
 * that creates the tables for a new file and checks each table against its expected columns when
 * an existing file is opened. On open, the delegate hands the database to the invalidation tracker
 * and then to any registered callbacks. clearAllTables empties all three tables in one
 * transaction, and the two DAO getters lazily build one DAO of each kind bound to this database.
 */
package com.lanritec.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import com.l.promotion.repository.PromotionDao;
import com.l.promotion.repository.PromotionDaoImpl;
import com.l.promotion.repository.TimestampDao;
import com.l.promotion.repository.TimestampDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class PromotionDatabase_Impl extends PromotionDatabase {
    /**
     * Both fields are volatile because the getters read them without the lock first; null only
     * means that DAO has not been built yet.
     */
    private volatile TimestampDao _timestampDao;
    private volatile PromotionDao _promotionDao;

    @Override
    public void clearAllTables() {
        // Room rejects this call on the main thread unless main-thread queries were allowed,
        // because the deletes and VACUUM below block on disk I/O.
        super.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // The three deletes share one transaction. Either every table is emptied, or, if a
            // statement throws, endTransaction rolls them all back.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `PromotionTable`");
            writableDatabase.execSQL("DELETE FROM `table_promoted_app`");
            writableDatabase.execSQL("DELETE FROM `promotion_timestamp`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so the step is skipped when this call is
            // nested in an outer one.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables or views to map. The tracker
        // watches just the three tables named below and notifies their observers after writes.
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "PromotionTable", "table_promoted_app", "promotion_timestamp");
    }

    @Override
    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's argument 1 is the schema version. The strings passed after the delegate
        // are the schema hashes Room checks against room_master_table when it opens the file.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase database) {
                // Runs when the file is created and after a destructive migration. guid is the
                // TEXT primary key, the placement flags and positions are NOT NULL integers, and
                // every other column may be null.
                database.execSQL("CREATE TABLE IF NOT EXISTS `PromotionTable` (`guid` TEXT NOT NULL, `appKey` TEXT, `appToPromote` TEXT, `appToPromoteObject` TEXT, `isExit` INTEGER NOT NULL, `isPopup` INTEGER NOT NULL, `isMenu` INTEGER NOT NULL, `isMoreGames` INTEGER NOT NULL, `menuPos` INTEGER NOT NULL, `exitPos` INTEGER NOT NULL, `popupPos` INTEGER NOT NULL, `moreGamesPos` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`guid`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `table_promoted_app` (`guid` TEXT NOT NULL, `sludge` TEXT, `language` TEXT, `title` TEXT, `description` TEXT, `appURL` TEXT, `iconURL` TEXT, `bannerURL` TEXT, `bundleId` TEXT, `status` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`guid`))");
                // The timestamp value itself is the primary key, so the same timestamp can be
                // stored only once.
                database.execSQL("CREATE TABLE IF NOT EXISTS `promotion_timestamp` (`timestamp` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the same identity hash that is given to RoomOpenHelper, so later opens
                // can confirm the file matches this schema.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7ae57996f242387ab286535bc6ce8da9')");
            }

            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase database) {
                // Used for a destructive migration. The tables are dropped, each registered
                // callback gets onDestructiveMigration, and Room then recreates the tables.
                database.execSQL("DROP TABLE IF EXISTS `PromotionTable`");
                database.execSQL("DROP TABLE IF EXISTS `table_promoted_app`");
                database.execSQL("DROP TABLE IF EXISTS `promotion_timestamp`");
                if (PromotionDatabase_Impl.this.mCallbacks != null) {
                    int size = PromotionDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) PromotionDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(database);
                    }
                }
            }

            @Override
            public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase database) {
                // Forwards the first creation of the file to every registered callback, in
                // registration order.
                if (PromotionDatabase_Impl.this.mCallbacks != null) {
                    int size = PromotionDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) PromotionDatabase_Impl.this.mCallbacks.get(i)).onCreate(database);
                    }
                }
            }

            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase database) {
                // The database is stored and the tracker initialised before the callbacks run, so
                // a callback's onOpen can already query and be tracked.
                PromotionDatabase_Impl.this.mDatabase = database;
                PromotionDatabase_Impl.this.internalInitInvalidationTracker(database);
                if (PromotionDatabase_Impl.this.mCallbacks != null) {
                    int size = PromotionDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) PromotionDatabase_Impl.this.mCallbacks.get(i)).onOpen(database);
                    }
                }
            }

            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
            }

            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
                // Removes any FTS sync triggers before migration steps alter tables.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(database);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase database) {
                // Each table's expected columns are compared with what TableInfo.read finds in the
                // file. Each Column gives a name, a SQLite type, a NOT NULL flag and a primary-key
                // position: 1 for guid, 0 for non-key columns.
                HashMap<String, TableInfo.Column> promotionColumns = new HashMap<>(14);
                promotionColumns.put("guid", new TableInfo.Column("guid", "TEXT", true, 1, null, 1));
                promotionColumns.put("appKey", new TableInfo.Column("appKey", "TEXT", false, 0, null, 1));
                promotionColumns.put("appToPromote", new TableInfo.Column("appToPromote", "TEXT", false, 0, null, 1));
                promotionColumns.put("appToPromoteObject", new TableInfo.Column("appToPromoteObject", "TEXT", false, 0, null, 1));
                promotionColumns.put("isExit", new TableInfo.Column("isExit", "INTEGER", true, 0, null, 1));
                promotionColumns.put("isPopup", new TableInfo.Column("isPopup", "INTEGER", true, 0, null, 1));
                promotionColumns.put("isMenu", new TableInfo.Column("isMenu", "INTEGER", true, 0, null, 1));
                promotionColumns.put("isMoreGames", new TableInfo.Column("isMoreGames", "INTEGER", true, 0, null, 1));
                promotionColumns.put("menuPos", new TableInfo.Column("menuPos", "INTEGER", true, 0, null, 1));
                promotionColumns.put("exitPos", new TableInfo.Column("exitPos", "INTEGER", true, 0, null, 1));
                promotionColumns.put("popupPos", new TableInfo.Column("popupPos", "INTEGER", true, 0, null, 1));
                promotionColumns.put("moreGamesPos", new TableInfo.Column("moreGamesPos", "INTEGER", true, 0, null, 1));
                promotionColumns.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                promotionColumns.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                TableInfo expectedPromotionTable = new TableInfo("PromotionTable", promotionColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo existingPromotionTable = TableInfo.read(database, "PromotionTable");
                // The first table that differs ends validation with a message naming its entity
                // class and listing expected against found. For example, an older file lacking
                // moreGamesPos fails here.
                if (!expectedPromotionTable.equals(existingPromotionTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "PromotionTable(com.lanritec.model.PromotionResponseData).\n Expected:\n" + expectedPromotionTable + "\n Found:\n" + existingPromotionTable);
                }
                HashMap<String, TableInfo.Column> promotedAppColumns = new HashMap<>(12);
                promotedAppColumns.put("guid", new TableInfo.Column("guid", "TEXT", true, 1, null, 1));
                promotedAppColumns.put("sludge", new TableInfo.Column("sludge", "TEXT", false, 0, null, 1));
                promotedAppColumns.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
                promotedAppColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                promotedAppColumns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                promotedAppColumns.put("appURL", new TableInfo.Column("appURL", "TEXT", false, 0, null, 1));
                promotedAppColumns.put("iconURL", new TableInfo.Column("iconURL", "TEXT", false, 0, null, 1));
                promotedAppColumns.put("bannerURL", new TableInfo.Column("bannerURL", "TEXT", false, 0, null, 1));
                promotedAppColumns.put("bundleId", new TableInfo.Column("bundleId", "TEXT", false, 0, null, 1));
                promotedAppColumns.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                promotedAppColumns.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                promotedAppColumns.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                TableInfo expectedPromotedAppTable = new TableInfo("table_promoted_app", promotedAppColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo existingPromotedAppTable = TableInfo.read(database, "table_promoted_app");
                if (!expectedPromotedAppTable.equals(existingPromotedAppTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "table_promoted_app(com.lanritec.model.AppPromotionData).\n Expected:\n" + expectedPromotedAppTable + "\n Found:\n" + existingPromotedAppTable);
                }
                HashMap<String, TableInfo.Column> timestampColumns = new HashMap<>(1);
                timestampColumns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, 1));
                TableInfo expectedTimestampTable = new TableInfo("promotion_timestamp", timestampColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo existingTimestampTable = TableInfo.read(database, "promotion_timestamp");
                if (!expectedTimestampTable.equals(existingTimestampTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "promotion_timestamp(com.lanritec.model.PromotionDataFetchTimeStamp).\n Expected:\n" + expectedTimestampTable + "\n Found:\n" + existingTimestampTable);
                }
                // Reached only when all three tables match exactly, with no foreign keys and no
                // indices.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "7ae57996f242387ab286535bc6ce8da9", "5d8720907b572ec2ce1d631cf11ba620");
        // The RoomOpenHelper is the SQLite helper's callback, so file creation, upgrades and opens
        // go through the delegate above. The Room configuration's factory builds the concrete
        // helper for the configured file name.
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder builder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(openHelper);
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public PromotionDao promotionDao() {
        PromotionDao promotionDao;
        // Once the DAO exists, this returns without locking. The synchronized block checks again
        // because another thread may build the DAO before the lock is taken, and both getters
        // share this object's monitor.
        if (this._promotionDao != null) {
            return this._promotionDao;
        }
        synchronized (this) {
            if (this._promotionDao == null) {
                this._promotionDao = new PromotionDaoImpl(this);
            }
            // Read inside the lock, so every caller gets the same instance.
            promotionDao = this._promotionDao;
        }
        return promotionDao;
    }

    @Override
    public TimestampDao appDao() {
        TimestampDao timestampDao;
        // Same double-checked pattern as promotionDao, keeping one TimestampDaoImpl per database.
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
