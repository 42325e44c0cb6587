/*
 * Empties the monthly_timestamp table with a prepared DELETE that runs inside a Room transaction.
 * The constructor stores the database and the shared clear statement, and clear() acquires that
 * statement, runs it and returns it. clear() must not be called from a suspending transaction.
 */
package com.qualetec.horoscope_lib.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualetec.horoscope_lib.model.MonthlyHoroscopeTimeStamp;

public final class MonthlyTimestampDaoImpl implements MonthlyTimestampDao {
  private final RoomDatabase __db;

  /**
   * Holds one prepared DELETE that calls reuse. Each acquire() must be paired with release() so
   * the statement is available to later calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public MonthlyTimestampDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    new EntityInsertionAdapter<MonthlyHoroscopeTimeStamp>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `monthly_timestamp` (`timestamp`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MonthlyHoroscopeTimeStamp value) {
        stmt.bindLong(1, value.timestamp);
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "UPDATE monthly_timestamp SET timestamp=? where timestamp= ?";
        return query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM monthly_timestamp";
        return query;
      }
    };
  }


  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction so that the finally block can always release it, even if
    // beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Clears every row. An already empty table yields zero affected rows without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Without the success flag, ending the transaction rolls the delete back, so existing
      // monthly rows survive a failure.
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }
}
