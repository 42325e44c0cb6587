/*
 * Moves EntityHoliday objects in and out of the Holiday table through Room's adapters. Adapters
 * and a shared delete-by-id statement are built once in the constructor, each write runs in its
 * own transaction, and query results are decoded by readHolidays. Insert and update both bind
 * through bindHoliday, so they keep the same column order. Entity deletes and updates match on
 * rowId, while deleteById matches the string id column. getAllHolidays returns LiveData that Room
 * re-queries when the Holiday table changes; getByDate runs once and returns a plain list.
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
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravalia.qualetec.converters.Converters;
import com.bravalia.qualetec.database.entities.EntityHoliday;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the `Holiday` table (the user's own holidays). Dates are stored as Converters
 * timestamps; delete and update find rows by rowId.
 */
public final class HolidayDaoImpl2 implements HolidayDao2 {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<EntityHoliday> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<EntityHoliday> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<EntityHoliday> updateAdapter;

  /**
   * Shared statement for deleteById, acquired and released around each call.
   */
  private final SharedSQLiteStatement deleteByIdStatement;

  public HolidayDaoImpl2(RoomDatabase database) {
    this.database = database;
    insertionAdapter = new EntityInsertionAdapter<EntityHoliday>(database) {
      @Override
      public String createQuery() {
        // A rowId of 0 is stored as NULL through nullif(?, 0), and OR REPLACE swaps out an
        // existing row with the same key.
        return "INSERT OR REPLACE INTO `Holiday` (`date`,`isReminder`,`holidayDate`,`description`,`id`,`reminderTime`,`title`,`reminderDate`,`userId`,`rowId`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EntityHoliday entity) {
        bindHoliday(statement, entity);
      }
    };
    deletionAdapter = new EntityDeletionOrUpdateAdapter<EntityHoliday>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Holiday` WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EntityHoliday entity) {
        // Matches rowId, unlike deleteById, which matches the id column.
        statement.bindLong(1, entity.getRowId());
      }
    };
    updateAdapter = new EntityDeletionOrUpdateAdapter<EntityHoliday>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Holiday` SET `date` = ?,`isReminder` = ?,`holidayDate` = ?,`description` = ?,`id` = ?,`reminderTime` = ?,`title` = ?,`reminderDate` = ?,`userId` = ?,`rowId` = ? WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EntityHoliday entity) {
        bindHoliday(statement, entity);
        // Index 11 is the WHERE rowId placeholder, after the ten values bound by bindHoliday.
        statement.bindLong(11, entity.getRowId());
      }
    };
    deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Removes every row whose id column equals the argument. A null id binds NULL, which
        // matches no row.
        return "delete from Holiday where id=?";
      }
    };
  }

  // Binds the ten columns in the order of the insert and update statements.
  private static void bindHoliday(SupportSQLiteStatement statement, EntityHoliday entity) {
    // isReminder is a nullable Boolean, so three stored states exist: NULL, 0 and 1; getByDate
    // selects only rows holding 1. The three dates are stored as Converters timestamps.
    bindString(statement, 1, entity.getDate());
    final Boolean isReminder = entity.isReminder();
    if (isReminder == null) {
      statement.bindNull(2);
    } else {
      statement.bindLong(2, isReminder ? 1 : 0);
    }
    bindDate(statement, 3, entity.getHolidayDate());
    bindString(statement, 4, entity.getDescription());
    bindString(statement, 5, entity.getId());
    bindDate(statement, 6, entity.getReminderTime());
    bindString(statement, 7, entity.getTitle());
    bindDate(statement, 8, entity.getReminderDate());
    bindString(statement, 9, entity.getUserId());
    statement.bindLong(10, entity.getRowId());
  }

  /**
   * Used both by bindHoliday and by deleteById's shared statement.
   */
  private static void bindString(SupportSQLiteProgram statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /**
   * Accepts only SupportSQLiteStatement. getByDate's RoomSQLiteQuery is not one, so that method
   * binds its timestamp inline.
   */
  private static void bindDate(SupportSQLiteStatement statement, int index, Date value) {
    final Long _tmp = Converters.toTimestamp(value);
    if (_tmp == null) {
      statement.bindNull(index);
    } else {
      statement.bindLong(index, _tmp);
    }
  }

  /**
   * Returns an empty list; this class calls the static Converters methods itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final EntityHoliday entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the new row's id. A thrown exception skips setTransactionSuccessful, so
      // endTransaction rolls the insert back.
      long _result = insertionAdapter.insertAndReturnId(entity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<? extends EntityHoliday> entities) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // One transaction for the whole list: ids come back in input order, and any failure undoes
      // all inserts of the call.
      List<Long> _result = insertionAdapter.insertAndReturnIdsList(entities);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final EntityHoliday entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // A rowId not in the table deletes nothing and raises no error.
      deletionAdapter.handle(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int update(final EntityHoliday entity) {
    database.assertNotSuspendingTransaction();
    int _total = 0;
    database.beginTransaction();
    try {
      // Returns the number of rows changed, which is 0 when the rowId is not present.
      _total += updateAdapter.handle(entity);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteById(final String id) {
    database.assertNotSuspendingTransaction();
    // The id is bound before the transaction opens, and the statement is released in finally so
    // later calls can reuse it.
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    bindString(_stmt, 1, id);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public List<EntityHoliday> getByDate(final Date date) {
    // Filters on reminderTime, not holidayDate, and needs isReminder to be exactly 1. A null date
    // binds NULL, and >= NULL is never true, so the list is then empty. Example: a date of 10:00
    // keeps a reminder at 10:00 and drops one at 09:59.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from Holiday where isReminder=1 and reminderTime is not null and reminderTime >=?", 1);
    final Long _tmp = Converters.toTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, _tmp);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      return readHolidays(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<EntityHoliday>> getAllHolidays() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from Holiday", 0);
    // Room's invalidation tracker watches the Holiday table and reruns call() after each change
    // while the LiveData is observed; false means no transaction wraps the query.
    return database.getInvalidationTracker().createLiveData(new String[]{"Holiday"}, false, new Callable<List<EntityHoliday>>() {
      @Override
      public List<EntityHoliday> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          return readHolidays(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The one acquired statement serves every rerun of call(), so it is released only when the
        // Callable is finalized.
        _statement.release();
      }
    });
  }

  /**
   * Reads every row of a `select *` on the Holiday table.
   */
  static List<EntityHoliday> readHolidays(Cursor _cursor) {
    // Each column position is looked up by name once, and a missing column throws. The cursor must
    // therefore hold every Holiday column.
    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    final int _cursorIndexOfIsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminder");
    final int _cursorIndexOfHolidayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "holidayDate");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderTime");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfReminderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderDate");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
    final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
    final List<EntityHoliday> _result = new ArrayList<EntityHoliday>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      // A NULL isReminder stays null, matching how bindHoliday writes it. NULL date columns pass
      // null to Converters.toDate instead of 0.
      final EntityHoliday _item = new EntityHoliday(
          _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate),
          _cursor.isNull(_cursorIndexOfIsReminder) ? null : _cursor.getInt(_cursorIndexOfIsReminder) != 0,
          Converters.toDate(_cursor.isNull(_cursorIndexOfHolidayDate) ? null : _cursor.getLong(_cursorIndexOfHolidayDate)),
          _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription),
          _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId),
          Converters.toDate(_cursor.isNull(_cursorIndexOfReminderTime) ? null : _cursor.getLong(_cursorIndexOfReminderTime)),
          _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle),
          Converters.toDate(_cursor.isNull(_cursorIndexOfReminderDate) ? null : _cursor.getLong(_cursorIndexOfReminderDate)),
          _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
      // rowId is set after construction because the constructor does not take it.
      _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
      _result.add(_item);
    }
    return _result;
  }
}
