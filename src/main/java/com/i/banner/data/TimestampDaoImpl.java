package com.i.banner.data;

import androidx.room.RoomDatabase;
import androidx.room.e0;
import androidx.room.f0;
import androidx.room.x0;

import com.hindicalendar.banner_lib.model.BannerTimestamp;

/**
 * Room DAO for banner_timestamp_table, exposed through BannerListener. onReady is its only public
 * operation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TimestampDaoImpl implements BannerListener {
  private final RoomDatabase __db;

  private final x0 __preparedStmtOfOnReady;

  public TimestampDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    new f0<BannerTimestamp>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `banner_timestamp_table` (`timestamp`) VALUES (?)";
      }

      @Override
      public void bind(f.t.a.f_2 stmt, BannerTimestamp value) {
        stmt.X(1, value.timestamp);
      }
    };
    new e0<BannerTimestamp>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `banner_timestamp_table` SET `timestamp` = ? WHERE `timestamp` = ?";
      }

      @Override
      public void bind(f.t.a.f_2 stmt, BannerTimestamp value) {
        stmt.X(1, value.timestamp);
        stmt.X(2, value.timestamp);
      }
    };
    this.__preparedStmtOfOnReady = new x0(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM  banner_timestamp_table";
        return _query;
      }
    };
  }

  // Deletes every timestamp row in one transaction. If the delete throws, the commit is skipped
  // and the rows remain. BannerRepository.clearCache calls this right after deleting banners.
  @Override
  public void onReady() {
    __db.assertNotSuspendingTransaction();
    final f.t.a.f_2 _stmt = __preparedStmtOfOnReady.acquire();
    __db.beginTransaction();
    try {
      _stmt.D();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfOnReady.release(_stmt);
    }
  }
}
