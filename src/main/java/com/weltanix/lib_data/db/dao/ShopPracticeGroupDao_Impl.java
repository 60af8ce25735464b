/*
 * Stores and loads ShopPracticeGroup rows in tbl_mds_practices_group through a Room database. The
 * constructor builds a nine-column upsert adapter and a delete-all statement on the shared
 * database. insertPracticeGroup writes a list in one transaction and returns the row ids.
 * deleteAll clears the table, and getShopPracticesGroup maps every row back into a
 * ShopPracticeGroup.
 */
package com.weltanix.lib_data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weltanix.lib_data.db.basic_entity.ShopPracticeGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShopPracticeGroupDao_Impl implements ShopPracticeGroupDao {
  // The shared database that runs all work in this DAO; it is set once by the constructor.
  private final RoomDatabase __db;

  // The upsert adapter that every insertPracticeGroup call reuses.
  private final EntityInsertionAdapter<ShopPracticeGroup> __insertionAdapterOfShopPracticeGroup;

  // The delete statement shared across calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ShopPracticeGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShopPracticeGroup = new EntityInsertionAdapter<ShopPracticeGroup>(__db) {
      @Override
      public String createQuery() {
        // Because of nullif, an id of 0 is written as NULL so the table picks the key; a nonzero
        // id replaces any row that clashes with it under INSERT OR REPLACE.
        return "INSERT OR REPLACE INTO `tbl_mds_practices_group` (`id`,`practiceId`,`practiceName`,`limitNumType`,`limitNum`,`limitNumStart`,`limitNumEnd`,`isRepeat`,`sortIndex`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShopPracticeGroup value) {
        // Bind indexes 1 to 9 follow the column list in the INSERT above; changing one means
        // changing the other.
        stmt.bindLong(1, value.getId());
        // practiceId and practiceName are the only nullable values here, so they are the only
        // fields sent through bindNull.
        if (value.getPracticeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPracticeId());
        }
        if (value.getPracticeName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPracticeName());
        }
        // The four limit values, isRepeat and sortIndex are bound as longs, with no range check on
        // them here.
        stmt.bindLong(4, value.getLimitNumType());
        stmt.bindLong(5, value.getLimitNum());
        stmt.bindLong(6, value.getLimitNumStart());
        stmt.bindLong(7, value.getLimitNumEnd());
        stmt.bindLong(8, value.isRepeat());
        stmt.bindLong(9, value.getSortIndex());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this clears the whole group table.
        final String _query = "delete from tbl_mds_practices_group";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertPracticeGroup(final List<ShopPracticeGroup> practiceList) {
    __db.assertNotSuspendingTransaction();
    // The whole list is written inside one transaction, so it is stored completely or not at all.
    __db.beginTransaction();
    try {
      // Returns one row id for each element, in the same order as practiceList; for two groups the
      // result holds two ids.
      List<Long> _result = __insertionAdapterOfShopPracticeGroup.insertAndReturnIdsList(practiceList);
      // Skipped if an insert throws, and then endTransaction rolls back instead of committing.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released last in finally, so the shared statement is
    // freed on both success and failure.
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
  public List<ShopPracticeGroup> getShopPracticesGroup() {
    // No filter or ordering is applied, so every stored group is returned in whatever order SQLite
    // yields.
    final String _sql = "select `tbl_mds_practices_group`.`id` AS `id`, `tbl_mds_practices_group`.`practiceId` AS `practiceId`, `tbl_mds_practices_group`.`practiceName` AS `practiceName`, `tbl_mds_practices_group`.`limitNumType` AS `limitNumType`, `tbl_mds_practices_group`.`limitNum` AS `limitNum`, `tbl_mds_practices_group`.`limitNumStart` AS `limitNumStart`, `tbl_mds_practices_group`.`limitNumEnd` AS `limitNumEnd`, `tbl_mds_practices_group`.`isRepeat` AS `isRepeat`, `tbl_mds_practices_group`.`sortIndex` AS `sortIndex` from tbl_mds_practices_group";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions follow the select list order
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfPracticeId = 1;
      final int _cursorIndexOfPracticeName = 2;
      final int _cursorIndexOfLimitNumType = 3;
      final int _cursorIndexOfLimitNum = 4;
      final int _cursorIndexOfLimitNumStart = 5;
      final int _cursorIndexOfLimitNumEnd = 6;
      final int _cursorIndexOfIsRepeat = 7;
      final int _cursorIndexOfSortIndex = 8;
      // Sized to the number of rows before the loop starts.
      final List<ShopPracticeGroup> _result = new ArrayList<ShopPracticeGroup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ShopPracticeGroup _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPracticeId;
        // SQL NULL in a text column maps to a Java null; the int columns below are read directly
        // with getInt.
        if (_cursor.isNull(_cursorIndexOfPracticeId)) {
          _tmpPracticeId = null;
        } else {
          _tmpPracticeId = _cursor.getString(_cursorIndexOfPracticeId);
        }
        final String _tmpPracticeName;
        if (_cursor.isNull(_cursorIndexOfPracticeName)) {
          _tmpPracticeName = null;
        } else {
          _tmpPracticeName = _cursor.getString(_cursorIndexOfPracticeName);
        }
        final int _tmpLimitNumType;
        _tmpLimitNumType = _cursor.getInt(_cursorIndexOfLimitNumType);
        final int _tmpLimitNum;
        _tmpLimitNum = _cursor.getInt(_cursorIndexOfLimitNum);
        final int _tmpLimitNumStart;
        _tmpLimitNumStart = _cursor.getInt(_cursorIndexOfLimitNumStart);
        final int _tmpLimitNumEnd;
        _tmpLimitNumEnd = _cursor.getInt(_cursorIndexOfLimitNumEnd);
        final int _tmpIsRepeat;
        _tmpIsRepeat = _cursor.getInt(_cursorIndexOfIsRepeat);
        final int _tmpSortIndex;
        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
        // Argument order matches the select list, so a new column needs a matching change to the
        // SQL, the index constants and this constructor call.
        _item = new ShopPracticeGroup(_tmpId,_tmpPracticeId,_tmpPracticeName,_tmpLimitNumType,_tmpLimitNum,_tmpLimitNumStart,_tmpLimitNumEnd,_tmpIsRepeat,_tmpSortIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every exit path so the cursor is closed and the pooled query is returned.
      _cursor.close();
      _statement.release();
    }
  }

  // No column needs a type converter, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
