/*
 * Implements HoroscopeDatabase on top of Room's open helper for schema version 3. On a first open
 * it creates five data tables plus Room's master table and records an identity hash. On every open
 * it sets the live database, starts the invalidation tracker, and runs the user callbacks. Schema
 * validation compares each table's actual columns against the expected ones and stops at the first
 * mismatch. The class also clears all tables in a single transaction and builds each DAO lazily,
 * once per database object, using double-checked locking on this.
 */
package com.qualetec.horoscope_lib.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class HoroscopeDatabase_Impl extends HoroscopeDatabase {
  /**
   * Each DAO field is volatile so that the unlocked fast path in its getter sees a fully
   * constructed DAO.
   */
  private volatile HoroscopeDao _horoscopeDao;

  private volatile DailyTimestampDao _dailyTimestampDao;

  private volatile MonthlyTimestampDao _monthlyTimestampDao;

  private volatile YearlyTimestampDao _yearlyTimestampDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 passed to the Delegate is the schema version that the open helper compares against the
    // version stored in the file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The date column is both TEXT NOT NULL and the primary key, so each date can hold at most
        // one horoscope row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `horoscope` (`date` TEXT NOT NULL, `list` TEXT, `en_list` TEXT, PRIMARY KEY(`date`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `horoscope_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `rashiNumber` INTEGER NOT NULL, `rashiName` TEXT, `rashiDescription` TEXT, `rashiDescriptionMonetaryGains` TEXT, `rashiDescriptionLoveLife` TEXT, `rashiDescriptionHealth` TEXT, `rashiDescriptionLuckyNumber` TEXT, `rashiDescriptionLuckyColour` TEXT)");
        // Each timestamp table has a single integer column that is its own primary key, so
        // inserting the same timestamp twice fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `daily_timestamp` (`timestamp` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `monthly_timestamp` (`timestamp` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `yearly_timestamp` (`timestamp` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must equal the first hash passed to RoomOpenHelper below. Row 42
        // is overwritten on each create, so the table keeps exactly one entry.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cec4d3f88af89b2dce0d64c79d16d4dd')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the five data tables but keeps room_master_table; createAllTables then replaces
        // its hash row.
        _db.execSQL("DROP TABLE IF EXISTS `horoscope`");
        _db.execSQL("DROP TABLE IF EXISTS `horoscope_data`");
        _db.execSQL("DROP TABLE IF EXISTS `daily_timestamp`");
        _db.execSQL("DROP TABLE IF EXISTS `monthly_timestamp`");
        _db.execSQL("DROP TABLE IF EXISTS `yearly_timestamp`");
        // Destructive-migration callbacks run only after every drop has finished. A null callback
        // list is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set and the invalidation tracker initialised before user onOpen
        // callbacks run, so that any queries those callbacks make are tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS synchronisation triggers before a migration. No FTS table is declared here,
        // so the call only affects triggers already present in the file.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns are given as name, type, not-null flag and primary-key position: date
        // is TEXT, not null, and the first primary-key column, while list and en_list are nullable
        // and not part of the key.
        final HashMap<String, TableInfo.Column> _columnsHoroscope = new HashMap<String, TableInfo.Column>(3);
        _columnsHoroscope.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, 1));
        _columnsHoroscope.put("list", new TableInfo.Column("list", "TEXT", false, 0, null, 1));
        _columnsHoroscope.put("en_list", new TableInfo.Column("en_list", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHoroscope = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHoroscope = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHoroscope = new TableInfo("horoscope", _columnsHoroscope, _foreignKeysHoroscope, _indicesHoroscope);
        final TableInfo _existingHoroscope = TableInfo.read(_db, "horoscope");
        // A mismatch returns at once with the expected and found layouts in the message, and none
        // of the later tables is checked.
        if (! _infoHoroscope.equals(_existingHoroscope)) {
          return new RoomOpenHelper.ValidationResult(false, "horoscope(com.qualetec.horoscope_lib.model.HoroscopeResponse).\n"
                  + " Expected:\n" + _infoHoroscope + "\n"
                  + " Found:\n" + _existingHoroscope);
        }
        final HashMap<String, TableInfo.Column> _columnsHoroscopeData = new HashMap<String, TableInfo.Column>(10);
        // The id column is an integer, not null, and primary-key position 1; rashiNumber is also
        // not null but has position 0, meaning it is not part of the key.
        _columnsHoroscopeData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHoroscopeData.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsHoroscopeData.put("rashiNumber", new TableInfo.Column("rashiNumber", "INTEGER", true, 0, null, 1));
        _columnsHoroscopeData.put("rashiName", new TableInfo.Column("rashiName", "TEXT", false, 0, null, 1));
        _columnsHoroscopeData.put("rashiDescription", new TableInfo.Column("rashiDescription", "TEXT", false, 0, null, 1));
        _columnsHoroscopeData.put("rashiDescriptionMonetaryGains", new TableInfo.Column("rashiDescriptionMonetaryGains", "TEXT", false, 0, null, 1));
        _columnsHoroscopeData.put("rashiDescriptionLoveLife", new TableInfo.Column("rashiDescriptionLoveLife", "TEXT", false, 0, null, 1));
        _columnsHoroscopeData.put("rashiDescriptionHealth", new TableInfo.Column("rashiDescriptionHealth", "TEXT", false, 0, null, 1));
        _columnsHoroscopeData.put("rashiDescriptionLuckyNumber", new TableInfo.Column("rashiDescriptionLuckyNumber", "TEXT", false, 0, null, 1));
        _columnsHoroscopeData.put("rashiDescriptionLuckyColour", new TableInfo.Column("rashiDescriptionLuckyColour", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHoroscopeData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHoroscopeData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHoroscopeData = new TableInfo("horoscope_data", _columnsHoroscopeData, _foreignKeysHoroscopeData, _indicesHoroscopeData);
        final TableInfo _existingHoroscopeData = TableInfo.read(_db, "horoscope_data");
        if (! _infoHoroscopeData.equals(_existingHoroscopeData)) {
          return new RoomOpenHelper.ValidationResult(false, "horoscope_data(com.qualetec.horoscope_lib.model.HoroscopeData).\n"
                  + " Expected:\n" + _infoHoroscopeData + "\n"
                  + " Found:\n" + _existingHoroscopeData);
        }
        final HashMap<String, TableInfo.Column> _columnsDailyTimestamp = new HashMap<String, TableInfo.Column>(1);
        // All three timestamp tables expect the same single column: an INTEGER timestamp that is
        // not null and is primary-key position 1.
        _columnsDailyTimestamp.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyTimestamp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDailyTimestamp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailyTimestamp = new TableInfo("daily_timestamp", _columnsDailyTimestamp, _foreignKeysDailyTimestamp, _indicesDailyTimestamp);
        final TableInfo _existingDailyTimestamp = TableInfo.read(_db, "daily_timestamp");
        if (! _infoDailyTimestamp.equals(_existingDailyTimestamp)) {
          return new RoomOpenHelper.ValidationResult(false, "daily_timestamp(com.qualetec.horoscope_lib.model.DailyHoroscopeTimeStamp).\n"
                  + " Expected:\n" + _infoDailyTimestamp + "\n"
                  + " Found:\n" + _existingDailyTimestamp);
        }
        final HashMap<String, TableInfo.Column> _columnsMonthlyTimestamp = new HashMap<String, TableInfo.Column>(1);
        _columnsMonthlyTimestamp.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMonthlyTimestamp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMonthlyTimestamp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMonthlyTimestamp = new TableInfo("monthly_timestamp", _columnsMonthlyTimestamp, _foreignKeysMonthlyTimestamp, _indicesMonthlyTimestamp);
        final TableInfo _existingMonthlyTimestamp = TableInfo.read(_db, "monthly_timestamp");
        if (! _infoMonthlyTimestamp.equals(_existingMonthlyTimestamp)) {
          return new RoomOpenHelper.ValidationResult(false, "monthly_timestamp(com.qualetec.horoscope_lib.model.MonthlyHoroscopeTimeStamp).\n"
                  + " Expected:\n" + _infoMonthlyTimestamp + "\n"
                  + " Found:\n" + _existingMonthlyTimestamp);
        }
        final HashMap<String, TableInfo.Column> _columnsYearlyTimestamp = new HashMap<String, TableInfo.Column>(1);
        _columnsYearlyTimestamp.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYearlyTimestamp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesYearlyTimestamp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoYearlyTimestamp = new TableInfo("yearly_timestamp", _columnsYearlyTimestamp, _foreignKeysYearlyTimestamp, _indicesYearlyTimestamp);
        final TableInfo _existingYearlyTimestamp = TableInfo.read(_db, "yearly_timestamp");
        if (! _infoYearlyTimestamp.equals(_existingYearlyTimestamp)) {
          return new RoomOpenHelper.ValidationResult(false, "yearly_timestamp(com.qualetec.horoscope_lib.model.YearlyHoroscopeTimeStamp).\n"
                  + " Expected:\n" + _infoYearlyTimestamp + "\n"
                  + " Found:\n" + _existingYearlyTimestamp);
        }
        // Reached only after all five tables match, which reports the schema as valid.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cec4d3f88af89b2dce0d64c79d16d4dd", "efb61c66ecdc41888dd922929b44483e");
    // Passes the configured database name and the Room callback to whichever SQLite open-helper
    // factory the configuration supplies.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfig.name(configuration.name);
    _sqliteConfig.callback(_openCallback);
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig.build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no FTS shadow tables or views are declared; the invalidation
    // tracker observes the five data tables listed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "horoscope","horoscope_data","daily_timestamp","monthly_timestamp","yearly_timestamp");
  }

  @Override
  public void clearAllTables() {
    // Fails immediately when called on the main thread, because clearing all tables is blocking
    // disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction, so either every table is emptied or, on failure,
      // none of them is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `horoscope`");
      _db.execSQL("DELETE FROM `horoscope_data`");
      _db.execSQL("DELETE FROM `daily_timestamp`");
      _db.execSQL("DELETE FROM `monthly_timestamp`");
      _db.execSQL("DELETE FROM `yearly_timestamp`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even if a delete threw. The WAL checkpoint forces pending changes into the main file
      // first.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so VACUUM is skipped when an outer transaction
      // is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public HoroscopeDao getHoroscopeDao() {
    // The fast path reads the volatile field without locking. The second null test inside
    // synchronized stops two threads from each building a DAO, so every caller receives the same
    // instance.
    if (_horoscopeDao != null) {
      return _horoscopeDao;
    } else {
      synchronized(this) {
        if(_horoscopeDao == null) {
          _horoscopeDao = new HoroscopeDaoImpl(this);
        }
        return _horoscopeDao;
      }
    }
  }

  @Override
  public DailyTimestampDao getDailyTimestampDao() {
    // Follows the same double-checked pattern as getHoroscopeDao, using this as the lock.
    if (_dailyTimestampDao != null) {
      return _dailyTimestampDao;
    } else {
      synchronized(this) {
        if(_dailyTimestampDao == null) {
          _dailyTimestampDao = new DailyTimestampDaoImpl(this);
        }
        return _dailyTimestampDao;
      }
    }
  }

  @Override
  public MonthlyTimestampDao getMonthlyTimestampDao() {
    // Follows the same double-checked pattern; the monthly DAO is built only on the first call.
    if (_monthlyTimestampDao != null) {
      return _monthlyTimestampDao;
    } else {
      synchronized(this) {
        if(_monthlyTimestampDao == null) {
          _monthlyTimestampDao = new MonthlyTimestampDaoImpl(this);
        }
        return _monthlyTimestampDao;
      }
    }
  }

  @Override
  public YearlyTimestampDao getYearlyTimestampDao() {
    // Follows the same double-checked pattern; the yearly DAO is built only on the first call.
    if (_yearlyTimestampDao != null) {
      return _yearlyTimestampDao;
    } else {
      synchronized(this) {
        if(_yearlyTimestampDao == null) {
          _yearlyTimestampDao = new YearlyTimestampDaoImpl(this);
        }
        return _yearlyTimestampDao;
      }
    }
  }
}
