/*
 * Saves and reads SideDish records in tbl_mds_side_dish_sons through a Room database. The
 * constructor builds an eight-column upsert adapter and a delete-all statement on the shared
 * database. insertSideDish stores a list in one transaction and returns the new row ids. deleteAll
 * empties the table, and getAllSideDishes turns each row back into a SideDish.
 */
package com.weltanix.lib_data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weltanix.lib_data.db.basic_entity.SideDish;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SideDishDao_Impl implements SideDishDao {
  // The database behind every query and transaction here; it is set once in the constructor.
  private final RoomDatabase __db;

  // Builds the upsert and binds a SideDish to it; insertSideDish reuses it on every call.
  private final EntityInsertionAdapter<SideDish> __insertionAdapterOfSideDish;

  // A compiled delete reused across calls; each use must pair acquire with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SideDishDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSideDish = new EntityInsertionAdapter<SideDish>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so the table assigns a key; any other id is
        // kept, and a conflicting row is replaced.
        return "INSERT OR REPLACE INTO `tbl_mds_side_dish_sons` (`id`,`tagId`,`goodsId`,`tagGoodsId`,`tagGoodsName`,`tagSkuId`,`isDefaultRec`,`sortIndex`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SideDish value) {
        // Parameters 1 to 8 follow the INSERT column list in order: id, tagId, goodsId,
        // tagGoodsId, tagGoodsName, tagSkuId, isDefaultRec, sortIndex.
        stmt.bindLong(1, value.getId());
        // Each of the five string fields may be null and is then bound with bindNull instead of
        // bindString.
        if (value.getTagId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTagId());
        }
        if (value.getGoodsId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGoodsId());
        }
        if (value.getTagGoodsId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTagGoodsId());
        }
        if (value.getTagGoodsName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTagGoodsName());
        }
        if (value.getTagSkuId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTagSkuId());
        }
        // isDefaultRec and sortIndex are bound as numbers with no null check.
        stmt.bindLong(7, value.isDefaultRec());
        stmt.bindLong(8, value.getSortIndex());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This unconditional delete wipes every side dish row.
        final String _query = "delete from tbl_mds_side_dish_sons";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertSideDish(final List<SideDish> practiceList) {
    __db.assertNotSuspendingTransaction();
    // One transaction around the whole list means that a failure on any element leaves the table
    // as it was before the call.
    __db.beginTransaction();
    try {
      // Each element is bound and inserted in turn; the returned ids follow the list order, so a
      // list of four side dishes gives four ids.
      List<Long> _result = __insertionAdapterOfSideDish.insertAndReturnIdsList(practiceList);
      // Only when this runs does endTransaction commit; an exception skips it and causes a
      // rollback.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is held for the length of the transaction and handed back in finally.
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
  public List<SideDish> getAllSideDishes() {
    // All rows are read with no filter and no ORDER BY, so callers get no guaranteed order.
    final String _sql = "select `tbl_mds_side_dish_sons`.`id` AS `id`, `tbl_mds_side_dish_sons`.`tagId` AS `tagId`, `tbl_mds_side_dish_sons`.`goodsId` AS `goodsId`, `tbl_mds_side_dish_sons`.`tagGoodsId` AS `tagGoodsId`, `tbl_mds_side_dish_sons`.`tagGoodsName` AS `tagGoodsName`, `tbl_mds_side_dish_sons`.`tagSkuId` AS `tagSkuId`, `tbl_mds_side_dish_sons`.`isDefaultRec` AS `isDefaultRec`, `tbl_mds_side_dish_sons`.`sortIndex` AS `sortIndex` from tbl_mds_side_dish_sons";
    // There are no parameters, so the pooled query is acquired with a bind count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions follow the select list order
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTagId = 1;
      final int _cursorIndexOfGoodsId = 2;
      final int _cursorIndexOfTagGoodsId = 3;
      final int _cursorIndexOfTagGoodsName = 4;
      final int _cursorIndexOfTagSkuId = 5;
      final int _cursorIndexOfIsDefaultRec = 6;
      final int _cursorIndexOfSortIndex = 7;
      final List<SideDish> _result = new ArrayList<SideDish>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SideDish _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTagId;
        // NULL text is kept as a Java null; the five string columns each repeat this check.
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getString(_cursorIndexOfTagId);
        }
        final String _tmpGoodsId;
        if (_cursor.isNull(_cursorIndexOfGoodsId)) {
          _tmpGoodsId = null;
        } else {
          _tmpGoodsId = _cursor.getString(_cursorIndexOfGoodsId);
        }
        final String _tmpTagGoodsId;
        if (_cursor.isNull(_cursorIndexOfTagGoodsId)) {
          _tmpTagGoodsId = null;
        } else {
          _tmpTagGoodsId = _cursor.getString(_cursorIndexOfTagGoodsId);
        }
        final String _tmpTagGoodsName;
        if (_cursor.isNull(_cursorIndexOfTagGoodsName)) {
          _tmpTagGoodsName = null;
        } else {
          _tmpTagGoodsName = _cursor.getString(_cursorIndexOfTagGoodsName);
        }
        final String _tmpTagSkuId;
        if (_cursor.isNull(_cursorIndexOfTagSkuId)) {
          _tmpTagSkuId = null;
        } else {
          _tmpTagSkuId = _cursor.getString(_cursorIndexOfTagSkuId);
        }
        // The two numeric columns are read directly with getInt, with no null check.
        final int _tmpIsDefaultRec;
        _tmpIsDefaultRec = _cursor.getInt(_cursorIndexOfIsDefaultRec);
        final int _tmpSortIndex;
        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
        // The SideDish constructor takes its arguments in select-list order; keep the SQL, the
        // indexes and this call aligned.
        _item = new SideDish(_tmpId,_tmpTagId,_tmpGoodsId,_tmpTagGoodsId,_tmpTagGoodsName,_tmpTagSkuId,_tmpIsDefaultRec,_tmpSortIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query is released even if building an item throws.
      _cursor.close();
      _statement.release();
    }
  }

  // An empty list, because the mapped types are only long, int and String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
