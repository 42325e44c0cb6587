/*
 * Data access for PromotionTable on a Room database: stores lists of PromotionResponseData rows,
 * deletes every row, and reads all rows back sorted by guid. The constructor prepares an insertion
 * adapter and a shared DELETE statement bound to one RoomDatabase; insertAll and deleteAll each
 * run inside their own transaction, while getAll maps cursor columns onto a new object per row.
 * Booleans are stored as 1/0 integers, and appToPromoteObject passes through
 * TypeConverterPromotionData in both directions. All three methods run synchronously on the
 * caller's thread.
 */
package com.l.promotion.repository;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanritec.model.PromotionResponseData;
import com.lanritec.model.TypeConverterPromotionData;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PromotionDaoImpl implements PromotionDao {
  // Supplied by the caller and used for every statement, transaction and query here.
  private final RoomDatabase __db;

  // Builds and binds the INSERT for each entity; the adapter compiles the statement once per
  // insert call and reuses it across all rows of the list.
  private final EntityInsertionAdapter<PromotionResponseData> __insertionAdapterOfPromotionResponseData;

  // One compiled DELETE, reused across calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PromotionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPromotionResponseData = new EntityInsertionAdapter<PromotionResponseData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: if any row breaks a table constraint the statement fails with an exception,
        // and because insertAll then never reaches setTransactionSuccessful, the whole batch is
        // rolled back.
        return "INSERT OR ABORT INTO `PromotionTable` (`guid`,`appKey`,`appToPromote`,`appToPromoteObject`,`isExit`,`isPopup`,`isMenu`,`isMoreGames`,`menuPos`,`exitPos`,`popupPos`,`moreGamesPos`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromotionResponseData value) {
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuid());
        }
        if (value.getAppKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppKey());
        }
        if (value.getAppToPromote() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppToPromote());
        }
        // appToPromoteObject is stored as text produced by TypeConverterPromotionData; a null
        // result becomes SQL NULL.
        final String _tmp = TypeConverterPromotionData.someObjectToString(value.getAppToPromoteObject());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final int _tmp_1;
        // Booleans become 1 or 0 since SQLite has no boolean type; getAll reads any nonzero value
        // back as true.
        _tmp_1 = value.isExit() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isPopup() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isMenu() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isMoreGames() ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        // The four position ints widen to long for bindLong and come back through getInt in
        // getAll.
        stmt.bindLong(9, value.getMenuPos());
        stmt.bindLong(10, value.getExitPos());
        stmt.bindLong(11, value.getPopupPos());
        stmt.bindLong(12, value.getMoreGamesPos());
        if (value.getCreatedAt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUpdatedAt());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<PromotionResponseData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `PromotionTable` SET `guid` = ?,`appKey` = ?,`appToPromote` = ?,`appToPromoteObject` = ?,`isExit` = ?,`isPopup` = ?,`isMenu` = ?,`isMoreGames` = ?,`menuPos` = ?,`exitPos` = ?,`popupPos` = ?,`moreGamesPos` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `guid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromotionResponseData value) {
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuid());
        }
        if (value.getAppKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppKey());
        }
        if (value.getAppToPromote() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppToPromote());
        }
        final String _tmp = TypeConverterPromotionData.someObjectToString(value.getAppToPromoteObject());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = value.isExit() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isPopup() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isMenu() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isMoreGames() ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        stmt.bindLong(9, value.getMenuPos());
        stmt.bindLong(10, value.getExitPos());
        stmt.bindLong(11, value.getPopupPos());
        stmt.bindLong(12, value.getMoreGamesPos());
        if (value.getCreatedAt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUpdatedAt());
        }
        if (value.getGuid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGuid());
        }
      }
    };
    // Shared so that repeated deleteAll calls reuse one compiled DELETE; the query has no WHERE
    // clause, so it removes every row.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PromotionTable";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // Fails fast when called inside a suspending transaction on this database; beginTransaction
    // below also rejects the main thread unless the database allows main-thread queries.
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally after
    // endTransaction, so it goes back to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Only a completed delete marks the transaction successful; if executeUpdateDelete throws,
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insertAll(List<PromotionResponseData> appToPromote) {
    __db.assertNotSuspendingTransaction();
    // Wrapping the batch in one transaction makes the insert all-or-nothing; an empty list commits
    // without writing anything.
    __db.beginTransaction();
    try {
      // Binds and executes one INSERT per list element with the same compiled statement.
      __insertionAdapterOfPromotionResponseData.insert(appToPromote);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PromotionResponseData> getAll() {
    // guid is bound as a String, so rows sort by text comparison rather than by any numeric
    // meaning.
    final String _sql = "SELECT * FROM PromotionTable ORDER BY guid";
    // Zero bind arguments; the acquired query object is returned to Room's pool in the finally
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used directly rather than copied, and null means no cancellation
    // signal; the call blocks until the query has run.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException, and the finally still closes the cursor.
      final int _cursorIndexOfGuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfAppKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appKey");
      final int _cursorIndexOfAppToPromote = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appToPromote");
      final int _cursorIndexOfAppToPromoteObject = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appToPromoteObject");
      final int _cursorIndexOfIsExit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isExit");
      final int _cursorIndexOfIsPopup = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isPopup");
      final int _cursorIndexOfIsMenu = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isMenu");
      final int _cursorIndexOfIsMoreGames = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isMoreGames");
      final int _cursorIndexOfMenuPos = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "menuPos");
      final int _cursorIndexOfExitPos = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "exitPos");
      final int _cursorIndexOfPopupPos = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "popupPos");
      final int _cursorIndexOfMoreGamesPos = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "moreGamesPos");
      final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      // Sized from the row count; an empty table returns an empty list, never null.
      final List<PromotionResponseData> _result = new ArrayList<PromotionResponseData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PromotionResponseData _item;
        _item = new PromotionResponseData();
        final String _tmpGuid;
        _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        _item.setGuid(_tmpGuid);
        final String _tmpAppKey;
        _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
        _item.setAppKey(_tmpAppKey);
        final String _tmpAppToPromote;
        _tmpAppToPromote = _cursor.getString(_cursorIndexOfAppToPromote);
        _item.setAppToPromote(_tmpAppToPromote);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAppToPromoteObject);
        // Text from the column is turned back into an object by the same converter used when
        // binding.
        _item.setAppToPromoteObject(TypeConverterPromotionData.stringToSomeObject(_tmp));
        final boolean _tmpIsExit;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsExit);
        _tmpIsExit = _tmp_1 != 0;
        _item.setExit(_tmpIsExit);
        final boolean _tmpIsPopup;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPopup);
        _tmpIsPopup = _tmp_2 != 0;
        _item.setPopup(_tmpIsPopup);
        final boolean _tmpIsMenu;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsMenu);
        _tmpIsMenu = _tmp_3 != 0;
        _item.setMenu(_tmpIsMenu);
        final boolean _tmpIsMoreGames;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsMoreGames);
        _tmpIsMoreGames = _tmp_4 != 0;
        _item.setMoreGames(_tmpIsMoreGames);
        final int _tmpMenuPos;
        _tmpMenuPos = _cursor.getInt(_cursorIndexOfMenuPos);
        _item.setMenuPos(_tmpMenuPos);
        final int _tmpExitPos;
        _tmpExitPos = _cursor.getInt(_cursorIndexOfExitPos);
        _item.setExitPos(_tmpExitPos);
        final int _tmpPopupPos;
        _tmpPopupPos = _cursor.getInt(_cursorIndexOfPopupPos);
        _item.setPopupPos(_tmpPopupPos);
        final int _tmpMoreGamesPos;
        _tmpMoreGamesPos = _cursor.getInt(_cursorIndexOfMoreGamesPos);
        _item.setMoreGamesPos(_tmpMoreGamesPos);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreatedAt(_tmpCreatedAt);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdatedAt(_tmpUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen whether the mapping finishes or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
