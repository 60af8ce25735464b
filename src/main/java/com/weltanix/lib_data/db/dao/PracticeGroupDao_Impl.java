/*
 * Keeps goods practice groups in tbl_mds_goods_practices through Room. One transaction upserts a
 * list, another clears the table, and a read loads every row into PracticeGroup objects. The
 * constructor builds the insert adapter and the pooled delete statement against the given
 * database. Each row carries limit fields (type, count, start, end), a repeat flag and a sort
 * position, all stored as integers.
 */
package com.weltanix.lib_data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weltanix.lib_data.db.basic_entity.PracticeGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PracticeGroupDao_Impl implements PracticeGroupDao {

    private final RoomDatabase db;

    // Upsert adapter; its SQL and bind order are set in the constructor.
    private final EntityInsertionAdapter<PracticeGroup> insertionAdapterOfPracticeGroup;

    // Pooled delete-all statement, acquired and released around each call.
    private final SharedSQLiteStatement deleteAllStatement;

    public PracticeGroupDao_Impl(RoomDatabase _db) {
        this.db = _db;
        this.insertionAdapterOfPracticeGroup = new EntityInsertionAdapter<PracticeGroup>(_db) {
            @Override
            public String createQuery() {
                // OR REPLACE overwrites a row that has the same key. nullif sends an id of 0 as
                // NULL so that it is not stored as key 0.
                return "INSERT OR REPLACE INTO `tbl_mds_goods_practices` (`id`,`goodsId`,`practiceId`,`practiceName`,`limitNumType`,`limitNum`,`limitNumStart`,`limitNumEnd`,`isRepeat`,`sortIndex`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PracticeGroup value) {
                // Positions 1 to 10 follow the INSERT column list and the select list in
                // getAllPracticesGroup; all three must change together.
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
                if (value.getPracticeName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPracticeName());
                }
                // The limit fields, the repeat flag and the sort index are ints bound as longs,
                // with no null case.
                stmt.bindLong(5, value.getLimitNumType());
                stmt.bindLong(6, value.getLimitNum());
                stmt.bindLong(7, value.getLimitNumStart());
                stmt.bindLong(8, value.getLimitNumEnd());
                stmt.bindLong(9, value.isRepeat());
                stmt.bindLong(10, value.getSortIndex());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                String _query = "delete from tbl_mds_goods_practices";
                return _query;
            }
        };
    }

    @Override
    public List<Long> insertPracticeGroup(final List<PracticeGroup> practiceList) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The whole list is written in one transaction and rolled back together on an
            // exception. The returned ids are in input order.
            List<Long> _result = insertionAdapterOfPracticeGroup.insertAndReturnIdsList(practiceList);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        // Acquired before the transaction starts and released in finally, so the shared statement
        // always returns to the pool.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
            // The count of deleted rows is discarded.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public List<PracticeGroup> getAllPracticesGroup() {
        final String _sql = "select `tbl_mds_goods_practices`.`id` AS `id`, `tbl_mds_goods_practices`.`goodsId` AS `goodsId`, `tbl_mds_goods_practices`.`practiceId` AS `practiceId`, `tbl_mds_goods_practices`.`practiceName` AS `practiceName`, `tbl_mds_goods_practices`.`limitNumType` AS `limitNumType`, `tbl_mds_goods_practices`.`limitNum` AS `limitNum`, `tbl_mds_goods_practices`.`limitNumStart` AS `limitNumStart`, `tbl_mds_goods_practices`.`limitNumEnd` AS `limitNumEnd`, `tbl_mds_goods_practices`.`isRepeat` AS `isRepeat`, `tbl_mds_goods_practices`.`sortIndex` AS `sortIndex` from tbl_mds_goods_practices";
        // The query has no bind arguments; the pooled query object is released when reading ends.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        // Reads outside any transaction, with no cancellation signal and no in-memory copy of the
        // cursor.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Column positions follow the select list above
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfGoodsId = 1;
            final int _cursorIndexOfPracticeId = 2;
            final int _cursorIndexOfPracticeName = 3;
            final int _cursorIndexOfLimitNumType = 4;
            final int _cursorIndexOfLimitNum = 5;
            final int _cursorIndexOfLimitNumStart = 6;
            final int _cursorIndexOfLimitNumEnd = 7;
            final int _cursorIndexOfIsRepeat = 8;
            final int _cursorIndexOfSortIndex = 9;
            // Pre-sized from the row count; an empty table yields an empty list.
            final List<PracticeGroup> _result = new ArrayList<PracticeGroup>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PracticeGroup _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpGoodsId;
                // A NULL text column maps to null, while the integer columns are read directly.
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
                // Arguments must follow the PracticeGroup constructor's parameter order. Six
                // neighbouring ints could be swapped without any compile error.
                _item = new PracticeGroup(_tmpId,_tmpGoodsId,_tmpPracticeId,_tmpPracticeName,_tmpLimitNumType,_tmpLimitNum,_tmpLimitNumStart,_tmpLimitNumEnd,_tmpIsRepeat,_tmpSortIndex);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor and releases the pooled query even when building a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    // The queries in this class need no type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }
}
