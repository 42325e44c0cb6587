/*
 * Each call runs through CoroutinesRoom.execute and finishes through the given continuation.
 * insert writes all sixteen columns with INSERT OR REPLACE and turns each report into JSON with
 * CustomTypeConverter. getMatchMaking reads one row by match_id and turns the texts back into
 * models, and deleteMatchMaking removes rows by one profile id. The writes open their own
 * transactions, while the read has a cancellation signal and no transaction. bindText and readText
 * carry nullable text in both directions.
 */
package com.bravalia.qualetec.kundali.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravalia.qualetec.kundali.data.local.CustomTypeConverter;
import com.bravalia.qualetec.kundali.data.local.models.MatchMakingLocal;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for table match_making. The reports are stored as converter text. Each method is a
 * Kotlin suspend function taking a continuation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MatchMakingDao_Impl implements MatchMakingDao {
  private final RoomDatabase __db;

  // Compiled once; its column order fixes the bind positions used in bind.
  private final EntityInsertionAdapter<MatchMakingLocal> __insertionAdapterOfMatchMakingLocal;

  // This DAO's own converter instance, used both to bind and to read the report columns.
  private final CustomTypeConverter __customTypeConverter = new CustomTypeConverter();

  // Shared DELETE reused across calls; deleteMatchMaking pairs each acquire with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMatchMaking;

  public MatchMakingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMatchMakingLocal = new EntityInsertionAdapter<MatchMakingLocal>(__db) {
      @Override
      public String createQuery() {
        // A row that conflicts on the table's key is replaced rather than rejected, so saving a
        // match again refreshes its reports.
        return "INSERT OR REPLACE INTO `match_making` (`male_profile_id`,`female_profile_id`,`language`,`matchBirthDetails`,`ashtakootDetails`,`matchObstraction`,`maatchAstroDetails`,`matchMangalikDetails`,`matchMakingDetails`,`matchSimpleReport`,`matchDetailReport`,`matchDashKootDetails`,`matchPercentage`,`malepapaSamyam`,`femalePapaSamyam`,`match_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchMakingLocal value) {
        // Bind positions 1 to 16 must stay in step with the column list of the INSERT text;
        // match_id comes last, at 16.
        stmt.bindLong(1, value.getMaleProfileId());
        stmt.bindLong(2, value.getFemaleProfileId());
        bindText(stmt, 3, value.getLanguage());
        // Each report goes through objectToString, so a null report binds SQL NULL through
        // bindText and any other report binds its JSON.
        bindText(stmt, 4, __customTypeConverter.objectToString(value.getMatchBirthDetails()));
        bindText(stmt, 5, __customTypeConverter.objectToString(value.getAshtakootDetails()));
        bindText(stmt, 6, __customTypeConverter.objectToString(value.getMatchObstraction()));
        bindText(stmt, 7, __customTypeConverter.objectToString(value.getMaatchAstroDetails()));
        bindText(stmt, 8, __customTypeConverter.objectToString(value.getMatchMangalikDetails()));
        bindText(stmt, 9, __customTypeConverter.objectToString(value.getMatchMakingDetails()));
        bindText(stmt, 10, __customTypeConverter.objectToString(value.getMatchSimpleReport()));
        bindText(stmt, 11, __customTypeConverter.objectToString(value.getMatchDetailReport()));
        bindText(stmt, 12, __customTypeConverter.objectToString(value.getMatchDashKootDetails()));
        bindText(stmt, 13, __customTypeConverter.objectToString(value.getMatchPercentage()));
        bindText(stmt, 14, __customTypeConverter.objectToString(value.getMalepapaSamyam()));
        bindText(stmt, 15, __customTypeConverter.objectToString(value.getFemalePapaSamyam()));
        bindText(stmt, 16, value.getMatchMakingId());
      }
    };
    this.__preparedStmtOfDeleteMatchMaking = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Callers pass a profile id, so every match the profile takes part in goes.
        return "delete from match_making where male_profile_id = ? or female_profile_id = ?";
      }
    };
  }

  // bindString does not accept null, so a null value is bound as SQL NULL instead.
  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // Looks the column up by name on each call and throws if it is absent. SQL NULL comes back as
  // null instead of being read as a string.
  private static String readText(Cursor cursor, String column) {
    final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  @Override
  public Object insert(final MatchMakingLocal matchMaking, final Continuation<? super Unit> continuation) {
    // The true argument tells Room that the block uses a transaction, so Room runs it on its
    // transaction executor. The Callable's own begin and end calls bracket the insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMatchMakingLocal.insert(matchMaking);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // If setTransactionSuccessful has not run, this rolls the insert back.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteMatchMaking(final int uniId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMatchMaking.acquire();
        // The same id fills both placeholders. Example: id 7 removes the rows (7, 3) and (2, 7)
        // alike.
        _stmt.bindLong(1, uniId);
        _stmt.bindLong(2, uniId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteMatchMaking.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getMatchMaking(final String profileId,
      final Continuation<? super MatchMakingLocal> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from match_making where match_id = ?", 1);
    // A null id binds SQL NULL; since `match_id = NULL` is never true in SQL, no row is found and
    // the result is null.
    if (profileId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, profileId);
    }
    // Lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a plain read that runs with no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MatchMakingLocal>() {
      @Override
      public MatchMakingLocal call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only the first row is used; when there is no row, the caller gets null.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          final MatchMakingLocal _result = new MatchMakingLocal();
          _result.setMaleProfileId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "male_profile_id")));
          _result.setFemaleProfileId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "female_profile_id")));
          _result.setLanguage(readText(_cursor, "language"));
          _result.setMatchBirthDetails(__customTypeConverter.stringToMatchBirthDetails(readText(_cursor, "matchBirthDetails")));
          _result.setAshtakootDetails(__customTypeConverter.stringToAshtakootDetails(readText(_cursor, "ashtakootDetails")));
          _result.setMatchObstraction(__customTypeConverter.stringToMatchObstraction(readText(_cursor, "matchObstraction")));
          _result.setMaatchAstroDetails(__customTypeConverter.stringToMatchAstroDetails(readText(_cursor, "maatchAstroDetails")));
          _result.setMatchMangalikDetails(__customTypeConverter.stringToMatchMangalikDetails(readText(_cursor, "matchMangalikDetails")));
          _result.setMatchMakingDetails(__customTypeConverter.stringToMatchMakingDetails(readText(_cursor, "matchMakingDetails")));
          _result.setMatchSimpleReport(__customTypeConverter.stringToMatchSimpleReport(readText(_cursor, "matchSimpleReport")));
          _result.setMatchDetailReport(__customTypeConverter.stringToMatchDetailReport(readText(_cursor, "matchDetailReport")));
          _result.setMatchDashKootDetails(__customTypeConverter.stringToMatchDashKootDetails(readText(_cursor, "matchDashKootDetails")));
          _result.setMatchPercentage(__customTypeConverter.stringToMatchPercentage(readText(_cursor, "matchPercentage")));
          // Both PapaSamyam columns use the same reader, because both hold the same model class.
          _result.setMalepapaSamyam(__customTypeConverter.stringToPapaSamyam(readText(_cursor, "malepapaSamyam")));
          _result.setFemalePapaSamyam(__customTypeConverter.stringToPapaSamyam(readText(_cursor, "femalePapaSamyam")));
          _result.setMatchMakingId(readText(_cursor, "match_id"));
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Empty, so the database builder is asked to supply no converter instances for this DAO;
  // CustomTypeConverter is created directly in this class instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
