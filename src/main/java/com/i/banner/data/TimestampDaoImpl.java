/*
 * Implements BannerListener for banner_timestamp_table: onReady deletes every row of that table.
 * The delete is compiled once as a shared statement and reused. BannerRepository.clearCache calls
 * onReady on the disk executor right after deleting all banners.
 */
package com.i.banner.data;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import com.hindicalendar.banner_lib.model.BannerTimestamp;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TimestampDaoImpl implements BannerListener {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfOnReady;

  public TimestampDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    new EntityInsertionAdapter<BannerTimestamp>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `banner_timestamp_table` (`timestamp`) VALUES (?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, BannerTimestamp value) {
        stmt.bindLong(1, value.timestamp);
      }
    };
    new EntityDeletionOrUpdateAdapter<BannerTimestamp>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `banner_timestamp_table` SET `timestamp` = ? WHERE `timestamp` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, BannerTimestamp value) {
        stmt.bindLong(1, value.timestamp);
        stmt.bindLong(2, value.timestamp);
      }
    };
    this.__preparedStmtOfOnReady = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No placeholders, so the compiled statement needs no binding before each run.
        final String _query = "DELETE FROM  banner_timestamp_table";
        return _query;
      }
    };
  }

  @Override
  public void onReady() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so it goes back to
    // Room even if the delete throws, and a failed delete is rolled back.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfOnReady.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfOnReady.release(_stmt);
    }
  }
}
