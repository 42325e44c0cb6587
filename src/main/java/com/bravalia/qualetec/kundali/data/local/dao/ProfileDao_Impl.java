/*
 * Carries out the profile reads and writes on profile_table through Room. The constructor builds
 * one adapter per kind of write, plus a shared statement for clearing the selection flag. Each
 * suspend method hands a Callable to CoroutinesRoom.execute, which runs it and resumes the
 * continuation with its result. Writes wrap their adapter call in beginTransaction,
 * setTransactionSuccessful and endTransaction, so a throw before the success mark rolls the write
 * back. Reads acquire a RoomSQLiteQuery and bind its arguments, then pass it to queryOne or
 * queryList; these map rows with readProfile and free the cursor and the query in finally.
 */
package com.bravalia.qualetec.kundali.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravalia.qualetec.kundali.data.local.CustomTypeConverter;
import com.bravalia.qualetec.kundali.data.local.models.Profile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for table profile_table. The place (geoname) is stored as converter text. Each method
 * is a Kotlin suspend function, so it takes a continuation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileDao_Impl implements ProfileDao {
  // Shared by all adapters and queries, and transactions are begun and ended on this same object.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Profile> __insertionAdapterOfProfile;

  // One converter instance serves both directions: objectToString when binding geoname, and
  // stringToCandidate when reading it back.
  private final CustomTypeConverter __customTypeConverter = new CustomTypeConverter();

  private final EntityDeletionOrUpdateAdapter<Profile> __deletionAdapterOfProfile;

  private final EntityDeletionOrUpdateAdapter<Profile> __updateAdapterOfProfile;

  // One compiled statement is reused across unSelectProfile calls; each call acquires it and
  // releases it in finally so that the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUnSelectProfile;

  public ProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfile = new EntityInsertionAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, SQLite deletes any row with a conflicting key and writes this one, so
        // insert overwrites such a row instead of throwing.
        return "INSERT OR REPLACE INTO `profile_table` (`day`,`month`,`year`,`hour`,`min`,`geoname`,`name`,`isSelected`,`gender`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profile value) {
        bindProfile(stmt, value);
      }
    };
    this.__deletionAdapterOfProfile = new EntityDeletionOrUpdateAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `profile_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profile value) {
        // Only the id is bound, so the other fields of the passed profile do not matter. A null id
        // binds NULL, and id = NULL matches no row, so nothing is deleted.
        bindNullableInt(stmt, 1, value.getId());
      }
    };
    this.__updateAdapterOfProfile = new EntityDeletionOrUpdateAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        // Position 11 feeds the WHERE clause and position 10 writes id itself, so the row keeps
        // its id because both carry the same value. OR ABORT makes a constraint violation fail
        // this statement.
        return "UPDATE OR ABORT `profile_table` SET `day` = ?,`month` = ?,`year` = ?,`hour` = ?,`min` = ?,`geoname` = ?,`name` = ?,`isSelected` = ?,`gender` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profile value) {
        bindProfile(stmt, value);
        bindNullableInt(stmt, 11, value.getId());
      }
    };
    this.__preparedStmtOfUnSelectProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row whose id differs from the argument gets 0, and the matching row keeps its
        // flag, so this statement never marks a row selected. Rows with a NULL id are left
        // unchanged, because NULL != ? is never true.
        return "update profile_table set isSelected = 0 where id != ?";
      }
    };
  }

  // Positions 1 to 10 follow the column order of the INSERT and UPDATE texts.
  private void bindProfile(SupportSQLiteStatement stmt, Profile value) {
    bindNullableInt(stmt, 1, value.getDay());
    bindNullableInt(stmt, 2, value.getMonth());
    bindNullableInt(stmt, 3, value.getYear());
    bindNullableInt(stmt, 4, value.getHour());
    bindNullableInt(stmt, 5, value.getMin());
    // The converter turns the Candidate into text first, and if that text is null the column gets
    // NULL.
    bindNullableString(stmt, 6, __customTypeConverter.objectToString(value.getGeoname()));
    bindNullableString(stmt, 7, value.getName());
    bindNullableInt(stmt, 8, value.isSelected());
    bindNullableString(stmt, 9, value.getGender());
    bindNullableInt(stmt, 10, value.getId());
  }

  // Passing a null Integer to bindLong would unbox it and throw NullPointerException, so a null
  // goes to bindNull instead.
  private static void bindNullableInt(SupportSQLiteStatement stmt, int index, Integer value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  private static void bindNullableString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // isNull is checked first so that a NULL column reads as null rather than as whatever number
  // getInt returns.
  private static Integer readNullableInt(Cursor cursor, int index) {
    return cursor.isNull(index) ? null : cursor.getInt(index);
  }

  private static String readNullableString(Cursor cursor, int index) {
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  @Override
  public Object insert(final Profile profile, final Continuation<? super Unit> continuation) {
    // The true flag tells CoroutinesRoom that the block is a transaction. The block also opens one
    // itself, so the insert commits only after setTransactionSuccessful.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProfile.insert(profile);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction in finally commits when the success mark was set, and rolls back when
          // the insert threw before reaching it.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Profile profile, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A profile whose id matches no row updates nothing and raises no error here.
          __updateAdapterOfProfile.handle(profile);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Profile profile, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfProfile.handle(profile);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object unSelectProfile(final int id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released after endTransaction in
        // finally, so it goes back for reuse even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUnSelectProfile.acquire();
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUnSelectProfile.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getSelectedProfile(final Continuation<? super Profile> continuation) {
    // If more than one row has the flag 1, queryOne returns only the first row the cursor yields,
    // in an order this query does not fix.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from profile_table where isSelected = 1", 0);
    return queryOne(_statement, continuation);
  }

  @Override
  public Object getProfile(final int id, final Continuation<? super Profile> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from profile_table where id = ?", 1);
    _statement.bindLong(1, id);
    return queryOne(_statement, continuation);
  }

  @Override
  public Object getAllProfiles(final Continuation<? super List<Profile>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from profile_table", 0);
    return queryList(_statement, continuation);
  }

  @Override
  public Object getAllProfilesonName(final String name,
      final Continuation<? super List<Profile>> continuation) {
    // The text is wrapped in % on both sides: ab becomes %ab%, matching xaby and, because SQLite
    // LIKE ignores ASCII case by default, AB as well. A % or _ inside name also acts as a
    // wildcard. A null name makes the whole pattern NULL, so no row matches.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from profile_table where name like '%' || ? || '%'", 1);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    return queryList(_statement, continuation);
  }

  private Object queryOne(final RoomSQLiteQuery _statement,
      final Continuation<? super Profile> continuation) {
    // The signal lets CoroutinesRoom cancel the running query when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Profile>() {
      @Override
      public Profile call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only the first matching row is read; no row gives null.
          return _cursor.moveToFirst() ? readProfile(_cursor) : null;
        } finally {
          // Closing the cursor and then releasing the query in finally returns the pooled
          // RoomSQLiteQuery even when readProfile throws; the query must not be used after its
          // release.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  private Object queryList(final RoomSQLiteQuery _statement,
      final Continuation<? super List<Profile>> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Profile>>() {
      @Override
      public List<Profile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The capacity comes from the row count, and a query with no rows yields an empty list
          // rather than null.
          final List<Profile> _result = new ArrayList<Profile>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readProfile(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Columns are looked up by name because select * takes its order from the table.
  private Profile readProfile(Cursor _cursor) {
    final Profile _item = new Profile();
    // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so the whole
    // read fails instead of leaving that field unset.
    _item.setDay(readNullableInt(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "day")));
    _item.setMonth(readNullableInt(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "month")));
    _item.setYear(readNullableInt(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "year")));
    _item.setHour(readNullableInt(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "hour")));
    _item.setMin(readNullableInt(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "min")));
    // Null geoname text is passed to stringToCandidate as null, and what comes back is up to the
    // converter.
    _item.setGeoname(__customTypeConverter.stringToCandidate(
        readNullableString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "geoname"))));
    _item.setName(readNullableString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "name")));
    _item.setSelected(readNullableInt(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected")));
    _item.setGender(readNullableString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "gender")));
    _item.setId(readNullableInt(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
    return _item;
  }

  // Empty because this class builds its own CustomTypeConverter, so none has to be supplied to the
  // database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
