package com.bravalia.qualetec.kundali.data.local;

import androidx.room.RoomDatabase;
import androidx.room.b1.g_2;
import androidx.room.c0;
import androidx.room.j0;
import androidx.room.s0;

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
 * Room database holding five tables, one per local model, with one lazily built DAO for each. The
 * table names used below must stay the same in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables.
 */
public final class KundaliDataBase_Impl extends KundaliDataBase {
  private volatile ProfileDao _profileDao;

  private volatile SuggestionsDao _suggestionsDao;

  private volatile AboutProfileDao _aboutProfileDao;

  private volatile HoroscopeDoshaDao _horoscopeDoshaDao;

  private volatile MatchMakingDao _matchMakingDao;

  @Override
  protected f.t.a.c createOpenHelper(c0 config) {
    // The first string passed after this callback equals the identity_hash written into
    // room_master_table by createAllTables; changing one without the other breaks that match.
    final s0 _openCallback = new s0(config, new s0.a(1) {
      @Override
      public void createAllTables(f.t.a.b _db) {
        // IF NOT EXISTS lets these statements run on a file that already holds some of the tables
        // without failing.
        _db.y("CREATE TABLE IF NOT EXISTS `profile_table` (`day` INTEGER, `month` INTEGER, `year` INTEGER, `hour` INTEGER, `min` INTEGER, `geoname` TEXT, `name` TEXT, `isSelected` INTEGER, `gender` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.y("CREATE TABLE IF NOT EXISTS `profile_pooja_suggestion` (`defaoutl` TEXT NOT NULL, `profile_id` INTEGER NOT NULL, `language` TEXT NOT NULL, `poojaSuggestions` TEXT, `rudhrakshaSuggestion` TEXT, `sadhesatiSuggestion` TEXT, `gemSuggestion` TEXT, PRIMARY KEY(`profile_id`, `language`))");
        _db.y("CREATE TABLE IF NOT EXISTS `profile_about_profile` (`profile_id` INTEGER NOT NULL, `language` TEXT NOT NULL, `ascendant` TEXT, `numeroTable` TEXT, PRIMARY KEY(`profile_id`, `language`))");
        _db.y("CREATE TABLE IF NOT EXISTS `horoscope_dosha` (`profile_id` INTEGER NOT NULL, `language` TEXT NOT NULL, `kalasarpaDetails` TEXT, `mangalikRoot` TEXT, `pitradosha` TEXT, `sandeshasticurrentDetails` TEXT, `sandeshastiLifeDetailsBase` TEXT, PRIMARY KEY(`profile_id`, `language`))");
        _db.y("CREATE TABLE IF NOT EXISTS `match_making` (`male_profile_id` INTEGER NOT NULL, `female_profile_id` INTEGER NOT NULL, `language` TEXT NOT NULL, `matchBirthDetails` TEXT, `ashtakootDetails` TEXT, `matchObstraction` TEXT, `maatchAstroDetails` TEXT, `matchMangalikDetails` TEXT, `matchMakingDetails` TEXT, `matchSimpleReport` TEXT, `matchDetailReport` TEXT, `matchDashKootDetails` TEXT, `matchPercentage` TEXT, `malepapaSamyam` TEXT, `femalePapaSamyam` TEXT, `match_id` TEXT NOT NULL, PRIMARY KEY(`match_id`))");
        _db.y("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row keyed 42, so running this again overwrites the hash
        // instead of failing on the primary key.
        _db.y("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fa647f5224fee52cee9ebb963b85f745')");
      }

      // room_master_table is left in place here; only the five model tables are dropped before
      // callbacks hear of the destructive migration.
      @Override
      public void dropAllTables(f.t.a.b _db) {
        _db.y("DROP TABLE IF EXISTS `profile_table`");
        _db.y("DROP TABLE IF EXISTS `profile_pooja_suggestion`");
        _db.y("DROP TABLE IF EXISTS `profile_about_profile`");
        _db.y("DROP TABLE IF EXISTS `horoscope_dosha`");
        _db.y("DROP TABLE IF EXISTS `match_making`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.b) mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(f.t.a.b _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.b) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(f.t.a.b _db) {
        // mDatabase is set before the invalidation tracker and callbacks run, so both see the open
        // database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.b) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(f.t.a.b _db) {
        androidx.room.b1.c.b(_db);
      }

      @Override
      public void onPostMigrate(f.t.a.b _db) {
      }

      // Each table's expected columns must equal what the file holds; the first mismatch stops the
      // check and returns false with both layouts in the message.
      @Override
      protected s0.b onValidateSchema(f.t.a.b _db) {
        final HashMap<String, g_2.a> _columnsProfileTable = new HashMap<String, g_2.a>(10);
        // The initial capacity 10 matches the ten columns of profile_table.
        _columnsProfileTable.put("day", new g_2.a("day", "INTEGER", false, 0, null, 1));
        _columnsProfileTable.put("month", new g_2.a("month", "INTEGER", false, 0, null, 1));
        _columnsProfileTable.put("year", new g_2.a("year", "INTEGER", false, 0, null, 1));
        _columnsProfileTable.put("hour", new g_2.a("hour", "INTEGER", false, 0, null, 1));
        _columnsProfileTable.put("min", new g_2.a("min", "INTEGER", false, 0, null, 1));
        _columnsProfileTable.put("geoname", new g_2.a("geoname", "TEXT", false, 0, null, 1));
        _columnsProfileTable.put("name", new g_2.a("name", "TEXT", false, 0, null, 1));
        _columnsProfileTable.put("isSelected", new g_2.a("isSelected", "INTEGER", false, 0, null, 1));
        _columnsProfileTable.put("gender", new g_2.a("gender", "TEXT", false, 0, null, 1));
        // The flag is false for id even though it is the key, because the CREATE statement
        // declares it without NOT NULL; the columns declared NOT NULL get true.
        _columnsProfileTable.put("id", new g_2.a("id", "INTEGER", false, 1, null, 1));
        final HashSet<g_2.b> _foreignKeysProfileTable = new HashSet<g_2.b>(0);
        final HashSet<g_2.d> _indicesProfileTable = new HashSet<g_2.d>(0);
        final g_2 _infoProfileTable = new g_2("profile_table", _columnsProfileTable, _foreignKeysProfileTable, _indicesProfileTable);
        final g_2 _existingProfileTable = g_2.a(_db, "profile_table");
        if (! _infoProfileTable.equals(_existingProfileTable)) {
          return new s0.b(false, "profile_table(com.bravalia.qualetec.kundali.data.local.models.Profile).\n"
                  + " Expected:\n" + _infoProfileTable + "\n"
                  + " Found:\n" + _existingProfileTable);
        }
        final HashMap<String, g_2.a> _columnsProfilePoojaSuggestion = new HashMap<String, g_2.a>(7);
        _columnsProfilePoojaSuggestion.put("defaoutl", new g_2.a("defaoutl", "TEXT", true, 0, null, 1));
        // The 1 here and the 2 on language follow their order in PRIMARY KEY(`profile_id`,
        // `language`).
        _columnsProfilePoojaSuggestion.put("profile_id", new g_2.a("profile_id", "INTEGER", true, 1, null, 1));
        _columnsProfilePoojaSuggestion.put("language", new g_2.a("language", "TEXT", true, 2, null, 1));
        _columnsProfilePoojaSuggestion.put("poojaSuggestions", new g_2.a("poojaSuggestions", "TEXT", false, 0, null, 1));
        _columnsProfilePoojaSuggestion.put("rudhrakshaSuggestion", new g_2.a("rudhrakshaSuggestion", "TEXT", false, 0, null, 1));
        _columnsProfilePoojaSuggestion.put("sadhesatiSuggestion", new g_2.a("sadhesatiSuggestion", "TEXT", false, 0, null, 1));
        _columnsProfilePoojaSuggestion.put("gemSuggestion", new g_2.a("gemSuggestion", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b> _foreignKeysProfilePoojaSuggestion = new HashSet<g_2.b>(0);
        final HashSet<g_2.d> _indicesProfilePoojaSuggestion = new HashSet<g_2.d>(0);
        final g_2 _infoProfilePoojaSuggestion = new g_2("profile_pooja_suggestion", _columnsProfilePoojaSuggestion, _foreignKeysProfilePoojaSuggestion, _indicesProfilePoojaSuggestion);
        final g_2 _existingProfilePoojaSuggestion = g_2.a(_db, "profile_pooja_suggestion");
        if (! _infoProfilePoojaSuggestion.equals(_existingProfilePoojaSuggestion)) {
          return new s0.b(false, "profile_pooja_suggestion(com.bravalia.qualetec.kundali.data.local.models.PoojaSuggestionsLocal).\n"
                  + " Expected:\n" + _infoProfilePoojaSuggestion + "\n"
                  + " Found:\n" + _existingProfilePoojaSuggestion);
        }
        final HashMap<String, g_2.a> _columnsProfileAboutProfile = new HashMap<String, g_2.a>(4);
        _columnsProfileAboutProfile.put("profile_id", new g_2.a("profile_id", "INTEGER", true, 1, null, 1));
        _columnsProfileAboutProfile.put("language", new g_2.a("language", "TEXT", true, 2, null, 1));
        _columnsProfileAboutProfile.put("ascendant", new g_2.a("ascendant", "TEXT", false, 0, null, 1));
        _columnsProfileAboutProfile.put("numeroTable", new g_2.a("numeroTable", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b> _foreignKeysProfileAboutProfile = new HashSet<g_2.b>(0);
        final HashSet<g_2.d> _indicesProfileAboutProfile = new HashSet<g_2.d>(0);
        final g_2 _infoProfileAboutProfile = new g_2("profile_about_profile", _columnsProfileAboutProfile, _foreignKeysProfileAboutProfile, _indicesProfileAboutProfile);
        final g_2 _existingProfileAboutProfile = g_2.a(_db, "profile_about_profile");
        if (! _infoProfileAboutProfile.equals(_existingProfileAboutProfile)) {
          return new s0.b(false, "profile_about_profile(com.bravalia.qualetec.kundali.data.local.models.AboutProfileLocal).\n"
                  + " Expected:\n" + _infoProfileAboutProfile + "\n"
                  + " Found:\n" + _existingProfileAboutProfile);
        }
        final HashMap<String, g_2.a> _columnsHoroscopeDosha = new HashMap<String, g_2.a>(7);
        _columnsHoroscopeDosha.put("profile_id", new g_2.a("profile_id", "INTEGER", true, 1, null, 1));
        _columnsHoroscopeDosha.put("language", new g_2.a("language", "TEXT", true, 2, null, 1));
        _columnsHoroscopeDosha.put("kalasarpaDetails", new g_2.a("kalasarpaDetails", "TEXT", false, 0, null, 1));
        _columnsHoroscopeDosha.put("mangalikRoot", new g_2.a("mangalikRoot", "TEXT", false, 0, null, 1));
        _columnsHoroscopeDosha.put("pitradosha", new g_2.a("pitradosha", "TEXT", false, 0, null, 1));
        _columnsHoroscopeDosha.put("sandeshasticurrentDetails", new g_2.a("sandeshasticurrentDetails", "TEXT", false, 0, null, 1));
        _columnsHoroscopeDosha.put("sandeshastiLifeDetailsBase", new g_2.a("sandeshastiLifeDetailsBase", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b> _foreignKeysHoroscopeDosha = new HashSet<g_2.b>(0);
        final HashSet<g_2.d> _indicesHoroscopeDosha = new HashSet<g_2.d>(0);
        final g_2 _infoHoroscopeDosha = new g_2("horoscope_dosha", _columnsHoroscopeDosha, _foreignKeysHoroscopeDosha, _indicesHoroscopeDosha);
        final g_2 _existingHoroscopeDosha = g_2.a(_db, "horoscope_dosha");
        if (! _infoHoroscopeDosha.equals(_existingHoroscopeDosha)) {
          return new s0.b(false, "horoscope_dosha(com.bravalia.qualetec.kundali.data.local.models.HoroscopeDoshaLocal).\n"
                  + " Expected:\n" + _infoHoroscopeDosha + "\n"
                  + " Found:\n" + _existingHoroscopeDosha);
        }
        final HashMap<String, g_2.a> _columnsMatchMaking = new HashMap<String, g_2.a>(16);
        // Only match_id carries a key position; the two profile ids and language are plain NOT
        // NULL columns, so the same pair and language may appear under different match_id values.
        _columnsMatchMaking.put("male_profile_id", new g_2.a("male_profile_id", "INTEGER", true, 0, null, 1));
        _columnsMatchMaking.put("female_profile_id", new g_2.a("female_profile_id", "INTEGER", true, 0, null, 1));
        _columnsMatchMaking.put("language", new g_2.a("language", "TEXT", true, 0, null, 1));
        _columnsMatchMaking.put("matchBirthDetails", new g_2.a("matchBirthDetails", "TEXT", false, 0, null, 1));
        _columnsMatchMaking.put("ashtakootDetails", new g_2.a("ashtakootDetails", "TEXT", false, 0, null, 1));
        _columnsMatchMaking.put("matchObstraction", new g_2.a("matchObstraction", "TEXT", false, 0, null, 1));
        _columnsMatchMaking.put("maatchAstroDetails", new g_2.a("maatchAstroDetails", "TEXT", false, 0, null, 1));
        _columnsMatchMaking.put("matchMangalikDetails", new g_2.a("matchMangalikDetails", "TEXT", false, 0, null, 1));
        _columnsMatchMaking.put("matchMakingDetails", new g_2.a("matchMakingDetails", "TEXT", false, 0, null, 1));
        _columnsMatchMaking.put("matchSimpleReport", new g_2.a("matchSimpleReport", "TEXT", false, 0, null, 1));
        _columnsMatchMaking.put("matchDetailReport", new g_2.a("matchDetailReport", "TEXT", false, 0, null, 1));
        _columnsMatchMaking.put("matchDashKootDetails", new g_2.a("matchDashKootDetails", "TEXT", false, 0, null, 1));
        _columnsMatchMaking.put("matchPercentage", new g_2.a("matchPercentage", "TEXT", false, 0, null, 1));
        _columnsMatchMaking.put("malepapaSamyam", new g_2.a("malepapaSamyam", "TEXT", false, 0, null, 1));
        _columnsMatchMaking.put("femalePapaSamyam", new g_2.a("femalePapaSamyam", "TEXT", false, 0, null, 1));
        // Position 1 matches the single-column PRIMARY KEY(`match_id`).
        _columnsMatchMaking.put("match_id", new g_2.a("match_id", "TEXT", true, 1, null, 1));
        final HashSet<g_2.b> _foreignKeysMatchMaking = new HashSet<g_2.b>(0);
        final HashSet<g_2.d> _indicesMatchMaking = new HashSet<g_2.d>(0);
        final g_2 _infoMatchMaking = new g_2("match_making", _columnsMatchMaking, _foreignKeysMatchMaking, _indicesMatchMaking);
        final g_2 _existingMatchMaking = g_2.a(_db, "match_making");
        if (! _infoMatchMaking.equals(_existingMatchMaking)) {
          return new s0.b(false, "match_making(com.bravalia.qualetec.kundali.data.local.models.MatchMakingLocal).\n"
                  + " Expected:\n" + _infoMatchMaking + "\n"
                  + " Found:\n" + _existingMatchMaking);
        }
        // Reached only when all five tables matched.
        return new s0.b(true, null);
      }
    }, "fa647f5224fee52cee9ebb963b85f745", "5fbfabb3915ce56cda2883bc0e558d16");
    // Takes the name from config.b and the callback from config.c before the helper is built with
    // the open callback above.
    final f.t.a.c.b.a _sqliteConfig = f.t.a.c.b.a(config.b);
    _sqliteConfig.c(config.c);
    _sqliteConfig.b(_openCallback);
    return config.a.a(_sqliteConfig.a());
  }

  @Override
  protected j0 createInvalidationTracker() {
    // Both maps are empty because no table here has a shadow table and the schema defines no
    // views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers can only be told about these five tables, so any new table must be added to this
    // list.
    return new j0(this, _shadowTablesMap, _viewTables, "profile_table","profile_pooja_suggestion","profile_about_profile","horoscope_dosha","match_making");
  }

  /**
   * Empties all five tables in one transaction, then compacts the file.
   */
  @Override
  public void clearAllTables() {
    // Must run off the main thread.
    super.assertNotMainThread();
    final f.t.a.b _db = super.getOpenHelper().h0();
    try {
      // All five deletes commit together; if one throws, endTransaction in the finally block rolls
      // back every one of them.
      super.beginTransaction();
      _db.y("DELETE FROM `profile_table`");
      _db.y("DELETE FROM `profile_pooja_suggestion`");
      _db.y("DELETE FROM `profile_about_profile`");
      _db.y("DELETE FROM `horoscope_dosha`");
      _db.y("DELETE FROM `match_making`");
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction even when a delete failed, so the checkpoint and VACUUM below run
      // either way.
      super.endTransaction();
      // The returned cursor is closed straight away; only the side effect of the FULL checkpoint
      // is wanted.
      _db.k0("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside an open transaction, so it only runs when J0 returns false.
      if (!_db.J0()) {
        _db.y("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation declares as required.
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
    // Once the field is set, this read returns without taking the lock; volatile makes a DAO built
    // by another thread visible here.
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads racing past the first check still share one
        // ProfileDao_Impl.
        if(_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
        return _profileDao;
      }
    }
  }

  @Override
  public SuggestionsDao suggestionsDao() {
    // Same lazy, locked construction as profileDao, so only one SuggestionsDao_Impl exists per
    // database.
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
