/*
 * Stores and reads horoscope dosha records in the Room table horoscope_dosha. The profile id and
 * language are kept as plain columns, and five detail objects are kept as strings produced by
 * CustomTypeConverter. Calls go through CoroutinesRoom.execute so the caller suspends. Insert and
 * delete each run inside a transaction, and the lookup runs without one but can be cancelled. The
 * insert adapter and the delete statement are created once in the constructor and shared by all
 * calls, while each lookup takes a pooled query and returns it when done. Deleting by profile id
 * clears every language, whereas the lookup needs both keys.
 */
package com.bravalia.qualetec.kundali.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.bravalia.qualetec.kundali.data.local.CustomTypeConverter;
import com.bravalia.qualetec.kundali.data.local.models.HoroscopeDoshaLocal;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HoroscopeDoshaDao_Impl implements HoroscopeDoshaDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HoroscopeDoshaLocal> __insertionAdapterOfHoroscopeDoshaLocal;

  // Used in both directions: objectToString turns each of the five detail objects into text on
  // save, and a separate stringToObject method per column rebuilds them on read.
  private final CustomTypeConverter __customTypeConverter = new CustomTypeConverter();

  // One compiled delete reused across calls; each acquire is paired with a release so the
  // statement stays available.
  private final SharedSQLiteStatement __preparedStmtOfDeleteHoroscopeDosha;

  public HoroscopeDoshaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHoroscopeDoshaLocal = new EntityInsertionAdapter<HoroscopeDoshaLocal>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders in the listed column order; a save that clashes with the table's key
        // replaces the existing row rather than raising a constraint error.
        return "INSERT OR REPLACE INTO `horoscope_dosha` (`profile_id`,`language`,`kalasarpaDetails`,`mangalikRoot`,`pitradosha`,`sandeshasticurrentDetails`,`sandeshastiLifeDetailsBase`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, HoroscopeDoshaLocal value) {
        statement.bindLong(1, value.getProfileId());
        if (value.getLanguage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getLanguage());
        }
        // Positions 3 to 7 each hold converter output, so changing the string form of a detail
        // type changes both what is stored and what the matching read method must parse.
        final String _tmp = __customTypeConverter.objectToString(value.getKalasarpaDetails());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = __customTypeConverter.objectToString(value.getMangalikRoot());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        final String _tmp_2 = __customTypeConverter.objectToString(value.getPitradosha());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        final String _tmp_3 = __customTypeConverter.objectToString(value.getSandeshasticurrentDetails());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_3);
        }
        final String _tmp_4 = __customTypeConverter.objectToString(value.getSandeshastiLifeDetailsBase());
        if (_tmp_4 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_4);
        }
      }
    };
    this.__preparedStmtOfDeleteHoroscopeDosha = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from horoscope_dosha where profile_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final HoroscopeDoshaLocal horoscopeDosha,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the adapter throws, setTransactionSuccessful is skipped and the finally block rolls
        // the write back; on success the row is committed before Unit is returned.
        __db.beginTransaction();
        try {
          __insertionAdapterOfHoroscopeDoshaLocal.insert(horoscopeDosha);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteHoroscopeDosha(final int profileId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The argument is bound before the transaction opens, and the finally block ends the
        // transaction before releasing the statement, so the statement is not released while still
        // in use. Rows of every language for the profile id are removed.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHoroscopeDosha.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, profileId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteHoroscopeDosha.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getHoroscopeDosha(final int profileId, final String language,
      final Continuation<? super HoroscopeDoshaLocal> continuation) {
    final String _sql = "select * from horoscope_dosha where profile_id=? and language = ?";
    // The pooled query is sized for exactly two arguments: profile id at index 1 and language at
    // index 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, profileId);
    _argIndex = 2;
    // Binding NULL here makes `language = ?` false for every row in SQLite, so a null language
    // always yields a null result.
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened for this read; the signal allows the query to be
    // cancelled along with the coroutine.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HoroscopeDoshaLocal>() {
      @Override
      public HoroscopeDoshaLocal call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so a missing column throws instead of reading
          // the wrong field.
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfKalasarpaDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "kalasarpaDetails");
          final int _cursorIndexOfMangalikRoot = CursorUtil.getColumnIndexOrThrow(_cursor, "mangalikRoot");
          final int _cursorIndexOfPitradosha = CursorUtil.getColumnIndexOrThrow(_cursor, "pitradosha");
          final int _cursorIndexOfSandeshasticurrentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "sandeshasticurrentDetails");
          final int _cursorIndexOfSandeshastiLifeDetailsBase = CursorUtil.getColumnIndexOrThrow(_cursor, "sandeshastiLifeDetailsBase");
          final HoroscopeDoshaLocal _result;
          // Reads only the first matching row, and returns null when there is no match. With two
          // stored rows for profile 12 and "en", the result is whichever row the cursor yields
          // first.
          if (_cursor.moveToFirst()) {
            _result = new HoroscopeDoshaLocal();
            final int _tmpProfileId;
            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
            _result.setProfileId(_tmpProfileId);
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            _result.setLanguage(_tmpLanguage);
            // Each converted column follows the same pattern: SQL NULL reaches the converter as
            // null, and any other value is passed over as stored text for parsing.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfKalasarpaDetails)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfKalasarpaDetails);
            }
            _result.setKalasarpaDetails(__customTypeConverter.stringToObjectKalaspaDetails(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMangalikRoot)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMangalikRoot);
            }
            _result.setMangalikRoot(__customTypeConverter.stringToObjecMangalikRoot(_tmp_1));
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPitradosha)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPitradosha);
            }
            _result.setPitradosha(__customTypeConverter.stringToObjectPitraDosha(_tmp_2));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSandeshasticurrentDetails)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSandeshasticurrentDetails);
            }
            _result.setSandeshasticurrentDetails(__customTypeConverter.stringToObjectSandeshasticurrentDetails(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSandeshastiLifeDetailsBase)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSandeshastiLifeDetailsBase);
            }
            _result.setSandeshastiLifeDetailsBase(__customTypeConverter.stringToObjectSandeshastiLifeDetailsBase(_tmp_4));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs even when parsing throws, so the cursor is closed and the query goes back to the
          // pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Empty because this class builds its own converter instead of expecting one from the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
