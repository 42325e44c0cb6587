/*
 * Implements the banner database for Room. It creates, drops and checks the schema of the banner
 * and timestamp tables, tracks changes to them for observers, and builds each DAO once on demand.
 * Room calls createOpenHelper when the database is built. The delegate inside creates the tables
 * on first open, validates their layout, and on each open stores the database and starts
 * invalidation tracking before user callbacks run. clearAllTables empties both tables in one
 * transaction off the main thread and then compacts the file.
 */
package com.hindicalendar.banner_lib.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.i.banner.data.BannerDao;
import com.i.banner.data.BannerDaoImpl;
import com.i.banner.data.BannerListener;
import com.i.banner.data.TimestampDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class BannerDatabase_Impl extends BannerDatabase {
    /**
     * Each DAO is created on first request and then reused; volatile lets the unlocked fast path
     * see a fully built DAO.
     */
    private volatile BannerDao _bannerDao;
    private volatile BannerListener _timestampDao;

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread, where deleting every row could block the interface.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or neither is.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `banner_table`");
            writableDatabase.execSQL("DELETE FROM `banner_timestamp_table`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even if a delete throws; without setTransactionSuccessful the deletions are
            // rolled back.
            super.endTransaction();
            // A full WAL checkpoint moves logged changes into the main file before VACUUM shrinks
            // it.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Names both tables so observers of either hear of changes; the maps are empty because
        // there are no FTS shadow tables or views.
        return new InvalidationTracker(this, shadowTables, viewTables, "banner_table", "banner_timestamp_table");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1; the hash passed below is also written into room_master_table, and Room
        // rejects an opened file whose stored hash differs.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase database) {
                // Must agree with onValidateSchema: guid is the only NOT NULL text column and the
                // key, and position, isRepeat, issharable and status are NOT NULL integers.
                database.execSQL("CREATE TABLE IF NOT EXISTS `banner_table` (`guid` TEXT NOT NULL, `sludge` TEXT, `language` TEXT, `title` TEXT, `description` TEXT, `sDd` TEXT, `sMm` TEXT, `sYyyy` TEXT, `eDd` TEXT, `eMm` TEXT, `eYyyy` TEXT, `startDate` TEXT, `endDate` TEXT, `link` TEXT, `image` TEXT, `position` INTEGER NOT NULL, `type` TEXT, `isRepeat` INTEGER NOT NULL, `issharable` INTEGER NOT NULL, `status` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`guid`))");
                // The timestamp value is itself the key, so each value can be stored only once.
                database.execSQL("CREATE TABLE IF NOT EXISTS `banner_timestamp_table` (`timestamp` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dc2b2720d9197dfe1f07bed3e9becf97')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase database) {
                // Drops only the two app tables, then tells registered callbacks that a
                // destructive migration happened.
                database.execSQL("DROP TABLE IF EXISTS `banner_table`");
                database.execSQL("DROP TABLE IF EXISTS `banner_timestamp_table`");
                if (BannerDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : BannerDatabase_Impl.this.mCallbacks) {
                        callback.onDestructiveMigration(database);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase database) {
                if (BannerDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : BannerDatabase_Impl.this.mCallbacks) {
                        callback.onCreate(database);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase database) {
                // Stores the database and starts tracking before user callbacks, so those
                // callbacks already see a working tracker.
                BannerDatabase_Impl.this.mDatabase = database;
                BannerDatabase_Impl.this.internalInitInvalidationTracker(database);
                if (BannerDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : BannerDatabase_Impl.this.mCallbacks) {
                        callback.onOpen(database);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase database) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase database) {
                // Clears FTS sync triggers before migrating; no FTS tables are created here, so
                // there are none to drop.
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                // Expects 22 columns: guid as the non-null text key, 17 nullable text columns and
                // 4 non-null integers, none with a default.
                HashMap<String, TableInfo.Column> bannerColumns = new HashMap<>(22);
                bannerColumns.put("guid", new TableInfo.Column("guid", "TEXT", true, 1, null, 1));
                for (String name : new String[]{"sludge", "language", "title", "description", "sDd", "sMm", "sYyyy", "eDd", "eMm", "eYyyy", "startDate", "endDate", "link", "image", "type", "createdAt", "updatedAt"}) {
                    bannerColumns.put(name, new TableInfo.Column(name, "TEXT", false, 0, null, 1));
                }
                for (String name : new String[]{"position", "isRepeat", "issharable", "status"}) {
                    bannerColumns.put(name, new TableInfo.Column(name, "INTEGER", true, 0, null, 1));
                }
                TableInfo expectedBanner = new TableInfo("banner_table", bannerColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo existingBanner = TableInfo.read(database, "banner_table");
                // The comparison covers columns, foreign keys and indices; any change in type or
                // nullability fails validation, and the message shows both layouts.
                if (!expectedBanner.equals(existingBanner)) {
                    return new RoomOpenHelper.ValidationResult(false, "banner_table(com.hindicalendar.banner_lib.model.BannerData).\n Expected:\n" + expectedBanner + "\n Found:\n" + existingBanner);
                }
                HashMap<String, TableInfo.Column> timestampColumns = new HashMap<>(1);
                // The single non-null integer column, first in the primary key.
                timestampColumns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, 1));
                TableInfo expectedTimestamp = new TableInfo("banner_timestamp_table", timestampColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo existingTimestamp = TableInfo.read(database, "banner_timestamp_table");
                if (!expectedTimestamp.equals(existingTimestamp)) {
                    return new RoomOpenHelper.ValidationResult(false, "banner_timestamp_table(com.hindicalendar.banner_lib.model.BannerTimestamp).\n Expected:\n" + expectedTimestamp + "\n Found:\n" + existingTimestamp);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "dc2b2720d9197dfe1f07bed3e9becf97", "dc2b2720d9197dfe1f07bed3e9becf97");
        // Wraps Room's helper in the configured factory under the configured file name, so Room's
        // callbacks run when the file is created or opened.
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openHelper)
                .build();
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    public BannerDao bannerDao() {
        // Skips the lock once the DAO exists; the second check inside the lock stops two threads
        // from each building a DAO.
        if (_bannerDao != null) {
            return _bannerDao;
        }
        synchronized (this) {
            if (_bannerDao == null) {
                _bannerDao = new BannerDaoImpl(this);
            }
            return _bannerDao;
        }
    }

    @Override
    public BannerListener timestampDao() {
        // Same pattern as bannerDao: typed as BannerListener and built as TimestampDaoImpl on
        // first request.
        if (_timestampDao != null) {
            return _timestampDao;
        }
        synchronized (this) {
            if (_timestampDao == null) {
                _timestampDao = new TimestampDaoImpl(this);
            }
            return _timestampDao;
        }
    }
}
