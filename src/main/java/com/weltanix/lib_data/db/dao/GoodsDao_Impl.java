/*
 * Stores and reads Goods rows in the SQLite table tbl_mds_org_goods_pos through Room, and maps
 * each of the entity's 63 fields to a column in both directions. Writes go through a reusable
 * insert-or-replace adapter and two delete paths, and each runs in its own transaction. Reads
 * build one Goods per cursor row, either by fixed column position or by looking each column up by
 * name. The saleTimes and barcodes list fields pass through one shared CustomTypeConvert instance
 * on the way in and on the way out, so the text it writes must be text it can read back. Each
 * method that touches the database calls assertNotSuspendingTransaction before running its SQL.
 */
package com.weltanix.lib_data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weltanix.lib_data.db.basic_entity.Goods;
import com.weltanix.lib_data.db.basic_entity.SaleTime;
import com.weltanix.lib_data.db.database.CustomTypeConvert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements GoodsDao against the single RoomDatabase given at construction. The insert adapter
 * and the delete-all statement are defined once per instance and reused. The list-based queries
 * and deletes build new SQL on every call, because their number of placeholders depends on the
 * size of the list passed in.
 */
@SuppressWarnings("unchecked")
public final class GoodsDao_Impl implements GoodsDao {
    /**
     * Database used by every method for queries, compiled statements and transactions; it is set
     * once in the constructor and never replaced.
     */
    private final RoomDatabase __db;

    /**
     * Insert-or-replace adapter that turns each Goods into one run of the 63-placeholder
     * statement; insertGoodPos is its only user in this class.
     */
    private final EntityInsertionAdapter<Goods> __insertionAdapterOfGoods;

    /**
     * Reusable compiled delete-all statement. deleteALl must acquire it and then release it again,
     * so that a later call can reuse it instead of compiling the SQL anew.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteALl;

    /**
     * Converter for the two list-typed fields. It is created with the DAO and shared by bind and
     * by both row readers, so saleTimes and barcodes are encoded and decoded by the same object.
     */
    private final CustomTypeConvert __customTypeConvert = new CustomTypeConvert();

