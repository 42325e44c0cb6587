/*
 * Stores, deletes and loads PoojaSuggestionsLocal rows in the profile_pooja_suggestion table
 * through Room, keyed by profile and language. Each call runs as a suspend function through
 * CoroutinesRoom.execute. Writes use a prepared INSERT OR REPLACE adapter whose bind method turns
 * the four suggestion objects into strings with one shared CustomTypeConverter. The read path
 * turns those strings back into objects with that same converter instance. The delete uses a
 * single SharedSQLiteStatement that is reused across calls, so each acquire is paired with a
 * release. Insert and delete run inside explicit transactions; the read does not.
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
import com.bravalia.qualetec.kundali.data.local.models.PoojaSuggestionsLocal;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class SuggestionsDao_Impl implements SuggestionsDao {
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT once and binds each entity's seven columns in declared order; the
   * positions used in bind must stay in step with the column list in createQuery.
   */
  private final EntityInsertionAdapter<PoojaSuggestionsLocal> __insertionAdapterOfPoojaSuggestionsLocal;

  /**
   * One converter instance serves both directions, so the text that objectToString writes is what
   * the four stringToObject methods on the read path must parse.
   */
  private final CustomTypeConverter __customTypeConverter = new CustomTypeConverter();

  /**
   * Reused delete statement; each acquire in deletePoojaSuggensions is matched by a release in its
   * finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePoojaSuggensions;

  public SuggestionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPoojaSuggestionsLocal = new EntityInsertionAdapter<PoojaSuggestionsLocal>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes a row that collides with an existing key and writes the new one, so
        // saving again for the same key overwrites instead of failing.
        return "INSERT OR REPLACE INTO `profile_pooja_suggestion` (`defaoutl`,`profile_id`,`language`,`poojaSuggestions`,`rudhrakshaSuggestion`,`sadhesatiSuggestion`,`gemSuggestion`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PoojaSuggestionsLocal value) {
        // Nullable strings go through bindNull, because bindString does not accept null.
        if (value.getDefaoutl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDefaoutl());
        }
        // profileId is a primitive here, so it is always bound and never written as NULL.
        stmt.bindLong(2, value.getProfileId());
        if (value.getLanguage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLanguage());
        }
        final String _tmp;
        // Each suggestion object is converted to text first; a null string from the converter is
        // written as SQL NULL rather than passed to bindString.
        _tmp = __customTypeConverter.objectToString(value.getPoojaSuggestions());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __customTypeConverter.objectToString(value.getRudhrakshaSuggestion());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __customTypeConverter.objectToString(value.getSadhesatiSuggestion());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __customTypeConverter.objectToString(value.getGemSuggestion());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
      }
    };
    this.__preparedStmtOfDeletePoojaSuggensions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from profile_pooja_suggestion where profile_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final PoojaSuggestionsLocal poojaSuggestionsLocal,
      final Continuation<? super Unit> arg1) {
    // Passing true runs the block on Room's transaction dispatcher, and the caller suspends until
    // the block returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction in finally commits only if setTransactionSuccessful was reached, so an
        // exception from insert rolls the write back and propagates to the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPoojaSuggestionsLocal.insert(poojaSuggestionsLocal);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object deletePoojaSuggensions(final int profileId, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The profile id is bound before the transaction opens; deleting a profileId that has no
        // rows changes nothing and still completes normally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePoojaSuggensions.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, profileId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement is released after endTransaction, in finally, so the shared statement
          // goes back even when the delete throws.
          __preparedStmtOfDeletePoojaSuggensions.release(_stmt);
        }
      }
    }, arg1);
  }

  @Override
  public Object getPoojaSuggensions(final int id, final String lang,
      final Continuation<? super PoojaSuggestionsLocal> arg2) {
    // Both values are bound as parameters and are not spliced into the SQL text.
    final String _sql = "select * from profile_pooja_suggestion where profile_id=? and language = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    // A null lang binds NULL, and since language = NULL is never true in SQL, such a call matches
    // no row and yields null.
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    // The cancellation signal lets cancelling the calling coroutine interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs the read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PoojaSuggestionsLocal>() {
      @Override
      public PoojaSuggestionsLocal call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws at once if the result lacks a column that the mapping
          // below expects.
          final int _cursorIndexOfDefaoutl = CursorUtil.getColumnIndexOrThrow(_cursor, "defaoutl");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfPoojaSuggestions = CursorUtil.getColumnIndexOrThrow(_cursor, "poojaSuggestions");
          final int _cursorIndexOfRudhrakshaSuggestion = CursorUtil.getColumnIndexOrThrow(_cursor, "rudhrakshaSuggestion");
          final int _cursorIndexOfSadhesatiSuggestion = CursorUtil.getColumnIndexOrThrow(_cursor, "sadhesatiSuggestion");
          final int _cursorIndexOfGemSuggestion = CursorUtil.getColumnIndexOrThrow(_cursor, "gemSuggestion");
          final PoojaSuggestionsLocal _result;
          // Only the first matching row is read: if several rows share a profile and language the
          // rest are ignored, and if none match the result is null.
          if (_cursor.moveToFirst()) {
            final String _tmpDefaoutl;
            if (_cursor.isNull(_cursorIndexOfDefaoutl)) {
              _tmpDefaoutl = null;
            } else {
              _tmpDefaoutl = _cursor.getString(_cursorIndexOfDefaoutl);
            }
            // defaoutl is passed to the constructor; every other column is applied through setters
            // afterwards.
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
            // A NULL column reaches the converter as null; what comes back for that case depends
            // on CustomTypeConverter.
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
          // Closing the cursor and releasing the query in finally frees both even when mapping
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  /**
   * Returns an empty list because the CustomTypeConverter this class needs is created in its own
   * field, not supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
