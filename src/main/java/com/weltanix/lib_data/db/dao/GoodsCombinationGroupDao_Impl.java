/*
 * Writes, wipes and reads rows of tbl_mds_combination_master, mapping each GoodsCombinationGroup
 * to ten columns. Inserts run through a precompiled adapter inside one transaction per batch, and
 * the delete reuses a shared statement. The query rebuilds entities from a cursor by position. The
 * columns are, in order, id, combinationId, combinationName, skuId, five int fields and remark.
 * That order is shared by the INSERT, the binds, the SELECT aliases and the constructor call, and
 * changing one without the others would misplace values.
 */
package com.weltanix.lib_data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weltanix.lib_data.db.basic_entity.GoodsCombinationGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GoodsCombinationGroupDao_Impl implements GoodsCombinationGroupDao {
  private final RoomDatabase __db;

  // Holds the compiled INSERT and binds a GoodsCombinationGroup into it for each row of a batch.
  private final EntityInsertionAdapter<GoodsCombinationGroup> __insertionAdapterOfGoodsCombinationGroup;

  private final SharedSQLiteStatement __preparedStmtOfDeleteALl;

  public GoodsCombinationGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGoodsCombinationGroup = new EntityInsertionAdapter<GoodsCombinationGroup>(__db) {
      @Override
      public String createQuery() {
        // With nullif(?, 0), a group whose id is 0 gets a fresh rowid, and a nonzero id is kept.
        // OR REPLACE overwrites a clashing row instead of raising a conflict.
        return "INSERT OR REPLACE INTO `tbl_mds_combination_master` (`id`,`combinationId`,`combinationName`,`skuId`,`comType`,`sortIndex`,`minChoice`,`maxChoice`,`isRepeat`,`remark`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodsCombinationGroup value) {
        // The binding order must match the ten-column list above, starting at index 1.
        stmt.bindLong(1, value.getId());
        if (value.getCombinationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCombinationId());
        }
        if (value.getCombinationName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCombinationName());
        }
        if (value.getSkuId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSkuId());
        }
        // comType, sortIndex, minChoice, maxChoice and isRepeat are all ints, so they are bound
        // with bindLong and need no null check. isRepeat is stored as a number, not a boolean.
        stmt.bindLong(5, value.getComType());
        stmt.bindLong(6, value.getSortIndex());
        stmt.bindLong(7, value.getMinChoice());
        stmt.bindLong(8, value.getMaxChoice());
        stmt.bindLong(9, value.isRepeat());
        if (value.getRemark() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRemark());
        }
      }
    };
    this.__preparedStmtOfDeleteALl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_mds_combination_master";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertCombinationGroup(final List<GoodsCombinationGroup> combinationGroupList) {
    __db.assertNotSuspendingTransaction();
    // Wrapping the batch in a transaction makes it all-or-nothing. endTransaction commits only
    // when setTransactionSuccessful was reached.
    __db.beginTransaction();
    try {
      // The rowids come back in the order of combinationGroupList. For a list of three groups with
      // ids 0, 0 and 12, the result holds two new rowids and then 12.
      final List<Long> _result = __insertionAdapterOfGoodsCombinationGroup.insertAndReturnIdsList(combinationGroupList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteALl() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in finally, after endTransaction, so a failed delete still
    // returns it for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteALl.acquire();
    __db.beginTransaction();
    try {
      // The statement has no WHERE clause, so every group row is removed, and the affected-row
      // count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteALl.release(_stmt);
    }
  }

  @Override
  public List<GoodsCombinationGroup> queryAllCombinationGroups() {
    final String _sql = "select `tbl_mds_combination_master`.`id` AS `id`, `tbl_mds_combination_master`.`combinationId` AS `combinationId`, `tbl_mds_combination_master`.`combinationName` AS `combinationName`, `tbl_mds_combination_master`.`skuId` AS `skuId`, `tbl_mds_combination_master`.`comType` AS `comType`, `tbl_mds_combination_master`.`sortIndex` AS `sortIndex`, `tbl_mds_combination_master`.`minChoice` AS `minChoice`, `tbl_mds_combination_master`.`maxChoice` AS `maxChoice`, `tbl_mds_combination_master`.`isRepeat` AS `isRepeat`, `tbl_mds_combination_master`.`remark` AS `remark` from tbl_mds_combination_master";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the SELECT with no bound arguments and no copy of the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GoodsCombinationGroup> _result = new ArrayList<GoodsCombinationGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GoodsCombinationGroup _item;
        final long _tmpId;
        // Positions 0 to 9 match the aliases in the SELECT, so the reads must keep that order.
        _tmpId = _cursor.getLong(0);
        final String _tmpCombinationId;
        if (_cursor.isNull(1)) {
          _tmpCombinationId = null;
        } else {
          _tmpCombinationId = _cursor.getString(1);
        }
        final String _tmpCombinationName;
        if (_cursor.isNull(2)) {
          _tmpCombinationName = null;
        } else {
          _tmpCombinationName = _cursor.getString(2);
        }
        final String _tmpSkuId;
        if (_cursor.isNull(3)) {
          _tmpSkuId = null;
        } else {
          _tmpSkuId = _cursor.getString(3);
        }
        final int _tmpComType;
        _tmpComType = _cursor.getInt(4);
        final int _tmpSortIndex;
        _tmpSortIndex = _cursor.getInt(5);
        final int _tmpMinChoice;
        _tmpMinChoice = _cursor.getInt(6);
        final int _tmpMaxChoice;
        _tmpMaxChoice = _cursor.getInt(7);
        final int _tmpIsRepeat;
        // isRepeat is read back as the plain int that was stored, with no conversion to boolean.
        _tmpIsRepeat = _cursor.getInt(8);
        final String _tmpRemark;
        if (_cursor.isNull(9)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(9);
        }
        // The arguments follow the same order as the columns, so the constructor's parameter order
        // is part of this mapping.
        _item = new GoodsCombinationGroup(_tmpId,_tmpCombinationId,_tmpCombinationName,_tmpSkuId,_tmpComType,_tmpSortIndex,_tmpMinChoice,_tmpMaxChoice,_tmpIsRepeat,_tmpRemark);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are freed in finally, whether or not the mapping loop
      // completes.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
