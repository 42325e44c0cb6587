/*
 * Implements TimestampDao with Room helpers over the promotion_timestamp table and its timestamp
 * column. The constructor prepares an insert adapter and a shared delete statement once. insert
 * and clear each run inside a transaction, and getLatest reads one row through a pooled query.
 */
package com.l.promotion.repository;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanritec.model.PromotionDataFetchTimeStamp;

public final class TimestampDaoImpl implements TimestampDao {
  private final RoomDatabase __db;

  /**
   * Binds the entity's timestamp into an INSERT OR ABORT, so a constraint conflict fails the
   * insert with an exception instead of replacing a row.
   */
  private final EntityInsertionAdapter<PromotionDataFetchTimeStamp> __insertionAdapterOfPromotionDataFetchTimeStamp;

  /**
   * One compiled DELETE reused across calls; each acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public TimestampDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPromotionDataFetchTimeStamp = new EntityInsertionAdapter<PromotionDataFetchTimeStamp>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `promotion_timestamp` (`timestamp`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromotionDataFetchTimeStamp value) {
        stmt.bindLong(1, value.getTimestamp());
      }
    };
    // The update adapter is created but never kept or used.
    new EntityDeletionOrUpdateAdapter<PromotionDataFetchTimeStamp>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `promotion_timestamp` SET `timestamp` = ? WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromotionDataFetchTimeStamp value) {
        stmt.bindLong(1, value.getTimestamp());
        stmt.bindLong(2, value.getTimestamp());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM promotion_timestamp";
        return _query;
      }
    };
  }

  @Override
  public void insert(PromotionDataFetchTimeStamp time) {
    __db.assertNotSuspendingTransaction();
    // endTransaction commits only if setTransactionSuccessful ran, so an insert that throws is
    // rolled back and the exception still propagates.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPromotionDataFetchTimeStamp.insert(time);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the shared statement for reuse even when the delete throws.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * Returns null for an empty table. Otherwise it returns a new object holding the timestamp of
   * the first row the unordered SELECT yields.
   */
  @Override
  public PromotionDataFetchTimeStamp getLatest() {
    final String _sql = "SELECT * FROM promotion_timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final PromotionDataFetchTimeStamp _result;
      if(_cursor.moveToFirst()) {
        _result = new PromotionDataFetchTimeStamp();
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
