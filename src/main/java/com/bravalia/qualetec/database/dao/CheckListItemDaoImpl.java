/*
 * Stores checklist items in a Room database. The constructor builds one insertion adapter and two
 * delete/update adapters, each pairing an SQL statement with a bind method that copies an
 * EntityCheckListItem's fields into numbered placeholders. Each of the four DAO methods asserts it
 * is not inside a suspending transaction, opens a transaction, runs one adapter, marks success,
 * and ends the transaction in finally. Delete and update find rows by rowId alone, while insert
 * replaces any row it conflicts with on a constraint.
 */
package com.bravalia.qualetec.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravalia.qualetec.database.entities.EntityCheckListItem;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CheckListItemDaoImpl implements CheckListItemDao {
  // Shared by all three adapters and by the transaction calls in each DAO method.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EntityCheckListItem> __insertionAdapterOfCheckListItem;

  private final EntityDeletionOrUpdateAdapter<EntityCheckListItem> __deletionAdapterOfCheckListItem;

  private final EntityDeletionOrUpdateAdapter<EntityCheckListItem> __updateAdapterOfCheckListItem;

  public CheckListItemDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCheckListItem = new EntityInsertionAdapter<EntityCheckListItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any existing row that would break a unique or primary-key constraint
        // and then inserts the new one. nullif(?, 0) turns a rowId of 0 into NULL; for an integer
        // primary key that makes SQLite assign the next rowid, while a rowId of 7 is written as 7
        // and replaces row 7.
        return "INSERT OR REPLACE INTO `CheckListItem` (`date`,`checkListId`,`id`,`title`,`isChecked`,`rowId`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityCheckListItem value) {
        // Each nullable String is bound as SQL NULL when absent, because the statement's
        // bindString takes a non-null value.
        if (value.getDate() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDate());
        }
        if (value.getCheckListId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCheckListId());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        // Boolean is stored as 1/0, a missing value as NULL
        final Integer _tmp;
        if (value.isChecked() == null) {
          _tmp = null;
        } else {
          _tmp = value.isChecked() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        // Bound without a null check; the nullif in the SQL maps 0 to NULL.
        stmt.bindLong(6, value.getRowId());
      }
    };
    this.__deletionAdapterOfCheckListItem = new EntityDeletionOrUpdateAdapter<EntityCheckListItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CheckListItem` WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityCheckListItem value) {
        // Only rowId picks the row and the entity's other fields are ignored, so an entity whose
        // rowId is not stored deletes nothing.
        stmt.bindLong(1, value.getRowId());
      }
    };
    this.__updateAdapterOfCheckListItem = new EntityDeletionOrUpdateAdapter<EntityCheckListItem>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE: if the new values collide with a unique constraint on another row,
        // that other row is removed so this update can go ahead.
        return "UPDATE OR REPLACE `CheckListItem` SET `date` = ?,`checkListId` = ?,`id` = ?,`title` = ?,`isChecked` = ?,`rowId` = ? WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityCheckListItem value) {
        if (value.getDate() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDate());
        }
        if (value.getCheckListId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCheckListId());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        final Integer _tmp;
        if (value.isChecked() == null) {
          _tmp = null;
        } else {
          _tmp = value.isChecked() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        stmt.bindLong(6, value.getRowId());
        // rowId is bound twice, as the new value and as the WHERE key, so an update never changes
        // an item's rowId.
        stmt.bindLong(7, value.getRowId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because the Boolean mapping is written inline in bind rather than through a type
    // converter.
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertAll(final List<? extends EntityCheckListItem> entity) {
    // Throws if a suspending (coroutine) transaction is active on this database, which this
    // blocking transaction cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in list order. The single transaction makes the batch all-or-nothing: if any
      // row fails, setTransactionSuccessful is skipped and every earlier insert is rolled back.
      List<Long> _result = __insertionAdapterOfCheckListItem.insertAndReturnIdsList(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran; otherwise the changes roll
      // back and the exception still propagates.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final EntityCheckListItem entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, which is dropped here.
      __deletionAdapterOfCheckListItem.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final EntityCheckListItem entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // SQLite's rowid for the inserted row, or -1 if nothing was inserted.
      long _result = __insertionAdapterOfCheckListItem.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final EntityCheckListItem entity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the rows changed, so _total is 1 when a row with that rowId exists and 0
      // when none does.
      _total += __updateAdapterOfCheckListItem.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}
