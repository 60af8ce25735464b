/*
 * Maps OrderSubject objects to and from rows of the SQLite table mds_order_sale_pay through Room,
 * for insert-or-replace, deletion and lookup. Writes run on the caller's thread, each in its own
 * transaction on the shared RoomDatabase, and are rolled back if an exception escapes before the
 * success flag is set. Inserts go through one insertion adapter that binds 41 columns in a fixed
 * order. The two query methods read those same 41 columns back into the OrderSubject constructor
 * in that same order. Reusable statements are borrowed per call and handed back in finally blocks,
 * so concurrent callers never share a bound statement.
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

import com.weltanix.lib_data.db.local_eneity.OrderSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Concrete OrderSubjectDao backed by Room; every method blocks until its SQL finishes, so callers
 * must keep it off threads that cannot wait on disk I/O.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderSubjectDao_Impl implements OrderSubjectDao {
  // Database every statement and transaction in this class runs against; it also owns the compiled
  // statements held below.
  private final RoomDatabase __db;

  // Holds the insert-or-replace statement and knows how to bind one OrderSubject into it; used for
  // both the bulk insert and the single-row update.
  private final EntityInsertionAdapter<OrderSubject> __insertionAdapterOfOrderSubject;

  // Reusable holder for the unconditional delete; it hands out one compiled statement and takes it
  // back through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable holder for the delete-by-order-number statement; its single argument is rebound on
  // each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderSubject;

  // Only builds the statement holders; their SQL text comes from createQuery when a statement is
  // first acquired, so constructing the DAO does no database work.
  public OrderSubjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderSubject = new EntityInsertionAdapter<OrderSubject>(__db) {
      @Override
      public String createQuery() {
        // Lists 41 columns and 41 placeholders; bind must fill positions 1 to 41 in exactly this
        // column order. OR REPLACE makes a key conflict delete the old row and insert the new one
        // instead of failing.
        return "INSERT OR REPLACE INTO `mds_order_sale_pay` (`payId`,`id`,`orderNo`,`paySubjectCode`,`paySubjectName`,`paySubjectGroupCode`,`paySubjectGroupName`,`isIncludeScore`,`isBilling`,`type`,`payStatus`,`payMedia`,`payAmount`,`debitAmountGiftTotal`,`couponCodes`,`giftItemCount`,`memberCardId`,`memberCardNo`,`crmChannelId`,`promotionType`,`promotionId`,`promotionName`,`orderPayKey`,`payOrderNo`,`onAccountCode`,`paySuccessChannelTransNo`,`payRemark`,`isJoinReceived`,`paySubjectRate`,`invoiceAmount`,`actualReceiptAmount`,`payDiscountAmount`,`platformSubsidy`,`commercialSubsidy`,`point`,`overAmount`,`rateAmount`,`isPhysicalEvidence`,`workdate`,`isAutoSupplement`,`payBusinessNo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderSubject value) {
        stmt.bindLong(1, value.getPayId());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getOrderNo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrderNo());
        }
        if (value.getPaySubjectCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPaySubjectCode());
        }
        if (value.getPaySubjectName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPaySubjectName());
        }
        if (value.getPaySubjectGroupCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPaySubjectGroupCode());
        }
        if (value.getPaySubjectGroupName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPaySubjectGroupName());
        }
        // These flag-like fields are ints in the entity and are stored as given, so values other
        // than 0 and 1 pass through unchanged.
        stmt.bindLong(8, value.isIncludeScore());
        stmt.bindLong(9, value.isBilling());
        stmt.bindLong(10, value.getType());
        stmt.bindLong(11, value.getPayStatus());
        stmt.bindLong(12, value.getPayMedia());
        stmt.bindDouble(13, value.getPayAmount());
        stmt.bindDouble(14, value.getDebitAmountGiftTotal());
        if (value.getCouponCodes() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCouponCodes());
        }
        stmt.bindLong(16, value.getGiftItemCount());
        if (value.getMemberCardId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMemberCardId());
        }
        if (value.getMemberCardNo() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMemberCardNo());
        }
        stmt.bindLong(19, value.getCrmChannelId());
        stmt.bindLong(20, value.getPromotionType());
        if (value.getPromotionId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPromotionId());
        }
        if (value.getPromotionName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPromotionName());
        }
        if (value.getOrderPayKey() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getOrderPayKey());
        }
        if (value.getPayOrderNo() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPayOrderNo());
        }
        if (value.getOnAccountCode() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getOnAccountCode());
        }
        if (value.getPaySuccessChannelTransNo() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPaySuccessChannelTransNo());
        }
        if (value.getPayRemark() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPayRemark());
        }
        stmt.bindLong(28, value.isJoinReceived());
        stmt.bindDouble(29, value.getPaySubjectRate());
        stmt.bindDouble(30, value.getInvoiceAmount());
        stmt.bindDouble(31, value.getActualReceiptAmount());
        stmt.bindDouble(32, value.getPayDiscountAmount());
        stmt.bindDouble(33, value.getPlatformSubsidy());
        stmt.bindDouble(34, value.getCommercialSubsidy());
        stmt.bindDouble(35, value.getPoint());
        stmt.bindDouble(36, value.getOverAmount());
        stmt.bindDouble(37, value.getRateAmount());
        stmt.bindLong(38, value.isPhysicalEvidence());
        if (value.getWorkdate() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getWorkdate());
        }
        // isAutoSupplement is the only Java boolean here; it is stored as 1 or 0, and the queries
        // turn any non-zero value back into true.
        final int _tmp = value.isAutoSupplement() ? 1 : 0;
        stmt.bindLong(40, _tmp);
        // Position 41 is the last placeholder; adding a column means extending the column list,
        // the placeholders and this binding sequence together.
        if (value.getPayBusinessNo() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getPayBusinessNo());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of the table, with no filter.
        final String _query = "delete from mds_order_sale_pay";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOrderSubject = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Because SQL equality with NULL is never true, binding null here deletes no rows.
        final String _query = "delete from mds_order_sale_pay where orderNo =?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertOrderSubject(final List<OrderSubject> tempSubjectList) {
    // Guards against running this blocking call inside a suspending Room transaction, where it
    // could block or deadlock; the same check opens every method.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction: if any row throws, the finally block ends the
    // transaction without the success flag and every row of this call is rolled back.
    __db.beginTransaction();
    try {
      // Returns one row id per element, in list order; with OR REPLACE a replaced row gets the id
      // of its newly inserted copy.
      List<Long> _result = __insertionAdapterOfOrderSubject.insertAndReturnIdsList(tempSubjectList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateOrderSubject(final OrderSubject orderSubject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned row id is discarded; callers get no signal of whether a row was replaced or
      // newly created.
      __insertionAdapterOfOrderSubject.insert(orderSubject);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared holder before the transaction and given back only
    // after it ends, so no other caller can use it while it runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is not returned to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release must happen in finally so the holder can reuse the compiled statement even after a
      // failure.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteOrderSubject(final String orderNO) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound after acquire and before the transaction, so the shared statement is
    // only ever executed with this call's value.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderSubject.acquire();
    int _argIndex = 1;
    if (orderNO == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderNO);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOrderSubject.release(_stmt);
    }
  }

  @Override
  public List<OrderSubject> queryOrderSubjectList(final String orderNo) {
    final String _sql = "select * from mds_order_sale_pay where orderNo = ?";
    // Borrows a pooled query object sized for one argument; it must be released after the cursor
    // is closed, as the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    __db.assertNotSuspendingTransaction();
    // The two trailing arguments mean no cursor copy and no cancellation signal, so the cursor is
    // read directly and must be closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Since the query uses select star, columns are looked up by name rather than by position; a
      // renamed or missing column makes this throw before any row is read.
      final int _cursorIndexOfPayId = CursorUtil.getColumnIndexOrThrow(_cursor, "payId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfPaySubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectCode");
      final int _cursorIndexOfPaySubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectName");
      final int _cursorIndexOfPaySubjectGroupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectGroupCode");
      final int _cursorIndexOfPaySubjectGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectGroupName");
      final int _cursorIndexOfIsIncludeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "isIncludeScore");
      final int _cursorIndexOfIsBilling = CursorUtil.getColumnIndexOrThrow(_cursor, "isBilling");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payStatus");
      final int _cursorIndexOfPayMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "payMedia");
      final int _cursorIndexOfPayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "payAmount");
      final int _cursorIndexOfDebitAmountGiftTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "debitAmountGiftTotal");
      final int _cursorIndexOfCouponCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "couponCodes");
      final int _cursorIndexOfGiftItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "giftItemCount");
      final int _cursorIndexOfMemberCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberCardId");
      final int _cursorIndexOfMemberCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "memberCardNo");
      final int _cursorIndexOfCrmChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "crmChannelId");
      final int _cursorIndexOfPromotionType = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionType");
      final int _cursorIndexOfPromotionId = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionId");
      final int _cursorIndexOfPromotionName = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionName");
      final int _cursorIndexOfOrderPayKey = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPayKey");
      final int _cursorIndexOfPayOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "payOrderNo");
      final int _cursorIndexOfOnAccountCode = CursorUtil.getColumnIndexOrThrow(_cursor, "onAccountCode");
      final int _cursorIndexOfPaySuccessChannelTransNo = CursorUtil.getColumnIndexOrThrow(_cursor, "paySuccessChannelTransNo");
      final int _cursorIndexOfPayRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "payRemark");
      final int _cursorIndexOfIsJoinReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "isJoinReceived");
      final int _cursorIndexOfPaySubjectRate = CursorUtil.getColumnIndexOrThrow(_cursor, "paySubjectRate");
      final int _cursorIndexOfInvoiceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceAmount");
      final int _cursorIndexOfActualReceiptAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "actualReceiptAmount");
      final int _cursorIndexOfPayDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "payDiscountAmount");
      final int _cursorIndexOfPlatformSubsidy = CursorUtil.getColumnIndexOrThrow(_cursor, "platformSubsidy");
      final int _cursorIndexOfCommercialSubsidy = CursorUtil.getColumnIndexOrThrow(_cursor, "commercialSubsidy");
      final int _cursorIndexOfPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "point");
      final int _cursorIndexOfOverAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "overAmount");
      final int _cursorIndexOfRateAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "rateAmount");
      final int _cursorIndexOfIsPhysicalEvidence = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhysicalEvidence");
      final int _cursorIndexOfWorkdate = CursorUtil.getColumnIndexOrThrow(_cursor, "workdate");
      final int _cursorIndexOfIsAutoSupplement = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoSupplement");
      final int _cursorIndexOfPayBusinessNo = CursorUtil.getColumnIndexOrThrow(_cursor, "payBusinessNo");
      // Presized to the row count so the list never grows while filling.
      final List<OrderSubject> _result = new ArrayList<OrderSubject>(_cursor.getCount());
      // Each iteration reads one row into local values and then builds one entity; every entity is
      // fully read before the next row.
      while(_cursor.moveToNext()) {
        final OrderSubject _item;
        final long _tmpPayId;
        _tmpPayId = _cursor.getLong(_cursorIndexOfPayId);
        final String _tmpId;
        // String columns are null-checked so that SQL NULL becomes Java null; numeric columns
        // below are read without this check.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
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
        final String _tmpPaySubjectGroupCode;
        if (_cursor.isNull(_cursorIndexOfPaySubjectGroupCode)) {
          _tmpPaySubjectGroupCode = null;
        } else {
          _tmpPaySubjectGroupCode = _cursor.getString(_cursorIndexOfPaySubjectGroupCode);
        }
        final String _tmpPaySubjectGroupName;
        if (_cursor.isNull(_cursorIndexOfPaySubjectGroupName)) {
          _tmpPaySubjectGroupName = null;
        } else {
          _tmpPaySubjectGroupName = _cursor.getString(_cursorIndexOfPaySubjectGroupName);
        }
        final int _tmpIsIncludeScore;
        // Flag-like columns come back as raw ints, matching the int fields they were written from.
        _tmpIsIncludeScore = _cursor.getInt(_cursorIndexOfIsIncludeScore);
        final int _tmpIsBilling;
        _tmpIsBilling = _cursor.getInt(_cursorIndexOfIsBilling);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpPayStatus;
        _tmpPayStatus = _cursor.getInt(_cursorIndexOfPayStatus);
        final int _tmpPayMedia;
        _tmpPayMedia = _cursor.getInt(_cursorIndexOfPayMedia);
        final double _tmpPayAmount;
        _tmpPayAmount = _cursor.getDouble(_cursorIndexOfPayAmount);
        final double _tmpDebitAmountGiftTotal;
        _tmpDebitAmountGiftTotal = _cursor.getDouble(_cursorIndexOfDebitAmountGiftTotal);
        final String _tmpCouponCodes;
        if (_cursor.isNull(_cursorIndexOfCouponCodes)) {
          _tmpCouponCodes = null;
        } else {
          _tmpCouponCodes = _cursor.getString(_cursorIndexOfCouponCodes);
        }
        final int _tmpGiftItemCount;
        _tmpGiftItemCount = _cursor.getInt(_cursorIndexOfGiftItemCount);
        final String _tmpMemberCardId;
        if (_cursor.isNull(_cursorIndexOfMemberCardId)) {
          _tmpMemberCardId = null;
        } else {
          _tmpMemberCardId = _cursor.getString(_cursorIndexOfMemberCardId);
        }
        final String _tmpMemberCardNo;
        if (_cursor.isNull(_cursorIndexOfMemberCardNo)) {
          _tmpMemberCardNo = null;
        } else {
          _tmpMemberCardNo = _cursor.getString(_cursorIndexOfMemberCardNo);
        }
        final int _tmpCrmChannelId;
        _tmpCrmChannelId = _cursor.getInt(_cursorIndexOfCrmChannelId);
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
        final String _tmpOrderPayKey;
        if (_cursor.isNull(_cursorIndexOfOrderPayKey)) {
          _tmpOrderPayKey = null;
        } else {
          _tmpOrderPayKey = _cursor.getString(_cursorIndexOfOrderPayKey);
        }
        final String _tmpPayOrderNo;
        if (_cursor.isNull(_cursorIndexOfPayOrderNo)) {
          _tmpPayOrderNo = null;
        } else {
          _tmpPayOrderNo = _cursor.getString(_cursorIndexOfPayOrderNo);
        }
        final String _tmpOnAccountCode;
        if (_cursor.isNull(_cursorIndexOfOnAccountCode)) {
          _tmpOnAccountCode = null;
        } else {
          _tmpOnAccountCode = _cursor.getString(_cursorIndexOfOnAccountCode);
        }
        final String _tmpPaySuccessChannelTransNo;
        if (_cursor.isNull(_cursorIndexOfPaySuccessChannelTransNo)) {
          _tmpPaySuccessChannelTransNo = null;
        } else {
          _tmpPaySuccessChannelTransNo = _cursor.getString(_cursorIndexOfPaySuccessChannelTransNo);
        }
        final String _tmpPayRemark;
        if (_cursor.isNull(_cursorIndexOfPayRemark)) {
          _tmpPayRemark = null;
        } else {
          _tmpPayRemark = _cursor.getString(_cursorIndexOfPayRemark);
        }
        final int _tmpIsJoinReceived;
        _tmpIsJoinReceived = _cursor.getInt(_cursorIndexOfIsJoinReceived);
        final double _tmpPaySubjectRate;
        _tmpPaySubjectRate = _cursor.getDouble(_cursorIndexOfPaySubjectRate);
        final double _tmpInvoiceAmount;
        _tmpInvoiceAmount = _cursor.getDouble(_cursorIndexOfInvoiceAmount);
        final double _tmpActualReceiptAmount;
        _tmpActualReceiptAmount = _cursor.getDouble(_cursorIndexOfActualReceiptAmount);
        final double _tmpPayDiscountAmount;
        _tmpPayDiscountAmount = _cursor.getDouble(_cursorIndexOfPayDiscountAmount);
        final double _tmpPlatformSubsidy;
        _tmpPlatformSubsidy = _cursor.getDouble(_cursorIndexOfPlatformSubsidy);
        final double _tmpCommercialSubsidy;
        _tmpCommercialSubsidy = _cursor.getDouble(_cursorIndexOfCommercialSubsidy);
        final double _tmpPoint;
        _tmpPoint = _cursor.getDouble(_cursorIndexOfPoint);
        final double _tmpOverAmount;
        _tmpOverAmount = _cursor.getDouble(_cursorIndexOfOverAmount);
        final double _tmpRateAmount;
        _tmpRateAmount = _cursor.getDouble(_cursorIndexOfRateAmount);
        final int _tmpIsPhysicalEvidence;
        _tmpIsPhysicalEvidence = _cursor.getInt(_cursorIndexOfIsPhysicalEvidence);
        final String _tmpWorkdate;
        if (_cursor.isNull(_cursorIndexOfWorkdate)) {
          _tmpWorkdate = null;
        } else {
          _tmpWorkdate = _cursor.getString(_cursorIndexOfWorkdate);
        }
        final boolean _tmpIsAutoSupplement;
        final int _tmp;
        // Any non-zero stored value reads as true, for example a stored 1 or 2, and 0 reads as
        // false.
        _tmp = _cursor.getInt(_cursorIndexOfIsAutoSupplement);
        _tmpIsAutoSupplement = _tmp != 0;
        final String _tmpPayBusinessNo;
        if (_cursor.isNull(_cursorIndexOfPayBusinessNo)) {
          _tmpPayBusinessNo = null;
        } else {
          _tmpPayBusinessNo = _cursor.getString(_cursorIndexOfPayBusinessNo);
        }
        // Arguments must follow the OrderSubject constructor's parameter order exactly; both
        // queries rely on the same 41-argument sequence.
        _item = new OrderSubject(_tmpPayId,_tmpId,_tmpOrderNo,_tmpPaySubjectCode,_tmpPaySubjectName,_tmpPaySubjectGroupCode,_tmpPaySubjectGroupName,_tmpIsIncludeScore,_tmpIsBilling,_tmpType,_tmpPayStatus,_tmpPayMedia,_tmpPayAmount,_tmpDebitAmountGiftTotal,_tmpCouponCodes,_tmpGiftItemCount,_tmpMemberCardId,_tmpMemberCardNo,_tmpCrmChannelId,_tmpPromotionType,_tmpPromotionId,_tmpPromotionName,_tmpOrderPayKey,_tmpPayOrderNo,_tmpOnAccountCode,_tmpPaySuccessChannelTransNo,_tmpPayRemark,_tmpIsJoinReceived,_tmpPaySubjectRate,_tmpInvoiceAmount,_tmpActualReceiptAmount,_tmpPayDiscountAmount,_tmpPlatformSubsidy,_tmpCommercialSubsidy,_tmpPoint,_tmpOverAmount,_tmpRateAmount,_tmpIsPhysicalEvidence,_tmpWorkdate,_tmpIsAutoSupplement,_tmpPayBusinessNo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the pooled query keeps the query from being reused
      // while the cursor still reads through it.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderSubject> queryAutoSupplementOrder() {
    // Each column is named and aliased explicitly, so the cursor's column order is fixed and can
    // be read by position below. The bare WHERE isAutoSupplement uses SQLite truthiness: rows
    // holding 0 or NULL are skipped and any other value is kept.
    final String _sql = "select `mds_order_sale_pay`.`payId` AS `payId`, `mds_order_sale_pay`.`id` AS `id`, `mds_order_sale_pay`.`orderNo` AS `orderNo`, `mds_order_sale_pay`.`paySubjectCode` AS `paySubjectCode`, `mds_order_sale_pay`.`paySubjectName` AS `paySubjectName`, `mds_order_sale_pay`.`paySubjectGroupCode` AS `paySubjectGroupCode`, `mds_order_sale_pay`.`paySubjectGroupName` AS `paySubjectGroupName`, `mds_order_sale_pay`.`isIncludeScore` AS `isIncludeScore`, `mds_order_sale_pay`.`isBilling` AS `isBilling`, `mds_order_sale_pay`.`type` AS `type`, `mds_order_sale_pay`.`payStatus` AS `payStatus`, `mds_order_sale_pay`.`payMedia` AS `payMedia`, `mds_order_sale_pay`.`payAmount` AS `payAmount`, `mds_order_sale_pay`.`debitAmountGiftTotal` AS `debitAmountGiftTotal`, `mds_order_sale_pay`.`couponCodes` AS `couponCodes`, `mds_order_sale_pay`.`giftItemCount` AS `giftItemCount`, `mds_order_sale_pay`.`memberCardId` AS `memberCardId`, `mds_order_sale_pay`.`memberCardNo` AS `memberCardNo`, `mds_order_sale_pay`.`crmChannelId` AS `crmChannelId`, `mds_order_sale_pay`.`promotionType` AS `promotionType`, `mds_order_sale_pay`.`promotionId` AS `promotionId`, `mds_order_sale_pay`.`promotionName` AS `promotionName`, `mds_order_sale_pay`.`orderPayKey` AS `orderPayKey`, `mds_order_sale_pay`.`payOrderNo` AS `payOrderNo`, `mds_order_sale_pay`.`onAccountCode` AS `onAccountCode`, `mds_order_sale_pay`.`paySuccessChannelTransNo` AS `paySuccessChannelTransNo`, `mds_order_sale_pay`.`payRemark` AS `payRemark`, `mds_order_sale_pay`.`isJoinReceived` AS `isJoinReceived`, `mds_order_sale_pay`.`paySubjectRate` AS `paySubjectRate`, `mds_order_sale_pay`.`invoiceAmount` AS `invoiceAmount`, `mds_order_sale_pay`.`actualReceiptAmount` AS `actualReceiptAmount`, `mds_order_sale_pay`.`payDiscountAmount` AS `payDiscountAmount`, `mds_order_sale_pay`.`platformSubsidy` AS `platformSubsidy`, `mds_order_sale_pay`.`commercialSubsidy` AS `commercialSubsidy`, `mds_order_sale_pay`.`point` AS `point`, `mds_order_sale_pay`.`overAmount` AS `overAmount`, `mds_order_sale_pay`.`rateAmount` AS `rateAmount`, `mds_order_sale_pay`.`isPhysicalEvidence` AS `isPhysicalEvidence`, `mds_order_sale_pay`.`workdate` AS `workdate`, `mds_order_sale_pay`.`isAutoSupplement` AS `isAutoSupplement`, `mds_order_sale_pay`.`payBusinessNo` AS `payBusinessNo` from mds_order_sale_pay where isAutoSupplement";
    // Zero arguments, since the filter takes no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<OrderSubject> _result = new ArrayList<OrderSubject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderSubject _item;
        final long _tmpPayId;
        // Indices are 0-based positions in the select list above, one lower than the insert's bind
        // positions; for example payBusinessNo is cursor column 40 but insert placeholder 41.
        _tmpPayId = _cursor.getLong(0);
        final String _tmpId;
        if (_cursor.isNull(1)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(1);
        }
        final String _tmpOrderNo;
        if (_cursor.isNull(2)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(2);
        }
        final String _tmpPaySubjectCode;
        if (_cursor.isNull(3)) {
          _tmpPaySubjectCode = null;
        } else {
          _tmpPaySubjectCode = _cursor.getString(3);
        }
        final String _tmpPaySubjectName;
        if (_cursor.isNull(4)) {
          _tmpPaySubjectName = null;
        } else {
          _tmpPaySubjectName = _cursor.getString(4);
        }
        final String _tmpPaySubjectGroupCode;
        if (_cursor.isNull(5)) {
          _tmpPaySubjectGroupCode = null;
        } else {
          _tmpPaySubjectGroupCode = _cursor.getString(5);
        }
        final String _tmpPaySubjectGroupName;
        if (_cursor.isNull(6)) {
          _tmpPaySubjectGroupName = null;
        } else {
          _tmpPaySubjectGroupName = _cursor.getString(6);
        }
        final int _tmpIsIncludeScore;
        _tmpIsIncludeScore = _cursor.getInt(7);
        final int _tmpIsBilling;
        _tmpIsBilling = _cursor.getInt(8);
        final int _tmpType;
        _tmpType = _cursor.getInt(9);
        final int _tmpPayStatus;
        _tmpPayStatus = _cursor.getInt(10);
        final int _tmpPayMedia;
        _tmpPayMedia = _cursor.getInt(11);
        final double _tmpPayAmount;
        _tmpPayAmount = _cursor.getDouble(12);
        final double _tmpDebitAmountGiftTotal;
        _tmpDebitAmountGiftTotal = _cursor.getDouble(13);
        final String _tmpCouponCodes;
        if (_cursor.isNull(14)) {
          _tmpCouponCodes = null;
        } else {
          _tmpCouponCodes = _cursor.getString(14);
        }
        final int _tmpGiftItemCount;
        _tmpGiftItemCount = _cursor.getInt(15);
        final String _tmpMemberCardId;
        if (_cursor.isNull(16)) {
          _tmpMemberCardId = null;
        } else {
          _tmpMemberCardId = _cursor.getString(16);
        }
        final String _tmpMemberCardNo;
        if (_cursor.isNull(17)) {
          _tmpMemberCardNo = null;
        } else {
          _tmpMemberCardNo = _cursor.getString(17);
        }
        final int _tmpCrmChannelId;
        _tmpCrmChannelId = _cursor.getInt(18);
        final int _tmpPromotionType;
        _tmpPromotionType = _cursor.getInt(19);
        final String _tmpPromotionId;
        if (_cursor.isNull(20)) {
          _tmpPromotionId = null;
        } else {
          _tmpPromotionId = _cursor.getString(20);
        }
        final String _tmpPromotionName;
        if (_cursor.isNull(21)) {
          _tmpPromotionName = null;
        } else {
          _tmpPromotionName = _cursor.getString(21);
        }
        final String _tmpOrderPayKey;
        if (_cursor.isNull(22)) {
          _tmpOrderPayKey = null;
        } else {
          _tmpOrderPayKey = _cursor.getString(22);
        }
        final String _tmpPayOrderNo;
        if (_cursor.isNull(23)) {
          _tmpPayOrderNo = null;
        } else {
          _tmpPayOrderNo = _cursor.getString(23);
        }
        final String _tmpOnAccountCode;
        if (_cursor.isNull(24)) {
          _tmpOnAccountCode = null;
        } else {
          _tmpOnAccountCode = _cursor.getString(24);
        }
        final String _tmpPaySuccessChannelTransNo;
        if (_cursor.isNull(25)) {
          _tmpPaySuccessChannelTransNo = null;
        } else {
          _tmpPaySuccessChannelTransNo = _cursor.getString(25);
        }
        final String _tmpPayRemark;
        if (_cursor.isNull(26)) {
          _tmpPayRemark = null;
        } else {
          _tmpPayRemark = _cursor.getString(26);
        }
        final int _tmpIsJoinReceived;
        _tmpIsJoinReceived = _cursor.getInt(27);
        final double _tmpPaySubjectRate;
        _tmpPaySubjectRate = _cursor.getDouble(28);
        final double _tmpInvoiceAmount;
        _tmpInvoiceAmount = _cursor.getDouble(29);
        final double _tmpActualReceiptAmount;
        _tmpActualReceiptAmount = _cursor.getDouble(30);
        final double _tmpPayDiscountAmount;
        _tmpPayDiscountAmount = _cursor.getDouble(31);
        final double _tmpPlatformSubsidy;
        _tmpPlatformSubsidy = _cursor.getDouble(32);
        final double _tmpCommercialSubsidy;
        _tmpCommercialSubsidy = _cursor.getDouble(33);
        final double _tmpPoint;
        _tmpPoint = _cursor.getDouble(34);
        final double _tmpOverAmount;
        _tmpOverAmount = _cursor.getDouble(35);
        final double _tmpRateAmount;
        _tmpRateAmount = _cursor.getDouble(36);
        final int _tmpIsPhysicalEvidence;
        _tmpIsPhysicalEvidence = _cursor.getInt(37);
        final String _tmpWorkdate;
        if (_cursor.isNull(38)) {
          _tmpWorkdate = null;
        } else {
          _tmpWorkdate = _cursor.getString(38);
        }
        final boolean _tmpIsAutoSupplement;
        final int _tmp;
        // Column 39 is isAutoSupplement; given the WHERE clause, every row read here should turn
        // out true.
        _tmp = _cursor.getInt(39);
        _tmpIsAutoSupplement = _tmp != 0;
        final String _tmpPayBusinessNo;
        if (_cursor.isNull(40)) {
          _tmpPayBusinessNo = null;
        } else {
          _tmpPayBusinessNo = _cursor.getString(40);
        }
        // Same 41-argument order as in queryOrderSubjectList, so the two readers build identical
        // entities from identical rows.
        _item = new OrderSubject(_tmpPayId,_tmpId,_tmpOrderNo,_tmpPaySubjectCode,_tmpPaySubjectName,_tmpPaySubjectGroupCode,_tmpPaySubjectGroupName,_tmpIsIncludeScore,_tmpIsBilling,_tmpType,_tmpPayStatus,_tmpPayMedia,_tmpPayAmount,_tmpDebitAmountGiftTotal,_tmpCouponCodes,_tmpGiftItemCount,_tmpMemberCardId,_tmpMemberCardNo,_tmpCrmChannelId,_tmpPromotionType,_tmpPromotionId,_tmpPromotionName,_tmpOrderPayKey,_tmpPayOrderNo,_tmpOnAccountCode,_tmpPaySuccessChannelTransNo,_tmpPayRemark,_tmpIsJoinReceived,_tmpPaySubjectRate,_tmpInvoiceAmount,_tmpActualReceiptAmount,_tmpPayDiscountAmount,_tmpPlatformSubsidy,_tmpCommercialSubsidy,_tmpPoint,_tmpOverAmount,_tmpRateAmount,_tmpIsPhysicalEvidence,_tmpWorkdate,_tmpIsAutoSupplement,_tmpPayBusinessNo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteOrderSubjects(final List<String> orderNo) {
    __db.assertNotSuspendingTransaction();
    // The SQL is rebuilt on each call because the number of placeholders depends on the list size,
    // so this statement cannot come from a shared holder.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from mds_order_sale_pay where orderNo in (");
    final int _inputSize = orderNo.size();
    // Appends one placeholder per element, comma-separated; a list of 3 order numbers gives
    // "orderNo in (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh for each call instead of borrowed from a pool, as the SQL text changes with
    // the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binding positions start at 1 and advance once per element, so element i goes to placeholder
    // i+1 in list order.
    for (String _item : orderNo) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The single delete runs in a transaction: on an exception it is rolled back and nothing is
    // removed.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list because no type converters are needed: every field binds as a long,
  // double or string, and the single boolean is converted inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
