/*
 * Stores about-profile records in the Room table profile_about_profile, with the ascendant and
 * numero table values kept as strings made by CustomTypeConverter. Every operation runs through
 * CoroutinesRoom.execute, so callers suspend rather than block. Writes run inside a transaction,
 * and the read can be cancelled. The insert adapter and the delete statement are built once in the
 * constructor and reused by every call, while each lookup takes a pooled query and returns it when
 * done. Lookups need both profile id and language, whereas deletion removes every row for a
 * profile id.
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
import com.bravalia.qualetec.kundali.data.local.models.AboutProfileLocal;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AboutProfileDao_Impl implements AboutProfileDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AboutProfileLocal> __insertionAdapterOfAboutProfileLocal;

  // One converter instance serves both directions: objectToString when binding a save, and the
  // stringToObject methods when rebuilding a row.
  private final CustomTypeConverter __customTypeConverter = new CustomTypeConverter();

  // Compiled once and shared; each delete acquires it and must release it afterwards so the next
  // call can reuse the same statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteABoutProfile;

  public AboutProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAboutProfileLocal = new EntityInsertionAdapter<AboutProfileLocal>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a save that clashes with the table's key overwrite the stored row
        // instead of failing; placeholders 1 to 4 follow the column order listed here.
        return "INSERT OR REPLACE INTO `profile_about_profile` (`profile_id`,`language`,`ascendant`,`numeroTable`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AboutProfileLocal value) {
        statement.bindLong(1, value.getProfileId());
        if (value.getLanguage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getLanguage());
        }
        final String _tmp = __customTypeConverter.objectToString(value.getAscendant());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = __customTypeConverter.objectToString(value.getNumeroTable());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteABoutProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from profile_about_profile where profile_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final AboutProfileLocal aboutProfileLocal,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful must come before endTransaction; if the insert throws, the
        // finally block ends the transaction without it and the write is rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAboutProfileLocal.insert(aboutProfileLocal);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteABoutProfile(final int profileId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The argument is bound before the transaction begins, and the statement is released only
        // after the transaction ends. The filter has no language condition, so rows in every
        // language for the profile are removed.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteABoutProfile.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, profileId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteABoutProfile.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAboutProfile(final int profileId, final String language,
      final Continuation<? super AboutProfileLocal> continuation) {
    final String _sql = "select * from profile_about_profile where profile_id=? and language = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, profileId);
    _argIndex = 2;
    // A null language binds NULL, and in SQLite `language = NULL` is never true, so such a call
    // matches no row and yields null.
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read opens no transaction; the cancellation signal lets a cancelled
    // coroutine interrupt the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AboutProfileLocal>() {
      @Override
      public AboutProfileLocal call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfAscendant = CursorUtil.getColumnIndexOrThrow(_cursor, "ascendant");
          final int _cursorIndexOfNumeroTable = CursorUtil.getColumnIndexOrThrow(_cursor, "numeroTable");
          final AboutProfileLocal _result;
          // Only the first row is read, so a call for profile 7 and "en" returns the first match
          // the cursor yields. An empty result returns null instead of throwing.
          if (_cursor.moveToFirst()) {
            _result = new AboutProfileLocal();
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
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAscendant)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAscendant);
            }
            _result.setAscendant(__customTypeConverter.stringToObjectAscendent(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNumeroTable)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfNumeroTable);
            }
            _result.setNumeroTable(__customTypeConverter.stringToObjectNumeroTable(_tmp_1));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even when reading a row fails.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Empty because this class builds its own converter rather than having one supplied from
  // outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
