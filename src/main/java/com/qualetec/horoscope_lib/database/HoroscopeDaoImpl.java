/*
 * Empties the horoscope table, where each row holds a date key and two lists stored as JSON text.
 * The constructor keeps the database and ties clear() to a shared DELETE statement. Its insert and
 * update adapters map an entity onto columns: date is bound as text, and list and en_list go
 * through HoroscopeDataConverter.toJson. Any absent value is bound as SQL NULL.
 */
package com.qualetec.horoscope_lib.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualetec.horoscope_lib.model.HoroscopeResponse;

public final class HoroscopeDaoImpl implements HoroscopeDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public HoroscopeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    new EntityInsertionAdapter<HoroscopeResponse>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `horoscope` (`date`,`list`,`en_list`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HoroscopeResponse value) {
        // A null date binds NULL. The horoscope table declares date as a NOT NULL primary key, so
        // such a row makes the insert abort.
        if (value.date == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.date);
        }
        // Each list is serialised to a JSON string because its column is TEXT. A null result from
        // the converter is stored as SQL NULL in that slot.
        final String _tmp =HoroscopeDataConverter.toJson(value.list);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 =HoroscopeDataConverter.toJson(value.en_list);
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<HoroscopeResponse>(__db) {
      @Override
      public String createQuery() {
        // The date is bound twice: slots 1 to 3 receive the new values and slot 4 selects the row.
        // For date d1 this runs SET date = d1 ... WHERE date = d1, so an update rewrites the lists
        // of an existing row but never changes its key.
        return "UPDATE OR ABORT `horoscope` SET `date` = ?,`list` = ?,`en_list` = ? WHERE `date` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HoroscopeResponse value) {
        if (value.date == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.date);
        }
        final String _tmp =HoroscopeDataConverter.toJson(value.list);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = HoroscopeDataConverter.toJson(value.en_list);
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        // Slot 4 feeds the WHERE clause. A null date compares as NULL = NULL, which SQL treats as
        // not true, so no row matches and nothing is updated.
        if (value.date == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.date);
        }
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM horoscope WHERE date = ?";
        return query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM horoscope";
        return query;
      }
    };
  }


  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction begins and is handed back in the
    // finally block even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Deletes all rows. On an empty table this affects zero rows and succeeds.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Ending without the success flag rolls the delete back, so a failure keeps the existing
      // horoscope rows.
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }
}
