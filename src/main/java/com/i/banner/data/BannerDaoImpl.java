/*
 * Maps banner records to and from the SQLite table banner_table through Room's low-level helpers.
 * insert binds each BannerData field to a numbered placeholder and writes the whole list in one
 * transaction. deleteAll empties the table through a reusable statement. getAll reads every row
 * back, finds columns by name and rebuilds objects field by field. Only the image field is
 * converted, through BannerImageConverter's JSON helpers, and the three flags are stored as the
 * integers 1 or 0. Every method blocks its thread, and the callers shown run them on the disk
 * executor.
 */
package com.i.banner.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.hindicalendar.banner_lib.database.BannerImageConverter;
import com.hindicalendar.banner_lib.model.BannerData;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BannerDaoImpl implements BannerDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused on each insert call; it compiles the INSERT statement
  // and binds one entity per row.
  private final EntityInsertionAdapter<BannerData> __insertionAdapterOfBannerData;

  // Shared DELETE statement: acquire hands out the compiled statement and release returns it for
  // reuse, so every acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the insertion helper and the shared delete statement against the given database;
  // nothing touches the database until a DAO method is called.
  public BannerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBannerData = new EntityInsertionAdapter<BannerData>(__db) {
      @Override
      public String createQuery() {
        // Twenty-two columns in a fixed order. bind must fill placeholders 1 to 22 in the same
        // order, so adding or reordering a column means changing both. OR ABORT makes a constraint
        // violation throw and undo the current statement.
        return "INSERT OR ABORT INTO `banner_table` (`guid`,`sludge`,`language`,`title`,`description`,`sDd`,`sMm`,`sYyyy`,`eDd`,`eMm`,`eYyyy`,`startDate`,`endDate`,`link`,`image`,`position`,`type`,`isRepeat`,`issharable`,`status`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, BannerData value) {
        // Each nullable text field binds SQL NULL when absent, because bindString rejects a null
        // value.
        if (value.guid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.guid);
        }
        if (value.sludge == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.sludge);
        }
        if (value.language == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.language);
        }
        if (value.title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.title);
        }
        if (value.description == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.description);
        }
        if (value.sDd == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.sDd);
        }
        if (value.sMm == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.sMm);
        }
        if (value.sYyyy == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.sYyyy);
        }
        if (value.eDd == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.eDd);
        }
        if (value.eMm == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.eMm);
        }
        if (value.eYyyy == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.eYyyy);
        }
        if (value.startDate == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.startDate);
        }
        if (value.endDate == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.endDate);
        }
        if (value.link == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.link);
        }
        // The image value becomes a JSON string first, and a null result from the converter is
        // stored as NULL.
        final String _tmp = BannerImageConverter.toJson(value.image);
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp);
        }
        // position is a primitive int, so it is never null; it is widened to long for binding.
        stmt.bindLong(16, value.position);
        if (value.type == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.type);
        }
        // Booleans are stored as integers, so isRepeat true binds 1 and false binds 0. getAll
        // turns any nonzero integer back into true.
        final int _tmp_1 = value.isRepeat ? 1 : 0;
        stmt.bindLong(18, _tmp_1);
        final int _tmp_2 = value.issharable ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        final int _tmp_3 = value.status ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        if (value.createdAt == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.createdAt);
        }
        if (value.updatedAt == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.updatedAt);
        }
      }
    };
    // Update adapter is built but never used.
    new EntityDeletionOrUpdateAdapter<BannerData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `banner_table` SET `guid` = ?,`sludge` = ?,`language` = ?,`title` = ?,`description` = ?,`sDd` = ?,`sMm` = ?,`sYyyy` = ?,`eDd` = ?,`eMm` = ?,`eYyyy` = ?,`startDate` = ?,`endDate` = ?,`link` = ?,`image` = ?,`position` = ?,`type` = ?,`isRepeat` = ?,`issharable` = ?,`status` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `guid` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, BannerData value) {
        if (value.guid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.guid);
        }
        if (value.sludge == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.sludge);
        }
        if (value.language == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.language);
        }
        if (value.title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.title);
        }
        if (value.description == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.description);
        }
        if (value.sDd == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.sDd);
        }
        if (value.sMm == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.sMm);
        }
        if (value.sYyyy == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.sYyyy);
        }
        if (value.eDd == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.eDd);
        }
        if (value.eMm == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.eMm);
        }
        if (value.eYyyy == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.eYyyy);
        }
        if (value.startDate == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.startDate);
        }
        if (value.endDate == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.endDate);
        }
        if (value.link == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.link);
        }
        final String _tmp = BannerImageConverter.toJson(value.image);
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp);
        }
        stmt.bindLong(16, value.position);
        if (value.type == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.type);
        }
        final int _tmp_1 = value.isRepeat ? 1 : 0;
        stmt.bindLong(18, _tmp_1);
        final int _tmp_2 = value.issharable ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        final int _tmp_3 = value.status ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        if (value.createdAt == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.createdAt);
        }
        if (value.updatedAt == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.updatedAt);
        }
        if (value.guid == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.guid);
        }
      }
    };
    // The delete has no placeholders, so the same compiled statement can be reused without
    // binding.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM banner_table";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // Room's check that fails fast when this blocking call is made under a suspending transaction
    // context, which it cannot take part in.
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // Because the delete runs in a transaction, a failure leaves the table untouched. Releasing in
    // finally returns the statement even when the delete throws.
    __db.beginTransaction();
    try {
      // Removes every row; on an already empty table it deletes nothing and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insert(List<BannerData> data) {
    __db.assertNotSuspendingTransaction();
    // All rows go in one transaction. If any row throws, setTransactionSuccessful is skipped and
    // endTransaction rolls back the rows already inserted. An empty list commits an empty
    // transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBannerData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BannerData> getAll() {
    // Upper-case BANNER_TABLE still matches banner_table because SQLite table names are
    // case-insensitive. Rows come back ordered by guid, and the repository re-sorts them by
    // position before delivering.
    final String _sql = "SELECT * FROM BANNER_TABLE ORDER BY guid";
    // The query takes zero bind arguments. The query object comes from Room's shared pool and is
    // released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied; null means no cancellation signal, so the query runs
    // to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, so the table's column order
      // does not matter. A missing column throws IllegalArgumentException.
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfSludge = CursorUtil.getColumnIndexOrThrow(_cursor, "sludge");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSDd = CursorUtil.getColumnIndexOrThrow(_cursor, "sDd");
      final int _cursorIndexOfSMm = CursorUtil.getColumnIndexOrThrow(_cursor, "sMm");
      final int _cursorIndexOfSYyyy = CursorUtil.getColumnIndexOrThrow(_cursor, "sYyyy");
      final int _cursorIndexOfEDd = CursorUtil.getColumnIndexOrThrow(_cursor, "eDd");
      final int _cursorIndexOfEMm = CursorUtil.getColumnIndexOrThrow(_cursor, "eMm");
      final int _cursorIndexOfEYyyy = CursorUtil.getColumnIndexOrThrow(_cursor, "eYyyy");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
      final int _cursorIndexOfIssharable = CursorUtil.getColumnIndexOrThrow(_cursor, "issharable");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      // The capacity comes from the row count. An empty table returns an empty list, never null.
      final List<BannerData> _result = new ArrayList<BannerData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BannerData _item;
        _item = new BannerData();
        final String _tmpGuid;
        // getString returns null for a NULL column, so absent text stays null on the object.
        _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        _item.guid = _tmpGuid;
        final String _tmpSludge;
        _tmpSludge = _cursor.getString(_cursorIndexOfSludge);
        _item.sludge = _tmpSludge;
        final String _tmpLanguage;
        _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        _item.language = _tmpLanguage;
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.title = _tmpTitle;
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.description = _tmpDescription;
        final String _tmpSDd;
        _tmpSDd = _cursor.getString(_cursorIndexOfSDd);
        _item.sDd = _tmpSDd;
        final String _tmpSMm;
        _tmpSMm = _cursor.getString(_cursorIndexOfSMm);
        _item.sMm = _tmpSMm;
        final String _tmpSYyyy;
        _tmpSYyyy = _cursor.getString(_cursorIndexOfSYyyy);
        _item.sYyyy = _tmpSYyyy;
        final String _tmpEDd;
        _tmpEDd = _cursor.getString(_cursorIndexOfEDd);
        _item.eDd = _tmpEDd;
        final String _tmpEMm;
        _tmpEMm = _cursor.getString(_cursorIndexOfEMm);
        _item.eMm = _tmpEMm;
        final String _tmpEYyyy;
        _tmpEYyyy = _cursor.getString(_cursorIndexOfEYyyy);
        _item.eYyyy = _tmpEYyyy;
        final String _tmpStartDate;
        _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        _item.startDate = _tmpStartDate;
        final String _tmpEndDate;
        _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        _item.endDate = _tmpEndDate;
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _item.link = _tmpLink;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfImage);
        // Stored JSON is turned back into the image value, and a NULL column passes null to the
        // converter.
        _item.image = BannerImageConverter.fromJson(_tmp);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.position = _tmpPosition;
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.type = _tmpType;
        final boolean _tmpIsRepeat;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRepeat);
        // Any nonzero stored integer reads as true; for example, 1 gives true and 0 gives false.
        _tmpIsRepeat = _tmp_1 != 0;
        _item.isRepeat = _tmpIsRepeat;
        final boolean _tmpIssharable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIssharable);
        _tmpIssharable = _tmp_2 != 0;
        _item.issharable = _tmpIssharable;
        final boolean _tmpStatus;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp_3 != 0;
        _item.status = _tmpStatus;
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.createdAt = _tmpCreatedAt;
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.updatedAt = _tmpUpdatedAt;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
