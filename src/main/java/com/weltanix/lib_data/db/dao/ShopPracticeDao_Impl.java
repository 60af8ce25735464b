/*
 * Saves and reads ShopPractice objects in the tbl_mds_practice_sons table of a Room database. The
 * constructor builds two reusable statements on the shared database. The first is an upsert that
 * maps an object's eleven fields to SQL parameters, and the second deletes every row.
 * insertPractice runs the upsert for a whole list inside one transaction, and deleteAll empties
 * the table in its own transaction. getAllPractices reads every row back and builds one
 * ShopPractice from each row.
 */
package com.weltanix.lib_data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weltanix.lib_data.db.basic_entity.ShopPractice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShopPracticeDao_Impl implements ShopPracticeDao {
  // The database that runs every statement and transaction in this class; it is set once in the
  // constructor.
  private final RoomDatabase __db;

  // Holds the upsert SQL and binds a ShopPractice to its parameters; every call to insertPractice
  // reuses it.
  private final EntityInsertionAdapter<ShopPractice> __insertionAdapterOfShopPractice;

  // A reusable compiled delete statement; callers acquire it before use and release it afterwards
  // so the next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ShopPracticeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShopPractice = new EntityInsertionAdapter<ShopPractice>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which lets the table assign the key; for
        // example, id 0 goes in as a new row, while id 7 overwrites an existing row 7 because of
        // OR REPLACE.
        return "INSERT OR REPLACE INTO `tbl_mds_practice_sons` (`id`,`practiceItemId`,`practiceId`,`practiceItemName`,`addPriceType`,`addPrice`,`isDefault`,`isRec`,`sortIndex`,`remark`,`isActive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShopPractice value) {
        // Parameter positions 1 to 11 must match the column order in the INSERT list above; the id
        // is bound as a plain long because the nullif in the SQL handles 0.
        stmt.bindLong(1, value.getId());
        // Only the string fields are checked for null and sent with bindNull; the numeric getters
        // below are bound with no check.
        if (value.getPracticeItemId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPracticeItemId());
        }
        if (value.getPracticeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPracticeId());
        }
        if (value.getPracticeItemName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPracticeItemName());
        }
        stmt.bindLong(5, value.getAddPriceType());
        stmt.bindDouble(6, value.getAddPrice());
        // isDefault, isRec and isActive are bound with bindLong, so whatever number the object
        // holds is written unchanged.
        stmt.bindLong(7, value.isDefault());
        stmt.bindLong(8, value.isRec());
        stmt.bindLong(9, value.getSortIndex());
        if (value.getRemark() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRemark());
        }
        stmt.bindLong(11, value.isActive());
      }
    };
    // The DELETE has no WHERE clause, so it removes every row of the table each time it runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_mds_practice_sons";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertPractice(final List<ShopPractice> practiceList) {
    // Stops the call early if it is made inside a suspending transaction, where this blocking call
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Executes the upsert once for each list element and collects each row id in list order; a
      // list of three practices yields three ids, and an empty list yields an empty list.
      List<Long> _result = __insertionAdapterOfShopPractice.insertAndReturnIdsList(practiceList);
      // Marking the transaction successful is what makes endTransaction commit; if any insert
      // throws, this line is skipped and the whole list is rolled back, so no partial batch is
      // stored.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it goes back to the shared slot even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ShopPractice> getAllPractices() {
    // Selects every column under its own alias with no WHERE or ORDER BY, so the result covers the
    // whole table in no defined order.
    final String _sql = "select `tbl_mds_practice_sons`.`id` AS `id`, `tbl_mds_practice_sons`.`practiceItemId` AS `practiceItemId`, `tbl_mds_practice_sons`.`practiceId` AS `practiceId`, `tbl_mds_practice_sons`.`practiceItemName` AS `practiceItemName`, `tbl_mds_practice_sons`.`addPriceType` AS `addPriceType`, `tbl_mds_practice_sons`.`addPrice` AS `addPrice`, `tbl_mds_practice_sons`.`isDefault` AS `isDefault`, `tbl_mds_practice_sons`.`isRec` AS `isRec`, `tbl_mds_practice_sons`.`sortIndex` AS `sortIndex`, `tbl_mds_practice_sons`.`remark` AS `remark`, `tbl_mds_practice_sons`.`isActive` AS `isActive` from tbl_mds_practice_sons";
    // Takes a pooled query object with zero bind arguments, since the SQL has no parameters; it is
    // released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions follow the select list order
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfPracticeItemId = 1;
      final int _cursorIndexOfPracticeId = 2;
      final int _cursorIndexOfPracticeItemName = 3;
      final int _cursorIndexOfAddPriceType = 4;
      final int _cursorIndexOfAddPrice = 5;
      final int _cursorIndexOfIsDefault = 6;
      final int _cursorIndexOfIsRec = 7;
      final int _cursorIndexOfSortIndex = 8;
      final int _cursorIndexOfRemark = 9;
      final int _cursorIndexOfIsActive = 10;
      final List<ShopPractice> _result = new ArrayList<ShopPractice>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ShopPractice _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPracticeItemId;
        // A NULL text column becomes a Java null instead of being read with getString; only the
        // four string columns get this check.
        if (_cursor.isNull(_cursorIndexOfPracticeItemId)) {
          _tmpPracticeItemId = null;
        } else {
          _tmpPracticeItemId = _cursor.getString(_cursorIndexOfPracticeItemId);
        }
        final String _tmpPracticeId;
        if (_cursor.isNull(_cursorIndexOfPracticeId)) {
          _tmpPracticeId = null;
        } else {
          _tmpPracticeId = _cursor.getString(_cursorIndexOfPracticeId);
        }
        final String _tmpPracticeItemName;
        if (_cursor.isNull(_cursorIndexOfPracticeItemName)) {
          _tmpPracticeItemName = null;
        } else {
          _tmpPracticeItemName = _cursor.getString(_cursorIndexOfPracticeItemName);
        }
        final int _tmpAddPriceType;
        _tmpAddPriceType = _cursor.getInt(_cursorIndexOfAddPriceType);
        final double _tmpAddPrice;
        _tmpAddPrice = _cursor.getDouble(_cursorIndexOfAddPrice);
        final int _tmpIsDefault;
        _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
        final int _tmpIsRec;
        _tmpIsRec = _cursor.getInt(_cursorIndexOfIsRec);
        final int _tmpSortIndex;
        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final int _tmpIsActive;
        _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
        // The constructor arguments follow the order of the selected columns, so adding or moving
        // a column means changing the SQL, the indexes and this call together.
        _item = new ShopPractice(_tmpId,_tmpPracticeItemId,_tmpPracticeId,_tmpPracticeItemName,_tmpAddPriceType,_tmpAddPrice,_tmpIsDefault,_tmpIsRec,_tmpSortIndex,_tmpRemark,_tmpIsActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query is released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps to a long, int, double or String and needs no
  // type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
