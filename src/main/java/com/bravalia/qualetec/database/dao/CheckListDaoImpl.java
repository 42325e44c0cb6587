/*
 * Reads and writes checklists in the CheckList table with hand-written Room statements. Each write
 * goes through an adapter or a shared statement inside its own transaction. Single-entity delete
 * and update match on rowId, while deleteCheckList matches on id. Reads use readCheckLists to turn
 * a cursor into entities. The with-items reads then query CheckListItem for each checklist through
 * getItems, matching its checkListId to the checklist id. getAllCheckLists returns LiveData that
 * reruns whenever either table changes.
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
import com.bravalia.qualetec.database.entities.CheckListWithItems;
import com.bravalia.qualetec.database.entities.EntityCheckList;
import com.bravalia.qualetec.database.entities.EntityCheckListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the `CheckList` table; each checklist's items come from the `CheckListItem` table. Dates are stored as Converters
 * timestamps; delete and update find rows by rowId.
 */
public final class CheckListDaoImpl implements CheckListDao {
  /**
   * Every statement, query and transaction in this class runs on this database.
   */
  private final RoomDatabase database;

  /**
   * Each adapter is a shared compiled statement, reused across calls rather than prepared for
   * every write.
   */
  private final EntityInsertionAdapter<EntityCheckList> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<EntityCheckList> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<EntityCheckList> updateAdapter;

  /**
   * Deletes by the id column, unlike deletionAdapter, which deletes by rowId.
   */
  private final SharedSQLiteStatement deleteByIdStatement;

