/*
 * Keeps goods practice option rows in tbl_mds_goods_practice_sons through Room. A list of options
 * is upserted in one transaction, the table can be cleared, and every row can be read back into
 * Practice objects. The constructor builds the insert adapter and the pooled delete statement once
 * against the same database. Reads map cursor columns by fixed position.
 */
package com.weltanix.lib_data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weltanix.lib_data.db.basic_entity.Practice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PracticeDao_Impl implements PracticeDao {

    private final RoomDatabase db;

    // Upsert adapter whose column list and bind order are fixed in the constructor.
    private final EntityInsertionAdapter<Practice> insertionAdapterOfPractice;

    // Pooled delete-all statement; it is acquired and released around each use.
    private final SharedSQLiteStatement deleteAllStatement;

    public PracticeDao_Impl(RoomDatabase _db) {
        this.db = _db;
        this.insertionAdapterOfPractice = new EntityInsertionAdapter<Practice>(_db) {
            @Override
            public String createQuery() {
                // A row with an existing key is overwritten. nullif turns an id of 0 into NULL, so
                // that record is not stored under key 0.
                return "INSERT OR REPLACE INTO `tbl_mds_goods_practice_sons` (`id`,`goodsId`,`practiceId`,`practiceItemId`,`practiceItemName`,`addPriceType`,`addPrice`,`isDefault`,`isRec`,`sortIndex`,`remark`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Practice value) {
                // Bind positions 1 to 11 follow the INSERT column order. A change to either must
                // also be made to the other and to the select list in getAllPractices.
                stmt.bindLong(1, value.getId());
                if (value.getGoodsId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getGoodsId());
                }
                if (value.getPracticeId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPracticeId());
                }
                if (value.getPracticeItemId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPracticeItemId());
                }
                if (value.getPracticeItemName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPracticeItemName());
                }
                stmt.bindLong(6, value.getAddPriceType());
                stmt.bindDouble(7, value.getAddPrice());
                // isDefault and isRec are integer flags and are bound as longs, like the other
                // numeric columns.
                stmt.bindLong(8, value.isDefault());
                stmt.bindLong(9, value.isRec());
                stmt.bindLong(10, value.getSortIndex());
                if (value.getRemark() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getRemark());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                String _query = "delete from tbl_mds_goods_practice_sons";
                return _query;
            }
        };
    }

    @Override
    public List<Long> insertPractice(final List<Practice> practiceList) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // All rows are written inside the same transaction, so an exception on any row rolls
            // back the whole list. The returned ids follow the order of the input list.
            List<Long> _result = insertionAdapterOfPractice.insertAndReturnIdsList(practiceList);
            // Without this call, endTransaction rolls the inserts back.
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally, even when the
        // delete fails.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
            // The number of removed rows is neither counted nor returned.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public List<Practice> getAllPractices() {
        final String _sql = "select `tbl_mds_goods_practice_sons`.`id` AS `id`, `tbl_mds_goods_practice_sons`.`goodsId` AS `goodsId`, `tbl_mds_goods_practice_sons`.`practiceId` AS `practiceId`, `tbl_mds_goods_practice_sons`.`practiceItemId` AS `practiceItemId`, `tbl_mds_goods_practice_sons`.`practiceItemName` AS `practiceItemName`, `tbl_mds_goods_practice_sons`.`addPriceType` AS `addPriceType`, `tbl_mds_goods_practice_sons`.`addPrice` AS `addPrice`, `tbl_mds_goods_practice_sons`.`isDefault` AS `isDefault`, `tbl_mds_goods_practice_sons`.`isRec` AS `isRec`, `tbl_mds_goods_practice_sons`.`sortIndex` AS `sortIndex`, `tbl_mds_goods_practice_sons`.`remark` AS `remark` from tbl_mds_goods_practice_sons";
        // The query takes zero bind arguments, and the pooled query object is released in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        // Runs with no cancellation signal. The false flag means the cursor is not copied into
        // memory before it is read.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Column positions follow the select list above
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfGoodsId = 1;
            final int _cursorIndexOfPracticeId = 2;
            final int _cursorIndexOfPracticeItemId = 3;
            final int _cursorIndexOfPracticeItemName = 4;
            final int _cursorIndexOfAddPriceType = 5;
            final int _cursorIndexOfAddPrice = 6;
            final int _cursorIndexOfIsDefault = 7;
            final int _cursorIndexOfIsRec = 8;
            final int _cursorIndexOfSortIndex = 9;
            final int _cursorIndexOfRemark = 10;
            // Pre-sized from the row count so the list does not grow while it fills. An empty
            // table gives an empty list, not null.
            final List<Practice> _result = new ArrayList<Practice>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Practice _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpGoodsId;
                // A NULL text column maps to null. The numeric columns below are read without a
                // null check.
                if (_cursor.isNull(_cursorIndexOfGoodsId)) {
                    _tmpGoodsId = null;
                } else {
                    _tmpGoodsId = _cursor.getString(_cursorIndexOfGoodsId);
                }
                final String _tmpPracticeId;
                if (_cursor.isNull(_cursorIndexOfPracticeId)) {
                    _tmpPracticeId = null;
                } else {
                    _tmpPracticeId = _cursor.getString(_cursorIndexOfPracticeId);
                }
                final String _tmpPracticeItemId;
                if (_cursor.isNull(_cursorIndexOfPracticeItemId)) {
                    _tmpPracticeItemId = null;
                } else {
                    _tmpPracticeItemId = _cursor.getString(_cursorIndexOfPracticeItemId);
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
                // Argument order must match the Practice constructor's parameters. Several
                // neighbouring values share a type, so a mismatch would swap them without a
                // compile error.
                _item = new Practice(_tmpId,_tmpGoodsId,_tmpPracticeId,_tmpPracticeItemId,_tmpPracticeItemName,_tmpAddPriceType,_tmpAddPrice,_tmpIsDefault,_tmpIsRec,_tmpSortIndex,_tmpRemark);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query in finally frees both, even when mapping
            // a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    // The queries in this class need no type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }
}
