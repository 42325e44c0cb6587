/*
 * Maps EntityCalendarEvent objects to and from rows of the GoogleEvent table using Room's adapter
 * and statement classes. The constructor builds one insert adapter, one delete adapter, one update
 * adapter and a shared delete-all statement, and the public methods reuse them. Insert and update
 * both bind through bindEvent, so each field always lands in the same column. Every write runs in
 * its own transaction, which is marked successful only after the statement returns, so a thrown
 * exception rolls it back. Reads bind their arguments with the static helpers, run through DBUtil,
 * and turn the cursor into entities with the static readEvents.
 */
package com.bravalia.qualetec.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravalia.qualetec.converters.Converters;
import com.bravalia.qualetec.database.entities.EntityCalendarEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * DAO for the `GoogleEvent` table: events imported from the device calendar. displayDate holds
 * the start day, rule the recurrence rule and type the calendar type. Rows are keyed by rowId.
 */
public final class GoogleEventDaoImpl implements RecordDao {
  /**
   * Room database behind every transaction and query here; all adapters below are created against
   * this same instance.
   */
  private final RoomDatabase database;

  /**
   * Writes a full row with INSERT OR REPLACE; see its query for how a zero rowId is handled.
   */
  private final EntityInsertionAdapter<EntityCalendarEvent> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<EntityCalendarEvent> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<EntityCalendarEvent> updateAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public GoogleEventDaoImpl(RoomDatabase database) {
    this.database = database;
    insertionAdapter = new EntityInsertionAdapter<EntityCalendarEvent>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a rowId of 0 into NULL, so an entity whose rowId is still 0 is never
        // written with key 0. A nonzero rowId that already exists lets OR REPLACE swap out the old
        // row.
        return "INSERT OR REPLACE INTO `GoogleEvent` (`displayDate`,`date`,`mDate`,`mDateInInt`,`isToday`,`calenderId`,`eventAllDay`,`title`,`description`,`eventTimeZone`,`eventLocation`,`dateStart`,`dateEnd`,`eventColor`,`type`,`eventType`,`isReminder`,`rule`,`duration`,`isHoliday`,`rowId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EntityCalendarEvent entity) {
        bindEvent(statement, entity);
      }
    };
    deletionAdapter = new EntityDeletionOrUpdateAdapter<EntityCalendarEvent>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `GoogleEvent` WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EntityCalendarEvent entity) {
        // Deletion matches on rowId alone, so the entity's other fields do not matter. A rowId
        // that is not in the table deletes nothing and raises no error.
        statement.bindLong(1, entity.getRowId());
      }
    };
    updateAdapter = new EntityDeletionOrUpdateAdapter<EntityCalendarEvent>(database) {
      @Override
      public String createQuery() {
        // All 21 columns, rowId included, are rewritten, and the 22nd placeholder is the WHERE
        // key. OR ABORT stops only this statement if a constraint fails.
        return "UPDATE OR ABORT `GoogleEvent` SET `displayDate` = ?,`date` = ?,`mDate` = ?,`mDateInInt` = ?,`isToday` = ?,`calenderId` = ?,`eventAllDay` = ?,`title` = ?,`description` = ?,`eventTimeZone` = ?,`eventLocation` = ?,`dateStart` = ?,`dateEnd` = ?,`eventColor` = ?,`type` = ?,`eventType` = ?,`isReminder` = ?,`rule` = ?,`duration` = ?,`isHoliday` = ?,`rowId` = ? WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EntityCalendarEvent entity) {
        bindEvent(statement, entity);
        // Index 22 follows the 21 values bound by bindEvent. The same rowId is both written and
        // matched, so an update never moves a row to another key.
        statement.bindLong(22, entity.getRowId());
      }
    };
    deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Unconditional delete that empties the whole table.
        return "delete from GoogleEvent";
      }
    };
  }

  // Binds the 21 columns in the order of the insert and update statements.
  private static void bindEvent(SupportSQLiteStatement statement, EntityCalendarEvent entity) {
    // Getter names differ from column names here: displayDate takes getDateStartDay, type takes
    // getCalenderType and rule takes getRRule. Booleans are stored as 1 or 0. Reordering the
    // columns in either statement means changing these indexes to match.
    bindDate(statement, 1, entity.getDateStartDay());
    bindString(statement, 2, entity.getDate());
    bindDate(statement, 3, entity.getMDate());
    statement.bindLong(4, entity.getMDateInInt());
    statement.bindLong(5, entity.isToday() ? 1 : 0);
    statement.bindLong(6, entity.getCalenderId());
    statement.bindLong(7, entity.getEventAllDay() ? 1 : 0);
    bindString(statement, 8, entity.getTitle());
    bindString(statement, 9, entity.getDescription());
    bindString(statement, 10, entity.getEventTimeZone());
    bindString(statement, 11, entity.getEventLocation());
    bindDate(statement, 12, entity.getDateStart());
    bindDate(statement, 13, entity.getDateEnd());
    bindString(statement, 14, entity.getEventColor());
    bindString(statement, 15, entity.getCalenderType());
    bindString(statement, 16, entity.getEventType());
    statement.bindLong(17, entity.isReminder() ? 1 : 0);
    bindString(statement, 18, entity.getRRule());
    bindString(statement, 19, entity.getDuration());
    statement.bindLong(20, entity.isHoliday() ? 1 : 0);
    statement.bindLong(21, entity.getRowId());
  }

  /**
   * Binds SQL NULL for a null string rather than handing null to bindString.
   */
  private static void bindString(SupportSQLiteProgram statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /**
   * Converts a date to a long with Converters.toTimestamp and binds NULL when that gives null. It
   * takes SupportSQLiteProgram so both the adapters' statements and RoomSQLiteQuery can use it.
   */
  private static void bindDate(SupportSQLiteProgram statement, int index, Date value) {
    final Long _tmp = Converters.toTimestamp(value);
    if (_tmp == null) {
      statement.bindNull(index);
    } else {
      statement.bindLong(index, _tmp);
    }
  }

  /**
   * Checks isNull first because getLong cannot report a NULL column. This way the converter
   * receives null for a NULL column instead of 0.
   */
  private static Date readDate(Cursor cursor, int index) {
    return Converters.toDate(cursor.isNull(index) ? null : cursor.getLong(index));
  }

  /**
   * Returns an empty list; this class calls the static Converters methods directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final EntityCalendarEvent entity) {
    // Room guard against being called inside a suspending transaction; every public method here
    // starts with it.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the new row's id. If the adapter throws, setTransactionSuccessful is skipped and
      // endTransaction rolls the insert back.
      long _result = insertionAdapter.insertAndReturnId(entity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<? extends EntityCalendarEvent> entities) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // All entities go into one transaction. The returned ids follow the input order, and one
      // failure rolls back every insert of the call.
      List<Long> _result = insertionAdapter.insertAndReturnIdsList(entities);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final EntityCalendarEvent entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // No result is reported, so a caller cannot tell whether a row was removed.
      deletionAdapter.handle(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int update(final EntityCalendarEvent entity) {
    database.assertNotSuspendingTransaction();
    int _total = 0;
    database.beginTransaction();
    try {
      // handle returns the number of rows changed, so 0 means no row had the entity's rowId.
      _total += updateAdapter.handle(entity);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends. This keeps it reusable by later calls even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public int countBetween(final Date from, final Date to) {
    // BETWEEN includes both ends, as in the holiday and fasting tables.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select Count(rowId) from GoogleEvent where displayDate between ? and ?", 2);
    bindDate(_statement, 1, from);
    bindDate(_statement, 2, to);
    database.assertNotSuspendingTransaction();
    // false runs the query without a transaction of its own; null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // COUNT without GROUP BY yields one row, so the 0 fallback only covers an empty cursor. A
      // null from or to binds NULL, and BETWEEN with NULL matches nothing, giving 0. Example: with
      // from and to set to the timestamps of day 1 and day 3, rows whose displayDate equals day 1,
      // day 2 or day 3 are counted.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public EntityCalendarEvent getById(final String id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from GoogleEvent where rowId=?", 1);
    // The String id is bound as text against rowId. A null id binds NULL, and = NULL never
    // matches, so the method then returns null.
    bindString(_statement, 1, id);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final List<EntityCalendarEvent> _result = readEvents(_cursor);
      // Only the first decoded row is returned, or null when nothing matched.
      return _result.isEmpty() ? null : _result.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every row of a `select *` on the GoogleEvent table.
   */
  static List<EntityCalendarEvent> readEvents(Cursor _cursor) {
    // Each column position is looked up by name once, before the loop, and a missing column
    // throws. So the cursor must carry every GoogleEvent column, for example from select *.
    final int _cursorIndexOfDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "displayDate");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    final int _cursorIndexOfMDate = CursorUtil.getColumnIndexOrThrow(_cursor, "mDate");
    final int _cursorIndexOfMDateInInt = CursorUtil.getColumnIndexOrThrow(_cursor, "mDateInInt");
    final int _cursorIndexOfIsToday = CursorUtil.getColumnIndexOrThrow(_cursor, "isToday");
    final int _cursorIndexOfCalenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "calenderId");
    final int _cursorIndexOfEventAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "eventAllDay");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
    final int _cursorIndexOfEventTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTimeZone");
    final int _cursorIndexOfEventLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "eventLocation");
    final int _cursorIndexOfDateStart = CursorUtil.getColumnIndexOrThrow(_cursor, "dateStart");
    final int _cursorIndexOfDateEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEnd");
    final int _cursorIndexOfEventColor = CursorUtil.getColumnIndexOrThrow(_cursor, "eventColor");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
    final int _cursorIndexOfIsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminder");
    final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
    final int _cursorIndexOfIsHoliday = CursorUtil.getColumnIndexOrThrow(_cursor, "isHoliday");
    final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
    // Sized to the cursor's row count. moveToNext continues from the cursor's current position, so
    // any rows before it are skipped.
    final List<EntityCalendarEvent> _result = new ArrayList<EntityCalendarEvent>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      // Arguments follow the constructor's order, not the table's: displayDate first, then date,
      // mDate and so on through isHoliday. Integer flags read as true for any nonzero value, and
      // NULL text columns stay null.
      final EntityCalendarEvent _item = new EntityCalendarEvent(
          readDate(_cursor, _cursorIndexOfDisplayDate),
          _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate),
          readDate(_cursor, _cursorIndexOfMDate),
          _cursor.getInt(_cursorIndexOfMDateInInt),
          _cursor.getInt(_cursorIndexOfIsToday) != 0,
          _cursor.getInt(_cursorIndexOfCalenderId),
          _cursor.getInt(_cursorIndexOfEventAllDay) != 0,
          _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle),
          _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription),
          _cursor.isNull(_cursorIndexOfEventTimeZone) ? null : _cursor.getString(_cursorIndexOfEventTimeZone),
          _cursor.isNull(_cursorIndexOfEventLocation) ? null : _cursor.getString(_cursorIndexOfEventLocation),
          readDate(_cursor, _cursorIndexOfDateStart),
          readDate(_cursor, _cursorIndexOfDateEnd),
          _cursor.isNull(_cursorIndexOfEventColor) ? null : _cursor.getString(_cursorIndexOfEventColor),
          _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType),
          _cursor.isNull(_cursorIndexOfEventType) ? null : _cursor.getString(_cursorIndexOfEventType),
          _cursor.getInt(_cursorIndexOfIsReminder) != 0,
          _cursor.isNull(_cursorIndexOfRule) ? null : _cursor.getString(_cursorIndexOfRule),
          _cursor.isNull(_cursorIndexOfDuration) ? null : _cursor.getString(_cursorIndexOfDuration),
          _cursor.getInt(_cursorIndexOfIsHoliday) != 0);
      // rowId is not a constructor argument, so it is set after construction and read with getInt.
      _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
      _result.add(_item);
    }
    return _result;
  }
}
