/*
 * Stores sale orders in the local SQLite table mds_order_sale and turns its rows back into Order
 * objects, implementing OrderDao on top of a RoomDatabase. The constructor builds one insertion
 * adapter and four reusable write statements, all bound to that one database. Each write then
 * follows the same order: get a statement, bind arguments, begin a transaction, execute, mark it
 * successful, end it, and hand the shared statement back. Each read binds arguments into a pooled
 * query, opens a cursor, finds all 58 columns by name, copies rows into new Order objects, then
 * closes the cursor and releases the query in a finally block.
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

import com.weltanix.lib_data.db.local_eneity.Order;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All fields are final and are assigned once in the constructor. The adapter and the four shared
 * statements keep their own reuse state, so repeated calls on one instance reuse compiled SQL
 * instead of compiling it again. Methods whose SQL text depends on a list size (the IN-list
 * delete, update and query) build their statements on each call instead.
 */
public final class OrderDao_Impl implements OrderDao {
  /**
   * Database handle that every method goes through. It supplies transactions, compiles statements
   * and runs cursor queries, and it is the database that the adapter and the shared statements
   * below are tied to when the constructor creates them.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole Order as one row. Its SQL and its 58-value binding are defined in the
   * constructor, and only insertOrder uses it, through the adapter's insert call.
   */
  private final EntityInsertionAdapter<Order> __insertionAdapterOfOrder;

