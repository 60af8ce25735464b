/*
 * Stores and reads GoodsCategory rows in the tbl_mds_goods_category table in Room. The constructor
 * prepares two reusable statements, an insert-or-replace adapter that binds all 24 columns of an
 * entity and a delete that empties the table, and the write methods run them inside a transaction
 * committed only when the statement finishes without throwing. The two query overloads filter by
 * level, or by level and type, keep rows that are active and shown, sort by sortIndex and rebuild
 * every row into a new GoodsCategory. Column order in the insert text, the bind indexes and the
 * constructor argument order have to stay aligned.
 */
package com.weltanix.lib_data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weltanix.lib_data.db.basic_entity.GoodsCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All methods share the one database handed to the constructor, and the two prepared statements
 * are built once here and reused by every later call instead of being set up per call.
 */
public final class GoodsCategoryDao_Impl implements GoodsCategoryDao {
    /**
     * Database every method runs against; it opens and ends the transactions of the write methods
     * and executes the read queries.
     */
    private final RoomDatabase __db;
    /**
     * Turns one GoodsCategory into a row for the insert-or-replace text, so a row that clashes on
     * a primary or unique key replaces the stored one instead of making the insert fail.
     */
    private final EntityInsertionAdapter<GoodsCategory> __insertionAdapterOfGoodsCategory;
    /**
     * Reusable delete statement; every acquire has to be matched by a release, which deleteAll
     * does in its finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public GoodsCategoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGoodsCategory = new EntityInsertionAdapter<GoodsCategory>(__db) {

            @Override
            public String createQuery() {
                // The column list fixes the placeholder numbers used in bind below: position 1 is
                // id, 2 is categoryType and so on up to 24 for costDepartmentName, so adding a
                // column means changing this text, the count of ? marks and the bind calls
                // together.
                return "INSERT OR REPLACE INTO `tbl_mds_goods_category` (`id`,`categoryType`,`categoryId`,`categoryName`,`categoryCode`,`parentId`,`parentCode`,`parentName`,`grandParentId`,`grandParentCode`,`grandParentName`,`categoryLevel`,`categoryMnemonicCode`,`isActive`,`remark`,`isShow`,`sortIndex`,`version`,`incomeSubjectId`,`incomeSubjectName`,`departmentId`,`departmentName`,`costDepartmentId`,`costDepartmentName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills all 24 placeholders for one entity; each String field is checked and bound as
            // SQL NULL when it is null, because bindString does not accept null, while each int
            // field goes straight to bindLong since a primitive can never be null.
            @Override
            public void bind(SupportSQLiteStatement stmt,
                    GoodsCategory value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                // A primitive int such as categoryType is widened to long for binding, so a type
                // of 2 is stored as the integer 2 with no null case.
                stmt.bindLong(2, value.getCategoryType());
                if (value.getCategoryId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCategoryId());
                }
                if (value.getCategoryName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCategoryName());
                }
                if (value.getCategoryCode() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCategoryCode());
                }
                if (value.getParentId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getParentId());
                }
                if (value.getParentCode() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getParentCode());
                }
                if (value.getParentName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getParentName());
                }
                if (value.getGrandParentId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getGrandParentId());
                }
                if (value.getGrandParentCode() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getGrandParentCode());
                }
                if (value.getGrandParentName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getGrandParentName());
                }
                // categoryLevel is the column both query overloads match against their first
                // argument.
                stmt.bindLong(12, value.getCategoryLevel());
                if (value.getCategoryMnemonicCode() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getCategoryMnemonicCode());
                }
                // isActive is stored as a number; both queries later keep only rows where it is
                // nonzero, so 0 hides a category from them.
                stmt.bindLong(14, value.isActive());
                if (value.getRemark() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getRemark());
                }
                // isShow must be exactly 1 for the queries to return the row, so a stored value of
                // 0 or 2 both keep it out of the results.
                stmt.bindLong(16, value.isShow());
                // sortIndex decides the ascending order in which the queries return rows.
                stmt.bindLong(17, value.getSortIndex());
                stmt.bindLong(18, value.getVersion());
                if (value.getIncomeSubjectId() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getIncomeSubjectId());
                }
                if (value.getIncomeSubjectName() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getIncomeSubjectName());
                }
                if (value.getDepartmentId() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getDepartmentId());
                }
                if (value.getDepartmentName() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getDepartmentName());
                }
                if (value.getCostDepartmentId() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getCostDepartmentId());
                }
                if (value.getCostDepartmentName() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getCostDepartmentName());
                }
            }
        };
        // The delete has no WHERE clause, so it removes every row of the table, and it has no
        // placeholders, so nothing is bound before it runs.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {

            @Override
            public String createQuery() {
                final String query = "delete from tbl_mds_goods_category";
                return query;
            }
        };
    }

    /**
     * Inserts or replaces every entity of the list inside one transaction and returns the row id
     * SQLite reports for each, in list order; if any insert throws, the transaction is not marked
     * successful and endTransaction rolls the whole batch back, so the table never keeps only part
     * of the list.
     */
    @Override
    public List<Long> insertGoodCategory(final List<GoodsCategory> subject) {
        // Throws if a suspending transaction is open on this database, because this blocking
        // method opens and closes its own transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfGoodsCategory.insertAndReturnIdsList(subject);
            // Reached only after the adapter has written the whole list; without this call
            // endTransaction would roll every insert back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on success and on exception, committing when setTransactionSuccessful was
            // reached and rolling back otherwise.
            __db.endTransaction();
        }
    }

    /**
     * Empties the table in its own transaction by reusing the shared delete statement; calling it
     * on an empty table changes nothing and does not fail.
     */
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction starts and returned in the finally
        // block after it ends, so it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // The count of deleted rows that this call returns is dropped, so callers cannot tell
            // how many categories were removed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Returns the active, shown categories at one level as new objects sorted by sortIndex, and an
     * empty list rather than null when nothing matches. Example: with a row at level 1, isActive
     * 1, isShow 1, sortIndex 5 and another at level 1, isActive 0, isShow 1, sortIndex 1, a call
     * with 1 returns only the first row.
     */
    @Override
    public List<GoodsCategory> queryGoodsCategory(final int categoryLevel) {
        // isActive != 0 accepts any nonzero flag while isShow=1 needs exactly 1; rows with equal
        // sortIndex come back in an order this SQL does not fix.
        final String _sql = "select * from tbl_mds_goods_category where categoryLevel =? and isActive !=0 and isShow=1 order by sortIndex asc";
        // Takes a pooled query object sized for one argument; it must be released after use, which
        // the finally block does once the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The level goes to placeholder 1, the only ? in the SQL, because SQLite numbers
        // placeholders from 1.
        _statement.bindLong(_argIndex, categoryLevel);
        __db.assertNotSuspendingTransaction();
        // Runs the query with no cancellation signal, so it blocks until the cursor is ready.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so the order in which
            // select * returns columns does not matter; a column absent from the table makes the
            // lookup throw.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            final int _cursorIndexOfParentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCode");
            final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentName");
            final int _cursorIndexOfGrandParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "grandParentId");
            final int _cursorIndexOfGrandParentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "grandParentCode");
            final int _cursorIndexOfGrandParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "grandParentName");
            final int _cursorIndexOfCategoryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryLevel");
            final int _cursorIndexOfCategoryMnemonicCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryMnemonicCode");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            final int _cursorIndexOfIsShow = CursorUtil.getColumnIndexOrThrow(_cursor, "isShow");
            final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfIncomeSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "incomeSubjectId");
            final int _cursorIndexOfIncomeSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "incomeSubjectName");
            final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
            final int _cursorIndexOfDepartmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentName");
            final int _cursorIndexOfCostDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "costDepartmentId");
            final int _cursorIndexOfCostDepartmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "costDepartmentName");
            // The list is sized to the cursor's row count up front, so adding the rows never has
            // to grow it.
            final List<GoodsCategory> _result = new ArrayList<GoodsCategory>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final GoodsCategory _item;
                final String _tmpId;
                // Each text column is checked with isNull first so that SQL NULL becomes a Java
                // null rather than being passed to getString.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final int _tmpCategoryType;
                // Integer columns are read with getInt and no null check, matching the write side,
                // where these fields are always bound as numbers.
                _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
                final String _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                }
                final String _tmpCategoryName;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategoryName = null;
                } else {
                    _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                }
                final String _tmpCategoryCode;
                if (_cursor.isNull(_cursorIndexOfCategoryCode)) {
                    _tmpCategoryCode = null;
                } else {
                    _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
                }
                final String _tmpParentId;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParentId = null;
                } else {
                    _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                }
                final String _tmpParentCode;
                if (_cursor.isNull(_cursorIndexOfParentCode)) {
                    _tmpParentCode = null;
                } else {
                    _tmpParentCode = _cursor.getString(_cursorIndexOfParentCode);
                }
                final String _tmpParentName;
                if (_cursor.isNull(_cursorIndexOfParentName)) {
                    _tmpParentName = null;
                } else {
                    _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
                }
                final String _tmpGrandParentId;
                if (_cursor.isNull(_cursorIndexOfGrandParentId)) {
                    _tmpGrandParentId = null;
                } else {
                    _tmpGrandParentId = _cursor.getString(_cursorIndexOfGrandParentId);
                }
                final String _tmpGrandParentCode;
                if (_cursor.isNull(_cursorIndexOfGrandParentCode)) {
                    _tmpGrandParentCode = null;
                } else {
                    _tmpGrandParentCode = _cursor.getString(_cursorIndexOfGrandParentCode);
                }
                final String _tmpGrandParentName;
                if (_cursor.isNull(_cursorIndexOfGrandParentName)) {
                    _tmpGrandParentName = null;
                } else {
                    _tmpGrandParentName = _cursor.getString(_cursorIndexOfGrandParentName);
                }
                final int _tmpCategoryLevel;
                _tmpCategoryLevel = _cursor.getInt(_cursorIndexOfCategoryLevel);
                final String _tmpCategoryMnemonicCode;
                if (_cursor.isNull(_cursorIndexOfCategoryMnemonicCode)) {
                    _tmpCategoryMnemonicCode = null;
                } else {
                    _tmpCategoryMnemonicCode = _cursor.getString(_cursorIndexOfCategoryMnemonicCode);
                }
                final int _tmpIsActive;
                _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
                final String _tmpRemark;
                if (_cursor.isNull(_cursorIndexOfRemark)) {
                    _tmpRemark = null;
                } else {
                    _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                }
                final int _tmpIsShow;
                _tmpIsShow = _cursor.getInt(_cursorIndexOfIsShow);
                final int _tmpSortIndex;
                _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                final int _tmpVersion;
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                final String _tmpIncomeSubjectId;
                if (_cursor.isNull(_cursorIndexOfIncomeSubjectId)) {
                    _tmpIncomeSubjectId = null;
                } else {
                    _tmpIncomeSubjectId = _cursor.getString(_cursorIndexOfIncomeSubjectId);
                }
                final String _tmpIncomeSubjectName;
                if (_cursor.isNull(_cursorIndexOfIncomeSubjectName)) {
                    _tmpIncomeSubjectName = null;
                } else {
                    _tmpIncomeSubjectName = _cursor.getString(_cursorIndexOfIncomeSubjectName);
                }
                final String _tmpDepartmentId;
                if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
                    _tmpDepartmentId = null;
                } else {
                    _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
                }
                final String _tmpDepartmentName;
                if (_cursor.isNull(_cursorIndexOfDepartmentName)) {
                    _tmpDepartmentName = null;
                } else {
                    _tmpDepartmentName = _cursor.getString(_cursorIndexOfDepartmentName);
                }
                final String _tmpCostDepartmentId;
                if (_cursor.isNull(_cursorIndexOfCostDepartmentId)) {
                    _tmpCostDepartmentId = null;
                } else {
                    _tmpCostDepartmentId = _cursor.getString(_cursorIndexOfCostDepartmentId);
                }
                final String _tmpCostDepartmentName;
                if (_cursor.isNull(_cursorIndexOfCostDepartmentName)) {
                    _tmpCostDepartmentName = null;
                } else {
                    _tmpCostDepartmentName = _cursor.getString(_cursorIndexOfCostDepartmentName);
                }
                // Arguments follow the same order as the insert's column list; swapping two String
                // arguments here would still compile but would silently mix up fields in every
                // returned object.
                _item = new GoodsCategory(_tmpId,_tmpCategoryType,_tmpCategoryId,_tmpCategoryName,_tmpCategoryCode,_tmpParentId,_tmpParentCode,_tmpParentName,_tmpGrandParentId,_tmpGrandParentCode,_tmpGrandParentName,_tmpCategoryLevel,_tmpCategoryMnemonicCode,_tmpIsActive,_tmpRemark,_tmpIsShow,_tmpSortIndex,_tmpVersion,_tmpIncomeSubjectId,_tmpIncomeSubjectName,_tmpDepartmentId,_tmpDepartmentName,_tmpCostDepartmentId,_tmpCostDepartmentName);
                _result.add(_item);
            }
            // The list is a fresh ArrayList built for this call, so the caller may change it
            // without touching the database.
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released, both after a normal return
            // and after an exception.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same filter, ordering and row mapping as the one-argument overload plus a match on
     * categoryType. Example: arguments 2 and 1 return active, shown rows whose categoryLevel is 2
     * and categoryType is 1, lowest sortIndex first, and an empty list when none exist.
     */
    @Override
    public List<GoodsCategory> queryGoodsCategory(final int categoryLevel,final int categoryType) {
        // The level test comes before the type test in the SQL, so the first ? takes the level and
        // the second the type.
        final String _sql = "select * from tbl_mds_goods_category where categoryLevel =? and categoryType=? and isActive !=0 and isShow=1 order by sortIndex asc";
        // The pooled query is sized for the two placeholders bound next.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, categoryLevel);
        _argIndex = 2;
        // Placeholder 2 receives the type; binding the two values in reverse order would match
        // level against the type argument and return the wrong categories.
        _statement.bindLong(_argIndex,categoryType);
        __db.assertNotSuspendingTransaction();
        // The query runs only after both values are bound and the suspending-transaction check has
        // passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // As in the other overload, positions are resolved by column name once per call rather
            // than once per row.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            final int _cursorIndexOfParentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCode");
            final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentName");
            final int _cursorIndexOfGrandParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "grandParentId");
            final int _cursorIndexOfGrandParentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "grandParentCode");
            final int _cursorIndexOfGrandParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "grandParentName");
            final int _cursorIndexOfCategoryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryLevel");
            final int _cursorIndexOfCategoryMnemonicCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryMnemonicCode");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            final int _cursorIndexOfIsShow = CursorUtil.getColumnIndexOrThrow(_cursor, "isShow");
            final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfIncomeSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "incomeSubjectId");
            final int _cursorIndexOfIncomeSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "incomeSubjectName");
            final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
            final int _cursorIndexOfDepartmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentName");
            final int _cursorIndexOfCostDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "costDepartmentId");
            final int _cursorIndexOfCostDepartmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "costDepartmentName");
            // An empty result leaves this list empty, so callers always get a non-null list.
            final List<GoodsCategory> _result = new ArrayList<GoodsCategory>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final GoodsCategory _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final int _tmpCategoryType;
                // categoryType is read back as a plain int; given the WHERE clause it always
                // equals the type argument in this overload.
                _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
                final String _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                }
                final String _tmpCategoryName;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategoryName = null;
                } else {
                    _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                }
                final String _tmpCategoryCode;
                if (_cursor.isNull(_cursorIndexOfCategoryCode)) {
                    _tmpCategoryCode = null;
                } else {
                    _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
                }
                final String _tmpParentId;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParentId = null;
                } else {
                    _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                }
                final String _tmpParentCode;
                if (_cursor.isNull(_cursorIndexOfParentCode)) {
                    _tmpParentCode = null;
                } else {
                    _tmpParentCode = _cursor.getString(_cursorIndexOfParentCode);
                }
                final String _tmpParentName;
                if (_cursor.isNull(_cursorIndexOfParentName)) {
                    _tmpParentName = null;
                } else {
                    _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
                }
                final String _tmpGrandParentId;
                if (_cursor.isNull(_cursorIndexOfGrandParentId)) {
                    _tmpGrandParentId = null;
                } else {
                    _tmpGrandParentId = _cursor.getString(_cursorIndexOfGrandParentId);
                }
                final String _tmpGrandParentCode;
                if (_cursor.isNull(_cursorIndexOfGrandParentCode)) {
                    _tmpGrandParentCode = null;
                } else {
                    _tmpGrandParentCode = _cursor.getString(_cursorIndexOfGrandParentCode);
                }
                final String _tmpGrandParentName;
                if (_cursor.isNull(_cursorIndexOfGrandParentName)) {
                    _tmpGrandParentName = null;
                } else {
                    _tmpGrandParentName = _cursor.getString(_cursorIndexOfGrandParentName);
                }
                final int _tmpCategoryLevel;
                // categoryLevel likewise always equals the level argument for rows returned here.
                _tmpCategoryLevel = _cursor.getInt(_cursorIndexOfCategoryLevel);
                final String _tmpCategoryMnemonicCode;
                if (_cursor.isNull(_cursorIndexOfCategoryMnemonicCode)) {
                    _tmpCategoryMnemonicCode = null;
                } else {
                    _tmpCategoryMnemonicCode = _cursor.getString(_cursorIndexOfCategoryMnemonicCode);
                }
                final int _tmpIsActive;
                _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
                final String _tmpRemark;
                if (_cursor.isNull(_cursorIndexOfRemark)) {
                    _tmpRemark = null;
                } else {
                    _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                }
                final int _tmpIsShow;
                _tmpIsShow = _cursor.getInt(_cursorIndexOfIsShow);
                final int _tmpSortIndex;
                _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                final int _tmpVersion;
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                final String _tmpIncomeSubjectId;
                if (_cursor.isNull(_cursorIndexOfIncomeSubjectId)) {
                    _tmpIncomeSubjectId = null;
                } else {
                    _tmpIncomeSubjectId = _cursor.getString(_cursorIndexOfIncomeSubjectId);
                }
                final String _tmpIncomeSubjectName;
                if (_cursor.isNull(_cursorIndexOfIncomeSubjectName)) {
                    _tmpIncomeSubjectName = null;
                } else {
                    _tmpIncomeSubjectName = _cursor.getString(_cursorIndexOfIncomeSubjectName);
                }
                final String _tmpDepartmentId;
                if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
                    _tmpDepartmentId = null;
                } else {
                    _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
                }
                final String _tmpDepartmentName;
                if (_cursor.isNull(_cursorIndexOfDepartmentName)) {
                    _tmpDepartmentName = null;
                } else {
                    _tmpDepartmentName = _cursor.getString(_cursorIndexOfDepartmentName);
                }
                final String _tmpCostDepartmentId;
                if (_cursor.isNull(_cursorIndexOfCostDepartmentId)) {
                    _tmpCostDepartmentId = null;
                } else {
                    _tmpCostDepartmentId = _cursor.getString(_cursorIndexOfCostDepartmentId);
                }
                final String _tmpCostDepartmentName;
                if (_cursor.isNull(_cursorIndexOfCostDepartmentName)) {
                    _tmpCostDepartmentName = null;
                } else {
                    _tmpCostDepartmentName = _cursor.getString(_cursorIndexOfCostDepartmentName);
                }
                // The entity is built in the same argument order as in the other overload, so a
                // change to the GoodsCategory constructor has to be made in both places.
                _item = new GoodsCategory(_tmpId,_tmpCategoryType,_tmpCategoryId,_tmpCategoryName,_tmpCategoryCode,_tmpParentId,_tmpParentCode,_tmpParentName,_tmpGrandParentId,_tmpGrandParentCode,_tmpGrandParentName,_tmpCategoryLevel,_tmpCategoryMnemonicCode,_tmpIsActive,_tmpRemark,_tmpIsShow,_tmpSortIndex,_tmpVersion,_tmpIncomeSubjectId,_tmpIncomeSubjectName,_tmpDepartmentId,_tmpDepartmentName,_tmpCostDepartmentId,_tmpCostDepartmentName);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cleanup order matches the other overload: close the cursor, then hand the query
            // object back to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list because every column maps straight to a String or an int, so this
     * class needs no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
