/*
 * Stores and reads order sale detail rows of the mds_order_sale_detail table through Room, mapping
 * each OrderGoods object onto 85 columns. The constructor prepares one insertion adapter and two
 * reusable delete statements over the shared RoomDatabase; each DAO method borrows one of these,
 * or builds its own statement, runs it inside a database transaction or a cursor read, and hands
 * it back. Reads bind an order number, walk a Cursor column by column, and rebuild OrderGoods
 * through its all-argument constructor. The INSERT column list, the bind positions, the cursor
 * lookups and the constructor argument order must therefore stay aligned. The two queries split an
 * order's rows by whether goodsType equals 7.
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

import com.weltanix.lib_data.db.local_eneity.OrderGoods;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-backed implementation of OrderGoodsDao bound to one RoomDatabase. Every public method is
 * blocking and runs on the calling thread. Each method first asserts it is not inside a suspending
 * transaction, then either writes inside its own transaction or reads through a cursor that is
 * closed before returning. Instances keep no per-call state beyond the reusable statements, so one
 * object can serve repeated calls.
 */
public final class OrderGoodsDao_Impl implements OrderGoodsDao {
    /**
     * The database every method goes through for the transaction check,
     * beginTransaction/endTransaction, compileStatement and cursor queries. The three prepared
     * objects below are also built against this same instance. A DAO object therefore only ever
     * touches the database it was constructed with.
     */
    private final RoomDatabase __db;

    /**
     * Holds the INSERT OR REPLACE text and the mapping from an OrderGoods object to its 85
     * parameters. Only insertOrderGoods uses it. It extends Room's shared statement, so the
     * compiled INSERT is reused across rows and calls instead of being recompiled for each entity.
     */
    private final EntityInsertionAdapter<OrderGoods> __insertionAdapterOfOrderGoods;

