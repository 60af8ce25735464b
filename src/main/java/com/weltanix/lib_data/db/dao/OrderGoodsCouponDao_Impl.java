/*
 * Stores and reads order-goods coupon rows in the SQLite table mds_order_goods_coupons through
 * Room. It inserts lists with INSERT OR REPLACE, deletes every row, the rows of one order number
 * or the rows of a list of order numbers, and reads rows by detailId, orderNo or payId. Each read
 * rebuilds every row into an OrderGoodsCoupon, filling the twenty constructor arguments in column
 * order. The constructor builds one insertion adapter and two reusable delete statements, and
 * every method shares them and the database handle. Each write runs in its own transaction, and no
 * method may be called from inside a suspending Room transaction.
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

import com.weltanix.lib_data.db.local_eneity.OrderGoodsCoupon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the OrderGoodsCouponDao contract over a single RoomDatabase. All SQL text and column
 * names in this class must match the table's schema, because Room checks nothing here when the app
 * runs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderGoodsCouponDao_Impl implements OrderGoodsCouponDao {
  // The database that owns every connection, transaction and compiled statement used below; it is
  // given once to the constructor and never replaced.
  private final RoomDatabase __db;

  // Converts one OrderGoodsCoupon into bound arguments for the INSERT OR REPLACE statement. It is
  // reused for every insert, so the binding order in bind() must stay in step with the column list
  // in createQuery().
  private final EntityInsertionAdapter<OrderGoodsCoupon> __insertionAdapterOfOrderGoodsCoupon;

  // Reusable compiled statement that removes every row in the table. It is taken with acquire()
  // and must be given back with release() after each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable compiled statement that deletes rows by one order number. Its single argument is
  // rebound on every call before it runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteGoodsCoupon;

  public OrderGoodsCouponDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderGoodsCoupon = new EntityInsertionAdapter<OrderGoodsCoupon>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any existing row whose key conflicts and writes the new one.
        // nullif(?, 0) turns an id of 0 into NULL, so an entity built with id 0 is inserted
        // without an explicit id. If id is an INTEGER PRIMARY KEY, SQLite then picks the next
        // rowid. An id of 7 is kept as 7 and replaces the stored row 7.
        return "INSERT OR REPLACE INTO `mds_order_goods_coupons` (`id`,`detailId`,`payId`,`orderNo`,`goodsId`,`goodsName`,`goodsQty`,`discountAmount`,`payDiscountAmount`,`actualReceiptAmount`,`paySubjectCode`,`paySubjectName`,`promotionType`,`promotionId`,`promotionName`,`workdate`,`isJoinReceived`,`isIncludeScore`,`isBilling`,`promotionRemark`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderGoodsCoupon value) {
        // Argument positions start at 1 and follow the column list above: 1 is id, 2 is detailId,
        // 3 is payId, and so on up to 20 for promotionRemark.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDetailId());
        stmt.bindLong(3, value.getPayId());
        // Nullable String fields take bindNull, because bindString does not accept a null value.
        // The column then stores SQL NULL, and the query methods read it back as null.
        if (value.getOrderNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrderNo());
        }
        if (value.getGoodsId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGoodsId());
        }
        if (value.getGoodsName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGoodsName());
        }
        // The quantity and the three amount fields are bound as REAL through bindDouble, so they
        // keep floating-point precision and not exact decimal values.
        stmt.bindDouble(7, value.getGoodsQty());
        stmt.bindDouble(8, value.getDiscountAmount());
        stmt.bindDouble(9, value.getPayDiscountAmount());
        stmt.bindDouble(10, value.getActualReceiptAmount());
        if (value.getPaySubjectCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPaySubjectCode());
        }
        if (value.getPaySubjectName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPaySubjectName());
        }
        // The int promotionType is widened to long for bindLong. The query methods read it back
        // with getInt.
        stmt.bindLong(13, value.getPromotionType());
        if (value.getPromotionId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPromotionId());
        }
        if (value.getPromotionName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPromotionName());
        }
        // workdate is stored as a 64-bit integer and read back with getLong, so its full long
        // range round-trips.
        stmt.bindLong(16, value.getWorkdate());
        // These three flags are ints, stored as INTEGER, and read back with getInt, so any int
        // value round-trips, not just 0 and 1.
        stmt.bindLong(17, value.isJoinReceived());
        stmt.bindLong(18, value.isIncludeScore());
        stmt.bindLong(19, value.isBilling());
        if (value.getPromotionRemark() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPromotionRemark());
        }
      }
    };
    // The SQL has no arguments, so the shared statement needs no binding before it runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from mds_order_goods_coupons";
        return _query;
      }
    };
    // The single ? is bound by deleteGoodsCoupon(String) each time the statement is acquired.
    this.__preparedStmtOfDeleteGoodsCoupon = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from mds_order_goods_coupons where orderNo =?";
        return _query;
      }
    };
  }

  // Writes the whole list in one transaction, so either every row is written or none is. An empty
  // list commits a transaction that changes nothing. A later row that reuses an earlier row's id
  // replaces it, because of OR REPLACE.
  @Override
  public void insertGoodsCoupon(final List<OrderGoodsCoupon> orderGoodsCoupon) {
    // Room rejects blocking calls made while a coroutine-based transaction is open on this
    // database. The check runs before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderGoodsCoupon.insert(orderGoodsCoupon);
      // The transaction is marked successful only if insert returns normally. If it throws,
      // endTransaction in the finally block rolls back every row written so far.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table in its own transaction.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins. The finally block ends the
    // transaction before releasing the statement, so the shared statement is returned even when
    // execution throws.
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

  // Deletes every row whose orderNo equals the argument, in its own transaction.
  @Override
  public void deleteGoodsCoupon(final String orderNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGoodsCoupon.acquire();
    int _argIndex = 1;
    // A null order number is bound as NULL. In SQL, orderNo = NULL is never true, so a null
    // argument deletes nothing, including rows whose orderNo is itself NULL.
    if (orderNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderNo);
    }
    __db.beginTransaction();
    try {
      // The number of deleted rows is not returned. A missing order number simply deletes nothing,
      // with no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGoodsCoupon.release(_stmt);
    }
  }

  // Returns every row with the given detailId, or an empty list when none match. The SQL writes
  // detailID while the column is detailId, which still matches because SQLite column names are
  // case-insensitive.
  @Override
  public List<OrderGoodsCoupon> queryGoodsCoupon(final long detailID) {
    final String _sql = "select * from mds_order_goods_coupons where detailID =?";
    // Takes a pooled query object sized for one argument. The finally block gives it back with
    // release().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, detailID);
    // The check runs after binding but before the query executes, so a rejected call opens no
    // cursor.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is read directly without being copied first. null means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once, before the loop, and reused for every row. A missing
      // column throws at once rather than giving wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "detailId");
      final int _cursorIndexOfPayId = CursorUtil.getColumnIndexOrThrow(_cursor, "payId");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
      final int _cursorIndexOfGoodsName = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsName");
      final int _cursorIndexOfGoodsQty = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsQty");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmount");
      final int _cursorIndexOfPayDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "payDiscountAmount");
      final int _cursorIndexOfActualReceiptAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "actualReceiptAmount");
      final int _cursorIndexOfPaySubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectCode");
      final int _cursorIndexOfPaySubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectName");
      final int _cursorIndexOfPromotionType = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionType");
      final int _cursorIndexOfPromotionId = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionId");
      final int _cursorIndexOfPromotionName = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionName");
      final int _cursorIndexOfWorkdate = CursorUtil.getColumnIndexOrThrow(_cursor, "workdate");
      final int _cursorIndexOfIsJoinReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoinReceived");
      final int _cursorIndexOfIsIncludeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "isIncludeScore");
      final int _cursorIndexOfIsBilling = CursorUtil.getColumnIndexOrThrow(_cursor, "isBilling");
      final int _cursorIndexOfPromotionRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionRemark");
      // The list is presized to the row count. An empty result gives an empty list, never null.
      final List<OrderGoodsCoupon> _result = new ArrayList<OrderGoodsCoupon>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderGoodsCoupon _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpDetailId;
        _tmpDetailId = _cursor.getLong(_cursorIndexOfDetailId);
        final long _tmpPayId;
        _tmpPayId = _cursor.getLong(_cursorIndexOfPayId);
        final String _tmpOrderNo;
        // Only String columns are checked for NULL. The long, double and int columns are read
        // directly, with no null check.
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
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
        final double _tmpGoodsQty;
        _tmpGoodsQty = _cursor.getDouble(_cursorIndexOfGoodsQty);
        final double _tmpDiscountAmount;
        _tmpDiscountAmount = _cursor.getDouble(_cursorIndexOfDiscountAmount);
        final double _tmpPayDiscountAmount;
        _tmpPayDiscountAmount = _cursor.getDouble(_cursorIndexOfPayDiscountAmount);
        final double _tmpActualReceiptAmount;
        _tmpActualReceiptAmount = _cursor.getDouble(_cursorIndexOfActualReceiptAmount);
        final String _tmpPaySubjectCode;
        if (_cursor.isNull(_cursorIndexOfPaySubjectCode)) {
          _tmpPaySubjectCode = null;
        } else {
          _tmpPaySubjectCode = _cursor.getString(_cursorIndexOfPaySubjectCode);
        }
        final String _tmpPaySubjectName;
        if (_cursor.isNull(_cursorIndexOfPaySubjectName)) {
          _tmpPaySubjectName = null;
        } else {
          _tmpPaySubjectName = _cursor.getString(_cursorIndexOfPaySubjectName);
        }
        final int _tmpPromotionType;
        _tmpPromotionType = _cursor.getInt(_cursorIndexOfPromotionType);
        final String _tmpPromotionId;
        if (_cursor.isNull(_cursorIndexOfPromotionId)) {
          _tmpPromotionId = null;
        } else {
          _tmpPromotionId = _cursor.getString(_cursorIndexOfPromotionId);
        }
        final String _tmpPromotionName;
        if (_cursor.isNull(_cursorIndexOfPromotionName)) {
          _tmpPromotionName = null;
        } else {
          _tmpPromotionName = _cursor.getString(_cursorIndexOfPromotionName);
        }
        final long _tmpWorkdate;
        _tmpWorkdate = _cursor.getLong(_cursorIndexOfWorkdate);
        final int _tmpIsJoinReceived;
        _tmpIsJoinReceived = _cursor.getInt(_cursorIndexOfIsJoinReceived);
        final int _tmpIsIncludeScore;
        _tmpIsIncludeScore = _cursor.getInt(_cursorIndexOfIsIncludeScore);
        final int _tmpIsBilling;
        _tmpIsBilling = _cursor.getInt(_cursorIndexOfIsBilling);
        final String _tmpPromotionRemark;
        if (_cursor.isNull(_cursorIndexOfPromotionRemark)) {
          _tmpPromotionRemark = null;
        } else {
          _tmpPromotionRemark = _cursor.getString(_cursorIndexOfPromotionRemark);
        }
        // The constructor arguments must stay in this exact order. Moving a field in
        // OrderGoodsCoupon's constructor without changing this call would put values into the
        // wrong fields.
        _item = new OrderGoodsCoupon(_tmpId,_tmpDetailId,_tmpPayId,_tmpOrderNo,_tmpGoodsId,_tmpGoodsName,_tmpGoodsQty,_tmpDiscountAmount,_tmpPayDiscountAmount,_tmpActualReceiptAmount,_tmpPaySubjectCode,_tmpPaySubjectName,_tmpPromotionType,_tmpPromotionId,_tmpPromotionName,_tmpWorkdate,_tmpIsJoinReceived,_tmpIsIncludeScore,_tmpIsBilling,_tmpPromotionRemark);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even if row mapping
      // throws, so no cursor or pooled query leaks.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row for one order number. A null argument is bound as NULL and, since = NULL
  // never matches, gives an empty list.
  @Override
  public List<OrderGoodsCoupon> queryGoodsCoupons(final String orderNo) {
    final String _sql = "select * from mds_order_goods_coupons where orderNo =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Same null rule as in deleteGoodsCoupon(String): reads and deletes treat a null order number
    // the same way.
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs outside any explicit transaction, so it reads whatever rows are committed
    // when the cursor is filled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "detailId");
      final int _cursorIndexOfPayId = CursorUtil.getColumnIndexOrThrow(_cursor, "payId");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
      final int _cursorIndexOfGoodsName = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsName");
      final int _cursorIndexOfGoodsQty = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsQty");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmount");
      final int _cursorIndexOfPayDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "payDiscountAmount");
      final int _cursorIndexOfActualReceiptAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "actualReceiptAmount");
      final int _cursorIndexOfPaySubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectCode");
      final int _cursorIndexOfPaySubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectName");
      final int _cursorIndexOfPromotionType = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionType");
      final int _cursorIndexOfPromotionId = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionId");
      final int _cursorIndexOfPromotionName = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionName");
      final int _cursorIndexOfWorkdate = CursorUtil.getColumnIndexOrThrow(_cursor, "workdate");
      final int _cursorIndexOfIsJoinReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoinReceived");
      final int _cursorIndexOfIsIncludeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "isIncludeScore");
      final int _cursorIndexOfIsBilling = CursorUtil.getColumnIndexOrThrow(_cursor, "isBilling");
      final int _cursorIndexOfPromotionRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionRemark");
      // Each matching row becomes one new OrderGoodsCoupon. The mapping below repeats
      // queryGoodsCoupon column for column, so a schema change must update all three readers.
      final List<OrderGoodsCoupon> _result = new ArrayList<OrderGoodsCoupon>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderGoodsCoupon _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpDetailId;
        _tmpDetailId = _cursor.getLong(_cursorIndexOfDetailId);
        final long _tmpPayId;
        _tmpPayId = _cursor.getLong(_cursorIndexOfPayId);
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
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
        final double _tmpGoodsQty;
        _tmpGoodsQty = _cursor.getDouble(_cursorIndexOfGoodsQty);
        final double _tmpDiscountAmount;
        _tmpDiscountAmount = _cursor.getDouble(_cursorIndexOfDiscountAmount);
        final double _tmpPayDiscountAmount;
        _tmpPayDiscountAmount = _cursor.getDouble(_cursorIndexOfPayDiscountAmount);
        final double _tmpActualReceiptAmount;
        _tmpActualReceiptAmount = _cursor.getDouble(_cursorIndexOfActualReceiptAmount);
        final String _tmpPaySubjectCode;
        if (_cursor.isNull(_cursorIndexOfPaySubjectCode)) {
          _tmpPaySubjectCode = null;
        } else {
          _tmpPaySubjectCode = _cursor.getString(_cursorIndexOfPaySubjectCode);
        }
        final String _tmpPaySubjectName;
        if (_cursor.isNull(_cursorIndexOfPaySubjectName)) {
          _tmpPaySubjectName = null;
        } else {
          _tmpPaySubjectName = _cursor.getString(_cursorIndexOfPaySubjectName);
        }
        final int _tmpPromotionType;
        _tmpPromotionType = _cursor.getInt(_cursorIndexOfPromotionType);
        final String _tmpPromotionId;
        if (_cursor.isNull(_cursorIndexOfPromotionId)) {
          _tmpPromotionId = null;
        } else {
          _tmpPromotionId = _cursor.getString(_cursorIndexOfPromotionId);
        }
        final String _tmpPromotionName;
        if (_cursor.isNull(_cursorIndexOfPromotionName)) {
          _tmpPromotionName = null;
        } else {
          _tmpPromotionName = _cursor.getString(_cursorIndexOfPromotionName);
        }
        final long _tmpWorkdate;
        _tmpWorkdate = _cursor.getLong(_cursorIndexOfWorkdate);
        final int _tmpIsJoinReceived;
        _tmpIsJoinReceived = _cursor.getInt(_cursorIndexOfIsJoinReceived);
        final int _tmpIsIncludeScore;
        _tmpIsIncludeScore = _cursor.getInt(_cursorIndexOfIsIncludeScore);
        final int _tmpIsBilling;
        _tmpIsBilling = _cursor.getInt(_cursorIndexOfIsBilling);
        final String _tmpPromotionRemark;
        if (_cursor.isNull(_cursorIndexOfPromotionRemark)) {
          _tmpPromotionRemark = null;
        } else {
          _tmpPromotionRemark = _cursor.getString(_cursorIndexOfPromotionRemark);
        }
        _item = new OrderGoodsCoupon(_tmpId,_tmpDetailId,_tmpPayId,_tmpOrderNo,_tmpGoodsId,_tmpGoodsName,_tmpGoodsQty,_tmpDiscountAmount,_tmpPayDiscountAmount,_tmpActualReceiptAmount,_tmpPaySubjectCode,_tmpPaySubjectName,_tmpPromotionType,_tmpPromotionId,_tmpPromotionName,_tmpWorkdate,_tmpIsJoinReceived,_tmpIsIncludeScore,_tmpIsBilling,_tmpPromotionRemark);
        _result.add(_item);
      }
      // Rows come back in whatever order SQLite returns them, since the query has no ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose payId equals the argument, or an empty list. The long argument is
  // bound directly, so no null case exists.
  @Override
  public List<OrderGoodsCoupon> queryGoodsCouponsByPayId(final long payId) {
    final String _sql = "select * from mds_order_goods_coupons where payId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, payId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "detailId");
      final int _cursorIndexOfPayId = CursorUtil.getColumnIndexOrThrow(_cursor, "payId");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
      final int _cursorIndexOfGoodsName = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsName");
      final int _cursorIndexOfGoodsQty = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsQty");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmount");
      final int _cursorIndexOfPayDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "payDiscountAmount");
      final int _cursorIndexOfActualReceiptAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "actualReceiptAmount");
      final int _cursorIndexOfPaySubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectCode");
      final int _cursorIndexOfPaySubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectName");
      final int _cursorIndexOfPromotionType = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionType");
      final int _cursorIndexOfPromotionId = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionId");
      final int _cursorIndexOfPromotionName = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionName");
      final int _cursorIndexOfWorkdate = CursorUtil.getColumnIndexOrThrow(_cursor, "workdate");
      final int _cursorIndexOfIsJoinReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoinReceived");
      final int _cursorIndexOfIsIncludeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "isIncludeScore");
      final int _cursorIndexOfIsBilling = CursorUtil.getColumnIndexOrThrow(_cursor, "isBilling");
      final int _cursorIndexOfPromotionRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionRemark");
      // Same presizing and column-by-column mapping as the other two readers.
      final List<OrderGoodsCoupon> _result = new ArrayList<OrderGoodsCoupon>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderGoodsCoupon _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpDetailId;
        _tmpDetailId = _cursor.getLong(_cursorIndexOfDetailId);
        final long _tmpPayId;
        _tmpPayId = _cursor.getLong(_cursorIndexOfPayId);
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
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
        final double _tmpGoodsQty;
        _tmpGoodsQty = _cursor.getDouble(_cursorIndexOfGoodsQty);
        final double _tmpDiscountAmount;
        _tmpDiscountAmount = _cursor.getDouble(_cursorIndexOfDiscountAmount);
        final double _tmpPayDiscountAmount;
        _tmpPayDiscountAmount = _cursor.getDouble(_cursorIndexOfPayDiscountAmount);
        final double _tmpActualReceiptAmount;
        _tmpActualReceiptAmount = _cursor.getDouble(_cursorIndexOfActualReceiptAmount);
        final String _tmpPaySubjectCode;
        if (_cursor.isNull(_cursorIndexOfPaySubjectCode)) {
          _tmpPaySubjectCode = null;
        } else {
          _tmpPaySubjectCode = _cursor.getString(_cursorIndexOfPaySubjectCode);
        }
        final String _tmpPaySubjectName;
        if (_cursor.isNull(_cursorIndexOfPaySubjectName)) {
          _tmpPaySubjectName = null;
        } else {
          _tmpPaySubjectName = _cursor.getString(_cursorIndexOfPaySubjectName);
        }
        final int _tmpPromotionType;
        _tmpPromotionType = _cursor.getInt(_cursorIndexOfPromotionType);
        final String _tmpPromotionId;
        if (_cursor.isNull(_cursorIndexOfPromotionId)) {
          _tmpPromotionId = null;
        } else {
          _tmpPromotionId = _cursor.getString(_cursorIndexOfPromotionId);
        }
        final String _tmpPromotionName;
        if (_cursor.isNull(_cursorIndexOfPromotionName)) {
          _tmpPromotionName = null;
        } else {
          _tmpPromotionName = _cursor.getString(_cursorIndexOfPromotionName);
        }
        final long _tmpWorkdate;
        _tmpWorkdate = _cursor.getLong(_cursorIndexOfWorkdate);
        final int _tmpIsJoinReceived;
        _tmpIsJoinReceived = _cursor.getInt(_cursorIndexOfIsJoinReceived);
        final int _tmpIsIncludeScore;
        _tmpIsIncludeScore = _cursor.getInt(_cursorIndexOfIsIncludeScore);
        final int _tmpIsBilling;
        _tmpIsBilling = _cursor.getInt(_cursorIndexOfIsBilling);
        final String _tmpPromotionRemark;
        if (_cursor.isNull(_cursorIndexOfPromotionRemark)) {
          _tmpPromotionRemark = null;
        } else {
          _tmpPromotionRemark = _cursor.getString(_cursorIndexOfPromotionRemark);
        }
        _item = new OrderGoodsCoupon(_tmpId,_tmpDetailId,_tmpPayId,_tmpOrderNo,_tmpGoodsId,_tmpGoodsName,_tmpGoodsQty,_tmpDiscountAmount,_tmpPayDiscountAmount,_tmpActualReceiptAmount,_tmpPaySubjectCode,_tmpPaySubjectName,_tmpPromotionType,_tmpPromotionId,_tmpPromotionName,_tmpWorkdate,_tmpIsJoinReceived,_tmpIsIncludeScore,_tmpIsBilling,_tmpPromotionRemark);
        _result.add(_item);
      }
      // The returned list belongs to the caller. It is a new ArrayList built for this call and is
      // not tied to the cursor, which is closed below.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes the rows of many order numbers in one statement. The SQL is built for each call
  // because the number of placeholders depends on the list size, so the shared-statement pattern
  // cannot be used here.
  @Override
  public void deleteGoodsCoupon(final List<String> orderNo) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from mds_order_goods_coupons where orderNo in (");
    // Example: for ["A", "B", "C"], _inputSize is 3, and the statement becomes delete from
    // mds_order_goods_coupons where orderNo in (?,?,?).
    final int _inputSize = orderNo.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiling here, outside the transaction, means a syntax error surfaces before any
    // transaction begins.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Arguments are bound in list order starting at 1, so "A" goes to position 1, "B" to 2 and "C"
    // to 3. A null element is bound as NULL and matches no row. A repeated order number only
    // repeats a value in the IN list.
    for (String _item : orderNo) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // All matching rows are removed together in one transaction. If execution throws, nothing is
    // deleted.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reports that this DAO needs no type converters. Every field maps straight to a long, double,
  // int or String column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
