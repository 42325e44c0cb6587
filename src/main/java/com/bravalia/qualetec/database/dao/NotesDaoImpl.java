/*
 * Implements NotesDao for the Notes table on a Room database with hand-built SQL. Writes go
 * through an insertion adapter and an update adapter, both made once in the constructor, and
 * deleteById reuses one shared delete statement. Each write opens its own transaction and commits
 * only if the statement finishes without throwing. Reads bind their arguments into a pooled
 * RoomSQLiteQuery and turn each cursor row into an EntityNotes by column name. The three Date
 * columns go through Converters, while date stays text. getAllNotesLive keeps its query for the
 * life of the returned LiveData, which re-runs it after writes to notes.
 */
package com.bravalia.qualetec.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.bravalia.qualetec.converters.Converters;
import com.bravalia.qualetec.database.entities.EntityNotes;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotesDaoImpl implements NotesDao {
  // The database every method runs on. Each write begins and ends its transaction here, and each
  // read opens its cursor on it through DBUtil.
  private final RoomDatabase __db;

  // Shared by insertNote and insertAll, so both write with the same INSERT OR REPLACE statement
  // and the same column binding.
  private final EntityInsertionAdapter<EntityNotes> __insertionAdapterOfEntityNotes;

  // Used only by updateNote. It matches rows by rowId, not by the string id.
  private final EntityDeletionOrUpdateAdapter<EntityNotes> __updateAdapterOfEntityNotes;

  // Backs deleteById, which matches on the string id column rather than on rowId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Only builds the adapters and the shared statement. Each SQL string is taken from createQuery
  // when its statement is first needed, so the constructor itself runs no SQL.
  public NotesDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Room's EntityInsertionAdapter calls bind once for each entity it inserts, on the statement
    // compiled from createQuery.
    this.__insertionAdapterOfEntityNotes = new EntityInsertionAdapter<EntityNotes>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a rowId of 0 into NULL, and any other rowId is written as given. OR REPLACE
        // then overwrites any existing row the new values conflict with.
        return "INSERT OR REPLACE INTO `Notes` (`date`,`isReminder`,`notesDate`,`description`,`id`,`reminderTime`,`title`,`reminderDate`,`userId`,`rowId`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      // Binds positions 1 to 10 in the order of the column list above. The update binding repeats
      // positions 1 to 10 in the same way, so a column change must be made in both places.
      @Override
      public void bind(SupportSQLiteStatement statement, EntityNotes value) {
        // date is a String field and is bound as text, unlike notesDate, reminderTime and
        // reminderDate, which pass through Converters.
        if (value.getDate() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDate());
        }
        final Integer _tmp;
        // All three states survive: true is stored as 1, false as 0, and a null Boolean takes the
        // null branch.
        _tmp = value.isReminder() == null ? null : (value.isReminder() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        // Dates are stored as the Long that Converters returns; a null result takes the null
        // branch.
        final Long _tmp_1 = Converters.toTimestamp(value.getNotesDate());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
        if (value.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDescription());
        }
        if (value.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getId());
        }
        final Long _tmp_2 = Converters.toTimestamp(value.getReminderTime());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
        if (value.getTitle() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getTitle());
        }
        final Long _tmp_3 = Converters.toTimestamp(value.getReminderDate());
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_3);
        }
        if (value.getUserId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getUserId());
        }
        // rowId has no null branch; a value of 0 becomes NULL through the nullif in the query.
        statement.bindLong(10, value.getRowId());
      }
    };
    // The deletion adapter is built but never kept.
    new EntityDeletionOrUpdateAdapter<EntityNotes>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Notes` WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EntityNotes value) {
        statement.bindLong(1, value.getRowId());
      }
    };
    // Binds the same ten columns in the same order as the insertion adapter, plus one more
    // placeholder for the WHERE clause, 11 in all.
    this.__updateAdapterOfEntityNotes = new EntityDeletionOrUpdateAdapter<EntityNotes>(__db) {
      @Override
      public String createQuery() {
        // The row is matched by rowId and rowId is set to that same value, so an update never
        // moves a note to another key. OR REPLACE lets the new values overwrite any other row they
        // conflict with.
        return "UPDATE OR REPLACE `Notes` SET `date` = ?,`isReminder` = ?,`notesDate` = ?,`description` = ?,`id` = ?,`reminderTime` = ?,`title` = ?,`reminderDate` = ?,`userId` = ?,`rowId` = ? WHERE `rowId` = ?";
      }

      // Positions 1 to 9 must be bound exactly as in the insert binding, since both statements
      // write the same columns in the same order.
      @Override
      public void bind(SupportSQLiteStatement statement, EntityNotes value) {
        if (value.getDate() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDate());
        }
        final Integer _tmp;
        _tmp = value.isReminder() == null ? null : (value.isReminder() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final Long _tmp_1 = Converters.toTimestamp(value.getNotesDate());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
        if (value.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDescription());
        }
        if (value.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getId());
        }
        final Long _tmp_2 = Converters.toTimestamp(value.getReminderTime());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
        if (value.getTitle() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getTitle());
        }
        final Long _tmp_3 = Converters.toTimestamp(value.getReminderDate());
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_3);
        }
        if (value.getUserId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getUserId());
        }
        statement.bindLong(10, value.getRowId());
        // Positions 10 and 11 carry the same rowId, once for SET and once for the WHERE match.
        statement.bindLong(11, value.getRowId());
      }
    };
    // One compiled delete shared across calls. deleteById acquires it, binds the id, runs it and
    // releases it again.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Lower-case notes names the same table as Notes, because SQLite table names ignore case.
        // This deletes by the string id, so every row sharing that id is removed.
        final String _query = "delete from notes where id=?";
        return _query;
      }
    };
  }

  @Override
  public void deleteById(final String id) {
    // Room's guard that this blocking call is not made from inside a suspending transaction. It
    // runs before the statement is acquired.
    __db.assertNotSuspendingTransaction();
    // acquire and the release in the finally block below must stay paired, so that the shared
    // statement is handed back for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // A null id compares as NULL in SQL, so the delete then matches no row.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    // The delete runs in its own transaction. The statement is released after the transaction
    // ends, whether the delete succeeds or throws.
    __db.beginTransaction();
    // setTransactionSuccessful is reached only if executeUpdateDelete returns, so a delete that
    // throws is rolled back by endTransaction.
    try {
      // The number of deleted rows is not returned, so a call that matched nothing looks the same
      // to the caller as one that removed rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<EntityNotes> getRemindersAfter(final Date date) {
    // Only rows stored with isReminder exactly 1 match, and the time bound is inclusive. There is
    // no ORDER BY, so the list comes back in whatever order SQLite returns.
    final String _sql = "select * from notes where isReminder=1 and reminderTime is not null and reminderTime >=?";
    // Takes a pooled query with one argument slot. The finally block releases it back to the pool
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // If the converter yields null, the comparison is against NULL, no row matches, and the list
    // is empty.
    final Long _tmp = Converters.toTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor, so rows are read straight from it. The null means
    // the query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, because select * does not fix the column
      // order.
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfIsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminder");
      final int _cursorIndexOfNotesDate = CursorUtil.getColumnIndexOrThrow(_cursor, "notesDate");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderTime");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfReminderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderDate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      // Sized to the row count up front. With no matches the loop never runs, and an empty list,
      // not null, is returned.
      final List<EntityNotes> _result = new ArrayList<EntityNotes>(_cursor.getCount());
      // Each pass reads one row. Every column except rowId is checked for NULL before it is read.
      while (_cursor.moveToNext()) {
        final EntityNotes _item;
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final Boolean _tmpIsReminder;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsReminder)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsReminder);
        }
        // Any non-zero stored value reads as true, and a NULL stays null rather than becoming
        // false.
        _tmpIsReminder = _tmp_1 == null ? null : _tmp_1 != 0;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfNotesDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfNotesDate);
        }
        // A NULL notesDate passes null to Converters.toDate, so in that case the field gets
        // whatever the converter returns for null.
        final Date _tmpNotesDate = Converters.toDate(_tmp_2);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final Date _tmpReminderTime;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReminderTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfReminderTime);
        }
        _tmpReminderTime = Converters.toDate(_tmp_3);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Date _tmpReminderDate;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfReminderDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfReminderDate);
        }
        _tmpReminderDate = Converters.toDate(_tmp_4);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        // The constructor takes no rowId, so rowId is set afterwards from the cursor.
        _item = new EntityNotes(_tmpDate,_tmpIsReminder,_tmpNotesDate,_tmpDescription,_tmpId,_tmpReminderTime,_tmpTitle,_tmpReminderDate,_tmpUserId);
        // rowId is read as an int, with no null check.
        _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, on a normal return and on
      // an exception.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the same fields, in the same way, as getRemindersAfter, but only from the first row.
  @Override
  public EntityNotes getNoteById(final String id) {
    // Several rows may share an id; only the first row the cursor returns is used.
    final String _sql = "select * from notes where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfIsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminder");
      final int _cursorIndexOfNotesDate = CursorUtil.getColumnIndexOrThrow(_cursor, "notesDate");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderTime");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfReminderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderDate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final EntityNotes _result;
      // No matching row, including the case of a null id, returns null rather than throwing.
      if (_cursor.moveToFirst()) {
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final Boolean _tmpIsReminder;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsReminder)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsReminder);
        }
        _tmpIsReminder = _tmp == null ? null : _tmp != 0;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfNotesDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfNotesDate);
        }
        final Date _tmpNotesDate = Converters.toDate(_tmp_1);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final Date _tmpReminderTime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfReminderTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfReminderTime);
        }
        _tmpReminderTime = Converters.toDate(_tmp_2);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Date _tmpReminderDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReminderDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfReminderDate);
        }
        _tmpReminderDate = Converters.toDate(_tmp_3);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result = new EntityNotes(_tmpDate,_tmpIsReminder,_tmpNotesDate,_tmpDescription,_tmpId,_tmpReminderTime,_tmpTitle,_tmpReminderDate,_tmpUserId);
        // As in the list readers, the entity is built from the nine constructor fields first, and
        // rowId is filled in last.
        _result.setRowId(_cursor.getInt(_cursorIndexOfRowId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<EntityNotes>> getAllNotesLive() {
    // There is no WHERE and no ORDER BY, so every note is loaded, in the order SQLite returns
    // them.
    final String _sql = "select * from  notes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable reads the whole notes table. It keeps the same statement object for every call,
    // which is why the statement is not released in the finally block below.
    return __db.getInvalidationTracker().createLiveData(new String[] {"notes"}, false, new Callable<List<EntityNotes>>() {
      @Override
      public List<EntityNotes> call() throws Exception {
        // Room calls this when the LiveData gains an observer and again after writes to notes.
        // Each run opens a fresh cursor over the same bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfIsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminder");
          final int _cursorIndexOfNotesDate = CursorUtil.getColumnIndexOrThrow(_cursor, "notesDate");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderTime");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfReminderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderDate");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          // Each run builds a new list, so observers receive a fresh list object on every refresh.
          final List<EntityNotes> _result = new ArrayList<EntityNotes>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EntityNotes _item;
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final Boolean _tmpIsReminder;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsReminder)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsReminder);
            }
            _tmpIsReminder = _tmp == null ? null : _tmp != 0;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNotesDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfNotesDate);
            }
            final Date _tmpNotesDate = Converters.toDate(_tmp_1);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Date _tmpReminderTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfReminderTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfReminderTime);
            }
            _tmpReminderTime = Converters.toDate(_tmp_2);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Date _tmpReminderDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfReminderDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfReminderDate);
            }
            _tmpReminderDate = Converters.toDate(_tmp_3);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item = new EntityNotes(_tmpDate,_tmpIsReminder,_tmpNotesDate,_tmpDescription,_tmpId,_tmpReminderTime,_tmpTitle,_tmpReminderDate,_tmpUserId);
            _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run. The statement stays bound for the next run.
          _cursor.close();
        }
      }

      // The pooled statement is released only when this callable is garbage-collected, which ties
      // its lifetime to the LiveData that holds the callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // All inserts share one transaction. If any insert throws, endTransaction runs without success
  // and none of the list is committed. The ids come back in the order of the input list. Under OR
  // REPLACE, a conflicting row is overwritten instead of failing the batch.
  @Override
  public List<Long> insertAll(final List<? extends EntityNotes> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfEntityNotes.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the row id the adapter reports for this one insert, made inside a transaction of its
  // own.
  @Override
  public long insertNote(final EntityNotes entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfEntityNotes.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows the update changed, which is 0 when no row has the entity's rowId.
  // The transaction commits in both cases.
  @Override
  public int updateNote(final EntityNotes entity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // _total is what the update adapter reports for this one entity. A rowId that matches no row
      // changes nothing.
      _total += __updateAdapterOfEntityNotes.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Converters is called through static methods, so no converter instances need to be supplied.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
