/*
 * Stores and loads EntityEvent records in the SQLite `events` table through Room. On each write an
 * entity is flattened into 25 columns, and on each read it is rebuilt column by column. Dates pass
 * through Converters.toTimestamp and Converters.toDate, nullable Booleans become 0, 1 or NULL, and
 * the attached FileItem list is stored as one JSON string via Converters.fileItemsToJson and
 * jsonToFileItems. The constructor prepares reusable statements that insert, insertAll, update,
 * delete and deleteById share. getEventsByDate and getEventById acquire a pooled query per call,
 * while getAllEvents returns LiveData that reruns its query whenever the `events` table changes.
 */
package com.bravalia.qualetec.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravalia.qualetec.converters.Converters;
import com.bravalia.qualetec.database.entities.EntityEvent;
import com.bravalia.qualetec.database.entities.FileItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method except getAllEvents blocks the calling thread until SQLite answers, so callers must
 * keep these calls off the main thread. Each write method opens and ends its own transaction, so
 * several calls in a row are committed separately unless the caller wraps them in an outer
 * transaction on the same database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDaoImpl implements EventDao {
  // All adapters and statements below are compiled against this one database, and all transactions
  // run on it, so they cannot be shared with another RoomDatabase instance.
  private final RoomDatabase database;

  // Shared by insert and insertAll, so the compiled INSERT is reused across calls instead of being
  // parsed again each time.
  private final EntityInsertionAdapter<EntityEvent> insertionAdapter;

  // Matches rows by rowId alone; used only by delete.
  private final EntityDeletionOrUpdateAdapter<EntityEvent> deletionAdapter;

  // Rewrites all 25 columns of the row whose rowId equals the entity's; used only by update.
  private final EntityDeletionOrUpdateAdapter<EntityEvent> updateAdapter;

  // Keyed on the text column `id` rather than on rowId; deleteById acquires it, binds the id and
  // releases it on every call.
  private final SharedSQLiteStatement deleteByIdStatement;

  // No SQL is compiled here: each adapter calls its createQuery the first time a statement is
  // acquired and then keeps the compiled form for later calls on this database.
  public EventDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<EntityEvent>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides on a primary or unique key is deleted and the new
        // one written in its place, so inserting an entity that already exists overwrites it
        // instead of failing. nullif turns a rowId of 0 into NULL, so an entity that still has the
        // default 0 stores NULL there rather than a literal 0.
        return "INSERT OR REPLACE INTO `events` (`rowId`,`fromDateDB`,`toDateDB`,`fromTimeDB`,`toTimeDB`,`reminderDateDB`,`reminderTimeDB`,`date`,`color`,`toDate`,`description`,`timeZone`,`title`,`userId`,`fromDate`,`isAllDay`,`isReminder`,`file`,`contactNumber`,`fromTime`,`location`,`id`,`reminderTime`,`reminderDate`,`toTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EntityEvent entity) {
        // Bind positions 1 to 25 follow the column list in createQuery exactly; adding, removing
        // or reordering a column means changing the SQL string and every index below together, or
        // values land in the wrong columns.
        statement.bindLong(1, entity.getRowId());
        final Long _tmp;
        // A null from the converter is stored as SQL NULL; any other value is stored as an
        // integer, which lets queries such as the one in getEventsByDate compare these columns
        // numerically.
        _tmp = Converters.toTimestamp(entity.getFromDateDB());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = Converters.toTimestamp(entity.getToDateDB());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = Converters.toTimestamp(entity.getFromTimeDB());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = Converters.toTimestamp(entity.getToTimeDB());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_3);
        }
        final Long _tmp_4;
        _tmp_4 = Converters.toTimestamp(entity.getReminderDateDB());
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_4);
        }
        final Long _tmp_5;
        _tmp_5 = Converters.toTimestamp(entity.getReminderTimeDB());
        if (_tmp_5 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_5);
        }
        // bindString rejects null, so every nullable text field is checked first and written as
        // SQL NULL when absent.
        if (entity.getDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDate());
        }
        if (entity.getColor() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getColor());
        }
        if (entity.getToDate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getToDate());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDescription());
        }
        if (entity.getTimeZone() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getTimeZone());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getTitle());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getUserId());
        }
        if (entity.getFromDate() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getFromDate());
        }
        // isAllDay is a nullable Boolean and is kept three-way: true binds 1, false binds 0, and
        // null binds SQL NULL, so reading back can tell "not set" apart from false.
        final Integer _tmp_6;
        if (entity.isAllDay() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.isAllDay() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_6);
        }
        final Integer _tmp_7;
        // Same three-way mapping as isAllDay; getEventsByDate matches only rows where this column
        // is exactly 1, so false and null events are both left out there.
        if (entity.isReminder() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = entity.isReminder() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_7);
        }
        // The whole file list collapses into one text value; a null result from the converter is
        // stored as SQL NULL.
        final String _tmp_8 = Converters.fileItemsToJson(entity.getFile());
        if (_tmp_8 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_8);
        }
        if (entity.getContactNumber() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getContactNumber());
        }
        if (entity.getFromTime() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getFromTime());
        }
        if (entity.getLocation() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getLocation());
        }
        // id is a separate text column from the integer rowId; deleteById and getEventById search
        // by this column, while update and delete use rowId.
        if (entity.getId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getId());
        }
        if (entity.getReminderTime() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getReminderTime());
        }
        if (entity.getReminderDate() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getReminderDate());
        }
        if (entity.getToTime() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getToTime());
        }
      }
    };
    // Deletion needs only the key, so this adapter ignores every field of the entity except rowId.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<EntityEvent>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, EntityEvent entity) {
        // A rowId that matches no row deletes nothing and raises no error.
        statement.bindLong(1, entity.getRowId());
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `events` WHERE `rowId` = ?";
      }
    };
    // Uses the same column order as the insert adapter plus a final WHERE parameter, 26 bind slots
    // in all.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<EntityEvent>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE here means that if the new values would break a unique constraint on another
        // row, that other row is deleted so the update can go through; otherwise this is a plain
        // full-row update.
        return "UPDATE OR REPLACE `events` SET `rowId` = ?,`fromDateDB` = ?,`toDateDB` = ?,`fromTimeDB` = ?,`toTimeDB` = ?,`reminderDateDB` = ?,`reminderTimeDB` = ?,`date` = ?,`color` = ?,`toDate` = ?,`description` = ?,`timeZone` = ?,`title` = ?,`userId` = ?,`fromDate` = ?,`isAllDay` = ?,`isReminder` = ?,`file` = ?,`contactNumber` = ?,`fromTime` = ?,`location` = ?,`id` = ?,`reminderTime` = ?,`reminderDate` = ?,`toTime` = ? WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EntityEvent entity) {
        // Positions 1 to 25 are bound with the same conversions as the insert adapter, so a value
        // written by update reads back exactly as one written by insert.
        statement.bindLong(1, entity.getRowId());
        final Long _tmp;
        _tmp = Converters.toTimestamp(entity.getFromDateDB());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = Converters.toTimestamp(entity.getToDateDB());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = Converters.toTimestamp(entity.getFromTimeDB());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = Converters.toTimestamp(entity.getToTimeDB());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_3);
        }
        final Long _tmp_4;
        _tmp_4 = Converters.toTimestamp(entity.getReminderDateDB());
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_4);
        }
        final Long _tmp_5;
        _tmp_5 = Converters.toTimestamp(entity.getReminderTimeDB());
        if (_tmp_5 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_5);
        }
        if (entity.getDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDate());
        }
        if (entity.getColor() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getColor());
        }
        if (entity.getToDate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getToDate());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDescription());
        }
        if (entity.getTimeZone() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getTimeZone());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getTitle());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getUserId());
        }
        if (entity.getFromDate() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getFromDate());
        }
        final Integer _tmp_6;
        if (entity.isAllDay() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.isAllDay() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_6);
        }
        final Integer _tmp_7;
        if (entity.isReminder() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = entity.isReminder() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_7);
        }
        final String _tmp_8 = Converters.fileItemsToJson(entity.getFile());
        if (_tmp_8 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_8);
        }
        if (entity.getContactNumber() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getContactNumber());
        }
        if (entity.getFromTime() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getFromTime());
        }
        if (entity.getLocation() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getLocation());
        }
        if (entity.getId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getId());
        }
        if (entity.getReminderTime() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getReminderTime());
        }
        if (entity.getReminderDate() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getReminderDate());
        }
        if (entity.getToTime() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getToTime());
        }
        // Position 26 feeds the WHERE clause; it repeats the value bound at position 1, so the SET
        // leaves the key itself unchanged and only the other 24 columns take new values.
        statement.bindLong(26, entity.getRowId());
      }
    };
    // A single compiled statement shared across calls; while one thread holds it, a concurrent
    // acquire gets a separate statement instead of waiting.
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // If the bound id is NULL, `id=NULL` is never true in SQL, so deleting with a null id
        // removes no rows.
        final String _query = "delete from events where id=?";
        return _query;
      }
    };
  }

  // Converters is reached only through static calls, so Room needs no converter instances supplied
  // when it builds this DAO; an empty list tells it so.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertAll(final List<? extends EntityEvent> users) {
    // Throws if this thread is inside a coroutine-based suspending transaction, where a blocking
    // call like this one could stall that transaction.
    this.database.assertNotSuspendingTransaction();
    // The whole batch runs in one transaction, so if any insert throws, endTransaction rolls back
    // every row of the batch, not just the failing one.
    this.database.beginTransaction();
    try {
      // Gives one SQLite row id per entity, in the order of the input list; an empty input list
      // inserts nothing and returns an empty list.
      final List<Long> _result = this.insertionAdapter.insertAndReturnIdsList(users);
      // Only a transaction marked successful is committed by endTransaction; if an exception skips
      // this line, the finally block rolls the work back.
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public long insert(final EntityEvent event) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Returns the SQLite row id of the new row, so a caller that passed rowId 0 learns which row
      // was actually written.
      final long _result = this.insertionAdapter.insertAndReturnId(event);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public int update(final EntityEvent event) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      int _total = 0;
      // handle runs the UPDATE once and returns the number of changed rows: 1 when a row has the
      // entity's rowId, 0 when none does, which lets a caller detect a missing row.
      _total += this.updateAdapter.handle(event);
      this.database.setTransactionSuccessful();
      return _total;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteById(final String id) {
    this.database.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens; it is released in the
    // finally block below, so it always returns for reuse.
    final SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
    // Binding NULL instead of throwing keeps a null id legal; as the SQL above shows, such a call
    // simply deletes nothing.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    this.database.beginTransaction();
    try {
      // The count of deleted rows is discarded, so removing an id that does not exist is silent,
      // and if several rows share the id, all of them go.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // Released after endTransaction and inside finally, so a thrown delete still frees the
      // shared statement for the next caller.
      this.deleteByIdStatement.release(_stmt);
    }
  }

  // Returns every event flagged as a reminder whose reminder timestamp is at or after the given
  // Date, converted to a number the same way the write path converts dates.
  @Override
  public List<EntityEvent> getEventsByDate(final Date reminderTimeDB) {
    // For example, with a stored reminderTimeDB of 500: binding 400 matches the row and binding
    // 600 does not. If the argument converts to null, `>= NULL` is never true and the list comes
    // back empty. Rows come back in no defined order because there is no ORDER BY.
    final String _sql = "select * from events where isReminder=1 and reminderTimeDB is not null and reminderTimeDB >=?";
    // The query object comes from a shared pool with one argument slot and must be released; the
    // finally block at the end does that even when mapping throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final Long _tmp;
    _tmp = Converters.toTimestamp(reminderTimeDB);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, _tmp);
    }
    this.database.assertNotSuspendingTransaction();
    // Runs on the calling thread with no cursor copy and no cancellation signal, so the cursor
    // must be read fully and closed here.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Column positions are looked up once by name before the row loop. A missing column throws
      // at once instead of giving wrong data, which matters because `select *` returns columns in
      // table order, not in the order the entity fields are read.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfFromDateDB = CursorUtil.getColumnIndexOrThrow(_cursor, "fromDateDB");
      final int _cursorIndexOfToDateDB = CursorUtil.getColumnIndexOrThrow(_cursor, "toDateDB");
      final int _cursorIndexOfFromTimeDB = CursorUtil.getColumnIndexOrThrow(_cursor, "fromTimeDB");
      final int _cursorIndexOfToTimeDB = CursorUtil.getColumnIndexOrThrow(_cursor, "toTimeDB");
      final int _cursorIndexOfReminderDateDB = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderDateDB");
      final int _cursorIndexOfReminderTimeDB = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderTimeDB");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "toDate");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fromDate");
      final int _cursorIndexOfIsAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllDay");
      final int _cursorIndexOfIsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminder");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNumber");
      final int _cursorIndexOfFromTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fromTime");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderTime");
      final int _cursorIndexOfReminderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderDate");
      final int _cursorIndexOfToTime = CursorUtil.getColumnIndexOrThrow(_cursor, "toTime");
      // Sized from the row count, so the list never has to grow while rows are added.
      final List<EntityEvent> _result = new ArrayList<EntityEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EntityEvent _item;
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        final Date _tmpFromDateDB;
        final Long _tmp_1;
        // Cursor getters do not signal SQL NULL themselves, so each nullable column is tested with
        // isNull first; without this, a missing date would come back as a number instead of null.
        if (_cursor.isNull(_cursorIndexOfFromDateDB)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfFromDateDB);
        }
        _tmpFromDateDB = Converters.toDate(_tmp_1);
        final Date _tmpToDateDB;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfToDateDB)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfToDateDB);
        }
        _tmpToDateDB = Converters.toDate(_tmp_2);
        final Date _tmpFromTimeDB;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfFromTimeDB)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfFromTimeDB);
        }
        _tmpFromTimeDB = Converters.toDate(_tmp_3);
        final Date _tmpToTimeDB;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfToTimeDB)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfToTimeDB);
        }
        _tmpToTimeDB = Converters.toDate(_tmp_4);
        final Date _tmpReminderDateDB;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfReminderDateDB)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfReminderDateDB);
        }
        _tmpReminderDateDB = Converters.toDate(_tmp_5);
        final Date _tmpReminderTimeDB;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfReminderTimeDB)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfReminderTimeDB);
        }
        _tmpReminderTimeDB = Converters.toDate(_tmp_6);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final String _tmpToDate;
        if (_cursor.isNull(_cursorIndexOfToDate)) {
          _tmpToDate = null;
        } else {
          _tmpToDate = _cursor.getString(_cursorIndexOfToDate);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpTimeZone;
        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
          _tmpTimeZone = null;
        } else {
          _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpFromDate;
        if (_cursor.isNull(_cursorIndexOfFromDate)) {
          _tmpFromDate = null;
        } else {
          _tmpFromDate = _cursor.getString(_cursorIndexOfFromDate);
        }
        final Boolean _tmpIsAllDay;
        final Integer _tmp_7;
        // The same null test protects the Booleans: without it an empty isAllDay would turn into
        // false instead of staying null.
        if (_cursor.isNull(_cursorIndexOfIsAllDay)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsAllDay);
        }
        if (_tmp_7 == null) {
          _tmpIsAllDay = null;
        } else {
          // Any nonzero stored value reads as true: 1 gives true, 0 gives false, and an unexpected
          // 2 would also give true.
          _tmpIsAllDay = _tmp_7 != 0;
        }
        final Boolean _tmpIsReminder;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsReminder)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsReminder);
        }
        if (_tmp_8 == null) {
          _tmpIsReminder = null;
        } else {
          _tmpIsReminder = _tmp_8 != 0;
        }
        final List<FileItem> _tmpFile;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfFile)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfFile);
        }
        // The stored JSON string, or null when the column is empty, is handed to the converter,
        // which decides what list a null yields.
        _tmpFile = Converters.jsonToFileItems(_tmp_9);
        final String _tmpContactNumber;
        if (_cursor.isNull(_cursorIndexOfContactNumber)) {
          _tmpContactNumber = null;
        } else {
          _tmpContactNumber = _cursor.getString(_cursorIndexOfContactNumber);
        }
        final String _tmpFromTime;
        if (_cursor.isNull(_cursorIndexOfFromTime)) {
          _tmpFromTime = null;
        } else {
          _tmpFromTime = _cursor.getString(_cursorIndexOfFromTime);
        }
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpReminderTime;
        if (_cursor.isNull(_cursorIndexOfReminderTime)) {
          _tmpReminderTime = null;
        } else {
          _tmpReminderTime = _cursor.getString(_cursorIndexOfReminderTime);
        }
        final String _tmpReminderDate;
        if (_cursor.isNull(_cursorIndexOfReminderDate)) {
          _tmpReminderDate = null;
        } else {
          _tmpReminderDate = _cursor.getString(_cursorIndexOfReminderDate);
        }
        final String _tmpToTime;
        if (_cursor.isNull(_cursorIndexOfToTime)) {
          _tmpToTime = null;
        } else {
          _tmpToTime = _cursor.getString(_cursorIndexOfToTime);
        }
        // Arguments follow the EntityEvent constructor's parameter order, which matches the insert
        // column order; many neighbours are Strings, so swapping two would still compile yet put
        // values into the wrong fields.
        _item = new EntityEvent(_tmpRowId,_tmpFromDateDB,_tmpToDateDB,_tmpFromTimeDB,_tmpToTimeDB,_tmpReminderDateDB,_tmpReminderTimeDB,_tmpDate,_tmpColor,_tmpToDate,_tmpDescription,_tmpTimeZone,_tmpTitle,_tmpUserId,_tmpFromDate,_tmpIsAllDay,_tmpIsReminder,_tmpFile,_tmpContactNumber,_tmpFromTime,_tmpLocation,_tmpId,_tmpReminderTime,_tmpReminderDate,_tmpToTime);
        _result.add(_item);
      }
      // With no matching rows the list is empty, never null.
      return _result;
    } finally {
      // The cursor is closed first and the pooled query released second, both in finally, so
      // neither leaks when a converter or column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up an event by its text id rather than rowId, using the same column mapping as
  // getEventsByDate.
  @Override
  public EntityEvent getEventById(final String id) {
    // Nothing makes id unique in this query and there is no ORDER BY, so if several rows share an
    // id, which one is returned is not fixed.
    final String _sql = "select * from events where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfFromDateDB = CursorUtil.getColumnIndexOrThrow(_cursor, "fromDateDB");
      final int _cursorIndexOfToDateDB = CursorUtil.getColumnIndexOrThrow(_cursor, "toDateDB");
      final int _cursorIndexOfFromTimeDB = CursorUtil.getColumnIndexOrThrow(_cursor, "fromTimeDB");
      final int _cursorIndexOfToTimeDB = CursorUtil.getColumnIndexOrThrow(_cursor, "toTimeDB");
      final int _cursorIndexOfReminderDateDB = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderDateDB");
      final int _cursorIndexOfReminderTimeDB = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderTimeDB");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "toDate");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fromDate");
      final int _cursorIndexOfIsAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllDay");
      final int _cursorIndexOfIsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminder");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNumber");
      final int _cursorIndexOfFromTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fromTime");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderTime");
      final int _cursorIndexOfReminderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderDate");
      final int _cursorIndexOfToTime = CursorUtil.getColumnIndexOrThrow(_cursor, "toTime");
      final EntityEvent _result;
      // Only the first row is read; when the cursor is empty, the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        final Date _tmpFromDateDB;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfFromDateDB)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfFromDateDB);
        }
        _tmpFromDateDB = Converters.toDate(_tmp);
        final Date _tmpToDateDB;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfToDateDB)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfToDateDB);
        }
        _tmpToDateDB = Converters.toDate(_tmp_1);
        final Date _tmpFromTimeDB;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFromTimeDB)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfFromTimeDB);
        }
        _tmpFromTimeDB = Converters.toDate(_tmp_2);
        final Date _tmpToTimeDB;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfToTimeDB)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfToTimeDB);
        }
        _tmpToTimeDB = Converters.toDate(_tmp_3);
        final Date _tmpReminderDateDB;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfReminderDateDB)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfReminderDateDB);
        }
        _tmpReminderDateDB = Converters.toDate(_tmp_4);
        final Date _tmpReminderTimeDB;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfReminderTimeDB)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfReminderTimeDB);
        }
        _tmpReminderTimeDB = Converters.toDate(_tmp_5);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final String _tmpToDate;
        if (_cursor.isNull(_cursorIndexOfToDate)) {
          _tmpToDate = null;
        } else {
          _tmpToDate = _cursor.getString(_cursorIndexOfToDate);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpTimeZone;
        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
          _tmpTimeZone = null;
        } else {
          _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpFromDate;
        if (_cursor.isNull(_cursorIndexOfFromDate)) {
          _tmpFromDate = null;
        } else {
          _tmpFromDate = _cursor.getString(_cursorIndexOfFromDate);
        }
        final Boolean _tmpIsAllDay;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsAllDay)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsAllDay);
        }
        if (_tmp_6 == null) {
          _tmpIsAllDay = null;
        } else {
          _tmpIsAllDay = _tmp_6 != 0;
        }
        final Boolean _tmpIsReminder;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIsReminder)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsReminder);
        }
        if (_tmp_7 == null) {
          _tmpIsReminder = null;
        } else {
          _tmpIsReminder = _tmp_7 != 0;
        }
        final List<FileItem> _tmpFile;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfFile)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfFile);
        }
        _tmpFile = Converters.jsonToFileItems(_tmp_8);
        final String _tmpContactNumber;
        if (_cursor.isNull(_cursorIndexOfContactNumber)) {
          _tmpContactNumber = null;
        } else {
          _tmpContactNumber = _cursor.getString(_cursorIndexOfContactNumber);
        }
        final String _tmpFromTime;
        if (_cursor.isNull(_cursorIndexOfFromTime)) {
          _tmpFromTime = null;
        } else {
          _tmpFromTime = _cursor.getString(_cursorIndexOfFromTime);
        }
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpReminderTime;
        if (_cursor.isNull(_cursorIndexOfReminderTime)) {
          _tmpReminderTime = null;
        } else {
          _tmpReminderTime = _cursor.getString(_cursorIndexOfReminderTime);
        }
        final String _tmpReminderDate;
        if (_cursor.isNull(_cursorIndexOfReminderDate)) {
          _tmpReminderDate = null;
        } else {
          _tmpReminderDate = _cursor.getString(_cursorIndexOfReminderDate);
        }
        final String _tmpToTime;
        if (_cursor.isNull(_cursorIndexOfToTime)) {
          _tmpToTime = null;
        } else {
          _tmpToTime = _cursor.getString(_cursorIndexOfToTime);
        }
        // Built from the same 25 values, in the same order, as the list methods, so all three
        // readers produce identical objects for the same row.
        _result = new EntityEvent(_tmpRowId,_tmpFromDateDB,_tmpToDateDB,_tmpFromTimeDB,_tmpToTimeDB,_tmpReminderDateDB,_tmpReminderTimeDB,_tmpDate,_tmpColor,_tmpToDate,_tmpDescription,_tmpTimeZone,_tmpTitle,_tmpUserId,_tmpFromDate,_tmpIsAllDay,_tmpIsReminder,_tmpFile,_tmpContactNumber,_tmpFromTime,_tmpLocation,_tmpId,_tmpReminderTime,_tmpReminderDate,_tmpToTime);
      } else {
        // A null result means no row has this id, including when the id argument itself was null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Unlike the other readers, this runs no query on the calling thread; the returned LiveData runs
  // it on Room's background executor when it gains an active observer.
  @Override
  public LiveData<List<EntityEvent>> getAllEvents() {
    final String _sql = "select * from events";
    // Acquired once with no arguments and reused for every rerun of the callable below, instead of
    // once per query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The `events` table name registers this LiveData with the invalidation tracker, so any
    // committed write to that table, including those made by this class, triggers a fresh query
    // while observers are active. The false flag means the query does not run inside a
    // transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"events"}, false, new Callable<List<EntityEvent>>() {
      @Override
      public List<EntityEvent> call() throws Exception {
        // Each rerun opens a new cursor over the whole table; the rows are mapped as in
        // getEventsByDate.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final int _cursorIndexOfFromDateDB = CursorUtil.getColumnIndexOrThrow(_cursor, "fromDateDB");
          final int _cursorIndexOfToDateDB = CursorUtil.getColumnIndexOrThrow(_cursor, "toDateDB");
          final int _cursorIndexOfFromTimeDB = CursorUtil.getColumnIndexOrThrow(_cursor, "fromTimeDB");
          final int _cursorIndexOfToTimeDB = CursorUtil.getColumnIndexOrThrow(_cursor, "toTimeDB");
          final int _cursorIndexOfReminderDateDB = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderDateDB");
          final int _cursorIndexOfReminderTimeDB = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderTimeDB");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "toDate");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fromDate");
          final int _cursorIndexOfIsAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllDay");
          final int _cursorIndexOfIsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminder");
          final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
          final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNumber");
          final int _cursorIndexOfFromTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fromTime");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderTime");
          final int _cursorIndexOfReminderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderDate");
          final int _cursorIndexOfToTime = CursorUtil.getColumnIndexOrThrow(_cursor, "toTime");
          // A new list is built on every run and handed to observers, so a list already delivered
          // is never changed in place by a later refresh.
          final List<EntityEvent> _result = new ArrayList<EntityEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EntityEvent _item;
            final int _tmpRowId;
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            final Date _tmpFromDateDB;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfFromDateDB)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfFromDateDB);
            }
            _tmpFromDateDB = Converters.toDate(_tmp);
            final Date _tmpToDateDB;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfToDateDB)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfToDateDB);
            }
            _tmpToDateDB = Converters.toDate(_tmp_1);
            final Date _tmpFromTimeDB;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFromTimeDB)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfFromTimeDB);
            }
            _tmpFromTimeDB = Converters.toDate(_tmp_2);
            final Date _tmpToTimeDB;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfToTimeDB)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfToTimeDB);
            }
            _tmpToTimeDB = Converters.toDate(_tmp_3);
            final Date _tmpReminderDateDB;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfReminderDateDB)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfReminderDateDB);
            }
            _tmpReminderDateDB = Converters.toDate(_tmp_4);
            final Date _tmpReminderTimeDB;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfReminderTimeDB)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfReminderTimeDB);
            }
            _tmpReminderTimeDB = Converters.toDate(_tmp_5);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpToDate;
            if (_cursor.isNull(_cursorIndexOfToDate)) {
              _tmpToDate = null;
            } else {
              _tmpToDate = _cursor.getString(_cursorIndexOfToDate);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpTimeZone;
            if (_cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmpTimeZone = null;
            } else {
              _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpFromDate;
            if (_cursor.isNull(_cursorIndexOfFromDate)) {
              _tmpFromDate = null;
            } else {
              _tmpFromDate = _cursor.getString(_cursorIndexOfFromDate);
            }
            final Boolean _tmpIsAllDay;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsAllDay)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsAllDay);
            }
            if (_tmp_6 == null) {
              _tmpIsAllDay = null;
            } else {
              _tmpIsAllDay = _tmp_6 != 0;
            }
            final Boolean _tmpIsReminder;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsReminder)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsReminder);
            }
            if (_tmp_7 == null) {
              _tmpIsReminder = null;
            } else {
              _tmpIsReminder = _tmp_7 != 0;
            }
            final List<FileItem> _tmpFile;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfFile)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfFile);
            }
            _tmpFile = Converters.jsonToFileItems(_tmp_8);
            final String _tmpContactNumber;
            if (_cursor.isNull(_cursorIndexOfContactNumber)) {
              _tmpContactNumber = null;
            } else {
              _tmpContactNumber = _cursor.getString(_cursorIndexOfContactNumber);
            }
            final String _tmpFromTime;
            if (_cursor.isNull(_cursorIndexOfFromTime)) {
              _tmpFromTime = null;
            } else {
              _tmpFromTime = _cursor.getString(_cursorIndexOfFromTime);
            }
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpReminderTime;
            if (_cursor.isNull(_cursorIndexOfReminderTime)) {
              _tmpReminderTime = null;
            } else {
              _tmpReminderTime = _cursor.getString(_cursorIndexOfReminderTime);
            }
            final String _tmpReminderDate;
            if (_cursor.isNull(_cursorIndexOfReminderDate)) {
              _tmpReminderDate = null;
            } else {
              _tmpReminderDate = _cursor.getString(_cursorIndexOfReminderDate);
            }
            final String _tmpToTime;
            if (_cursor.isNull(_cursorIndexOfToTime)) {
              _tmpToTime = null;
            } else {
              _tmpToTime = _cursor.getString(_cursorIndexOfToTime);
            }
            _item = new EntityEvent(_tmpRowId,_tmpFromDateDB,_tmpToDateDB,_tmpFromTimeDB,_tmpToTimeDB,_tmpReminderDateDB,_tmpReminderTimeDB,_tmpDate,_tmpColor,_tmpToDate,_tmpDescription,_tmpTimeZone,_tmpTitle,_tmpUserId,_tmpFromDate,_tmpIsAllDay,_tmpIsReminder,_tmpFile,_tmpContactNumber,_tmpFromTime,_tmpLocation,_tmpId,_tmpReminderTime,_tmpReminderDate,_tmpToTime);
            _result.add(_item);
          }
          // An empty table gives an empty list, not null.
          return _result;
        } finally {
          // Only the cursor is closed after each run; the query object must survive, because the
          // next invalidation runs this callable again with it.
          _cursor.close();
        }
      }

      // The pooled query is given back only when this callable is garbage collected, that is, once
      // nothing holds the LiveData anymore.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Removes the row whose rowId equals the entity's; all other fields of the passed entity are
  // ignored.
  @Override
  public void delete(final EntityEvent event) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The count of deleted rows is discarded, so deleting an entity that is not stored completes
      // silently; the transaction commits either way.
      this.deletionAdapter.handle(event);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
