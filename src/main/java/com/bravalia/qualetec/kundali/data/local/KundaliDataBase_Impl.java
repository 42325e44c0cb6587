/*
 * Wires a Room SQLite database for five tables: profiles, per-language pooja suggestions,
 * about-profile data, horoscope dosha results and match-making results. createOpenHelper hands
 * Room a delegate that creates, drops and validates those tables and runs registered callbacks on
 * create, open and destructive migration. The same five table names are repeated in the table
 * creation, drop, validation, invalidation-tracker and clear-all code, so a table added or renamed
 * in one place must be changed in all of them. Each DAO is built lazily on first request and then
 * reused, guarded by a lock on the database instance.
 */
package com.bravalia.qualetec.kundali.data.local;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bravalia.qualetec.kundali.data.local.dao.AboutProfileDao;
import com.bravalia.qualetec.kundali.data.local.dao.AboutProfileDao_Impl;
import com.bravalia.qualetec.kundali.data.local.dao.HoroscopeDoshaDao;
import com.bravalia.qualetec.kundali.data.local.dao.HoroscopeDoshaDao_Impl;
import com.bravalia.qualetec.kundali.data.local.dao.MatchMakingDao;
import com.bravalia.qualetec.kundali.data.local.dao.MatchMakingDao_Impl;
import com.bravalia.qualetec.kundali.data.local.dao.ProfileDao;
import com.bravalia.qualetec.kundali.data.local.dao.ProfileDao_Impl;
import com.bravalia.qualetec.kundali.data.local.dao.SuggestionsDao;
import com.bravalia.qualetec.kundali.data.local.dao.SuggestionsDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database whose abstract DAO getters are answered by the lazy, lock-guarded getters
 * below; schema knowledge lives in the open-helper delegate.
 */
public final class KundaliDataBase_Impl extends KundaliDataBase {
  /**
   * Cached DAO instances start null and are set once under the lock; volatile lets a thread that
   * skips the lock see a fully built DAO.
   */
  private volatile ProfileDao _profileDao;

  private volatile SuggestionsDao _suggestionsDao;

  private volatile AboutProfileDao _aboutProfileDao;

  private volatile HoroscopeDoshaDao _horoscopeDoshaDao;

  private volatile MatchMakingDao _matchMakingDao;

