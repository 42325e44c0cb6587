/*
 * Stores and reads panchang day rows for a CalendarDB, and builds calendar days from them.
 * Inserts, updates and deletes go through three adapters built once in the constructor, each call
 * in a transaction of its own. Inserts and updates share bindPanchang, so both bind the 38 columns
 * in one order. Reads go through small helpers that turn NULL columns into null and read list
 * columns back from JSON. observeNotesBetween hands loadDays to a LiveData that re-runs it
 * whenever any table in DAY_TABLES changes. loadDays loads the panchang days in range, then files
 * rows from seven other tables into those days by a calendar-day key.
 */
package com.bravalia.qualetec.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravalia.qualetec.converters.Converters;
import com.bravalia.qualetec.database.db.CalendarDB;
import com.bravalia.qualetec.database.entities.CalendarDayEntity;
import com.bravalia.qualetec.database.entities.EntityCheckList;
import com.bravalia.qualetec.database.entities.EntityEvent;
import com.bravalia.qualetec.database.entities.EntityHoliday;
import com.bravalia.qualetec.database.entities.EntityNotes;
import com.bravalia.qualetec.database.entities.FastingEntity;
import com.bravalia.qualetec.database.entities.HolidayEntity;
import com.bravalia.qualetec.database.entities.PanchangEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * DAO for the `panchang` table, keyed by displayDate (midnight of the day). List columns are
 * stored as JSON text through Converters. observeNotesBetween joins each stored day with the
 * holidays, fasting days and the user's own items that fall on it.
 */
public final class PanchangDao implements NotesRangeDao {
  /**
   * Tables whose changes re-run observeNotesBetween. The list includes events, which loadDays does
   * not query itself. A table added to loadDays has to be added here too, or writes to it will not
   * refresh the LiveData.
   */
  private static final String[] DAY_TABLES = new String[]{"panchang", "HolidayLocal", "fasting", "Notes", "Holiday", "CheckList", "events", "EventRef", "GoogleEvent"};

  /**
   * Also supplies notesDao and eventDao, which loadDays calls for each note id and each event id
   * it finds.
   */
  private final CalendarDB database;

  /**
   * Used by insert and insertAll.
   */
  private final EntityInsertionAdapter<PanchangEntity> insertionAdapter;

  /**
   * Matches on displayDate only. The other fields of the entity passed to delete are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<PanchangEntity> deletionAdapter;

  /**
   * Binds 39 values: the 38 columns, then displayDate again for the WHERE match.
   */
  private final EntityDeletionOrUpdateAdapter<PanchangEntity> updateAdapter;