  public CheckListDaoImpl(RoomDatabase database) {
    this.database = database;
    insertionAdapter = new EntityInsertionAdapter<EntityCheckList>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row that clashes on a unique key instead of failing. nullif
        // binds a rowId of 0 as NULL, leaving the value for the database to fill; for example, a
        // new entity with rowId 0 binds NULL, while rowId 5 is bound as 5.
        return "INSERT OR REPLACE INTO `CheckList` (`date`,`isReminder`,`description`,`id`,`checklistDate`,`reminderTime`,`title`,`reminderDate`,`userId`,`rowId`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EntityCheckList entity) {
        // Uses the same binding as the update, so parameters 1 to 10 must stay in this statement's
        // column order.
        bindCheckList(statement, entity);
      }
    };
    deletionAdapter = new EntityDeletionOrUpdateAdapter<EntityCheckList>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CheckList` WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EntityCheckList entity) {
        // Only the rowId is bound, so a rowId that matches no row deletes nothing and raises no
        // error.
        statement.bindLong(1, entity.getRowId());
      }
    };
    updateAdapter = new EntityDeletionOrUpdateAdapter<EntityCheckList>(database) {
      @Override
      public String createQuery() {
        // Parameter 11 is the WHERE rowId. The SET also writes rowId from the same entity value,
        // so the row keeps its rowId.
        return "UPDATE OR ABORT `CheckList` SET `date` = ?,`isReminder` = ?,`description` = ?,`id` = ?,`checklistDate` = ?,`reminderTime` = ?,`title` = ?,`reminderDate` = ?,`userId` = ?,`rowId` = ? WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EntityCheckList entity) {
        bindCheckList(statement, entity);
        // Binds the WHERE parameter after the ten SET values.
        statement.bindLong(11, entity.getRowId());
      }
    };
    deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Removes every row with that id, so all duplicates of an id are deleted.
        return "delete from CheckList where id=?";
      }
    };
  }

  // Binds the ten columns in the order of the insert and update statements.
  private static void bindCheckList(SupportSQLiteStatement statement, EntityCheckList entity) {
    // Nullable fields bind NULL instead of a value, and booleans are stored as 1 or 0.
    bindString(statement, 1, entity.getDate());
    final Boolean isReminder = entity.isReminder();
    if (isReminder == null) {
      statement.bindNull(2);
    } else {
      statement.bindLong(2, isReminder ? 1 : 0);
    }
    bindString(statement, 3, entity.getDescription());
    bindString(statement, 4, entity.getId());
    bindDate(statement, 5, entity.getChecklistDate());
    bindDate(statement, 6, entity.getReminderTime());
    bindString(statement, 7, entity.getTitle());
    bindDate(statement, 8, entity.getReminderDate());
    bindString(statement, 9, entity.getUserId());
    // rowId is bound as it is here; only the insert statement wraps it in nullif.
    statement.bindLong(10, entity.getRowId());
  }

  /**
   * Takes SupportSQLiteProgram so that both compiled statements and RoomSQLiteQuery reads can use
   * it.
   */
  private static void bindString(SupportSQLiteProgram statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /**
   * Dates are stored as the Long that Converters.toTimestamp returns, and a null result is stored
   * as NULL.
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
   * The database does not have to supply any converter, because Converters is called statically.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final EntityCheckList entity) {
    // Room rejects this blocking call inside a suspending transaction. If anything throws before
    // setTransactionSuccessful, endTransaction rolls the insert back.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the row id of the inserted row.
      long _result = insertionAdapter.insertAndReturnId(entity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<? extends EntityCheckList> entities) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Ids come back in list order, and all inserts share one transaction, so one failure rolls
      // back the whole list.
      List<Long> _result = insertionAdapter.insertAndReturnIdsList(entities);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final EntityCheckList entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deletionAdapter.handle(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int update(final EntityCheckList entity) {
    database.assertNotSuspendingTransaction();
    int _total = 0;
    database.beginTransaction();
    try {
      // The count is the number of rows changed: 0 when no row has the entity's rowId, which
      // callers can use to detect a missing row.
      _total += updateAdapter.handle(entity);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteCheckList(final String id) {
    database.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so it
    // returns to reuse even when the delete throws.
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
  public List<EntityCheckList> getCheckListsByDate(final Date date) {
    // Returns only reminder checklists whose reminder time is at or after the given date. A NULL
    // bound here matches no row, since a comparison with NULL is never true.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from CheckList where isReminder=1 and reminderTime is not null and reminderTime >=?", 1);
    final Long _tmp = Converters.toTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, _tmp);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      return readCheckLists(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<CheckListWithItems>> getAllCheckLists() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from CheckList", 0);
    // While the LiveData has observers, Room reruns the callable on its query executor whenever
    // CheckList or CheckListItem changes; false means the read is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"CheckListItem", "CheckList"}, false, new Callable<List<CheckListWithItems>>() {
      @Override
      public List<CheckListWithItems> call() throws Exception {
        final List<EntityCheckList> _checkLists;
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          _checkLists = readCheckLists(_cursor);
        } finally {
          _cursor.close();
        }
        final List<CheckListWithItems> _result = new ArrayList<CheckListWithItems>(_checkLists.size());
        for (EntityCheckList _checkList : _checkLists) {
          // Each checklist triggers its own items query, so three checklists mean four queries in
          // all.
          _result.add(new CheckListWithItems(_checkList, getItems(_checkList.getId())));
        }
        return _result;
      }

      @Override
      protected void finalize() {
        // The query object is released only when the callable is garbage collected, because every
        // rerun needs it.
        _statement.release();
      }
    });
  }

  @Override
  public CheckListWithItems getCheckListWithItems(final String id) {
    // Fetches the checklist row first, then its items; a null id binds NULL and so finds no row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from CheckList where id=?", 1);
    bindString(_statement, 1, id);
    database.assertNotSuspendingTransaction();
    final List<EntityCheckList> _checkLists;
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      _checkLists = readCheckLists(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
    // Returns null when no checklist has that id; when several do, the first row read is used.
    if (_checkLists.isEmpty()) {
      return null;
    }
    // Items are looked up by the id argument, which equals the returned checklist's id.
    return new CheckListWithItems(_checkLists.get(0), getItems(id));
  }

  /**
   * The items of one checklist, matched on checkListId.
   */
  private List<EntityCheckListItem> getItems(final String checkListId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from CheckListItem where checkListId=?", 1);
    bindString(_statement, 1, checkListId);
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are found by name, so the column order of select * does not matter; a missing
      // column throws.
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfCheckListId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkListId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      // A checklist with no items gives an empty list, not null.
      final List<EntityCheckListItem> _result = new ArrayList<EntityCheckListItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Each nullable column maps SQL NULL to null, and isChecked is read as an int where
        // nonzero means true.
        final EntityCheckListItem _item = new EntityCheckListItem(
            _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate),
            _cursor.isNull(_cursorIndexOfCheckListId) ? null : _cursor.getString(_cursorIndexOfCheckListId),
            _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId),
            _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle),
            _cursor.isNull(_cursorIndexOfIsChecked) ? null : _cursor.getInt(_cursorIndexOfIsChecked) != 0);
        // rowId is set after construction because it is not a constructor argument.
        _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every row of a `select *` on the CheckList table.
   */
  static List<EntityCheckList> readCheckLists(Cursor _cursor) {
    // Every CheckList read in this class shares this method; the caller owns the cursor and closes
    // it.
    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    final int _cursorIndexOfIsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminder");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfChecklistDate = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistDate");
    final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderTime");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfReminderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderDate");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
    final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
    final List<EntityCheckList> _result = new ArrayList<EntityCheckList>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      // Date columns go through Converters.toDate, with NULL passed as null, and isReminder
      // becomes true for any nonzero value.
      final EntityCheckList _item = new EntityCheckList(
          _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate),
          _cursor.isNull(_cursorIndexOfIsReminder) ? null : _cursor.getInt(_cursorIndexOfIsReminder) != 0,
          _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription),
          _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId),
          Converters.toDate(_cursor.isNull(_cursorIndexOfChecklistDate) ? null : _cursor.getLong(_cursorIndexOfChecklistDate)),
          Converters.toDate(_cursor.isNull(_cursorIndexOfReminderTime) ? null : _cursor.getLong(_cursorIndexOfReminderTime)),
          _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle),
          Converters.toDate(_cursor.isNull(_cursorIndexOfReminderDate) ? null : _cursor.getLong(_cursorIndexOfReminderDate)),
          _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
      // rowId is read without a NULL check and set after construction.
      _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
      _result.add(_item);
    }
    return _result;
  }
}