    /**
     * Reusable statement that clears the whole table; deleteAll acquires it and releases it after
     * the transaction ends, so the next caller can take the same compiled statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Reusable statement that deletes the rows of one order number; the single placeholder is
     * rebound on every call to deleteOrderGoods(String) before it runs.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteOrderGoods;

    /**
     * Stores the database and builds the three statement holders as anonymous subclasses. No SQL
     * is run here. Each holder supplies its text through createQuery, which Room calls when the
     * statement is first acquired and compiled. Constructing the DAO is therefore cheap, and an
     * error in the SQL text shows up on first use rather than here.
     */
    public OrderGoodsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOrderGoods = new EntityInsertionAdapter<OrderGoods>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row whose key or unique column matches an existing row
                // deletes that row and takes its place instead of failing the insert. nullif(?, 0)
                // turns a bound detailId of 0 into NULL. When detailId is an integer primary key,
                // a NULL lets SQLite pick a fresh rowid. For example, inserting two entities with
                // detailId 0 creates two new rows, while inserting one with detailId 5 overwrites
                // an existing row 5.
                return "INSERT OR REPLACE INTO `mds_order_sale_detail` (`detailId`,`orderNo`,`sequenceId`,`skuId`,`skuCode`,`goodsId`,`goodsName`,`goodsCode`,`specs`,`goodsType`,`firstCategoryId`,`firstCategoryName`,`secondCategoryId`,`secondCategoryName`,`categoryId`,`categoryName`,`supplyGrandParentID`,`supplyGrandParentName`,`supplyParentID`,`supplyParentName`,`supplyCategoryId`,`supplyCategoryName`,`goodsQty`,`goodsPackage`,`goodsPayPrice`,`goodsPayAmount`,`salesPrice`,`goodsSaleAmount`,`actualReceiptAmount`,`pointAmount`,`barcode`,`detailRemark`,`isWeight`,`isGift`,`giveGoodsReson`,`giveDeputedBy`,`giveDeputedAccount`,`packageMark`,`goodsDiscountAmount`,`payDiscountAmount`,`saleUnit`,`convertRate`,`stdUnit`,`standardPrice`,`standardNum`,`salesTaxRate`,`salesTaxCode`,`isRefundedDiscount`,`deductionOfInventory`,`incomeSubjectName`,`incomeSubjectId`,`modifyPrice`,`isModifyPrice`,`modifyPriceReason`,`modifyPriceBy`,`modifyPriceTime`,`workdate`,`practice`,`practiceAmount`,`practiceSelectList`,`giveFlag`,`combinationDiscountAmount`,`relationGoodsDetailId`,`isDiscount`,`fixingsRelationId`,`sideDishStr`,`goodsAssemblyStr`,`convertRatio`,`supplyGoodsType`,`goodsAlias`,`isForceSoldOut`,`relationSkuId`,`isGuqing`,`minSaleQty`,`maxSaleQty`,`originSalesPrice`,`assembleAddPrice`,`isCanDecimal`,`combinationShareType`,`tagId`,`costDepartmentId`,`costDepartmentName`,`packingCharge`,`memberGiveAmount`,`isPrinted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OrderGoods value) {
                // detailId is a primitive and is bound unconditionally. The value 0 is the one the
                // SQL's nullif maps to NULL, so callers pass 0 for a new row and a real id to
                // update one.
                stmt.bindLong(1, value.getDetailId());
                // Nullable String columns follow this pattern throughout. A null field binds SQL
                // NULL, and any other value binds as text. The branch is required because the
                // framework statement rejects a null String passed to bindString with an
                // exception. Without it, a single empty field would abort the whole insert batch.
                if (value.getOrderNo() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOrderNo());
                }
                if (value.getSequenceId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSequenceId());
                }
                if (value.getSkuId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSkuId());
                }
                if (value.getSkuCode() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSkuCode());
                }
                if (value.getGoodsId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getGoodsId());
                }
                if (value.getGoodsName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getGoodsName());
                }
                if (value.getGoodsCode() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getGoodsCode());
                }
                if (value.getSpecs() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getSpecs());
                }
                // goodsType is a primitive, so every row written here has a non-NULL number. This
                // is why the two queries below, one with goodsType!=7 and one with goodsType=7,
                // together return every inserted row of an order and never return the same row
                // twice.
                stmt.bindLong(10, value.getGoodsType());
                if (value.getFirstCategoryId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getFirstCategoryId());
                }
                if (value.getFirstCategoryName() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getFirstCategoryName());
                }
                if (value.getSecondCategoryId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getSecondCategoryId());
                }
                if (value.getSecondCategoryName() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getSecondCategoryName());
                }
                if (value.getCategoryId() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getCategoryId());
                }
                if (value.getCategoryName() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getCategoryName());
                }
                if (value.getSupplyGrandParentID() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getSupplyGrandParentID());
                }
                if (value.getSupplyGrandParentName() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getSupplyGrandParentName());
                }
                if (value.getSupplyParentID() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getSupplyParentID());
                }
                if (value.getSupplyParentName() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getSupplyParentName());
                }
                if (value.getSupplyCategoryId() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getSupplyCategoryId());
                }
                if (value.getSupplyCategoryName() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getSupplyCategoryName());
                }
                // Quantities, prices and amounts are doubles and are stored as binary
                // floating-point REAL values. A price such as 19.9 is kept as the nearest double,
                // not an exact decimal, so sums and comparisons done on these columns need
                // rounding rather than equality checks.
                stmt.bindDouble(23, value.getGoodsQty());
                // goodsPackage is an integer column bound with bindLong; its int value widens to
                // long without loss.
                stmt.bindLong(24, value.getGoodsPackage());
                stmt.bindDouble(25, value.getGoodsPayPrice());
                stmt.bindDouble(26, value.getGoodsPayAmount());
                stmt.bindDouble(27, value.getSalesPrice());
                stmt.bindDouble(28, value.getGoodsSaleAmount());
                stmt.bindDouble(29, value.getActualReceiptAmount());
                stmt.bindDouble(30, value.getPointAmount());
                if (value.getBarcode() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getBarcode());
                }
                if (value.getDetailRemark() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getDetailRemark());
                }
                // isWeight and isGift are bound with bindLong, so their getters return integer
                // values, not Java booleans. They are stored and read back as plain integers, and
                // this file does not limit them to 0 and 1; any integer the entity holds
                // round-trips unchanged.
                stmt.bindLong(33, value.isWeight());
                stmt.bindLong(34, value.isGift());
                if (value.getGiveGoodsReson() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getGiveGoodsReson());
                }
                if (value.getGiveDeputedBy() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getGiveDeputedBy());
                }
                if (value.getGiveDeputedAccount() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getGiveDeputedAccount());
                }
                // packageMark is bound as an integer and read back with getInt; the value is
                // stored exactly as the entity holds it.
                stmt.bindLong(38, value.getPackageMark());
                stmt.bindDouble(39, value.getGoodsDiscountAmount());
                stmt.bindDouble(40, value.getPayDiscountAmount());
                if (value.getSaleUnit() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.getSaleUnit());
                }
                // convertRate is a double bound as REAL. Do not confuse it with convertRatio at
                // position 68, which is a separate integer column read back with getInt.
                stmt.bindDouble(42, value.getConvertRate());
                if (value.getStdUnit() == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindString(43, value.getStdUnit());
                }
                stmt.bindDouble(44, value.getStandardPrice());
                stmt.bindDouble(45, value.getStandardNum());
                stmt.bindDouble(46, value.getSalesTaxRate());
                if (value.getSalesTaxCode() == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindString(47, value.getSalesTaxCode());
                }
                // isRefundedDiscount and deductionOfInventory are integer values, bound and read
                // as whole numbers like the other is-prefixed fields.
                stmt.bindLong(48, value.isRefundedDiscount());
                stmt.bindLong(49, value.getDeductionOfInventory());
                if (value.getIncomeSubjectName() == null) {
                    stmt.bindNull(50);
                } else {
                    stmt.bindString(50, value.getIncomeSubjectName());
                }
                if (value.getIncomeSubjectId() == null) {
                    stmt.bindNull(51);
                } else {
                    stmt.bindString(51, value.getIncomeSubjectId());
                }
                // modifyPrice is a double amount, while isModifyPrice at the next position is a
                // separate integer flag. The two are independent columns, and nothing here ties
                // one to the other.
                stmt.bindDouble(52, value.getModifyPrice());
                stmt.bindLong(53, value.isModifyPrice());
                if (value.getModifyPriceReason() == null) {
                    stmt.bindNull(54);
                } else {
                    stmt.bindString(54, value.getModifyPriceReason());
                }
                if (value.getModifyPriceBy() == null) {
                    stmt.bindNull(55);
                } else {
                    stmt.bindString(55, value.getModifyPriceBy());
                }
                // modifyPriceTime is a long stored unchanged. Whatever time unit the entity uses
                // is preserved, because no conversion happens on the way in or out.
                stmt.bindLong(56, value.getModifyPriceTime());
                if (value.getWorkdate() == null) {
                    stmt.bindNull(57);
                } else {
                    stmt.bindString(57, value.getWorkdate());
                }
                if (value.getPractice() == null) {
                    stmt.bindNull(58);
                } else {
                    stmt.bindString(58, value.getPractice());
                }
                stmt.bindDouble(59, value.getPracticeAmount());
                if (value.getPracticeSelectList() == null) {
                    stmt.bindNull(60);
                } else {
                    stmt.bindString(60, value.getPracticeSelectList());
                }
                if (value.getGiveFlag() == null) {
                    stmt.bindNull(61);
                } else {
                    stmt.bindString(61, value.getGiveFlag());
                }
                stmt.bindDouble(62, value.getCombinationDiscountAmount());
                // relationGoodsDetailId is a boxed Long, so unlike the primitive columns it can be
                // absent. null binds NULL; any other value is unboxed into bindLong. The read side
                // checks isNull and restores null, so an empty link survives a round trip instead
                // of turning into 0.
                if (value.getRelationGoodsDetailId() == null) {
                    stmt.bindNull(63);
                } else {
                    stmt.bindLong(63, value.getRelationGoodsDetailId());
                }
                stmt.bindLong(64, value.isDiscount());
                // fixingsRelationId follows the same boxed-Long rule: null stays NULL in the table
                // and comes back as null.
                if (value.getFixingsRelationId() == null) {
                    stmt.bindNull(65);
                } else {
                    stmt.bindLong(65, value.getFixingsRelationId());
                }
                if (value.getSideDishStr() == null) {
                    stmt.bindNull(66);
                } else {
                    stmt.bindString(66, value.getSideDishStr());
                }
                if (value.getGoodsAssemblyStr() == null) {
                    stmt.bindNull(67);
                } else {
                    stmt.bindString(67, value.getGoodsAssemblyStr());
                }
                // convertRatio is an int column, distinct from the double convertRate at position
                // 42.
                stmt.bindLong(68, value.getConvertRatio());
                stmt.bindLong(69, value.getSupplyGoodsType());
                if (value.getGoodsAlias() == null) {
                    stmt.bindNull(70);
                } else {
                    stmt.bindString(70, value.getGoodsAlias());
                }
                // isForceSoldOut and, further on, isGuqing, isCanDecimal and isPrinted are integer
                // values bound with bindLong and read with getInt.
                stmt.bindLong(71, value.isForceSoldOut());
                if (value.getRelationSkuId() == null) {
                    stmt.bindNull(72);
                } else {
                    stmt.bindString(72, value.getRelationSkuId());
                }
                stmt.bindLong(73, value.isGuqing());
                // Each of minSaleQty, maxSaleQty, originSalesPrice and assembleAddPrice is a
                // double. No relation between minimum and maximum is checked here, and any pair of
                // values is stored as given.
                stmt.bindDouble(74, value.getMinSaleQty());
                stmt.bindDouble(75, value.getMaxSaleQty());
                stmt.bindDouble(76, value.getOriginSalesPrice());
                stmt.bindDouble(77, value.getAssembleAddPrice());
                stmt.bindLong(78, value.isCanDecimal());
                stmt.bindLong(79, value.getCombinationShareType());
                if (value.getTagId() == null) {
                    stmt.bindNull(80);
                } else {
                    stmt.bindString(80, value.getTagId());
                }
                if (value.getCostDepartmentId() == null) {
                    stmt.bindNull(81);
                } else {
                    stmt.bindString(81, value.getCostDepartmentId());
                }
                if (value.getCostDepartmentName() == null) {
                    stmt.bindNull(82);
                } else {
                    stmt.bindString(82, value.getCostDepartmentName());
                }
                // packingCharge and memberGiveAmount are the last two REAL columns; only isPrinted
                // comes after them.
                stmt.bindDouble(83, value.getPackingCharge());
                stmt.bindDouble(84, value.getMemberGiveAmount());
                // Position 85 is the last placeholder in createQuery. Adding a column means
                // appending it to the column list, adding one more ?, binding it here at the next
                // position, reading it in both query methods, and passing it to the OrderGoods
                // constructor in the same place.
                stmt.bindLong(85, value.isPrinted());
            }
        };
        // Statement holder for deleteAll. It has no parameters, so the same compiled statement can
        // be reused without any rebinding.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Unconditional delete with no WHERE clause, so it removes every row of the table
                // regardless of order number.
                final String _query = "delete from mds_order_sale_detail";
                return _query;
            }
        };
        // Statement holder for deleteOrderGoods(String). Its single parameter is bound fresh on
        // each acquire, so no value from an earlier call is carried over.
        this.__preparedStmtOfDeleteOrderGoods = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // orderNo =? uses SQL equality. A NULL argument compares as unknown and so deletes
                // nothing, even for rows whose orderNo is itself NULL.
                final String _query = "delete from mds_order_sale_detail where orderNo =?";
                return _query;
            }
        };
    }

    @Override
    public List<Long> insertOrderGoods(final List<OrderGoods> orderGoodsList) {
        // Room's check that this blocking call is not made from inside a suspending (coroutine)
        // transaction it cannot join. It throws IllegalStateException before the database is
        // touched.
        __db.assertNotSuspendingTransaction();
        // One transaction wraps every row, so a failure on any element rolls back the rows already
        // inserted in this call.
        __db.beginTransaction();
        try {
            // For each entity the adapter binds its fields and executes the shared INSERT, then
            // collects the row id that SQLite reports for that insert.
            List<Long> _result = __insertionAdapterOfOrderGoods.insertAndReturnIdsList(orderGoodsList);
            // Reached only when every insert succeeded. Without this call, endTransaction would
            // roll the whole batch back even though no exception was thrown.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Commits if the transaction was marked successful, otherwise rolls back. Because it
            // runs in finally, the transaction is closed on both the normal and the exception
            // path.
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled statement, or a fresh one if another thread holds it, before
        // the transaction starts. It is handed back only in the finally block below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the affected row count, but it is discarded here.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Releasing after endTransaction, and inside finally, returns the statement to the
            // holder even when the delete throws, so later calls can reuse it.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void deleteOrderGoods(final String orderNO) {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction begins. Binding only sets
        // parameter values and does not touch the database.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderGoods.acquire();
        // Needed because bindString rejects null; binding NULL keeps the call from throwing, and
        // the WHERE clause then matches nothing.
        if (orderNO == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, orderNO);
        }
        // The delete runs in its own transaction, which is marked successful only if
        // executeUpdateDelete returns normally.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Returned in finally after the transaction closes, so the next caller gets a
            // statement without stale state even when the delete failed.
            __preparedStmtOfDeleteOrderGoods.release(_stmt);
        }
    }

    @Override
    public List<OrderGoods> queryOrderGoodsList(final String orderNO) {
        // There is no ORDER BY, so SQL does not fix the order of the returned rows and callers
        // must not rely on it. The != test also excludes rows whose goodsType is NULL, though the
        // insert above never writes one.
        final String _sql = "select * from mds_order_sale_detail where orderNo=? and goodsType!=7";
        // Takes a pooled query object with one argument slot. It is handed back with release() in
        // the finally block and must not be used after that.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (orderNO == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, orderNO);
        }
        // Placed after binding because binding only fills the in-memory query object; the check
        // must pass before the cursor is opened.
        __db.assertNotSuspendingTransaction();
        // maybeCopy is false, so the live cursor is returned rather than an in-memory copy. The
        // null signal means the query cannot be cancelled once started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // Everything that reads the cursor sits inside this try so the cursor and the pooled query
        // are released even when a lookup or a read throws.
        try {
            // Column positions are resolved by name once, before the loop, and reused for every
            // row. The OrThrow lookup raises an exception if the table lacks any listed column, so
            // a schema mismatch fails the whole query instead of returning partly filled objects.
            final int _cursorIndexOfDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "detailId");
            final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
            final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceId");
            final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId");
            final int _cursorIndexOfSkuCode = CursorUtil.getColumnIndexOrThrow(_cursor, "skuCode");
            final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
            final int _cursorIndexOfGoodsName = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsName");
            final int _cursorIndexOfGoodsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsCode");
            final int _cursorIndexOfSpecs = CursorUtil.getColumnIndexOrThrow(_cursor, "specs");
            final int _cursorIndexOfGoodsType = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsType");
            final int _cursorIndexOfFirstCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "firstCategoryId");
            final int _cursorIndexOfFirstCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstCategoryName");
            final int _cursorIndexOfSecondCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "secondCategoryId");
            final int _cursorIndexOfSecondCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondCategoryName");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfSupplyGrandParentID = CursorUtil.getColumnIndexOrThrow(_cursor, "supplyGrandParentID");
            final int _cursorIndexOfSupplyGrandParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "supplyGrandParentName");
            final int _cursorIndexOfSupplyParentID = CursorUtil.getColumnIndexOrThrow(_cursor, "supplyParentID");
            final int _cursorIndexOfSupplyParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "supplyParentName");
            final int _cursorIndexOfSupplyCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "supplyCategoryId");
            final int _cursorIndexOfSupplyCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "supplyCategoryName");
            final int _cursorIndexOfGoodsQty = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsQty");
            final int _cursorIndexOfGoodsPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsPackage");
            final int _cursorIndexOfGoodsPayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsPayPrice");
            final int _cursorIndexOfGoodsPayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsPayAmount");
            final int _cursorIndexOfSalesPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "salesPrice");
            final int _cursorIndexOfGoodsSaleAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsSaleAmount");
            final int _cursorIndexOfActualReceiptAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "actualReceiptAmount");
            final int _cursorIndexOfPointAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "pointAmount");
            final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
            final int _cursorIndexOfDetailRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "detailRemark");
            final int _cursorIndexOfIsWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeight");
            final int _cursorIndexOfIsGift = CursorUtil.getColumnIndexOrThrow(_cursor, "isGift");
            final int _cursorIndexOfGiveGoodsReson = CursorUtil.getColumnIndexOrThrow(_cursor, "giveGoodsReson");
            final int _cursorIndexOfGiveDeputedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "giveDeputedBy");
            final int _cursorIndexOfGiveDeputedAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "giveDeputedAccount");
            final int _cursorIndexOfPackageMark = CursorUtil.getColumnIndexOrThrow(_cursor, "packageMark");
            final int _cursorIndexOfGoodsDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsDiscountAmount");
            final int _cursorIndexOfPayDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "payDiscountAmount");
            final int _cursorIndexOfSaleUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "saleUnit");
            final int _cursorIndexOfConvertRate = CursorUtil.getColumnIndexOrThrow(_cursor, "convertRate");
            final int _cursorIndexOfStdUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "stdUnit");
            final int _cursorIndexOfStandardPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "standardPrice");
            final int _cursorIndexOfStandardNum = CursorUtil.getColumnIndexOrThrow(_cursor, "standardNum");
            final int _cursorIndexOfSalesTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "salesTaxRate");
            final int _cursorIndexOfSalesTaxCode = CursorUtil.getColumnIndexOrThrow(_cursor, "salesTaxCode");
            final int _cursorIndexOfIsRefundedDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "isRefundedDiscount");
            final int _cursorIndexOfDeductionOfInventory = CursorUtil.getColumnIndexOrThrow(_cursor, "deductionOfInventory");
            final int _cursorIndexOfIncomeSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "incomeSubjectName");
            final int _cursorIndexOfIncomeSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "incomeSubjectId");
            final int _cursorIndexOfModifyPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyPrice");
            final int _cursorIndexOfIsModifyPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "isModifyPrice");
            final int _cursorIndexOfModifyPriceReason = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyPriceReason");
            final int _cursorIndexOfModifyPriceBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyPriceBy");
            final int _cursorIndexOfModifyPriceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyPriceTime");
            final int _cursorIndexOfWorkdate = CursorUtil.getColumnIndexOrThrow(_cursor, "workdate");
            final int _cursorIndexOfPractice = CursorUtil.getColumnIndexOrThrow(_cursor, "practice");
            final int _cursorIndexOfPracticeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "practiceAmount");
            final int _cursorIndexOfPracticeSelectList = CursorUtil.getColumnIndexOrThrow(_cursor, "practiceSelectList");
            final int _cursorIndexOfGiveFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "giveFlag");
            final int _cursorIndexOfCombinationDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationDiscountAmount");
            final int _cursorIndexOfRelationGoodsDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationGoodsDetailId");
            final int _cursorIndexOfIsDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "isDiscount");
            final int _cursorIndexOfFixingsRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "fixingsRelationId");
            final int _cursorIndexOfSideDishStr = CursorUtil.getColumnIndexOrThrow(_cursor, "sideDishStr");
            final int _cursorIndexOfGoodsAssemblyStr = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsAssemblyStr");
            final int _cursorIndexOfConvertRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "convertRatio");
            final int _cursorIndexOfSupplyGoodsType = CursorUtil.getColumnIndexOrThrow(_cursor, "supplyGoodsType");
            final int _cursorIndexOfGoodsAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsAlias");
            final int _cursorIndexOfIsForceSoldOut = CursorUtil.getColumnIndexOrThrow(_cursor, "isForceSoldOut");
            final int _cursorIndexOfRelationSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationSkuId");
            final int _cursorIndexOfIsGuqing = CursorUtil.getColumnIndexOrThrow(_cursor, "isGuqing");
            final int _cursorIndexOfMinSaleQty = CursorUtil.getColumnIndexOrThrow(_cursor, "minSaleQty");
            final int _cursorIndexOfMaxSaleQty = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSaleQty");
            final int _cursorIndexOfOriginSalesPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "originSalesPrice");
            final int _cursorIndexOfAssembleAddPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "assembleAddPrice");
            final int _cursorIndexOfIsCanDecimal = CursorUtil.getColumnIndexOrThrow(_cursor, "isCanDecimal");
            final int _cursorIndexOfCombinationShareType = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationShareType");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
            final int _cursorIndexOfCostDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "costDepartmentId");
            final int _cursorIndexOfCostDepartmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "costDepartmentName");
            final int _cursorIndexOfPackingCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "packingCharge");
            final int _cursorIndexOfMemberGiveAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "memberGiveAmount");
            final int _cursorIndexOfIsPrinted = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrinted");
            // Presized to the row count so adding rows never grows the list. Calling getCount also
            // makes the cursor determine how many rows match before the loop starts.
            final List<OrderGoods> _result = new ArrayList<OrderGoods>(_cursor.getCount());
            // The cursor starts before the first row. moveToNext advances one row at a time and
            // returns false once past the last row, so an empty result skips the loop and returns
            // an empty list.
            while(_cursor.moveToNext()) {
                final OrderGoods _item;
                final long _tmpDetailId;
                // detailId is read with getLong and no null check, because the entity field is a
                // primitive that cannot hold null.
                _tmpDetailId = _cursor.getLong(_cursorIndexOfDetailId);
                final String _tmpOrderNo;
                // String columns are checked with isNull first so that an SQL NULL becomes a Java
                // null, matching how the insert wrote it, instead of depending on what getString
                // does with a NULL cell.
                if (_cursor.isNull(_cursorIndexOfOrderNo)) {
                    _tmpOrderNo = null;
                } else {
                    _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
                }
                final String _tmpSequenceId;
                if (_cursor.isNull(_cursorIndexOfSequenceId)) {
                    _tmpSequenceId = null;
                } else {
                    _tmpSequenceId = _cursor.getString(_cursorIndexOfSequenceId);
                }
                final String _tmpSkuId;
                if (_cursor.isNull(_cursorIndexOfSkuId)) {
                    _tmpSkuId = null;
                } else {
                    _tmpSkuId = _cursor.getString(_cursorIndexOfSkuId);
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
                final String _tmpSpecs;
                if (_cursor.isNull(_cursorIndexOfSpecs)) {
                    _tmpSpecs = null;
                } else {
                    _tmpSpecs = _cursor.getString(_cursorIndexOfSpecs);
                }
                final int _tmpGoodsType;
                // goodsType is read directly as an int. Within this query it is never 7 for a
                // matched row, because the WHERE clause filters those rows out.
                _tmpGoodsType = _cursor.getInt(_cursorIndexOfGoodsType);
                final String _tmpFirstCategoryId;
                if (_cursor.isNull(_cursorIndexOfFirstCategoryId)) {
                    _tmpFirstCategoryId = null;
                } else {
                    _tmpFirstCategoryId = _cursor.getString(_cursorIndexOfFirstCategoryId);
                }
                final String _tmpFirstCategoryName;
                if (_cursor.isNull(_cursorIndexOfFirstCategoryName)) {
                    _tmpFirstCategoryName = null;
                } else {
                    _tmpFirstCategoryName = _cursor.getString(_cursorIndexOfFirstCategoryName);
                }
                final String _tmpSecondCategoryId;
                if (_cursor.isNull(_cursorIndexOfSecondCategoryId)) {
                    _tmpSecondCategoryId = null;
                } else {
                    _tmpSecondCategoryId = _cursor.getString(_cursorIndexOfSecondCategoryId);
                }
                final String _tmpSecondCategoryName;
                if (_cursor.isNull(_cursorIndexOfSecondCategoryName)) {
                    _tmpSecondCategoryName = null;
                } else {
                    _tmpSecondCategoryName = _cursor.getString(_cursorIndexOfSecondCategoryName);
                }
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
                final String _tmpSupplyGrandParentID;
                if (_cursor.isNull(_cursorIndexOfSupplyGrandParentID)) {
                    _tmpSupplyGrandParentID = null;
                } else {
                    _tmpSupplyGrandParentID = _cursor.getString(_cursorIndexOfSupplyGrandParentID);
                }
                final String _tmpSupplyGrandParentName;
                if (_cursor.isNull(_cursorIndexOfSupplyGrandParentName)) {
                    _tmpSupplyGrandParentName = null;
                } else {
                    _tmpSupplyGrandParentName = _cursor.getString(_cursorIndexOfSupplyGrandParentName);
                }
                final String _tmpSupplyParentID;
                if (_cursor.isNull(_cursorIndexOfSupplyParentID)) {
                    _tmpSupplyParentID = null;
                } else {
                    _tmpSupplyParentID = _cursor.getString(_cursorIndexOfSupplyParentID);
                }
                final String _tmpSupplyParentName;
                if (_cursor.isNull(_cursorIndexOfSupplyParentName)) {
                    _tmpSupplyParentName = null;
                } else {
                    _tmpSupplyParentName = _cursor.getString(_cursorIndexOfSupplyParentName);
                }
                final String _tmpSupplyCategoryId;
                if (_cursor.isNull(_cursorIndexOfSupplyCategoryId)) {
                    _tmpSupplyCategoryId = null;
                } else {
                    _tmpSupplyCategoryId = _cursor.getString(_cursorIndexOfSupplyCategoryId);
                }
                final String _tmpSupplyCategoryName;
                if (_cursor.isNull(_cursorIndexOfSupplyCategoryName)) {
                    _tmpSupplyCategoryName = null;
                } else {
                    _tmpSupplyCategoryName = _cursor.getString(_cursorIndexOfSupplyCategoryName);
                }
                final double _tmpGoodsQty;
                // Doubles and ints are read with no null check, since their entity fields are
                // primitives. What a NULL cell yields here is left to the Cursor implementation,
                // but rows written by insertOrderGoods never store NULL in these columns.
                _tmpGoodsQty = _cursor.getDouble(_cursorIndexOfGoodsQty);
                final int _tmpGoodsPackage;
                _tmpGoodsPackage = _cursor.getInt(_cursorIndexOfGoodsPackage);
                final double _tmpGoodsPayPrice;
                _tmpGoodsPayPrice = _cursor.getDouble(_cursorIndexOfGoodsPayPrice);
                final double _tmpGoodsPayAmount;
                _tmpGoodsPayAmount = _cursor.getDouble(_cursorIndexOfGoodsPayAmount);
                final double _tmpSalesPrice;
                _tmpSalesPrice = _cursor.getDouble(_cursorIndexOfSalesPrice);
                final double _tmpGoodsSaleAmount;
                _tmpGoodsSaleAmount = _cursor.getDouble(_cursorIndexOfGoodsSaleAmount);
                final double _tmpActualReceiptAmount;
                _tmpActualReceiptAmount = _cursor.getDouble(_cursorIndexOfActualReceiptAmount);
                final double _tmpPointAmount;
                _tmpPointAmount = _cursor.getDouble(_cursorIndexOfPointAmount);
                final String _tmpBarcode;
                if (_cursor.isNull(_cursorIndexOfBarcode)) {
                    _tmpBarcode = null;
                } else {
                    _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                }
                final String _tmpDetailRemark;
                if (_cursor.isNull(_cursorIndexOfDetailRemark)) {
                    _tmpDetailRemark = null;
                } else {
                    _tmpDetailRemark = _cursor.getString(_cursorIndexOfDetailRemark);
                }
                final int _tmpIsWeight;
                _tmpIsWeight = _cursor.getInt(_cursorIndexOfIsWeight);
                final int _tmpIsGift;
                _tmpIsGift = _cursor.getInt(_cursorIndexOfIsGift);
                final String _tmpGiveGoodsReson;
                if (_cursor.isNull(_cursorIndexOfGiveGoodsReson)) {
                    _tmpGiveGoodsReson = null;
                } else {
                    _tmpGiveGoodsReson = _cursor.getString(_cursorIndexOfGiveGoodsReson);
                }
                final String _tmpGiveDeputedBy;
                if (_cursor.isNull(_cursorIndexOfGiveDeputedBy)) {
                    _tmpGiveDeputedBy = null;
                } else {
                    _tmpGiveDeputedBy = _cursor.getString(_cursorIndexOfGiveDeputedBy);
                }
                final String _tmpGiveDeputedAccount;
                if (_cursor.isNull(_cursorIndexOfGiveDeputedAccount)) {
                    _tmpGiveDeputedAccount = null;
                } else {
                    _tmpGiveDeputedAccount = _cursor.getString(_cursorIndexOfGiveDeputedAccount);
                }
                final int _tmpPackageMark;
                _tmpPackageMark = _cursor.getInt(_cursorIndexOfPackageMark);
                final double _tmpGoodsDiscountAmount;
                _tmpGoodsDiscountAmount = _cursor.getDouble(_cursorIndexOfGoodsDiscountAmount);
                final double _tmpPayDiscountAmount;
                _tmpPayDiscountAmount = _cursor.getDouble(_cursorIndexOfPayDiscountAmount);
                final String _tmpSaleUnit;
                if (_cursor.isNull(_cursorIndexOfSaleUnit)) {
                    _tmpSaleUnit = null;
                } else {
                    _tmpSaleUnit = _cursor.getString(_cursorIndexOfSaleUnit);
                }
                final double _tmpConvertRate;
                _tmpConvertRate = _cursor.getDouble(_cursorIndexOfConvertRate);
                final String _tmpStdUnit;
                if (_cursor.isNull(_cursorIndexOfStdUnit)) {
                    _tmpStdUnit = null;
                } else {
                    _tmpStdUnit = _cursor.getString(_cursorIndexOfStdUnit);
                }
                final double _tmpStandardPrice;
                _tmpStandardPrice = _cursor.getDouble(_cursorIndexOfStandardPrice);
                final double _tmpStandardNum;
                _tmpStandardNum = _cursor.getDouble(_cursorIndexOfStandardNum);
                final double _tmpSalesTaxRate;
                _tmpSalesTaxRate = _cursor.getDouble(_cursorIndexOfSalesTaxRate);
                final String _tmpSalesTaxCode;
                if (_cursor.isNull(_cursorIndexOfSalesTaxCode)) {
                    _tmpSalesTaxCode = null;
                } else {
                    _tmpSalesTaxCode = _cursor.getString(_cursorIndexOfSalesTaxCode);
                }
                final int _tmpIsRefundedDiscount;
                _tmpIsRefundedDiscount = _cursor.getInt(_cursorIndexOfIsRefundedDiscount);
                final int _tmpDeductionOfInventory;
                _tmpDeductionOfInventory = _cursor.getInt(_cursorIndexOfDeductionOfInventory);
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
                final double _tmpModifyPrice;
                _tmpModifyPrice = _cursor.getDouble(_cursorIndexOfModifyPrice);
                final int _tmpIsModifyPrice;
                _tmpIsModifyPrice = _cursor.getInt(_cursorIndexOfIsModifyPrice);
                final String _tmpModifyPriceReason;
                if (_cursor.isNull(_cursorIndexOfModifyPriceReason)) {
                    _tmpModifyPriceReason = null;
                } else {
                    _tmpModifyPriceReason = _cursor.getString(_cursorIndexOfModifyPriceReason);
                }
                final String _tmpModifyPriceBy;
                if (_cursor.isNull(_cursorIndexOfModifyPriceBy)) {
                    _tmpModifyPriceBy = null;
                } else {
                    _tmpModifyPriceBy = _cursor.getString(_cursorIndexOfModifyPriceBy);
                }
                final long _tmpModifyPriceTime;
                // modifyPriceTime comes back through getLong, matching the bindLong used on
                // insert, so the full 64-bit value is preserved.
                _tmpModifyPriceTime = _cursor.getLong(_cursorIndexOfModifyPriceTime);
                final String _tmpWorkdate;
                if (_cursor.isNull(_cursorIndexOfWorkdate)) {
                    _tmpWorkdate = null;
                } else {
                    _tmpWorkdate = _cursor.getString(_cursorIndexOfWorkdate);
                }
                final String _tmpPractice;
                if (_cursor.isNull(_cursorIndexOfPractice)) {
                    _tmpPractice = null;
                } else {
                    _tmpPractice = _cursor.getString(_cursorIndexOfPractice);
                }
                final double _tmpPracticeAmount;
                _tmpPracticeAmount = _cursor.getDouble(_cursorIndexOfPracticeAmount);
                final String _tmpPracticeSelectList;
                if (_cursor.isNull(_cursorIndexOfPracticeSelectList)) {
                    _tmpPracticeSelectList = null;
                } else {
                    _tmpPracticeSelectList = _cursor.getString(_cursorIndexOfPracticeSelectList);
                }
                final String _tmpGiveFlag;
                if (_cursor.isNull(_cursorIndexOfGiveFlag)) {
                    _tmpGiveFlag = null;
                } else {
                    _tmpGiveFlag = _cursor.getString(_cursorIndexOfGiveFlag);
                }
                final double _tmpCombinationDiscountAmount;
                _tmpCombinationDiscountAmount = _cursor.getDouble(_cursorIndexOfCombinationDiscountAmount);
                final Long _tmpRelationGoodsDetailId;
                // The boxed Long columns are the only numeric ones with an isNull check, so an
                // absent relation comes back as null rather than 0.
                if (_cursor.isNull(_cursorIndexOfRelationGoodsDetailId)) {
                    _tmpRelationGoodsDetailId = null;
                } else {
                    _tmpRelationGoodsDetailId = _cursor.getLong(_cursorIndexOfRelationGoodsDetailId);
                }
                final int _tmpIsDiscount;
                _tmpIsDiscount = _cursor.getInt(_cursorIndexOfIsDiscount);
                // fixingsRelationId is restored the same way; a NULL cell yields null.
                final Long _tmpFixingsRelationId;
                if (_cursor.isNull(_cursorIndexOfFixingsRelationId)) {
                    _tmpFixingsRelationId = null;
                } else {
                    _tmpFixingsRelationId = _cursor.getLong(_cursorIndexOfFixingsRelationId);
                }
                final String _tmpSideDishStr;
                if (_cursor.isNull(_cursorIndexOfSideDishStr)) {
                    _tmpSideDishStr = null;
                } else {
                    _tmpSideDishStr = _cursor.getString(_cursorIndexOfSideDishStr);
                }
                final String _tmpGoodsAssemblyStr;
                if (_cursor.isNull(_cursorIndexOfGoodsAssemblyStr)) {
                    _tmpGoodsAssemblyStr = null;
                } else {
                    _tmpGoodsAssemblyStr = _cursor.getString(_cursorIndexOfGoodsAssemblyStr);
                }
                final int _tmpConvertRatio;
                _tmpConvertRatio = _cursor.getInt(_cursorIndexOfConvertRatio);
                final int _tmpSupplyGoodsType;
                _tmpSupplyGoodsType = _cursor.getInt(_cursorIndexOfSupplyGoodsType);
                final String _tmpGoodsAlias;
                if (_cursor.isNull(_cursorIndexOfGoodsAlias)) {
                    _tmpGoodsAlias = null;
                } else {
                    _tmpGoodsAlias = _cursor.getString(_cursorIndexOfGoodsAlias);
                }
                final int _tmpIsForceSoldOut;
                _tmpIsForceSoldOut = _cursor.getInt(_cursorIndexOfIsForceSoldOut);
                final String _tmpRelationSkuId;
                if (_cursor.isNull(_cursorIndexOfRelationSkuId)) {
                    _tmpRelationSkuId = null;
                } else {
                    _tmpRelationSkuId = _cursor.getString(_cursorIndexOfRelationSkuId);
                }
                final int _tmpIsGuqing;
                _tmpIsGuqing = _cursor.getInt(_cursorIndexOfIsGuqing);
                final double _tmpMinSaleQty;
                _tmpMinSaleQty = _cursor.getDouble(_cursorIndexOfMinSaleQty);
                final double _tmpMaxSaleQty;
                _tmpMaxSaleQty = _cursor.getDouble(_cursorIndexOfMaxSaleQty);
                final double _tmpOriginSalesPrice;
                _tmpOriginSalesPrice = _cursor.getDouble(_cursorIndexOfOriginSalesPrice);
                final double _tmpAssembleAddPrice;
                _tmpAssembleAddPrice = _cursor.getDouble(_cursorIndexOfAssembleAddPrice);
                final int _tmpIsCanDecimal;
                _tmpIsCanDecimal = _cursor.getInt(_cursorIndexOfIsCanDecimal);
                final int _tmpCombinationShareType;
                _tmpCombinationShareType = _cursor.getInt(_cursorIndexOfCombinationShareType);
                final String _tmpTagId;
                if (_cursor.isNull(_cursorIndexOfTagId)) {
                    _tmpTagId = null;
                } else {
                    _tmpTagId = _cursor.getString(_cursorIndexOfTagId);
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
                final double _tmpPackingCharge;
                _tmpPackingCharge = _cursor.getDouble(_cursorIndexOfPackingCharge);
                final double _tmpMemberGiveAmount;
                _tmpMemberGiveAmount = _cursor.getDouble(_cursorIndexOfMemberGiveAmount);
                final int _tmpIsPrinted;
                _tmpIsPrinted = _cursor.getInt(_cursorIndexOfIsPrinted);
                // Arguments go to OrderGoods in the same order as the INSERT column list. The
                // constructor takes many parameters of the same type, so swapping two String or
                // two double arguments would still compile but would put values into the wrong
                // fields.
                _item = new OrderGoods(_tmpDetailId,_tmpOrderNo,_tmpSequenceId,_tmpSkuId,_tmpSkuCode,_tmpGoodsId,_tmpGoodsName,_tmpGoodsCode,_tmpSpecs,_tmpGoodsType,_tmpFirstCategoryId,_tmpFirstCategoryName,_tmpSecondCategoryId,_tmpSecondCategoryName,_tmpCategoryId,_tmpCategoryName,_tmpSupplyGrandParentID,_tmpSupplyGrandParentName,_tmpSupplyParentID,_tmpSupplyParentName,_tmpSupplyCategoryId,_tmpSupplyCategoryName,_tmpGoodsQty,_tmpGoodsPackage,_tmpGoodsPayPrice,_tmpGoodsPayAmount,_tmpSalesPrice,_tmpGoodsSaleAmount,_tmpActualReceiptAmount,_tmpPointAmount,_tmpBarcode,_tmpDetailRemark,_tmpIsWeight,_tmpIsGift,_tmpGiveGoodsReson,_tmpGiveDeputedBy,_tmpGiveDeputedAccount,_tmpPackageMark,_tmpGoodsDiscountAmount,_tmpPayDiscountAmount,_tmpSaleUnit,_tmpConvertRate,_tmpStdUnit,_tmpStandardPrice,_tmpStandardNum,_tmpSalesTaxRate,_tmpSalesTaxCode,_tmpIsRefundedDiscount,_tmpDeductionOfInventory,_tmpIncomeSubjectName,_tmpIncomeSubjectId,_tmpModifyPrice,_tmpIsModifyPrice,_tmpModifyPriceReason,_tmpModifyPriceBy,_tmpModifyPriceTime,_tmpWorkdate,_tmpPractice,_tmpPracticeAmount,_tmpPracticeSelectList,_tmpGiveFlag,_tmpCombinationDiscountAmount,_tmpRelationGoodsDetailId,_tmpIsDiscount,_tmpFixingsRelationId,_tmpSideDishStr,_tmpGoodsAssemblyStr,_tmpConvertRatio,_tmpSupplyGoodsType,_tmpGoodsAlias,_tmpIsForceSoldOut,_tmpRelationSkuId,_tmpIsGuqing,_tmpMinSaleQty,_tmpMaxSaleQty,_tmpOriginSalesPrice,_tmpAssembleAddPrice,_tmpIsCanDecimal,_tmpCombinationShareType,_tmpTagId,_tmpCostDepartmentId,_tmpCostDepartmentName,_tmpPackingCharge,_tmpMemberGiveAmount,_tmpIsPrinted);
                _result.add(_item);
            }
            // Returning from inside try still runs the finally block, so the list is handed back
            // only after the cursor is closed and the query returned to its pool.
            return _result;
        } finally {
            // The cursor is closed before the query object is released, and both steps run whether
            // the loop finished or threw.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<OrderGoods> queryOrderPackage(final String orderNO) {
        // goodsType=7 selects only the rows excluded by queryOrderGoodsList. For example, an order
        // with three rows of goodsType 1, 1 and 7 yields two rows there and one row here. There is
        // no ORDER BY.
        final String _sql = "select * from mds_order_sale_detail where orderNo=? and goodsType=7";
        // Pooled query object with one argument slot, released in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null order number binds NULL, so orderNo=? matches no row and the result is empty.
        if (orderNO == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, orderNO);
        }
        __db.assertNotSuspendingTransaction();
        // Same cursor options as queryOrderGoodsList: the live cursor is not copied, and there is
        // no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The same name-to-index lookups as in queryOrderGoodsList, resolved once per query. A
            // column missing from the table throws here, before any row is read.
            final int _cursorIndexOfDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "detailId");
            final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
            final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceId");
            final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId");
            final int _cursorIndexOfSkuCode = CursorUtil.getColumnIndexOrThrow(_cursor, "skuCode");
            final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
            final int _cursorIndexOfGoodsName = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsName");
            final int _cursorIndexOfGoodsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsCode");
            final int _cursorIndexOfSpecs = CursorUtil.getColumnIndexOrThrow(_cursor, "specs");
            final int _cursorIndexOfGoodsType = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsType");
            final int _cursorIndexOfFirstCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "firstCategoryId");
            final int _cursorIndexOfFirstCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstCategoryName");
            final int _cursorIndexOfSecondCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "secondCategoryId");
            final int _cursorIndexOfSecondCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondCategoryName");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfSupplyGrandParentID = CursorUtil.getColumnIndexOrThrow(_cursor, "supplyGrandParentID");
            final int _cursorIndexOfSupplyGrandParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "supplyGrandParentName");
            final int _cursorIndexOfSupplyParentID = CursorUtil.getColumnIndexOrThrow(_cursor, "supplyParentID");
            final int _cursorIndexOfSupplyParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "supplyParentName");
            final int _cursorIndexOfSupplyCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "supplyCategoryId");
            final int _cursorIndexOfSupplyCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "supplyCategoryName");
            final int _cursorIndexOfGoodsQty = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsQty");
            final int _cursorIndexOfGoodsPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsPackage");
            final int _cursorIndexOfGoodsPayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsPayPrice");
            final int _cursorIndexOfGoodsPayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsPayAmount");
            final int _cursorIndexOfSalesPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "salesPrice");
            final int _cursorIndexOfGoodsSaleAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsSaleAmount");
            final int _cursorIndexOfActualReceiptAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "actualReceiptAmount");
            final int _cursorIndexOfPointAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "pointAmount");
            final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
            final int _cursorIndexOfDetailRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "detailRemark");
            final int _cursorIndexOfIsWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeight");
            final int _cursorIndexOfIsGift = CursorUtil.getColumnIndexOrThrow(_cursor, "isGift");
            final int _cursorIndexOfGiveGoodsReson = CursorUtil.getColumnIndexOrThrow(_cursor, "giveGoodsReson");
            final int _cursorIndexOfGiveDeputedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "giveDeputedBy");
            final int _cursorIndexOfGiveDeputedAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "giveDeputedAccount");
            final int _cursorIndexOfPackageMark = CursorUtil.getColumnIndexOrThrow(_cursor, "packageMark");
            final int _cursorIndexOfGoodsDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsDiscountAmount");
            final int _cursorIndexOfPayDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "payDiscountAmount");
            final int _cursorIndexOfSaleUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "saleUnit");
            final int _cursorIndexOfConvertRate = CursorUtil.getColumnIndexOrThrow(_cursor, "convertRate");
            final int _cursorIndexOfStdUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "stdUnit");
            final int _cursorIndexOfStandardPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "standardPrice");
            final int _cursorIndexOfStandardNum = CursorUtil.getColumnIndexOrThrow(_cursor, "standardNum");
            final int _cursorIndexOfSalesTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "salesTaxRate");
            final int _cursorIndexOfSalesTaxCode = CursorUtil.getColumnIndexOrThrow(_cursor, "salesTaxCode");
            final int _cursorIndexOfIsRefundedDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "isRefundedDiscount");
            final int _cursorIndexOfDeductionOfInventory = CursorUtil.getColumnIndexOrThrow(_cursor, "deductionOfInventory");
            final int _cursorIndexOfIncomeSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "incomeSubjectName");
            final int _cursorIndexOfIncomeSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "incomeSubjectId");
            final int _cursorIndexOfModifyPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyPrice");
            final int _cursorIndexOfIsModifyPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "isModifyPrice");
            final int _cursorIndexOfModifyPriceReason = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyPriceReason");
            final int _cursorIndexOfModifyPriceBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyPriceBy");
            final int _cursorIndexOfModifyPriceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyPriceTime");
            final int _cursorIndexOfWorkdate = CursorUtil.getColumnIndexOrThrow(_cursor, "workdate");
            final int _cursorIndexOfPractice = CursorUtil.getColumnIndexOrThrow(_cursor, "practice");
            final int _cursorIndexOfPracticeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "practiceAmount");
            final int _cursorIndexOfPracticeSelectList = CursorUtil.getColumnIndexOrThrow(_cursor, "practiceSelectList");
            final int _cursorIndexOfGiveFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "giveFlag");
            final int _cursorIndexOfCombinationDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationDiscountAmount");
            final int _cursorIndexOfRelationGoodsDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationGoodsDetailId");
            final int _cursorIndexOfIsDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "isDiscount");
            final int _cursorIndexOfFixingsRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "fixingsRelationId");
            final int _cursorIndexOfSideDishStr = CursorUtil.getColumnIndexOrThrow(_cursor, "sideDishStr");
            final int _cursorIndexOfGoodsAssemblyStr = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsAssemblyStr");
            final int _cursorIndexOfConvertRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "convertRatio");
            final int _cursorIndexOfSupplyGoodsType = CursorUtil.getColumnIndexOrThrow(_cursor, "supplyGoodsType");
            final int _cursorIndexOfGoodsAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsAlias");
            final int _cursorIndexOfIsForceSoldOut = CursorUtil.getColumnIndexOrThrow(_cursor, "isForceSoldOut");
            final int _cursorIndexOfRelationSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationSkuId");
            final int _cursorIndexOfIsGuqing = CursorUtil.getColumnIndexOrThrow(_cursor, "isGuqing");
            final int _cursorIndexOfMinSaleQty = CursorUtil.getColumnIndexOrThrow(_cursor, "minSaleQty");
            final int _cursorIndexOfMaxSaleQty = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSaleQty");
            final int _cursorIndexOfOriginSalesPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "originSalesPrice");
            final int _cursorIndexOfAssembleAddPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "assembleAddPrice");
            final int _cursorIndexOfIsCanDecimal = CursorUtil.getColumnIndexOrThrow(_cursor, "isCanDecimal");
            final int _cursorIndexOfCombinationShareType = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationShareType");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
            final int _cursorIndexOfCostDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "costDepartmentId");
            final int _cursorIndexOfCostDepartmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "costDepartmentName");
            final int _cursorIndexOfPackingCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "packingCharge");
            final int _cursorIndexOfMemberGiveAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "memberGiveAmount");
            final int _cursorIndexOfIsPrinted = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrinted");
            // Sized from the cursor's row count, like the other query.
            final List<OrderGoods> _result = new ArrayList<OrderGoods>(_cursor.getCount());
            // Each pass builds one OrderGoods from the current row. An order with no matching rows
            // returns an empty list.
            while(_cursor.moveToNext()) {
                final OrderGoods _item;
                final long _tmpDetailId;
                _tmpDetailId = _cursor.getLong(_cursorIndexOfDetailId);
                final String _tmpOrderNo;
                if (_cursor.isNull(_cursorIndexOfOrderNo)) {
                    _tmpOrderNo = null;
                } else {
                    _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
                }
                final String _tmpSequenceId;
                if (_cursor.isNull(_cursorIndexOfSequenceId)) {
                    _tmpSequenceId = null;
                } else {
                    _tmpSequenceId = _cursor.getString(_cursorIndexOfSequenceId);
                }
                final String _tmpSkuId;
                if (_cursor.isNull(_cursorIndexOfSkuId)) {
                    _tmpSkuId = null;
                } else {
                    _tmpSkuId = _cursor.getString(_cursorIndexOfSkuId);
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
                final String _tmpSpecs;
                if (_cursor.isNull(_cursorIndexOfSpecs)) {
                    _tmpSpecs = null;
                } else {
                    _tmpSpecs = _cursor.getString(_cursorIndexOfSpecs);
                }
                final int _tmpGoodsType;
                // Every row reaching this point has goodsType 7 because of the WHERE clause, but
                // the value is still read from the cursor and passed to the constructor.
                _tmpGoodsType = _cursor.getInt(_cursorIndexOfGoodsType);
                final String _tmpFirstCategoryId;
                if (_cursor.isNull(_cursorIndexOfFirstCategoryId)) {
                    _tmpFirstCategoryId = null;
                } else {
                    _tmpFirstCategoryId = _cursor.getString(_cursorIndexOfFirstCategoryId);
                }
                final String _tmpFirstCategoryName;
                if (_cursor.isNull(_cursorIndexOfFirstCategoryName)) {
                    _tmpFirstCategoryName = null;
                } else {
                    _tmpFirstCategoryName = _cursor.getString(_cursorIndexOfFirstCategoryName);
                }
                final String _tmpSecondCategoryId;
                if (_cursor.isNull(_cursorIndexOfSecondCategoryId)) {
                    _tmpSecondCategoryId = null;
                } else {
                    _tmpSecondCategoryId = _cursor.getString(_cursorIndexOfSecondCategoryId);
                }
                final String _tmpSecondCategoryName;
                if (_cursor.isNull(_cursorIndexOfSecondCategoryName)) {
                    _tmpSecondCategoryName = null;
                } else {
                    _tmpSecondCategoryName = _cursor.getString(_cursorIndexOfSecondCategoryName);
                }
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
                final String _tmpSupplyGrandParentID;
                if (_cursor.isNull(_cursorIndexOfSupplyGrandParentID)) {
                    _tmpSupplyGrandParentID = null;
                } else {
                    _tmpSupplyGrandParentID = _cursor.getString(_cursorIndexOfSupplyGrandParentID);
                }
                final String _tmpSupplyGrandParentName;
                if (_cursor.isNull(_cursorIndexOfSupplyGrandParentName)) {
                    _tmpSupplyGrandParentName = null;
                } else {
                    _tmpSupplyGrandParentName = _cursor.getString(_cursorIndexOfSupplyGrandParentName);
                }
                final String _tmpSupplyParentID;
                if (_cursor.isNull(_cursorIndexOfSupplyParentID)) {
                    _tmpSupplyParentID = null;
                } else {
                    _tmpSupplyParentID = _cursor.getString(_cursorIndexOfSupplyParentID);
                }
                final String _tmpSupplyParentName;
                if (_cursor.isNull(_cursorIndexOfSupplyParentName)) {
                    _tmpSupplyParentName = null;
                } else {
                    _tmpSupplyParentName = _cursor.getString(_cursorIndexOfSupplyParentName);
                }
                final String _tmpSupplyCategoryId;
                if (_cursor.isNull(_cursorIndexOfSupplyCategoryId)) {
                    _tmpSupplyCategoryId = null;
                } else {
                    _tmpSupplyCategoryId = _cursor.getString(_cursorIndexOfSupplyCategoryId);
                }
                final String _tmpSupplyCategoryName;
                if (_cursor.isNull(_cursorIndexOfSupplyCategoryName)) {
                    _tmpSupplyCategoryName = null;
                } else {
                    _tmpSupplyCategoryName = _cursor.getString(_cursorIndexOfSupplyCategoryName);
                }
                final double _tmpGoodsQty;
                _tmpGoodsQty = _cursor.getDouble(_cursorIndexOfGoodsQty);
                final int _tmpGoodsPackage;
                _tmpGoodsPackage = _cursor.getInt(_cursorIndexOfGoodsPackage);
                final double _tmpGoodsPayPrice;
                _tmpGoodsPayPrice = _cursor.getDouble(_cursorIndexOfGoodsPayPrice);
                final double _tmpGoodsPayAmount;
                _tmpGoodsPayAmount = _cursor.getDouble(_cursorIndexOfGoodsPayAmount);
                final double _tmpSalesPrice;
                _tmpSalesPrice = _cursor.getDouble(_cursorIndexOfSalesPrice);
                final double _tmpGoodsSaleAmount;
                _tmpGoodsSaleAmount = _cursor.getDouble(_cursorIndexOfGoodsSaleAmount);
                final double _tmpActualReceiptAmount;
                _tmpActualReceiptAmount = _cursor.getDouble(_cursorIndexOfActualReceiptAmount);
                final double _tmpPointAmount;
                _tmpPointAmount = _cursor.getDouble(_cursorIndexOfPointAmount);
                final String _tmpBarcode;
                if (_cursor.isNull(_cursorIndexOfBarcode)) {
                    _tmpBarcode = null;
                } else {
                    _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                }
                final String _tmpDetailRemark;
                if (_cursor.isNull(_cursorIndexOfDetailRemark)) {
                    _tmpDetailRemark = null;
                } else {
                    _tmpDetailRemark = _cursor.getString(_cursorIndexOfDetailRemark);
                }
                final int _tmpIsWeight;
                _tmpIsWeight = _cursor.getInt(_cursorIndexOfIsWeight);
                final int _tmpIsGift;
                _tmpIsGift = _cursor.getInt(_cursorIndexOfIsGift);
                final String _tmpGiveGoodsReson;
                if (_cursor.isNull(_cursorIndexOfGiveGoodsReson)) {
                    _tmpGiveGoodsReson = null;
                } else {
                    _tmpGiveGoodsReson = _cursor.getString(_cursorIndexOfGiveGoodsReson);
                }
                final String _tmpGiveDeputedBy;
                if (_cursor.isNull(_cursorIndexOfGiveDeputedBy)) {
                    _tmpGiveDeputedBy = null;
                } else {
                    _tmpGiveDeputedBy = _cursor.getString(_cursorIndexOfGiveDeputedBy);
                }
                final String _tmpGiveDeputedAccount;
                if (_cursor.isNull(_cursorIndexOfGiveDeputedAccount)) {
                    _tmpGiveDeputedAccount = null;
                } else {
                    _tmpGiveDeputedAccount = _cursor.getString(_cursorIndexOfGiveDeputedAccount);
                }
                final int _tmpPackageMark;
                _tmpPackageMark = _cursor.getInt(_cursorIndexOfPackageMark);
                final double _tmpGoodsDiscountAmount;
                _tmpGoodsDiscountAmount = _cursor.getDouble(_cursorIndexOfGoodsDiscountAmount);
                final double _tmpPayDiscountAmount;
                _tmpPayDiscountAmount = _cursor.getDouble(_cursorIndexOfPayDiscountAmount);
                final String _tmpSaleUnit;
                if (_cursor.isNull(_cursorIndexOfSaleUnit)) {
                    _tmpSaleUnit = null;
                } else {
                    _tmpSaleUnit = _cursor.getString(_cursorIndexOfSaleUnit);
                }
                final double _tmpConvertRate;
                _tmpConvertRate = _cursor.getDouble(_cursorIndexOfConvertRate);
                final String _tmpStdUnit;
                if (_cursor.isNull(_cursorIndexOfStdUnit)) {
                    _tmpStdUnit = null;
                } else {
                    _tmpStdUnit = _cursor.getString(_cursorIndexOfStdUnit);
                }
                final double _tmpStandardPrice;
                _tmpStandardPrice = _cursor.getDouble(_cursorIndexOfStandardPrice);
                final double _tmpStandardNum;
                _tmpStandardNum = _cursor.getDouble(_cursorIndexOfStandardNum);
                final double _tmpSalesTaxRate;
                _tmpSalesTaxRate = _cursor.getDouble(_cursorIndexOfSalesTaxRate);
                final String _tmpSalesTaxCode;
                if (_cursor.isNull(_cursorIndexOfSalesTaxCode)) {
                    _tmpSalesTaxCode = null;
                } else {
                    _tmpSalesTaxCode = _cursor.getString(_cursorIndexOfSalesTaxCode);
                }
                final int _tmpIsRefundedDiscount;
                _tmpIsRefundedDiscount = _cursor.getInt(_cursorIndexOfIsRefundedDiscount);
                final int _tmpDeductionOfInventory;
                _tmpDeductionOfInventory = _cursor.getInt(_cursorIndexOfDeductionOfInventory);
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
                final double _tmpModifyPrice;
                _tmpModifyPrice = _cursor.getDouble(_cursorIndexOfModifyPrice);
                final int _tmpIsModifyPrice;
                _tmpIsModifyPrice = _cursor.getInt(_cursorIndexOfIsModifyPrice);
                final String _tmpModifyPriceReason;
                if (_cursor.isNull(_cursorIndexOfModifyPriceReason)) {
                    _tmpModifyPriceReason = null;
                } else {
                    _tmpModifyPriceReason = _cursor.getString(_cursorIndexOfModifyPriceReason);
                }
                final String _tmpModifyPriceBy;
                if (_cursor.isNull(_cursorIndexOfModifyPriceBy)) {
                    _tmpModifyPriceBy = null;
                } else {
                    _tmpModifyPriceBy = _cursor.getString(_cursorIndexOfModifyPriceBy);
                }
                final long _tmpModifyPriceTime;
                _tmpModifyPriceTime = _cursor.getLong(_cursorIndexOfModifyPriceTime);
                final String _tmpWorkdate;
                if (_cursor.isNull(_cursorIndexOfWorkdate)) {
                    _tmpWorkdate = null;
                } else {
                    _tmpWorkdate = _cursor.getString(_cursorIndexOfWorkdate);
                }
                final String _tmpPractice;
                if (_cursor.isNull(_cursorIndexOfPractice)) {
                    _tmpPractice = null;
                } else {
                    _tmpPractice = _cursor.getString(_cursorIndexOfPractice);
                }
                final double _tmpPracticeAmount;
                _tmpPracticeAmount = _cursor.getDouble(_cursorIndexOfPracticeAmount);
                final String _tmpPracticeSelectList;
                if (_cursor.isNull(_cursorIndexOfPracticeSelectList)) {
                    _tmpPracticeSelectList = null;
                } else {
                    _tmpPracticeSelectList = _cursor.getString(_cursorIndexOfPracticeSelectList);
                }
                final String _tmpGiveFlag;
                if (_cursor.isNull(_cursorIndexOfGiveFlag)) {
                    _tmpGiveFlag = null;
                } else {
                    _tmpGiveFlag = _cursor.getString(_cursorIndexOfGiveFlag);
                }
                final double _tmpCombinationDiscountAmount;
                _tmpCombinationDiscountAmount = _cursor.getDouble(_cursorIndexOfCombinationDiscountAmount);
                // Boxed Long link columns keep null through the isNull check, as in the other
                // query.
                final Long _tmpRelationGoodsDetailId;
                if (_cursor.isNull(_cursorIndexOfRelationGoodsDetailId)) {
                    _tmpRelationGoodsDetailId = null;
                } else {
                    _tmpRelationGoodsDetailId = _cursor.getLong(_cursorIndexOfRelationGoodsDetailId);
                }
                final int _tmpIsDiscount;
                _tmpIsDiscount = _cursor.getInt(_cursorIndexOfIsDiscount);
                final Long _tmpFixingsRelationId;
                if (_cursor.isNull(_cursorIndexOfFixingsRelationId)) {
                    _tmpFixingsRelationId = null;
                } else {
                    _tmpFixingsRelationId = _cursor.getLong(_cursorIndexOfFixingsRelationId);
                }
                final String _tmpSideDishStr;
                if (_cursor.isNull(_cursorIndexOfSideDishStr)) {
                    _tmpSideDishStr = null;
                } else {
                    _tmpSideDishStr = _cursor.getString(_cursorIndexOfSideDishStr);
                }
                final String _tmpGoodsAssemblyStr;
                if (_cursor.isNull(_cursorIndexOfGoodsAssemblyStr)) {
                    _tmpGoodsAssemblyStr = null;
                } else {
                    _tmpGoodsAssemblyStr = _cursor.getString(_cursorIndexOfGoodsAssemblyStr);
                }
                final int _tmpConvertRatio;
                _tmpConvertRatio = _cursor.getInt(_cursorIndexOfConvertRatio);
                final int _tmpSupplyGoodsType;
                _tmpSupplyGoodsType = _cursor.getInt(_cursorIndexOfSupplyGoodsType);
                final String _tmpGoodsAlias;
                if (_cursor.isNull(_cursorIndexOfGoodsAlias)) {
                    _tmpGoodsAlias = null;
                } else {
                    _tmpGoodsAlias = _cursor.getString(_cursorIndexOfGoodsAlias);
                }
                final int _tmpIsForceSoldOut;
                _tmpIsForceSoldOut = _cursor.getInt(_cursorIndexOfIsForceSoldOut);
                final String _tmpRelationSkuId;
                if (_cursor.isNull(_cursorIndexOfRelationSkuId)) {
                    _tmpRelationSkuId = null;
                } else {
                    _tmpRelationSkuId = _cursor.getString(_cursorIndexOfRelationSkuId);
                }
                final int _tmpIsGuqing;
                _tmpIsGuqing = _cursor.getInt(_cursorIndexOfIsGuqing);
                final double _tmpMinSaleQty;
                _tmpMinSaleQty = _cursor.getDouble(_cursorIndexOfMinSaleQty);
                final double _tmpMaxSaleQty;
                _tmpMaxSaleQty = _cursor.getDouble(_cursorIndexOfMaxSaleQty);
                final double _tmpOriginSalesPrice;
                _tmpOriginSalesPrice = _cursor.getDouble(_cursorIndexOfOriginSalesPrice);
                final double _tmpAssembleAddPrice;
                _tmpAssembleAddPrice = _cursor.getDouble(_cursorIndexOfAssembleAddPrice);
                final int _tmpIsCanDecimal;
                _tmpIsCanDecimal = _cursor.getInt(_cursorIndexOfIsCanDecimal);
                final int _tmpCombinationShareType;
                _tmpCombinationShareType = _cursor.getInt(_cursorIndexOfCombinationShareType);
                final String _tmpTagId;
                if (_cursor.isNull(_cursorIndexOfTagId)) {
                    _tmpTagId = null;
                } else {
                    _tmpTagId = _cursor.getString(_cursorIndexOfTagId);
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
                final double _tmpPackingCharge;
                _tmpPackingCharge = _cursor.getDouble(_cursorIndexOfPackingCharge);
                final double _tmpMemberGiveAmount;
                _tmpMemberGiveAmount = _cursor.getDouble(_cursorIndexOfMemberGiveAmount);
                final int _tmpIsPrinted;
                _tmpIsPrinted = _cursor.getInt(_cursorIndexOfIsPrinted);
                // Constructor arguments follow the same order as in queryOrderGoodsList and as the
                // INSERT column list.
                _item = new OrderGoods(_tmpDetailId,_tmpOrderNo,_tmpSequenceId,_tmpSkuId,_tmpSkuCode,_tmpGoodsId,_tmpGoodsName,_tmpGoodsCode,_tmpSpecs,_tmpGoodsType,_tmpFirstCategoryId,_tmpFirstCategoryName,_tmpSecondCategoryId,_tmpSecondCategoryName,_tmpCategoryId,_tmpCategoryName,_tmpSupplyGrandParentID,_tmpSupplyGrandParentName,_tmpSupplyParentID,_tmpSupplyParentName,_tmpSupplyCategoryId,_tmpSupplyCategoryName,_tmpGoodsQty,_tmpGoodsPackage,_tmpGoodsPayPrice,_tmpGoodsPayAmount,_tmpSalesPrice,_tmpGoodsSaleAmount,_tmpActualReceiptAmount,_tmpPointAmount,_tmpBarcode,_tmpDetailRemark,_tmpIsWeight,_tmpIsGift,_tmpGiveGoodsReson,_tmpGiveDeputedBy,_tmpGiveDeputedAccount,_tmpPackageMark,_tmpGoodsDiscountAmount,_tmpPayDiscountAmount,_tmpSaleUnit,_tmpConvertRate,_tmpStdUnit,_tmpStandardPrice,_tmpStandardNum,_tmpSalesTaxRate,_tmpSalesTaxCode,_tmpIsRefundedDiscount,_tmpDeductionOfInventory,_tmpIncomeSubjectName,_tmpIncomeSubjectId,_tmpModifyPrice,_tmpIsModifyPrice,_tmpModifyPriceReason,_tmpModifyPriceBy,_tmpModifyPriceTime,_tmpWorkdate,_tmpPractice,_tmpPracticeAmount,_tmpPracticeSelectList,_tmpGiveFlag,_tmpCombinationDiscountAmount,_tmpRelationGoodsDetailId,_tmpIsDiscount,_tmpFixingsRelationId,_tmpSideDishStr,_tmpGoodsAssemblyStr,_tmpConvertRatio,_tmpSupplyGoodsType,_tmpGoodsAlias,_tmpIsForceSoldOut,_tmpRelationSkuId,_tmpIsGuqing,_tmpMinSaleQty,_tmpMaxSaleQty,_tmpOriginSalesPrice,_tmpAssembleAddPrice,_tmpIsCanDecimal,_tmpCombinationShareType,_tmpTagId,_tmpCostDepartmentId,_tmpCostDepartmentName,_tmpPackingCharge,_tmpMemberGiveAmount,_tmpIsPrinted);
                _result.add(_item);
            }
            // The finally block below runs before the caller receives the list.
            return _result;
        } finally {
            // Closes the cursor, then returns the pooled query object, on both the normal and the
            // exception path.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteOrderGoods(final List<String> orderNo) {
        __db.assertNotSuspendingTransaction();
        // The SQL is built per call because the number of placeholders depends on the list size,
        // so no shared statement can cover it.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("delete from mds_order_sale_detail where  orderNo in (");
        // A null list throws NullPointerException here, before any statement is compiled or any
        // transaction begins.
        final int _inputSize = orderNo.size();
        // Appends one ? per element, separated by commas. For ["A", "B", null] the text becomes
        // delete from mds_order_sale_detail where  orderNo in (?,?,?). A list longer than the
        // database's host-parameter limit fails when the statement is compiled.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh for this call from the text built above. It is not acquired from a shared
        // holder, so there is nothing to release afterwards.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // Placeholders are numbered from 1, so the first element binds to ?1.
        int _argIndex = 1;
        // Binds the elements in list order. For ["A", "B", null], ?1 is A, ?2 is B and ?3 is NULL,
        // so rows of orders A and B are deleted and the NULL entry matches none.
        for (String _item : orderNo) {
            // bindString rejects null, so a null element binds SQL NULL instead of throwing.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            // Advanced for every element, including null ones, so later elements stay on their own
            // placeholders.
            _argIndex++;
        }
        // The delete runs inside a transaction, committed only if executeUpdateDelete completes
        // without throwing.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // Closes the transaction in finally, committing on success and rolling back otherwise.
            __db.endTransaction();
        }
    }

    /**
     * Room asks each DAO for the type converters it depends on. The list is empty because every
     * field maps to a native column type: Strings bind as text, primitive numbers bind as integer
     * or REAL, and the two boxed Long fields bind as integers or NULL.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
