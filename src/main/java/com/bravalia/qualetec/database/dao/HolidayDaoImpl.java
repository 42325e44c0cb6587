/*
 * Keeps holidays in the HolidayLocal table and counts them over a date range. The date, converted
 * by Converters.toTimestamp, is the value that delete and update match on. Title, type and icon
 * may be null and are then bound as NULL, while the goverment flag is always stored as 1 or 0.
 * Every write asserts that no suspending transaction is running and wraps its statement in a
 * transaction committed only on success. countBetween borrows a pooled query, reads one integer
 * and gives the query back.
 */
package com.bravalia.qualetec.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravalia.qualetec.database.entities.HolidayEntity;
import com.bravalia.qualetec.converters.Converters;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class HolidayDaoImpl implements HolidayDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<HolidayEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<HolidayEntity> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<HolidayEntity> updateAdapter;

  public HolidayDaoImpl(RoomDatabase database) {
    this.database = database;
    insertionAdapter = new EntityInsertionAdapter<HolidayEntity>(database) {
      @Override
      public String createQuery() {
        // Replaces any row that clashes on a unique key instead of failing, so re-importing a
        // holiday for the same date overwrites it if date is that key.
        return "INSERT OR REPLACE INTO `HolidayLocal` (`date`,`title`,`goverment`,`type`,`icon`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, HolidayEntity entity) {
        final Long _tmp = Converters.toTimestamp(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, _tmp);
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        // A primitive boolean has no null state, so the column always gets 1 for true or 0 for
        // false.
        final int _tmp_1 = entity.isGoverment() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        // type and icon are boxed integers, and an absent value is stored as NULL, not as 0.
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getType());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getIcon());
        }
      }
    };
    deletionAdapter = new EntityDeletionOrUpdateAdapter<HolidayEntity>(database) {
      @Override
      public String createQuery() {
        // Only the date is bound, so any holiday entity carrying that date removes the stored row
        // regardless of its title or flags.
        return "DELETE FROM `HolidayLocal` WHERE `date` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, HolidayEntity entity) {
        final Long _tmp = Converters.toTimestamp(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, _tmp);
        }
      }
    };
    updateAdapter = new EntityDeletionOrUpdateAdapter<HolidayEntity>(database) {
      @Override
      public String createQuery() {
        // If the new values collide with another row's unique constraint, SQLite removes that
        // other row instead of rejecting the update.
        return "UPDATE OR REPLACE `HolidayLocal` SET `date` = ?,`title` = ?,`goverment` = ?,`type` = ?,`icon` = ? WHERE `date` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, HolidayEntity entity) {
        final Long _tmp = Converters.toTimestamp(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, _tmp);
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        final int _tmp_1 = entity.isGoverment() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getType());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getIcon());
        }
        // Parameter 6 repeats the entity's own date as the WHERE key. The update can change every
        // column except the date that identifies the row.
        final Long _tmp_2 = Converters.toTimestamp(entity.getDate());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public int countBetween(final Date from, final Date to) {
    // The range is inclusive. For example, bounds converting to 10 and 20 count holidays stored at
    // 10, 15 and 20, giving 3, and skip one at 21.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select Count(date) from HolidayLocal where date between ? and ?", 2);
    int _argIndex = 1;
    final Long _tmp = Converters.toTimestamp(from);
    // When either bound is null, BETWEEN compares against NULL, matches no row, and the result is
    // 0.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1 = Converters.toTimestamp(to);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // Checked after binding but before the query runs, so a call from inside a suspending
    // transaction fails without reading the database.
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _result;
      // The aggregate returns exactly one row, and the else branch only guards an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement happen even if reading the count
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertAll(final List<? extends HolidayEntity> entities) {
   this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Row ids come back in the order of entities, and one failing insert rolls back the whole
      // batch.
      List<Long> _result = this.insertionAdapter.insertAndReturnIdsList(entities);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public long insert(final HolidayEntity entity) {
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
  public void delete(final HolidayEntity entity) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Any deleted-row count is ignored, so removing a holiday that is not stored is silent.
      this.deletionAdapter.handle(entity);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public int update(final HolidayEntity entity) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Returns 0 when no holiday has this date, otherwise the number of rows rewritten.
      int _total = this.updateAdapter.handle(entity);
      this.database.setTransactionSuccessful();
      return _total;
    } finally {
      this.database.endTransaction();
    }
  }
}
