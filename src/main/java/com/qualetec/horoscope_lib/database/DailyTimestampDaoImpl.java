/*
 * Empties the daily_timestamp table using a reusable DELETE statement that runs inside a Room
 * transaction. The constructor keeps the database and prepares the clear statement, and clear() is
 * the only path that uses it. clear() must not be called from inside a suspending transaction.
 */
package com.qualetec.horoscope_lib.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualetec.horoscope_lib.model.DailyHoroscopeTimeStamp;

public final class DailyTimestampDaoImpl implements DailyTimestampDao {
  private final RoomDatabase __db;

  /**
   * Shared across calls. acquire() hands out the prepared DELETE and release() returns it, so each
   * acquire needs a matching release.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public DailyTimestampDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    new EntityInsertionAdapter<DailyHoroscopeTimeStamp>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `daily_timestamp` (`timestamp`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyHoroscopeTimeStamp value) {
        stmt.bindLong(1, value.timestamp);
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "UPDATE daily_timestamp SET timestamp=? where timestamp= ?";
        return query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM daily_timestamp";
        return query;
      }
    };
  }


  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens, and the finally block releases it
    // whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Removes every row. An empty table simply reports zero rows affected.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Commits only when setTransactionSuccessful ran, and rolls back otherwise, so a failed
      // delete leaves the rows in place.
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }
}
