/*
 * Concrete Room database behind EmojiDatabase. It supplies the open helper that creates, drops and
 * validates the `emoji` table, an invalidation tracker over that table, and one lazily built
 * EmojiDao_Impl. On open, RoomOpenHelper checks the stored identity hash against IDENTITY_HASH and
 * checks the live table against the layout built in onValidateSchema. onOpen keeps the opened
 * handle and starts invalidation tracking before queries run.
 */
package com.bravalia.qualetec.emoji;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Schema version 1: one `emoji` table with one row per calendar day (day, month, year unique).
 */
public final class EmojiDatabase_Impl extends EmojiDatabase {
    /**
     * Written into room_master_table when the tables are created and passed twice to
     * RoomOpenHelper; a stored value that differs tells Room the schema has changed.
     */
    private static final String IDENTITY_HASH = "5d0c4e1a8b7f2a63c9e0f4b1d2a7e8c3";

    /**
     * volatile so that the unlocked first check in emojiDao sees a fully built instance.
     */
    private volatile EmojiDao _emojiDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) declares schema version 1; through this callback the helper creates the
        // tables on a new file and checks them with onValidateSchema.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The composite key (day, month, year) is what makes the DAO's INSERT OR REPLACE
                // keep only one emoji per day.
                db.execSQL("CREATE TABLE IF NOT EXISTS `emoji` (`id` INTEGER NOT NULL, `emoji` INTEGER NOT NULL, `beanpos` INTEGER NOT NULL, `month` INTEGER NOT NULL, `year` INTEGER NOT NULL, `day` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`day`, `month`, `year`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Room keeps its identity hash in this fixed row of its own bookkeeping table.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `emoji`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Set before the tracker is set up, so the tracker and later queries use this
                // opened handle.
                EmojiDatabase_Impl.this.mDatabase = db;
                EmojiDatabase_Impl.this.internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>(7);
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                columns.put("emoji", new TableInfo.Column("emoji", "INTEGER", true, 0, null, 1));
                columns.put("beanpos", new TableInfo.Column("beanpos", "INTEGER", true, 0, null, 1));
                // The fourth argument is the column's position in the primary key, with 0 meaning
                // not part of it. day 1, month 2 and year 3 mirror PRIMARY KEY(`day`, `month`,
                // `year`), so changing the CREATE statement without changing these makes
                // validation fail.
                columns.put("month", new TableInfo.Column("month", "INTEGER", true, 2, null, 1));
                columns.put("year", new TableInfo.Column("year", "INTEGER", true, 3, null, 1));
                columns.put("day", new TableInfo.Column("day", "INTEGER", true, 1, null, 1));
                columns.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
                // No foreign keys or indices are expected, so adding either one to the table also
                // breaks the equality check.
                TableInfo info = new TableInfo("emoji", columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo existing = TableInfo.read(db, "emoji");
                if (!info.equals(existing)) {
                    // A false result stops Room from opening the database, with a message that
                    // shows both the expected and the found layout.
                    return new RoomOpenHelper.ValidationResult(false, "emoji(com.bravalia.qualetec.emoji.EmojiBean).\n Expected:\n" + info + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH)).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Tracks only the emoji table, with no shadow tables or views.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "emoji");
    }

    @Override
    public void clearAllTables() {
        // Unlike the DAO queries, clearing may not run on the main thread; this call throws there.
        assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            database.execSQL("DELETE FROM `emoji`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the delete commits, a full checkpoint moves the WAL contents into the main
            // file and VACUUM then shrinks it. VACUUM is skipped while an outer transaction is
            // still open, because SQLite cannot vacuum inside one.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        // This DAO needs no type converters.
        map.put(EmojiDao.class, Collections.<Class<?>>emptyList());
        return map;
    }

    @Override
    public EmojiDao emojiDao() {
        // Double-checked locking: later calls return without taking the lock, and the first
        // callers synchronize on this database so that only one EmojiDao_Impl is built.
        if (_emojiDao != null) {
            return _emojiDao;
        }
        synchronized (this) {
            if (_emojiDao == null) {
                _emojiDao = new EmojiDao_Impl(this);
            }
            return _emojiDao;
        }
    }
}