  /**
   * Reusable compiled form of the unconditional table wipe used by deleteAll. A
   * SharedSQLiteStatement gives the same compiled statement to each caller in turn, provided each
   * caller returns it with release before the next acquire.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared statement for deleting one order by number. Its single placeholder is rebound on every
   * deleteOrder(String) call, so a leftover binding from an earlier call never leaks into the next
   * one.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrder;

  /**
   * Shared statement for the single-order upload-status update. Three placeholders are filled per
   * call: state, time, then order number.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderUploadStatus;

  /**
   * Shared statement for changing only the repair flag of one order. Two placeholders per call:
   * the 0/1 flag, then the order number.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRepairFlag;

  /**
   * Builds the adapter and statements against the given database. No SQL is compiled here:
   * createQuery is only asked for its text when a statement is first acquired, so creating this
   * object costs no database work.
   */
  public OrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous insertion adapter. createQuery supplies the INSERT text and bind fills its
    // placeholders from an Order. The column list in the SQL and the bind indexes must stay in
    // step: adding or moving a column means changing both, or values land in the wrong column.
    this.__insertionAdapterOfOrder = new EntityInsertionAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE: when the new row clashes with an existing one on the primary key or
        // another unique constraint, SQLite deletes the old row and stores this one. Inserting an
        // Order whose key already exists therefore overwrites every column instead of failing. The
        // 58 column names line up one to one with the 58 question marks and with indexes 1 to 58
        // in bind.
        return "INSERT OR REPLACE INTO `mds_order_sale` (`orderNo`,`groupId`,`groupName`,`orgId`,`orgName`,`brandId`,`brandName`,`goodsTotalQty`,`goodsTotalPackage`,`orderTotalAmount`,`actualPayAmount`,`changeAmount`,`overAmount`,`orderDiscountAmount`,`payDiscountAmount`,`actualReceiptAmount`,`pointAmount`,`orderStatus`,`orderType`,`orderSource`,`orderTags`,`businessType`,`orderRemark`,`groupRemark`,`operatorId`,`operatorName`,`orderCreateBy`,`orderCreateTime`,`checkoutBy`,`checkoutTime`,`chooseStartTime`,`chooseEndTime`,`clientType`,`deviceName`,`clientIp`,`workdate`,`pickupCode`,`tableBrand`,`dinnersNumber`,`orderMobile`,`memberName`,`cardNo`,`cardId`,`customerId`,`cardLevelName`,`uploadState`,`uploadTime`,`hangUpTime`,`platformType`,`userId`,`userName`,`serialNo`,`wipeZeroAmount`,`callNumberSwitch`,`shiftStatus`,`localType`,`deliveryNumber`,`isRepair`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholder i with the value for the i-th column of the INSERT. String fields get a
      // null check because Android's bindString rejects null, so a null field is stored as SQL
      // NULL through bindNull. Primitive fields (long ids and times, double amounts, int codes)
      // are bound directly and can never become NULL in the row.
      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        // orderNo is the first column. A null order number is stored as NULL instead of throwing,
        // so an Order without a number can still be written; the lookups below by orderNo can
        // never find such a row, because orderNo = ? never matches NULL.
        if (value.getOrderNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderNo());
        }
        // groupId, orgId and brandId are primitive longs, so they go in with bindLong and are
        // never bound as NULL. Their names sit in the even positions between them (3, 5, 7) as
        // nullable text.
        stmt.bindLong(2, value.getGroupId());
        if (value.getGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupName());
        }
        stmt.bindLong(4, value.getOrgId());
        if (value.getOrgName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOrgName());
        }
        stmt.bindLong(6, value.getBrandId());
        if (value.getBrandName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBrandName());
        }
        // goodsTotalQty and the amount columns at indexes 10 to 17 are doubles bound with
        // bindDouble, so SQLite stores them as REAL values. goodsTotalPackage, bound in between,
        // is an int and is stored as an integer, so the quantity can hold fractions while the
        // package count cannot.
        stmt.bindDouble(8, value.getGoodsTotalQty());
        stmt.bindLong(9, value.getGoodsTotalPackage());
        stmt.bindDouble(10, value.getOrderTotalAmount());
        stmt.bindDouble(11, value.getActualPayAmount());
        stmt.bindDouble(12, value.getChangeAmount());
        stmt.bindDouble(13, value.getOverAmount());
        stmt.bindDouble(14, value.getOrderDiscountAmount());
        stmt.bindDouble(15, value.getPayDiscountAmount());
        stmt.bindDouble(16, value.getActualReceiptAmount());
        stmt.bindDouble(17, value.getPointAmount());
        // orderStatus and orderType are ints widened to long by bindLong. The status is the value
        // that queryLastOrder, queryOrderByStatus and the other status filters later compare by
        // equality, so the int written here must be the same code those callers pass.
        stmt.bindLong(18, value.getOrderStatus());
        stmt.bindLong(19, value.getOrderType());
        if (value.getOrderSource() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getOrderSource());
        }
        // orderTags and businessType are also whole-number codes. Being primitives, an Order that
        // never set them still writes a number, not NULL.
        stmt.bindLong(21, value.getOrderTags());
        stmt.bindLong(22, value.getBusinessType());
        if (value.getOrderRemark() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getOrderRemark());
        }
        if (value.getGroupRemark() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getGroupRemark());
        }
        // operatorId, like cardId and customerId further down, is a text column. The numeric ids
        // groupId, orgId and brandId are stored as integers, so any comparison against these text
        // ids must use string values.
        if (value.getOperatorId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getOperatorId());
        }
        if (value.getOperatorName() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getOperatorName());
        }
        if (value.getOrderCreateBy() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getOrderCreateBy());
        }
        // orderCreateTime goes in as a long. The reads further down compare or sort by this column
        // as a number (queryLastOrder, queryOrderByStatus, queryNotUploadOrder,
        // queryOrderBeforeDay, queryUploadedOrder, querySerialNo). Writing it in another form
        // would change which rows those filters select.
        stmt.bindLong(28, value.getOrderCreateTime());
        if (value.getCheckoutBy() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getCheckoutBy());
        }
        // checkoutTime, chooseStartTime and chooseEndTime are longs like orderCreateTime, but no
        // query here filters or sorts on them; they are only stored and read back.
        stmt.bindLong(30, value.getCheckoutTime());
        stmt.bindLong(31, value.getChooseStartTime());
        stmt.bindLong(32, value.getChooseEndTime());
        stmt.bindLong(33, value.getClientType());
        if (value.getDeviceName() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getDeviceName());
        }
        if (value.getClientIp() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getClientIp());
        }
        // workdate is stored as text. queryCountUploadOrder matches it by exact string equality,
        // so the same date written in two different formats counts as two different work dates.
        if (value.getWorkdate() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getWorkdate());
        }
        if (value.getPickupCode() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getPickupCode());
        }
        if (value.getTableBrand() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getTableBrand());
        }
        // dinnersNumber is an int. Between two nullable text columns it is the only numeric value
        // in this stretch, so it can never be NULL.
        stmt.bindLong(39, value.getDinnersNumber());
        if (value.getOrderMobile() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getOrderMobile());
        }
        if (value.getMemberName() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getMemberName());
        }
        if (value.getCardNo() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getCardNo());
        }
        if (value.getCardId() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getCardId());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getCustomerId());
        }
        if (value.getCardLevelName() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getCardLevelName());
        }
        // uploadState (index 46) and uploadTime (index 47) are the two columns that both
        // updateOrderUploadStatus overloads rewrite later. The state is a number and the time is
        // text here, unlike the numeric creation time.
        stmt.bindLong(46, value.getUploadState());
        if (value.getUploadTime() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getUploadTime());
        }
        // hangUpTime is a long and, like checkoutTime, is never used in a WHERE clause in this
        // class.
        stmt.bindLong(48, value.getHangUpTime());
        if (value.getPlatformType() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getPlatformType());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getUserId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getUserName());
        }
        // serialNo at index 52 is the value querySerialNo later takes the MAX of, over orders
        // created from a given time on.
        stmt.bindLong(52, value.getSerialNo());
        stmt.bindDouble(53, value.getWipeZeroAmount());
        // callNumberSwitch and shiftStatus are text columns, so whatever they hold is compared as
        // strings, not as numbers or booleans.
        if (value.getCallNumberSwitch() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getCallNumberSwitch());
        }
        if (value.getShiftStatus() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getShiftStatus());
        }
        // localType is the second filter of queryLastOrder, beside orderStatus.
        stmt.bindLong(56, value.getLocalType());
        if (value.getDeliveryNumber() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getDeliveryNumber());
        }
        // SQLite has no boolean type, so isRepair is encoded as 1 for true and 0 for false. The
        // readers below turn any non-zero value back into true, and updateRepairFlag writes the
        // same 0/1 encoding, so the three stay consistent.
        final int _tmp;
        _tmp = value.isRepair() ? 1 : 0;
        stmt.bindLong(58, _tmp);
      }
    };
    // No WHERE clause, so every row of mds_order_sale is removed. Running it on an empty table
    // succeeds and changes nothing.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from mds_order_sale";
        return _query;
      }
    };
    // The placeholder is bound on each deleteOrder(String) call. A row is removed only if its
    // orderNo equals the bound text exactly, which includes letter case, since = on text compares
    // with SQLite's default binary collation unless the column declares another.
    this.__preparedStmtOfDeleteOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from mds_order_sale where orderNo =?";
        return _query;
      }
    };
    // Index 1 is uploadState, 2 is uploadTime and 3 is the order number, and the method below
    // binds them in that order. SQLite matches column names without regard to case, so orderNO
    // here addresses the orderNo column.
    this.__preparedStmtOfUpdateOrderUploadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update mds_order_sale set uploadState = ? , uploadTime = ? where orderNO =?";
        return _query;
      }
    };
    // Index 1 takes the 0/1 repair flag and index 2 the order number. Only the isRepair column
    // changes.
    this.__preparedStmtOfUpdateRepairFlag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update mds_order_sale set isRepair = ? where orderNO =?";
        return _query;
      }
    };
  }

  /**
   * Writes one Order through the adapter inside its own transaction. If bind or the insert throws,
   * setTransactionSuccessful is skipped, endTransaction in the finally block rolls back, and the
   * exception reaches the caller. When an outer transaction is already open on this thread, this
   * one nests inside it, and the row is committed only when the outer transaction ends
   * successfully.
   */
  @Override
  public void insertOrder(final Order order) {
    // Throws when called from inside a Room suspending (coroutine) transaction. The check comes
    // before beginTransaction, so a failed check leaves nothing to undo.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert acquires the adapter's compiled statement, calls bind with this order, executes it
      // and releases the statement again, all inside the transaction opened above.
      __insertionAdapterOfOrder.insert(order);
      // Marks the transaction for commit. It is reached only when insert returned normally.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction. It commits if it was marked successful above and rolls back
      // otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Empties the table with a single DELETE inside a transaction and leaves the shared statement
   * ready for reuse. The row count returned by executeUpdateDelete is dropped, so callers cannot
   * learn how many orders were removed.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before beginTransaction and released in the finally block after
    // endTransaction, so it is returned even when the delete throws. If it were not released,
    // later acquire calls would find it still taken and compile a fresh statement each time.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete runs the DELETE. Any SQLite error propagates from here, skipping
      // setTransactionSuccessful so the transaction rolls back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the next caller gets the statement only once this
      // transaction is finished.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes the rows whose order number equals the argument. The argument is bound before the
   * transaction starts, so a binding problem surfaces before any transaction is opened.
   */
  @Override
  public void deleteOrder(final String orderNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrder.acquire();
    // With a null number the WHERE clause compares orderNo = NULL, which SQL never treats as true,
    // so nothing is deleted. Any other string deletes every row whose orderNo equals it.
    if (orderNo == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, orderNo);
    }
    // The single DELETE runs in its own transaction. A caller that needs this delete together with
    // other writes has to open an outer transaction itself.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOrder.release(_stmt);
    }
  }

  /**
   * Sets uploadState and uploadTime on the row whose order number matches, in one transaction.
   * Example: orderNo "A1", state 1 and time "t" bind 1 at index 1, "t" at 2 and "A1" at 3, so the
   * row A1 ends with uploadState 1 and uploadTime "t". A number that matches no row changes
   * nothing and raises no error.
   */
  @Override
  public void updateOrderUploadStatus(final String orderNo, final int uploadState,
      final String uploadTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderUploadStatus.acquire();
    // Binding follows placeholder order in the SQL, not this method's parameter order: state
    // first, then time, and the order number last.
    _stmt.bindLong(1, uploadState);
    // A null uploadTime sets the column to NULL instead of leaving the old value in place.
    if (uploadTime == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, uploadTime);
    }
    // A null order number binds NULL, which matches no row, so the update becomes a no-op.
    if (orderNo == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, orderNo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement goes back only after the transaction has ended, mirroring deleteAll.
      __preparedStmtOfUpdateOrderUploadStatus.release(_stmt);
    }
  }

  /**
   * Rewrites only the isRepair column of the matching order and leaves the others as they are.
   * insertOrder, by contrast, would replace the whole row.
   */
  @Override
  public void updateRepairFlag(final String orderNo, final boolean isRepair) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRepairFlag.acquire();
    // Encodes the flag the same way as the insert: true binds 1 and false binds 0.
    final int _tmp;
    _tmp = isRepair ? 1 : 0;
    _stmt.bindLong(1, _tmp);
    // A null order number matches no row, so the flag stays unchanged everywhere.
    if (orderNo == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, orderNo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRepairFlag.release(_stmt);
    }
  }

  /**
   * Looks up one order by number and returns a fully filled Order, or null when no row matches. If
   * several rows carry the number, only the first row the cursor yields is used. The read runs
   * without an explicit transaction, and the cursor and pooled query are freed in the finally
   * block even when a column is missing or a read throws.
   */
  @Override
  public Order queryOrder(final String orderNo) {
    // Selects every column. The mapping below finds each column by name, so the physical column
    // order in the table does not matter, but all 58 names must be present in the result.
    final String _sql = "select * from mds_order_sale where orderNo=?";
    // RoomSQLiteQuery.acquire takes a query object from Room's shared pool, sized here for one
    // argument. It has to be handed back with release, which the finally block does, so the pool
    // can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null number binds NULL. Since orderNo = NULL is never true, the cursor is then empty and
    // the method returns null.
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    // Same coroutine-transaction check as the writes. Here it runs after binding but before the
    // database is touched.
    __db.assertNotSuspendingTransaction();
    // DBUtil.query runs the query on this database. false means the cursor is not copied into
    // memory first, and null means no cancellation signal, so the call runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once, by name, before any row is read. getColumnIndexOrThrow
      // throws IllegalArgumentException if a name is absent from the result, for example when the
      // table lacks one of the Order columns.
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "orgName");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfGoodsTotalQty = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalQty");
      final int _cursorIndexOfGoodsTotalPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalPackage");
      final int _cursorIndexOfOrderTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTotalAmount");
      final int _cursorIndexOfActualPayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "actualPayAmount");
      final int _cursorIndexOfChangeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "changeAmount");
      final int _cursorIndexOfOverAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "overAmount");
      final int _cursorIndexOfOrderDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDiscountAmount");
      final int _cursorIndexOfPayDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "payDiscountAmount");
      final int _cursorIndexOfActualReceiptAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "actualReceiptAmount");
      final int _cursorIndexOfPointAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "pointAmount");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      final int _cursorIndexOfOrderSource = CursorUtil.getColumnIndexOrThrow(_cursor, "orderSource");
      final int _cursorIndexOfOrderTags = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTags");
      final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
      final int _cursorIndexOfOrderRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "orderRemark");
      final int _cursorIndexOfGroupRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "groupRemark");
      final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
      final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
      final int _cursorIndexOfOrderCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "orderCreateBy");
      final int _cursorIndexOfOrderCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderCreateTime");
      final int _cursorIndexOfCheckoutBy = CursorUtil.getColumnIndexOrThrow(_cursor, "checkoutBy");
      final int _cursorIndexOfCheckoutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "checkoutTime");
      final int _cursorIndexOfChooseStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "chooseStartTime");
      final int _cursorIndexOfChooseEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "chooseEndTime");
      final int _cursorIndexOfClientType = CursorUtil.getColumnIndexOrThrow(_cursor, "clientType");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfClientIp = CursorUtil.getColumnIndexOrThrow(_cursor, "clientIp");
      final int _cursorIndexOfWorkdate = CursorUtil.getColumnIndexOrThrow(_cursor, "workdate");
      final int _cursorIndexOfPickupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupCode");
      final int _cursorIndexOfTableBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "tableBrand");
      final int _cursorIndexOfDinnersNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dinnersNumber");
      final int _cursorIndexOfOrderMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "orderMobile");
      final int _cursorIndexOfMemberName = CursorUtil.getColumnIndexOrThrow(_cursor, "memberName");
      final int _cursorIndexOfCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNo");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfCardLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardLevelName");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfHangUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "hangUpTime");
      final int _cursorIndexOfPlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platformType");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNo");
      final int _cursorIndexOfWipeZeroAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "wipeZeroAmount");
      final int _cursorIndexOfCallNumberSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "callNumberSwitch");
      final int _cursorIndexOfShiftStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftStatus");
      final int _cursorIndexOfLocalType = CursorUtil.getColumnIndexOrThrow(_cursor, "localType");
      final int _cursorIndexOfDeliveryNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryNumber");
      final int _cursorIndexOfIsRepair = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepair");
      // Declared final and assigned exactly once in either branch, so every path reaches the
      // return with a value.
      final Order _result;
      // moveToFirst returns false for an empty result, which is the only way this method returns
      // null.
      if (_cursor.moveToFirst()) {
        final String _tmpOrderNo;
        // Text columns are checked with isNull first, so SQL NULL becomes a Java null. The same
        // pattern repeats for every String column below.
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        final long _tmpGroupId;
        // Numeric columns are read straight into primitives without a null check. A NULL stored in
        // such a column comes back from the cursor as 0 or 0.0, so the primitive fields of Order
        // cannot tell NULL apart from zero.
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpOrgName;
        if (_cursor.isNull(_cursorIndexOfOrgName)) {
          _tmpOrgName = null;
        } else {
          _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
        }
        final long _tmpBrandId;
        _tmpBrandId = _cursor.getLong(_cursorIndexOfBrandId);
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        final double _tmpGoodsTotalQty;
        _tmpGoodsTotalQty = _cursor.getDouble(_cursorIndexOfGoodsTotalQty);
        final int _tmpGoodsTotalPackage;
        // Columns written from int getters are read back with getInt and long ones with getLong,
        // matching the parameter types of the Order constructor.
        _tmpGoodsTotalPackage = _cursor.getInt(_cursorIndexOfGoodsTotalPackage);
        final double _tmpOrderTotalAmount;
        _tmpOrderTotalAmount = _cursor.getDouble(_cursorIndexOfOrderTotalAmount);
        final double _tmpActualPayAmount;
        _tmpActualPayAmount = _cursor.getDouble(_cursorIndexOfActualPayAmount);
        final double _tmpChangeAmount;
        _tmpChangeAmount = _cursor.getDouble(_cursorIndexOfChangeAmount);
        final double _tmpOverAmount;
        _tmpOverAmount = _cursor.getDouble(_cursorIndexOfOverAmount);
        final double _tmpOrderDiscountAmount;
        _tmpOrderDiscountAmount = _cursor.getDouble(_cursorIndexOfOrderDiscountAmount);
        final double _tmpPayDiscountAmount;
        _tmpPayDiscountAmount = _cursor.getDouble(_cursorIndexOfPayDiscountAmount);
        final double _tmpActualReceiptAmount;
        _tmpActualReceiptAmount = _cursor.getDouble(_cursorIndexOfActualReceiptAmount);
        final double _tmpPointAmount;
        _tmpPointAmount = _cursor.getDouble(_cursorIndexOfPointAmount);
        final int _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getInt(_cursorIndexOfOrderStatus);
        final int _tmpOrderType;
        _tmpOrderType = _cursor.getInt(_cursorIndexOfOrderType);
        final String _tmpOrderSource;
        if (_cursor.isNull(_cursorIndexOfOrderSource)) {
          _tmpOrderSource = null;
        } else {
          _tmpOrderSource = _cursor.getString(_cursorIndexOfOrderSource);
        }
        final int _tmpOrderTags;
        _tmpOrderTags = _cursor.getInt(_cursorIndexOfOrderTags);
        final int _tmpBusinessType;
        _tmpBusinessType = _cursor.getInt(_cursorIndexOfBusinessType);
        final String _tmpOrderRemark;
        if (_cursor.isNull(_cursorIndexOfOrderRemark)) {
          _tmpOrderRemark = null;
        } else {
          _tmpOrderRemark = _cursor.getString(_cursorIndexOfOrderRemark);
        }
        final String _tmpGroupRemark;
        if (_cursor.isNull(_cursorIndexOfGroupRemark)) {
          _tmpGroupRemark = null;
        } else {
          _tmpGroupRemark = _cursor.getString(_cursorIndexOfGroupRemark);
        }
        final String _tmpOperatorId;
        if (_cursor.isNull(_cursorIndexOfOperatorId)) {
          _tmpOperatorId = null;
        } else {
          _tmpOperatorId = _cursor.getString(_cursorIndexOfOperatorId);
        }
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        final String _tmpOrderCreateBy;
        if (_cursor.isNull(_cursorIndexOfOrderCreateBy)) {
          _tmpOrderCreateBy = null;
        } else {
          _tmpOrderCreateBy = _cursor.getString(_cursorIndexOfOrderCreateBy);
        }
        final long _tmpOrderCreateTime;
        // The creation time read here is the same number every time-based filter in this class
        // compares against.
        _tmpOrderCreateTime = _cursor.getLong(_cursorIndexOfOrderCreateTime);
        final String _tmpCheckoutBy;
        if (_cursor.isNull(_cursorIndexOfCheckoutBy)) {
          _tmpCheckoutBy = null;
        } else {
          _tmpCheckoutBy = _cursor.getString(_cursorIndexOfCheckoutBy);
        }
        final long _tmpCheckoutTime;
        _tmpCheckoutTime = _cursor.getLong(_cursorIndexOfCheckoutTime);
        final long _tmpChooseStartTime;
        _tmpChooseStartTime = _cursor.getLong(_cursorIndexOfChooseStartTime);
        final long _tmpChooseEndTime;
        _tmpChooseEndTime = _cursor.getLong(_cursorIndexOfChooseEndTime);
        final int _tmpClientType;
        _tmpClientType = _cursor.getInt(_cursorIndexOfClientType);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpClientIp;
        if (_cursor.isNull(_cursorIndexOfClientIp)) {
          _tmpClientIp = null;
        } else {
          _tmpClientIp = _cursor.getString(_cursorIndexOfClientIp);
        }
        final String _tmpWorkdate;
        if (_cursor.isNull(_cursorIndexOfWorkdate)) {
          _tmpWorkdate = null;
        } else {
          _tmpWorkdate = _cursor.getString(_cursorIndexOfWorkdate);
        }
        final String _tmpPickupCode;
        if (_cursor.isNull(_cursorIndexOfPickupCode)) {
          _tmpPickupCode = null;
        } else {
          _tmpPickupCode = _cursor.getString(_cursorIndexOfPickupCode);
        }
        final String _tmpTableBrand;
        if (_cursor.isNull(_cursorIndexOfTableBrand)) {
          _tmpTableBrand = null;
        } else {
          _tmpTableBrand = _cursor.getString(_cursorIndexOfTableBrand);
        }
        final int _tmpDinnersNumber;
        _tmpDinnersNumber = _cursor.getInt(_cursorIndexOfDinnersNumber);
        final String _tmpOrderMobile;
        if (_cursor.isNull(_cursorIndexOfOrderMobile)) {
          _tmpOrderMobile = null;
        } else {
          _tmpOrderMobile = _cursor.getString(_cursorIndexOfOrderMobile);
        }
        final String _tmpMemberName;
        if (_cursor.isNull(_cursorIndexOfMemberName)) {
          _tmpMemberName = null;
        } else {
          _tmpMemberName = _cursor.getString(_cursorIndexOfMemberName);
        }
        final String _tmpCardNo;
        if (_cursor.isNull(_cursorIndexOfCardNo)) {
          _tmpCardNo = null;
        } else {
          _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
        }
        final String _tmpCardId;
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _tmpCardId = null;
        } else {
          _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
        }
        final String _tmpCustomerId;
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _tmpCustomerId = null;
        } else {
          _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        }
        final String _tmpCardLevelName;
        if (_cursor.isNull(_cursorIndexOfCardLevelName)) {
          _tmpCardLevelName = null;
        } else {
          _tmpCardLevelName = _cursor.getString(_cursorIndexOfCardLevelName);
        }
        final int _tmpUploadState;
        // uploadState comes back as an int. The upload queries compare it by equality or IN, so
        // they match exactly the values written by insertOrder or the updateOrderUploadStatus
        // overloads.
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        final String _tmpUploadTime;
        if (_cursor.isNull(_cursorIndexOfUploadTime)) {
          _tmpUploadTime = null;
        } else {
          _tmpUploadTime = _cursor.getString(_cursorIndexOfUploadTime);
        }
        final long _tmpHangUpTime;
        _tmpHangUpTime = _cursor.getLong(_cursorIndexOfHangUpTime);
        final String _tmpPlatformType;
        if (_cursor.isNull(_cursorIndexOfPlatformType)) {
          _tmpPlatformType = null;
        } else {
          _tmpPlatformType = _cursor.getString(_cursorIndexOfPlatformType);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final int _tmpSerialNo;
        // serialNo is read as an int. querySerialNo returns the same column's maximum as an
        // Integer.
        _tmpSerialNo = _cursor.getInt(_cursorIndexOfSerialNo);
        final double _tmpWipeZeroAmount;
        _tmpWipeZeroAmount = _cursor.getDouble(_cursorIndexOfWipeZeroAmount);
        final String _tmpCallNumberSwitch;
        if (_cursor.isNull(_cursorIndexOfCallNumberSwitch)) {
          _tmpCallNumberSwitch = null;
        } else {
          _tmpCallNumberSwitch = _cursor.getString(_cursorIndexOfCallNumberSwitch);
        }
        final String _tmpShiftStatus;
        if (_cursor.isNull(_cursorIndexOfShiftStatus)) {
          _tmpShiftStatus = null;
        } else {
          _tmpShiftStatus = _cursor.getString(_cursorIndexOfShiftStatus);
        }
        final int _tmpLocalType;
        _tmpLocalType = _cursor.getInt(_cursorIndexOfLocalType);
        final String _tmpDeliveryNumber;
        if (_cursor.isNull(_cursorIndexOfDeliveryNumber)) {
          _tmpDeliveryNumber = null;
        } else {
          _tmpDeliveryNumber = _cursor.getString(_cursorIndexOfDeliveryNumber);
        }
        final boolean _tmpIsRepair;
        // Decodes the 0/1 flag: any non-zero stored value, such as 1 or 2, gives true, and 0 (or
        // NULL, which reads as 0) gives false.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRepair);
        _tmpIsRepair = _tmp != 0;
        // All 58 values are passed by position in table column order, so the parameter order of
        // the Order constructor must match. Swapping two arguments of the same type, such as two
        // String columns, would still compile but would put data in the wrong fields.
        _result = new Order(_tmpOrderNo,_tmpGroupId,_tmpGroupName,_tmpOrgId,_tmpOrgName,_tmpBrandId,_tmpBrandName,_tmpGoodsTotalQty,_tmpGoodsTotalPackage,_tmpOrderTotalAmount,_tmpActualPayAmount,_tmpChangeAmount,_tmpOverAmount,_tmpOrderDiscountAmount,_tmpPayDiscountAmount,_tmpActualReceiptAmount,_tmpPointAmount,_tmpOrderStatus,_tmpOrderType,_tmpOrderSource,_tmpOrderTags,_tmpBusinessType,_tmpOrderRemark,_tmpGroupRemark,_tmpOperatorId,_tmpOperatorName,_tmpOrderCreateBy,_tmpOrderCreateTime,_tmpCheckoutBy,_tmpCheckoutTime,_tmpChooseStartTime,_tmpChooseEndTime,_tmpClientType,_tmpDeviceName,_tmpClientIp,_tmpWorkdate,_tmpPickupCode,_tmpTableBrand,_tmpDinnersNumber,_tmpOrderMobile,_tmpMemberName,_tmpCardNo,_tmpCardId,_tmpCustomerId,_tmpCardLevelName,_tmpUploadState,_tmpUploadTime,_tmpHangUpTime,_tmpPlatformType,_tmpUserId,_tmpUserName,_tmpSerialNo,_tmpWipeZeroAmount,_tmpCallNumberSwitch,_tmpShiftStatus,_tmpLocalType,_tmpDeliveryNumber,_tmpIsRepair);
      } else {
        // No matching row: the caller receives null, not an empty Order.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor before returning the query to the pool. Both steps run after the return
      // value is computed and also when an exception is thrown.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the most recently created order with the given orderStatus and localType, or null when
   * none match. Example: three rows with status 2 and type 1, created at 100, 300 and 200, sort as
   * 300, 200, 100, and limit 1 keeps the one at 300. When two rows share the highest time, the SQL
   * does not fix which one wins.
   */
  @Override
  public Order queryLastOrder(final int status, final int type) {
    // Sorting and the limit run inside SQLite, so at most one row reaches Java however large the
    // table is.
    final String _sql = "select * from mds_order_sale where orderStatus = ? and localType=? order by orderCreateTime desc limit 1";
    // Two arguments: index 1 takes the status and index 2 the type. _argIndex is set explicitly
    // before each bind, so the indexes always follow the placeholder order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "orgName");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfGoodsTotalQty = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalQty");
      final int _cursorIndexOfGoodsTotalPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalPackage");
      final int _cursorIndexOfOrderTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTotalAmount");
      final int _cursorIndexOfActualPayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "actualPayAmount");
      final int _cursorIndexOfChangeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "changeAmount");
      final int _cursorIndexOfOverAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "overAmount");
      final int _cursorIndexOfOrderDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDiscountAmount");
      final int _cursorIndexOfPayDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "payDiscountAmount");
      final int _cursorIndexOfActualReceiptAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "actualReceiptAmount");
      final int _cursorIndexOfPointAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "pointAmount");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      final int _cursorIndexOfOrderSource = CursorUtil.getColumnIndexOrThrow(_cursor, "orderSource");
      final int _cursorIndexOfOrderTags = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTags");
      final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
      final int _cursorIndexOfOrderRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "orderRemark");
      final int _cursorIndexOfGroupRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "groupRemark");
      final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
      final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
      final int _cursorIndexOfOrderCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "orderCreateBy");
      final int _cursorIndexOfOrderCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderCreateTime");
      final int _cursorIndexOfCheckoutBy = CursorUtil.getColumnIndexOrThrow(_cursor, "checkoutBy");
      final int _cursorIndexOfCheckoutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "checkoutTime");
      final int _cursorIndexOfChooseStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "chooseStartTime");
      final int _cursorIndexOfChooseEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "chooseEndTime");
      final int _cursorIndexOfClientType = CursorUtil.getColumnIndexOrThrow(_cursor, "clientType");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfClientIp = CursorUtil.getColumnIndexOrThrow(_cursor, "clientIp");
      final int _cursorIndexOfWorkdate = CursorUtil.getColumnIndexOrThrow(_cursor, "workdate");
      final int _cursorIndexOfPickupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupCode");
      final int _cursorIndexOfTableBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "tableBrand");
      final int _cursorIndexOfDinnersNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dinnersNumber");
      final int _cursorIndexOfOrderMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "orderMobile");
      final int _cursorIndexOfMemberName = CursorUtil.getColumnIndexOrThrow(_cursor, "memberName");
      final int _cursorIndexOfCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNo");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfCardLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardLevelName");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfHangUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "hangUpTime");
      final int _cursorIndexOfPlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platformType");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNo");
      final int _cursorIndexOfWipeZeroAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "wipeZeroAmount");
      final int _cursorIndexOfCallNumberSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "callNumberSwitch");
      final int _cursorIndexOfShiftStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftStatus");
      final int _cursorIndexOfLocalType = CursorUtil.getColumnIndexOrThrow(_cursor, "localType");
      final int _cursorIndexOfDeliveryNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryNumber");
      final int _cursorIndexOfIsRepair = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepair");
      final Order _result;
      // With limit 1 at most one row comes back. false here means no order has this status and
      // type.
      if (_cursor.moveToFirst()) {
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpOrgName;
        if (_cursor.isNull(_cursorIndexOfOrgName)) {
          _tmpOrgName = null;
        } else {
          _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
        }
        final long _tmpBrandId;
        _tmpBrandId = _cursor.getLong(_cursorIndexOfBrandId);
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        final double _tmpGoodsTotalQty;
        _tmpGoodsTotalQty = _cursor.getDouble(_cursorIndexOfGoodsTotalQty);
        final int _tmpGoodsTotalPackage;
        _tmpGoodsTotalPackage = _cursor.getInt(_cursorIndexOfGoodsTotalPackage);
        final double _tmpOrderTotalAmount;
        _tmpOrderTotalAmount = _cursor.getDouble(_cursorIndexOfOrderTotalAmount);
        final double _tmpActualPayAmount;
        _tmpActualPayAmount = _cursor.getDouble(_cursorIndexOfActualPayAmount);
        final double _tmpChangeAmount;
        _tmpChangeAmount = _cursor.getDouble(_cursorIndexOfChangeAmount);
        final double _tmpOverAmount;
        _tmpOverAmount = _cursor.getDouble(_cursorIndexOfOverAmount);
        final double _tmpOrderDiscountAmount;
        _tmpOrderDiscountAmount = _cursor.getDouble(_cursorIndexOfOrderDiscountAmount);
        final double _tmpPayDiscountAmount;
        _tmpPayDiscountAmount = _cursor.getDouble(_cursorIndexOfPayDiscountAmount);
        final double _tmpActualReceiptAmount;
        _tmpActualReceiptAmount = _cursor.getDouble(_cursorIndexOfActualReceiptAmount);
        final double _tmpPointAmount;
        _tmpPointAmount = _cursor.getDouble(_cursorIndexOfPointAmount);
        final int _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getInt(_cursorIndexOfOrderStatus);
        final int _tmpOrderType;
        _tmpOrderType = _cursor.getInt(_cursorIndexOfOrderType);
        final String _tmpOrderSource;
        if (_cursor.isNull(_cursorIndexOfOrderSource)) {
          _tmpOrderSource = null;
        } else {
          _tmpOrderSource = _cursor.getString(_cursorIndexOfOrderSource);
        }
        final int _tmpOrderTags;
        _tmpOrderTags = _cursor.getInt(_cursorIndexOfOrderTags);
        final int _tmpBusinessType;
        _tmpBusinessType = _cursor.getInt(_cursorIndexOfBusinessType);
        final String _tmpOrderRemark;
        if (_cursor.isNull(_cursorIndexOfOrderRemark)) {
          _tmpOrderRemark = null;
        } else {
          _tmpOrderRemark = _cursor.getString(_cursorIndexOfOrderRemark);
        }
        final String _tmpGroupRemark;
        if (_cursor.isNull(_cursorIndexOfGroupRemark)) {
          _tmpGroupRemark = null;
        } else {
          _tmpGroupRemark = _cursor.getString(_cursorIndexOfGroupRemark);
        }
        final String _tmpOperatorId;
        if (_cursor.isNull(_cursorIndexOfOperatorId)) {
          _tmpOperatorId = null;
        } else {
          _tmpOperatorId = _cursor.getString(_cursorIndexOfOperatorId);
        }
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        final String _tmpOrderCreateBy;
        if (_cursor.isNull(_cursorIndexOfOrderCreateBy)) {
          _tmpOrderCreateBy = null;
        } else {
          _tmpOrderCreateBy = _cursor.getString(_cursorIndexOfOrderCreateBy);
        }
        final long _tmpOrderCreateTime;
        _tmpOrderCreateTime = _cursor.getLong(_cursorIndexOfOrderCreateTime);
        final String _tmpCheckoutBy;
        if (_cursor.isNull(_cursorIndexOfCheckoutBy)) {
          _tmpCheckoutBy = null;
        } else {
          _tmpCheckoutBy = _cursor.getString(_cursorIndexOfCheckoutBy);
        }
        final long _tmpCheckoutTime;
        _tmpCheckoutTime = _cursor.getLong(_cursorIndexOfCheckoutTime);
        final long _tmpChooseStartTime;
        _tmpChooseStartTime = _cursor.getLong(_cursorIndexOfChooseStartTime);
        final long _tmpChooseEndTime;
        _tmpChooseEndTime = _cursor.getLong(_cursorIndexOfChooseEndTime);
        final int _tmpClientType;
        _tmpClientType = _cursor.getInt(_cursorIndexOfClientType);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpClientIp;
        if (_cursor.isNull(_cursorIndexOfClientIp)) {
          _tmpClientIp = null;
        } else {
          _tmpClientIp = _cursor.getString(_cursorIndexOfClientIp);
        }
        final String _tmpWorkdate;
        if (_cursor.isNull(_cursorIndexOfWorkdate)) {
          _tmpWorkdate = null;
        } else {
          _tmpWorkdate = _cursor.getString(_cursorIndexOfWorkdate);
        }
        final String _tmpPickupCode;
        if (_cursor.isNull(_cursorIndexOfPickupCode)) {
          _tmpPickupCode = null;
        } else {
          _tmpPickupCode = _cursor.getString(_cursorIndexOfPickupCode);
        }
        final String _tmpTableBrand;
        if (_cursor.isNull(_cursorIndexOfTableBrand)) {
          _tmpTableBrand = null;
        } else {
          _tmpTableBrand = _cursor.getString(_cursorIndexOfTableBrand);
        }
        final int _tmpDinnersNumber;
        _tmpDinnersNumber = _cursor.getInt(_cursorIndexOfDinnersNumber);
        final String _tmpOrderMobile;
        if (_cursor.isNull(_cursorIndexOfOrderMobile)) {
          _tmpOrderMobile = null;
        } else {
          _tmpOrderMobile = _cursor.getString(_cursorIndexOfOrderMobile);
        }
        final String _tmpMemberName;
        if (_cursor.isNull(_cursorIndexOfMemberName)) {
          _tmpMemberName = null;
        } else {
          _tmpMemberName = _cursor.getString(_cursorIndexOfMemberName);
        }
        final String _tmpCardNo;
        if (_cursor.isNull(_cursorIndexOfCardNo)) {
          _tmpCardNo = null;
        } else {
          _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
        }
        final String _tmpCardId;
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _tmpCardId = null;
        } else {
          _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
        }
        final String _tmpCustomerId;
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _tmpCustomerId = null;
        } else {
          _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        }
        final String _tmpCardLevelName;
        if (_cursor.isNull(_cursorIndexOfCardLevelName)) {
          _tmpCardLevelName = null;
        } else {
          _tmpCardLevelName = _cursor.getString(_cursorIndexOfCardLevelName);
        }
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        final String _tmpUploadTime;
        if (_cursor.isNull(_cursorIndexOfUploadTime)) {
          _tmpUploadTime = null;
        } else {
          _tmpUploadTime = _cursor.getString(_cursorIndexOfUploadTime);
        }
        final long _tmpHangUpTime;
        _tmpHangUpTime = _cursor.getLong(_cursorIndexOfHangUpTime);
        final String _tmpPlatformType;
        if (_cursor.isNull(_cursorIndexOfPlatformType)) {
          _tmpPlatformType = null;
        } else {
          _tmpPlatformType = _cursor.getString(_cursorIndexOfPlatformType);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final int _tmpSerialNo;
        _tmpSerialNo = _cursor.getInt(_cursorIndexOfSerialNo);
        final double _tmpWipeZeroAmount;
        _tmpWipeZeroAmount = _cursor.getDouble(_cursorIndexOfWipeZeroAmount);
        final String _tmpCallNumberSwitch;
        if (_cursor.isNull(_cursorIndexOfCallNumberSwitch)) {
          _tmpCallNumberSwitch = null;
        } else {
          _tmpCallNumberSwitch = _cursor.getString(_cursorIndexOfCallNumberSwitch);
        }
        final String _tmpShiftStatus;
        if (_cursor.isNull(_cursorIndexOfShiftStatus)) {
          _tmpShiftStatus = null;
        } else {
          _tmpShiftStatus = _cursor.getString(_cursorIndexOfShiftStatus);
        }
        final int _tmpLocalType;
        _tmpLocalType = _cursor.getInt(_cursorIndexOfLocalType);
        final String _tmpDeliveryNumber;
        if (_cursor.isNull(_cursorIndexOfDeliveryNumber)) {
          _tmpDeliveryNumber = null;
        } else {
          _tmpDeliveryNumber = _cursor.getString(_cursorIndexOfDeliveryNumber);
        }
        final boolean _tmpIsRepair;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRepair);
        _tmpIsRepair = _tmp != 0;
        // This is the only row read; the cursor is never advanced past it.
        _result = new Order(_tmpOrderNo,_tmpGroupId,_tmpGroupName,_tmpOrgId,_tmpOrgName,_tmpBrandId,_tmpBrandName,_tmpGoodsTotalQty,_tmpGoodsTotalPackage,_tmpOrderTotalAmount,_tmpActualPayAmount,_tmpChangeAmount,_tmpOverAmount,_tmpOrderDiscountAmount,_tmpPayDiscountAmount,_tmpActualReceiptAmount,_tmpPointAmount,_tmpOrderStatus,_tmpOrderType,_tmpOrderSource,_tmpOrderTags,_tmpBusinessType,_tmpOrderRemark,_tmpGroupRemark,_tmpOperatorId,_tmpOperatorName,_tmpOrderCreateBy,_tmpOrderCreateTime,_tmpCheckoutBy,_tmpCheckoutTime,_tmpChooseStartTime,_tmpChooseEndTime,_tmpClientType,_tmpDeviceName,_tmpClientIp,_tmpWorkdate,_tmpPickupCode,_tmpTableBrand,_tmpDinnersNumber,_tmpOrderMobile,_tmpMemberName,_tmpCardNo,_tmpCardId,_tmpCustomerId,_tmpCardLevelName,_tmpUploadState,_tmpUploadTime,_tmpHangUpTime,_tmpPlatformType,_tmpUserId,_tmpUserName,_tmpSerialNo,_tmpWipeZeroAmount,_tmpCallNumberSwitch,_tmpShiftStatus,_tmpLocalType,_tmpDeliveryNumber,_tmpIsRepair);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every order with the given status, newest orderCreateTime first. When nothing matches,
   * the result is an empty list, never null.
   */
  @Override
  public List<Order> queryOrderByStatus(final int status) {
    // Filtering and sorting happen in SQL. Rows with equal creation times come back in whatever
    // order SQLite picks.
    final String _sql = "select * from mds_order_sale where orderStatus = ?  order by orderCreateTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The status is the only argument, at index 1.
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "orgName");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfGoodsTotalQty = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalQty");
      final int _cursorIndexOfGoodsTotalPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalPackage");
      final int _cursorIndexOfOrderTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTotalAmount");
      final int _cursorIndexOfActualPayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "actualPayAmount");
      final int _cursorIndexOfChangeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "changeAmount");
      final int _cursorIndexOfOverAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "overAmount");
      final int _cursorIndexOfOrderDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDiscountAmount");
      final int _cursorIndexOfPayDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "payDiscountAmount");
      final int _cursorIndexOfActualReceiptAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "actualReceiptAmount");
      final int _cursorIndexOfPointAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "pointAmount");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      final int _cursorIndexOfOrderSource = CursorUtil.getColumnIndexOrThrow(_cursor, "orderSource");
      final int _cursorIndexOfOrderTags = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTags");
      final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
      final int _cursorIndexOfOrderRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "orderRemark");
      final int _cursorIndexOfGroupRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "groupRemark");
      final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
      final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
      final int _cursorIndexOfOrderCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "orderCreateBy");
      final int _cursorIndexOfOrderCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderCreateTime");
      final int _cursorIndexOfCheckoutBy = CursorUtil.getColumnIndexOrThrow(_cursor, "checkoutBy");
      final int _cursorIndexOfCheckoutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "checkoutTime");
      final int _cursorIndexOfChooseStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "chooseStartTime");
      final int _cursorIndexOfChooseEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "chooseEndTime");
      final int _cursorIndexOfClientType = CursorUtil.getColumnIndexOrThrow(_cursor, "clientType");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfClientIp = CursorUtil.getColumnIndexOrThrow(_cursor, "clientIp");
      final int _cursorIndexOfWorkdate = CursorUtil.getColumnIndexOrThrow(_cursor, "workdate");
      final int _cursorIndexOfPickupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupCode");
      final int _cursorIndexOfTableBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "tableBrand");
      final int _cursorIndexOfDinnersNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dinnersNumber");
      final int _cursorIndexOfOrderMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "orderMobile");
      final int _cursorIndexOfMemberName = CursorUtil.getColumnIndexOrThrow(_cursor, "memberName");
      final int _cursorIndexOfCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNo");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfCardLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardLevelName");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfHangUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "hangUpTime");
      final int _cursorIndexOfPlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platformType");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNo");
      final int _cursorIndexOfWipeZeroAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "wipeZeroAmount");
      final int _cursorIndexOfCallNumberSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "callNumberSwitch");
      final int _cursorIndexOfShiftStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftStatus");
      final int _cursorIndexOfLocalType = CursorUtil.getColumnIndexOrThrow(_cursor, "localType");
      final int _cursorIndexOfDeliveryNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryNumber");
      final int _cursorIndexOfIsRepair = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepair");
      // The list is sized to the cursor's row count up front, so adding rows does not make it grow
      // again.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits row 1 first and returns false
      // after the last. Each pass builds a new Order, so list entries never share an object.
      while(_cursor.moveToNext()) {
        final Order _item;
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpOrgName;
        if (_cursor.isNull(_cursorIndexOfOrgName)) {
          _tmpOrgName = null;
        } else {
          _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
        }
        final long _tmpBrandId;
        _tmpBrandId = _cursor.getLong(_cursorIndexOfBrandId);
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        final double _tmpGoodsTotalQty;
        _tmpGoodsTotalQty = _cursor.getDouble(_cursorIndexOfGoodsTotalQty);
        final int _tmpGoodsTotalPackage;
        _tmpGoodsTotalPackage = _cursor.getInt(_cursorIndexOfGoodsTotalPackage);
        final double _tmpOrderTotalAmount;
        _tmpOrderTotalAmount = _cursor.getDouble(_cursorIndexOfOrderTotalAmount);
        final double _tmpActualPayAmount;
        _tmpActualPayAmount = _cursor.getDouble(_cursorIndexOfActualPayAmount);
        final double _tmpChangeAmount;
        _tmpChangeAmount = _cursor.getDouble(_cursorIndexOfChangeAmount);
        final double _tmpOverAmount;
        _tmpOverAmount = _cursor.getDouble(_cursorIndexOfOverAmount);
        final double _tmpOrderDiscountAmount;
        _tmpOrderDiscountAmount = _cursor.getDouble(_cursorIndexOfOrderDiscountAmount);
        final double _tmpPayDiscountAmount;
        _tmpPayDiscountAmount = _cursor.getDouble(_cursorIndexOfPayDiscountAmount);
        final double _tmpActualReceiptAmount;
        _tmpActualReceiptAmount = _cursor.getDouble(_cursorIndexOfActualReceiptAmount);
        final double _tmpPointAmount;
        _tmpPointAmount = _cursor.getDouble(_cursorIndexOfPointAmount);
        final int _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getInt(_cursorIndexOfOrderStatus);
        final int _tmpOrderType;
        _tmpOrderType = _cursor.getInt(_cursorIndexOfOrderType);
        final String _tmpOrderSource;
        if (_cursor.isNull(_cursorIndexOfOrderSource)) {
          _tmpOrderSource = null;
        } else {
          _tmpOrderSource = _cursor.getString(_cursorIndexOfOrderSource);
        }
        final int _tmpOrderTags;
        _tmpOrderTags = _cursor.getInt(_cursorIndexOfOrderTags);
        final int _tmpBusinessType;
        _tmpBusinessType = _cursor.getInt(_cursorIndexOfBusinessType);
        final String _tmpOrderRemark;
        if (_cursor.isNull(_cursorIndexOfOrderRemark)) {
          _tmpOrderRemark = null;
        } else {
          _tmpOrderRemark = _cursor.getString(_cursorIndexOfOrderRemark);
        }
        final String _tmpGroupRemark;
        if (_cursor.isNull(_cursorIndexOfGroupRemark)) {
          _tmpGroupRemark = null;
        } else {
          _tmpGroupRemark = _cursor.getString(_cursorIndexOfGroupRemark);
        }
        final String _tmpOperatorId;
        if (_cursor.isNull(_cursorIndexOfOperatorId)) {
          _tmpOperatorId = null;
        } else {
          _tmpOperatorId = _cursor.getString(_cursorIndexOfOperatorId);
        }
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        final String _tmpOrderCreateBy;
        if (_cursor.isNull(_cursorIndexOfOrderCreateBy)) {
          _tmpOrderCreateBy = null;
        } else {
          _tmpOrderCreateBy = _cursor.getString(_cursorIndexOfOrderCreateBy);
        }
        final long _tmpOrderCreateTime;
        _tmpOrderCreateTime = _cursor.getLong(_cursorIndexOfOrderCreateTime);
        final String _tmpCheckoutBy;
        if (_cursor.isNull(_cursorIndexOfCheckoutBy)) {
          _tmpCheckoutBy = null;
        } else {
          _tmpCheckoutBy = _cursor.getString(_cursorIndexOfCheckoutBy);
        }
        final long _tmpCheckoutTime;
        _tmpCheckoutTime = _cursor.getLong(_cursorIndexOfCheckoutTime);
        final long _tmpChooseStartTime;
        _tmpChooseStartTime = _cursor.getLong(_cursorIndexOfChooseStartTime);
        final long _tmpChooseEndTime;
        _tmpChooseEndTime = _cursor.getLong(_cursorIndexOfChooseEndTime);
        final int _tmpClientType;
        _tmpClientType = _cursor.getInt(_cursorIndexOfClientType);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpClientIp;
        if (_cursor.isNull(_cursorIndexOfClientIp)) {
          _tmpClientIp = null;
        } else {
          _tmpClientIp = _cursor.getString(_cursorIndexOfClientIp);
        }
        final String _tmpWorkdate;
        if (_cursor.isNull(_cursorIndexOfWorkdate)) {
          _tmpWorkdate = null;
        } else {
          _tmpWorkdate = _cursor.getString(_cursorIndexOfWorkdate);
        }
        final String _tmpPickupCode;
        if (_cursor.isNull(_cursorIndexOfPickupCode)) {
          _tmpPickupCode = null;
        } else {
          _tmpPickupCode = _cursor.getString(_cursorIndexOfPickupCode);
        }
        final String _tmpTableBrand;
        if (_cursor.isNull(_cursorIndexOfTableBrand)) {
          _tmpTableBrand = null;
        } else {
          _tmpTableBrand = _cursor.getString(_cursorIndexOfTableBrand);
        }
        final int _tmpDinnersNumber;
        _tmpDinnersNumber = _cursor.getInt(_cursorIndexOfDinnersNumber);
        final String _tmpOrderMobile;
        if (_cursor.isNull(_cursorIndexOfOrderMobile)) {
          _tmpOrderMobile = null;
        } else {
          _tmpOrderMobile = _cursor.getString(_cursorIndexOfOrderMobile);
        }
        final String _tmpMemberName;
        if (_cursor.isNull(_cursorIndexOfMemberName)) {
          _tmpMemberName = null;
        } else {
          _tmpMemberName = _cursor.getString(_cursorIndexOfMemberName);
        }
        final String _tmpCardNo;
        if (_cursor.isNull(_cursorIndexOfCardNo)) {
          _tmpCardNo = null;
        } else {
          _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
        }
        final String _tmpCardId;
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _tmpCardId = null;
        } else {
          _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
        }
        final String _tmpCustomerId;
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _tmpCustomerId = null;
        } else {
          _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        }
        final String _tmpCardLevelName;
        if (_cursor.isNull(_cursorIndexOfCardLevelName)) {
          _tmpCardLevelName = null;
        } else {
          _tmpCardLevelName = _cursor.getString(_cursorIndexOfCardLevelName);
        }
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        final String _tmpUploadTime;
        if (_cursor.isNull(_cursorIndexOfUploadTime)) {
          _tmpUploadTime = null;
        } else {
          _tmpUploadTime = _cursor.getString(_cursorIndexOfUploadTime);
        }
        final long _tmpHangUpTime;
        _tmpHangUpTime = _cursor.getLong(_cursorIndexOfHangUpTime);
        final String _tmpPlatformType;
        if (_cursor.isNull(_cursorIndexOfPlatformType)) {
          _tmpPlatformType = null;
        } else {
          _tmpPlatformType = _cursor.getString(_cursorIndexOfPlatformType);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final int _tmpSerialNo;
        _tmpSerialNo = _cursor.getInt(_cursorIndexOfSerialNo);
        final double _tmpWipeZeroAmount;
        _tmpWipeZeroAmount = _cursor.getDouble(_cursorIndexOfWipeZeroAmount);
        final String _tmpCallNumberSwitch;
        if (_cursor.isNull(_cursorIndexOfCallNumberSwitch)) {
          _tmpCallNumberSwitch = null;
        } else {
          _tmpCallNumberSwitch = _cursor.getString(_cursorIndexOfCallNumberSwitch);
        }
        final String _tmpShiftStatus;
        if (_cursor.isNull(_cursorIndexOfShiftStatus)) {
          _tmpShiftStatus = null;
        } else {
          _tmpShiftStatus = _cursor.getString(_cursorIndexOfShiftStatus);
        }
        final int _tmpLocalType;
        _tmpLocalType = _cursor.getInt(_cursorIndexOfLocalType);
        final String _tmpDeliveryNumber;
        if (_cursor.isNull(_cursorIndexOfDeliveryNumber)) {
          _tmpDeliveryNumber = null;
        } else {
          _tmpDeliveryNumber = _cursor.getString(_cursorIndexOfDeliveryNumber);
        }
        final boolean _tmpIsRepair;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRepair);
        _tmpIsRepair = _tmp != 0;
        _item = new Order(_tmpOrderNo,_tmpGroupId,_tmpGroupName,_tmpOrgId,_tmpOrgName,_tmpBrandId,_tmpBrandName,_tmpGoodsTotalQty,_tmpGoodsTotalPackage,_tmpOrderTotalAmount,_tmpActualPayAmount,_tmpChangeAmount,_tmpOverAmount,_tmpOrderDiscountAmount,_tmpPayDiscountAmount,_tmpActualReceiptAmount,_tmpPointAmount,_tmpOrderStatus,_tmpOrderType,_tmpOrderSource,_tmpOrderTags,_tmpBusinessType,_tmpOrderRemark,_tmpGroupRemark,_tmpOperatorId,_tmpOperatorName,_tmpOrderCreateBy,_tmpOrderCreateTime,_tmpCheckoutBy,_tmpCheckoutTime,_tmpChooseStartTime,_tmpChooseEndTime,_tmpClientType,_tmpDeviceName,_tmpClientIp,_tmpWorkdate,_tmpPickupCode,_tmpTableBrand,_tmpDinnersNumber,_tmpOrderMobile,_tmpMemberName,_tmpCardNo,_tmpCardId,_tmpCustomerId,_tmpCardLevelName,_tmpUploadState,_tmpUploadTime,_tmpHangUpTime,_tmpPlatformType,_tmpUserId,_tmpUserName,_tmpSerialNo,_tmpWipeZeroAmount,_tmpCallNumberSwitch,_tmpShiftStatus,_tmpLocalType,_tmpDeliveryNumber,_tmpIsRepair);
        // Rows are appended in cursor order, so the list keeps the newest-first ordering of the
        // SQL.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns orders that have the given status and upload state and were created at or before the
   * given time. The parameter called uploadTime is compared with orderCreateTime, not with the
   * uploadTime column. Example: status 2, state 0 and a cutoff of 500 select a row with
   * orderStatus 2, uploadState 0 and orderCreateTime 500, but skip one created at 501.
   */
  @Override
  public List<Order> queryNotUploadOrder(final int status, final int uploadState,
      final long uploadTime) {
    // The <= makes the cutoff inclusive, unlike the strict < used by queryOrderBeforeDay and
    // queryUploadedOrder. There is no ORDER BY, so the list order is whatever SQLite returns.
    final String _sql = "select * from mds_order_sale where  orderStatus = ? and uploadState = ? and orderCreateTime <= ?";
    // Three placeholders, three values: status, upload state, then the time cutoff.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    _argIndex = 2;
    _statement.bindLong(_argIndex, uploadState);
    _argIndex = 3;
    // The long cutoff is bound with bindLong, so the comparison against the stored creation time
    // is numeric.
    _statement.bindLong(_argIndex, uploadTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "orgName");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfGoodsTotalQty = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalQty");
      final int _cursorIndexOfGoodsTotalPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalPackage");
      final int _cursorIndexOfOrderTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTotalAmount");
      final int _cursorIndexOfActualPayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "actualPayAmount");
      final int _cursorIndexOfChangeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "changeAmount");
      final int _cursorIndexOfOverAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "overAmount");
      final int _cursorIndexOfOrderDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDiscountAmount");
      final int _cursorIndexOfPayDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "payDiscountAmount");
      final int _cursorIndexOfActualReceiptAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "actualReceiptAmount");
      final int _cursorIndexOfPointAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "pointAmount");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      final int _cursorIndexOfOrderSource = CursorUtil.getColumnIndexOrThrow(_cursor, "orderSource");
      final int _cursorIndexOfOrderTags = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTags");
      final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
      final int _cursorIndexOfOrderRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "orderRemark");
      final int _cursorIndexOfGroupRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "groupRemark");
      final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
      final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
      final int _cursorIndexOfOrderCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "orderCreateBy");
      final int _cursorIndexOfOrderCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderCreateTime");
      final int _cursorIndexOfCheckoutBy = CursorUtil.getColumnIndexOrThrow(_cursor, "checkoutBy");
      final int _cursorIndexOfCheckoutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "checkoutTime");
      final int _cursorIndexOfChooseStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "chooseStartTime");
      final int _cursorIndexOfChooseEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "chooseEndTime");
      final int _cursorIndexOfClientType = CursorUtil.getColumnIndexOrThrow(_cursor, "clientType");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfClientIp = CursorUtil.getColumnIndexOrThrow(_cursor, "clientIp");
      final int _cursorIndexOfWorkdate = CursorUtil.getColumnIndexOrThrow(_cursor, "workdate");
      final int _cursorIndexOfPickupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupCode");
      final int _cursorIndexOfTableBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "tableBrand");
      final int _cursorIndexOfDinnersNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dinnersNumber");
      final int _cursorIndexOfOrderMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "orderMobile");
      final int _cursorIndexOfMemberName = CursorUtil.getColumnIndexOrThrow(_cursor, "memberName");
      final int _cursorIndexOfCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNo");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfCardLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardLevelName");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfHangUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "hangUpTime");
      final int _cursorIndexOfPlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platformType");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNo");
      final int _cursorIndexOfWipeZeroAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "wipeZeroAmount");
      final int _cursorIndexOfCallNumberSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "callNumberSwitch");
      final int _cursorIndexOfShiftStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftStatus");
      final int _cursorIndexOfLocalType = CursorUtil.getColumnIndexOrThrow(_cursor, "localType");
      final int _cursorIndexOfDeliveryNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryNumber");
      final int _cursorIndexOfIsRepair = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepair");
      // Empty match, empty list. Otherwise one new Order per row, in unspecified order.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpOrgName;
        if (_cursor.isNull(_cursorIndexOfOrgName)) {
          _tmpOrgName = null;
        } else {
          _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
        }
        final long _tmpBrandId;
        _tmpBrandId = _cursor.getLong(_cursorIndexOfBrandId);
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        final double _tmpGoodsTotalQty;
        _tmpGoodsTotalQty = _cursor.getDouble(_cursorIndexOfGoodsTotalQty);
        final int _tmpGoodsTotalPackage;
        _tmpGoodsTotalPackage = _cursor.getInt(_cursorIndexOfGoodsTotalPackage);
        final double _tmpOrderTotalAmount;
        _tmpOrderTotalAmount = _cursor.getDouble(_cursorIndexOfOrderTotalAmount);
        final double _tmpActualPayAmount;
        _tmpActualPayAmount = _cursor.getDouble(_cursorIndexOfActualPayAmount);
        final double _tmpChangeAmount;
        _tmpChangeAmount = _cursor.getDouble(_cursorIndexOfChangeAmount);
        final double _tmpOverAmount;
        _tmpOverAmount = _cursor.getDouble(_cursorIndexOfOverAmount);
        final double _tmpOrderDiscountAmount;
        _tmpOrderDiscountAmount = _cursor.getDouble(_cursorIndexOfOrderDiscountAmount);
        final double _tmpPayDiscountAmount;
        _tmpPayDiscountAmount = _cursor.getDouble(_cursorIndexOfPayDiscountAmount);
        final double _tmpActualReceiptAmount;
        _tmpActualReceiptAmount = _cursor.getDouble(_cursorIndexOfActualReceiptAmount);
        final double _tmpPointAmount;
        _tmpPointAmount = _cursor.getDouble(_cursorIndexOfPointAmount);
        final int _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getInt(_cursorIndexOfOrderStatus);
        final int _tmpOrderType;
        _tmpOrderType = _cursor.getInt(_cursorIndexOfOrderType);
        final String _tmpOrderSource;
        if (_cursor.isNull(_cursorIndexOfOrderSource)) {
          _tmpOrderSource = null;
        } else {
          _tmpOrderSource = _cursor.getString(_cursorIndexOfOrderSource);
        }
        final int _tmpOrderTags;
        _tmpOrderTags = _cursor.getInt(_cursorIndexOfOrderTags);
        final int _tmpBusinessType;
        _tmpBusinessType = _cursor.getInt(_cursorIndexOfBusinessType);
        final String _tmpOrderRemark;
        if (_cursor.isNull(_cursorIndexOfOrderRemark)) {
          _tmpOrderRemark = null;
        } else {
          _tmpOrderRemark = _cursor.getString(_cursorIndexOfOrderRemark);
        }
        final String _tmpGroupRemark;
        if (_cursor.isNull(_cursorIndexOfGroupRemark)) {
          _tmpGroupRemark = null;
        } else {
          _tmpGroupRemark = _cursor.getString(_cursorIndexOfGroupRemark);
        }
        final String _tmpOperatorId;
        if (_cursor.isNull(_cursorIndexOfOperatorId)) {
          _tmpOperatorId = null;
        } else {
          _tmpOperatorId = _cursor.getString(_cursorIndexOfOperatorId);
        }
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        final String _tmpOrderCreateBy;
        if (_cursor.isNull(_cursorIndexOfOrderCreateBy)) {
          _tmpOrderCreateBy = null;
        } else {
          _tmpOrderCreateBy = _cursor.getString(_cursorIndexOfOrderCreateBy);
        }
        final long _tmpOrderCreateTime;
        _tmpOrderCreateTime = _cursor.getLong(_cursorIndexOfOrderCreateTime);
        final String _tmpCheckoutBy;
        if (_cursor.isNull(_cursorIndexOfCheckoutBy)) {
          _tmpCheckoutBy = null;
        } else {
          _tmpCheckoutBy = _cursor.getString(_cursorIndexOfCheckoutBy);
        }
        final long _tmpCheckoutTime;
        _tmpCheckoutTime = _cursor.getLong(_cursorIndexOfCheckoutTime);
        final long _tmpChooseStartTime;
        _tmpChooseStartTime = _cursor.getLong(_cursorIndexOfChooseStartTime);
        final long _tmpChooseEndTime;
        _tmpChooseEndTime = _cursor.getLong(_cursorIndexOfChooseEndTime);
        final int _tmpClientType;
        _tmpClientType = _cursor.getInt(_cursorIndexOfClientType);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpClientIp;
        if (_cursor.isNull(_cursorIndexOfClientIp)) {
          _tmpClientIp = null;
        } else {
          _tmpClientIp = _cursor.getString(_cursorIndexOfClientIp);
        }
        final String _tmpWorkdate;
        if (_cursor.isNull(_cursorIndexOfWorkdate)) {
          _tmpWorkdate = null;
        } else {
          _tmpWorkdate = _cursor.getString(_cursorIndexOfWorkdate);
        }
        final String _tmpPickupCode;
        if (_cursor.isNull(_cursorIndexOfPickupCode)) {
          _tmpPickupCode = null;
        } else {
          _tmpPickupCode = _cursor.getString(_cursorIndexOfPickupCode);
        }
        final String _tmpTableBrand;
        if (_cursor.isNull(_cursorIndexOfTableBrand)) {
          _tmpTableBrand = null;
        } else {
          _tmpTableBrand = _cursor.getString(_cursorIndexOfTableBrand);
        }
        final int _tmpDinnersNumber;
        _tmpDinnersNumber = _cursor.getInt(_cursorIndexOfDinnersNumber);
        final String _tmpOrderMobile;
        if (_cursor.isNull(_cursorIndexOfOrderMobile)) {
          _tmpOrderMobile = null;
        } else {
          _tmpOrderMobile = _cursor.getString(_cursorIndexOfOrderMobile);
        }
        final String _tmpMemberName;
        if (_cursor.isNull(_cursorIndexOfMemberName)) {
          _tmpMemberName = null;
        } else {
          _tmpMemberName = _cursor.getString(_cursorIndexOfMemberName);
        }
        final String _tmpCardNo;
        if (_cursor.isNull(_cursorIndexOfCardNo)) {
          _tmpCardNo = null;
        } else {
          _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
        }
        final String _tmpCardId;
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _tmpCardId = null;
        } else {
          _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
        }
        final String _tmpCustomerId;
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _tmpCustomerId = null;
        } else {
          _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        }
        final String _tmpCardLevelName;
        if (_cursor.isNull(_cursorIndexOfCardLevelName)) {
          _tmpCardLevelName = null;
        } else {
          _tmpCardLevelName = _cursor.getString(_cursorIndexOfCardLevelName);
        }
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        final String _tmpUploadTime;
        if (_cursor.isNull(_cursorIndexOfUploadTime)) {
          _tmpUploadTime = null;
        } else {
          _tmpUploadTime = _cursor.getString(_cursorIndexOfUploadTime);
        }
        final long _tmpHangUpTime;
        _tmpHangUpTime = _cursor.getLong(_cursorIndexOfHangUpTime);
        final String _tmpPlatformType;
        if (_cursor.isNull(_cursorIndexOfPlatformType)) {
          _tmpPlatformType = null;
        } else {
          _tmpPlatformType = _cursor.getString(_cursorIndexOfPlatformType);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final int _tmpSerialNo;
        _tmpSerialNo = _cursor.getInt(_cursorIndexOfSerialNo);
        final double _tmpWipeZeroAmount;
        _tmpWipeZeroAmount = _cursor.getDouble(_cursorIndexOfWipeZeroAmount);
        final String _tmpCallNumberSwitch;
        if (_cursor.isNull(_cursorIndexOfCallNumberSwitch)) {
          _tmpCallNumberSwitch = null;
        } else {
          _tmpCallNumberSwitch = _cursor.getString(_cursorIndexOfCallNumberSwitch);
        }
        final String _tmpShiftStatus;
        if (_cursor.isNull(_cursorIndexOfShiftStatus)) {
          _tmpShiftStatus = null;
        } else {
          _tmpShiftStatus = _cursor.getString(_cursorIndexOfShiftStatus);
        }
        final int _tmpLocalType;
        _tmpLocalType = _cursor.getInt(_cursorIndexOfLocalType);
        final String _tmpDeliveryNumber;
        if (_cursor.isNull(_cursorIndexOfDeliveryNumber)) {
          _tmpDeliveryNumber = null;
        } else {
          _tmpDeliveryNumber = _cursor.getString(_cursorIndexOfDeliveryNumber);
        }
        final boolean _tmpIsRepair;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRepair);
        _tmpIsRepair = _tmp != 0;
        _item = new Order(_tmpOrderNo,_tmpGroupId,_tmpGroupName,_tmpOrgId,_tmpOrgName,_tmpBrandId,_tmpBrandName,_tmpGoodsTotalQty,_tmpGoodsTotalPackage,_tmpOrderTotalAmount,_tmpActualPayAmount,_tmpChangeAmount,_tmpOverAmount,_tmpOrderDiscountAmount,_tmpPayDiscountAmount,_tmpActualReceiptAmount,_tmpPointAmount,_tmpOrderStatus,_tmpOrderType,_tmpOrderSource,_tmpOrderTags,_tmpBusinessType,_tmpOrderRemark,_tmpGroupRemark,_tmpOperatorId,_tmpOperatorName,_tmpOrderCreateBy,_tmpOrderCreateTime,_tmpCheckoutBy,_tmpCheckoutTime,_tmpChooseStartTime,_tmpChooseEndTime,_tmpClientType,_tmpDeviceName,_tmpClientIp,_tmpWorkdate,_tmpPickupCode,_tmpTableBrand,_tmpDinnersNumber,_tmpOrderMobile,_tmpMemberName,_tmpCardNo,_tmpCardId,_tmpCustomerId,_tmpCardLevelName,_tmpUploadState,_tmpUploadTime,_tmpHangUpTime,_tmpPlatformType,_tmpUserId,_tmpUserName,_tmpSerialNo,_tmpWipeZeroAmount,_tmpCallNumberSwitch,_tmpShiftStatus,_tmpLocalType,_tmpDeliveryNumber,_tmpIsRepair);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the orders of one work date and status whose uploadState is any of the given values.
   * The IN list gets one placeholder per list element, so the SQL text varies with the list size.
   * Example: status 2, workDate "d" and states [0, 1] build orderStatus = ? and workdate = ? and
   * uploadState in (?,?), with 4 values bound in turn as 2, "d", 0, 1.
   */
  @Override
  public List<Order> queryCountUploadOrder(final String workDate, final List<Integer> uploadState,
      final int orderStatus) {
    // The SQL is built piece by piece because the number of IN placeholders is not known until the
    // list is seen. Only placeholders are appended; the values themselves are always bound, never
    // pasted into the text.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from mds_order_sale where orderStatus =");
    _stringBuilder.append("?");
    _stringBuilder.append(" and  workdate=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and uploadState in (");
    // uploadState must not be null, since size() is called on it directly. A null element inside
    // it would fail at intValue() during binding.
    final int _inputSize = uploadState.size();
    // appendPlaceholders writes n question marks separated by commas, so 3 gives ?,?,?. With an
    // empty list nothing is written and the clause reads in ().
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Two fixed arguments plus one per state: for [0, 1, 3] that is 2 + 3 = 5, the same as the
    // number of question marks in the SQL.
    final int _argCount = 2 + _inputSize;
    // The pooled query is requested with the computed count, so it has a slot for every
    // placeholder, including every element of the list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderStatus);
    _argIndex = 2;
    // Index 2 takes the work date. A null date binds NULL, and workdate = NULL is never true, so a
    // null date always yields an empty list.
    if (workDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workDate);
    }
    // States start at index 3, and each loop pass moves the index on by one in list order. The
    // order of the states decides only which slot each value fills, not which rows match. A
    // repeated state just repeats a value inside IN.
    _argIndex = 3;
    for (Integer _item : uploadState) {
      _statement.bindLong(_argIndex, _item.intValue());
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "orgName");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfGoodsTotalQty = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalQty");
      final int _cursorIndexOfGoodsTotalPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalPackage");
      final int _cursorIndexOfOrderTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTotalAmount");
      final int _cursorIndexOfActualPayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "actualPayAmount");
      final int _cursorIndexOfChangeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "changeAmount");
      final int _cursorIndexOfOverAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "overAmount");
      final int _cursorIndexOfOrderDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDiscountAmount");
      final int _cursorIndexOfPayDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "payDiscountAmount");
      final int _cursorIndexOfActualReceiptAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "actualReceiptAmount");
      final int _cursorIndexOfPointAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "pointAmount");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      final int _cursorIndexOfOrderSource = CursorUtil.getColumnIndexOrThrow(_cursor, "orderSource");
      final int _cursorIndexOfOrderTags = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTags");
      final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
      final int _cursorIndexOfOrderRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "orderRemark");
      final int _cursorIndexOfGroupRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "groupRemark");
      final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
      final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
      final int _cursorIndexOfOrderCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "orderCreateBy");
      final int _cursorIndexOfOrderCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderCreateTime");
      final int _cursorIndexOfCheckoutBy = CursorUtil.getColumnIndexOrThrow(_cursor, "checkoutBy");
      final int _cursorIndexOfCheckoutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "checkoutTime");
      final int _cursorIndexOfChooseStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "chooseStartTime");
      final int _cursorIndexOfChooseEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "chooseEndTime");
      final int _cursorIndexOfClientType = CursorUtil.getColumnIndexOrThrow(_cursor, "clientType");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfClientIp = CursorUtil.getColumnIndexOrThrow(_cursor, "clientIp");
      final int _cursorIndexOfWorkdate = CursorUtil.getColumnIndexOrThrow(_cursor, "workdate");
      final int _cursorIndexOfPickupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupCode");
      final int _cursorIndexOfTableBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "tableBrand");
      final int _cursorIndexOfDinnersNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dinnersNumber");
      final int _cursorIndexOfOrderMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "orderMobile");
      final int _cursorIndexOfMemberName = CursorUtil.getColumnIndexOrThrow(_cursor, "memberName");
      final int _cursorIndexOfCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNo");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfCardLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardLevelName");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfHangUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "hangUpTime");
      final int _cursorIndexOfPlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platformType");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNo");
      final int _cursorIndexOfWipeZeroAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "wipeZeroAmount");
      final int _cursorIndexOfCallNumberSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "callNumberSwitch");
      final int _cursorIndexOfShiftStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftStatus");
      final int _cursorIndexOfLocalType = CursorUtil.getColumnIndexOrThrow(_cursor, "localType");
      final int _cursorIndexOfDeliveryNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryNumber");
      final int _cursorIndexOfIsRepair = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepair");
      // No ORDER BY in this query, so the list comes back in whatever order SQLite yields the
      // rows.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item_1;
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpOrgName;
        if (_cursor.isNull(_cursorIndexOfOrgName)) {
          _tmpOrgName = null;
        } else {
          _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
        }
        final long _tmpBrandId;
        _tmpBrandId = _cursor.getLong(_cursorIndexOfBrandId);
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        final double _tmpGoodsTotalQty;
        _tmpGoodsTotalQty = _cursor.getDouble(_cursorIndexOfGoodsTotalQty);
        final int _tmpGoodsTotalPackage;
        _tmpGoodsTotalPackage = _cursor.getInt(_cursorIndexOfGoodsTotalPackage);
        final double _tmpOrderTotalAmount;
        _tmpOrderTotalAmount = _cursor.getDouble(_cursorIndexOfOrderTotalAmount);
        final double _tmpActualPayAmount;
        _tmpActualPayAmount = _cursor.getDouble(_cursorIndexOfActualPayAmount);
        final double _tmpChangeAmount;
        _tmpChangeAmount = _cursor.getDouble(_cursorIndexOfChangeAmount);
        final double _tmpOverAmount;
        _tmpOverAmount = _cursor.getDouble(_cursorIndexOfOverAmount);
        final double _tmpOrderDiscountAmount;
        _tmpOrderDiscountAmount = _cursor.getDouble(_cursorIndexOfOrderDiscountAmount);
        final double _tmpPayDiscountAmount;
        _tmpPayDiscountAmount = _cursor.getDouble(_cursorIndexOfPayDiscountAmount);
        final double _tmpActualReceiptAmount;
        _tmpActualReceiptAmount = _cursor.getDouble(_cursorIndexOfActualReceiptAmount);
        final double _tmpPointAmount;
        _tmpPointAmount = _cursor.getDouble(_cursorIndexOfPointAmount);
        final int _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getInt(_cursorIndexOfOrderStatus);
        final int _tmpOrderType;
        _tmpOrderType = _cursor.getInt(_cursorIndexOfOrderType);
        final String _tmpOrderSource;
        if (_cursor.isNull(_cursorIndexOfOrderSource)) {
          _tmpOrderSource = null;
        } else {
          _tmpOrderSource = _cursor.getString(_cursorIndexOfOrderSource);
        }
        final int _tmpOrderTags;
        _tmpOrderTags = _cursor.getInt(_cursorIndexOfOrderTags);
        final int _tmpBusinessType;
        _tmpBusinessType = _cursor.getInt(_cursorIndexOfBusinessType);
        final String _tmpOrderRemark;
        if (_cursor.isNull(_cursorIndexOfOrderRemark)) {
          _tmpOrderRemark = null;
        } else {
          _tmpOrderRemark = _cursor.getString(_cursorIndexOfOrderRemark);
        }
        final String _tmpGroupRemark;
        if (_cursor.isNull(_cursorIndexOfGroupRemark)) {
          _tmpGroupRemark = null;
        } else {
          _tmpGroupRemark = _cursor.getString(_cursorIndexOfGroupRemark);
        }
        final String _tmpOperatorId;
        if (_cursor.isNull(_cursorIndexOfOperatorId)) {
          _tmpOperatorId = null;
        } else {
          _tmpOperatorId = _cursor.getString(_cursorIndexOfOperatorId);
        }
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        final String _tmpOrderCreateBy;
        if (_cursor.isNull(_cursorIndexOfOrderCreateBy)) {
          _tmpOrderCreateBy = null;
        } else {
          _tmpOrderCreateBy = _cursor.getString(_cursorIndexOfOrderCreateBy);
        }
        final long _tmpOrderCreateTime;
        _tmpOrderCreateTime = _cursor.getLong(_cursorIndexOfOrderCreateTime);
        final String _tmpCheckoutBy;
        if (_cursor.isNull(_cursorIndexOfCheckoutBy)) {
          _tmpCheckoutBy = null;
        } else {
          _tmpCheckoutBy = _cursor.getString(_cursorIndexOfCheckoutBy);
        }
        final long _tmpCheckoutTime;
        _tmpCheckoutTime = _cursor.getLong(_cursorIndexOfCheckoutTime);
        final long _tmpChooseStartTime;
        _tmpChooseStartTime = _cursor.getLong(_cursorIndexOfChooseStartTime);
        final long _tmpChooseEndTime;
        _tmpChooseEndTime = _cursor.getLong(_cursorIndexOfChooseEndTime);
        final int _tmpClientType;
        _tmpClientType = _cursor.getInt(_cursorIndexOfClientType);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpClientIp;
        if (_cursor.isNull(_cursorIndexOfClientIp)) {
          _tmpClientIp = null;
        } else {
          _tmpClientIp = _cursor.getString(_cursorIndexOfClientIp);
        }
        final String _tmpWorkdate;
        if (_cursor.isNull(_cursorIndexOfWorkdate)) {
          _tmpWorkdate = null;
        } else {
          _tmpWorkdate = _cursor.getString(_cursorIndexOfWorkdate);
        }
        final String _tmpPickupCode;
        if (_cursor.isNull(_cursorIndexOfPickupCode)) {
          _tmpPickupCode = null;
        } else {
          _tmpPickupCode = _cursor.getString(_cursorIndexOfPickupCode);
        }
        final String _tmpTableBrand;
        if (_cursor.isNull(_cursorIndexOfTableBrand)) {
          _tmpTableBrand = null;
        } else {
          _tmpTableBrand = _cursor.getString(_cursorIndexOfTableBrand);
        }
        final int _tmpDinnersNumber;
        _tmpDinnersNumber = _cursor.getInt(_cursorIndexOfDinnersNumber);
        final String _tmpOrderMobile;
        if (_cursor.isNull(_cursorIndexOfOrderMobile)) {
          _tmpOrderMobile = null;
        } else {
          _tmpOrderMobile = _cursor.getString(_cursorIndexOfOrderMobile);
        }
        final String _tmpMemberName;
        if (_cursor.isNull(_cursorIndexOfMemberName)) {
          _tmpMemberName = null;
        } else {
          _tmpMemberName = _cursor.getString(_cursorIndexOfMemberName);
        }
        final String _tmpCardNo;
        if (_cursor.isNull(_cursorIndexOfCardNo)) {
          _tmpCardNo = null;
        } else {
          _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
        }
        final String _tmpCardId;
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _tmpCardId = null;
        } else {
          _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
        }
        final String _tmpCustomerId;
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _tmpCustomerId = null;
        } else {
          _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        }
        final String _tmpCardLevelName;
        if (_cursor.isNull(_cursorIndexOfCardLevelName)) {
          _tmpCardLevelName = null;
        } else {
          _tmpCardLevelName = _cursor.getString(_cursorIndexOfCardLevelName);
        }
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        final String _tmpUploadTime;
        if (_cursor.isNull(_cursorIndexOfUploadTime)) {
          _tmpUploadTime = null;
        } else {
          _tmpUploadTime = _cursor.getString(_cursorIndexOfUploadTime);
        }
        final long _tmpHangUpTime;
        _tmpHangUpTime = _cursor.getLong(_cursorIndexOfHangUpTime);
        final String _tmpPlatformType;
        if (_cursor.isNull(_cursorIndexOfPlatformType)) {
          _tmpPlatformType = null;
        } else {
          _tmpPlatformType = _cursor.getString(_cursorIndexOfPlatformType);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final int _tmpSerialNo;
        _tmpSerialNo = _cursor.getInt(_cursorIndexOfSerialNo);
        final double _tmpWipeZeroAmount;
        _tmpWipeZeroAmount = _cursor.getDouble(_cursorIndexOfWipeZeroAmount);
        final String _tmpCallNumberSwitch;
        if (_cursor.isNull(_cursorIndexOfCallNumberSwitch)) {
          _tmpCallNumberSwitch = null;
        } else {
          _tmpCallNumberSwitch = _cursor.getString(_cursorIndexOfCallNumberSwitch);
        }
        final String _tmpShiftStatus;
        if (_cursor.isNull(_cursorIndexOfShiftStatus)) {
          _tmpShiftStatus = null;
        } else {
          _tmpShiftStatus = _cursor.getString(_cursorIndexOfShiftStatus);
        }
        final int _tmpLocalType;
        _tmpLocalType = _cursor.getInt(_cursorIndexOfLocalType);
        final String _tmpDeliveryNumber;
        if (_cursor.isNull(_cursorIndexOfDeliveryNumber)) {
          _tmpDeliveryNumber = null;
        } else {
          _tmpDeliveryNumber = _cursor.getString(_cursorIndexOfDeliveryNumber);
        }
        final boolean _tmpIsRepair;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRepair);
        _tmpIsRepair = _tmp != 0;
        _item_1 = new Order(_tmpOrderNo,_tmpGroupId,_tmpGroupName,_tmpOrgId,_tmpOrgName,_tmpBrandId,_tmpBrandName,_tmpGoodsTotalQty,_tmpGoodsTotalPackage,_tmpOrderTotalAmount,_tmpActualPayAmount,_tmpChangeAmount,_tmpOverAmount,_tmpOrderDiscountAmount,_tmpPayDiscountAmount,_tmpActualReceiptAmount,_tmpPointAmount,_tmpOrderStatus,_tmpOrderType,_tmpOrderSource,_tmpOrderTags,_tmpBusinessType,_tmpOrderRemark,_tmpGroupRemark,_tmpOperatorId,_tmpOperatorName,_tmpOrderCreateBy,_tmpOrderCreateTime,_tmpCheckoutBy,_tmpCheckoutTime,_tmpChooseStartTime,_tmpChooseEndTime,_tmpClientType,_tmpDeviceName,_tmpClientIp,_tmpWorkdate,_tmpPickupCode,_tmpTableBrand,_tmpDinnersNumber,_tmpOrderMobile,_tmpMemberName,_tmpCardNo,_tmpCardId,_tmpCustomerId,_tmpCardLevelName,_tmpUploadState,_tmpUploadTime,_tmpHangUpTime,_tmpPlatformType,_tmpUserId,_tmpUserName,_tmpSerialNo,_tmpWipeZeroAmount,_tmpCallNumberSwitch,_tmpShiftStatus,_tmpLocalType,_tmpDeliveryNumber,_tmpIsRepair);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the orders with the given status created strictly before the given time. Example: day
   * 1000 with status 3 includes a status-3 row created at 999 but not one created at 1000. When
   * nothing qualifies, the result is an empty list.
   */
  @Override
  public List<Order> queryOrderBeforeDay(final long day, final int status) {
    // The time comes first in the SQL and the status second, the same as the method parameters, so
    // index 1 takes day and index 2 takes status.
    final String _sql = "select * from mds_order_sale where orderCreateTime < ? and orderStatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, day);
    _argIndex = 2;
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "orgName");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfGoodsTotalQty = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalQty");
      final int _cursorIndexOfGoodsTotalPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalPackage");
      final int _cursorIndexOfOrderTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTotalAmount");
      final int _cursorIndexOfActualPayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "actualPayAmount");
      final int _cursorIndexOfChangeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "changeAmount");
      final int _cursorIndexOfOverAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "overAmount");
      final int _cursorIndexOfOrderDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDiscountAmount");
      final int _cursorIndexOfPayDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "payDiscountAmount");
      final int _cursorIndexOfActualReceiptAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "actualReceiptAmount");
      final int _cursorIndexOfPointAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "pointAmount");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      final int _cursorIndexOfOrderSource = CursorUtil.getColumnIndexOrThrow(_cursor, "orderSource");
      final int _cursorIndexOfOrderTags = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTags");
      final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
      final int _cursorIndexOfOrderRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "orderRemark");
      final int _cursorIndexOfGroupRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "groupRemark");
      final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
      final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
      final int _cursorIndexOfOrderCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "orderCreateBy");
      final int _cursorIndexOfOrderCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderCreateTime");
      final int _cursorIndexOfCheckoutBy = CursorUtil.getColumnIndexOrThrow(_cursor, "checkoutBy");
      final int _cursorIndexOfCheckoutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "checkoutTime");
      final int _cursorIndexOfChooseStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "chooseStartTime");
      final int _cursorIndexOfChooseEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "chooseEndTime");
      final int _cursorIndexOfClientType = CursorUtil.getColumnIndexOrThrow(_cursor, "clientType");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfClientIp = CursorUtil.getColumnIndexOrThrow(_cursor, "clientIp");
      final int _cursorIndexOfWorkdate = CursorUtil.getColumnIndexOrThrow(_cursor, "workdate");
      final int _cursorIndexOfPickupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupCode");
      final int _cursorIndexOfTableBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "tableBrand");
      final int _cursorIndexOfDinnersNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dinnersNumber");
      final int _cursorIndexOfOrderMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "orderMobile");
      final int _cursorIndexOfMemberName = CursorUtil.getColumnIndexOrThrow(_cursor, "memberName");
      final int _cursorIndexOfCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNo");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfCardLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardLevelName");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfHangUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "hangUpTime");
      final int _cursorIndexOfPlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platformType");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNo");
      final int _cursorIndexOfWipeZeroAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "wipeZeroAmount");
      final int _cursorIndexOfCallNumberSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "callNumberSwitch");
      final int _cursorIndexOfShiftStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftStatus");
      final int _cursorIndexOfLocalType = CursorUtil.getColumnIndexOrThrow(_cursor, "localType");
      final int _cursorIndexOfDeliveryNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryNumber");
      final int _cursorIndexOfIsRepair = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepair");
      // Sized to the matching row count, which is zero when no order is that old or has that
      // status.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpOrgName;
        if (_cursor.isNull(_cursorIndexOfOrgName)) {
          _tmpOrgName = null;
        } else {
          _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
        }
        final long _tmpBrandId;
        _tmpBrandId = _cursor.getLong(_cursorIndexOfBrandId);
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        final double _tmpGoodsTotalQty;
        _tmpGoodsTotalQty = _cursor.getDouble(_cursorIndexOfGoodsTotalQty);
        final int _tmpGoodsTotalPackage;
        _tmpGoodsTotalPackage = _cursor.getInt(_cursorIndexOfGoodsTotalPackage);
        final double _tmpOrderTotalAmount;
        _tmpOrderTotalAmount = _cursor.getDouble(_cursorIndexOfOrderTotalAmount);
        final double _tmpActualPayAmount;
        _tmpActualPayAmount = _cursor.getDouble(_cursorIndexOfActualPayAmount);
        final double _tmpChangeAmount;
        _tmpChangeAmount = _cursor.getDouble(_cursorIndexOfChangeAmount);
        final double _tmpOverAmount;
        _tmpOverAmount = _cursor.getDouble(_cursorIndexOfOverAmount);
        final double _tmpOrderDiscountAmount;
        _tmpOrderDiscountAmount = _cursor.getDouble(_cursorIndexOfOrderDiscountAmount);
        final double _tmpPayDiscountAmount;
        _tmpPayDiscountAmount = _cursor.getDouble(_cursorIndexOfPayDiscountAmount);
        final double _tmpActualReceiptAmount;
        _tmpActualReceiptAmount = _cursor.getDouble(_cursorIndexOfActualReceiptAmount);
        final double _tmpPointAmount;
        _tmpPointAmount = _cursor.getDouble(_cursorIndexOfPointAmount);
        final int _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getInt(_cursorIndexOfOrderStatus);
        final int _tmpOrderType;
        _tmpOrderType = _cursor.getInt(_cursorIndexOfOrderType);
        final String _tmpOrderSource;
        if (_cursor.isNull(_cursorIndexOfOrderSource)) {
          _tmpOrderSource = null;
        } else {
          _tmpOrderSource = _cursor.getString(_cursorIndexOfOrderSource);
        }
        final int _tmpOrderTags;
        _tmpOrderTags = _cursor.getInt(_cursorIndexOfOrderTags);
        final int _tmpBusinessType;
        _tmpBusinessType = _cursor.getInt(_cursorIndexOfBusinessType);
        final String _tmpOrderRemark;
        if (_cursor.isNull(_cursorIndexOfOrderRemark)) {
          _tmpOrderRemark = null;
        } else {
          _tmpOrderRemark = _cursor.getString(_cursorIndexOfOrderRemark);
        }
        final String _tmpGroupRemark;
        if (_cursor.isNull(_cursorIndexOfGroupRemark)) {
          _tmpGroupRemark = null;
        } else {
          _tmpGroupRemark = _cursor.getString(_cursorIndexOfGroupRemark);
        }
        final String _tmpOperatorId;
        if (_cursor.isNull(_cursorIndexOfOperatorId)) {
          _tmpOperatorId = null;
        } else {
          _tmpOperatorId = _cursor.getString(_cursorIndexOfOperatorId);
        }
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        final String _tmpOrderCreateBy;
        if (_cursor.isNull(_cursorIndexOfOrderCreateBy)) {
          _tmpOrderCreateBy = null;
        } else {
          _tmpOrderCreateBy = _cursor.getString(_cursorIndexOfOrderCreateBy);
        }
        final long _tmpOrderCreateTime;
        _tmpOrderCreateTime = _cursor.getLong(_cursorIndexOfOrderCreateTime);
        final String _tmpCheckoutBy;
        if (_cursor.isNull(_cursorIndexOfCheckoutBy)) {
          _tmpCheckoutBy = null;
        } else {
          _tmpCheckoutBy = _cursor.getString(_cursorIndexOfCheckoutBy);
        }
        final long _tmpCheckoutTime;
        _tmpCheckoutTime = _cursor.getLong(_cursorIndexOfCheckoutTime);
        final long _tmpChooseStartTime;
        _tmpChooseStartTime = _cursor.getLong(_cursorIndexOfChooseStartTime);
        final long _tmpChooseEndTime;
        _tmpChooseEndTime = _cursor.getLong(_cursorIndexOfChooseEndTime);
        final int _tmpClientType;
        _tmpClientType = _cursor.getInt(_cursorIndexOfClientType);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpClientIp;
        if (_cursor.isNull(_cursorIndexOfClientIp)) {
          _tmpClientIp = null;
        } else {
          _tmpClientIp = _cursor.getString(_cursorIndexOfClientIp);
        }
        final String _tmpWorkdate;
        if (_cursor.isNull(_cursorIndexOfWorkdate)) {
          _tmpWorkdate = null;
        } else {
          _tmpWorkdate = _cursor.getString(_cursorIndexOfWorkdate);
        }
        final String _tmpPickupCode;
        if (_cursor.isNull(_cursorIndexOfPickupCode)) {
          _tmpPickupCode = null;
        } else {
          _tmpPickupCode = _cursor.getString(_cursorIndexOfPickupCode);
        }
        final String _tmpTableBrand;
        if (_cursor.isNull(_cursorIndexOfTableBrand)) {
          _tmpTableBrand = null;
        } else {
          _tmpTableBrand = _cursor.getString(_cursorIndexOfTableBrand);
        }
        final int _tmpDinnersNumber;
        _tmpDinnersNumber = _cursor.getInt(_cursorIndexOfDinnersNumber);
        final String _tmpOrderMobile;
        if (_cursor.isNull(_cursorIndexOfOrderMobile)) {
          _tmpOrderMobile = null;
        } else {
          _tmpOrderMobile = _cursor.getString(_cursorIndexOfOrderMobile);
        }
        final String _tmpMemberName;
        if (_cursor.isNull(_cursorIndexOfMemberName)) {
          _tmpMemberName = null;
        } else {
          _tmpMemberName = _cursor.getString(_cursorIndexOfMemberName);
        }
        final String _tmpCardNo;
        if (_cursor.isNull(_cursorIndexOfCardNo)) {
          _tmpCardNo = null;
        } else {
          _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
        }
        final String _tmpCardId;
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _tmpCardId = null;
        } else {
          _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
        }
        final String _tmpCustomerId;
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _tmpCustomerId = null;
        } else {
          _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        }
        final String _tmpCardLevelName;
        if (_cursor.isNull(_cursorIndexOfCardLevelName)) {
          _tmpCardLevelName = null;
        } else {
          _tmpCardLevelName = _cursor.getString(_cursorIndexOfCardLevelName);
        }
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        final String _tmpUploadTime;
        if (_cursor.isNull(_cursorIndexOfUploadTime)) {
          _tmpUploadTime = null;
        } else {
          _tmpUploadTime = _cursor.getString(_cursorIndexOfUploadTime);
        }
        final long _tmpHangUpTime;
        _tmpHangUpTime = _cursor.getLong(_cursorIndexOfHangUpTime);
        final String _tmpPlatformType;
        if (_cursor.isNull(_cursorIndexOfPlatformType)) {
          _tmpPlatformType = null;
        } else {
          _tmpPlatformType = _cursor.getString(_cursorIndexOfPlatformType);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final int _tmpSerialNo;
        _tmpSerialNo = _cursor.getInt(_cursorIndexOfSerialNo);
        final double _tmpWipeZeroAmount;
        _tmpWipeZeroAmount = _cursor.getDouble(_cursorIndexOfWipeZeroAmount);
        final String _tmpCallNumberSwitch;
        if (_cursor.isNull(_cursorIndexOfCallNumberSwitch)) {
          _tmpCallNumberSwitch = null;
        } else {
          _tmpCallNumberSwitch = _cursor.getString(_cursorIndexOfCallNumberSwitch);
        }
        final String _tmpShiftStatus;
        if (_cursor.isNull(_cursorIndexOfShiftStatus)) {
          _tmpShiftStatus = null;
        } else {
          _tmpShiftStatus = _cursor.getString(_cursorIndexOfShiftStatus);
        }
        final int _tmpLocalType;
        _tmpLocalType = _cursor.getInt(_cursorIndexOfLocalType);
        final String _tmpDeliveryNumber;
        if (_cursor.isNull(_cursorIndexOfDeliveryNumber)) {
          _tmpDeliveryNumber = null;
        } else {
          _tmpDeliveryNumber = _cursor.getString(_cursorIndexOfDeliveryNumber);
        }
        final boolean _tmpIsRepair;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRepair);
        _tmpIsRepair = _tmp != 0;
        _item = new Order(_tmpOrderNo,_tmpGroupId,_tmpGroupName,_tmpOrgId,_tmpOrgName,_tmpBrandId,_tmpBrandName,_tmpGoodsTotalQty,_tmpGoodsTotalPackage,_tmpOrderTotalAmount,_tmpActualPayAmount,_tmpChangeAmount,_tmpOverAmount,_tmpOrderDiscountAmount,_tmpPayDiscountAmount,_tmpActualReceiptAmount,_tmpPointAmount,_tmpOrderStatus,_tmpOrderType,_tmpOrderSource,_tmpOrderTags,_tmpBusinessType,_tmpOrderRemark,_tmpGroupRemark,_tmpOperatorId,_tmpOperatorName,_tmpOrderCreateBy,_tmpOrderCreateTime,_tmpCheckoutBy,_tmpCheckoutTime,_tmpChooseStartTime,_tmpChooseEndTime,_tmpClientType,_tmpDeviceName,_tmpClientIp,_tmpWorkdate,_tmpPickupCode,_tmpTableBrand,_tmpDinnersNumber,_tmpOrderMobile,_tmpMemberName,_tmpCardNo,_tmpCardId,_tmpCustomerId,_tmpCardLevelName,_tmpUploadState,_tmpUploadTime,_tmpHangUpTime,_tmpPlatformType,_tmpUserId,_tmpUserName,_tmpSerialNo,_tmpWipeZeroAmount,_tmpCallNumberSwitch,_tmpShiftStatus,_tmpLocalType,_tmpDeliveryNumber,_tmpIsRepair);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns orders created before the given time that match the upload state, the order status, or
   * both. The parentheses keep the OR inside the time limit: AND binds tighter than OR, so without
   * them any row with that status would match regardless of age. Example: day 1000, state 1 and
   * status 4 return a row at 500 with state 1 and status 0, and one at 500 with state 0 and status
   * 4, but not one at 1500 with state 1.
   */
  @Override
  public List<Order> queryUploadedOrder(final long day, final int orderStatus,
      final int uploadState) {
    // The method takes day, orderStatus, uploadState, but the placeholders run day, uploadState,
    // orderStatus. So index 2 receives uploadState and index 3 receives orderStatus below.
    final String _sql = "select * from mds_order_sale where orderCreateTime < ? and ( uploadState = ? or orderStatus =?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, day);
    _argIndex = 2;
    _statement.bindLong(_argIndex, uploadState);
    _argIndex = 3;
    _statement.bindLong(_argIndex, orderStatus);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "orgName");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfGoodsTotalQty = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalQty");
      final int _cursorIndexOfGoodsTotalPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsTotalPackage");
      final int _cursorIndexOfOrderTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTotalAmount");
      final int _cursorIndexOfActualPayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "actualPayAmount");
      final int _cursorIndexOfChangeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "changeAmount");
      final int _cursorIndexOfOverAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "overAmount");
      final int _cursorIndexOfOrderDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDiscountAmount");
      final int _cursorIndexOfPayDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "payDiscountAmount");
      final int _cursorIndexOfActualReceiptAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "actualReceiptAmount");
      final int _cursorIndexOfPointAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "pointAmount");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      final int _cursorIndexOfOrderSource = CursorUtil.getColumnIndexOrThrow(_cursor, "orderSource");
      final int _cursorIndexOfOrderTags = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTags");
      final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
      final int _cursorIndexOfOrderRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "orderRemark");
      final int _cursorIndexOfGroupRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "groupRemark");
      final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
      final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
      final int _cursorIndexOfOrderCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "orderCreateBy");
      final int _cursorIndexOfOrderCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderCreateTime");
      final int _cursorIndexOfCheckoutBy = CursorUtil.getColumnIndexOrThrow(_cursor, "checkoutBy");
      final int _cursorIndexOfCheckoutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "checkoutTime");
      final int _cursorIndexOfChooseStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "chooseStartTime");
      final int _cursorIndexOfChooseEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "chooseEndTime");
      final int _cursorIndexOfClientType = CursorUtil.getColumnIndexOrThrow(_cursor, "clientType");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfClientIp = CursorUtil.getColumnIndexOrThrow(_cursor, "clientIp");
      final int _cursorIndexOfWorkdate = CursorUtil.getColumnIndexOrThrow(_cursor, "workdate");
      final int _cursorIndexOfPickupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupCode");
      final int _cursorIndexOfTableBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "tableBrand");
      final int _cursorIndexOfDinnersNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dinnersNumber");
      final int _cursorIndexOfOrderMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "orderMobile");
      final int _cursorIndexOfMemberName = CursorUtil.getColumnIndexOrThrow(_cursor, "memberName");
      final int _cursorIndexOfCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNo");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfCardLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardLevelName");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfHangUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "hangUpTime");
      final int _cursorIndexOfPlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platformType");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNo");
      final int _cursorIndexOfWipeZeroAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "wipeZeroAmount");
      final int _cursorIndexOfCallNumberSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "callNumberSwitch");
      final int _cursorIndexOfShiftStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftStatus");
      final int _cursorIndexOfLocalType = CursorUtil.getColumnIndexOrThrow(_cursor, "localType");
      final int _cursorIndexOfDeliveryNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryNumber");
      final int _cursorIndexOfIsRepair = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepair");
      // The list holds each qualifying row once, even when a row satisfies both the state test and
      // the status test.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpOrgName;
        if (_cursor.isNull(_cursorIndexOfOrgName)) {
          _tmpOrgName = null;
        } else {
          _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
        }
        final long _tmpBrandId;
        _tmpBrandId = _cursor.getLong(_cursorIndexOfBrandId);
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        final double _tmpGoodsTotalQty;
        _tmpGoodsTotalQty = _cursor.getDouble(_cursorIndexOfGoodsTotalQty);
        final int _tmpGoodsTotalPackage;
        _tmpGoodsTotalPackage = _cursor.getInt(_cursorIndexOfGoodsTotalPackage);
        final double _tmpOrderTotalAmount;
        _tmpOrderTotalAmount = _cursor.getDouble(_cursorIndexOfOrderTotalAmount);
        final double _tmpActualPayAmount;
        _tmpActualPayAmount = _cursor.getDouble(_cursorIndexOfActualPayAmount);
        final double _tmpChangeAmount;
        _tmpChangeAmount = _cursor.getDouble(_cursorIndexOfChangeAmount);
        final double _tmpOverAmount;
        _tmpOverAmount = _cursor.getDouble(_cursorIndexOfOverAmount);
        final double _tmpOrderDiscountAmount;
        _tmpOrderDiscountAmount = _cursor.getDouble(_cursorIndexOfOrderDiscountAmount);
        final double _tmpPayDiscountAmount;
        _tmpPayDiscountAmount = _cursor.getDouble(_cursorIndexOfPayDiscountAmount);
        final double _tmpActualReceiptAmount;
        _tmpActualReceiptAmount = _cursor.getDouble(_cursorIndexOfActualReceiptAmount);
        final double _tmpPointAmount;
        _tmpPointAmount = _cursor.getDouble(_cursorIndexOfPointAmount);
        final int _tmpOrderStatus;
        _tmpOrderStatus = _cursor.getInt(_cursorIndexOfOrderStatus);
        final int _tmpOrderType;
        _tmpOrderType = _cursor.getInt(_cursorIndexOfOrderType);
        final String _tmpOrderSource;
        if (_cursor.isNull(_cursorIndexOfOrderSource)) {
          _tmpOrderSource = null;
        } else {
          _tmpOrderSource = _cursor.getString(_cursorIndexOfOrderSource);
        }
        final int _tmpOrderTags;
        _tmpOrderTags = _cursor.getInt(_cursorIndexOfOrderTags);
        final int _tmpBusinessType;
        _tmpBusinessType = _cursor.getInt(_cursorIndexOfBusinessType);
        final String _tmpOrderRemark;
        if (_cursor.isNull(_cursorIndexOfOrderRemark)) {
          _tmpOrderRemark = null;
        } else {
          _tmpOrderRemark = _cursor.getString(_cursorIndexOfOrderRemark);
        }
        final String _tmpGroupRemark;
        if (_cursor.isNull(_cursorIndexOfGroupRemark)) {
          _tmpGroupRemark = null;
        } else {
          _tmpGroupRemark = _cursor.getString(_cursorIndexOfGroupRemark);
        }
        final String _tmpOperatorId;
        if (_cursor.isNull(_cursorIndexOfOperatorId)) {
          _tmpOperatorId = null;
        } else {
          _tmpOperatorId = _cursor.getString(_cursorIndexOfOperatorId);
        }
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        final String _tmpOrderCreateBy;
        if (_cursor.isNull(_cursorIndexOfOrderCreateBy)) {
          _tmpOrderCreateBy = null;
        } else {
          _tmpOrderCreateBy = _cursor.getString(_cursorIndexOfOrderCreateBy);
        }
        final long _tmpOrderCreateTime;
        _tmpOrderCreateTime = _cursor.getLong(_cursorIndexOfOrderCreateTime);
        final String _tmpCheckoutBy;
        if (_cursor.isNull(_cursorIndexOfCheckoutBy)) {
          _tmpCheckoutBy = null;
        } else {
          _tmpCheckoutBy = _cursor.getString(_cursorIndexOfCheckoutBy);
        }
        final long _tmpCheckoutTime;
        _tmpCheckoutTime = _cursor.getLong(_cursorIndexOfCheckoutTime);
        final long _tmpChooseStartTime;
        _tmpChooseStartTime = _cursor.getLong(_cursorIndexOfChooseStartTime);
        final long _tmpChooseEndTime;
        _tmpChooseEndTime = _cursor.getLong(_cursorIndexOfChooseEndTime);
        final int _tmpClientType;
        _tmpClientType = _cursor.getInt(_cursorIndexOfClientType);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpClientIp;
        if (_cursor.isNull(_cursorIndexOfClientIp)) {
          _tmpClientIp = null;
        } else {
          _tmpClientIp = _cursor.getString(_cursorIndexOfClientIp);
        }
        final String _tmpWorkdate;
        if (_cursor.isNull(_cursorIndexOfWorkdate)) {
          _tmpWorkdate = null;
        } else {
          _tmpWorkdate = _cursor.getString(_cursorIndexOfWorkdate);
        }
        final String _tmpPickupCode;
        if (_cursor.isNull(_cursorIndexOfPickupCode)) {
          _tmpPickupCode = null;
        } else {
          _tmpPickupCode = _cursor.getString(_cursorIndexOfPickupCode);
        }
        final String _tmpTableBrand;
        if (_cursor.isNull(_cursorIndexOfTableBrand)) {
          _tmpTableBrand = null;
        } else {
          _tmpTableBrand = _cursor.getString(_cursorIndexOfTableBrand);
        }
        final int _tmpDinnersNumber;
        _tmpDinnersNumber = _cursor.getInt(_cursorIndexOfDinnersNumber);
        final String _tmpOrderMobile;
        if (_cursor.isNull(_cursorIndexOfOrderMobile)) {
          _tmpOrderMobile = null;
        } else {
          _tmpOrderMobile = _cursor.getString(_cursorIndexOfOrderMobile);
        }
        final String _tmpMemberName;
        if (_cursor.isNull(_cursorIndexOfMemberName)) {
          _tmpMemberName = null;
        } else {
          _tmpMemberName = _cursor.getString(_cursorIndexOfMemberName);
        }
        final String _tmpCardNo;
        if (_cursor.isNull(_cursorIndexOfCardNo)) {
          _tmpCardNo = null;
        } else {
          _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
        }
        final String _tmpCardId;
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _tmpCardId = null;
        } else {
          _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
        }
        final String _tmpCustomerId;
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _tmpCustomerId = null;
        } else {
          _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        }
        final String _tmpCardLevelName;
        if (_cursor.isNull(_cursorIndexOfCardLevelName)) {
          _tmpCardLevelName = null;
        } else {
          _tmpCardLevelName = _cursor.getString(_cursorIndexOfCardLevelName);
        }
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        final String _tmpUploadTime;
        if (_cursor.isNull(_cursorIndexOfUploadTime)) {
          _tmpUploadTime = null;
        } else {
          _tmpUploadTime = _cursor.getString(_cursorIndexOfUploadTime);
        }
        final long _tmpHangUpTime;
        _tmpHangUpTime = _cursor.getLong(_cursorIndexOfHangUpTime);
        final String _tmpPlatformType;
        if (_cursor.isNull(_cursorIndexOfPlatformType)) {
          _tmpPlatformType = null;
        } else {
          _tmpPlatformType = _cursor.getString(_cursorIndexOfPlatformType);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final int _tmpSerialNo;
        _tmpSerialNo = _cursor.getInt(_cursorIndexOfSerialNo);
        final double _tmpWipeZeroAmount;
        _tmpWipeZeroAmount = _cursor.getDouble(_cursorIndexOfWipeZeroAmount);
        final String _tmpCallNumberSwitch;
        if (_cursor.isNull(_cursorIndexOfCallNumberSwitch)) {
          _tmpCallNumberSwitch = null;
        } else {
          _tmpCallNumberSwitch = _cursor.getString(_cursorIndexOfCallNumberSwitch);
        }
        final String _tmpShiftStatus;
        if (_cursor.isNull(_cursorIndexOfShiftStatus)) {
          _tmpShiftStatus = null;
        } else {
          _tmpShiftStatus = _cursor.getString(_cursorIndexOfShiftStatus);
        }
        final int _tmpLocalType;
        _tmpLocalType = _cursor.getInt(_cursorIndexOfLocalType);
        final String _tmpDeliveryNumber;
        if (_cursor.isNull(_cursorIndexOfDeliveryNumber)) {
          _tmpDeliveryNumber = null;
        } else {
          _tmpDeliveryNumber = _cursor.getString(_cursorIndexOfDeliveryNumber);
        }
        final boolean _tmpIsRepair;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRepair);
        _tmpIsRepair = _tmp != 0;
        _item = new Order(_tmpOrderNo,_tmpGroupId,_tmpGroupName,_tmpOrgId,_tmpOrgName,_tmpBrandId,_tmpBrandName,_tmpGoodsTotalQty,_tmpGoodsTotalPackage,_tmpOrderTotalAmount,_tmpActualPayAmount,_tmpChangeAmount,_tmpOverAmount,_tmpOrderDiscountAmount,_tmpPayDiscountAmount,_tmpActualReceiptAmount,_tmpPointAmount,_tmpOrderStatus,_tmpOrderType,_tmpOrderSource,_tmpOrderTags,_tmpBusinessType,_tmpOrderRemark,_tmpGroupRemark,_tmpOperatorId,_tmpOperatorName,_tmpOrderCreateBy,_tmpOrderCreateTime,_tmpCheckoutBy,_tmpCheckoutTime,_tmpChooseStartTime,_tmpChooseEndTime,_tmpClientType,_tmpDeviceName,_tmpClientIp,_tmpWorkdate,_tmpPickupCode,_tmpTableBrand,_tmpDinnersNumber,_tmpOrderMobile,_tmpMemberName,_tmpCardNo,_tmpCardId,_tmpCustomerId,_tmpCardLevelName,_tmpUploadState,_tmpUploadTime,_tmpHangUpTime,_tmpPlatformType,_tmpUserId,_tmpUserName,_tmpSerialNo,_tmpWipeZeroAmount,_tmpCallNumberSwitch,_tmpShiftStatus,_tmpLocalType,_tmpDeliveryNumber,_tmpIsRepair);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the highest serialNo among orders created at or after the given time, or null when
   * none qualify. Example: rows created at 50, 120 and 130 with serial numbers 9, 4 and 6 and a
   * cutoff of 100 give MAX(4, 6) = 6, while a cutoff of 200 matches nothing and gives null. The
   * Integer return type lets that empty case be told apart from a real 0.
   */
  @Override
  public Integer querySerialNo(final long orderCreateTime) {
    // An aggregate without GROUP BY returns exactly one row even when nothing matches, and its
    // single column is then NULL.
    final String _sql = "select MAX(serialNo) from mds_order_sale where orderCreateTime>=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderCreateTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // Column 0 is read by position because the result has only the one aggregate column. The
      // else branch covers a cursor with no row at all.
      if(_cursor.moveToFirst()) {
        // NULL here is the no-match case. It maps to a Java null instead of the 0 that getInt
        // would give.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes every row whose orderNo is in the list, in one statement and one transaction, so
   * either all matching rows go or, on failure, none do. The statement is compiled on each call
   * because its text depends on the list size, and it is not stored in any shared field.
   */
  @Override
  public void deleteOrder(final List<String> orderNo) {
    __db.assertNotSuspendingTransaction();
    // Only placeholders go into the text, one per order number; the numbers themselves are bound
    // afterwards.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from mds_order_sale where orderNo in (");
    // orderNo must not be null, since size() is read first. An empty list produces delete ...
    // where orderNo in () with no bound values.
    final int _inputSize = orderNo.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // compileStatement turns the finished text into a statement used by this call only. Unlike the
    // shared statements, it is never acquired or released.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Order numbers fill indexes 1 to n in iteration order. A null entry binds NULL, which matches
    // no row, and duplicates merely repeat a value in the list.
    for (String _item : orderNo) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The transaction begins only after all values are bound, so a binding failure leaves no
    // transaction open.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets the same uploadState and uploadTime on every order whose number is in the list, with one
   * statement inside one transaction. Example: numbers ["A", "B"], state 1 and time "t" build
   * where orderNO in (?,?) and bind 1, "t", "A", "B" at indexes 1 to 4. Numbers without a matching
   * row are skipped without error.
   */
  @Override
  public void updateOrderUploadStatus(final List<String> orderNos,
      final int uploadState, final String uploadTime) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("update mds_order_sale set uploadState = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" , uploadTime = ");
    _stringBuilder.append("?");
    // The two fixed placeholders for state and time come before the IN list, which is why the
    // order numbers start at index 3.
    _stringBuilder.append(" where orderNO in (");
    final int _inputSize = orderNos.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on each call for the same reason as the list delete: the number of placeholders
    // changes with the list.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uploadState);
    _argIndex = 2;
    // A null time sets uploadTime to NULL on every matched row.
    if (uploadTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uploadTime);
    }
    _argIndex = 3;
    // Each number takes the next index after 3. For a list of n numbers the last index used is n +
    // 2, the same as the total number of question marks.
    for (String _item : orderNos) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // All matched rows change together. If the update throws, the transaction rolls back and no
    // row keeps a partial change.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list because no column here needs a type converter: every value is a String,
   * a primitive number, or a boolean that the code above encodes as 0 or 1 by hand.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
