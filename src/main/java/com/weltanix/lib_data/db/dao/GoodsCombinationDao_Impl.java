/*
 * Writes, wipes and reads rows of tbl_mds_combination_sons, turning each GoodsCombination into
 * eleven columns and back. All three operations run on the one RoomDatabase in __db. The bulk
 * insert and the delete each run inside their own transaction, and the query builds entities from
 * a cursor. Reads use fixed column positions 0 to 10, not names, so the INSERT column list, the
 * bind indices, the SELECT aliases and the GoodsCombination constructor arguments must all keep
 * the same order.
 */
package com.weltanix.lib_data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weltanix.lib_data.db.basic_entity.GoodsCombination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GoodsCombinationDao_Impl implements GoodsCombinationDao {
  private final RoomDatabase __db;

  // The INSERT is compiled once, and this adapter binds one GoodsCombination per row each time it
  // runs.
  private final EntityInsertionAdapter<GoodsCombination> __insertionAdapterOfGoodsCombination;

  // Each statement taken with acquire must be handed back with release after use, as deleteALl
  // does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteALl;

  public GoodsCombinationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGoodsCombination = new EntityInsertionAdapter<GoodsCombination>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid. For example, id
        // 0 is stored under the next free rowid, while id 7 is written as 7. OR REPLACE removes
        // any row that clashes on a key instead of failing the insert.
        return "INSERT OR REPLACE INTO `tbl_mds_combination_sons` (`id`,`combinationId`,`skuId`,`subSkuId`,`sonPrice`,`plusSalePrice`,`convertRatio`,`remark`,`sortIndex`,`subGoodsName`,`subSaleUnit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodsCombination value) {
        // Placeholders are 1-based and follow the column list above. The raw id is bound as is,
        // and the SQL's nullif handles the 0 case.
        stmt.bindLong(1, value.getId());
        // bindString does not take null, so each nullable text field is checked and bound with
        // bindNull instead.
        if (value.getCombinationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCombinationId());
        }
        if (value.getSkuId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSkuId());
        }
        if (value.getSubSkuId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubSkuId());
        }
        stmt.bindDouble(5, value.getSonPrice());
        stmt.bindDouble(6, value.getPlusSalePrice());
        stmt.bindDouble(7, value.getConvertRatio());
        if (value.getRemark() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRemark());
        }
        stmt.bindLong(9, value.getSortIndex());
        if (value.getSubGoodsName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSubGoodsName());
        }
        if (value.getSubSaleUnit() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSubSaleUnit());
        }
      }
    };
    this.__preparedStmtOfDeleteALl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_mds_combination_sons";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertGoodsCombination(final List<GoodsCombination> goodsCombinationList) {
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of the batch.
    __db.beginTransaction();
    try {
      // Returns one rowid per input element, in input order; an id of 0 yields the newly assigned
      // rowid. An empty list gives an empty result and an empty commit.
      final List<Long> _result = __insertionAdapterOfGoodsCombination.insertAndReturnIdsList(goodsCombinationList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteALl() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released after it ends, inside
    // finally, so it goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteALl.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteALl.release(_stmt);
    }
  }

  @Override
  public List<GoodsCombination> queryAllGoodsCombinations() {
    final String _sql = "select `tbl_mds_combination_sons`.`id` AS `id`, `tbl_mds_combination_sons`.`combinationId` AS `combinationId`, `tbl_mds_combination_sons`.`skuId` AS `skuId`, `tbl_mds_combination_sons`.`subSkuId` AS `subSkuId`, `tbl_mds_combination_sons`.`sonPrice` AS `sonPrice`, `tbl_mds_combination_sons`.`plusSalePrice` AS `plusSalePrice`, `tbl_mds_combination_sons`.`convertRatio` AS `convertRatio`, `tbl_mds_combination_sons`.`remark` AS `remark`, `tbl_mds_combination_sons`.`sortIndex` AS `sortIndex`, `tbl_mds_combination_sons`.`subGoodsName` AS `subGoodsName`, `tbl_mds_combination_sons`.`subSaleUnit` AS `subSaleUnit` from tbl_mds_combination_sons";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used directly rather than copied, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is pre-sized to the row count, so an empty table gives an empty list, never null.
      final List<GoodsCombination> _result = new ArrayList<GoodsCombination>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GoodsCombination _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        final String _tmpCombinationId;
        if (_cursor.isNull(1)) {
          _tmpCombinationId = null;
        } else {
          _tmpCombinationId = _cursor.getString(1);
        }
        final String _tmpSkuId;
        if (_cursor.isNull(2)) {
          _tmpSkuId = null;
        } else {
          _tmpSkuId = _cursor.getString(2);
        }
        final String _tmpSubSkuId;
        if (_cursor.isNull(3)) {
          _tmpSubSkuId = null;
        } else {
          _tmpSubSkuId = _cursor.getString(3);
        }
        final double _tmpSonPrice;
        _tmpSonPrice = _cursor.getDouble(4);
        final double _tmpPlusSalePrice;
        _tmpPlusSalePrice = _cursor.getDouble(5);
        final double _tmpConvertRatio;
        _tmpConvertRatio = _cursor.getDouble(6);
        final String _tmpRemark;
        if (_cursor.isNull(7)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(7);
        }
        final int _tmpSortIndex;
        _tmpSortIndex = _cursor.getInt(8);
        final String _tmpSubGoodsName;
        if (_cursor.isNull(9)) {
          _tmpSubGoodsName = null;
        } else {
          _tmpSubGoodsName = _cursor.getString(9);
        }
        final String _tmpSubSaleUnit;
        if (_cursor.isNull(10)) {
          _tmpSubSaleUnit = null;
        } else {
          _tmpSubSaleUnit = _cursor.getString(10);
        }
        _item = new GoodsCombination(_tmpId,_tmpCombinationId,_tmpSkuId,_tmpSubSkuId,_tmpSonPrice,_tmpPlusSalePrice,_tmpConvertRatio,_tmpRemark,_tmpSortIndex,_tmpSubGoodsName,_tmpSubSaleUnit);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing returns the query object to RoomSQLiteQuery's pool.
      // This runs even if building an entity throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Every column is a primitive or a String, so no type converters are listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
