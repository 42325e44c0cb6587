/*
 * Stores EventRef rows through Room. The constructor builds one reusable statement each for
 * insert, delete by rowId, update by rowId and delete by id, and the public methods run them.
 * Every write method first asserts it is not inside a suspending transaction, then opens a
 * transaction, runs the statement and marks success before ending it. If the statement throws,
 * success is never marked and the change rolls back. displayDate passes through
 * Converters.toTimestamp, and null values are bound as SQL NULL.
 */
package com.bravalia.qualetec.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravalia.qualetec.database.entities.EventRefEntity;
import com.bravalia.qualetec.converters.Converters;

import java.util.Collections;
import java.util.List;

public final class EventRefDaoImpl implements EventRefDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<EventRefEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<EventRefEntity> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<EventRefEntity> updateAdapter;

  private final SharedSQLiteStatement deleteByIdStatement;

  public EventRefDaoImpl(RoomDatabase database) {
    this.database = database;
    // INSERT OR REPLACE deletes a row that clashes on a unique or primary key and stores the new
    // one in its place, so inserting a duplicate replaces the old row instead of failing.
    insertionAdapter = new EntityInsertionAdapter<EventRefEntity>(database) {
      @Override
      public String createQuery() {
        // nullif stores a rowId of 0 as NULL. If rowId is the integer primary key, SQLite then
        // picks a fresh value, so an entity that is not yet saved can carry rowId 0.
        return "INSERT OR REPLACE INTO `EventRef` (`displayDate`,`id`,`rowId`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EventRefEntity entity) {
        final Long _tmp = Converters.toTimestamp(entity.getDisplayDate());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, _tmp);
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getId());
        }
        statement.bindLong(3, entity.getRowId());
      }
    };
    // Matches on rowId alone, so the other fields of the passed entity play no part in the delete.
    deletionAdapter = new EntityDeletionOrUpdateAdapter<EventRefEntity>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `EventRef` WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EventRefEntity entity) {
        statement.bindLong(1, entity.getRowId());
      }
    };
    updateAdapter = new EntityDeletionOrUpdateAdapter<EventRefEntity>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `EventRef` SET `displayDate` = ?,`id` = ?,`rowId` = ? WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EventRefEntity entity) {
        final Long _tmp = Converters.toTimestamp(entity.getDisplayDate());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, _tmp);
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getId());
        }
        // Parameter 3 sets rowId and parameter 4 matches on it, and both come from the same
        // entity. The update therefore rewrites the row that already has this rowId and can never
        // change the key itself.
        statement.bindLong(3, entity.getRowId());
        statement.bindLong(4, entity.getRowId());
      }
    };
    // Compiled once and shared across calls. Each acquire must be paired with a release, which the
    // finally block in deleteById provides.
    deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "delete from eventref where id=?";
        return _query;
      }
    };
  }

  /**
   * Lists no type-converter classes for the database to supply, because Converters is called
   * statically in the bind methods.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteById(final String id) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and since id = NULL is never true in SQL, the delete then removes no
    // row.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // The statement is released after the transaction ends and also on exceptions, so the shared
      // statement always goes back for reuse.
      deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public List<Long> insertAll(final List<? extends EventRefEntity> records) {
   this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Returns one row id per record, in input order. All records share one transaction, so a
      // failure keeps none of them.
      List<Long> _result = this.insertionAdapter.insertAndReturnIdsList(records);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public long insert(final EventRefEntity entity) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      long _result = this.insertionAdapter.insertAndReturnId(entity);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void delete(final EventRefEntity entity) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The deleted-row count from handle is discarded, so deleting a rowId that is not stored
      // passes silently.
      this.deletionAdapter.handle(entity);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public int update(final EventRefEntity entity) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Returns how many rows were rewritten: 0 when no row has this rowId, 1 when one row
      // matches.
      int _total = this.updateAdapter.handle(entity);
      this.database.setTransactionSuccessful();
      return _total;
    } finally {
      this.database.endTransaction();
    }
  }
}