    /**
     * Only defines the SQL text and the binding rules. Room compiles a shared statement's SQL when
     * the statement is first acquired, so creating this DAO does not yet run anything against the
     * database.
     */
    public GoodsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // createQuery supplies the SQL once and bind fills it for each entity. The adapter is
        // handed a whole list at insert time and runs the statement once per element.
        this.__insertionAdapterOfGoods = new EntityInsertionAdapter<Goods>(__db) {
            @Override
            public String createQuery() {
                // The column list and the placeholders must keep the same length and order as the
                // bind indexes below: 63 columns, 63 placeholders, and bind index n fills the n-th
                // column. nullif(?, 0) turns a bound id of 0 into NULL, so the table's own key
                // rules decide what is stored for an entity whose id is still 0. OR REPLACE
                // deletes any row that conflicts on a unique key and then inserts this one.
                return "INSERT OR REPLACE INTO `tbl_mds_org_goods_pos` (`id`,`skuId`,`categoryId`,`categoryCode`,`categoryName`,`skuCode`,`goodsId`,`goodsName`,`goodsCode`,`goodsImgUrl`,`goodsType`,`mnemonicCode`,`isWeight`,`remark`,`stdUnit`,`saleUnit`,`salesPrice`,`vipPrice`,`salesTaxRate`,`salesTaxCode`,`convertRate`,`incomeSubjectName`,`incomeSubjectId`,`bookId`,`segmentId`,`stdUnitId`,`saleUnitId`,`departKey`,`departName`,`goodsMark`,`goodsAlias`,`specs`,`isShelfLife`,`shelfType`,`shelfLifeDays`,`isActive`,`deductionOfInventory`,`isDiscount`,`spuType`,`isShoppingBag`,`sellSeparately`,`sortIndex`,`supplyCategoryId`,`supplyCategoryCode`,`supplyCategoryName`,`minSaleQty`,`maxSaleQty`,`dayType`,`isControlSaleDay`,`startDay`,`endDay`,`saleDay`,`saleTime`,`saleTimes`,`isPosShelves`,`isCanDecimal`,`combinationShareType`,`barcodes`,`costDepartmentId`,`costDepartmentName`,`packingCharge`,`isPrinter`,`skuSortIndex`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Called once per Goods with the statement from createQuery. Parameter n here must
            // carry the value for the n-th column named there, because SQLite matches values to
            // columns only by position.
            @Override
            public void bind(SupportSQLiteStatement stmt, Goods value) {
                // Bound as a plain long with no null branch, because getId yields a primitive.
                // This is the value the nullif in the SQL sees. For example, id 0 is written as
                // NULL and id 17 is written as 17.
                stmt.bindLong(1, value.getId());
                // Each String field follows this pattern. A null getter result becomes SQL NULL
                // through bindNull, and any other value goes through bindString. Both readers turn
                // a NULL cell back into a Java null.
                if (value.getSkuId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSkuId());
                }
                if (value.getCategoryId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCategoryId());
                }
                if (value.getCategoryCode() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCategoryCode());
                }
                if (value.getCategoryName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCategoryName());
                }
                if (value.getSkuCode() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSkuCode());
                }
                if (value.getGoodsId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getGoodsId());
                }
                if (value.getGoodsName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getGoodsName());
                }
                if (value.getGoodsCode() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getGoodsCode());
                }
                if (value.getGoodsImgUrl() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getGoodsImgUrl());
                }
                // Numeric fields such as goodsType have no null branch. Their getters feed
                // bindLong directly, so the number the entity holds is passed to SQLite as given.
                stmt.bindLong(11, value.getGoodsType());
                if (value.getMnemonicCode() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getMnemonicCode());
                }
                // isWeight is stored as a number, not a boolean, like isShelfLife, isActive,
                // isDiscount, isShoppingBag, isCanDecimal and isPrinter further down. getAllGoods
                // and queryBySkuId keep only rows whose isActive is non-zero.
                stmt.bindLong(13, value.isWeight());
                if (value.getRemark() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getRemark());
                }
                if (value.getStdUnit() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getStdUnit());
                }
                if (value.getSaleUnit() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getSaleUnit());
                }
                // salesPrice, vipPrice and salesTaxRate go through bindDouble at indexes 17 to 19.
                // Both readers take them back with getDouble at positions one lower.
                stmt.bindDouble(17, value.getSalesPrice());
                stmt.bindDouble(18, value.getVipPrice());
                stmt.bindDouble(19, value.getSalesTaxRate());
                if (value.getSalesTaxCode() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getSalesTaxCode());
                }
                stmt.bindDouble(21, value.getConvertRate());
                if (value.getIncomeSubjectName() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getIncomeSubjectName());
                }
                if (value.getIncomeSubjectId() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getIncomeSubjectId());
                }
                if (value.getBookId() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getBookId());
                }
                if (value.getSegmentId() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getSegmentId());
                }
                if (value.getStdUnitId() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getStdUnitId());
                }
                if (value.getSaleUnitId() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getSaleUnitId());
                }
                if (value.getDepartKey() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getDepartKey());
                }
                if (value.getDepartName() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getDepartName());
                }
                if (value.getGoodsMark() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getGoodsMark());
                }
                if (value.getGoodsAlias() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getGoodsAlias());
                }
                if (value.getSpecs() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getSpecs());
                }
                // Ten integer fields, bound at indexes 33 to 42 in this order. getAllGoods reads
                // them at positions 32 to 41, one less in each case, because cursor columns count
                // from 0 while bind indexes count from 1.
                stmt.bindLong(33, value.isShelfLife());
                stmt.bindLong(34, value.getShelfType());
                stmt.bindLong(35, value.getShelfLifeDays());
                stmt.bindLong(36, value.isActive());
                stmt.bindLong(37, value.getDeductionOfInventory());
                stmt.bindLong(38, value.isDiscount());
                stmt.bindLong(39, value.getSpuType());
                stmt.bindLong(40, value.isShoppingBag());
                stmt.bindLong(41, value.getSellSeparately());
                stmt.bindLong(42, value.getSortIndex());
                if (value.getSupplyCategoryId() == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindString(43, value.getSupplyCategoryId());
                }
                if (value.getSupplyCategoryCode() == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, value.getSupplyCategoryCode());
                }
                if (value.getSupplyCategoryName() == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, value.getSupplyCategoryName());
                }
                // The minimum and maximum sale quantities are bound as doubles, exactly as the
                // entity holds them. The readers take them back with getDouble in the same order.
                stmt.bindDouble(46, value.getMinSaleQty());
                stmt.bindDouble(47, value.getMaxSaleQty());
                if (value.getDayType() == null) {
                    stmt.bindNull(48);
                } else {
                    stmt.bindString(48, value.getDayType());
                }
                // isControlSaleDay is a String on the entity, unlike the integer is-fields above.
                // It therefore takes the nullable string path and is read back with getString.
                if (value.isControlSaleDay() == null) {
                    stmt.bindNull(49);
                } else {
                    stmt.bindString(49, value.isControlSaleDay());
                }
                // startDay and endDay are bound with bindLong and read back with getLong. Apart
                // from id, they are the only fields kept in the full long range instead of an int.
                stmt.bindLong(50, value.getStartDay());
                stmt.bindLong(51, value.getEndDay());
                if (value.getSaleDay() == null) {
                    stmt.bindNull(52);
                } else {
                    stmt.bindString(52, value.getSaleDay());
                }
                if (value.getSaleTime() == null) {
                    stmt.bindNull(53);
                } else {
                    stmt.bindString(53, value.getSaleTime());
                }
                // saleTimes is a list of SaleTime and has no SQLite type, so fromTimeSlotList
                // first turns it into one string. If that call returns null, the column gets NULL.
                // The readers pass the stored string back through timeslotConvertToList.
                final String _tmp = __customTypeConvert.fromTimeSlotList(value.getSaleTimes());
                if (_tmp == null) {
                    stmt.bindNull(54);
                } else {
                    stmt.bindString(54, _tmp);
                }
                // isPosShelves is also a String field and follows the same nullable string
                // pattern, with NULL for null.
                if (value.isPosShelves() == null) {
                    stmt.bindNull(55);
                } else {
                    stmt.bindString(55, value.isPosShelves());
                }
                stmt.bindLong(56, value.isCanDecimal());
                stmt.bindLong(57, value.getCombinationShareType());
                // barcodes is a list of String that fromStrList flattens into the single text
                // column at index 58. convertToList reverses this step when rows are read.
                final String _tmp_1 = __customTypeConvert.fromStrList(value.getBarcodes());
                if (_tmp_1 == null) {
                    stmt.bindNull(58);
                } else {
                    stmt.bindString(58, _tmp_1);
                }
                if (value.getCostDepartmentId() == null) {
                    stmt.bindNull(59);
                } else {
                    stmt.bindString(59, value.getCostDepartmentId());
                }
                if (value.getCostDepartmentName() == null) {
                    stmt.bindNull(60);
                } else {
                    stmt.bindString(60, value.getCostDepartmentName());
                }
                // packingCharge is bound as a double, while isPrinter and skuSortIndex are
                // numbers. Index 63 is the last placeholder, so adding a column means extending
                // the column list, the placeholders and this sequence together.
                stmt.bindDouble(61, value.getPackingCharge());
                stmt.bindLong(62, value.isPrinter());
                stmt.bindLong(63, value.getSkuSortIndex());
            }
        };
        // Shared statement that empties the table. It is defined once here and reused across
        // deleteALl calls, so the SQL is not compiled again on each call.
        this.__preparedStmtOfDeleteALl = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The statement has no WHERE clause, so every row is removed, whether isActive is
                // zero or not.
                final String _query = "delete from tbl_mds_org_goods_pos";
                return _query;
            }
        };
    }

    /**
     * Writes the whole list in one transaction and returns the row ids in the same order as the
     * input. If two elements share a key, the later one replaces the row the earlier one wrote,
     * because the statement is INSERT OR REPLACE. An empty list inserts nothing and returns an
     * empty list.
     */
    @Override
    public List<Long> insertGoodPos(final List<Goods> subject) {
        // Room throws here when called from inside a suspending transaction, because blocking DAO
        // calls like this one are not allowed there.
        __db.assertNotSuspendingTransaction();
        // Starting the transaction before the adapter runs makes all the inserts one unit. If one
        // fails part way through, the rows already written in this call are rolled back.
        __db.beginTransaction();
        try {
            // The adapter binds each Goods through bind above, runs the statement once per
            // element, and collects the row id that each insert returns.
            final List<Long> _result = __insertionAdapterOfGoods.insertAndReturnIdsList(subject);
            // Marks the work for commit. This line runs only when every insert succeeded, so an
            // exception skips it and endTransaction then rolls the work back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Always ends the transaction, whether it commits or rolls back. Without this line the
            // transaction would stay open on this thread after an exception.
            __db.endTransaction();
        }
    }

    /**
     * Removes every row from the table in one transaction and reuses the same compiled statement
     * across calls. It returns nothing.
     */
    @Override
    public void deleteALl() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts and released only in the finally
        // block, so it is handed back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteALl.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns how many rows were removed, but that count is not used,
            // so callers learn nothing about it.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released as the very last step, after endTransaction, so the shared statement is not
            // offered for reuse while this call is still inside its transaction.
            __preparedStmtOfDeleteALl.release(_stmt);
        }
    }

    /**
     * Returns every Goods whose isActive is non-zero, sorted by sortIndex from low to high. An
     * empty table, or a table with no active row, gives an empty list, never null.
     */
    @Override
    public List<Goods> getAllGoods() {
        // Columns are named in a fixed order, so the loop below can read them by position 0 to 62
        // without looking them up. Rows whose isActive is NULL are excluded too, because NULL != 0
        // is not true in SQL. Rows with equal sortIndex come back in no set order.
        final String _sql = "select `tbl_mds_org_goods_pos`.`id` AS `id`, `tbl_mds_org_goods_pos`.`skuId` AS `skuId`, `tbl_mds_org_goods_pos`.`categoryId` AS `categoryId`, `tbl_mds_org_goods_pos`.`categoryCode` AS `categoryCode`, `tbl_mds_org_goods_pos`.`categoryName` AS `categoryName`, `tbl_mds_org_goods_pos`.`skuCode` AS `skuCode`, `tbl_mds_org_goods_pos`.`goodsId` AS `goodsId`, `tbl_mds_org_goods_pos`.`goodsName` AS `goodsName`, `tbl_mds_org_goods_pos`.`goodsCode` AS `goodsCode`, `tbl_mds_org_goods_pos`.`goodsImgUrl` AS `goodsImgUrl`, `tbl_mds_org_goods_pos`.`goodsType` AS `goodsType`, `tbl_mds_org_goods_pos`.`mnemonicCode` AS `mnemonicCode`, `tbl_mds_org_goods_pos`.`isWeight` AS `isWeight`, `tbl_mds_org_goods_pos`.`remark` AS `remark`, `tbl_mds_org_goods_pos`.`stdUnit` AS `stdUnit`, `tbl_mds_org_goods_pos`.`saleUnit` AS `saleUnit`, `tbl_mds_org_goods_pos`.`salesPrice` AS `salesPrice`, `tbl_mds_org_goods_pos`.`vipPrice` AS `vipPrice`, `tbl_mds_org_goods_pos`.`salesTaxRate` AS `salesTaxRate`, `tbl_mds_org_goods_pos`.`salesTaxCode` AS `salesTaxCode`, `tbl_mds_org_goods_pos`.`convertRate` AS `convertRate`, `tbl_mds_org_goods_pos`.`incomeSubjectName` AS `incomeSubjectName`, `tbl_mds_org_goods_pos`.`incomeSubjectId` AS `incomeSubjectId`, `tbl_mds_org_goods_pos`.`bookId` AS `bookId`, `tbl_mds_org_goods_pos`.`segmentId` AS `segmentId`, `tbl_mds_org_goods_pos`.`stdUnitId` AS `stdUnitId`, `tbl_mds_org_goods_pos`.`saleUnitId` AS `saleUnitId`, `tbl_mds_org_goods_pos`.`departKey` AS `departKey`, `tbl_mds_org_goods_pos`.`departName` AS `departName`, `tbl_mds_org_goods_pos`.`goodsMark` AS `goodsMark`, `tbl_mds_org_goods_pos`.`goodsAlias` AS `goodsAlias`, `tbl_mds_org_goods_pos`.`specs` AS `specs`, `tbl_mds_org_goods_pos`.`isShelfLife` AS `isShelfLife`, `tbl_mds_org_goods_pos`.`shelfType` AS `shelfType`, `tbl_mds_org_goods_pos`.`shelfLifeDays` AS `shelfLifeDays`, `tbl_mds_org_goods_pos`.`isActive` AS `isActive`, `tbl_mds_org_goods_pos`.`deductionOfInventory` AS `deductionOfInventory`, `tbl_mds_org_goods_pos`.`isDiscount` AS `isDiscount`, `tbl_mds_org_goods_pos`.`spuType` AS `spuType`, `tbl_mds_org_goods_pos`.`isShoppingBag` AS `isShoppingBag`, `tbl_mds_org_goods_pos`.`sellSeparately` AS `sellSeparately`, `tbl_mds_org_goods_pos`.`sortIndex` AS `sortIndex`, `tbl_mds_org_goods_pos`.`supplyCategoryId` AS `supplyCategoryId`, `tbl_mds_org_goods_pos`.`supplyCategoryCode` AS `supplyCategoryCode`, `tbl_mds_org_goods_pos`.`supplyCategoryName` AS `supplyCategoryName`, `tbl_mds_org_goods_pos`.`minSaleQty` AS `minSaleQty`, `tbl_mds_org_goods_pos`.`maxSaleQty` AS `maxSaleQty`, `tbl_mds_org_goods_pos`.`dayType` AS `dayType`, `tbl_mds_org_goods_pos`.`isControlSaleDay` AS `isControlSaleDay`, `tbl_mds_org_goods_pos`.`startDay` AS `startDay`, `tbl_mds_org_goods_pos`.`endDay` AS `endDay`, `tbl_mds_org_goods_pos`.`saleDay` AS `saleDay`, `tbl_mds_org_goods_pos`.`saleTime` AS `saleTime`, `tbl_mds_org_goods_pos`.`saleTimes` AS `saleTimes`, `tbl_mds_org_goods_pos`.`isPosShelves` AS `isPosShelves`, `tbl_mds_org_goods_pos`.`isCanDecimal` AS `isCanDecimal`, `tbl_mds_org_goods_pos`.`combinationShareType` AS `combinationShareType`, `tbl_mds_org_goods_pos`.`barcodes` AS `barcodes`, `tbl_mds_org_goods_pos`.`costDepartmentId` AS `costDepartmentId`, `tbl_mds_org_goods_pos`.`costDepartmentName` AS `costDepartmentName`, `tbl_mds_org_goods_pos`.`packingCharge` AS `packingCharge`, `tbl_mds_org_goods_pos`.`isPrinter` AS `isPrinter`, `tbl_mds_org_goods_pos`.`skuSortIndex` AS `skuSortIndex` from tbl_mds_org_goods_pos where isActive!=0 order by sortIndex asc ";
        // Takes a pooled query object sized for zero bind arguments, since this SQL has no
        // placeholders. The release in the finally block hands it back to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Same guard as in the write methods. It runs after the query object is taken but before
        // the database is touched.
        __db.assertNotSuspendingTransaction();
        // false asks for the cursor as returned rather than a copied one, and null passes no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // getCount sizes the list up front, so adding one Goods per row never needs the list
            // to grow.
            final List<Goods> _result = new ArrayList<Goods>(_cursor.getCount());
            // Builds one Goods per row. moveToNext returns false after the last row, and at once
            // when the result is empty.
            while(_cursor.moveToNext()) {
                final Goods _item;
                final long _tmpId;
                // Position 0 is id, the first column in the SELECT list. It is read without a null
                // check because the entity field is a primitive long.
                _tmpId = _cursor.getLong(0);
                final String _tmpSkuId;
                // Each text column is checked with isNull first, and a NULL cell becomes a Java
                // null. Positions here equal the bind index minus one, so skuId, bound at 2, is
                // read at 1.
                if (_cursor.isNull(1)) {
                    _tmpSkuId = null;
                } else {
                    _tmpSkuId = _cursor.getString(1);
                }
                final String _tmpCategoryId;
                if (_cursor.isNull(2)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getString(2);
                }
                final String _tmpCategoryCode;
                if (_cursor.isNull(3)) {
                    _tmpCategoryCode = null;
                } else {
                    _tmpCategoryCode = _cursor.getString(3);
                }
                final String _tmpCategoryName;
                if (_cursor.isNull(4)) {
                    _tmpCategoryName = null;
                } else {
                    _tmpCategoryName = _cursor.getString(4);
                }
                final String _tmpSkuCode;
                if (_cursor.isNull(5)) {
                    _tmpSkuCode = null;
                } else {
                    _tmpSkuCode = _cursor.getString(5);
                }
                final String _tmpGoodsId;
                if (_cursor.isNull(6)) {
                    _tmpGoodsId = null;
                } else {
                    _tmpGoodsId = _cursor.getString(6);
                }
                final String _tmpGoodsName;
                if (_cursor.isNull(7)) {
                    _tmpGoodsName = null;
                } else {
                    _tmpGoodsName = _cursor.getString(7);
                }
                final String _tmpGoodsCode;
                if (_cursor.isNull(8)) {
                    _tmpGoodsCode = null;
                } else {
                    _tmpGoodsCode = _cursor.getString(8);
                }
                final String _tmpGoodsImgUrl;
                if (_cursor.isNull(9)) {
                    _tmpGoodsImgUrl = null;
                } else {
                    _tmpGoodsImgUrl = _cursor.getString(9);
                }
                final int _tmpGoodsType;
                // goodsType and the other int fields are read with getInt and have no null branch,
                // just as they had none when bound.
                _tmpGoodsType = _cursor.getInt(10);
                final String _tmpMnemonicCode;
                if (_cursor.isNull(11)) {
                    _tmpMnemonicCode = null;
                } else {
                    _tmpMnemonicCode = _cursor.getString(11);
                }
                final int _tmpIsWeight;
                _tmpIsWeight = _cursor.getInt(12);
                final String _tmpRemark;
                if (_cursor.isNull(13)) {
                    _tmpRemark = null;
                } else {
                    _tmpRemark = _cursor.getString(13);
                }
                final String _tmpStdUnit;
                if (_cursor.isNull(14)) {
                    _tmpStdUnit = null;
                } else {
                    _tmpStdUnit = _cursor.getString(14);
                }
                final String _tmpSaleUnit;
                if (_cursor.isNull(15)) {
                    _tmpSaleUnit = null;
                } else {
                    _tmpSaleUnit = _cursor.getString(15);
                }
                final double _tmpSalesPrice;
                // salesPrice, vipPrice and salesTaxRate sit at positions 16 to 18 and match bind
                // indexes 17 to 19 in the same order.
                _tmpSalesPrice = _cursor.getDouble(16);
                final double _tmpVipPrice;
                _tmpVipPrice = _cursor.getDouble(17);
                final double _tmpSalesTaxRate;
                _tmpSalesTaxRate = _cursor.getDouble(18);
                final String _tmpSalesTaxCode;
                if (_cursor.isNull(19)) {
                    _tmpSalesTaxCode = null;
                } else {
                    _tmpSalesTaxCode = _cursor.getString(19);
                }
                final double _tmpConvertRate;
                _tmpConvertRate = _cursor.getDouble(20);
                final String _tmpIncomeSubjectName;
                if (_cursor.isNull(21)) {
                    _tmpIncomeSubjectName = null;
                } else {
                    _tmpIncomeSubjectName = _cursor.getString(21);
                }
                final String _tmpIncomeSubjectId;
                if (_cursor.isNull(22)) {
                    _tmpIncomeSubjectId = null;
                } else {
                    _tmpIncomeSubjectId = _cursor.getString(22);
                }
                final String _tmpBookId;
                if (_cursor.isNull(23)) {
                    _tmpBookId = null;
                } else {
                    _tmpBookId = _cursor.getString(23);
                }
                final String _tmpSegmentId;
                if (_cursor.isNull(24)) {
                    _tmpSegmentId = null;
                } else {
                    _tmpSegmentId = _cursor.getString(24);
                }
                final String _tmpStdUnitId;
                if (_cursor.isNull(25)) {
                    _tmpStdUnitId = null;
                } else {
                    _tmpStdUnitId = _cursor.getString(25);
                }
                final String _tmpSaleUnitId;
                if (_cursor.isNull(26)) {
                    _tmpSaleUnitId = null;
                } else {
                    _tmpSaleUnitId = _cursor.getString(26);
                }
                final String _tmpDepartKey;
                if (_cursor.isNull(27)) {
                    _tmpDepartKey = null;
                } else {
                    _tmpDepartKey = _cursor.getString(27);
                }
                final String _tmpDepartName;
                if (_cursor.isNull(28)) {
                    _tmpDepartName = null;
                } else {
                    _tmpDepartName = _cursor.getString(28);
                }
                final String _tmpGoodsMark;
                if (_cursor.isNull(29)) {
                    _tmpGoodsMark = null;
                } else {
                    _tmpGoodsMark = _cursor.getString(29);
                }
                final String _tmpGoodsAlias;
                if (_cursor.isNull(30)) {
                    _tmpGoodsAlias = null;
                } else {
                    _tmpGoodsAlias = _cursor.getString(30);
                }
                final String _tmpSpecs;
                if (_cursor.isNull(31)) {
                    _tmpSpecs = null;
                } else {
                    _tmpSpecs = _cursor.getString(31);
                }
                // Positions 32 to 41 hold the ten integer fields from isShelfLife to sortIndex, in
                // the same order in which bind wrote them.
                final int _tmpIsShelfLife;
                _tmpIsShelfLife = _cursor.getInt(32);
                final int _tmpShelfType;
                _tmpShelfType = _cursor.getInt(33);
                final int _tmpShelfLifeDays;
                _tmpShelfLifeDays = _cursor.getInt(34);
                final int _tmpIsActive;
                _tmpIsActive = _cursor.getInt(35);
                final int _tmpDeductionOfInventory;
                _tmpDeductionOfInventory = _cursor.getInt(36);
                final int _tmpIsDiscount;
                _tmpIsDiscount = _cursor.getInt(37);
                final int _tmpSpuType;
                _tmpSpuType = _cursor.getInt(38);
                final int _tmpIsShoppingBag;
                _tmpIsShoppingBag = _cursor.getInt(39);
                final int _tmpSellSeparately;
                _tmpSellSeparately = _cursor.getInt(40);
                final int _tmpSortIndex;
                _tmpSortIndex = _cursor.getInt(41);
                final String _tmpSupplyCategoryId;
                if (_cursor.isNull(42)) {
                    _tmpSupplyCategoryId = null;
                } else {
                    _tmpSupplyCategoryId = _cursor.getString(42);
                }
                final String _tmpSupplyCategoryCode;
                if (_cursor.isNull(43)) {
                    _tmpSupplyCategoryCode = null;
                } else {
                    _tmpSupplyCategoryCode = _cursor.getString(43);
                }
                final String _tmpSupplyCategoryName;
                if (_cursor.isNull(44)) {
                    _tmpSupplyCategoryName = null;
                } else {
                    _tmpSupplyCategoryName = _cursor.getString(44);
                }
                // minSaleQty and maxSaleQty, at positions 45 and 46, come back as doubles.
                final double _tmpMinSaleQty;
                _tmpMinSaleQty = _cursor.getDouble(45);
                final double _tmpMaxSaleQty;
                _tmpMaxSaleQty = _cursor.getDouble(46);
                final String _tmpDayType;
                if (_cursor.isNull(47)) {
                    _tmpDayType = null;
                } else {
                    _tmpDayType = _cursor.getString(47);
                }
                final String _tmpIsControlSaleDay;
                if (_cursor.isNull(48)) {
                    _tmpIsControlSaleDay = null;
                } else {
                    _tmpIsControlSaleDay = _cursor.getString(48);
                }
                // startDay and endDay are read with getLong, matching the bindLong used when they
                // were written.
                final long _tmpStartDay;
                _tmpStartDay = _cursor.getLong(49);
                final long _tmpEndDay;
                _tmpEndDay = _cursor.getLong(50);
                final String _tmpSaleDay;
                if (_cursor.isNull(51)) {
                    _tmpSaleDay = null;
                } else {
                    _tmpSaleDay = _cursor.getString(51);
                }
                final String _tmpSaleTime;
                if (_cursor.isNull(52)) {
                    _tmpSaleTime = null;
                } else {
                    _tmpSaleTime = _cursor.getString(52);
                }
                // saleTimes is first read as raw text at position 53. A NULL cell gives null, and
                // that null is still passed to the converter below.
                final String _tmp;
                if (_cursor.isNull(53)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(53);
                }
                final List<SaleTime> _tmpSaleTimes;
                // timeslotConvertToList rebuilds the SaleTime list from that text. What it returns
                // for null text is decided inside CustomTypeConvert, and Goods receives that
                // result unchanged.
                _tmpSaleTimes = __customTypeConvert.timeslotConvertToList(_tmp);
                final String _tmpIsPosShelves;
                if (_cursor.isNull(54)) {
                    _tmpIsPosShelves = null;
                } else {
                    _tmpIsPosShelves = _cursor.getString(54);
                }
                final int _tmpIsCanDecimal;
                _tmpIsCanDecimal = _cursor.getInt(55);
                final int _tmpCombinationShareType;
                _tmpCombinationShareType = _cursor.getInt(56);
                // barcodes arrives as text at position 57, the column that fromStrList filled at
                // bind index 58.
                final String _tmp_1;
                if (_cursor.isNull(57)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(57);
                }
                final List<String> _tmpBarcodes;
                // convertToList turns the text back into a list of strings. As with saleTimes, its
                // handling of null text is decided in CustomTypeConvert.
                _tmpBarcodes = __customTypeConvert.convertToList(_tmp_1);
                final String _tmpCostDepartmentId;
                if (_cursor.isNull(58)) {
                    _tmpCostDepartmentId = null;
                } else {
                    _tmpCostDepartmentId = _cursor.getString(58);
                }
                final String _tmpCostDepartmentName;
                if (_cursor.isNull(59)) {
                    _tmpCostDepartmentName = null;
                } else {
                    _tmpCostDepartmentName = _cursor.getString(59);
                }
                final double _tmpPackingCharge;
                _tmpPackingCharge = _cursor.getDouble(60);
                final int _tmpIsPrinter;
                _tmpIsPrinter = _cursor.getInt(61);
                final int _tmpSkuSortIndex;
                _tmpSkuSortIndex = _cursor.getInt(62);
                // The arguments must follow the order of the Goods constructor's parameters. Two
                // swapped String arguments would still compile but would put values into the wrong
                // fields.
                _item = new Goods(_tmpId,_tmpSkuId,_tmpCategoryId,_tmpCategoryCode,_tmpCategoryName,_tmpSkuCode,_tmpGoodsId,_tmpGoodsName,_tmpGoodsCode,_tmpGoodsImgUrl,_tmpGoodsType,_tmpMnemonicCode,_tmpIsWeight,_tmpRemark,_tmpStdUnit,_tmpSaleUnit,_tmpSalesPrice,_tmpVipPrice,_tmpSalesTaxRate,_tmpSalesTaxCode,_tmpConvertRate,_tmpIncomeSubjectName,_tmpIncomeSubjectId,_tmpBookId,_tmpSegmentId,_tmpStdUnitId,_tmpSaleUnitId,_tmpDepartKey,_tmpDepartName,_tmpGoodsMark,_tmpGoodsAlias,_tmpSpecs,_tmpIsShelfLife,_tmpShelfType,_tmpShelfLifeDays,_tmpIsActive,_tmpDeductionOfInventory,_tmpIsDiscount,_tmpSpuType,_tmpIsShoppingBag,_tmpSellSeparately,_tmpSortIndex,_tmpSupplyCategoryId,_tmpSupplyCategoryCode,_tmpSupplyCategoryName,_tmpMinSaleQty,_tmpMaxSaleQty,_tmpDayType,_tmpIsControlSaleDay,_tmpStartDay,_tmpEndDay,_tmpSaleDay,_tmpSaleTime,_tmpSaleTimes,_tmpIsPosShelves,_tmpIsCanDecimal,_tmpCombinationShareType,_tmpBarcodes,_tmpCostDepartmentId,_tmpCostDepartmentName,_tmpPackingCharge,_tmpIsPrinter,_tmpSkuSortIndex);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query object goes back to the pool. Both steps
            // happen even if building a Goods throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the goodsId of every row whose categoryId is in the given list, one entry per
     * matching row and in no set order. Unlike the two Goods readers, this query has no isActive
     * condition, so inactive rows count too. Two rows with the same goodsId put it into the result
     * twice.
     */
    @Override
    public List<String> queryGoodsIdByCategory(final List<String> categoryId) {
        // The IN list gets one placeholder per category id, so a row matches when its categoryId
        // equals any element of the list.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Only goodsId is selected, so the cursor has a single column, at position 0.
        _stringBuilder.append("select goodsId from tbl_mds_org_goods_pos where categoryId in (");
        // A null list throws here at size(). An empty list produces in (), which SQLite accepts
        // and matches to no row, so the result is empty.
        final int _inputSize = categoryId.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The pooled query is sized to the list length, because it holds one argument per
        // placeholder. For example, three ids give in (?,?,?) and a query with three argument
        // slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        // Each category id is bound to its own placeholder. A null element is bound as NULL and
        // matches no row.
        for (String _id : categoryId) {
            if (_id == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _id);
            }
            _argIndex ++;
        }
        // Checked only after the SQL is built and bound, just before the query runs.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Duplicate ids in the input do not duplicate rows, since IN matches each row at most
            // once.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item;
                // A NULL goodsId is kept as a null element rather than skipped, so the list length
                // equals the number of matching rows.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            // The returned list is never null, but it may be empty.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the active Goods whose skuId is in the given list, in no set order. A skuId with no
     * active row is simply absent, so the result can be shorter than the input, and several rows
     * sharing one skuId all come back.
     */
    @Override
    public List<Goods> queryBySkuId(final List<String> skuIds) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // select * returns columns in the table's own order, which this code does not control.
        // Column positions are therefore looked up by name below rather than assumed.
        _stringBuilder.append("select *  from tbl_mds_org_goods_pos where skuId in (");
        final int _inputSize = skuIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // The closing parenthesis and the isActive test go in one append. The test matches the
        // filter used by getAllGoods.
        _stringBuilder.append(") and isActive!=0");
        final String _sql = _stringBuilder.toString();
        // No placeholder comes before the list, so the argument count is just the list size. For
        // example, ["A", null, "B"] gives 3, and the SQL ends with in (?,?,?) and isActive!=0.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // In that example slot 1 gets "A", slot 2 is bound as NULL and slot 3 gets "B". _argIndex
        // starts at 1 because SQLite numbers its parameters from 1.
        for (String _item : skuIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        // Same guard as the other readers, run once every argument is bound.
        __db.assertNotSuspendingTransaction();
        // The cursor is used as returned, with no copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // getColumnIndexOrThrow throws if a column is missing from the result, so a table
            // lacking any of these 63 columns fails here before any row is read. The indexes are
            // looked up once, outside the row loop.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfSkuCode = CursorUtil.getColumnIndexOrThrow(_cursor, "skuCode");
            final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
            final int _cursorIndexOfGoodsName = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsName");
            final int _cursorIndexOfGoodsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsCode");
            final int _cursorIndexOfGoodsImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsImgUrl");
            final int _cursorIndexOfGoodsType = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsType");
            final int _cursorIndexOfMnemonicCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mnemonicCode");
            final int _cursorIndexOfIsWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeight");
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            final int _cursorIndexOfStdUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "stdUnit");
            final int _cursorIndexOfSaleUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "saleUnit");
            final int _cursorIndexOfSalesPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "salesPrice");
            final int _cursorIndexOfVipPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "vipPrice");
            final int _cursorIndexOfSalesTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "salesTaxRate");
            final int _cursorIndexOfSalesTaxCode = CursorUtil.getColumnIndexOrThrow(_cursor, "salesTaxCode");
            final int _cursorIndexOfConvertRate = CursorUtil.getColumnIndexOrThrow(_cursor, "convertRate");
            final int _cursorIndexOfIncomeSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "incomeSubjectName");
            final int _cursorIndexOfIncomeSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "incomeSubjectId");
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
            final int _cursorIndexOfSegmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentId");
            final int _cursorIndexOfStdUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "stdUnitId");
            final int _cursorIndexOfSaleUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "saleUnitId");
            final int _cursorIndexOfDepartKey = CursorUtil.getColumnIndexOrThrow(_cursor, "departKey");
            final int _cursorIndexOfDepartName = CursorUtil.getColumnIndexOrThrow(_cursor, "departName");
            final int _cursorIndexOfGoodsMark = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsMark");
            final int _cursorIndexOfGoodsAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsAlias");
            final int _cursorIndexOfSpecs = CursorUtil.getColumnIndexOrThrow(_cursor, "specs");
            final int _cursorIndexOfIsShelfLife = CursorUtil.getColumnIndexOrThrow(_cursor, "isShelfLife");
            final int _cursorIndexOfShelfType = CursorUtil.getColumnIndexOrThrow(_cursor, "shelfType");
            final int _cursorIndexOfShelfLifeDays = CursorUtil.getColumnIndexOrThrow(_cursor, "shelfLifeDays");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfDeductionOfInventory = CursorUtil.getColumnIndexOrThrow(_cursor, "deductionOfInventory");
            final int _cursorIndexOfIsDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "isDiscount");
            final int _cursorIndexOfSpuType = CursorUtil.getColumnIndexOrThrow(_cursor, "spuType");
            final int _cursorIndexOfIsShoppingBag = CursorUtil.getColumnIndexOrThrow(_cursor, "isShoppingBag");
            final int _cursorIndexOfSellSeparately = CursorUtil.getColumnIndexOrThrow(_cursor, "sellSeparately");
            final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
            final int _cursorIndexOfSupplyCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "supplyCategoryId");
            final int _cursorIndexOfSupplyCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "supplyCategoryCode");
            final int _cursorIndexOfSupplyCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "supplyCategoryName");
            final int _cursorIndexOfMinSaleQty = CursorUtil.getColumnIndexOrThrow(_cursor, "minSaleQty");
            final int _cursorIndexOfMaxSaleQty = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSaleQty");
            final int _cursorIndexOfDayType = CursorUtil.getColumnIndexOrThrow(_cursor, "dayType");
            final int _cursorIndexOfIsControlSaleDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isControlSaleDay");
            final int _cursorIndexOfStartDay = CursorUtil.getColumnIndexOrThrow(_cursor, "startDay");
            final int _cursorIndexOfEndDay = CursorUtil.getColumnIndexOrThrow(_cursor, "endDay");
            final int _cursorIndexOfSaleDay = CursorUtil.getColumnIndexOrThrow(_cursor, "saleDay");
            final int _cursorIndexOfSaleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saleTime");
            final int _cursorIndexOfSaleTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "saleTimes");
            final int _cursorIndexOfIsPosShelves = CursorUtil.getColumnIndexOrThrow(_cursor, "isPosShelves");
            final int _cursorIndexOfIsCanDecimal = CursorUtil.getColumnIndexOrThrow(_cursor, "isCanDecimal");
            final int _cursorIndexOfCombinationShareType = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationShareType");
            final int _cursorIndexOfBarcodes = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodes");
            final int _cursorIndexOfCostDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "costDepartmentId");
            final int _cursorIndexOfCostDepartmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "costDepartmentName");
            final int _cursorIndexOfPackingCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "packingCharge");
            final int _cursorIndexOfIsPrinter = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrinter");
            final int _cursorIndexOfSkuSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "skuSortIndex");
            // The list is sized from the row count, as in getAllGoods.
            final List<Goods> _result = new ArrayList<Goods>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Goods _item_1;
                final long _tmpId;
                // Each field reads from its looked-up index, but the null handling matches
                // getAllGoods: text columns go through isNull, and numbers do not.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpSkuId;
                if (_cursor.isNull(_cursorIndexOfSkuId)) {
                    _tmpSkuId = null;
                } else {
                    _tmpSkuId = _cursor.getString(_cursorIndexOfSkuId);
                }
                final String _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                }
                final String _tmpCategoryCode;
                if (_cursor.isNull(_cursorIndexOfCategoryCode)) {
                    _tmpCategoryCode = null;
                } else {
                    _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
                }
                final String _tmpCategoryName;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategoryName = null;
                } else {
                    _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                }
                final String _tmpSkuCode;
                if (_cursor.isNull(_cursorIndexOfSkuCode)) {
                    _tmpSkuCode = null;
                } else {
                    _tmpSkuCode = _cursor.getString(_cursorIndexOfSkuCode);
                }
                final String _tmpGoodsId;
                if (_cursor.isNull(_cursorIndexOfGoodsId)) {
                    _tmpGoodsId = null;
                } else {
                    _tmpGoodsId = _cursor.getString(_cursorIndexOfGoodsId);
                }
                final String _tmpGoodsName;
                if (_cursor.isNull(_cursorIndexOfGoodsName)) {
                    _tmpGoodsName = null;
                } else {
                    _tmpGoodsName = _cursor.getString(_cursorIndexOfGoodsName);
                }
                final String _tmpGoodsCode;
                if (_cursor.isNull(_cursorIndexOfGoodsCode)) {
                    _tmpGoodsCode = null;
                } else {
                    _tmpGoodsCode = _cursor.getString(_cursorIndexOfGoodsCode);
                }
                final String _tmpGoodsImgUrl;
                if (_cursor.isNull(_cursorIndexOfGoodsImgUrl)) {
                    _tmpGoodsImgUrl = null;
                } else {
                    _tmpGoodsImgUrl = _cursor.getString(_cursorIndexOfGoodsImgUrl);
                }
                final int _tmpGoodsType;
                _tmpGoodsType = _cursor.getInt(_cursorIndexOfGoodsType);
                final String _tmpMnemonicCode;
                if (_cursor.isNull(_cursorIndexOfMnemonicCode)) {
                    _tmpMnemonicCode = null;
                } else {
                    _tmpMnemonicCode = _cursor.getString(_cursorIndexOfMnemonicCode);
                }
                final int _tmpIsWeight;
                _tmpIsWeight = _cursor.getInt(_cursorIndexOfIsWeight);
                final String _tmpRemark;
                if (_cursor.isNull(_cursorIndexOfRemark)) {
                    _tmpRemark = null;
                } else {
                    _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                }
                final String _tmpStdUnit;
                if (_cursor.isNull(_cursorIndexOfStdUnit)) {
                    _tmpStdUnit = null;
                } else {
                    _tmpStdUnit = _cursor.getString(_cursorIndexOfStdUnit);
                }
                final String _tmpSaleUnit;
                if (_cursor.isNull(_cursorIndexOfSaleUnit)) {
                    _tmpSaleUnit = null;
                } else {
                    _tmpSaleUnit = _cursor.getString(_cursorIndexOfSaleUnit);
                }
                final double _tmpSalesPrice;
                _tmpSalesPrice = _cursor.getDouble(_cursorIndexOfSalesPrice);
                final double _tmpVipPrice;
                _tmpVipPrice = _cursor.getDouble(_cursorIndexOfVipPrice);
                final double _tmpSalesTaxRate;
                _tmpSalesTaxRate = _cursor.getDouble(_cursorIndexOfSalesTaxRate);
                final String _tmpSalesTaxCode;
                if (_cursor.isNull(_cursorIndexOfSalesTaxCode)) {
                    _tmpSalesTaxCode = null;
                } else {
                    _tmpSalesTaxCode = _cursor.getString(_cursorIndexOfSalesTaxCode);
                }
                final double _tmpConvertRate;
                _tmpConvertRate = _cursor.getDouble(_cursorIndexOfConvertRate);
                final String _tmpIncomeSubjectName;
                if (_cursor.isNull(_cursorIndexOfIncomeSubjectName)) {
                    _tmpIncomeSubjectName = null;
                } else {
                    _tmpIncomeSubjectName = _cursor.getString(_cursorIndexOfIncomeSubjectName);
                }
                final String _tmpIncomeSubjectId;
                if (_cursor.isNull(_cursorIndexOfIncomeSubjectId)) {
                    _tmpIncomeSubjectId = null;
                } else {
                    _tmpIncomeSubjectId = _cursor.getString(_cursorIndexOfIncomeSubjectId);
                }
                final String _tmpBookId;
                if (_cursor.isNull(_cursorIndexOfBookId)) {
                    _tmpBookId = null;
                } else {
                    _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
                }
                final String _tmpSegmentId;
                if (_cursor.isNull(_cursorIndexOfSegmentId)) {
                    _tmpSegmentId = null;
                } else {
                    _tmpSegmentId = _cursor.getString(_cursorIndexOfSegmentId);
                }
                final String _tmpStdUnitId;
                if (_cursor.isNull(_cursorIndexOfStdUnitId)) {
                    _tmpStdUnitId = null;
                } else {
                    _tmpStdUnitId = _cursor.getString(_cursorIndexOfStdUnitId);
                }
                final String _tmpSaleUnitId;
                if (_cursor.isNull(_cursorIndexOfSaleUnitId)) {
                    _tmpSaleUnitId = null;
                } else {
                    _tmpSaleUnitId = _cursor.getString(_cursorIndexOfSaleUnitId);
                }
                final String _tmpDepartKey;
                if (_cursor.isNull(_cursorIndexOfDepartKey)) {
                    _tmpDepartKey = null;
                } else {
                    _tmpDepartKey = _cursor.getString(_cursorIndexOfDepartKey);
                }
                final String _tmpDepartName;
                if (_cursor.isNull(_cursorIndexOfDepartName)) {
                    _tmpDepartName = null;
                } else {
                    _tmpDepartName = _cursor.getString(_cursorIndexOfDepartName);
                }
                final String _tmpGoodsMark;
                if (_cursor.isNull(_cursorIndexOfGoodsMark)) {
                    _tmpGoodsMark = null;
                } else {
                    _tmpGoodsMark = _cursor.getString(_cursorIndexOfGoodsMark);
                }
                final String _tmpGoodsAlias;
                if (_cursor.isNull(_cursorIndexOfGoodsAlias)) {
                    _tmpGoodsAlias = null;
                } else {
                    _tmpGoodsAlias = _cursor.getString(_cursorIndexOfGoodsAlias);
                }
                final String _tmpSpecs;
                if (_cursor.isNull(_cursorIndexOfSpecs)) {
                    _tmpSpecs = null;
                } else {
                    _tmpSpecs = _cursor.getString(_cursorIndexOfSpecs);
                }
                final int _tmpIsShelfLife;
                _tmpIsShelfLife = _cursor.getInt(_cursorIndexOfIsShelfLife);
                final int _tmpShelfType;
                _tmpShelfType = _cursor.getInt(_cursorIndexOfShelfType);
                final int _tmpShelfLifeDays;
                _tmpShelfLifeDays = _cursor.getInt(_cursorIndexOfShelfLifeDays);
                final int _tmpIsActive;
                _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
                final int _tmpDeductionOfInventory;
                _tmpDeductionOfInventory = _cursor.getInt(_cursorIndexOfDeductionOfInventory);
                final int _tmpIsDiscount;
                _tmpIsDiscount = _cursor.getInt(_cursorIndexOfIsDiscount);
                final int _tmpSpuType;
                _tmpSpuType = _cursor.getInt(_cursorIndexOfSpuType);
                final int _tmpIsShoppingBag;
                _tmpIsShoppingBag = _cursor.getInt(_cursorIndexOfIsShoppingBag);
                final int _tmpSellSeparately;
                _tmpSellSeparately = _cursor.getInt(_cursorIndexOfSellSeparately);
                final int _tmpSortIndex;
                _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                final String _tmpSupplyCategoryId;
                if (_cursor.isNull(_cursorIndexOfSupplyCategoryId)) {
                    _tmpSupplyCategoryId = null;
                } else {
                    _tmpSupplyCategoryId = _cursor.getString(_cursorIndexOfSupplyCategoryId);
                }
                final String _tmpSupplyCategoryCode;
                if (_cursor.isNull(_cursorIndexOfSupplyCategoryCode)) {
                    _tmpSupplyCategoryCode = null;
                } else {
                    _tmpSupplyCategoryCode = _cursor.getString(_cursorIndexOfSupplyCategoryCode);
                }
                final String _tmpSupplyCategoryName;
                if (_cursor.isNull(_cursorIndexOfSupplyCategoryName)) {
                    _tmpSupplyCategoryName = null;
                } else {
                    _tmpSupplyCategoryName = _cursor.getString(_cursorIndexOfSupplyCategoryName);
                }
                final double _tmpMinSaleQty;
                _tmpMinSaleQty = _cursor.getDouble(_cursorIndexOfMinSaleQty);
                final double _tmpMaxSaleQty;
                _tmpMaxSaleQty = _cursor.getDouble(_cursorIndexOfMaxSaleQty);
                final String _tmpDayType;
                if (_cursor.isNull(_cursorIndexOfDayType)) {
                    _tmpDayType = null;
                } else {
                    _tmpDayType = _cursor.getString(_cursorIndexOfDayType);
                }
                final String _tmpIsControlSaleDay;
                if (_cursor.isNull(_cursorIndexOfIsControlSaleDay)) {
                    _tmpIsControlSaleDay = null;
                } else {
                    _tmpIsControlSaleDay = _cursor.getString(_cursorIndexOfIsControlSaleDay);
                }
                final long _tmpStartDay;
                _tmpStartDay = _cursor.getLong(_cursorIndexOfStartDay);
                final long _tmpEndDay;
                _tmpEndDay = _cursor.getLong(_cursorIndexOfEndDay);
                final String _tmpSaleDay;
                if (_cursor.isNull(_cursorIndexOfSaleDay)) {
                    _tmpSaleDay = null;
                } else {
                    _tmpSaleDay = _cursor.getString(_cursorIndexOfSaleDay);
                }
                final String _tmpSaleTime;
                if (_cursor.isNull(_cursorIndexOfSaleTime)) {
                    _tmpSaleTime = null;
                } else {
                    _tmpSaleTime = _cursor.getString(_cursorIndexOfSaleTime);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfSaleTimes)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfSaleTimes);
                }
                final List<SaleTime> _tmpSaleTimes;
                // Same conversion as in getAllGoods, so both readers produce the same SaleTime
                // list from the same stored text.
                _tmpSaleTimes = __customTypeConvert.timeslotConvertToList(_tmp);
                final String _tmpIsPosShelves;
                if (_cursor.isNull(_cursorIndexOfIsPosShelves)) {
                    _tmpIsPosShelves = null;
                } else {
                    _tmpIsPosShelves = _cursor.getString(_cursorIndexOfIsPosShelves);
                }
                final int _tmpIsCanDecimal;
                _tmpIsCanDecimal = _cursor.getInt(_cursorIndexOfIsCanDecimal);
                final int _tmpCombinationShareType;
                _tmpCombinationShareType = _cursor.getInt(_cursorIndexOfCombinationShareType);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfBarcodes)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfBarcodes);
                }
                final List<String> _tmpBarcodes;
                // barcodes text is turned back into a list in the same way as in getAllGoods.
                _tmpBarcodes = __customTypeConvert.convertToList(_tmp_1);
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
                final double _tmpPackingCharge;
                _tmpPackingCharge = _cursor.getDouble(_cursorIndexOfPackingCharge);
                final int _tmpIsPrinter;
                _tmpIsPrinter = _cursor.getInt(_cursorIndexOfIsPrinter);
                final int _tmpSkuSortIndex;
                _tmpSkuSortIndex = _cursor.getInt(_cursorIndexOfSkuSortIndex);
                // Same argument order as in getAllGoods. Both row readers must change together
                // whenever Goods gains or loses a field.
                _item_1 = new Goods(_tmpId,_tmpSkuId,_tmpCategoryId,_tmpCategoryCode,_tmpCategoryName,_tmpSkuCode,_tmpGoodsId,_tmpGoodsName,_tmpGoodsCode,_tmpGoodsImgUrl,_tmpGoodsType,_tmpMnemonicCode,_tmpIsWeight,_tmpRemark,_tmpStdUnit,_tmpSaleUnit,_tmpSalesPrice,_tmpVipPrice,_tmpSalesTaxRate,_tmpSalesTaxCode,_tmpConvertRate,_tmpIncomeSubjectName,_tmpIncomeSubjectId,_tmpBookId,_tmpSegmentId,_tmpStdUnitId,_tmpSaleUnitId,_tmpDepartKey,_tmpDepartName,_tmpGoodsMark,_tmpGoodsAlias,_tmpSpecs,_tmpIsShelfLife,_tmpShelfType,_tmpShelfLifeDays,_tmpIsActive,_tmpDeductionOfInventory,_tmpIsDiscount,_tmpSpuType,_tmpIsShoppingBag,_tmpSellSeparately,_tmpSortIndex,_tmpSupplyCategoryId,_tmpSupplyCategoryCode,_tmpSupplyCategoryName,_tmpMinSaleQty,_tmpMaxSaleQty,_tmpDayType,_tmpIsControlSaleDay,_tmpStartDay,_tmpEndDay,_tmpSaleDay,_tmpSaleTime,_tmpSaleTimes,_tmpIsPosShelves,_tmpIsCanDecimal,_tmpCombinationShareType,_tmpBarcodes,_tmpCostDepartmentId,_tmpCostDepartmentName,_tmpPackingCharge,_tmpIsPrinter,_tmpSkuSortIndex);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // Closes the cursor and then returns the query object to the pool, even on an
            // exception.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes every row whose skuId is in the list, active or not, in one transaction. An empty
     * list builds in () and deletes nothing, and a null list throws at size().
     */
    @Override
    public void deleteForSkuId(final List<String> skuIds) {
        // Unlike the query methods, this method runs the guard first, before any SQL is built.
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("delete from tbl_mds_org_goods_pos where skuId in (");
        final int _inputSize = skuIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // A new statement is compiled on each call, because the number of placeholders changes
        // with the list. It therefore cannot be a single shared statement like the one deleteALl
        // uses.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Values are bound before the transaction begins, and only the execution itself runs
        // inside it. A null element is bound as NULL and so matches no skuId.
        for (String _item : skuIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        // If executeUpdateDelete fails, setTransactionSuccessful is skipped, so endTransaction
        // rolls back and no row is removed.
        __db.beginTransaction();
        try {
            // The number of deleted rows is not passed back to the caller.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns no classes. This DAO creates its own CustomTypeConvert rather than needing one
     * supplied through the database, so the database setup has no converter to provide for it.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