  public PanchangDao(CalendarDB database) {
    this.database = database;
    insertionAdapter = new EntityInsertionAdapter<PanchangEntity>(database) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row whose values conflict with an existing one, such as a day already
        // stored, replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `panchang` (`displayDate`,`date`,`displayDay`,`displayLunarMonth`,`week`,`Sunrise`,`Sunset`,`Moonrise`,`Moonset`,`Moonsign`,`Sunsign`,`Tithi`,`SkippedTithi`,`Nakshatra`,`SkippedNakshatra`,`Paksha`,`Yoga`,`FirstKarana`,`SecondKarana`,`SkippedKarana`,`Abhijit`,`DurMuhurtam`,`AmritKalam`,`RahuKalam`,`GulikaiKalam`,`Yamaganda`,`ShakaSamvat`,`VikramSamvat`,`GujaratiSamvat`,`AmantaMonth`,`PurnimantaMonth`,`AmritaYoga`,`VakraYoga`,`ShunyaYoga`,`LunarMonth`,`localdate`,`tithilist`,`chandramasa`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PanchangEntity entity) {
        bindPanchang(statement, entity);
      }
    };
    deletionAdapter = new EntityDeletionOrUpdateAdapter<PanchangEntity>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `panchang` WHERE `displayDate` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PanchangEntity entity) {
        bindDate(statement, 1, entity.getDisplayDate());
      }
    };
    updateAdapter = new EntityDeletionOrUpdateAdapter<PanchangEntity>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `panchang` SET `displayDate` = ?,`date` = ?,`displayDay` = ?,`displayLunarMonth` = ?,`week` = ?,`Sunrise` = ?,`Sunset` = ?,`Moonrise` = ?,`Moonset` = ?,`Moonsign` = ?,`Sunsign` = ?,`Tithi` = ?,`SkippedTithi` = ?,`Nakshatra` = ?,`SkippedNakshatra` = ?,`Paksha` = ?,`Yoga` = ?,`FirstKarana` = ?,`SecondKarana` = ?,`SkippedKarana` = ?,`Abhijit` = ?,`DurMuhurtam` = ?,`AmritKalam` = ?,`RahuKalam` = ?,`GulikaiKalam` = ?,`Yamaganda` = ?,`ShakaSamvat` = ?,`VikramSamvat` = ?,`GujaratiSamvat` = ?,`AmantaMonth` = ?,`PurnimantaMonth` = ?,`AmritaYoga` = ?,`VakraYoga` = ?,`ShunyaYoga` = ?,`LunarMonth` = ?,`localdate` = ?,`tithilist` = ?,`chandramasa` = ? WHERE `displayDate` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PanchangEntity entity) {
        bindPanchang(statement, entity);
        // Position 39 is the WHERE value. Since it equals position 1, an update rewrites the row
        // in place and cannot move it to another date.
        bindDate(statement, 39, entity.getDisplayDate());
      }
    };
  }

  // Binds the 38 columns in the order of the insert and update statements.
  private static void bindPanchang(SupportSQLiteStatement statement, PanchangEntity entity) {
    // displayDate is the only Date column and goes through Converters. All other positions are
    // plain strings or JSON-encoded lists.
    bindDate(statement, 1, entity.getDisplayDate());
    bindString(statement, 2, entity.getDate());
    bindString(statement, 3, entity.getDisplayDay());
    bindString(statement, 4, entity.getDisplayLunarMonth());
    bindString(statement, 5, entity.getWeek());
    bindString(statement, 6, entity.getSunrise());
    bindString(statement, 7, entity.getSunset());
    bindString(statement, 8, entity.getMoonrise());
    bindString(statement, 9, entity.getMoonset());
    bindString(statement, 10, entity.getMoonsign());
    bindString(statement, 11, entity.getSunsign());
    bindString(statement, 12, entity.getTithi());
    bindString(statement, 13, entity.getSkippedTithi());
    bindString(statement, 14, entity.getNakshatra());
    bindString(statement, 15, entity.getSkippedNakshatra());
    bindString(statement, 16, entity.getPaksha());
    bindString(statement, 17, entity.getYoga());
    bindString(statement, 18, entity.getFirstKarana());
    bindString(statement, 19, entity.getSecondKarana());
    bindString(statement, 20, entity.getSkippedKarana());
    // List columns are written as JSON text. A null list is bound as NULL without calling the
    // converter.
    bindString(statement, 21, entity.getAbhijit() == null ? null : Converters.stringListToJson(entity.getAbhijit()));
    bindString(statement, 22, entity.getDurMuhurtam() == null ? null : Converters.stringListToJson(entity.getDurMuhurtam()));
    bindString(statement, 23, entity.getAmritKalam() == null ? null : Converters.stringListToJson(entity.getAmritKalam()));
    bindString(statement, 24, entity.getRahuKalam() == null ? null : Converters.stringListToJson(entity.getRahuKalam()));
    bindString(statement, 25, entity.getGulikaiKalam() == null ? null : Converters.stringListToJson(entity.getGulikaiKalam()));
    bindString(statement, 26, entity.getYamaganda() == null ? null : Converters.stringListToJson(entity.getYamaganda()));
    bindString(statement, 27, entity.getShakaSamvat());
    bindString(statement, 28, entity.getVikramSamvat());
    bindString(statement, 29, entity.getGujaratiSamvat());
    bindString(statement, 30, entity.getAmantaMonth());
    bindString(statement, 31, entity.getPurnimantaMonth());
    bindString(statement, 32, entity.getAmritaYoga() == null ? null : Converters.stringListToJson(entity.getAmritaYoga()));
    bindString(statement, 33, entity.getVakraYoga() == null ? null : Converters.stringListToJson(entity.getVakraYoga()));
    bindString(statement, 34, entity.getShunyaYoga() == null ? null : Converters.stringListToJson(entity.getShunyaYoga()));
    bindString(statement, 35, entity.getLunarMonth());
    bindString(statement, 36, entity.getLocaldate() == null ? null : Converters.stringListToJson(entity.getLocaldate()));
    bindString(statement, 37, entity.getTithilist() == null ? null : Converters.stringListToJson(entity.getTithilist()));
    bindString(statement, 38, entity.getChandramasa() == null ? null : Converters.stringListToJson(entity.getChandramasa()));
  }

  /**
   * Takes SupportSQLiteProgram so that it serves both the adapter statements and the arguments of
   * pooled RoomSQLiteQuery objects.
   */
  private static void bindString(SupportSQLiteProgram statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /**
   * Whenever Converters.toTimestamp returns null, NULL is bound instead of a number.
   */
  private static void bindDate(SupportSQLiteProgram statement, int index, Date value) {
    final Long _tmp = Converters.toTimestamp(value);
    if (_tmp == null) {
      statement.bindNull(index);
    } else {
      statement.bindLong(index, _tmp);
    }
  }

  private static String readString(Cursor cursor, int index) {
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  /**
   * A NULL column reaches Converters.toDate as null, so the result then depends on what the
   * converter returns for null.
   */
  private static Date readDate(Cursor cursor, int index) {
    return Converters.toDate(cursor.isNull(index) ? null : cursor.getLong(index));
  }

  /**
   * A NULL column gives null here without calling the converter. readPanchang replaces that null
   * with an empty list for only two columns.
   */
  private static List<String> readList(Cursor cursor, int index) {
    return cursor.isNull(index) ? null : Converters.jsonToStringList(cursor.getString(index));
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final PanchangEntity entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      long _result = insertionAdapter.insertAndReturnId(entity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<? extends PanchangEntity> entities) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      List<Long> _result = insertionAdapter.insertAndReturnIdsList(entities);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * The adapter's count of deleted rows is not returned, so deleting a date with no stored row
   * passes without any sign.
   */
  @Override
  public void delete(final PanchangEntity entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deletionAdapter.handle(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns the adapter's count of changed rows, which is 0 when no row has the entity's
   * displayDate.
   */
  @Override
  public int update(final PanchangEntity entity) {
    database.assertNotSuspendingTransaction();
    int _total = 0;
    database.beginTransaction();
    try {
      _total += updateAdapter.handle(entity);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Counts panchang rows whose displayDate lies in the range. Both bounds go through Converters
   * before they are compared.
   */
  @Override
  public int countNotesBetween(final Date startDate, final Date endDate) {
    // BETWEEN includes both ends, as in the holiday and fasting tables.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select Count(displayDate) from panchang where displayDate between ? and ?", 2);
    bindDate(_statement, 1, startDate);
    bindDate(_statement, 2, endDate);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // A count query yields one row, so the 0 fallback covers only a cursor that returns no rows.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The two dates are fixed for the life of the LiveData, so every refresh loads the same range
   * again from scratch.
   */
  @Override
  public LiveData<List<CalendarDayEntity>> observeNotesBetween(final Date startDate, final Date endDate) {
    return database.getInvalidationTracker().createLiveData(DAY_TABLES, false, new Callable<List<CalendarDayEntity>>() {
      @Override
      public List<CalendarDayEntity> call() throws Exception {
        return loadDays(startDate, endDate);
      }
    });
  }

  /**
   * One entry per stored panchang day from startDate to endDate (both midnight, inclusive), in
   * date order, each with the rows of the other tables that fall on the same calendar day.
   */
  private List<CalendarDayEntity> loadDays(Date startDate, Date endDate) {
    // Calendar.add moves by one calendar day in the default time zone, so a midnight endDate
    // becomes the next midnight. For example, an endDate at midnight of day D gives _to at
    // midnight of D+1. A note at noon on D then counts, and one at midnight of D+1 does not.
    final Calendar _end = Calendar.getInstance();
    _end.setTime(endDate);
    _end.add(Calendar.DATE, 1);
    // Rows anywhere in the last day count, so the upper bound is the next midnight, exclusive.
    final long _from = startDate.getTime();
    final long _to = _end.getTimeInMillis();
    final List<CalendarDayEntity> _result = new ArrayList<CalendarDayEntity>();
    // Maps each day key to that day's entry. Every later step uses it to find where an item
    // belongs.
    final Map<Long, CalendarDayEntity> _byDay = new HashMap<Long, CalendarDayEntity>();
    // Ordered by displayDate, so _result comes out in date order. The other tables are read
    // without ORDER BY and keep their query order within each day.
    Cursor _cursor = query("select * from panchang where displayDate >= ? and displayDate < ? order by displayDate", _from, _to);
    try {
      while (_cursor.moveToNext()) {
        final PanchangEntity _panchang = readPanchang(_cursor);
        final CalendarDayEntity _day = new CalendarDayEntity();
        _day.setPanchang(_panchang);
        final Calendar _cal = Calendar.getInstance();
        _cal.setTime(_panchang.getDisplayDate());
        _day.setDay(_cal.get(Calendar.DAY_OF_MONTH));
        // Calendar counts Sunday as 1 and Saturday as 7, so subtracting 1 stores Sunday as 0
        // through Saturday as 6.
        _day.setDayOfWeek(_cal.get(Calendar.DAY_OF_WEEK) - 1);
        // If two stored rows fall on the same calendar day, both stay in _result. The map keeps
        // only the later one, so only that one receives items.
        _byDay.put(dayKey(_panchang.getDisplayDate()), _day);
        _result.add(_day);
      }
    } finally {
      _cursor.close();
    }
    // With no panchang days nothing could receive items, so the seven other queries are skipped.
    if (_result.isEmpty()) {
      return _result;
    }
    _cursor = query("select * from HolidayLocal where date >= ? and date < ?", _from, _to);
    try {
      while (_cursor.moveToNext()) {
        final HolidayEntity _item = new HolidayEntity(
            readDate(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "date")),
            readString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "title")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "goverment")) != 0,
            readInt(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "type")),
            readInt(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "icon")));
        // Items on a day with no stored panchang row find no entry and are dropped. A null date
        // gives the key -1 and is dropped the same way.
        final CalendarDayEntity _day = _byDay.get(dayKey(_item.getDate()));
        if (_day != null) {
          _day.getHolidayList().add(_item);
        }
      }
    } finally {
      _cursor.close();
    }
    _cursor = query("select * from fasting where date >= ? and date < ?", _from, _to);
    try {
      while (_cursor.moveToNext()) {
        final FastingEntity _item = new FastingEntity(
            readDate(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "date")),
            readString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "title")),
            readInt(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "icon")));
        final CalendarDayEntity _day = _byDay.get(dayKey(_item.getDate()));
        if (_day != null) {
          _day.getFastingList().add(_item);
        }
      }
    } finally {
      _cursor.close();
    }
    // Only ids come from this query. Each note is then read in full through notesDao.
    _cursor = query("select id from Notes where notesDate >= ? and notesDate < ?", _from, _to);
    try {
      while (_cursor.moveToNext()) {
        final EntityNotes _item = database.notesDao().getNoteById(_cursor.getString(0));
        // The note's own notesDate picks the day. A lookup that returns null is skipped.
        final CalendarDayEntity _day = _item == null ? null : _byDay.get(dayKey(_item.getNotesDate()));
        if (_day != null) {
          _day.getNotes().add(_item);
        }
      }
    } finally {
      _cursor.close();
    }
    _cursor = query("select * from Holiday where holidayDate >= ? and holidayDate < ?", _from, _to);
    try {
      // Each holiday the helper returns is filed under the day of its holidayDate. The finally
      // block here closes the cursor the helper read.
      for (EntityHoliday _item : HolidayDaoImpl2.readHolidays(_cursor)) {
        final CalendarDayEntity _day = _byDay.get(dayKey(_item.getHolidayDate()));
        if (_day != null) {
          _day.getEntityHolidays().add(_item);
        }
      }
    } finally {
      _cursor.close();
    }
    _cursor = query("select * from CheckList where checklistDate >= ? and checklistDate < ?", _from, _to);
    try {
      // Filed by checklistDate. As with holidays, the finally block here closes the cursor the
      // helper read.
      for (EntityCheckList _item : CheckListDaoImpl.readCheckLists(_cursor)) {
        final CalendarDayEntity _day = _byDay.get(dayKey(_item.getChecklistDate()));
        if (_day != null) {
          _day.getCheckLists().add(_item);
        }
      }
    } finally {
      _cursor.close();
    }
    // An event is listed on every day it spans, through its EventRef rows.
    _cursor = query("select displayDate, id from EventRef where displayDate >= ? and displayDate < ?", _from, _to);
    try {
      while (_cursor.moveToNext()) {
        // The day comes from the EventRef row, not from the event. The event is looked up only for
        // days that have an entry.
        final CalendarDayEntity _day = _byDay.get(dayKey(readDate(_cursor, 0)));
        final EntityEvent _item = _day == null ? null : database.eventDao().getEventById(_cursor.getString(1));
        if (_item != null) {
          _day.getEvents().add(_item);
        }
      }
    } finally {
      _cursor.close();
    }
    _cursor = query("select * from GoogleEvent where displayDate >= ? and displayDate < ?", _from, _to);
    try {
      // Rows are picked by displayDate but filed under getDateStartDay. An event whose start day
      // differs from its displayDate therefore lands on its start day, if that day is loaded.
      for (com.bravalia.qualetec.database.entities.EntityCalendarEvent _item : GoogleEventDaoImpl.readEvents(_cursor)) {
        final CalendarDayEntity _day = _byDay.get(dayKey(_item.getDateStartDay()));
        if (_day != null) {
          _day.getCalendarEvents().add(_item);
        }
      }
    } finally {
      _cursor.close();
    }
    return _result;
  }

  /**
   * Binds the bounds as plain longs taken from Date.getTime, without going through Converters. The
   * caller owns the returned cursor and closes it.
   */
  private Cursor query(String sql, long from, long to) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
    _statement.bindLong(1, from);
    _statement.bindLong(2, to);
    try {
      return DBUtil.query(database, _statement, false, null);
    } finally {
      _statement.release();
    }
  }

  /**
   * NULL stays null instead of becoming 0, for the nullable type and icon fields.
   */
  private static Integer readInt(Cursor cursor, int index) {
    return cursor.isNull(index) ? null : cursor.getInt(index);
  }

  // The calendar day (in the default time zone) a date falls on, as yyyyMMdd.
  private static long dayKey(Date date) {
    // -1 can never equal a real key, so an item with no date is never matched to a day.
    if (date == null) {
      return -1;
    }
    final Calendar _cal = Calendar.getInstance();
    _cal.setTime(date);
    // MONTH counts from 0, hence the +1. A date in year Y, month index 2, day 5 gives Y*10000 +
    // 300 + 5. Keys grow with the date, and two times on the same day share a key.
    return _cal.get(Calendar.YEAR) * 10000L + (_cal.get(Calendar.MONTH) + 1) * 100L + _cal.get(Calendar.DAY_OF_MONTH);
  }

  /**
   * Reads the current row of a `select *` on the panchang table.
   */
  private static PanchangEntity readPanchang(Cursor _cursor) {
      // Column positions are looked up by name for every row read. getColumnIndexOrThrow throws if
      // the cursor lacks any of the 38 columns.
      final PanchangEntity _item = new PanchangEntity();
      _item.setDisplayDate(readDate(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "displayDate")));
      _item.setDate(readString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "date")));
      _item.setDisplayDay(readString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "displayDay")));
      _item.setDisplayLunarMonth(readString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "displayLunarMonth")));
      _item.setWeek(readString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "week")));
      _item.setSunrise(readString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "Sunrise")));
      _item.setSunset(readString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "Sunset")));
      _item.setMoonrise(readString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "Moonrise")));
      _item.setMoonset(readString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "Moonset")));
      _item.setMoonsign(readString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "Moonsign")));
      _item.setSunsign(readString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "Sunsign")));
      _item.setTithi(readString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "Tithi")));
      _item.setSkippedTithi(readString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "SkippedTithi")));
      _item.setNakshatra(readString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "Nakshatra")));
      _item.setSkippedNakshatra(readString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "SkippedNakshatra")));
      _item.setPaksha(readString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "Paksha")));
      _item.setYoga(readString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "Yoga")));
      _item.setFirstKarana(readString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "FirstKarana")));
      _item.setSecondKarana(readString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "SecondKarana")));
      _item.setSkippedKarana(readString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "SkippedKarana")));
      _item.setAbhijit(readList(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "Abhijit")));
      _item.setDurMuhurtam(readList(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "DurMuhurtam")));
      _item.setAmritKalam(readList(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "AmritKalam")));
      _item.setRahuKalam(readList(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "RahuKalam")));
      _item.setGulikaiKalam(readList(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "GulikaiKalam")));
      _item.setYamaganda(readList(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "Yamaganda")));
      _item.setShakaSamvat(readString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "ShakaSamvat")));
      _item.setVikramSamvat(readString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "VikramSamvat")));
      _item.setGujaratiSamvat(readString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "GujaratiSamvat")));
      _item.setAmantaMonth(readString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "AmantaMonth")));
      _item.setPurnimantaMonth(readString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "PurnimantaMonth")));
      _item.setAmritaYoga(readList(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "AmritaYoga")));
      _item.setVakraYoga(readList(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "VakraYoga")));
      _item.setShunyaYoga(readList(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "ShunyaYoga")));
      _item.setLunarMonth(readString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "LunarMonth")));
      final List<String> _tmpLocaldate = readList(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "localdate"));
      // Only localdate and tithilist turn a NULL column into an empty list. The other list fields
      // stay null when their column is NULL.
      _item.setLocaldate(_tmpLocaldate == null ? new ArrayList<String>() : _tmpLocaldate);
      final List<String> _tmpTithilist = readList(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "tithilist"));
      _item.setTithilist(_tmpTithilist == null ? new ArrayList<String>() : _tmpTithilist);
      _item.setChandramasa(readList(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "chandramasa")));
      return _item;
  }
}
