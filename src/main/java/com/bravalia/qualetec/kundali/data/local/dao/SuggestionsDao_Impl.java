package com.bravalia.qualetec.kundali.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.b1.b;
import androidx.room.f0;
import androidx.room.t0;
import androidx.room.x0;

import com.bravalia.qualetec.kundali.data.local.CustomTypeConverter;
import com.bravalia.qualetec.kundali.data.local.models.PoojaSuggestionsLocal;

import f.t.a.f_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.c;
import kotlin.u;

/**
 * Room DAO for the profile_pooja_suggestion table; every call runs through Room's coroutine
 * helpers, so callers must suspend.
 */
public final class SuggestionsDao_Impl implements SuggestionsDao {
  private final RoomDatabase __db;

  private final f0<PoojaSuggestionsLocal> __insertionAdapterOfPoojaSuggestionsLocal;

  private final CustomTypeConverter __customTypeConverter = new CustomTypeConverter();

  private final x0 __preparedStmtOfDeletePoojaSuggensions;

  public SuggestionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPoojaSuggestionsLocal = new f0<PoojaSuggestionsLocal>(__db) {
      @Override
      public String createQuery() {
        // A new row that clashes with an existing key replaces the stored row instead of failing
        // the insert.
        return "INSERT OR REPLACE INTO `profile_pooja_suggestion` (`defaoutl`,`profile_id`,`language`,`poojaSuggestions`,`rudhrakshaSuggestion`,`sadhesatiSuggestion`,`gemSuggestion`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(f_2 stmt, PoojaSuggestionsLocal value) {
        // Parameter positions 1 to 7 must follow the column order in the INSERT above; null values
        // are bound as SQL NULL.
        if (value.getDefaoutl() == null) {
          stmt.B0(1);
        } else {
          stmt.z(1, value.getDefaoutl());
        }
        stmt.X(2, value.getProfileId());
        if (value.getLanguage() == null) {
          stmt.B0(3);
        } else {
          stmt.z(3, value.getLanguage());
        }
        final String _tmp;
        // Suggestion objects are stored as strings via the converter; a null string from it is
        // written as NULL.
        _tmp = __customTypeConverter.objectToString(value.getPoojaSuggestions());
        if (_tmp == null) {
          stmt.B0(4);
        } else {
          stmt.z(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __customTypeConverter.objectToString(value.getRudhrakshaSuggestion());
        if (_tmp_1 == null) {
          stmt.B0(5);
        } else {
          stmt.z(5, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __customTypeConverter.objectToString(value.getSadhesatiSuggestion());
        if (_tmp_2 == null) {
          stmt.B0(6);
        } else {
          stmt.z(6, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __customTypeConverter.objectToString(value.getGemSuggestion());
        if (_tmp_3 == null) {
          stmt.B0(7);
        } else {
          stmt.z(7, _tmp_3);
        }
      }
    };
    this.__preparedStmtOfDeletePoojaSuggensions = new x0(__db) {
      @Override
      public String createQuery() {
        // Removes every row for the profile, whatever its language.
        final String _query = "delete from profile_pooja_suggestion where profile_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final PoojaSuggestionsLocal poojaSuggestionsLocal,
      final c<? super u> arg1) {
    return CoroutinesRoom.b(__db, true, new Callable<u>() {
      @Override
      public u call() throws Exception {
        // The explicit transaction makes the insert all-or-nothing, and endTransaction runs even
        // when the insert throws.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPoojaSuggestionsLocal.insert(poojaSuggestionsLocal);
          __db.setTransactionSuccessful();
          return u.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object deletePoojaSuggensions(final int profileId, final c<? super u> arg1) {
    return CoroutinesRoom.b(__db, true, new Callable<u>() {
      @Override
      public u call() throws Exception {
        // The pooled statement must be released in finally, or later deletes cannot reuse it; the
        // id is bound before the transaction opens.
        final f_2 _stmt = __preparedStmtOfDeletePoojaSuggensions.acquire();
        int _argIndex = 1;
        _stmt.X(_argIndex, profileId);
        __db.beginTransaction();
        try {
          _stmt.D();
          __db.setTransactionSuccessful();
          return u.a;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeletePoojaSuggensions.release(_stmt);
        }
      }
    }, arg1);
  }

  @Override
  public Object getPoojaSuggensions(final int id, final String lang,
      final c<? super PoojaSuggestionsLocal> arg2) {
    // Matches on both profile and language; a null lang binds NULL, and "language = NULL" matches
    // no row in SQL, so the result is then null.
    final String _sql = "select * from profile_pooja_suggestion where profile_id=? and language = ?";
    final t0 _statement = t0.d(_sql, 2);
    int _argIndex = 1;
    _statement.X(_argIndex, id);
    _argIndex = 2;
    if (lang == null) {
      _statement.B0(_argIndex);
    } else {
      _statement.z(_argIndex, lang);
    }
    // The signal lets the query be cancelled when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = androidx.room.b1.c.a();
    return CoroutinesRoom.a(__db, false, _cancellationSignal, new Callable<PoojaSuggestionsLocal>() {
      @Override
      public PoojaSuggestionsLocal call() throws Exception {
        final Cursor _cursor = androidx.room.b1.c.c(__db, _statement, false, null);
        try {
          // Columns are found by name, so their order in "select *" does not matter.
          final int _cursorIndexOfDefaoutl = b.e(_cursor, "defaoutl");
          final int _cursorIndexOfProfileId = b.e(_cursor, "profile_id");
          final int _cursorIndexOfLanguage = b.e(_cursor, "language");
          final int _cursorIndexOfPoojaSuggestions = b.e(_cursor, "poojaSuggestions");
          final int _cursorIndexOfRudhrakshaSuggestion = b.e(_cursor, "rudhrakshaSuggestion");
          final int _cursorIndexOfSadhesatiSuggestion = b.e(_cursor, "sadhesatiSuggestion");
          final int _cursorIndexOfGemSuggestion = b.e(_cursor, "gemSuggestion");
          final PoojaSuggestionsLocal _result;
          // Only the first matching row is read; with no row the method yields null.
          if (_cursor.moveToFirst()) {
            final String _tmpDefaoutl;
            if (_cursor.isNull(_cursorIndexOfDefaoutl)) {
              _tmpDefaoutl = null;
            } else {
              _tmpDefaoutl = _cursor.getString(_cursorIndexOfDefaoutl);
            }
            // defaoutl is set through the constructor, and the other fields through setters.
            _result = new PoojaSuggestionsLocal(_tmpDefaoutl);
            _result.setProfileId(_cursor.getInt(_cursorIndexOfProfileId));
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            _result.setLanguage(_tmpLanguage);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPoojaSuggestions)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPoojaSuggestions);
            }
            _result.setPoojaSuggestions(__customTypeConverter.stringToObjectPoojaSuggestiin(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRudhrakshaSuggestion)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRudhrakshaSuggestion);
            }
            _result.setRudhrakshaSuggestion(__customTypeConverter.stringToObjectRudhrakshaSuggestion(_tmp_1));
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSadhesatiSuggestion)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSadhesatiSuggestion);
            }
            _result.setSadhesatiSuggestion(__customTypeConverter.stringToObjectSadhesatiSuggestion(_tmp_2));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfGemSuggestion)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfGemSuggestion);
            }
            _result.setGemSuggestion(__customTypeConverter.stringToObjectBasicGem(_tmp_3));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and query statement are released even when mapping a row throws.
          _cursor.close();
          _statement.g();
        }
      }
    }, arg2);
  }

  /**
   * No extra type converters are declared for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
