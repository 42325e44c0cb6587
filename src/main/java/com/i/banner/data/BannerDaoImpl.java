package com.i.banner.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.b1.b;
import androidx.room.b1.c;
import androidx.room.e0;
import androidx.room.f0;
import androidx.room.t0;
import androidx.room.x0;

import com.hindicalendar.banner_lib.database.BannerImageConverter;
import com.hindicalendar.banner_lib.model.BannerData;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for banner_table. Each write runs in a transaction, so a throwing write leaves the
 * earlier table contents in place.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BannerDaoImpl implements BannerDao {
  private final RoomDatabase __db;

  private final f0<BannerData> __insertionAdapterOfBannerData;

  private final x0 __preparedStmtOfDeleteAll;

  public BannerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBannerData = new f0<BannerData>(__db) {
      @Override
      public String createQuery() {
        // The 22 placeholders follow this column list. bind must use the same indices, 1 to 22, in
        // the same order.
        return "INSERT OR ABORT INTO `banner_table` (`guid`,`sludge`,`language`,`title`,`description`,`sDd`,`sMm`,`sYyyy`,`eDd`,`eMm`,`eYyyy`,`startDate`,`endDate`,`link`,`image`,`position`,`type`,`isRepeat`,`issharable`,`status`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(f.t.a.f_2 stmt, BannerData value) {
        // Each nullable text column takes one of two calls depending on a null check, so a null
        // field is stored as SQL NULL.
        if (value.guid == null) {
          stmt.B0(1);
        } else {
          stmt.z(1, value.guid);
        }
        if (value.sludge == null) {
          stmt.B0(2);
        } else {
          stmt.z(2, value.sludge);
        }
        if (value.language == null) {
          stmt.B0(3);
        } else {
          stmt.z(3, value.language);
        }
        if (value.title == null) {
          stmt.B0(4);
        } else {
          stmt.z(4, value.title);
        }
        if (value.description == null) {
          stmt.B0(5);
        } else {
          stmt.z(5, value.description);
        }
        if (value.sDd == null) {
          stmt.B0(6);
        } else {
          stmt.z(6, value.sDd);
        }
        if (value.sMm == null) {
          stmt.B0(7);
        } else {
          stmt.z(7, value.sMm);
        }
        if (value.sYyyy == null) {
          stmt.B0(8);
        } else {
          stmt.z(8, value.sYyyy);
        }
        if (value.eDd == null) {
          stmt.B0(9);
        } else {
          stmt.z(9, value.eDd);
        }
        if (value.eMm == null) {
          stmt.B0(10);
        } else {
          stmt.z(10, value.eMm);
        }
        if (value.eYyyy == null) {
          stmt.B0(11);
        } else {
          stmt.z(11, value.eYyyy);
        }
        if (value.startDate == null) {
          stmt.B0(12);
        } else {
          stmt.z(12, value.startDate);
        }
        if (value.endDate == null) {
          stmt.B0(13);
        } else {
          stmt.z(13, value.endDate);
        }
        if (value.link == null) {
          stmt.B0(14);
        } else {
          stmt.z(14, value.link);
        }
        // image is stored as the text BannerImageConverter.toJson returns, and getAll turns it
        // back with fromJson.
        final String _tmp = BannerImageConverter.toJson(value.image);
        if (_tmp == null) {
          stmt.B0(15);
        } else {
          stmt.z(15, _tmp);
        }
        stmt.X(16, value.position);
        if (value.type == null) {
          stmt.B0(17);
        } else {
          stmt.z(17, value.type);
        }
        // The three flags are stored as 1 or 0. getAll reads any non-zero value as true.
        final int _tmp_1 = value.isRepeat ? 1 : 0;
        stmt.X(18, _tmp_1);
        final int _tmp_2 = value.issharable ? 1 : 0;
        stmt.X(19, _tmp_2);
        final int _tmp_3 = value.status ? 1 : 0;
        stmt.X(20, _tmp_3);
        if (value.createdAt == null) {
          stmt.B0(21);
        } else {
          stmt.z(21, value.createdAt);
        }
        if (value.updatedAt == null) {
          stmt.B0(22);
        } else {
          stmt.z(22, value.updatedAt);
        }
      }
    };
    // Update adapter is built but never used.
    new e0<BannerData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `banner_table` SET `guid` = ?,`sludge` = ?,`language` = ?,`title` = ?,`description` = ?,`sDd` = ?,`sMm` = ?,`sYyyy` = ?,`eDd` = ?,`eMm` = ?,`eYyyy` = ?,`startDate` = ?,`endDate` = ?,`link` = ?,`image` = ?,`position` = ?,`type` = ?,`isRepeat` = ?,`issharable` = ?,`status` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `guid` = ?";
      }

      @Override
      public void bind(f.t.a.f_2 stmt, BannerData value) {
        if (value.guid == null) {
          stmt.B0(1);
        } else {
          stmt.z(1, value.guid);
        }
        if (value.sludge == null) {
          stmt.B0(2);
        } else {
          stmt.z(2, value.sludge);
        }
        if (value.language == null) {
          stmt.B0(3);
        } else {
          stmt.z(3, value.language);
        }
        if (value.title == null) {
          stmt.B0(4);
        } else {
          stmt.z(4, value.title);
        }
        if (value.description == null) {
          stmt.B0(5);
        } else {
          stmt.z(5, value.description);
        }
        if (value.sDd == null) {
          stmt.B0(6);
        } else {
          stmt.z(6, value.sDd);
        }
        if (value.sMm == null) {
          stmt.B0(7);
        } else {
          stmt.z(7, value.sMm);
        }
        if (value.sYyyy == null) {
          stmt.B0(8);
        } else {
          stmt.z(8, value.sYyyy);
        }
        if (value.eDd == null) {
          stmt.B0(9);
        } else {
          stmt.z(9, value.eDd);
        }
        if (value.eMm == null) {
          stmt.B0(10);
        } else {
          stmt.z(10, value.eMm);
        }
        if (value.eYyyy == null) {
          stmt.B0(11);
        } else {
          stmt.z(11, value.eYyyy);
        }
        if (value.startDate == null) {
          stmt.B0(12);
        } else {
          stmt.z(12, value.startDate);
        }
        if (value.endDate == null) {
          stmt.B0(13);
        } else {
          stmt.z(13, value.endDate);
        }
        if (value.link == null) {
          stmt.B0(14);
        } else {
          stmt.z(14, value.link);
        }
        final String _tmp = BannerImageConverter.toJson(value.image);
        if (_tmp == null) {
          stmt.B0(15);
        } else {
          stmt.z(15, _tmp);
        }
        stmt.X(16, value.position);
        if (value.type == null) {
          stmt.B0(17);
        } else {
          stmt.z(17, value.type);
        }
        final int _tmp_1 = value.isRepeat ? 1 : 0;
        stmt.X(18, _tmp_1);
        final int _tmp_2 = value.issharable ? 1 : 0;
        stmt.X(19, _tmp_2);
        final int _tmp_3 = value.status ? 1 : 0;
        stmt.X(20, _tmp_3);
        if (value.createdAt == null) {
          stmt.B0(21);
        } else {
          stmt.z(21, value.createdAt);
        }
        if (value.updatedAt == null) {
          stmt.B0(22);
        } else {
          stmt.z(22, value.updatedAt);
        }
        if (value.guid == null) {
          stmt.B0(23);
        } else {
          stmt.z(23, value.guid);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new x0(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM banner_table";
        return _query;
      }
    };
  }

  // Clears every banner row in one transaction. If execution throws, the transaction is never
  // marked successful and the rows are kept.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final f.t.a.f_2 _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.D();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is handed back only after the transaction has ended, on both the normal and
      // the exception path.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // The whole list goes in one transaction. With OR ABORT, a constraint conflict on any row
  // throws, the commit is skipped and none of the list is kept. An empty list changes nothing.
  @Override
  public void insert(List<BannerData> data) {
    __db.assertNotSuspendingTransaction();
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
    // SQLite table names are case-insensitive, so BANNER_TABLE is banner_table. Rows come back in
    // guid order, and BannerRepository.deliver re-sorts them by position.
    final String _sql = "SELECT * FROM BANNER_TABLE ORDER BY guid";
    final t0 _statement = t0.d(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGuid = b.e(_cursor, "guid");
      final int _cursorIndexOfSludge = b.e(_cursor, "sludge");
      final int _cursorIndexOfLanguage = b.e(_cursor, "language");
      final int _cursorIndexOfTitle = b.e(_cursor, "title");
      final int _cursorIndexOfDescription = b.e(_cursor, "description");
      final int _cursorIndexOfSDd = b.e(_cursor, "sDd");
      final int _cursorIndexOfSMm = b.e(_cursor, "sMm");
      final int _cursorIndexOfSYyyy = b.e(_cursor, "sYyyy");
      final int _cursorIndexOfEDd = b.e(_cursor, "eDd");
      final int _cursorIndexOfEMm = b.e(_cursor, "eMm");
      final int _cursorIndexOfEYyyy = b.e(_cursor, "eYyyy");
      final int _cursorIndexOfStartDate = b.e(_cursor, "startDate");
      final int _cursorIndexOfEndDate = b.e(_cursor, "endDate");
      final int _cursorIndexOfLink = b.e(_cursor, "link");
      final int _cursorIndexOfImage = b.e(_cursor, "image");
      final int _cursorIndexOfPosition = b.e(_cursor, "position");
      final int _cursorIndexOfType = b.e(_cursor, "type");
      final int _cursorIndexOfIsRepeat = b.e(_cursor, "isRepeat");
      final int _cursorIndexOfIssharable = b.e(_cursor, "issharable");
      final int _cursorIndexOfStatus = b.e(_cursor, "status");
      final int _cursorIndexOfCreatedAt = b.e(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = b.e(_cursor, "updatedAt");
      // Sized from the row count up front. An empty table yields an empty list, never null.
      final List<BannerData> _result = new ArrayList<BannerData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BannerData _item;
        _item = new BannerData();
        final String _tmpGuid;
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
        // Mirror of toJson in bind.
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
        // Mirror of the 1/0 encoding in bind: 0 reads as false and any other value as true.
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
      // Closed in finally so the cursor is released even if reading a row throws.
      _cursor.close();
      _statement.g();
    }
  }
}