  /**
   * Builds the SupportSQLite open helper whose callback is a RoomOpenHelper, so create, open,
   * migrate and schema checks all go through the delegate below.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate's argument 1 is the schema version; the first hash string passed after the
    // delegate must equal the value inserted into room_master_table in createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is the only key and AUTOINCREMENT, so SQLite assigns ids that are never reused after
        // deletes; every other column may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profile_table` (`day` INTEGER, `month` INTEGER, `year` INTEGER, `hour` INTEGER, `min` INTEGER, `geoname` TEXT, `name` TEXT, `isSelected` INTEGER, `gender` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Key is the pair (profile_id, language), so a profile holds at most one suggestions row
        // per language; profile_id has no foreign key to profile_table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profile_pooja_suggestion` (`defaoutl` TEXT NOT NULL, `profile_id` INTEGER NOT NULL, `language` TEXT NOT NULL, `poojaSuggestions` TEXT, `rudhrakshaSuggestion` TEXT, `sadhesatiSuggestion` TEXT, `gemSuggestion` TEXT, PRIMARY KEY(`profile_id`, `language`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profile_about_profile` (`profile_id` INTEGER NOT NULL, `language` TEXT NOT NULL, `ascendant` TEXT, `numeroTable` TEXT, PRIMARY KEY(`profile_id`, `language`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `horoscope_dosha` (`profile_id` INTEGER NOT NULL, `language` TEXT NOT NULL, `kalasarpaDetails` TEXT, `mangalikRoot` TEXT, `pitradosha` TEXT, `sandeshasticurrentDetails` TEXT, `sandeshastiLifeDetailsBase` TEXT, PRIMARY KEY(`profile_id`, `language`))");
        // Rows are keyed only by match_id; male_profile_id, female_profile_id and language are
        // required but not part of the key, so the same pair and language may appear under
        // different match_id values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `match_making` (`male_profile_id` INTEGER NOT NULL, `female_profile_id` INTEGER NOT NULL, `language` TEXT NOT NULL, `matchBirthDetails` TEXT, `ashtakootDetails` TEXT, `matchObstraction` TEXT, `maatchAstroDetails` TEXT, `matchMangalikDetails` TEXT, `matchMakingDetails` TEXT, `matchSimpleReport` TEXT, `matchDetailReport` TEXT, `matchDashKootDetails` TEXT, `matchPercentage` TEXT, `malepapaSamyam` TEXT, `femalePapaSamyam` TEXT, `match_id` TEXT NOT NULL, PRIMARY KEY(`match_id`))");
        // room_master_table stores the identity hash checked on later opens, so it is created
        // alongside the data tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 with INSERT OR REPLACE keeps a single hash row even if table creation runs
        // again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fa647f5224fee52cee9ebb963b85f745')");
      }

      // Drops only the five data tables, not room_master_table, then tells each registered
      // callback that a destructive migration happened.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `profile_table`");
        _db.execSQL("DROP TABLE IF EXISTS `profile_pooja_suggestion`");
        _db.execSQL("DROP TABLE IF EXISTS `profile_about_profile`");
        _db.execSQL("DROP TABLE IF EXISTS `horoscope_dosha`");
        _db.execSQL("DROP TABLE IF EXISTS `match_making`");
        // mCallbacks may be null when no callbacks were registered, hence the check before
        // looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new database; only forwards the event to registered
      // callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference and invalidation tracker are set up before user callbacks run, so
        // a callback's onOpen can already query and trigger change notifications.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears Room's FTS sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is needed after migration in this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table's expected columns, foreign keys and indices with what TableInfo.read
      // finds in the file, and stops at the first table that differs.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, declared type, not-null flag, primary-key position (0 means
        // not in the key), default value and created-from marker.
        final HashMap<String, TableInfo.Column> _columnsProfileTable = new HashMap<String, TableInfo.Column>(10);
        _columnsProfileTable.put("day", new TableInfo.Column("day", "INTEGER", false, 0, null, 1));
        _columnsProfileTable.put("month", new TableInfo.Column("month", "INTEGER", false, 0, null, 1));
        _columnsProfileTable.put("year", new TableInfo.Column("year", "INTEGER", false, 0, null, 1));
        _columnsProfileTable.put("hour", new TableInfo.Column("hour", "INTEGER", false, 0, null, 1));
        _columnsProfileTable.put("min", new TableInfo.Column("min", "INTEGER", false, 0, null, 1));
        _columnsProfileTable.put("geoname", new TableInfo.Column("geoname", "TEXT", false, 0, null, 1));
        _columnsProfileTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsProfileTable.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", false, 0, null, 1));
        _columnsProfileTable.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        // id has not-null false even though it is the key, matching the CREATE statement that does
        // not declare NOT NULL for it.
        _columnsProfileTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileTable = new TableInfo("profile_table", _columnsProfileTable, _foreignKeysProfileTable, _indicesProfileTable);
        final TableInfo _existingProfileTable = TableInfo.read(_db, "profile_table");
        // A mismatch returns invalid with both descriptions in the message, so the failure shows
        // exactly which columns or keys differ.
        if (! _infoProfileTable.equals(_existingProfileTable)) {
          return new RoomOpenHelper.ValidationResult(false, "profile_table(com.bravalia.qualetec.kundali.data.local.models.Profile).\n"
                  + " Expected:\n" + _infoProfileTable + "\n"
                  + " Found:\n" + _existingProfileTable);
        }
        final HashMap<String, TableInfo.Column> _columnsProfilePoojaSuggestion = new HashMap<String, TableInfo.Column>(7);
        // defaoutl is NOT NULL with no default value, so any insert into this table must supply
        // it.
        _columnsProfilePoojaSuggestion.put("defaoutl", new TableInfo.Column("defaoutl", "TEXT", true, 0, null, 1));
        // profile_id then language take key positions 1 and 2, matching PRIMARY KEY(profile_id,
        // language) in that order.
        _columnsProfilePoojaSuggestion.put("profile_id", new TableInfo.Column("profile_id", "INTEGER", true, 1, null, 1));
        _columnsProfilePoojaSuggestion.put("language", new TableInfo.Column("language", "TEXT", true, 2, null, 1));
        _columnsProfilePoojaSuggestion.put("poojaSuggestions", new TableInfo.Column("poojaSuggestions", "TEXT", false, 0, null, 1));
        _columnsProfilePoojaSuggestion.put("rudhrakshaSuggestion", new TableInfo.Column("rudhrakshaSuggestion", "TEXT", false, 0, null, 1));
        _columnsProfilePoojaSuggestion.put("sadhesatiSuggestion", new TableInfo.Column("sadhesatiSuggestion", "TEXT", false, 0, null, 1));
        _columnsProfilePoojaSuggestion.put("gemSuggestion", new TableInfo.Column("gemSuggestion", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfilePoojaSuggestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfilePoojaSuggestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfilePoojaSuggestion = new TableInfo("profile_pooja_suggestion", _columnsProfilePoojaSuggestion, _foreignKeysProfilePoojaSuggestion, _indicesProfilePoojaSuggestion);
        final TableInfo _existingProfilePoojaSuggestion = TableInfo.read(_db, "profile_pooja_suggestion");
        if (! _infoProfilePoojaSuggestion.equals(_existingProfilePoojaSuggestion)) {
          return new RoomOpenHelper.ValidationResult(false, "profile_pooja_suggestion(com.bravalia.qualetec.kundali.data.local.models.PoojaSuggestionsLocal).\n"
                  + " Expected:\n" + _infoProfilePoojaSuggestion + "\n"
                  + " Found:\n" + _existingProfilePoojaSuggestion);
        }
        final HashMap<String, TableInfo.Column> _columnsProfileAboutProfile = new HashMap<String, TableInfo.Column>(4);
        _columnsProfileAboutProfile.put("profile_id", new TableInfo.Column("profile_id", "INTEGER", true, 1, null, 1));
        _columnsProfileAboutProfile.put("language", new TableInfo.Column("language", "TEXT", true, 2, null, 1));
        _columnsProfileAboutProfile.put("ascendant", new TableInfo.Column("ascendant", "TEXT", false, 0, null, 1));
        _columnsProfileAboutProfile.put("numeroTable", new TableInfo.Column("numeroTable", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileAboutProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileAboutProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileAboutProfile = new TableInfo("profile_about_profile", _columnsProfileAboutProfile, _foreignKeysProfileAboutProfile, _indicesProfileAboutProfile);
        final TableInfo _existingProfileAboutProfile = TableInfo.read(_db, "profile_about_profile");
        if (! _infoProfileAboutProfile.equals(_existingProfileAboutProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "profile_about_profile(com.bravalia.qualetec.kundali.data.local.models.AboutProfileLocal).\n"
                  + " Expected:\n" + _infoProfileAboutProfile + "\n"
                  + " Found:\n" + _existingProfileAboutProfile);
        }
        final HashMap<String, TableInfo.Column> _columnsHoroscopeDosha = new HashMap<String, TableInfo.Column>(7);
        _columnsHoroscopeDosha.put("profile_id", new TableInfo.Column("profile_id", "INTEGER", true, 1, null, 1));
        _columnsHoroscopeDosha.put("language", new TableInfo.Column("language", "TEXT", true, 2, null, 1));
        _columnsHoroscopeDosha.put("kalasarpaDetails", new TableInfo.Column("kalasarpaDetails", "TEXT", false, 0, null, 1));
        _columnsHoroscopeDosha.put("mangalikRoot", new TableInfo.Column("mangalikRoot", "TEXT", false, 0, null, 1));
        _columnsHoroscopeDosha.put("pitradosha", new TableInfo.Column("pitradosha", "TEXT", false, 0, null, 1));
        _columnsHoroscopeDosha.put("sandeshasticurrentDetails", new TableInfo.Column("sandeshasticurrentDetails", "TEXT", false, 0, null, 1));
        _columnsHoroscopeDosha.put("sandeshastiLifeDetailsBase", new TableInfo.Column("sandeshastiLifeDetailsBase", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHoroscopeDosha = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHoroscopeDosha = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHoroscopeDosha = new TableInfo("horoscope_dosha", _columnsHoroscopeDosha, _foreignKeysHoroscopeDosha, _indicesHoroscopeDosha);
        final TableInfo _existingHoroscopeDosha = TableInfo.read(_db, "horoscope_dosha");
        if (! _infoHoroscopeDosha.equals(_existingHoroscopeDosha)) {
          return new RoomOpenHelper.ValidationResult(false, "horoscope_dosha(com.bravalia.qualetec.kundali.data.local.models.HoroscopeDoshaLocal).\n"
                  + " Expected:\n" + _infoHoroscopeDosha + "\n"
                  + " Found:\n" + _existingHoroscopeDosha);
        }
        final HashMap<String, TableInfo.Column> _columnsMatchMaking = new HashMap<String, TableInfo.Column>(16);
        // Position 0 here confirms male_profile_id, female_profile_id and language are outside the
        // key, unlike the same-named columns in the per-profile tables.
        _columnsMatchMaking.put("male_profile_id", new TableInfo.Column("male_profile_id", "INTEGER", true, 0, null, 1));
        _columnsMatchMaking.put("female_profile_id", new TableInfo.Column("female_profile_id", "INTEGER", true, 0, null, 1));
        _columnsMatchMaking.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, 1));
        _columnsMatchMaking.put("matchBirthDetails", new TableInfo.Column("matchBirthDetails", "TEXT", false, 0, null, 1));
        _columnsMatchMaking.put("ashtakootDetails", new TableInfo.Column("ashtakootDetails", "TEXT", false, 0, null, 1));
        _columnsMatchMaking.put("matchObstraction", new TableInfo.Column("matchObstraction", "TEXT", false, 0, null, 1));
        _columnsMatchMaking.put("maatchAstroDetails", new TableInfo.Column("maatchAstroDetails", "TEXT", false, 0, null, 1));
        _columnsMatchMaking.put("matchMangalikDetails", new TableInfo.Column("matchMangalikDetails", "TEXT", false, 0, null, 1));
        _columnsMatchMaking.put("matchMakingDetails", new TableInfo.Column("matchMakingDetails", "TEXT", false, 0, null, 1));
        _columnsMatchMaking.put("matchSimpleReport", new TableInfo.Column("matchSimpleReport", "TEXT", false, 0, null, 1));
        _columnsMatchMaking.put("matchDetailReport", new TableInfo.Column("matchDetailReport", "TEXT", false, 0, null, 1));
        _columnsMatchMaking.put("matchDashKootDetails", new TableInfo.Column("matchDashKootDetails", "TEXT", false, 0, null, 1));
        _columnsMatchMaking.put("matchPercentage", new TableInfo.Column("matchPercentage", "TEXT", false, 0, null, 1));
        _columnsMatchMaking.put("malepapaSamyam", new TableInfo.Column("malepapaSamyam", "TEXT", false, 0, null, 1));
        _columnsMatchMaking.put("femalePapaSamyam", new TableInfo.Column("femalePapaSamyam", "TEXT", false, 0, null, 1));
        // match_id is the only key column, position 1, and must be non-null text.
        _columnsMatchMaking.put("match_id", new TableInfo.Column("match_id", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatchMaking = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatchMaking = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatchMaking = new TableInfo("match_making", _columnsMatchMaking, _foreignKeysMatchMaking, _indicesMatchMaking);
        final TableInfo _existingMatchMaking = TableInfo.read(_db, "match_making");
        if (! _infoMatchMaking.equals(_existingMatchMaking)) {
          return new RoomOpenHelper.ValidationResult(false, "match_making(com.bravalia.qualetec.kundali.data.local.models.MatchMakingLocal).\n"
                  + " Expected:\n" + _infoMatchMaking + "\n"
                  + " Found:\n" + _existingMatchMaking);
        }
        // Reached only when all five tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fa647f5224fee52cee9ebb963b85f745", "5fbfabb3915ce56cda2883bc0e558d16");
    // The helper is configured with the app context, the database name from the config and the
    // callback above; Room treats a null name as an in-memory database.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfig.name(config.name);
    _sqliteConfig.callback(_openCallback);
    // The configured factory creates the actual open helper, so a custom SQLite implementation can
    // be plugged in through the configuration.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig.build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views exist here, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these five tables are observed; a query reading a table not listed would not be
    // notified of changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "profile_table","profile_pooja_suggestion","profile_about_profile","horoscope_dosha","match_making");
  }

  /**
   * Empties every data table in one transaction, then compacts the file; the schema and
   * room_master_table stay.
   */
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since deleting rows, checkpointing and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes commit together or not at all, so a failure part-way leaves every table
      // unchanged.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `profile_table`");
      _db.execSQL("DELETE FROM `profile_pooja_suggestion`");
      _db.execSQL("DELETE FROM `profile_about_profile`");
      _db.execSQL("DELETE FROM `horoscope_dosha`");
      _db.execSQL("DELETE FROM `match_making`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is closed even when a DELETE throws.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead log pages back into the main file before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction; if the caller had an outer transaction open,
      // the check skips VACUUM instead of failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports needing, so Room
   * can check at build time that every one was supplied.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ProfileDao.class, ProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SuggestionsDao.class, SuggestionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AboutProfileDao.class, AboutProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HoroscopeDoshaDao.class, HoroscopeDoshaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MatchMakingDao.class, MatchMakingDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ProfileDao profileDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second check
    // inside the lock stops two threads from each creating a ProfileDao_Impl.
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
        return _profileDao;
      }
    }
  }

  @Override
  public SuggestionsDao suggestionsDao() {
    // Same lazy pattern; one SuggestionsDao_Impl per database instance.
    if (_suggestionsDao != null) {
      return _suggestionsDao;
    } else {
      synchronized(this) {
        if(_suggestionsDao == null) {
          _suggestionsDao = new SuggestionsDao_Impl(this);
        }
        return _suggestionsDao;
      }
    }
  }

  @Override
  public AboutProfileDao aboutProfileDao() {
    // Same lazy pattern; one AboutProfileDao_Impl per database instance.
    if (_aboutProfileDao != null) {
      return _aboutProfileDao;
    } else {
      synchronized(this) {
        if(_aboutProfileDao == null) {
          _aboutProfileDao = new AboutProfileDao_Impl(this);
        }
        return _aboutProfileDao;
      }
    }
  }

  @Override
  public HoroscopeDoshaDao horoscopeDoshaDao() {
    // Same lazy pattern; one HoroscopeDoshaDao_Impl per database instance.
    if (_horoscopeDoshaDao != null) {
      return _horoscopeDoshaDao;
    } else {
      synchronized(this) {
        if(_horoscopeDoshaDao == null) {
          _horoscopeDoshaDao = new HoroscopeDoshaDao_Impl(this);
        }
        return _horoscopeDoshaDao;
      }
    }
  }

  /**
   * Follows the same lazy, lock-guarded pattern as the other getters despite the get prefix in its
   * name.
   */
  @Override
  public MatchMakingDao getMatchMakingDao() {
    if (_matchMakingDao != null) {
      return _matchMakingDao;
    } else {
      synchronized(this) {
        if(_matchMakingDao == null) {
          _matchMakingDao = new MatchMakingDao_Impl(this);
        }
        return _matchMakingDao;
      }
    }
  }
}
