/*
 * Persists fasting days through Room and counts them over a date range. The constructor builds
 * insert, delete and update statements. Delete and update find a row by its date, converted with
 * Converters.toTimestamp, so the date acts as the row key. Each write runs in its own transaction
 * after asserting that no suspending transaction is active. countBetween runs a one-row aggregate
 * query on a pooled statement and releases it afterwards.
 */
package com.bravalia.qualetec.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravalia.qualetec.database.entities.FastingEntity;
import com.bravalia.qualetec.converters.Converters;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class FastingDaoImpl implements FastingDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<FastingEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<FastingEntity> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<FastingEntity> updateAdapter;

  public FastingDaoImpl(RoomDatabase database) {
    this.database = database;
    insertionAdapter = new EntityInsertionAdapter<FastingEntity>(database) {
      @Override
      public String createQuery() {
        // An existing row that clashes on a unique key is replaced rather than causing a failure.
        // If date is that key, saving the same day twice keeps only the newer title and icon.
        return "INSERT OR REPLACE INTO `fasting` (`date`,`title`,`icon`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FastingEntity entity) {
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
        // icon is boxed, so a missing icon is stored as NULL rather than 0.
        if (entity.getIcon() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getIcon());
        }
      }
    };
    deletionAdapter = new EntityDeletionOrUpdateAdapter<FastingEntity>(database) {
      @Override
      public String createQuery() {
        // An entity whose date converts to null binds NULL, and date = NULL matches nothing, so
        // the delete then does nothing.
        return "DELETE FROM `fasting` WHERE `date` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FastingEntity entity) {
        final Long _tmp = Converters.toTimestamp(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, _tmp);
        }
      }
    };
    updateAdapter = new EntityDeletionOrUpdateAdapter<FastingEntity>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `fasting` SET `date` = ?,`title` = ?,`icon` = ? WHERE `date` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FastingEntity entity) {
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
        if (entity.getIcon() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getIcon());
        }
        // The WHERE value is converted again from the same date, so the update rewrites the row
        // already stored at that date and cannot move it to a different day.
        final Long _tmp_1 = Converters.toTimestamp(entity.getDate());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public int countBetween(final Date from, final Date to) {
    // BETWEEN includes both ends, and Count(date) skips NULL dates. For example, with bounds that
    // convert to 100 and 300, stored dates 100, 200 and 300 give 3, while 301 is left out.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select Count(date) from fasting where date between ? and ?", 2);
    int _argIndex = 1;
    final Long _tmp = Converters.toTimestamp(from);
    // A null bound is bound as NULL. BETWEEN is then unknown for every row, so the count comes
    // back 0.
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
    this.database.assertNotSuspendingTransaction();
    // false returns the cursor without copying it into memory, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _result;
      // An aggregate query always yields one row, so the 0 branch only covers an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to Room's pool, and both happen even
      // when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertAll(final List<? extends FastingEntity> records) {
   this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      List<Long> _result = this.insertionAdapter.insertAndReturnIdsList(records);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public long insert(final FastingEntity entity) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Returns the SQLite rowid of the inserted or replacing row.
      long _result = this.insertionAdapter.insertAndReturnId(entity);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void delete(final FastingEntity entity) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.deletionAdapter.handle(entity);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public int update(final FastingEntity entity) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The result is the number of rows rewritten, which is 0 when no fasting day has this
      // entity's date.
      int _total = this.updateAdapter.handle(entity);
      this.database.setTransactionSuccessful();
      return _total;
    } finally {
      this.database.endTransaction();
    }
  }
}
