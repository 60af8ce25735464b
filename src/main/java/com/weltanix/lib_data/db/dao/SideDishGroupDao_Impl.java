/*
 * Writes and reads SideDishGroup rows in tbl_mds_side_dish_group through a Room database. The
 * constructor builds an eleven-column upsert adapter and a delete-all statement on the shared
 * database. insertGroup stores a list atomically and returns the row ids, and deleteAll clears the
 * table. getAllGroup loads every row back as a SideDishGroup.
 */
package com.weltanix.lib_data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weltanix.lib_data.db.basic_entity.SideDishGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SideDishGroupDao_Impl implements SideDishGroupDao {
  // The database that runs all statements and transactions of this DAO; it is set once.
  private final RoomDatabase __db;

  // The upsert adapter for SideDishGroup; insertGroup reuses it on every call.
  private final EntityInsertionAdapter<SideDishGroup> __insertionAdapterOfSideDishGroup;

  // The shared delete statement, used through acquire and release around each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SideDishGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSideDishGroup = new EntityInsertionAdapter<SideDishGroup>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL so the table assigns a key; with OR REPLACE, a
        // nonzero id that matches an existing row overwrites that row.
        return "INSERT OR REPLACE INTO `tbl_mds_side_dish_group` (`id`,`goodsId`,`tagId`,`tagName`,`limitNumType`,`limitNum`,`limitNumStart`,`limitNumEnd`,`isRepeat`,`isActive`,`sortIndex`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SideDishGroup value) {
        // Bind positions 1 to 11 follow this table's own column list; here goodsId comes before
        // tagId, the reverse of the side dish table, so positions cannot be copied between the
        // two.
        stmt.bindLong(1, value.getId());
        // goodsId, tagId and tagName are the nullable strings and go through bindNull when
        // missing.
        if (value.getGoodsId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGoodsId());
        }
        if (value.getTagId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTagId());
        }
        if (value.getTagName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTagName());
        }
        // The limit fields, isRepeat, isActive and sortIndex are bound as longs in the INSERT
        // order, so isActive sits at 10 and sortIndex at 11.
        stmt.bindLong(5, value.getLimitNumType());
        stmt.bindLong(6, value.getLimitNum());
        stmt.bindLong(7, value.getLimitNumStart());
        stmt.bindLong(8, value.getLimitNumEnd());
        stmt.bindLong(9, value.isRepeat());
        stmt.bindLong(10, value.isActive());
        stmt.bindLong(11, value.getSortIndex());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every group row is removed.
        final String _query = "delete from tbl_mds_side_dish_group";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertGroup(final List<SideDishGroup> practiceList) {
    __db.assertNotSuspendingTransaction();
    // The transaction wraps the whole list, so either every group is stored or, after an
    // exception, none is.
    __db.beginTransaction();
    try {
      // Returns the row ids in list order; for example, three groups whose ids are all 0 yield
      // three newly assigned keys.
      List<Long> _result = __insertionAdapterOfSideDishGroup.insertAndReturnIdsList(practiceList);
      // Commit happens only if this is reached before endTransaction runs in finally.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Taken before beginTransaction and returned after endTransaction, so the shared statement is
    // never left held.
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
  public List<SideDishGroup> getAllGroup() {
    // The query has no filter and no ORDER BY, so the list holds every group in no fixed order.
    final String _sql = "select `tbl_mds_side_dish_group`.`id` AS `id`, `tbl_mds_side_dish_group`.`goodsId` AS `goodsId`, `tbl_mds_side_dish_group`.`tagId` AS `tagId`, `tbl_mds_side_dish_group`.`tagName` AS `tagName`, `tbl_mds_side_dish_group`.`limitNumType` AS `limitNumType`, `tbl_mds_side_dish_group`.`limitNum` AS `limitNum`, `tbl_mds_side_dish_group`.`limitNumStart` AS `limitNumStart`, `tbl_mds_side_dish_group`.`limitNumEnd` AS `limitNumEnd`, `tbl_mds_side_dish_group`.`isRepeat` AS `isRepeat`, `tbl_mds_side_dish_group`.`isActive` AS `isActive`, `tbl_mds_side_dish_group`.`sortIndex` AS `sortIndex` from tbl_mds_side_dish_group";
    // Zero bind arguments, because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions follow the select list order
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfGoodsId = 1;
      final int _cursorIndexOfTagId = 2;
      final int _cursorIndexOfTagName = 3;
      final int _cursorIndexOfLimitNumType = 4;
      final int _cursorIndexOfLimitNum = 5;
      final int _cursorIndexOfLimitNumStart = 6;
      final int _cursorIndexOfLimitNumEnd = 7;
      final int _cursorIndexOfIsRepeat = 8;
      final int _cursorIndexOfIsActive = 9;
      final int _cursorIndexOfSortIndex = 10;
      // Pre-sized to the cursor's row count.
      final List<SideDishGroup> _result = new ArrayList<SideDishGroup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SideDishGroup _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpGoodsId;
        // A NULL string column maps to a Java null; the seven int columns are read directly with
        // getInt.
        if (_cursor.isNull(_cursorIndexOfGoodsId)) {
          _tmpGoodsId = null;
        } else {
          _tmpGoodsId = _cursor.getString(_cursorIndexOfGoodsId);
        }
        final String _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getString(_cursorIndexOfTagId);
        }
        final String _tmpTagName;
        if (_cursor.isNull(_cursorIndexOfTagName)) {
          _tmpTagName = null;
        } else {
          _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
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
        final int _tmpIsActive;
        _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
        final int _tmpSortIndex;
        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
        // The constructor arguments follow the select order, which differs from the side dish
        // table, so check each position when changing columns.
        _item = new SideDishGroup(_tmpId,_tmpGoodsId,_tmpTagId,_tmpTagName,_tmpLimitNumType,_tmpLimitNum,_tmpLimitNumStart,_tmpLimitNumEnd,_tmpIsRepeat,_tmpIsActive,_tmpSortIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every column maps to long, int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
